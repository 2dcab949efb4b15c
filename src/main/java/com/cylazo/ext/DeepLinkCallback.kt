/*
 * Opens a talk screen for a deep-link URI once the user app config is delivered to invoke;
 * selector, fixed at construction, decides which screen. Every branch does nothing unless the
 * config is non-null with show_talk equal to "1", and every launch is skipped when context is
 * null. Selector 0 uses the type parameter to reopen the session list, the word screen or the
 * topic screen; 1 opens a moment detail; 2 opens a session detail or else the session list; any
 * other value opens a chat. Query parameters become Bundle extras, some under other key names.
 */
package com.cylazo.ext

import android.content.Context
import android.net.Uri
import android.os.Bundle
import stack.ActivityStack
import ui.ViewUtils
import com.cylazo.model.UserAppConfig
import com.cylazo.talk.MomentDetailActivity
import com.cylazo.talk.TalkChatActivity
import com.cylazo.talk.TalkSessionActivity
import com.cylazo.talk.TalkSessionDetailActivity
import com.cylazo.talk.TalkTopicActivity
import com.cylazo.talk.TalkWordActivity

/**
 * Implements Function1 so an instance can be passed wherever a (UserAppConfig?) -> Unit callback
 * is expected.
 */
class DeepLinkCallback(
    private val uri: Uri,
    private val context: Context?,
    private val selector: Int
) : Function1<UserAppConfig?, Unit> {
    override fun invoke(config: UserAppConfig?) {
        when (selector) {
            0 -> {
                if (config?.show_talk == "1") {
                    val type = uri.getQueryParameter("type")
                    val id = uri.getQueryParameter("id")
                    if (type != null) {
                        // A missing type, or any value other than list, word or topic, opens
                        // nothing.
                        when (type) {
                            "list" -> {
                                // Each finish call is guarded by its own fresh currentActivity
                                // check, so the second check sees the stack as the first call left
                                // it.
                                if (ActivityStack.currentActivity() != null) {
                                    ActivityStack.finishActivity(TalkWordActivity::class.java)
                                }
                                if (ActivityStack.currentActivity() != null) {
                                    ActivityStack.finishActivity(TalkTopicActivity::class.java)
                                }
                                if (context != null) {
                                    // The restart is handed to runDelayed with 500L rather than
                                    // made here, after both finish calls.
                                    context.runDelayed(500L) {
                                        context.startTalkSessionByType("list")
                                    }
                                }
                            }
                            "word" -> {
                                // word closes only TalkWordActivity before reopening it, unlike
                                // list, which closes both the word and the topic screens.
                                if (ActivityStack.currentActivity() != null) {
                                    ActivityStack.finishActivity(TalkWordActivity::class.java)
                                }
                                if (context != null) {
                                    context.runDelayed(500L) {
                                        ViewUtils.launchActivityForResult(
                                            context,
                                            TalkWordActivity::class.java,
                                            null,
                                            12
                                        )
                                    }
                                }
                            }
                            "topic" -> {
                                if (ActivityStack.currentActivity() != null) {
                                    ActivityStack.finishActivity(TalkTopicActivity::class.java)
                                }
                                if (context != null) {
                                    context.runDelayed(500L) {
                                        ViewUtils.launchActivityForResult(
                                            context,
                                            TalkTopicActivity::class.java,
                                            null,
                                            12
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                if (config?.show_talk == "1") {
                    // 动态详情跳转
                    val id = uri.getQueryParameter("id")
                    val commentId = uri.getQueryParameter("comment_id")
                    // A moment opens only with a non-empty id, and comment_id is added only when
                    // present; e.g. ?id=5 sends only id, while ?id=5&comment_id=9 sends both.
                    if (!id.isNullOrEmpty()) {
                        val bundle = Bundle().apply { putString("id", id) }
                        if (!commentId.isNullOrEmpty()) {
                            bundle.putString("comment_id", commentId)
                        }
                        if (context != null) {
                            ViewUtils.launchActivityForResult(
                                context,
                                MomentDetailActivity::class.java,
                                bundle,
                                12
                            )
                        }
                    }
                }
            }
            2 -> {
                if (config?.show_talk == "1") {
                    val type = uri.getQueryParameter("type")
                    val id = uri.getQueryParameter("id")
                    // Both type and id must be non-empty for the detail screen, which receives id
                    // as session_id; if either is missing or empty, the session list opens
                    // instead, e.g. ?type=x alone opens TalkSessionActivity.
                    if (!type.isNullOrEmpty() && !id.isNullOrEmpty()) {
                        val bundle = Bundle()
                        bundle.putString("session_id", id)
                        bundle.putString("type", type)
                        if (context != null) {
                            ViewUtils.launchActivityForResult(
                                context,
                                TalkSessionDetailActivity::class.java,
                                bundle,
                                12
                            )
                        }
                    } else {
                        if (context != null) {
                            ViewUtils.launchActivity(
                                context,
                                TalkSessionActivity::class.java,
                                false
                            )
                        }
                    }
                }
            }
            else -> {
                if (config?.show_talk == "1") {
                    // 发起聊天
                    val receiveUid = uri.getQueryParameter("receive_uid")
                    val sessionId = uri.getQueryParameter("session_id")
                    val title = uri.getQueryParameter("title")
                    val bundle = Bundle()
                    // title is optional and added whenever it is non-empty, but the bundle is used
                    // only if a receiver or a session is given below.
                    if (!title.isNullOrEmpty()) {
                        bundle.putString("title", title)
                    }
                    // At least one of receive_uid or session_id must be non-empty, and they are
                    // stored as receiveUid and sessionId, so the extra keys differ from the query
                    // names; with neither, nothing opens even when title is set.
                    if (!receiveUid.isNullOrEmpty() || !sessionId.isNullOrEmpty()) {
                        if (!receiveUid.isNullOrEmpty()) {
                            bundle.putString("receiveUid", receiveUid)
                        }
                        if (!sessionId.isNullOrEmpty()) {
                            bundle.putString("sessionId", sessionId)
                        }
                        if (context != null) {
                            ViewUtils.launchActivityForResult(
                                context,
                                TalkChatActivity::class.java,
                                bundle,
                                12
                            )
                        }
                    }
                }
            }
        }
    }
}
