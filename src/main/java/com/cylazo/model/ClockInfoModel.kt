/*
 * Serializable record where every field is nullable; it nests ClockInfoKeys and a list of
 * ClockModel entries.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class ClockInfoModel(
    var type:String?=null,
    var shield_count:Int?=null,//盾牌数量
    var title:String?=null,//标题
    var content:String?=null,//介绍
    var keys:ClockInfoKeys?=null,
    var items:ArrayList<ClockModel>?=null
):Serializable
