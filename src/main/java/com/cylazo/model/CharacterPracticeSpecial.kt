/*
 * Describes one practice group by type, title and strategy, plus its CharacterPracticeSpecialItem
 * entries; every field defaults to null.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class CharacterPracticeSpecial(
        val type: String?= null,
        val title: String?= null,
        val strategy: Int?= null,
        val items: ArrayList<CharacterPracticeSpecialItem>?= null
):Serializable
