/*
 * Serializable holder for one nullable content string, null by default.
 */
package com.cylazo.model

import java.io.Serializable

data class ForcedUpdateApp(val content: String? = null): Serializable
