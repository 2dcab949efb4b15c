/*
 * Handles a click on a unit item in one of two ways. clickType 0 opens StartActivity to review the
 * unit's lesson. Any other value opens the unit's textbook detail screen, but sends users without
 * access to the pay page.
 */
package com.cylazo.course

import android.os.Bundle
import android.view.View
import com.cylazo.character.CharacterHelper
import com.cylazo.ext.AppUtils
import com.cylazo.model.LessonViewUnit
import ui.ViewUtils

class UnitItemClickListener(val unit: LessonViewUnit, val activity: UnitActivity, val clickType: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        if (clickType == 0) {
            val bundle = Bundle()
            // If unit.list is null, the "lid" extra becomes the string "null".
            bundle.putString("lid", unit.list?.lid.toString())
            bundle.putString("reviewFrom", "unit")
            bundle.putBoolean("isReview", true)
            ViewUtils.launch(activity, StartActivity::class.java, bundle, 12)
        } else {
            // The pay page opens only when the unit is not free (free != 1) and the stored vip
            // value is not 1. Either condition alone lets the user through.
            if (unit.free != 1 && com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") != 1) {
                AppUtils.openPayPage(activity, "单元首页-付费课本", "单元首页-付费课本", 8)
                return
            }
            val bundle = Bundle()
            bundle.putString("id", unit.id.toString())
            // The title is built from the level and number through titleBuilder, and the unit
            // title is appended after it.
            bundle.putString("title", CharacterHelper.titleBuilder("L", "-", unit.level, unit.num, " ").append(unit.title).toString())
            ViewUtils.launch(activity, TextBookDetailActivity::class.java, bundle, 12)
        }
    }
}
