/*
 * Serializable record whose id, text and audio default to empty strings but may still be set to
 * null.
 */
package com.cylazo.model

import java.io.Serializable

data class Final(var id: String? ="", var text: String? ="", var audio: String? = ""): Serializable
