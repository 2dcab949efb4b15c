/*
 * Tells whether a string is non-empty and made only of underscores.
 */
package com.cylazo.ext

@JvmName("isAllUnderscoresText")
fun String?.isAllUnderscores(): Boolean = isAllUnderscores(this)

fun isAllUnderscores(str: String?): Boolean {
    // Null or "" gives false; "___" gives true, "_a_" false.
    return !str.isNullOrEmpty() && str.all { it == '_' }
}
