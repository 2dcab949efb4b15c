package com.cylazo.model

import java.io.Serializable

/**
 * Every field is nullable with a default, so a payload missing any key still builds; Serializable
 * lets the report pass between screens.
 */
data class QuestUserCompleteReport(
        val draw_counter: Int? = null,
        val coin: Int? = null,
        val title: String? = null,
        val quests: ArrayList<QuestUserComplete>? = null,
        val month_quest: QuestUserComplete? = null
) : Serializable
{
        // Sums the reward values of the given type from finished quests that have not been animated yet
        fun getOffset(type: String): Int {
                var i = 0
                quests?.forEach {
                        // A quest counts only when its reward type matches, variation_num is
                        // positive (null counts as zero) and finished is exactly 1.
                        if (it.reward?.type == type && (it.variation_num?:0) > 0 && it.finished == 1) {
                                if(it.animation != 1){
                                        // A non-numeric or null reward value adds zero instead of
                                        // throwing.
                                        i += it.reward!!.value?.toIntOrNull()?:0
                                }
                        }
                }
                // Returns 0 when quests is null or empty.
                return i
        }
}
