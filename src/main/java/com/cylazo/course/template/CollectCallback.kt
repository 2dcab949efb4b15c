/*
 * Applies the server reply to a grammar lesson's collect request to its GrammarLessonView. The
 * constructor's mode decides how success reads the reply: mode 0 treats it as a CollectResult and
 * clears the collected state, while any other mode treats it as a CollectStatus and sets or drops
 * it. end() clears owner.collectRequested. Every branch that finds a grammar entity updates it and
 * posts a CollectEvent from the view.
 */
package com.cylazo.course.template

import android.content.Context
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.event.CollectEvent
import com.cylazo.ext.postEventFromView
import com.cylazo.model.Collect
import com.cylazo.model.CollectResult
import com.cylazo.model.CollectStatus
import ui.ViewUtils

// mode 为 0：处理取消收藏的结果；其他：处理收藏状态
class CollectCallback(private val owner: GrammarLessonView, context: Context?, private val mode: Int) : HttpCallBack<Any?>(context) {

    override fun end() {
        // Both branches clear the same flag, so the mode does not change what end() does.
        when (mode) {
            0 -> owner.collectRequested = false
            else -> owner.collectRequested = false
        }
    }

    override fun success(doc: Any?) {
        when (mode) {
            0 -> {
                val cr = doc as CollectResult
                owner.draftText = ""
                owner.actionImage.setImageResource(R.mipmap.lesson_collect_no)
                if (cr.msg != null) {
                    ViewUtils.showToast(owner, cr.msg!!)
                }
                // 取消收藏时，同步更新本地 entity 并发事件
                val entityNo = owner.m.grammar_entity
                entityNo?.let {
                    it.collect = null
                    owner.postEventFromView(CollectEvent(it))
                }
            }
            else -> {
                val cs = doc as CollectStatus
                // 以返回信息中的 target_id 为准
                val targetId = cs.target_id
                val currentEntityId = owner.m.entity_id
                if (targetId != currentEntityId) {
                    // 状态已不匹配，直接更新本地，不设置 draftText
                    val entity = owner.m.grammar_entity
                    entity?.let {
                        it.collect = null
                        owner.postEventFromView(CollectEvent(it))
                    }
                } else {
                    // 正常更新收藏状态
                    owner.draftText = "${cs.id}"
                    owner.actionImage.setImageResource(R.mipmap.lesson_collect_yes)
                    val entity = owner.m.grammar_entity
                    entity?.let {
                        // The local record pairs the reply's id with the type "grammar" and the
                        // entity id as a string.
                        it.collect = Collect(cs.id, "grammar", "${owner.m.entity_id}")
                        owner.postEventFromView(CollectEvent(it))
                    }
                }
            }
        }
    }
}
