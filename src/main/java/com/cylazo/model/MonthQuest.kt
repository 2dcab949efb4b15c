/*
 * Immutable serializable record of a monthly quest: its card, remaining days, rule, titles,
 * background image and user quest.
 */
package com.cylazo.model

import java.io.Serializable

data class MonthQuest(
        val card: CardDetail? = null,
        val remaining_days: String? = null,
        val rule: String? = null,
        val title: String? = null,
        val reward_title: String? = null,
        val background_image: String? = null,
        val user_quest: QuestModel? = null
) : Serializable
