/*
 * Serializable holder grouping a month quest, a countdown, quest groups and a bottom banner; each
 * field defaults to null.
 */
package com.cylazo.model

data class QuestHomeIndex (
    val month_quest: MonthQuest? = null,
    val countdown: Long? = null,
    val quest_groups: ArrayList<QuestGroup>? = null,
    val bottom_banner: QuestBanner? = null
):java.io.Serializable
