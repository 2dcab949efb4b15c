/*
 * Handles taps on a lesson row in the unit screen, with kind choosing between opening the lesson's
 * textbook and showing its version notice. Kind 0 sends users without the VIP flag to purchase for
 * a paid book and otherwise opens TextBookDetailActivity. Any other kind either runs the lesson's
 * ver_icon_action or shows a bottom dialog. The dialog's content is requested from
 * /v1/lesson/ver-notice and handed to DispatchHttpCallBack with the dialog binding.
 */
package com.cylazo.course

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.App
import com.cylazo.ext.AppUtils
import com.cylazo.model.LessonViewList
import com.cylazo.talk.util.DispatchHttpCallBack
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.DialogUtil
import app.binding2.LessonVerDialogBinding
import ui.ViewUtils

class LessonClickListener(
    private val lesson: LessonViewList,
    private val activity: UnitActivity,
    private val kind: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val b = lesson
                val c = activity

                // Only free == 1 counts as free. Any other value needs the stored vip preference
                // to equal 1.
                val free = b.free
                // Paid books are only opened for VIP users
                if (free != 1 && PrefsHelper.getInt(0, 0, "CylaZo", "vip") != 1) {
                    AppUtils.openPurchase(
                        c,
                        "单元首页-付费课本",
                        "单元首页-付费课本",
                        8
                    )
                } else {
                    val bundle = Bundle()
                    bundle.putString("id", b.id.toString())
                    // For level 2, num 5 and title "Greetings", the title reads "L2-5 Greetings".
                    bundle.putString("title", "L${b.level}-${b.num} ${b.title}")
                    ViewUtils.startActivity(
                        c,
                        TextBookDetailActivity::class.java,
                        bundle,
                        12
                    )
                }
            }

            else -> {
                val b = lesson
                val c = activity

                // A non-empty action takes priority. A null or empty one falls through to the
                // dialog.
                if ((b.ver_icon_action != null) && b.ver_icon_action!!.isNotEmpty()) {
                    AppUtils.handleAction(
                        b.ver_icon_action ?: "",
                        c,
                        "",
                        null,
                        24
                    )
                }
                else {
                    val lid = b.lid.toString()
                    val inflater = LayoutInflater.from(c)
                    val binding = LessonVerDialogBinding.inflate(inflater, null, false)
                    val lineView = binding.lineView
                    // The in-memory night setting wins, and the stored preference is read only
                    // when it is null.
                    val nightSwitch = AppPrefs.nightSwitch
                        ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                    // Both colours have a low alpha byte, giving a faint white line at night and a
                    // faint black one by day.
                    val color = if (nightSwitch) "#1AFFFFFF" else "#1A000000"
                    val drawable: GradientDrawable = PrefsHelper.createDrawable(color, "color")
                    drawable.setColor(Color.parseColor(color))
                    drawable.cornerRadius = 20f
                    lineView.background = drawable
                    val dialog = Dialog(c)
                    val back = DispatchHttpCallBack(binding, 6)
                    val map = ApiClient.baseParams(true)
                    map["lid"] = lid
                    back.api = "/v1/lesson/ver-notice"
                    // lid is put into the map before signing, so the signed parameters include it.
                    // The same map is kept in paramsLog.
                    ApiClient.sign(map)
                    back.paramsLog = map
                    ApiClient.request(back, ApiClient.service().getLessonVerNotice(map))
                    val root: FrameLayout = binding.root
                    DialogUtil.initDialog(c, dialog, root, R.style.anim_bottom, App.screenWidth, 0, 80, true)
                    // Showing a dialog on a finishing or destroyed activity fails with a window
                    // error, so the dialog is shown only while the activity is alive.
                    if (!c.isFinishing && !c.isDestroyed) {
                        dialog.show()
                    }
                }
            }
        }
    }
}
