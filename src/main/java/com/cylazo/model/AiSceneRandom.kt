/*
 * Serializable holder of three nullable strings, user_role, ai_role and title, all defaulting to
 * null.
 */
package com.cylazo.model

import java.io.Serializable

data class AiSceneRandom(
    val user_role: String? = null,
    val ai_role: String? = null,
    val title: String? = null,
) : Serializable
