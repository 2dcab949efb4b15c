/*
 * Builds and shows the sparring screens' dialogs: tips, delete confirmation, start prompt, two
 * message popups and a feedback form. Each public method inflates its own view binding, creates a
 * Dialog, wires click listeners that capture that dialog, and then passes both to setupWindow for
 * window setup. The dialog is shown only when the context is a BaseActivity that is not finishing.
 * It is returned either way, so the caller can dismiss it later.
 */
package com.cylazo.sparring.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayoutManager
import com.jalvemex.library.base.BaseActivity
import ui.hide as gone
import app.ui3.getTrimmedText as inputText
import app.ui3.setTextOrHide as setFormattedText
import app.ui3.setTextOrHide as text
import app.ui3.showToast as toast
import ui.show as visible
import com.cylazo.R
import com.cylazo.api.ApiCallback
import com.cylazo.api.ChatApi
import com.cylazo.base.App
import com.cylazo.model.AiFeedbackTypes
import com.cylazo.model.TalkSessionScenes
import com.cylazo.sparring.adapter.FeedbackTypeAdapter
import com.cylazo.sparring.adapter.SparringSentenceAdapter
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil
import util.DensityUtils
import app.binding2.DialogChaoBottomMessageBinding as ChaoMessageBinding
import app.binding2.DialogSparringDelSessionBinding as DeleteSessionBinding
import app.binding2.SparringTopicBinding as LayoutSparringTopicBinding
import app.binding2.MessageFeedbackBinding
import app.binding2.DialogSparringMessageBinding as SparringMessageBinding
import app.binding2.DialogSparringStartBinding as SparringStartBinding
import app.binding2.SparringTipsDialogBinding as SparringTipsBinding

object SparringDialog {

    /**
     * Fills the topic list and the sentence list from the model, but only when the matching list
     * is non-empty. Otherwise those sections keep whatever visibility the layout gives them.
     */
    fun showTips(context: Context, model: TalkSessionScenes): Dialog {
        val inflater = LayoutInflater.from(context)
        val binding = SparringTipsBinding.inflate(inflater, null, false)
        // The dialog is created before any listener, so the click lambdas below can capture it and
        // dismiss it.
        val dialog = Dialog(context)
        // 话题
        binding.sparringTipsTopicTagView.background = DrawableUtil.createBackground(
            if (LocalDataUtil.isNightMode()) {
                "#363738"
            } else {
                "#EEEFF2"
            }, 20F
        )
        // The container is cleared before topics are added, so the same view never holds topics
        // twice. Each topic row is inflated with attachToRoot false and then added by hand.
        if (!model.topics.isNullOrEmpty()) {
            binding.sparringTipsTopicTitleView.visible()
            binding.sparringTipsTopicListView.visible()
            binding.sparringTipsTopicListView.removeAllViews()
            model.topics?.forEach{
                val viewContainer = binding.sparringTipsTopicListView
                LayoutSparringTopicBinding.inflate(LayoutInflater.from(viewContainer.context), viewContainer, false).apply {
                    viewContainer.addView(root)
                    sparringTopicTranslationView.text(it.trans?.title)
                    sparringTopicTitleView.text(it.title)
                }
            }
        }
        // 推荐表达
        if (!model.sentences.isNullOrEmpty()) {
            binding.sparringTipsSentenceTitleView.visible()
            binding.sparringTipsSentenceRecyclerView.visible()
            model.sentences?.let {
                // The sentence adapter gets an empty click lambda, so tapping a sentence does
                // nothing here.
                binding.sparringTipsSentenceRecyclerView.adapter = SparringSentenceAdapter(it) {
                }
            }
        }
        binding.sparringTipsTopicTopView.setOnClickListener {
            dialog.dismiss()
        }

        // A height of 0 makes setupWindow use WRAP_CONTENT. The width is the full App.screenWidth,
        // and the dialog sits at the bottom.
        setupWindow(context, dialog, binding.root, R.style.BottomToTopAnim, App.screenWidth, 0, Gravity.BOTTOM, true)
        // When this check fails, the caller still gets a configured dialog, but it is not shown.
        if(context is BaseActivity&&!context.isFinishing) dialog.show()
        return dialog
    }

    /**
     * When content is null or empty, the message text from the layout stays as it is.
     */
    fun showDeleteSession(context: Context, content: String? = null, back: () -> Unit): Dialog {
        val inflater = LayoutInflater.from(context)
        val binding = DeleteSessionBinding.inflate(inflater, null, false)
        if (!content.isNullOrEmpty()) {
            binding.delSessionMessageView.text = content
        }
        val dialog = Dialog(context)
        // The callback runs before the dismiss, so it still runs while the dialog is showing.
        binding.delSessionOkView.setOnClickListener {
            back()
            dialog.dismiss()
        }
        binding.delSessionCancelView.setOnClickListener {
            dialog.dismiss()
        }
        setupWindow(context, dialog, binding.root, R.style.BottomToTopAnim, App.screenWidth, 0, Gravity.BOTTOM, true)
        if(context is BaseActivity&&!context.isFinishing) dialog.show()
        return dialog
    }

    /**
     * Chooses the message and right-button style from notStart first and from chargeType second.
     * Only the right button invokes back. The left button always just dismisses.
     */
    fun showStartDialog(context: Context, chargeType: String, accountTime: Int, startTime: Int, notStart: Boolean = false, back: () -> Unit): Dialog {
        val inflater = LayoutInflater.from(context)
        val binding = SparringStartBinding.inflate(inflater, null, false)
        val dialog = Dialog(context)
        // When notStart is true, chargeType, accountTime and startTime are all ignored.
        if (notStart) {
            binding.sparringStartContentView.text = context.getString(R.string.teaching_CalendarEduTips)
            binding.sparringStartRightView.setTextColor(Color.parseColor("#19B0F8"))
            binding.sparringStartRightView.text = context.getString(R.string.feedback_submit)
        } else {
            // A chargeType other than "0" or "1" matches no branch, so the layout's default text
            // and colours stay.
            when (chargeType) {
                "0" -> {
                    binding.sparringStartContentView.text = context.getString(R.string.sparring_StartFreeTopicTips)
                    binding.sparringStartRightView.setTextColor(Color.parseColor("#19B0F8"))
                    binding.sparringStartRightView.text = context.getString(R.string.friends_use)
                }
                "1" -> {
                    // For example, with accountTime 30 and startTime 20, the first text is used
                    // and the right button stays. With accountTime 10 and startTime 20, the line
                    // and right button are hidden, leaving only the left button, which dismisses
                    // without calling back.
                    if (accountTime >= startTime) {
                        binding.sparringStartContentView.setFormattedText(String.format(context.getString(R.string.sparring_StartPaySubTips), accountTime, startTime))
                        binding.sparringStartRightView.setTextColor(Color.parseColor("#FEAC2B"))
                    } else {
                        binding.sparringStartContentView.setFormattedText(String.format(context.getString(R.string.sparring_StartPaySubFreeTips), accountTime, startTime))
                        binding.sparringStartLeftView.text = context.getString(R.string.sparring_StartPaidToStudy)
                        binding.sparringStartLineView.gone()
                        binding.sparringStartRightView.gone()
                    }
                }
            }
        }
        binding.sparringStartLeftView.setOnClickListener {
            dialog.dismiss()
        }

        // Here the dialog is dismissed first and back runs second. showDeleteSession uses the
        // opposite order.
        binding.sparringStartRightView.setOnClickListener {
            dialog.dismiss()
            back()
        }
        // The width is four fifths of the screen. For example, a 1080 px screen gives 864 px.
        setupWindow(context, dialog, binding.root, R.style.CenterInAnim, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        if(context is BaseActivity&&!context.isFinishing) dialog.show()
        return dialog
    }

    /**
     * This dialog has no close button. It closes by touching outside, since cancel is true, or by
     * the usual cancel path.
     */
    fun showChaoMessage(context: Context, content: String): Dialog {
        val inflater = LayoutInflater.from(context)
        val binding = ChaoMessageBinding.inflate(inflater, null, false)
        val dialog = Dialog(context)
        // The tag background's corner radius is 5 dp converted to pixels for this context.
        binding.chaoMessageTagView.background = DrawableUtil.createPxBackground("#1AFFFFFF", DensityUtils.dpToPx(context, 5))
        binding.chaoMessageContentView.text = content
        setupWindow(context, dialog, binding.root, R.style.BottomToTopAnim, App.screenWidth, 0, Gravity.BOTTOM, true)
        if(context is BaseActivity&&!context.isFinishing) dialog.show()
        return dialog
    }

    fun showSparringMessage(context: Context, content: String): Dialog {
        val inflater = LayoutInflater.from(context)
        val binding = SparringMessageBinding.inflate(inflater, null, false)
        val dialog = Dialog(context)
        binding.sparringMessageContentView.text = content
        binding.sparringMessageCloseView.setOnClickListener {
            dialog.dismiss()
        }
        setupWindow(context, dialog, binding.root, R.style.CenterInAnim, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        if(context is BaseActivity&&!context.isFinishing) dialog.show()
        return dialog
    }

    /**
     * The id is only passed on to the submit call. The feedback type list loads asynchronously
     * after the dialog is built. Picking a type, or typing non-empty trimmed text, switches the
     * submit button to the selected look.
     */
    fun showFeedback(context: Context, id: String, isNight: Boolean = false): Dialog {
        val inflater = LayoutInflater.from(context)
        val binding = MessageFeedbackBinding.inflate(inflater, null, false)
        val dialog = Dialog(context)
        val radius = DensityUtils.dpToPx(context, 13)
        val manager = FlexboxLayoutManager(context)
        manager.setFlexDirection(0)
        manager.setFlexWrap(1)
        binding.messageFeedbackRecyclerView.layoutManager = manager
        // An empty string means no type has been picked yet. The adapter callback, the text
        // watcher and the submit listener all read and write this shared variable.
        var type = ""
        var unSelectColor = "#F5F6F7"
        var unSelectTextColor = Color.parseColor("#F0F5F9")
        val unSelectBackground = DrawableUtil.createPxBackground("#4D19B0F8", radius)
        val selectBackground = DrawableUtil.createPxBackground("#19B0F8", radius)
        val zeroColor = Color.parseColor("#4DFFFFFF")
        val whiteColor = Color.parseColor("#FFFFFF")
        // Either the isNight argument or the app's night mode changes the text colours. Only the
        // isNight argument also swaps the panel background and the hint colour.
        if (isNight || LocalDataUtil.isNightMode()) {
            unSelectColor = "#0DF0F5F9"
            unSelectTextColor = Color.parseColor("#99F0F5F9")
            binding.messageFeedbackTitleView.setTextColor(unSelectTextColor)
            binding.messageFeedbackContentView.setTextColor(unSelectTextColor)
            binding.messageFeedbackSubmitView.setTextColor(zeroColor)
        }
        if (isNight) {
            binding.messageFeedbackView.setBackgroundResource(R.drawable.message_feedback_view_bg_night)
            binding.messageFeedbackContentView.setHintTextColor(Color.parseColor("#4DF0F5F9"))
        }
        // The adapter is set whenever this callback arrives, which can be after the dialog is
        // already showing. If types is null, the list stays empty.
        ChatApi._feedbackTypes(object : ApiCallback<AiFeedbackTypes>() {
            override fun success(t: AiFeedbackTypes) {
                t.types?.let {
                    // When neither night flag is set, -1 is passed as the text colour instead of
                    // unSelectTextColor.
                    val textColor = if (!isNight && !LocalDataUtil.isNightMode()) -1 else unSelectTextColor
                    // Choosing an item stores its id, or an empty string when the id is null. It
                    // then marks submit as selected, even if the stored id is empty.
                    binding.messageFeedbackRecyclerView.adapter = FeedbackTypeAdapter(it, unSelectColor, textColor) { item ->
                        type = item.id ?: ""
                        binding.messageFeedbackSubmitView.background = selectBackground
                        binding.messageFeedbackSubmitView.setTextColor(whiteColor)
                    }
                }
            }
        })
        binding.messageFeedbackContentView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Submit gets the unselected look only when no type is stored and the trimmed text is
            // empty. A single non-blank character, or any stored type, selects it.
            override fun afterTextChanged(s: Editable?) {
                val text = binding.messageFeedbackContentView.inputText()
                if (type.isEmpty() && text.isEmpty()) {
                    binding.messageFeedbackSubmitView.background = unSelectBackground
                    binding.messageFeedbackSubmitView.setTextColor(zeroColor)
                } else {
                    binding.messageFeedbackSubmitView.background = selectBackground
                    binding.messageFeedbackSubmitView.setTextColor(whiteColor)
                }
            }

        })
        // Initial backgrounds are set last. Submit starts unselected, matching the empty type and
        // empty text at creation.
        binding.messageFeedbackContentView.background = DrawableUtil.createPxBackground(unSelectColor, radius)
        binding.messageFeedbackCancelView.background = DrawableUtil.createPxBackground(unSelectColor, radius)
        binding.messageFeedbackSubmitView.background = unSelectBackground
        binding.messageFeedbackCancelView.setOnClickListener {
            dialog.dismiss()
        }
        binding.messageFeedbackSubmitView.setOnClickListener {
            val content = binding.messageFeedbackContentView.inputText()
            // This mirrors the watcher rule. For example, with type "" and text "   ", trimming
            // gives "", so the tap is ignored and the dialog stays open.
            if (type.isEmpty() && content.isEmpty()) return@setOnClickListener
            // The dialog is dismissed right after the request is sent, without waiting for a
            // result. Only a success shows a toast, through the captured context.
            ChatApi._submitFeedback(id, type, content, object : ApiCallback<String>() {
                override fun success(t: String) {
                    context.toast(R.string.feedback_Success)
                }
            })
            dialog.dismiss()
        }
        setupWindow(context, dialog, binding.root, R.style.BottomToTopAnim, App.screenWidth, 0, Gravity.BOTTOM, true)
        if(context is BaseActivity&&!context.isFinishing) dialog.show()
        return dialog
    }

    /**
     * Applies the shared window setup: background, no title, content, outside-touch cancel,
     * animation, gravity and size. A null context skips all of it, leaving the dialog without
     * content.
     */
    private fun setupWindow(
        context: Context?,
        dialog: Dialog,
        view: View,
        anim: Int,
        width: Int,
        height: Int,
        gravity: Int,
        cancel: Boolean
    ) {
        if (context == null) return
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.dialog_container))
        // Android requires the window feature to be requested before setContentView, so this call
        // must stay above the next line.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(cancel)
        dialog.window?.setWindowAnimations(anim) //添加动画
        // The attributes are read, changed, and written back through the attributes setter at the
        // end. Setting the fields alone is not enough.
        val lp = dialog.window?.attributes
        // A gravity of 0 leaves the window's default gravity in place.
        if (gravity != 0) {
            dialog.window?.setGravity(gravity)
        }
        // A width or height of 0 or less becomes WRAP_CONTENT. Every caller here passes a height
        // of 0, so the height always wraps.
        if (width > 0) {
            lp?.width = width
        } else {
            lp?.width = WindowManager.LayoutParams.WRAP_CONTENT
        }
        if (height > 0) {
            lp?.height = height
        } else {
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        dialog.window?.attributes = lp
    }
}
