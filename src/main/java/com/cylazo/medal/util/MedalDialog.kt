/*
 * Builds two kinds of medal dialog. medalList shows a bottom-anchored pager over a
 * MedalDetailModel's medals, with an indicator and a wear button. updateBtn rebuilds that button
 * for the starting position and again on each page change, through MedalPageListener calling
 * onMedalPageSelected. medal shows one MedalModel full screen with a spinning light, an icon, a
 * leveled name, a highlighted description and an optional wear button. Both dialogs send wear
 * changes through MedalApi.updateWearStatus and size their windows through configureWindow. Only
 * the list dialog is guarded by isDialogShowing, so a second list request while one is open gets
 * null.
 */
package com.cylazo.medal.util

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalvemex.library.base.BaseActivity
import ui.hide as gone
import ui.show as visible
import anim.SingleClickListener as NoDoubleClickListener
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadLottieAnimation as loadLottie
import com.cylazo.me.vip.adapter.MultiPageAdapter
import com.cylazo.model.MedalDetailModel
import com.cylazo.model.MedalModel
import app.binding2.DialogMedalBinding
import app.binding2.DialogMedalListBinding as MedalListDialogBinding

object MedalDialog {

    /**
     * Set to true when a list dialog is shown and cleared only by that dialog's dismiss
     * listener. While it is true, medalList returns null.
     */
    private var isDialogShowing = false

    /**
     * 供 MedalPageListener 在翻页时刷新按钮
     */
    internal fun onMedalPageSelected(
        isShowBtn: Boolean,
        model: MedalDetailModel?,
        binding: MedalListDialogBinding,
        context: Context,
        update: (ArrayList<MedalModel>) -> Unit,
        position: Int
    ) {
        // Forwards unchanged, so page changes and medalList's first call share one button path.
        updateBtn(isShowBtn, model, binding, context, update, position)
    }

    /**
     * Clears dimming and decor padding and stretches the window to MATCH_PARENT both ways; it only
     * edits the window, so the caller still sets the content and shows the dialog.
     */
    private fun makeFullScreen(dialog: Dialog) {
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val layoutParams = dialog.window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = layoutParams
    }

    /**
     * Returns before any change when context is null. A width or height of 0 or below becomes
     * WRAP_CONTENT, and gravity 0 keeps the window's own gravity; for example, medalList passes
     * height 0, so its window wraps its content while spanning App.screenWidth.
     */
    private fun configureWindow(
        context: Context?,
        dialog: Dialog,
        area: View,
        anim: Int,
        width: Int,
        height: Int,
        gravity: Int,
        outside: Boolean
    ) {
        context ?: return
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ic_transparent))
        // Android requires window features to be requested before setContentView, so this must
        // stay above the next line.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(area)
        dialog.setCanceledOnTouchOutside(outside)
        dialog.window?.setWindowAnimations(anim)

        val params = dialog.window?.attributes
        if (gravity != 0) dialog.window?.setGravity(gravity)

        params?.width = if (width > 0) width else ViewGroup.LayoutParams.WRAP_CONTENT
        params?.height = if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes = params
    }

    // ----------------- Detail dialog -----------------

    private fun onWearClick(model: MedalModel, dialog: Dialog, it: View) {
        // Always sends "1" (wear) and ignores the reply; the dialog closes at once without waiting
        // for the request.
        MedalApi.updateWearStatus(model.medal_id.toString(), "1", model.type.toString()) { }
        dialog.dismiss()
    }

    private fun onCloseClick(dialog: Dialog, it: View) {
        dialog.dismiss()
    }


    // ----------------- MedalList dialog -----------------

    fun medalList(
        context: Context,
        isShowBtn: Boolean,
        model: MedalDetailModel?,
        position: Int = 0,
        update: (ArrayList<MedalModel>) -> Unit = {
        }
    ): Dialog? {
        // Allows only one list dialog at a time: the flag is set after show and reset by the
        // dismiss listener below.
        if (isDialogShowing) {
            return null
        }

        val binding = MedalListDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context).apply {
            setOnDismissListener {
                isDialogShowing = false
            }
        }

        val pagerAdapter = MultiPageAdapter(2, model)
        binding.medalListViewPager.addOnPageChangeListener(
            MedalPageListener(
                isShowBtn,
                model,
                binding,
                context,
                update
            )
        )
        binding.medalListViewPager.adapter = pagerAdapter
        binding.medalListIndicatorView.setViewPager(binding.medalListViewPager)
        binding.medalListIndicatorView.setSimple(true)

        // With zero or one medal there is nothing to page through, so the indicator is hidden.
        val size = model?.medals?.size ?: 0
        if (size <= 1) {
            binding.medalListIndicatorView.gone()
        }

        // Sets the button for the position argument before the pager is moved.
        updateBtn(isShowBtn, model, binding, context, update, position)

        // Opens on the medal whose id equals max_medal_id; indexOfFirst yields -1 when none
        // matches.
        binding.medalListViewPager.currentItem =
            model?.medals?.indexOfFirst { it.medal_id == model.max_medal_id } ?: 0

        binding.root.let {
            configureWindow(context, dialog, it, R.style.dialog_up_to_down, App.screenWidth, 0, Gravity.BOTTOM, true)
        }

        (context as? BaseActivity)?.let {
            // The dialog is only shown, and the flag only set, for a BaseActivity that is not
            // finishing; otherwise the built dialog is returned unshown and later calls are not
            // blocked.
            if (!it.isFinishing) {
                dialog.show()
                isDialogShowing = true
            }
        }
        return dialog
    }

    private fun updateBtn(
        isShowBtn: Boolean,
        model: MedalDetailModel?,
        binding: MedalListDialogBinding,
        context: Context,
        update: (ArrayList<MedalModel>) -> Unit,
        position: Int
    ) {
        // With buttons off, or with no medal list on the next line, the button keeps whatever
        // state it already had.
        if (!isShowBtn) return

        val list = model?.medals ?: return

        // 不能穿戴的直接隐藏按钮
        if (position >= list.size || list[position].allow_wear != "1") {
            // An out-of-range position is hidden too, which guards every list[position] read
            // below.
            binding.medalListBtnView.gone()
            return
        }

        binding.medalListBtnView.visible()

        // A null medal id or max id counts as 0. For example, medalId 7 with maxMedalId 5 is gray,
        // 5 with 5 is not, and -1 is never gray.
        val medalId = list[position].medal_id ?: 0
        val maxMedalId = model.max_medal_id ?: 0
        // 勋章 id 大于最大勋章 id 时按钮置灰（id 为 -1 时除外）
        val isGray = medalId != -1 && medalId > maxMedalId

        setMedalButtonState(isShowBtn, binding, context, list[position].is_wear == "1", isGray)

        // Replaces the listener set for the previous page, so a click acts on the position
        // captured in this call.
        binding.medalListBtnView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onSingleClick(v: View?) {
                // A gray button still shows its text but ignores clicks.
                if (isGray) return

                (context as? CylaZoBaseActivity)?.showLoadingDialog()
                val type = list[position].type.toString()
                // Toggles the state: a worn medal sends "0" to take it off, and any other value
                // sends "1".
                val isWear = if (list[position].is_wear == "1") "0" else "1"

                // The loading dialog is dismissed even on a null reply, but the local list, the
                // button and update change only when a list comes back.
                MedalApi.updateWearStatus(list[position].medal_id.toString(), isWear, type) {
                    (context as? CylaZoBaseActivity)?.dismissLoadingDialog()
                    it?.let { newList ->
                        // 先全部取消选中，再单独标记当前
                        list.forEach { m -> m.is_wear = "0" }
                        list[position].is_wear = isWear

                        setMedalButtonState(isShowBtn, binding, context, list[position].is_wear == "1", isGray)

                        // update receives the server's list, while the flags above were changed on
                        // the model's own list.
                        update(newList)
                    }
                }
            }
        })
    }

    /**
     * 统一设置按钮样式和文案
     */
    private fun setMedalButtonState(
        isShowBtn: Boolean,
        binding: MedalListDialogBinding,
        context: Context,
        isWear: Boolean,
        isGrayState: Boolean
    ) {
        if (!isShowBtn) return

        // Worn wins over gray: a worn medal that would also be gray still gets the worn style and
        // the dialog_medal_list_wear text.
        val resTab = if (isWear) {
            binding.medalListBtnView.setBackgroundResource(R.drawable.shape_medal_wear)
            binding.medalListBtnView.setTextColor(Color.parseColor("#6C7275"))
            R.string.dialog_medal_list_wear
        } else if (isGrayState) {
            binding.medalListBtnView.setBackgroundResource(R.drawable.shape_medal_wear_gray)
            binding.medalListBtnView.setTextColor(Color.parseColor("#C0C6CE"))
            R.string.dialog_medal_list_id2
        } else {
            binding.medalListBtnView.setBackgroundResource(R.drawable.shape_btn)
            binding.medalListBtnView.setTextColor(Color.WHITE)
            R.string.dialog_medal_list_id1
        }
        binding.medalListBtnView.text = context.getString(resTab)
    }

    // ----------------- Single medal dialog -----------------

    private fun setDescriptionHtml(
        view: TextView,
        content: String?,
        key: String?,
        color: String
    ) {
        var tc = content
        if (!key.isNullOrEmpty()) {
            // For example, content "Earn {10} stars" with key "{10}" becomes "Earn <size><font
            // color='#FFEB56'>{10}</font></size> stars"; the next line then strips the braces,
            // leaving 10 in the given color.
            tc = tc?.replace(key, "<size><font color='$color'>$key</font></size>")
        }
        // Braces are removed from the whole text only after highlighting, so a key that contains
        // braces must be matched with them.
        tc = tc?.replace("{", "")?.replace("}", "")
        view.text = Html.fromHtml(tc ?: "")
    }

    fun medal(
        context: Context,
        model: MedalModel
    ): Dialog {
        val binding = DialogMedalBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)

        val animator = ObjectAnimator.ofFloat(binding.dialogMedalLightView, "rotation", 0f, 360f).apply {
            // 设置动画时间为 6 秒
            duration = 6000
            interpolator = LinearInterpolator()
            // 设置动画重复次数为无限次
            repeatCount = ObjectAnimator.INFINITE
        }
        animator.start()
        // Cancelled when the dialog's view leaves the window; a dismiss listener set here would be
        // replaced by the caller's (MainActivity.showMedals).
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) = animator.cancel()
        })

        // Lottie JSON takes precedence; small_icon is loaded only when icon_json is null or empty.
        if (model.icon_json.isNullOrEmpty()) {
            binding.dialogMedalIcon.loadImage(model.small_icon)
        } else {
            binding.dialogMedalIcon.loadLottie(model.icon_json)
        }

        // For example, name "Star" with level "3" shows "Star Lv.3"; a null, empty or "0" level
        // shows the name alone, and a null name shows empty text.
        binding.dialogMedalNameView.text =
            if (!model.level.isNullOrEmpty() && model.level != "0") {
                "${model.name} Lv.${model.level}"
            } else model.name ?: ""

        // A missing content shows no text, and a missing key applies no highlight.
        setDescriptionHtml(
            binding.dialogMedalContentView,
            model.description?.content,
            model.description?.key,
            "#FFEB56"
        )

        // Any other allow_wear value leaves the wear view as inflated, with no click handler.
        if (model.allow_wear == "1") {
            binding.dialogMedalWear.visible()
            binding.dialogMedalWear.setOnClickListener {
                onWearClick(model, dialog, it)
            }
        }
        binding.dialogMedalCloseView.setOnClickListener {
            onCloseClick(dialog, it)
        }

        // makeFullScreen runs before configureWindow, which then sets width and height to
        // App.screenWidth and App.screenHeight and applies the ic_transparent background;
        // makeFullScreen runs once more just before show.
        makeFullScreen(dialog)
        binding.root.let {
            configureWindow(context, dialog, it, R.style.CommonScaleInOut, App.screenWidth, App.screenHeight, Gravity.CENTER, true)
        }

        (context as? BaseActivity)?.let {
            if (!it.isFinishing) {
                makeFullScreen(dialog)
                dialog.show()
            }
        }

        // Returned even when not shown, for a context that is not a BaseActivity or is finishing.
        return dialog
    }
}
