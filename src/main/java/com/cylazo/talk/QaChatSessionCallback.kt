/*
 * Handles an HTTP response in one of two ways, chosen by callbackType. success casts the result to
 * the type expected for that mode and writes into the QaChatActivity's fields and views. error
 * shows a network toast only for type 0 and leaves every other type to the base class.
 */
package com.cylazo.talk

import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.model.AiSessionPrompt
import com.cylazo.model.TalkSessionGenerate
import com.cylazo.talk.adapter.PromptAdapter

import app.ui3.showToast as toast
import ui.show as visible

import java.util.ArrayList

// callbackType=0：会话创建成功后保存 sessionId。
// callbackType=1：拿到提示词列表后填充快捷词条。
class QaChatSessionCallback(
    @JvmField val qaChatActivity: QaChatActivity,
    @JvmField val callbackType: Int
) : HttpCallBack<Any>() {

    override fun error(code: Int, msg: String) {
        when (callbackType) {
            0 -> qaChatActivity.toast(R.string.network_error)
            else -> super.error(code, msg)
        }
    }

    override fun success(t: Any) {
        when (callbackType) {
            0 -> {
                val generate = t as TalkSessionGenerate
                // A null session_id is stored as an empty string.
                qaChatActivity.sessionId = generate.session_id ?: ""
                // 服务端下发了目标用户时保存下来
                generate.targetUser?.let { qaChatActivity.chatAdapter.user = it }
                qaChatActivity.onSessionCreated(generate)
            }
            else -> {
                val data2 = t as ArrayList<AiSessionPrompt>
                // An empty list leaves the prompt list's visibility and adapter unchanged.
                if (data2.isNotEmpty()) {
                    qaChatActivity.binding.qaChatPromptRecyclerView.visible()
                    // Each prompt is shown as its text, with null text as an empty string. A tap
                    // puts that prompt, looked up by index in data2, into the input field. It
                    // moves the cursor to the end and sends the field's text at once.
                    val adapter = PromptAdapter(
                        data2.map { it.prompt ?: "" },
                        hasBar = true,
                        event = {
                            qaChatActivity.binding.qaChatEditView.setText(data2[it].prompt ?: "")
                            qaChatActivity.binding.qaChatEditView.setSelection(data2[it].prompt?.length ?: 0)
                            qaChatActivity.sendMessage(qaChatActivity.binding.qaChatEditView.text.toString())
                        }
                    )
                    qaChatActivity.binding.qaChatPromptRecyclerView.adapter = adapter
                }
            }
        }
    }
}
