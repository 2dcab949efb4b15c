/*
 * Groups a level-test section's type, title and optional description with its exercises, which are
 * empty by default.
 */
package com.cylazo.model

import java.io.Serializable

data class LevelTestItem (
        var type:Int = 0,//类型
        var title:String = "",//标题
        var description:String? = "",//说明
        var exercises:List<LevelTestExercise> = emptyList()

):Serializable
