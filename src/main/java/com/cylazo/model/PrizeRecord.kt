/*
 * Serializable prize entry with a name, a rarity label and an optional User.
 */
package com.cylazo.model

import java.io.Serializable

data class PrizeRecord(
    val name: String?=null,
    val rarity_label: String?=null,
    val user: User?=null
):
    Serializable
