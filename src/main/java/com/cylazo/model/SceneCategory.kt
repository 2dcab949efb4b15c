/*
 * Serializable pair of nullable name and type strings for a scene category.
 */
package com.cylazo.model

import java.io.Serializable

data class SceneCategory(var name: String? = null, var type: String? = null) : Serializable
