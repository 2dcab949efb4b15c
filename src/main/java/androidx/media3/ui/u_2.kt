package androidx.media3.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.binding2.AiTimeOutDialogBinding
import com.cylazo.course.LevelTestActivity
import com.cylazo.main.view.MainV2Layout
import com.cylazo.model.BaseLesson
import com.cylazo.model.ChaoTrialPopup
import com.cylazo.util.DialogResultCallback
import com.cylazo.util.DialogUtil
import kotlin.jvm.internal.Ref
import ui.ViewUtils
import util.dpToPx as dip

/**
 * The project's own click listener (not a media3 class), kind picks what the tap does:
 * 1 the give-up button of the CHAO time-out dialog (first tap shows its confirm state, the next
 * one closes it), 8 the photo button of the profile dialog (the dialog closes and the callback
 * asks for a photo, with the nationality and sex chosen so far), 10 the level test badge of the
 * home map (a confirm dialog, then the level test opens).
 */
class u_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : View.OnClickListener, DialogResultCallback {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val binding = target as AiTimeOutDialogBinding
                val model = first as ChaoTrialPopup
                val dialog = third as Dialog
                val confirm = model.confirm
                // The tag marks the confirm state; without a confirm text the first tap closes.
                if (binding.aiTimeOutGiveUpView.tag != 1 && confirm != null) {
                    binding.aiTimeOutGiveUpView.tag = 1
                    binding.aiTimeOutGiveUpView.text = confirm.cancel ?: ""
                    binding.aiTimeOutUpdateMsgView.text = confirm.`continue` ?: ""
                    (binding.aiTimeOutContentView.layoutParams as? LinearLayout.LayoutParams)?.rightMargin =
                        v.context.dip(100)
                    binding.aiTimeOutContentView.requestLayout()
                    binding.aiTimeOutContentView.text = confirm.title ?: ""
                    ViewUtils.gone(binding.aiTimeOutAnimationView)
                    ViewUtils.gone(binding.aiTimeOutUpdateIconView)
                    ViewUtils.gone(binding.aiTimeOutDiscountView)
                    ViewUtils.gone(binding.aiTimeOutTitleView)
                    ViewUtils.gone(binding.aiTimeOutImageView)
                    ViewUtils.visible(binding.aiTimeOutGiveUpImageView)
                    return
                }
                dialog.dismiss()
            }
            8 -> {
                val dialog = target as Dialog
                val callback = first as (Int, String, String, String) -> Unit
                val nationality = second as Ref.ObjectRef<String>
                val gender = third as Ref.ObjectRef<String>
                dialog.dismiss()
                // Mode 0 asks for a photo; the avatar comes from it, so none is passed here.
                callback(0, "", nationality.element ?: "", gender.element ?: "")
            }
            else -> {
                val layout = first as MainV2Layout
                DialogUtil.showTitledOkOrNoDialog(layout.context, second as String, third as String, this)
            }
        }
    }

    /** Kind 10: the confirm dialog's ok button (0) opens the level test of the badge's lesson. */
    override fun onSelected(dialog: Dialog, index: Int) {
        if (kind != 10 || index != 0) return
        val lesson = target as BaseLesson
        val layout = first as MainV2Layout
        val bundle = Bundle()
        bundle.putString("id", lesson.id?.toString() ?: "")
        bundle.putInt("userScore", lesson.userScore ?: 0)
        ViewUtils.launchActivity(layout.context, LevelTestActivity::class.java, bundle, 12)
    }
}
