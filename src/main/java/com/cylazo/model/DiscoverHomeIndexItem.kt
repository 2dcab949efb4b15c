/*
 * Holds one entry as nullable mutable properties, each defaulting to null, so it can be built
 * empty and filled field by field; Serializable lets it travel through Java serialization.
 */
package com.cylazo.model

import java.io.Serializable

data class DiscoverHomeIndexItem(
    var id:Int?=null,
    var finished:Int?=null,
    var type:String?=null,
    var name:String?=null,
    var cover:String?=null,
    var night_cover:String?=null,
    var user_number:Int?=null,
    var total_num:Int?=null,
    var finished_num:Int?=null,
    var strategy:Int?=null,
    var intro: String? = null,
    var category: String? = null,
    var level_name: String? = null,//等级名称
    var toast: String? = null,//提示
    var tips: String? = null,
    var action: String? = null,
    var is_new:Int?=null,
    var begin_at:Long?=null,
):Serializable{
    /**
     * Lists every constructor property in declaration order, so any new property must also be
     * added here by hand or it is left out.
     */
    override fun toString(): String {
        return "DiscoverHomeIndexItem(id=$id, finished=$finished, type=$type, name=$name, cover=$cover, night_cover=$night_cover, user_number=$user_number, total_num=$total_num, finished_num=$finished_num, strategy=$strategy, intro=$intro, category=$category, level_name=$level_name, toast=$toast, tips=$tips, action=$action, is_new=$is_new, begin_at=$begin_at)"
    }
}
