package com.cylazo.character

/** The callers' name for [CharacterHelper]'s preference helpers. */
typealias PrefsHelper = CharacterHelper
