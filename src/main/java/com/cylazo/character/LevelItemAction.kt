package com.cylazo.character

/** The book's level row binder under its caller's name (kind 0 of [CharacterListBinder]). */
typealias LevelItemAction = CharacterListBinder
