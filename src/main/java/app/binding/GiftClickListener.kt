/*
 * A click listener for GiftActivity. With type 0 it opens the gift dialog through TalkDialogs, and
 * each choice made there goes to a TemplateFunction3 of type 6. Any other type marks the cash-out
 * guide as seen in preferences, hides the guide view and opens CashOutActivity.
 */
package app.binding

import android.view.View
import com.cylazo.base.AppContextHolder
import com.cylazo.course.template.TemplateFunction3
import com.cylazo.me.vip.CashOutActivity
import com.cylazo.me.vip.GiftActivity
import com.cylazo.talk.util.TalkDialogs
import ui.hide
import ui.openActivity as jumpTo

class GiftClickListener(val activity: GiftActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            0 -> {
                val context = activity
                // The callback builds a new TemplateFunction3 on every call instead of reusing
                // one.
                TalkDialogs.showGiftDialog(
                    context,
                    null,
                    null,
                    { i, user, talkId -> TemplateFunction3(context, 6).invoke(i, user, talkId) }
                )
            }
            else -> {
                val context = activity
                // Saves the cash-out guide as seen in the CylaZo prefs, so the hint stays
                // hidden next time. apply writes it asynchronously.
                val editor = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).edit()
                editor.putBoolean("guide_cash", true).apply()
                // The guide view is hidden right away, so it stays out of sight if the user comes
                // back to this screen.
                context.binding.cashOutGuideView.hide()
                context.jumpTo(CashOutActivity::class.java, false)
            }
        }

    }
}
