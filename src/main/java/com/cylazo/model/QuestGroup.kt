/*
 * Groups a nullable QuestModel list under a type and its label.
 */
package com.cylazo.model

import java.io.Serializable

data class QuestGroup(
    val type: String? = null,
    val type_label: String? = null,
    val items: ArrayList<QuestModel>? = null
): Serializable {}
