/*
 * Builds and shows a bottom-anchored medal dialog. show inflates the list layout, hands the medals
 * to a paged view with an indicator, and opens on the page whose medal matches max_medal_id.
 * bindMedalButton decides for each page whether the wear button is hidden, locked or worn, and
 * attaches a click listener that sends the change. styleMedalButton paints the three button states
 * and is reused after a successful request. Once the shared shown flag is set, show does nothing.
 */
package app.medal

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding2.DialogMedalListBinding
import app.callback.DispatchFunction1
import ui.ViewUtils
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.me.vip.adapter.MultiPageAdapter
import com.cylazo.medal.util.MedalPageListener
import com.cylazo.model.MedalDetailModel
import com.cylazo.util.DismissResetListener

/**
 * Bottom-sheet dialog that pages through medals and lets the user wear or take off a medal.
 */
internal object MedalDialogHelper {

    // Guards against opening the medal dialog twice.
    @JvmField
    var shown = false

    /**
     * Stretches the dialog window to match the parent in both directions, with a transparent
     * background and no decor padding, after clearing window flag bit 2.
     */
    fun setFullScreen(dialog: Dialog) {
        dialog.window?.clearFlags(2)
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutParams: WindowManager.LayoutParams? = dialog.window?.getAttributes()
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.setAttributes(layoutParams)
    }

    /**
     * Applies a background, no title, the given content, cancel on outside touch and an animation,
     * then sizes the window. A width or height of 0 or less falls back to WRAP_CONTENT, so show's
     * height of 0 lets the sheet take its content height while spanning the screen width.
     */
    fun setupDialogWindow(
        activity: Context?,
        dialog: Dialog,
        contentView: LinearLayout,
        animStyle: Int,
        screenWidth: Int,
        screenHeight: Int,
        gravity: Int,
    ) {
        // Without a context the drawable cannot be resolved, so the dialog is left untouched.
        if (activity == null) return
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.clear))
        // Must come before setContentView, as Android rejects feature requests once content has
        // been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(contentView)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setWindowAnimations(animStyle)
        val lp: WindowManager.LayoutParams? = dialog.window?.getAttributes()
        if (gravity != 0) {
            dialog.window?.setGravity(gravity)
        }
        if (screenWidth > 0) lp?.width = screenWidth else lp?.width =
            ViewGroup.LayoutParams.WRAP_CONTENT
        if (screenHeight > 0) lp?.height = screenHeight else lp?.height =
            ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.setAttributes(lp)
    }

    /**
     * Returns at once if shown is already set. Otherwise it wires up the adapter, page listener
     * and indicator, binds the button for page 0, then moves to the preferred page.
     */
    fun show(
        context: Context,
        enabled: Boolean,
        medals: MedalDetailModel?,
        callback: (Any?) -> Unit = DispatchFunction1(2),
    ) {
        if (this.shown) return
        val inflater = LayoutInflater.from(context)

        val shareBinding = DialogMedalListBinding.inflate(inflater, null, false)
        val mDialog = Dialog(context)
        val adapter = MultiPageAdapter(
            2,
            medals,
        )

        mDialog.setOnDismissListener(DismissResetListener(1))
        shareBinding.medalListViewPager.addOnPageChangeListener(
            MedalPageListener(
                enabled,
                medals,
                shareBinding,
                context,
                callback,
            ),
        )
        shareBinding.medalListViewPager.adapter = adapter
        shareBinding.medalListIndicatorView.setViewPager(shareBinding.medalListViewPager)
        shareBinding.medalListIndicatorView.setSimple(true)
        // A null list counts as 0 medals, so with zero or one medal the indicator is made
        // invisible.
        if ((medals?.medals?.size ?: 0) <= 1) {
            ViewUtils.makeInvisible(shareBinding.medalListIndicatorView)
        }
        // Binds the button for the first page before setCurrentItem moves the pager.
        bindMedalButton(enabled, medals, shareBinding, context, callback, 0)

        // If no medal's id equals max_medal_id, indexOfFirst yields -1. The ?: 0 only covers a
        // null model or a null list.
        shareBinding.medalListViewPager.setCurrentItem(
            medals?.medals?.indexOfFirst { i -> i.medal_id == medals.max_medal_id }
                ?: 0,
        )
        setupDialogWindow(
            context,
            mDialog,
            shareBinding.root,
            com.cylazo.R.style.anim_bottom,
            context.resources.displayMetrics.widthPixels,
            0,
            Gravity.BOTTOM,
        )

        (context as? BaseActivity)?.let {
            // The dialog is shown only for a BaseActivity that is neither finishing nor destroyed.
            // Other contexts skip show, but shown is still set below.
            if (!it.isFinishing && !it.isDestroyed) {
                mDialog.show()
            }
        }
        this.shown = true
    }

    /**
     * Shows, hides and styles the wear button for one page. When disabled or given no model, it
     * returns before touching the button at all.
     */
    fun bindMedalButton(
        enabled: Boolean,
        medals: MedalDetailModel?,
        binding: DialogMedalListBinding,
        context: Context,
        callback: (Any?) -> Unit,
        position: Int,
    ) {
        if (!enabled || medals == null) return
        val items = medals.medals ?: return
        // A position past the end hides the button, and with an empty list that covers every page.
        if (position >= items.size) {
            ViewUtils.makeInvisible(binding.medalListBtnView)
            return
        }
        // Only medals whose allow_wear is exactly "1" get a button.
        if (items[position].allow_wear != "1") {
            ViewUtils.makeInvisible(binding.medalListBtnView)
            return
        }
        ViewUtils.show(binding.medalListBtnView)

        // An id of -1 is never locked. Any other id is locked when it is above max_medal_id, with
        // nulls counting as 0. With max_medal_id 5, id 7 is locked and id 3 is not.
        val locked = when (items[position].medal_id) {
            -1 -> false
            else -> (items[position].medal_id ?: 0) > (medals.max_medal_id ?: 0)
        }
        styleMedalButton(
            enabled,
            binding,
            context,
            isWorn = items[position].is_wear == "1",
            locked = locked,
        )
        binding.medalListBtnView.setOnClickListener(
            MedalWearClickListener(
                locked,
                context,
                items,
                position,
                callback,
                enabled,
                binding,
            ),
        )
    }

    /**
     * A worn medal always gets the gray take-off style, whatever locked says. Otherwise a locked
     * medal gets the faded style and an unlocked one the blue wear style.
     */
    fun styleMedalButton(
        enabled: Boolean,
        binding: DialogMedalListBinding,
        context: Context,
        isWorn: Boolean,
        locked: Boolean,
    ) {
        if (!enabled) return
        if (isWorn) {
            binding.medalListBtnView.setBackgroundResource(com.cylazo.R.drawable.btn_gray)
            binding.medalListBtnView.setTextColor(Color.parseColor("#6C7275"))
            binding.medalListBtnView.text = context.getString(com.cylazo.R.string.medal_out)
        } else {
            if (locked) {
                binding.medalListBtnView.setBackgroundResource(com.cylazo.R.drawable.btn_gray2)
                binding.medalListBtnView.setTextColor(Color.parseColor("#C0C6CE"))
                binding.medalListBtnView.text = context.getString(com.cylazo.R.string.medal_can_in)
            } else {
                binding.medalListBtnView.setBackgroundResource(com.cylazo.R.drawable.btn_blue)
                binding.medalListBtnView.setTextColor(Color.WHITE)
                binding.medalListBtnView.text = context.getString(com.cylazo.R.string.medal_in)
            }
        }
    }
}
