/*
 * Handles the reply to a collect request for the word shown in a WordSentenceView, and mode
 * decides how to read it: 0 takes a CollectResult after adding, 1 takes a CollectResult after
 * removing, and any other value takes a CollectStatus lookup. Each branch updates the owner's
 * flags, pendingTag and collect icon. It then sets the lesson's word entity's collect to a new
 * Collect or to null and posts a CollectEvent for that entity.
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
import app.ui3.showToast as toast

class CollectCallback3(private val owner: WordSentenceView, context: Context?, private val mode: Int) : HttpCallBack<Any?>(context) {

    override fun end() {
        owner.isPaused = false
    }

    override fun success(result: Any?) {
        when (mode) {
            0 -> {
                // The collect_id becomes both pendingTag and the id of the new Collect, whose
                // target is the lesson's entity_id as text. With no word entity the icon still
                // changes, but no event is posted.
                val response = result as CollectResult
                owner.isPlaying = true
                val data = owner.lesson
                owner.pendingTag = response.collect_id
                owner.actionView.collectImage?.setImageResource(R.mipmap.lesson_collect_yes)
                val entity = data.word_entity
                if (entity != null) {
                    entity.collect = Collect(response.collect_id, "word", data.entity_id.toString())
                    owner.postEventFromView(CollectEvent(entity))
                }
                response.msg?.let { owner.toast(it) }
            }
            1 -> {
                val response = result as CollectResult
                owner.isPlaying = false
                owner.pendingTag = null
                owner.actionView.collectImage?.setImageResource(R.mipmap.lesson_collect_no)
                response.msg?.let { owner.toast(it) }
                owner.lesson.word_entity?.let {
                    it.collect = null
                    owner.postEventFromView(CollectEvent(it))
                }
            }
            else -> {
                val response = result as CollectStatus
                // A status for a different entity counts as not collected. For example, target_id
                // 42 while entity_id is 7 clears the entity's collect and posts the event, but
                // leaves the owner's flags, tag and icon unchanged.
                if (response.target_id != owner.lesson.entity_id) {
                    owner.lesson.word_entity?.let {
                        it.collect = null
                        owner.postEventFromView(CollectEvent(it))
                    }
                    return
                }
                owner.pendingTag = response.id
                owner.isPlaying = true
                owner.actionView.collectImage?.setImageResource(R.mipmap.lesson_collect_yes)
                val data = owner.lesson
                data.word_entity?.let {
                    it.collect = Collect(response.id, "word", data.entity_id.toString())
                    owner.postEventFromView(CollectEvent(it))
                }
            }
        }
    }
}
