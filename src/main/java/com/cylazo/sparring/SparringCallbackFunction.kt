/*
 * Turns several UI callbacks into one function object, where the kind fixed at construction picks
 * the branch that runs on each invoke and how owner, extra and the argument are cast. Kind 0 adds
 * streamed content to the message whose id comes from extra. Kinds 1 and 2 save the screen as a
 * PNG and open QaChatActivity for the tapped message. Any other kind launches the class passed in,
 * with extra as its bundle. Kinds 1 and 2 share a mutable id holder with whoever built them, so
 * each call reads it and then overwrites it.
 */
package com.cylazo.sparring

import android.os.Bundle
import androidx.core.os.bundleOf
import com.alibaba.fastjson.parser.Builders
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.AppUtils
import com.cylazo.ext.getDownloadDir
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel
import com.cylazo.talk.QaChatActivity
import kotlin.jvm.internal.Ref
import ui.ViewUtils

class SparringCallbackFunction(
    private val kind: Int,
    private val owner: CylaZoBaseActivity,
    private val extra: Any?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(kind){
            // Here owner must be a SparringChatActivity, extra the target message and the argument
            // a ChatMessageContent; a null message id is used as an empty string key.
            0 -> (owner as SparringChatActivity).let {
                val item = extra as ChatMessageModel
                val content = p1 as ChatMessageContent
                it.chatAdapter?.addContentMessage(item.id ?: "", content)
            }
            1 -> (owner as SparringChatActivity).let {
                val item = p1 as ChatMessageModel
                val lastSelfId = extra as Ref.ObjectRef<String>
                // The file name is built from the download dir, "ai_", the current time in
                // milliseconds and ".png", so each tap writes a separate snapshot.
                val path = Builders.join(it.getDownloadDir(), "ai_", System.currentTimeMillis(), ".png")
                // The snapshot is written before the launch because its path travels in the bundle
                // under "image".
                AppUtils.saveViewAsPng(it.binding.root, path)
                // isAutoQuestion is true only when this message differs from the one handled last,
                // so a second tap on the same message sends false; the result returns under
                // request code 12.
                ViewUtils.launchForResult(it,
                    QaChatActivity::class.java,
                    bundleOf(
                        "target_id" to (item.id ?: ""),
                        "image" to path,
                        "type" to "advice_ask",
                        "isAutoQuestion" to (lastSelfId.element != item.id)
                    ),
                    12
                )
                // Updated after the launch so the comparison above still saw the previous id; a
                // null id is stored as "", yet "" != null, so null-id messages always send
                // isAutoQuestion true.
                lastSelfId.element = item.id ?: ""
            }
            // Same snapshot-and-ask flow as kind 1, but the owner is the result screen.
            2 -> (owner as SparringChatResultActivity).let {
                val item = p1 as ChatMessageModel
                val lastSelfId = extra as Ref.ObjectRef<String>
                val path = Builders.join(it.getDownloadDir(), "ai_", System.currentTimeMillis(), ".png")
                AppUtils.saveViewAsPng(it.binding.root, path)
                ViewUtils.launchForResult(
                    it,
                    QaChatActivity::class.java,
                    bundleOf(
                        "target_id" to (item.id ?: ""),
                        "image" to path,
                        "type" to "advice_ask",
                        "isAutoQuestion" to (lastSelfId.element != item.id)
                    ),
                    12
                )
                lastSelfId.element = item.id ?: ""
            }
            else -> (owner as SparringDetailActivity).let {
                // The argument is the screen class and extra its ready-made bundle; it uses the
                // same request code 12 as the other launches.
                val clazz = p1 as Class<*>
                val bundle = extra as Bundle
                ViewUtils.launchForResult(
                    it,
                    clazz,
                    bundle,
                    12
                )
            }
        }
    }
}
