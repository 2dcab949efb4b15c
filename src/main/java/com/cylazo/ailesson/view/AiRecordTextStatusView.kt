/*
 * Shows a spoken-recording result as a card: recognised Chinese text, or text in another language
 * plus a boxed translation, with play, edit, send and close controls that report to
 * onBackListener. Callers fill it through showRecordText or setRecordFlowText, then call
 * setRecordFinished. In non-Chinese mode that leads to showTranslation, which fills the box from
 * translationCache or requests a server translation with a callback that holds this view. zhMode,
 * recordText and path are shared state: the show methods write them, and the click handlers,
 * closeRecordBox and setRecordFinished read them. setup restyles the card for the theme after the
 * constructor, and reset returns everything to hidden and empty.
 */
package com.cylazo.ailesson.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import anim.PopupBuilder
import anim.PopupConfig
import app.async.ActionRunnable
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.ai.SwitchedHttpCallBack
import com.cylazo.api.ApiClient
import com.cylazo.base.App
import com.cylazo.ext.PopupDismissListener
import com.cylazo.ext.loading
import com.cylazo.font.FontRole
import com.cylazo.model.ChatMessageContent
import com.cylazo.util.AppSettings
import app.binding2.AiRecordTextStatusBinding
import app.binding2.LayoutPopTipsBinding
import ui.hide
import app.ui3.setTextColorRes
import ui.show
import app.ui3.setTextOrHide as showCompletion
import app.ui3.getTrimmedText as textString
import util.DensityUtils

/**
 * The constructor requires a non-null AttributeSet, so the view is built by layout inflation
 * rather than from code alone.
 */
class AiRecordTextStatusView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Inflated without attaching so that init can add it itself, with match-parent width and
     * wrap-content height.
     */
    val binding: AiRecordTextStatusBinding =
        AiRecordTextStatusBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Twice the app font size, read once on first use; later changes to App.fontSize do not reach
     * this view.
     */
    val fontSize by lazy { App.fontSize * 2 }
    var onBackListener: AiLessonPlayListener? = null
    /**
     * Text from the last show call, used by the two text click handlers and by setRecordFinished;
     * empty means there is nothing to resend.
     */
    private var recordText = ""
    /**
     * Audio path for the play button; only the show methods and reset change it.
     */
    var path = ""
        private set
    var participle = ""
    var defaultTextColor = R.color.dy_txt_white
    /**
     * Set by showRecordText; false turns closeRecordBox into a full close and makes
     * setRecordFinished start a translation.
     */
    private var zhMode = true
    /**
     * Keyed by the exact source text passed to showTranslation; a hit skips the network request.
     */
    val translationCache = HashMap<String, ChatMessageContent>()

    init {
        addView(binding.root)
        binding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        binding.aiLessonRecordPlayView.setAiPlayJson(false, false, true)

        // night mode: the cached switch, else the saved preference
        val nightMode = AppSettings.nightMode ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        // These box colours last only until setup, which sets the same background again with its
        // own pair of colours.
        val boxColor = if (nightMode) "#1C2038" else "#165078"
        val radius = DensityUtils.dp2px(context, 13)
        val boxDrawable = PrefsHelper.createDrawable(boxColor, "color")
        PrefsHelper.setRoundBackground(boxColor, boxDrawable, radius, binding.aiLessonRecordBoxView, boxDrawable)

        // Hides itself even when there is no text, then resends recordText as non-Chinese.
        binding.aiLessonRecordTextOtherLangView.setOnClickListener {
            binding.aiLessonRecordTextOtherLangView.hide()
            val text = recordText
            if (text.isNotEmpty()) {
                onBackListener?.onCheck(text, false)
            }
        }
        // Unlike the other-language view, this one stays visible when recordText is empty.
        binding.aiLessonRecordTextZhView.setOnClickListener {
            val text = recordText
            if (text.isNotEmpty()) {
                binding.aiLessonRecordTextZhView.hide()
                onBackListener?.onCheck(text, true)
            }
        }
        binding.aiLessonRecordPlayView.setOnClickListener {
            onBackListener?.onPlay(path, binding.aiLessonRecordPlayView)
        }
        // Sends the Chinese text as it is now shown, possibly edited, rather than recordText; the
        // view hides only when the listener returns true, so a null listener leaves it shown.
        binding.aiLessonRecordBoxSendView.setOnClickListener {
            val text = binding.aiLessonRecordTextZhView.textString()
            if (text.isNotEmpty()) {
                if (onBackListener?.onCheck(text, true) == true) {
                    this.hide()
                }
            }
        }
        binding.aiLessonRecordBoxCloseView.setOnClickListener {
            closeRecordBox()
        }

        binding.aiLessonRecordTextZhFlowView.setFontRoles(FontRole.TEXT_AI, FontRole.PINYIN_AI, false)
        binding.aiLessonRecordTextTrFlowLayout.setFontRoles(FontRole.TEXT_AI, FontRole.PINYIN_AI, false)
    }

    /**
     * Clears the texts but leaves visibility and the stored recordText and path unchanged.
     */
    fun clearRecordText() {
        binding.aiLessonRecordTextOtherLangView.text = ""
        binding.aiLessonRecordTextZhView.text = ""
        binding.aiLessonRecordTextZhFlowView.setData(fontSize, "", "")
    }

    /**
     * Same steps as the send button, for callers outside the view.
     */
    fun submitRecordText() {
        val text = binding.aiLessonRecordTextZhView.textString()
        if (text.isNotEmpty()) {
            if (onBackListener?.onCheck(text, true) == true) {
                this.hide()
            }
        }
    }

    /**
     * Trimmed text of the other-language view, whatever language it holds.
     */
    val recordEnText: String
        get() = binding.aiLessonRecordTextOtherLangView.textString()

    val recordZhText: String
        get() = binding.aiLessonRecordTextZhView.textString()

    /**
     * In Chinese mode this only hides the box; otherwise the listener is told to close and reset
     * hides the whole view.
     */
    fun closeRecordBox() {
        binding.aiLessonRecordBoxView.hide()
        binding.aiLessonRecordBoxCloseView.hide()
        if (!zhMode){
            onBackListener?.close()
            reset()
        }
    }

    /**
     * Clears state and hides every part; showRecordText or showTranslation must run again before
     * the view reappears.
     */
    fun reset() {
        recordText = ""
        path = ""
        participle = ""
        binding.aiLessonRecordTextOtherLangView.text = ""
        binding.aiLessonRecordTextZhView.text = ""
        binding.aiLessonRecordTextZhFlowView.hide()
        binding.aiLessonRecordBoxView.hide()
        binding.aiLessonRecordBoxCloseView.hide()
        binding.aiLessonRecordBtnView.hide()
        binding.aiLessonRecordTextOtherLangView.hide()
        binding.aiLessonRecordLoadingView.hide()
        this.hide()
    }

    /** The box, text and icon colours of the theme; called once the screen is built. */
    fun setup() {
        // Must run after init, since it replaces the colours, icons and box background set there.
        defaultTextColor = R.color.dy_txt_l1
        val nightMode = AppSettings.nightMode ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        if (!nightMode) {
            binding.aiLessonRecordBoxCloseView.setImageResource(R.mipmap.ai_lesson_record_close2)
            binding.aiLessonRecordBoxSendView.setImageResource(R.mipmap.ai_lesson_record_box_send2)
        }
        binding.aiLessonRecordTextZhFlowView.setTextColor(defaultTextColor, true)
        binding.aiLessonRecordTextZhView.setTextColorRes(defaultTextColor)
        binding.aiLessonRecordTextOtherLangView.setTextColorRes(defaultTextColor)
        val boxNightMode = AppSettings.nightMode ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        val boxColor = if (boxNightMode) "#303132" else "#F5F6F7"
        val radius = DensityUtils.dp2px(context, 13)
        val boxDrawable = PrefsHelper.createDrawable(boxColor, "color")
        PrefsHelper.setRoundBackground(boxColor, boxDrawable, radius, binding.aiLessonRecordBoxView, boxDrawable)
        binding.aiLessonRecordPlayView.setAiPlayJson(false, false)
    }

    /**
     * Sets path but not recordText, so the text click handlers still use the previous recordText.
     */
    fun setRecordFlowText(text: String?, py: String?, path: String) {
        this.path = path
        binding.aiLessonRecordTextZhView.hide()
        binding.aiLessonRecordTextZhFlowView.setData(fontSize, text, py)
        binding.aiLessonRecordTextZhFlowView.setTextColor(defaultTextColor, true)
        binding.aiLessonRecordTextZhFlowView.show()
        // 130 = View.FOCUS_DOWN: scroll to the bottom
        binding.aiLessonRecordTextScrollView.post {
            binding.aiLessonRecordTextScrollView.fullScroll(130)
        }
        // Replaces any earlier item click handler with one that does nothing.
        binding.aiLessonRecordTextZhFlowView.onItemClickListener = { _, _ -> }
    }

    /**
     * Example: showRecordText("hello", p, false) shows "hello" in the other-language view and the
     * box, hides the buttons and loading view, and a later setRecordFinished then translates
     * "hello".
     */
    fun showRecordText(text: String, path: String, isZh: Boolean = true) {
        recordText = text
        this.path = path
        zhMode = isZh
        this.show()
        if (isZh) {
            binding.aiLessonRecordTextZhView.loading()
            binding.aiLessonRecordTextZhView.showCompletion(text)
        } else {
            binding.aiLessonRecordTextOtherLangView.alpha = 1f
            binding.aiLessonRecordTextOtherLangView.text = text
            binding.aiLessonRecordTextOtherLangView.show()
            binding.aiLessonRecordBoxView.show()
            binding.aiLessonRecordTextTrFlowLayout.hide()
            binding.aiLessonRecordLoadingView.hide()
            binding.aiLessonRecordBtnView.hide()
            binding.aiLessonRecordTextZhView.hide()
        }
        binding.aiLessonRecordTextZhFlowView.hide()
        // Posted so each scroll happens after the new text has been laid out; both scroll views
        // move to the bottom.
        binding.aiLessonRecordTextScrollView.post {
            binding.aiLessonRecordTextScrollView.fullScroll(130)
        }
        binding.aiLessonRecordBoxScrollView.post {
            binding.aiLessonRecordBoxScrollView.fullScroll(130)
        }
    }

    /**
     * Leaves zhMode unchanged; the source text is dimmed to half opacity while the translation is
     * pending.
     */
    fun showTranslation(trText: String, path: String) {
        recordText = trText
        this.path = path
        this.show()
        binding.aiLessonRecordBoxView.show()
        binding.aiLessonRecordBoxCloseView.show()
        binding.aiLessonRecordLoadingView.show()

        binding.aiLessonRecordTextOtherLangView.alpha = 0.5f
        binding.aiLessonRecordTextZhView.hide()
        binding.aiLessonRecordTextZhFlowView.hide()
        binding.aiLessonRecordTextTrFlowLayout.hide()
        // On a hit the box gets the cached participle and pinyin, the buttons show, loading hides,
        // and the method returns before any request is made.
        translationCache[trText]?.let { cached ->
            participle = cached.participle ?: ""
            binding.aiLessonRecordTextTrFlowLayout.setData(fontSize, cached.participle, cached.pinyin)
            binding.aiLessonRecordTextTrFlowLayout.setTextColor(defaultTextColor, true)
            binding.aiLessonRecordTextTrFlowLayout.show()
            binding.aiLessonRecordTextOtherLangView.showCompletion(trText)
            binding.aiLessonRecordBtnView.show()
            binding.aiLessonRecordLoadingView.hide()
            return
        }
        // not cached: ask the server to translate the whole text
        val back = SwitchedHttpCallBack(4, this, trText)
        val params = ApiClient.buildAuthParams(true)
        params["type"] = "translate_all"
        // An empty text is sent without a text parameter.
        if (!trText.isNullOrEmpty()) params["text"] = trText
        back.setApi("/v2/ai/session/tool")
        // Signing runs after all parameters are set; anything put into params after this line
        // would not be seen by signParams.
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().sendAiSessionTool(params))
    }

    fun setRecordFinished(isShowTips: Boolean) {
        // The tip needs the caller's flag, a visible Chinese text view and non-empty text; posting
        // waits for layout so the anchor has a position.
        if (isShowTips && binding.aiLessonRecordTextZhView.isVisible && recordZhText.isNotEmpty()) {
            binding.aiLessonRecordTextZhLayout.post {
                showRecordFinishedTips()
            }
        }
        // Non-Chinese mode goes straight on to translate the stored text.
        if (!zhMode){
            showTranslation(recordText, path)
        }
    }

    // shows the "click to edit" guide once, above or below the Chinese text
    private fun showRecordFinishedTips() {
        val text = context.getString(R.string.guide_click_edit)
        val anchor = binding.aiLessonRecordTextZhLayout
        // Counter kept in preferences; a value below 1 means the tip has not been shown yet.
        val hasShow = PrefsHelper.getInt(0, 0, "CylaZo", "guide_click_edit")
        if (hasShow < 1) {
            // The counter is raised before the position checks, so a tip skipped for being off
            // screen is never offered again.
            val editor = PrefsHelper.getEditor(0, "guide_click_edit", "key", "CylaZo")
            editor.putInt("guide_click_edit", hasShow + 1)
            editor.apply()
            val popupBinding = LayoutPopTipsBinding.inflate(LayoutInflater.from(anchor.context), null, false)
            try {
                val location = IntArray(2)
                anchor.getLocationInWindow(location)
                // Example: with screenHeight 2000, an anchor top at 1950 is past 1900, so no tip
                // shows; at 1200 it lies below the middle, so toUp places the tip above.
                if (location[1] < 0 || location[1] > App.screenHeight - 100) {
                    return
                }
                val toUp = location[1] > App.screenHeight / 2
                if (toUp) {
                    popupBinding.dictWordTagTop.hide()
                    popupBinding.dictWordTagDown.show()
                } else {
                    popupBinding.dictWordTagTop.show()
                    popupBinding.dictWordTagDown.hide()
                }
                popupBinding.dictWordTr.text = text
                // Measured without constraints so its width and height are known before it is
                // placed.
                popupBinding.root.measure(0, 0)
                val builder = PopupBuilder(anchor.context)
                val config = builder.config
                config.contentView = popupBinding.root
                config.animStyle = if (toUp) R.style.word_top else R.style.word_bottom
                val popup = builder.create()
                // Centres the tip on the anchor, clamped to the screen; an anchor at x 40 with
                // width 200 and a tip 300 wide give overX -10, so x becomes 0.
                val overX = location[0] + anchor.width / 2 - popupBinding.root.measuredWidth / 2
                val x = when {
                    overX < 0 -> 0
                    overX > App.screenWidth - popupBinding.root.measuredWidth -> App.screenWidth - popupBinding.root.measuredWidth
                    else -> overX
                }
                // Above the anchor, the tip's bottom meets the anchor's top; below it, the tip's
                // top meets the anchor's bottom.
                val y = if (toUp) location[1] - popupBinding.root.measuredHeight else location[1] + anchor.height
                // Not focusable, so the popup does not take input focus from the screen beneath.
                popup.popupWindow.isFocusable = false
                popup.showAt(anchor.rootView, 0, x, y)
                popup.popupWindow.setOnDismissListener(PopupDismissListener(0))
                popupBinding.root.post(ActionRunnable(popupBinding, 24, location, anchor))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @JvmStatic
        fun showRecordFinishedTips(view: AiRecordTextStatusView) = view.showRecordFinishedTips()

        @JvmStatic
        fun scrollFlowTextToBottom(view: AiRecordTextStatusView) = view.binding.aiLessonRecordTextScrollView.fullScroll(130)

        @JvmStatic
        fun scrollRecordTextToBottom(view: AiRecordTextStatusView) = view.binding.aiLessonRecordTextScrollView.fullScroll(130)

        @JvmStatic
        fun scrollRecordBoxToBottom(view: AiRecordTextStatusView) = view.binding.aiLessonRecordBoxScrollView.fullScroll(130)
    }
}
