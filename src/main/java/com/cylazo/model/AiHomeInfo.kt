package com.cylazo.model

import java.io.Serializable

/**
 * Unlike the other models these fields are var, so instances can be changed after creation; all
 * lists default to null rather than empty, and Serializable requires SceneCategory, SceneLevel and
 * AiRole to serialize.
 */
data class AiHomeInfo(var title: String? = null, var content: String? = null,
                      var modules: ArrayList<AiHomeModule>? = null,
                      var files: ArrayList<String>? = null,
                      var scene_categories: ArrayList<SceneCategory>? = null,
                      var scene_levels: ArrayList<SceneLevel>? = null,
                      var role: AiRole? = null) : Serializable
{
    /** The intro page of the AI home (AiFragment shows its two intro views when set). */
    var experience_url: String? = null
}
