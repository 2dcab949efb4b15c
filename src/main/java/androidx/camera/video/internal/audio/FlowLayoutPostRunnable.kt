package androidx.camera.video.internal.audio

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import app.binding2.SplitEvaluationDialogBinding
import ui.ViewUtils

/**
 * The project's own Runnable (not a CameraX class), posted on a view once it is laid out.
 * Kind 5: the split-evaluation dialog (SwitchClickListener 14, [flag] = night mode): when the
 * sentence's flow is taller than its scroll view, the top and bottom views fade the cut edges into
 * the dialog's colour; otherwise they stay hidden.
 */
class FlowLayoutPostRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val flag: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            5 -> {
                val dialog = target as SplitEvaluationDialogBinding
                val color = Color.parseColor(if (flag) "#303132" else "#FFFFFF")
                val clear = color and 0x00FFFFFF
                val overflow = dialog.flowLayout.height > dialog.scrollView.height
                dialog.topView.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(color, clear))
                dialog.bottomView.background = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(color, clear))
                ViewUtils.visibleIf(dialog.topView, overflow)
                ViewUtils.visibleIf(dialog.bottomView, overflow)
            }
        }
    }
}
