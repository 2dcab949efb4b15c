/*
 * Serializable result whose nullable flag reports whether an event succeeded.
 */
package com.cylazo.discover2.model

import java.io.Serializable

data class Discover2EventResult(var success: Boolean? = null): Serializable
