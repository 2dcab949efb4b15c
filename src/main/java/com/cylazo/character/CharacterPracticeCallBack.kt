/*
 * When the practice home request succeeds, adds one rounded, centred label per special to the book
 * screen's specialLayout. Tapping a label opens that special through CharacterClickListener kind
 * 0. A null specials list adds nothing, and new labels are appended without clearing earlier ones.
 */
package com.cylazo.character

import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.api.HttpCallBack
import com.cylazo.model.CharacterPracticeHome
import util.dpToPx as dip

class CharacterPracticeCallBack(private val activity: CharacterBookActivity) : HttpCallBack<Any?>() {
    override fun success(d: Any?) {
        val data=d as CharacterPracticeHome
        val act =activity
        val h =act.dip(46)
        val r =act.dip(15)
        val m =act.dip(7)
        data.specials?.forEach {
            TextView(act).apply {
                val color=if(act.nightMode) "#393123" else "#FFECCF"
                val drawable=PrefsHelper.createDrawable(color,"color")
                PrefsHelper.setRoundBackground(color,drawable,r,this,drawable)
                gravity=Gravity.CENTER
                text=it.title?:""
                setTextColor(Color.parseColor("#FEAC2B"))
                setPadding(h/2,0,h/2,0)
                // -2 is WRAP_CONTENT for the width; with weight 1 each label takes an equal share
                // of the spare width, at a fixed height of 46 dp.
                layoutParams=LinearLayout.LayoutParams(-2,h).apply {
                    weight=1f
                    leftMargin=m
                    rightMargin=m
                }
                act.binding.specialLayout.addView(this)
                setOnClickListener(CharacterClickListener(0,it,act))
            }
        }
    }
}
