/*
 * Serializable record of quest progress, reward and type labels; every field is nullable and
 * defaults to null.
 */
package com.cylazo.model

/**
 * Java serialization of an instance throws NotSerializableException if a non-null reward's class
 * is not Serializable.
 */
data class QuestUserComplete (
    val finished_num: Int? = null,
    val id: String? = null,
    val pool_id: String? = null,
    val quest_id: String? = null,
    val reward: Reward? = null,
    val title: String? = null,
    val total_num: Int? = null,
    val type: String? = null,
    val type_label: String? = null,
    val variation_num: Int? = null,
    val finished: Int? = null,
    val animation: Int? = null,
    val difficulty: Int? = null
):java.io.Serializable
