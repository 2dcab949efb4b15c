/*
 * Routes the results of several HTTP requests made by the image recognition detail screen back
 * into that screen, and the constructor's mode decides how each response is cast and applied. Mode
 * 0 stores config values, mode 1 stores the chat session and loads its messages, mode 2 fills the
 * image, word list and suggested sentences, mode 3 appends chat history, and every other mode
 * handles a submit result. The callback writes straight into the activity's fields, adapters and
 * binding. Error and end handling also change with the mode.
 */
package com.cylazo.ai

import android.view.View
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.ext.nextAction
import com.cylazo.main.util.UserInfoData as UserSync
import com.cylazo.model.AiRecognitionConfig
import com.cylazo.model.AiRecognitionDetail
import com.cylazo.model.AiRecognitionSubmit
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.TalkSessionGenerate
import com.cylazo.talk.adapter.ChatAssistAdapter
import ui.ViewUtils

// mode selects which request's response this callback handles
class AiImageRecognitionCallBack(val activity: AiImageRecognitionDetailActivity, val mode: Int) : HttpCallBack<Any?>() {

    /**
     * Mode 1 shows a fixed network-error toast, mode 4 ignores the error, and every other mode
     * falls back to the base handling.
     */
    override fun error(code: Int, msg: String) {
        when(mode){
            1 -> ViewUtils.showToast(activity, R.string.network_error)
            4 -> return
            else -> super.error(code, msg)
        }
    }

    override fun end() {
        when(mode){
            // Mode 2 replaces the base end handling with dismissing the loading dialog, while
            // other modes keep the parent behaviour.
            2 -> activity.dismissLoadingDialog()
            else -> super.end()
        }
    }

    override fun success(o: Any?) {
        when(mode){
            0 -> {
                val response = o as AiRecognitionConfig
                // A missing interval falls back to 2, and mode 2 later multiplies it by 1000, so 2
                // becomes a 2000 ms delay.
                activity.defaultTab = response.interval_time ?: 2
                // When the response has no format, the chat manager builds the prompt content
                // instead.
                activity.sentenceTemplate = response.audio_code_format ?: activity.chatManager.buildPromptContent()
            }
            1 -> {
                val response = o as TalkSessionGenerate
                // A missing session id is stored as an empty string, not null.
                activity.sessionId = response.session_id ?: ""
                response.targetUser?.let {
                    activity.chatAdapter.user = it
                }
                // Messages are loaded only after the session id and target user have been stored.
                activity.loadChatMessages()
            }
            2 -> {
                activity.run {
                    val response = o as AiRecognitionDetail
                    val binding = getBinding()
                    with(binding){
                        ViewUtils.show(parentContentLayout)
                    }
                    // A non-empty local path takes priority over the server image.
                    localPath.takeIf { it.isNotEmpty() }?.let {
                        loadPhoto(it)
                    } ?: run {
                        loadPhoto(response.image)
                    }
                    // A null or empty word list goes to the run branch below.
                    response.words?.takeIf { it.isNotEmpty() }?.let {
                        val binding = getBinding()
                        with(binding){
                            ViewUtils.hide(wordListEmptyView)
                            ViewUtils.show(wordRecyclerView)
                            it.firstOrNull()?.let {
                                // Of all the words, only the first one is passed to updateWord,
                                // with true.
                                activity.updateWord(it, true)
                            }
                            with(wordAdapter){
                                // This replaces the adapter's contents rather than appending to
                                // them.
                                items.clear()
                                items.addAll(it)
                                notifyDataSetChanged()
                            }
                            // The suggested sentences are built only while the assist list is not
                            // visible, so an already visible list is left unchanged.
                            if(binding.chatAssistRecyclerView.visibility != View.VISIBLE){
                                val sentence = ArrayList<String>()
                                it.forEach {
                                    val text = it.text
                                    if(!text.isNullOrEmpty()){
                                        // This drops duplicates and keeps first-seen order, so
                                        // words with texts "a", "b", "a" give ["a", "b"].
                                        if(!sentence.contains(it.text)){
                                            sentence.add(it.text ?: "")
                                        }
                                    }
                                }
                                // If no word has text, the assist list stays hidden.
                                if(sentence.isNotEmpty()){
                                    ViewUtils.show(binding.chatAssistRecyclerView)
                                    // Taps on a suggestion go to a separate callback built with
                                    // mode 3.
                                    binding.chatAssistRecyclerView.adapter = ChatAssistAdapter(ArrayList<Any>(sentence), false, AiImageDetailCallback(activity, 3))
                                }
                            }
                        }
                    } ?: run {
                        val binding = getBinding()
                        with(binding){
                            ViewUtils.show(wordListEmptyView)
                            ViewUtils.hide(wordRecyclerView)
                        }
                        // With no words, this schedules AiImageDetailSupplier in mode 0 after
                        // defaultTab * 1000 ms, for example 2 gives 2000 ms.
                        activity.nextAction(defaultTab * 1000L) { AiImageDetailSupplier(activity, 0).invoke() }
                    }
                    sessionId = response.session?.session_id ?: ""
                    // When the response gives no type, the type defaults to "image_recognition".
                    imageType = response.session_type ?: "image_recognition"
                    UserSync.withUser(AiCreateStateHandler(4, response.strategy, activity))
                }
            }
            3 -> {
                activity.run {
                    val list = o as ArrayList<ChatMessageModel>
                    val adapter = chatAdapter
                    val before = adapter.messages.size
                    adapter.addNewMessages(list)
                    // The first load scrolls smoothly to the full message count; later loads
                    // jump by the number of newly added messages.
                    if(isFirstLoad){
                        isFirstLoad = false
                        getBinding().chatRecyclerView.smoothScrollToPosition(adapter.messages.size)
                    }else{
                        // For example, 20 messages before and 30 after scrolls to position 10.
                        getBinding().chatRecyclerView.scrollToPosition(adapter.messages.size - before)
                    }
                    // This stops the refresh spinner after both kinds of load.
                    getBinding().chatRefreshLayout.isRefreshing = false
                }
            }
            else -> {
                val response = o as AiRecognitionSubmit
                // Statuses 0 and 1 both show a toast and close the screen, and they differ only in
                // the fallback text. Any other status reloads the detail.
                when(response.error_status){
                    0 -> {
                        ViewUtils.showToastMessage(activity, response.error_message ?: activity.getString(R.string.empty_ai_data))
                        activity.finish()
                    }
                    1 -> {
                        ViewUtils.showToastMessage(activity, response.error_message ?: activity.getString(R.string.sparring_tips_error))
                        activity.finish()
                    }
                    else -> {
                        activity.let {
                            it.loadDetail()
                        }
                    }
                }
            }
        }
    }

}
