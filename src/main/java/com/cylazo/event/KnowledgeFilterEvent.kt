/*
 * Holds collect, which defaults to -1, and a nullable accuracy defaulting to null.
 */
package com.cylazo.event

class KnowledgeFilterEvent(
    val collect: Int = -1,
    val accuracy: Int? = null
)
