/*
 * Mutable avatar, content, action and action_content strings, each defaulting to null, all
 * serializable.
 */
package com.cylazo.model

import java.io.Serializable

data class ChaoMainModel(
        var avatar: String? = null,
        var content: String? = null,
        var action: String? = null,
        var action_content: String? = null) : Serializable
