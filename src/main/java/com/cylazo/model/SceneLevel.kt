package com.cylazo.model

import java.io.Serializable

/**
 * 中文等级选项
 */
data class SceneLevel(var name: String? = null, var id: String? = null) : Serializable
