/*
 * Reacts to text edits for many screens through one watcher class, with type choosing which screen
 * the target is cast to and which of its views change. Most branches look at the new text's length
 * and then fade or enable a send or submit control, show or hide a clear button, or show a
 * length-limit hint. Some branches store the text on the target and call back into it, for example
 * to refresh submit state, to search, or to fetch a config. Type 0 and the fallback branch ignore
 * the text argument and read the screen's own input view instead. The type and the target's class
 * must match, or the cast throws on the first edit.
 */
package com.cylazo.ai

import android.view.KeyEvent
import analytics.AiConfigLoader
import anim.SimpleTextWatcher
import com.cylazo.R
import com.cylazo.ailesson.AiLessonActivity
import com.cylazo.character.CharacterSearchActivity
import com.cylazo.course.KnowlSearchActivity
import com.cylazo.course.template.guide.LayoutLessonGuideAi
import com.cylazo.ext.AppUtils
import com.cylazo.me.AccountCheckActivity
import com.cylazo.me.RegisterActivity
import com.cylazo.me.vip.view.GiftView
import com.cylazo.review.KnowledgeSearchActivity
import com.cylazo.setting.FeedBackActivity
import com.cylazo.sparring.ChaoSearchActivity
import com.cylazo.sparring.SparringChatActivity
import com.cylazo.talk.MomentDetailActivity
import com.cylazo.talk.MomentDetailHandler
import com.cylazo.talk.MomentSearchActivity
import com.cylazo.talk.QAPushActivity
import com.cylazo.talk.QAPushAnswerActivity
import com.cylazo.talk.QaChatActivity
import com.cylazo.talk.TalkChatActivity
import com.cylazo.talk.view.TalkMessageView
import ui.ViewUtils

// Shared text watcher; type selects which screen's views are updated
class TextChangeWatcher(val target: KeyEvent.Callback, val type: Int): SimpleTextWatcher() {

    /**
     * Runs on every edit. text may be null, and a null text is treated as empty wherever a length
     * is taken.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        when(type) {
            1 -> {
                target as AiQaActivity
                val trLength = text?.length ?: 0
                if (trLength > 0){
                    target.binding.aiLessonTrTipsOkView.alpha = 1F
                    // The limit here is a fixed 500: at 500 characters the max-length hint
                    // appears, and at 499 it is hidden again.
                    ViewUtils.showIf(target.binding.aiLessonTrTipsMaxLengthView,
                        trLength >= 500)
                }else{
                    target.binding.aiLessonTrTipsOkView.alpha = 0.3F
                    ViewUtils.gone(target.binding.aiLessonTrTipsMaxLengthView)
                }
            }
            2 -> {
                target as AiLessonActivity
                val trLength = text?.length ?: 0
                if (trLength > 0){
                    target.binding.aiLessonTrTipsOkView.alpha = 1F
                    // The hint always reads the limit over itself, for example "300/300" when
                    // maxLength is 300, and it is only shown once the length reaches that limit.
                    target.binding.aiLessonTrTipsMaxLengthView.text = "${target.maxLength}/${target.maxLength}"
                    ViewUtils.showIf(target.binding.aiLessonTrTipsMaxLengthView,
                        trLength >= target.maxLength)
                }else{
                    target.binding.aiLessonTrTipsOkView.alpha = 0.3F
                    ViewUtils.gone(target.binding.aiLessonTrTipsMaxLengthView)
                }
            }
            3 -> {
                target as CharacterSearchActivity
                if (!text.isNullOrEmpty()){
                    ViewUtils.show(target.binding.searchClear)
                }else{
                    ViewUtils.gone(target.binding.searchClear)
                }
            }
            4 -> {
                target as KnowlSearchActivity
                if (!text.isNullOrEmpty()){
                    ViewUtils.show(target.binding.searchClear)
                }else{
                    ViewUtils.gone(target.binding.searchClear)
                }
            }
            5 -> {
                target as LayoutLessonGuideAi
                if (!text.isNullOrEmpty()){
                    target.binding.lessonGuideAiSendView.setImageResource(R.mipmap.guide_ai_send_y)
                    // The tag follows the icon, 1 for the active send image and 0 for the inactive
                    // one, so the send state can be read back from the view.
                    target.binding.lessonGuideAiSendView.tag = 1
                }else{
                    target.binding.lessonGuideAiSendView.setImageResource(R.mipmap.guide_ai_send_n)
                    target.binding.lessonGuideAiSendView.tag = 0
                }
            }
            6 -> {
                target as AccountCheckActivity
                // The trimmed text goes into the phone or the email field, depending on the
                // current mode, before the submit state is recomputed from those fields.
                if (target.isPhoneMode) target.phoneInput = text.toString().trim() else target.emailInput = text.toString().trim()
                target.updateSubmitState()
            }
            7 -> {
                target as RegisterActivity
                // Edits are ignored unless the screen reports its input as active, so neither
                // stored field nor submit state changes otherwise.
                if (target.isInputActive()) {
                    if (target.isPhoneMode) target.phoneInput = text.toString().trim() else target.emailInput = text.toString().trim()
                    target.updateSubmitState()
                }
            }
            8 -> {
                target as KnowledgeSearchActivity
                if (!text.isNullOrEmpty()){
                    ViewUtils.show(target.binding.searchClear)
                }else{
                    ViewUtils.gone(target.binding.searchClear)
                }
            }
            9 -> {
                target as ChaoSearchActivity
                // The keyword is stored on every edit, and each non-empty change starts a new
                // search at once.
                target.keyword = text?.toString() ?: ""
                if (target.keyword.isEmpty()){
                    // invisible rather than gone keeps the clear button's space in the layout.
                    ViewUtils.invisible(target.binding.chaoSearchClearView)
                }else{
                    ViewUtils.show(target.binding.chaoSearchClearView)
                    target.search()
                }
            }
            10 -> {
                target as SparringChatActivity
                val trLength = text?.length ?: 0
                if (trLength > 0){
                    target.binding.sparringTrTipsOkView.alpha = 1F
                    // The hint shows once the length reaches maxLength; for example, with a limit
                    // of 100, a length of 100 shows it and 99 hides it.
                    if (trLength >= target.maxLength){
                        ViewUtils.show(target.binding.sparringTrTipsMaxLengthView)
                    }else{
                        ViewUtils.invisible(target.binding.sparringTrTipsMaxLengthView)
                    }
                }else{
                    target.binding.sparringTrTipsOkView.alpha = 0.3F
                    ViewUtils.invisible(target.binding.sparringTrTipsMaxLengthView)
                }
            }
            11 -> {
                target as MomentDetailActivity
                val trLength = text?.length ?: 0
                if (trLength > 0){
                    target.binding.momentDetailSendView.alpha = 1F
                    ViewUtils.show(target.binding.momentDetailSendView)
                    ViewUtils.gone(target.binding.aiSessionView)
                }else{
                    target.binding.momentDetailSendView.alpha = 0.3F
                    // Clearing the text fades the send view but does not hide it, and it starts a
                    // config fetch that MomentDetailHandler handles with type 3.
                    AiConfigLoader.fetchConfig(MomentDetailHandler(target, 3))
                }
            }
            12 -> {
                target as MomentSearchActivity
                if (text != null && text.isNotEmpty()){
                    ViewUtils.show(target.binding.searchCloseView)
                }else{
                    ViewUtils.invisible(target.binding.searchCloseView)
                }
            }
            13 -> {
                target as QAPushActivity
                try {
                    // Lines are limited first, and content is then read back from the view, so it
                    // holds the text after limiting rather than the raw argument. Any exception is
                    // printed and the edit carries on.
                    AppUtils.limitLines(target.binding.qaPushView, text, target.maxLines)
                    target.content = target.binding.qaPushView.text.toString()
                    target.onContentChanged()
                    if (target.content.isEmpty()) target.binding.qaPushSubmitView.alpha = 0.3F
                    else target.binding.qaPushSubmitView.alpha = 1F
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
            14 -> {
                target as QAPushAnswerActivity
                try {
                    // Content comes from the input view rather than the text argument, and the
                    // submit control fades when that content is empty.
                    target.content = target.binding.qaPushView.text.toString()
                    target.onContentChanged()
                    if (target.content.isEmpty()) target.binding.qaPushSubmitView.alpha = 0.3F
                    else target.binding.qaPushSubmitView.alpha = 1F
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
            15 -> {
                target as QaChatActivity
                val trLength = text?.length ?: 0
                // Only a length strictly above maxLength counts as too long. With maxLength 200, a
                // length of 201 disables send and shows "201/200" with the count in red, while 200
                // still enables send.
                if (trLength > target.maxLength){
                    target.binding.qaChatSendView.setImageResource(R.mipmap.talk_chat_send_n)
                    target.binding.qaChatSendView.tag = 0
                    ViewUtils.setHtml(target.binding.qaChatSendMaxLengthView,
                        "<font color='#F85959'>%s</font>".format(trLength) + "/${target.maxLength}")
                    ViewUtils.show(target.binding.qaChatSendMaxLengthView)
                }else if (trLength > 0){
                    target.binding.qaChatSendView.tag = 1
                    target.binding.qaChatSendView.setImageResource(R.mipmap.talk_chat_send_y)
                    ViewUtils.gone(target.binding.qaChatSendMaxLengthView)
                }else{
                    target.binding.qaChatSendView.tag = 0
                    target.binding.qaChatSendView.setImageResource(R.mipmap.talk_chat_send_n)
                    ViewUtils.gone(target.binding.qaChatSendMaxLengthView)
                }
            }
            16 -> {
                val trLength = text?.length ?: 0
                // The send icon only switches between its active and inactive images here, and no
                // tag is set.
                target as TalkChatActivity
                if (trLength > 0){
                    target.binding.talkChatSendView.setImageResource(R.mipmap.talk_chat_send_y)
                }else{
                    target.binding.talkChatSendView.setImageResource(R.mipmap.talk_chat_send_n)
                }
            }
            17 -> {
                target as TalkMessageView
                val trLength = text?.length ?: 0
                if (trLength > 0){
                    target.binding.talkMessageSendView.alpha = 1F
                }else{
                    target.binding.talkMessageSendView.alpha = 0.3F
                }
            }
            18 -> {
                target as GiftView
                if (!text.isNullOrEmpty()) target.binding.giftNumEditSaveView.alpha = 1F
                else target.binding.giftNumEditSaveView.alpha = 0.3F
            }
            0 -> {
                target as AiImageRecognitionDetailActivity
                // The send icon follows the edit view's current text rather than the callback
                // argument.
                if (ViewUtils.textOf(target.binding.editContentView).isEmpty()) target.binding.sendView.setImageResource(R.mipmap.answer_item_ai_send_n)
                else target.binding.sendView.setImageResource(R.mipmap.answer_item_ai_send)
            }
            else -> {
                // Any type not listed above, including a negative one or one above 18, is treated
                // as FeedBackActivity. Its submit control dims to 0.6 rather than the 0.3 used
                // elsewhere.
                target as FeedBackActivity
                if (!target.isInputEmpty(target.binding.contentView)) target.binding.submit.alpha = 1F
                else target.binding.submit.alpha = 0.6F
            }
        }
    }
}
