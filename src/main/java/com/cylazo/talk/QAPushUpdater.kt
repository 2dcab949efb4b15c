/*
 * Applies loaded data to the question-posting screen, reading the untyped value according to type.
 * Type 1 fills the suggested questions and type 2 applies content limits from the moment config.
 * Type 0 uses the AI config to either request the AI answer or hide the AI views, and any other
 * type writes a string into the editor. Each branch writes straight into the activity's fields and
 * views.
 */
package com.cylazo.talk

import com.cylazo.ai.SwitchedHttpCallBack
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.model.AiConfig
import com.cylazo.model.MomentConfig
import com.cylazo.util.TemplateTextUtil
import ui.hide as gone
import ui.show

class QAPushUpdater(private val activity: QAPushActivity, private val type: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when(type){
            1->{
                val list = it as ArrayList<String>?
                activity.dismissLoadingDialog()
                val datas = activity.questions
                if(list.isNullOrEmpty()){
                    activity.binding.qaPushQuestionView.gone()
                    return
                }
                activity.binding.qaPushQuestionView.show()
                // Replaces the contents of the activity's existing list in place rather than
                // assigning a new one, then asks the activity to redraw.
                datas.clear()
                datas.addAll(list)
                activity.updateQuestions()
            }
            2->{
                val config = it as MomentConfig
                // The global hashtag pattern is replaced only when the config supplies a non-empty
                // one; otherwise the previous pattern stays in effect.
                if(!config.android_tag_regex.isNullOrEmpty()) {
                    TemplateTextUtil.hashtagRegex = config.android_tag_regex ?: ""
                }
                // Missing limits fall back to 200 characters and 10 lines. updateCount runs after
                // the new limits are set.
                activity.maxCharacters = config.content_max_character ?: 200
                activity.maxLines = config.content_max_line ?: 10
                activity.binding.qaPushView.setMaxLines(activity.maxLines)
                activity.updateCount()
            }
            0->{
                val config = it as AiConfig
                // Only the exact string "1" enables the AI request. The params are signed before
                // being logged, and the callback is built with this activity and config.
                if(config.show_wenda_ai == "1") {
                    val back: HttpCallBack<*> = SwitchedHttpCallBack(28,activity,config)
                    val params = ApiClient.buildAuthParams(true)
                    back.setApi("/v1/ai/wenda")
                    ApiClient.signParams(params)
                    back.setParamsLog(params)
                    ApiClient.subscribeObservable(back,
                        ApiClient.getApiInterface().getAiWenda(params))
                }else{
                    activity.binding.qaPushAiView.gone()
                    activity.binding.aiPushAnimation.gone()
                }
                // The flag is cleared in both branches, as soon as the request is subscribed
                // rather than when it answers.
                activity.loadingAiConfig = false
            }
            else->{
                activity.content = it as String
                activity.binding.qaPushView.setText(activity.content)
                // Places the cursor at the end of the text.
                activity.binding.qaPushView.setSelection(activity.content.length)
            }
        }

    }
}
