package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

data class ExerciseDHTJson(
        @b("items")
        var items: ArrayList<ExerciseDHTItem>? = null,
        @b("roleType")
        var roleType: Int? = null,
        @b("roles")
        var roles: ArrayList<ExerciseDHTRole>? = null,
        @b("userRole")
        var userRole: Int? = null
) : Serializable{

        /**
         * Sets each item's index to its position in items, 0 first. Does nothing when items is
         * null; call again after reordering.
         */
        fun initIndex(){
                items?.forEachIndexed { index, exerciseDHTItem ->
                        exerciseDHTItem.index = index
                }
        }

}
