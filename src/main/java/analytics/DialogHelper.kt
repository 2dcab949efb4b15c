/*
 * Builds and shows four dialogs: a bottom message tip, a delete confirmation, a feedback form and
 * a start-sparring confirmation. Each show method inflates a view binding, creates a Dialog and
 * wires its buttons. It then passes the binding root to setupDialogWindow for styling and sizing,
 * and shows the dialog only when the context is a live BaseActivity. The feedback form shares
 * mutable Ref holders so that its API callback, text watcher and submit listener all read the same
 * selected type.
 */
package analytics

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding2.DialogChaoBottomMessageBinding
import app.binding2.DialogSparringDelSessionBinding
import app.binding2.DialogSparringStartBinding
import app.binding2.MessageFeedbackBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.huawei.hms.adapter.PrefsHelper
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.ai.util.DebugOkClickListener
import com.cylazo.api.ApiClient
import com.cylazo.base.App
import com.cylazo.talk.util.DialogActionClickListener
import com.cylazo.util.AppSettings
import com.cylazo.util.DismissOnClickListener
import kotlin.jvm.internal.Ref
import util.DensityUtils

/**
 * A stateless singleton with no fields; each method works only on the views and Dialog it is given
 * or creates.
 */
object DialogHelper {

    // 1. 显示气泡底部提示弹窗
    fun showChaoMessage(context: Context, content: String) {
        val inflater = LayoutInflater.from(context)
        // Inflated with a null parent so the binding root can become the dialog's content view in
        // setupDialogWindow.
        val root = DialogChaoBottomMessageBinding.inflate(inflater, null, false)
        
        val dialog = Dialog(context)

        // Converts 5 dp to pixels, so the tag's corner rounding scales with screen density.
        val radius = DensityUtils.dpToPx(context, 5)
        val tagDrawable = PrefsHelper.createDrawable("#1AFFFFFF", "color")
        PrefsHelper.setRoundBackground("#1AFFFFFF", tagDrawable, radius, root.chaoMessageTagView, tagDrawable)
        root.chaoMessageContentView.text = content

        // 底部弹窗
        setupDialogWindow(context, dialog, root.root, R.style.anim_bottom, App.screenWidth, Gravity.BOTTOM)
        // The as? cast yields null for any context that is not a BaseActivity; both comparisons
        // with false then fail, so the dialog is built but never shown. This also keeps a window
        // from being added to a finishing or destroyed activity.
        val activity = context as? BaseActivity
        if (activity?.isFinishing == false && activity?.isDestroyed == false) {
            dialog.show()
        }
    }

    /**
     * Does nothing when context is null. A gravity of 0 keeps the window's default placement. A
     * width above 0 is taken as pixels, while 0 or less means WRAP_CONTENT. Height is always
     * WRAP_CONTENT.
     */
    fun setupDialogWindow(context: Context?, dialog: Dialog, root: LinearLayout, animStyle: Int, width: Int, gravity: Int) {
        if (context != null) {
            dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.clear))

            // Must come before setContentView, because Android rejects window feature requests
            // once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(root)
            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.setWindowAnimations(animStyle)
            val params = dialog.window?.attributes
            if (gravity != 0) {
                dialog.window?.setGravity(gravity)
            }
            if (width > 0) {
                params?.width = width
            } else {
                params?.width = WindowManager.LayoutParams.WRAP_CONTENT
            }
            params?.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Reassigning the attributes pushes the edited width and height back to the window.
            dialog.window?.attributes = params
        }
    }

    // 2. 显示删除会话二次确认弹窗
    fun showDeleteSessionDialog(context: Context, message: String?, back: () -> Any?) {
        val inflater = LayoutInflater.from(context)
        val root = DialogSparringDelSessionBinding.inflate(inflater, null, false)
        ui.ViewUtils.showText(root.delSessionMessageView, message)

        val dialog = Dialog(context)

        // The OK listener receives the back action as well as the dialog, while the cancel
        // listener receives the dialog but no action.
        root.delSessionOkView.setOnClickListener(DialogActionClickListener(back, dialog, 8))
        root.delSessionCancelView.setOnClickListener(DismissOnClickListener(dialog, 7))

        // 底部弹窗
        setupDialogWindow(context, dialog, root.root, R.style.anim_bottom, App.screenWidth, Gravity.BOTTOM)
        val activity = context as? BaseActivity
        if (activity?.isFinishing == false && activity?.isDestroyed == false) {
            dialog.show()
        }
    }

    /** The same delete confirmation under the name the collect bar calls. */
    fun showConfirmDialog(context: Context, message: String?, back: () -> Any?) = showDeleteSessionDialog(context, message, back)

    // 3. 显示当前消息的反馈弹窗
    fun showFeedbackDialog(context: Context, id: String) {

        val inflater = LayoutInflater.from(context)
        val root = MessageFeedbackBinding.inflate(inflater, null, false)

        val dialog = Dialog(context)

        // 圆角半径
        val irr = DensityUtils.dpToPx(context, 13)
        // Feedback type chips are laid out in rows and wrap onto new lines (direction 0 is row,
        // wrap 1 is wrap).
        val layoutManager = FlexboxLayoutManager(context, 0)

        layoutManager.flexDirection = 0
        layoutManager.flexWrap = 1
        root.messageFeedbackRecyclerView.layoutManager = layoutManager

        // 初始化主题颜色状态
        val selectedType = Ref.ObjectRef<String>()
        // The empty starting type keeps the text watcher showing the disabled submit look until
        // something stores a type in this holder.
        selectedType.element = ""
        val editBackColor = Ref.ObjectRef<String>()
        editBackColor.element = "#F5F6F7"
        val contentTextColor = Ref.IntRef()
        contentTextColor.element = Color.parseColor("#F0F5F9")
        val radius = irr.toFloat()
        val submitDisabledDrawable = AppSettings.createCornerDrawable("#4D19B0F8", radius)
        val submitEnabledDrawable = AppSettings.createCornerDrawable("#19B0F8", radius)
        val btnTextColor = Color.parseColor("#B3FFFFFF")
        val submitTextColor = Color.parseColor("#FFFFFF")

        // 夜间模式切换
        val nightMode = AppSettings.nightMode ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)

        // Must run before the content and cancel backgrounds are built below, because those read
        // editBackColor only once, when they are created.
        if (nightMode) {
            editBackColor.element = "#0DF0F5F9"
            contentTextColor.element = Color.parseColor("#99F0F5F9")
            root.messageFeedbackTitleView.setTextColor(contentTextColor.element)
            root.messageFeedbackContentView.setTextColor(contentTextColor.element)
            root.messageFeedbackSubmitView.setTextColor(btnTextColor)
        }

        // Receives the same holder objects rather than copies, so values it writes are seen by the
        // watcher and the submit listener.
        val callback = FeedbackTypesCallback(
            contentTextColor,
            root,
            editBackColor,
            selectedType,
            submitEnabledDrawable,
            submitTextColor,
        )

        // 获取反馈类型
        val params = ApiClient.buildAuthParams(true)
        // The params are built with auth and signed before they are logged on the callback and
        // sent; the callback is also told which path it serves.
        callback.setApi("/v2/ai/feedback/types")
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        val api = ApiClient.getApiInterface().getAiFeedbackTypes(params)
        ApiClient.subscribeObservable(callback, api)

        // 文本改变事件
        root.messageFeedbackContentView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // 已选类型且内容不为空时可提交
                if (!s.isNullOrEmpty() && selectedType.element.isNotEmpty()) {
                    root.messageFeedbackSubmitView.setBackground(submitEnabledDrawable)
                    root.messageFeedbackSubmitView.setTextColor(submitTextColor)
                } else {
                    root.messageFeedbackSubmitView.setBackground(submitDisabledDrawable)
                    root.messageFeedbackSubmitView.setTextColor(btnTextColor)
                }
            }

        })

        // Content and cancel share one corner radius and the mode-dependent background color.
        root.messageFeedbackContentView.setBackground(AppSettings.createCornerDrawable(editBackColor.element, radius))
        root.messageFeedbackCancelView.setBackground(AppSettings.createCornerDrawable(editBackColor.element, radius))
        // Submit starts disabled, matching the empty text and empty type.
        root.messageFeedbackSubmitView.setBackground(submitDisabledDrawable)

        // 取消事件
        root.messageFeedbackCancelView.setOnClickListener(DismissOnClickListener(dialog, 4))

        // 提交事件
        root.messageFeedbackSubmitView.setOnClickListener(
            DebugOkClickListener(
                root,
                selectedType,
                id,
                dialog,
                context
            )
        )

        // 底部弹窗
        setupDialogWindow(context, dialog, root.root, R.style.anim_bottom, App.screenWidth, Gravity.BOTTOM)
        val activity = context as? BaseActivity
        if (activity?.isFinishing == false && activity?.isDestroyed == false) {
            dialog.show()
        }
    }

    // 4. 显示陪练开始确认弹框
    fun showSparringStartDialog(context: Context, chargeType: String, current: Int, required: Int, notEnough: Boolean, back: () -> Unit): Dialog {
        // The dialog is returned to the caller even when it was not shown.
        val inflater = LayoutInflater.from(context)
        val root = DialogSparringStartBinding.inflate(inflater, null, false)
        val dialog = Dialog(context)

        // Branches are tried in order, so notEnough wins over any chargeType. A chargeType other
        // than "0" or "1" leaves the layout's own texts and colors.
        when {
            notEnough -> {
                root.sparringStartContentView.setText(context.getString(R.string.chao_not_enough))
                root.sparringStartRightView.setTextColor(Color.parseColor("#19B0F8"))
                root.sparringStartRightView.setText(context.getString(R.string.buy_now))
            }
            chargeType == "0" -> {
                root.sparringStartContentView.setText(context.getString(R.string.sparring_charge_type0))
                root.sparringStartRightView.setTextColor(Color.parseColor("#19B0F8"))
                root.sparringStartRightView.setText(context.getString(R.string._continue))
            }
            chargeType == "1" -> {
                // With current 3 and required 2, the charge text is shown and the right button is
                // kept. With current 1 and required 2, the _no text is shown, the left button
                // becomes close, and the divider and right button are hidden.
                if (current >= required) {
                    ui.ViewUtils.setFormattedText(root.sparringStartContentView, String.format(context.getString(R.string.sparring_charge_type1), current, required))
                    root.sparringStartRightView.setTextColor(Color.parseColor("#FEAC2B"))
                } else {
                    ui.ViewUtils.setFormattedText(root.sparringStartContentView, String.format(context.getString(R.string.sparring_charge_type1_no), current, required))
                    root.sparringStartLeftView.setText(context.getString(R.string.close))
                    ui.ViewUtils.gone(root.sparringStartLineView)
                    ui.ViewUtils.gone(root.sparringStartRightView)
                }
            }
        }

        root.sparringStartLeftView.setOnClickListener(DismissOnClickListener(dialog, 8))
        root.sparringStartRightView.setOnClickListener(DialogActionClickListener(dialog, back, 9))

        // 居中弹窗
        setupDialogWindow(context, dialog, root.root, R.style.anim_center, App.screenWidth * 4 / 5, Gravity.CENTER)
        
        val activity = context as? BaseActivity
        if (activity?.isFinishing == false && activity?.isDestroyed == false) {
            dialog.show()
        }
        return dialog
    }
}
