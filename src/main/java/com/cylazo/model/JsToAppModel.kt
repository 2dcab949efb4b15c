/*
 * Carries an action string and its content string, both nullable and read-only after construction.
 */
package com.cylazo.model

import java.io.Serializable

data class JsToAppModel(val content: String? = null, val action: String? = null) : Serializable
