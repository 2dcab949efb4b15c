/*
 * Holds the two item columns of a pairing exercise and the learner's answers, readable by Gson and
 * by Java serialization. Its helpers walk both columns in turn, left then right: they find the
 * item with the longest string, check for items of type 4 or 5, number each column from zero once,
 * and clear each item's state flags.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExercisePDTModel(
        @SerializedName("leftItems")
        var leftItems: ArrayList<ExercisePDTModelItem>? = null,
        @SerializedName("rightItems")
        var rightItems: ArrayList<ExercisePDTModelItem>? = null,
        @SerializedName("answer_result")
        var answer_result: Boolean? = null,
        @SerializedName("my_answers")
        var my_answers: ArrayList<Answer> = ArrayList()) : Serializable{

    private var isInit = false

    fun getMaxStringItem() : ExercisePDTModelItem? {

        var maxStr : ExercisePDTModelItem? = null

        this.leftItems?.forEach {
            // The strict > keeps the earliest of equal lengths, so the left column wins ties; if
            // every string is empty the result stays null.
            if (it.getMaxStr().length > (maxStr?.getMaxStr()?.length ?: 0)) {
                maxStr = it
            }
        }

        this.rightItems?.forEach {
            if (it.getMaxStr().length > (maxStr?.getMaxStr()?.length ?: 0)) {
                maxStr = it
            }
        }
        return maxStr
    }


    fun hasPinyin(): Boolean {
        return leftItems?.find {
            it.type?.run { this == 4 || this == 5 } ?: false
        } != null ||
                rightItems?.find {
                    it.type?.run { this == 4 || this == 5 } ?: false
                } != null
    }

    fun initIndex() {
        // Later calls do nothing, even after the lists change.
        if (isInit) return
        isInit = true
        leftItems?.forEachIndexed { index, item ->
            item.ansIndex = index
            item.index = index
        }
        rightItems?.forEachIndexed { index, item ->
            item.ansIndex = index
            item.index = index
        }
    }

    fun resetStatus(){
        leftItems?.forEach {
            it.resetStatus()
        }
        rightItems?.forEach {
            it.resetStatus()
        }
    }
}
