/*
 * Holds a piece of text paired with a language value.
 */
package com.cylazo.course.adapter

data class Item(val text: String, val lang: String)
