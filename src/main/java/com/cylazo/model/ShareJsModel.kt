/*
 * Serializable holder for an optional url and text, both defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class ShareJsModel(var url: String? = null, var text: String? = null): Serializable
