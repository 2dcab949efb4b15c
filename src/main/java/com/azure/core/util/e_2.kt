package com.azure.core.util

/** The empty-text check the helpers call (the obfuscator parked it here). */
object e_2 {

    /** True for null or "". */
    @JvmStatic
    fun a(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
