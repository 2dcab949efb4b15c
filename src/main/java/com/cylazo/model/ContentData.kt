/*
 * Serializable holder of nullable icon, title and content strings, each defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class ContentData(
        var icon: String? = null,
        var title:String ?= null,
        var content:String ?= null
) : Serializable
