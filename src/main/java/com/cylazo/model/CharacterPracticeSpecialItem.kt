/*
 * Holds an optional typed label, content, icon and integer strategy, all nullable and
 * serializable.
 */
package com.cylazo.model

import java.io.Serializable

data class CharacterPracticeSpecialItem(
        val type: String? = null,
        val label: String? = null,
        val content: String? = null,
        val icon: String? = null,
        val strategy: Int? = null
) : Serializable
