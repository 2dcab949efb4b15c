/*
 * Groups a visit_num String with lists of TalkViewInfoType and TalkViewInfoData entries; visit_num
 * is an Int in TalkViewInfoData.
 */
package com.cylazo.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TalkViewInfoModel(
        var visit_num:String?=null,
        var types:ArrayList<TalkViewInfoType>?=null,
        var data:ArrayList<TalkViewInfoData>?=null
):Serializable
