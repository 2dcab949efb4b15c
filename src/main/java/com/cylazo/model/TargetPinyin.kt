/*
 * Serializable mutable record holding text, media and a nested TargetItem list.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Most fields are non-null, unlike TargetItem; text_chivox, translation and help accept null, and
 * items defaults to empty.
 */
data class TargetPinyin(
    var audio: String = "",
    var category: Int = 0,
    var id: Int = 0,
    var recording: Int = 0,
    var image: String = "",
    var items: List<TargetItem> = listOf(),
    var text: String = "",
    var text_chivox: String? = "",
    var title: String = "",
    var translation: Translation? = null,
    var tone: Int = 0,
    var help: LessonHelp? = null,
    var type: Int = 0
): Serializable
