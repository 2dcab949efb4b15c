package com.cylazo.main.util

import com.cylazo.ext.parseJsonArray

/** The stored H5 package list (a JSON array of [cls]); null when it does not parse. */
internal fun <T> fromJson(json: String, cls: Class<T>): ArrayList<T>? = parseJsonArray(cls, json)
