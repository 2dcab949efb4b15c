package com.cylazo.talk.fragment

/** The talk home's photo-picker answer under the name the profile options give it. */
typealias FragmentAction = TalkFragmentResultHandler
