/*
 * Pairs a key string with a color string, both nullable and null by default.
 */
package com.cylazo.model

import java.io.Serializable

data class KeyModel(var key: String? = null, var color: String? = null) : Serializable
