/*
 * Immutable, Serializable holder of optional role, task and intro strings for a scene.
 */
package com.cylazo.model

import java.io.Serializable

data class DiscoverSceneInfo(
    val ai_role: String? = null,
    val user_role: String? = null,
    val user_task: String? = null,
    val intro: String? = null
) : Serializable
