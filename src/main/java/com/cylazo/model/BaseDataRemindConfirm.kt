/*
 * Serializable confirm section holding a nullable title and image, plus a replaceable nullable
 * Label list.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class BaseDataRemindConfirm(
    val title:String? = null,// 打卡
    val image:String? = null,// 图片
    var items:ArrayList<Label>? = null
) : Serializable
