/*
 * Shows a lesson's sentences one at a time as stacked cards in a scrolling layout, adding the next
 * card when the continue button is tapped. addSentence inflates each card, fills in role, text,
 * pinyin, translation and audio, and starts playback. The continue button is revealed either by an
 * 8-second delayed job or by the play-complete listener, which cancels that job first.
 * currentIndex picks the next sentence, and sentenceBindings lets answer-checked and
 * translation-visibility changes reach every card shown so far.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import ui.hide as gone
import ui.hide
import ui.show
import app.ui3.setVisibleOrGone as showIf
import app.ui3.setTextOrHide as showText
import com.jalvemex.library.util.AnimUtil
import com.jalvemex.library.util.NoDoubleClickListener
import com.cylazo.api.ApiCallback
import com.cylazo.api.ChatApi
import com.cylazo.course.playview.PlayViewParent
import com.cylazo.ext.delayLaunch
import com.cylazo.ext.loadImage
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonKewenEntity
import com.cylazo.model.LessonSentence
import com.cylazo.model.Translation
import com.cylazo.util.LocalDataUtil
import kotlinx.coroutines.Job
import callback.SupportHintsProvider
import app.binding2.KewenSentenceBinding
import app.binding2.KewenSentenceBinding2 as LayoutKewenSentenceBinding

@SuppressLint("ViewConstructor")
class LayoutKeWenSentence(
    context: Context,
    localFileDir: String,
    private val m: LessonKewenEntity
): BaseTemplate<LayoutKewenSentenceBinding>(
    context,
    LayoutKewenSentenceBinding::inflate,
    localFileDir
), SupportHintsProvider {

    /**
     * Every card added so far, in display order, so onAnswerChecked and setTranslationVisible can
     * update all of them.
     */
    private val sentenceBindings = ArrayList<KewenSentenceBinding>()
    /**
     * Index of the sentence whose card was added last; it only grows, by one per continue tap.
     */
    private var currentIndex = 0

    init {
        try {
            // The button is hidden before advancing so it stays hidden until the new card's timer
            // or playback brings it back.
            binding.btnContinueView.setOnClickListener(object: NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    binding.btnContinueView.hide()
                    ++currentIndex
                    addSentence()
                }
            })
            // The first card is added at once; any exception during setup is only printed.
            addSentence()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * 添加新的句子，实现句子的累加显示卡片模式，支持卡片内独立翻译
     */
    private fun addSentence(){
        // Past the last sentence, complete() runs instead of adding a card; with an empty sentence
        // list this happens on the first call.
        if(currentIndex >= m.sentences.size) {
            complete()
            return
        }
        val sentence = m.sentences[currentIndex]
        
        // 创建新的句子页面展示卡片
        val sentenceCard = KewenSentenceBinding.inflate(LayoutInflater.from(binding.mainLayout.context), binding.mainLayout, false)
        binding.mainLayout.addView(sentenceCard.root)
        
        // 设置头像和角色信息
        sentenceCard.sentenceRoleAvatarView.loadImage(sentence.role?.avatar)
        sentenceCard.sentenceRolePinyinView.text = sentence.role?.pinyin ?: ""
        sentenceCard.sentenceRoleTextView.text = sentence.role?.name ?: ""
        
        // 设置句子内容
        sentenceCard.sentenceFlowContentView.setData(16, sentence.text, sentence.pinyin, showPinyin = true, tag = "industry_kewen")
        sentenceBindings.add(sentenceCard)
        
        // 如果勾选了显示翻译，直接显示翻译内容
        sentenceCard.sentenceContentTrView.text = sentence.translation?.text ?: ""
        // The "trShowOrHint" preference defaults to true, so the translation shows unless it was
        // turned off; otherwise the text is set but its visibility is left as the layout defines
        // it.
        if(LocalDataUtil.getBoolean2("trShowOrHint", true)){
            sentenceCard.sentenceContentTrView.show()
        }

        // 设置语音播放
        sentenceCard.sentencePlayView.configure(false, false)
        sentenceCard.sentencePlaySpeedView.configure(false, true)
        sentenceCard.sentencePlayView.mPath = sentence.audio ?: ""
        sentenceCard.sentencePlaySpeedView.mPath = sentence.audio ?: ""
        
        // 延迟8秒显示继续按钮
        val job = delayLaunch(delay = 8000) {
            AnimUtil.enterFromBottom(binding.btnContinueView)
        }
        // The listener is given the job so that playback finishing first can cancel the pending
        // reveal.
        sentenceCard.sentencePlayView.playListener = PlayCompleteListener(job, this)
        sentenceCard.sentencePlayView.play()
        
        // 设置翻译点击事件
        sentenceCard.sentenceTrView.setOnClickListener {
            // This checks the model rather than the view, so a translation fetched earlier for
            // this sentence is shown instead of requested again.
            if (sentence.translation?.text.isNullOrEmpty()) {
                 // 若翻译为空，则请求翻译（仅更新当前点击的卡片）
                 requestTranslation(sentence, sentenceCard.sentenceContentTrView, sentenceCard.sentenceTrLoadingView, sentence.text ?: "")
             } else {
                 // 若已有翻译，直接显示翻译内容
                 sentenceCard.sentenceContentTrView.show()
             }
        }
        // 滚动到新添加的句子
        scrollToSentence(sentenceCard.root)
    }

    /**
     * 滚动到指定的句子位置
     */
    private fun scrollToSentence(sentenceView: View?) {
        val childCount = binding.mainLayout.childCount
        if (childCount > 0 && sentenceView != null) {
            // Reading the position inside post waits until the new card has been laid out.
            sentenceView.post {
                val location = IntArray(2)
                sentenceView.getLocationOnScreen(location)
                // 将新的句子滚动到其在屏幕上的位置
                if (location[1] > 0) {
                    binding.scrollView.R(0, location[1], 1000)
                }
            }
        }
    }

    override fun onAnswerChecked(checked: Boolean) {
        // 将状态同步到所有句子卡片
        sentenceBindings.forEach { it.sentenceFlowContentView.setAnswerChecked(checked) }
    }

    /**
     * 请求翻译的接口
     */
    fun requestTranslation(m: LessonSentence, textView: TextView, loadingView: View, text: String){
        loadingView.show()
        // The loading view shown here is hidden again in TranslationCallback.end.
        ChatApi.sendMessage("", "translation", text, TranslationCallback(m, textView, loadingView))
    }

    /**
     * 控制所有卡片的翻译显示状态
     */
    override fun setTranslationVisible(visible: Boolean) {
        sentenceBindings.forEach { it.sentenceContentTrView.showIf(visible) }
    }

    override fun getSupportHints(): LessonHelp? = m.help

    /**
     * 翻译请求回调
     */
    private class TranslationCallback(
        private val sentence: LessonSentence,
        private val trTextView: TextView,
        private val loadingView: View
    ): ApiCallback<ChatMessageContent>() {
        override fun success(t: ChatMessageContent) {
            // 更新当前句子的翻译内容
            sentence.translation = Translation(text = t.translation)
            trTextView.showText(t.translation)
        }

        override fun end() {
            loadingView.gone()
        }
    }

    /**
     * 语音播放完成的回调监听
     */
    private class PlayCompleteListener(private val job: Job, private val sentence: LayoutKeWenSentence): PlayViewParent.PlayListener{

        override fun onStart() {
        }

        override fun onPlayComplete() {
            // Cancelling the still-pending 8-second job keeps it from running the entrance
            // animation a second time.
            if (job.isActive) {
                job.cancel()
            }
            // 显示继续按钮
            AnimUtil.enterFromBottom(sentence.binding.btnContinueView)
        }
    }
}
