package com.cylazo.course.fragment

/** The character-writing dialog under the names its callers use (same arguments: itemId, lessonId, datas, showCoin). */
typealias CharacterDialogFragment = CharacterWritingDialogFragment

typealias WordCharacterDialogFragment = CharacterWritingDialogFragment

typealias WriteDialogFragment = CharacterWritingDialogFragment

typealias WriteCharacterDialog = CharacterWritingDialogFragment

typealias WriteWordDialog = CharacterWritingDialogFragment
