/*
 * Serializable record of id, name, role_id and default strings, all nullable.
 */
package com.cylazo.model

import java.io.Serializable

data class AiGender(val id: String? = null, val name: String? = null, val role_id: String? = null, val default: String? = null) : Serializable
