/*
 * Serializable holder for a target's fields, its TargetItem list and an optional LessonHelp.
 */
package com.cylazo.model

/**
 * Every field has a default, so no arguments are needed.
 */
data class TargetPycomb (var id:Int=0,
                  var layout:String="",
                  var item_type:String = "",
                  var image:String="",
                  var title:String="",
                  var items:List<TargetItem> = emptyList(),

                  var help:LessonHelp?=null):java.io.Serializable{
}
