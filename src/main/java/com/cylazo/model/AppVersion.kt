/*
 * Holds a version record's date, description, status code and version string; Serializable allows
 * Java serialization.
 */
package com.cylazo.model

import java.io.Serializable

data class AppVersion (
    var date: String = "",
    var description: String? = "",
    var status: Int = 0,
    var ver: String = "") : Serializable
