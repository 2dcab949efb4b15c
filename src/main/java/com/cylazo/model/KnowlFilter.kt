/*
 * Serializable key, value and label strings, each defaulting to an empty string.
 */
package com.cylazo.model

data class KnowlFilter(var key:String = "", var value: String = "", var label: String = ""):java.io.Serializable
