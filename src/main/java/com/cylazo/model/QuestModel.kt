/*
 * Serializable quest record whose fields all default to null, so an instance can be built from
 * only the values present.
 */
package com.cylazo.model

import java.io.Serializable

data class QuestModel (
    val finished_num: Int? = null,
    val icon: String? = null,
    val id: String? = null,
    val quest_id: String? = null,
    val title: String? = null,
    val action: String? = null,
    val total_num: Int? = null,
    val variation_num: Int? = null
): Serializable
