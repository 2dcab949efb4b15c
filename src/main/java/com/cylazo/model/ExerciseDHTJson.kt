/*
 * Top-level parsed object holding items, roles and role numbers, each left null when its key is
 * missing.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExerciseDHTJson(
        @SerializedName("items")
        var items: ArrayList<ExerciseDHTItem>? = null,
        @SerializedName("roleType")
        var roleType: Int? = null,
        @SerializedName("roles")
        var roles: ArrayList<ExerciseDHTRole>? = null,
        @SerializedName("userRole")
        var userRole: Int? = null
) : Serializable{

        /**
         * Overwrites each item's index with its list position, so the third item gets 2, replacing
         * any parsed value; does nothing when items is null.
         */
        fun initIndex(){
                items?.forEachIndexed { index, exerciseDHTItem ->
                        exerciseDHTItem.index = index
                }
        }

}
