/*
 * Serializable record whose fields mostly default to empty strings or zero, with isContinue
 * derived from status.
 */
package com.cylazo.model

import java.io.Serializable

data class ClockModel(
    var created_at: String = "",//打卡时间
    var date: String = "",
    var label: String = "",//x月y日
    var timestamp: Long = 0,//当前时间戳
    var duration: String = "0",//打卡的天数
    var id: String = "",
    var mend: Int? = 0,//是否能补签
    var mend_coin: String = "",//补签消耗的金币
    var status: Int? = 0,//是否打卡
    val use_shield: Int? = 0,//是否使用盾牌
    var uid: String = "",//UID
    var animated: String? = null,//是否点击动画
    var day:String?=null,//对应日期
    var continue_days:String?=null,
    var text:String?=null//提示文本
) : Serializable {
    /**
     * Returns true only when status is non-null and above zero, so status 1 gives true while null,
     * 0 or negative values give false.
     */
    fun isContinue(): Boolean {
        return if (status == null) false else status!! > 0
    }
}
