/*
 * Serializable holder for optional rule text, with a separate free-dialogue title and content.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkSceneRule(
    val title: String? = null,
    val content: String? = null,
    val free_dialogue_title: String? = null,
    val free_dialogue_content: String? = null
): Serializable
