/*
 * Mutable error record; code defaults to -100, strings to empty.
 */
package com.cylazo.model

data class ErrorInfo(var code: Int = -100, var field: String = "", var error: String = "", var message: String = "")
