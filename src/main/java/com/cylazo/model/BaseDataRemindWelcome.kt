/*
 * Serializable welcome section carrying only an optional, unchangeable title string.
 */
package com.cylazo.model

import java.io.Serializable

data class BaseDataRemindWelcome(
    val title:String? = null
) : Serializable
