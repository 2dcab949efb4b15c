package com.cylazo.character.view

/** CharacterView's name for the collect request's answer (mode 0 added, any other removed). */
typealias HttpCallBackDispatcher = CollectCallBack
