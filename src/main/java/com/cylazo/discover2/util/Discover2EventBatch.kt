/*
 * Bundles events under a ticker of 32 hex characters (a random UUID without its four hyphens) and
 * a creation time in epoch seconds (milliseconds divided by 1000).
 */
package com.cylazo.discover2.util

import java.io.Serializable
import java.util.UUID

data class Discover2EventBatch(
    var ticker: String = UUID.randomUUID().toString().replace("-", ""),
    var events: ArrayList<Discover2ExtensionEvent> = arrayListOf(),
    var createdAt: Long = System.currentTimeMillis() / 1000,
) : Serializable
