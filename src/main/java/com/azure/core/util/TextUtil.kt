package com.azure.core.util

/** The empty-text check the helpers call (the obfuscator parked it here). */
object TextUtil {

    /** True for null or "". */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
