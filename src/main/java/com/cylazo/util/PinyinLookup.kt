package com.cylazo.util

import stack.ActivityStack

/** The section letter of a name in Latin letters (the older nationality list's lookup): its upper-case first letter, or null. */
fun ActivityStack.lookupPinyin(text: String?): String? =
    text?.trim()?.firstOrNull()?.uppercaseChar()?.takeIf { it in 'A'..'Z' }?.toString()
