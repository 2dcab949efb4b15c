/*
 * Runs a stroke-writing exercise: the sentence with its answer blanked out, optional pinyin and
 * translation, and a WebView page where the learner traces the answer character. The constructor
 * fills the views, picks the matching character data and loads a local HTML page. That page calls
 * back through the bridge registered as "hanzi" to get its size and stroke data and to report
 * progress. The first report of index 3 posts completion, sound and result events, and the
 * WriteFinished subscriber then shows the full sentence and the answer controls. EventBus
 * registration in setupWebView is paired with unregistering on detach.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import ui.hide
import util.pxToDp
import app.ui3.setHtmlText as setHtml
import app.ui3.setTextOrHide as setTextOrGone
import app.ui3.setVisibleOrGone as setVisible
import ui.show
import com.jalvemex.library.util.AnimEndListener
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.util.CourseEventLogger
import app.binding2.WritingBinding as LayoutWritingBinding
import com.cylazo.event.NextEvent
import com.cylazo.event.PlayYesOrNoEvent
import com.cylazo.event.ResultEvent
import com.cylazo.event.WriteFinished
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.parseJson
import com.cylazo.ext.postEvent
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.model.WordCharacter
import com.cylazo.util.LocalDataUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ViewConstructor")
class LayoutWriting(
    context: Context,
    localFileDir: String,
    m: ExerciseModel,
    actionView: ExerciseActionView,
    word: LessonWords?,
    grammars: List<LessonWordGrammarEntity>?
) : BaseTemplate<LayoutWritingBinding>(
    context,
    LayoutWritingBinding::inflate,
    localFileDir,
    m,
    word,
    grammars
) {

    /**
     * Guards the completion events in hanziBack so they are posted once, even if the page reports
     * index 3 again.
     */
    private var finished = false
    private var pageReady = true
    private var currentIndex = 0
    /**
     * Falls back to an empty ExerciseJson when the model has no data, so the later reads never see
     * a null object.
     */
    private val exerciseJson: ExerciseJson = m.data?.parseJson(ExerciseJson::class.java) ?: ExerciseJson()


    /**
     * Holds at most one entry: the first character whose trimmed text equals the trimmed answer,
     * or nothing when none matches.
     */
    private val characters = arrayListOf<WordCharacter>()

    init {
        // Any exception is printed and the rest of the setup is skipped, leaving later views
        // unfilled.
        try {
            showAutoHelp()
            binding.title.text = m.type?.title ?: ""
            actionView.actionButton?.show()
            actionView.actionButton?.setOnClickListener { onActionClicked(it) }
            setSpeedSelect(LocalDataUtil.instance.getBoolean2("speedSelect", false))
            exerciseJson.characters?.find { it.text.trim() == exerciseJson.answer.toString().trim() }?.let { characters.add(it) }
            setupWebView()
            binding.pinyin.setTextOrGone(exerciseJson.subjectPinyin)
            binding.pinyin.setVisible(LocalDataUtil.instance.getBoolean2("showPinYin", true))
            // Every occurrence of the answer becomes a grey blank, e.g. subject "我爱你" with answer
            // "爱" shows as "我__你".
            val html = exerciseJson.subject.replace(exerciseJson.answer.toString(), "<font color='#C0C6CE'>__</font>")
            binding.word.show()
            binding.word.setHtml(html)
            binding.classifyLabel.setTextOrGone(exerciseJson.classifyLabel)
            binding.tr.setText(exerciseJson.translation?.text)
            if (LocalDataUtil.instance.getBoolean2("trShowOrHint",true)) {
                binding.tr.show()
            } else {
                binding.tr.hide()
            }
            binding.exerciseBtnLayout.setNextAction {
                postEvent(NextEvent(0))
            }
            // 书写指导
            if (!LocalDataUtil.instance.getBoolean2("guide_write",false)) {
                LocalDataUtil.instance.saveBoolean("guide_write",true)
                binding.writingLatterSvg.show()
                binding.writingLatterSvg.w()
                binding.writingLatterSvg.i(AnimEndListener { binding.writingLatterSvg.hide() })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onActionClicked(view: View) {
        // The inherited isDetached flag makes repeated taps post NextEvent only once.
        if (isDetached) return
        isDetached = true
        postEvent(NextEvent(0))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Registers for WriteFinished here; onDetachedFromWindow undoes it.
        EventBus.getDefault().register(this)
        binding.webView.clearCache(true)
        binding.webView.webViewClient = object : WebViewClient(){
            override fun onPageFinished(view: WebView, url: String) {
                // With no matching character, the page is told to reset without loading any
                // character.
                if (characters.isNotEmpty()) {
                    showCharacterAt(currentIndex)
                }
                binding.progress.hide()
                pageReady = true
                binding.webView.loadUrl("javascript:resetCharacter()")
            }
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.addJavascriptInterface(HanziBridge(), "hanzi")
        if (LocalDataUtil.instance.isNightMode()) {
            binding.webView.loadUrl("file:///android_asset/hz2-night.html")
        } else {
            binding.webView.loadUrl("file:///android_asset/hz2.html")
        }
    }

    private fun showCharacterAt(i: Int) {
        try {
            binding.webView.loadUrl("javascript:updateCharacter('${characters[i].text.trim()}')")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class HanziBridge {
        @JavascriptInterface
        fun size(): Int {
            return try {
                // Converts the dimension to dp and subtracts 10, falling back to 300 if the lookup
                // fails.
                context.pxToDp(resources.getDimension(R.dimen.writing_latter_size)) - 10
            } catch (e :Exception) {
                300
            }
        }

        @JavascriptInterface
        fun data(text: String): String {
            // The return inside onEach leaves data() itself, giving the first match's stroke JSON;
            // an unknown text yields an empty string.
            characters.onEach { character ->
                if (character.text.trim() == text.trim()) {
                    return character.data_json
                }
            }
            return ""
        }

        @JavascriptInterface
        fun hanziBack(index: Int) {
            if (pageReady) {
                pageReady = false
            }
            // Index 3 is the value the page sends when it reports completion; finished keeps a
            // repeat from posting a second result.
            if (index == 3 && !finished) {
                finished = true
                pageReady = true
                this@LayoutWriting.postEvent(WriteFinished())
                this@LayoutWriting.postEvent(PlayYesOrNoEvent(Result.Yes))
                this@LayoutWriting.postEvent(
                    ResultEvent(
                        Result.Yes,
                        0.0,
                        CoinType.Write,
                        "",
                        true,
                        null,
                        exerciseJson.answer.toString()
                    )
                )
                CourseEventLogger.logEvent("write_character", "1")
            }
        }

        @JavascriptInterface
        fun finish() {

        }
    }

    override fun onAnswerChecked(yes: Boolean) {
        // Shows pinyin only after a correct answer, overriding the showPinYin preference used at
        // setup.
        binding.pinyin.setVisible(yes)
    }

    override fun getSupportHints(): LessonHelp? {
        return null
    }

    override fun handleAnswer(item: ExerciseModel?, grammars: List<LessonWordGrammarEntity>?, isAnswerRight: Boolean?): Boolean {
        // Outside a course context the answer is left unhandled.
        if (!isCourseContext(isAnswerRight)) {
            return false
        }
        val isListenAnswer = item?.type?.config?.answerAudio == true
        if (isListenAnswer) {
            // A missing answer clip still counts as handled.
            val audio = exerciseJson.answerAudio ?: return true
            (context as? BaseAudioActivity)?.playAudio(audio)
        }
        return true
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WriteFinished) {
        // When isPlay is false, restores the unblanked subject, then reveals the answer and slides
        // in the button layout one second later.
        if (!event.isPlay) {
            binding.word.setTextOrGone(exerciseJson.subject)
            runDelayed(1000) {
                setAnswerShown(true)
                AnimUtil.enterFromBottom(binding.exerciseBtnLayout)
            }
        }
    }

}
