/*
 * Builds the guide's chat page, where an edit box and send button feed user bubbles into
 * contentLayout and setMessageUi fills reply items as skip, text or audio entries. The continue
 * view, the skip item and onContinueClick share one enableNext flag, so only the first of them
 * reaches listener.continueLesson. The flag becomes true at the end of init and is cleared on that
 * first use. Colours are chosen from night-mode settings when first read, and every tap and page
 * view is logged with the "nug" or "home" source.
 */
package com.cylazo.course.template.guide

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.datastore.preferences.AnalyticsTracker
import api.TextSizer
import listener.GuideListener
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.course.LessonGuideActivity
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.ext.launchInViewScope
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.LessonGuide
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.ColorUtils
import app.binding2.GuideItemAiBinding
import app.binding2.GuideItemAiUserBinding
import app.binding2.LessonGuideAiBinding
import kotlinx.coroutines.delay
import app.adapter.BindingFrameLayout as MyLayout
import ui.ViewUtils
import util.DensityUtils

/**
 * The host must be an Activity because init and sendText use its window, decor view and content
 * view.
 */
class LayoutLessonGuideAi(
    context: LessonGuideActivity,
    val localPath: String,
    private val lessonGuide: LessonGuide,
    val listener: GuideListener?,
    private val isNug: Boolean
) : MyLayout<LessonGuideAiBinding>(context, LessonGuideAiBinding::inflate) {

    /**
     * Pause in milliseconds between revealed characters; a 40-character reply takes at least 600
     * ms to appear.
     */
    internal val delayMillis: Long = 15
    /**
     * Set to the text that TextSizer.startSession passes back, with null stored as "".
     */
    private var content: String = ""
    /**
     * Corner radii in pixels, read from resources on first use and then cached.
     */
    internal val dip4: Float by lazy{ resources.getDimension(R.dimen.dp_4)}
    internal val dip12: Float by lazy{ resources.getDimension(R.dimen.dp_12)}

    /**
     * Night mode is checked only on the first read, so a later theme switch does not change this
     * page's box colour.
     */
    private val boxColor: String by lazy {
        if (AppPrefs.isNightMode()) ColorUtils.GUIDE_AI_BOX_COLOR_NIGHT else ColorUtils.GUIDE_AI_BOX_COLOR
    }

    internal val boxQaColor: String by lazy {
        if (AppPrefs.isNightMode()) ColorUtils.GUIDE_AI_BOX_QA_COLOR_NIGHT else ColorUtils.GUIDE_AI_BOX_QA_COLOR
    }

    private val source: String by lazy { if (isNug) "nug" else "home" }

    /**
     * A one-shot guard. Each continue path checks it, clears it and then calls continueLesson, so
     * repeated taps advance the lesson only once.
     */
    var enableNext: Boolean = false

    init {
        // Makes the root fill its FrameLayout parent and lays it out again with these params.
        binding.root.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        binding.root.requestLayout()
        AnalyticsTracker.logEvent(this, "guide_aidialogue_pageview_$source")
        val editBackground = GradientDrawable()
        editBackground.setColor(Color.parseColor(boxColor))
        // A 19 dp corner radius is converted to pixels for the edit box's rounded background.
        editBackground.cornerRadius = DensityUtils.dpToPx(this.context, 19).toFloat()
        binding.lessonGuideAiEditText.background = editBackground

        val contentView = context.findViewById<View>(android.R.id.content)
        val bounds = Rect()
        // On every pre-draw pass the window's visible frame is copied into bounds, and returning
        // true lets that frame draw.
        contentView?.viewTreeObserver?.addOnPreDrawListener {
            getWindowVisibleDisplayFrame(bounds)
            true
        }
        // Tapping the blank area drops focus from the edit box and hides the soft keyboard.
        binding.lessonGuideAiClickView.setOnClickListener {
            binding.lessonGuideAiEditText.clearFocus()
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(context.window.decorView.windowToken, 0)
        }

        // A null session_type is sent as an empty string.
        TextSizer.startSession(lessonGuide.session_type ?: "", "", "", null) {
            content = it ?: ""
        }
        binding.guideAiContinueView.setClickListener {
            AnalyticsTracker.logEvent(this, "guide_aidialogue_continue_click", "source", source)
            if (enableNext){
                enableNext = false
                listener?.continueLesson()
            }
        }
        binding.lessonGuideAiEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Send is enabled only while the box holds at least one character; it turns off
                // again when the box is cleared.
                binding.lessonGuideAiSendView.isEnabled = !s.isNullOrEmpty()
            }
        })
        binding.lessonGuideAiSendView.setOnClickListener{
            sendText(binding.lessonGuideAiEditText.text.toString())
        }
        // The guide is armed only after every listener has been attached.
        enableNext = true
    }

    /**
     * Dispatches on model.type, and any type other than the three handled leaves the item
     * unchanged. Because the text branch suspends on each character, cancelling the calling
     * coroutine stops the reveal partway.
     */
    internal suspend fun setMessageUi(itemBinding: GuideItemAiBinding, model: ChatMessageModel, isSend: Boolean) {
        when (model.type) {
            "skip_guide" -> {
                ViewUtils.hide(itemBinding.guideAiContentLayout)
                ViewUtils.hide(itemBinding.guideAiMessageView)

                ViewUtils.show(itemBinding.guideAiContentSkipView)
                // AppPrefs.nightSwitch wins when it is non-null; otherwise the stored
                // "nightSwitch" flag is read, defaulting to false. This check differs from the
                // isNightMode one behind boxColor.
                val isNight = AppPrefs.nightSwitch
                    ?: App.instance.getSharedPreferences("CylaZo", 0).getBoolean("nightSwitch", false)
                val color = if (isNight) "#363738" else "#EEEFF2"
                val skipBackground = GradientDrawable()
                skipBackground.setColor(Color.parseColor(color))
                skipBackground.cornerRadius = dip12
                itemBinding.guideAiContentSkipView.background = skipBackground
                // Goes through the same enableNext guard as the continue view, so skipping and
                // continuing together advance only once.
                itemBinding.guideAiContentSkipView.setOnClickListener{
                    AnalyticsTracker.logEvent(this, "guide_aidialogue_skipquestion_click", "source", source)
                    if (enableNext){
                        enableNext = false
                        listener?.continueLesson()
                    }
                }
            }

            "text" -> {
                ViewUtils.show(itemBinding.guideAiAvatarView)
                ViewUtils.show(itemBinding.guideAiContentView)
                ViewUtils.show(itemBinding.guideAiContentLayout)
                val textBackground = ShapeDrawable()
                // Radii come in x,y pairs running clockwise from the top-left, so the top-left
                // corner is 4 dp and the other three are 12 dp.
                textBackground.shape = RoundRectShape(floatArrayOf(dip4, dip4, dip12, dip12, dip12, dip12, dip12, dip12), null, null)
                textBackground.paint.color = Color.parseColor(boxColor)
                itemBinding.guideAiContentLayout.background = textBackground

                ViewUtils.hide(itemBinding.guideAiLoadingView)
                when (isSend) {
                    true -> {
                        itemBinding.guideAiContentView.text = model.data_json?.content?:""
                        // A target far below the content makes the scroll view settle at its
                        // bottom edge.
                        binding.scrollView.smoothScrollTo(0, 500000)
                    }

                    else -> {
                        // Typewriter effect: reveal the text one character at a time
                        var tempStr = ""
                        // With no content the method returns here, so the loading view stays
                        // hidden and the text is left as it was.
                        val chars = model.data_json?.content?.toCharArray() ?: return
                        // Each step shows one more character and scrolls again so the growing
                        // bubble stays in view. For example, "Hi" shows "H" and then "Hi".
                        chars.forEach {
                            tempStr = "$tempStr$it"
                            delay(delayMillis)
                            itemBinding.guideAiContentView.text = tempStr
                            binding.scrollView.smoothScrollTo(0, 500000)
                        }
                    }
                }
            }

            "audio" -> {
                ViewUtils.hide(itemBinding.guideAiLoadingView)
                val audioBackground = ShapeDrawable()
                audioBackground.shape = RoundRectShape(floatArrayOf(dip4, dip4, dip12, dip12, dip12, dip12, dip12, dip12), null, null)
                audioBackground.paint.color = Color.parseColor(boxColor)
                itemBinding.guideAiContentLayout.background = audioBackground

                // A missing content gives the record icon an empty path.
                itemBinding.guideAiContentRecordIconView.mPath = model.data_json?.content?:""
                itemBinding.guideAiContentRecordIconView.setGuidePlay()
                itemBinding.guideAiContentRecordIconView.setOnActionListener { true }
                // A tap anywhere on the bubble is forwarded to the icon's own click handling.
                itemBinding.guideAiContentLayout.setOnClickListener{
                    itemBinding.guideAiContentRecordIconView.performClick()
                }
                ViewUtils.show(itemBinding.guideAiAvatarView)
                ViewUtils.show(itemBinding.guideAiContentRecordIconView)
                ViewUtils.show(itemBinding.guideAiContentView)
                // The duration label is the same fixed text for every clip.
                itemBinding.guideAiContentView.text = "3\""
            }
        }
    }

    /**
     * Hides the keyboard and the tips and send rows, so the input stays gone after one message,
     * then appends the user's bubble to contentLayout.
     */
    fun sendText(msg: String) {
        val activity = context as Activity
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        ViewUtils.hide(binding.lessonGuideAiTipsLayout)
        ViewUtils.hide(binding.lessonGuideAiSendLayout)
        binding.contentLayout.apply {
            // Inflating against contentLayout without attaching keeps its layout params, and
            // addView then attaches it.
            val userItemView = GuideItemAiUserBinding.inflate(LayoutInflater.from(context), this, false)
            addView(userItemView.root)
            val userBackground = ShapeDrawable()
            // The user bubble mirrors the reply bubble: its top-right corner is 4 dp and the rest
            // are 12 dp.
            userBackground.shape = RoundRectShape(floatArrayOf(dip12, dip12, dip4, dip4, dip12, dip12, dip12, dip12), null, null)
            // Uses the #AARRGGBB form, so 0x26 is a low alpha over the orange.
            userBackground.paint.color = Color.parseColor("#26FEAC2B")
            userItemView.guideAiUserContentView.background = userBackground
            userItemView.guideAiUserContentView.text = msg
            this@LayoutLessonGuideAi.launchInViewScope { }
        }
    }


    /** The continue button's tap: the lesson moves on once. */
    fun onContinueClick(view: View) {
        // The tap is logged every time, even when the guard is already spent.
        AnalyticsTracker.logEvent(this, "guide_aidialogue_continue_click", "source", source)
        if (enableNext) {
            enableNext = false
            listener?.continueLesson()
        }
    }

    companion object {
        /** The page's analytics source: "nug" in the new-user guide, else "home". */
        fun eventParams(view: LayoutLessonGuideAi): String = view.source
    }
}
