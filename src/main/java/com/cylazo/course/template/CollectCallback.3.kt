/*
 * Handles the responses to collect requests made for a WordTemplate, with where selecting the
 * mode. Mode 0 marks the word as collected. Mode 1 clears the collected mark. Any other value
 * applies a fetched collect status. Each mode updates the owner's isActive, lastIndex and action
 * image, stores or clears the word entity's Collect, and posts a CollectEvent. end resets
 * collectRequested whatever the mode.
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
import ui.showToast

internal class CollectStatusCallback(private val owner: WordTemplate, context: Context, private val where: Int) : HttpCallBack<Any?>(context) {
    /**
     * Every branch resets collectRequested to false, so a new request can start once this one
     * ends.
     */
    override fun end() {
        when (where) {
            0 -> owner.collectRequested = false
            1 -> owner.collectRequested = false
            else -> owner.collectRequested = false
        }
    }

    override fun success(t: Any?) {
        when (where) {
            0 -> {
                // Modes 0 and 1 expect a CollectResult, and any other mode expects a
                // CollectStatus; a different response type throws ClassCastException here.
                val cr = t as CollectResult
                owner.isActive = true
                val l = owner.lesson
                owner.lastIndex = cr.collect_id
                owner.actionImage.setImageResource(R.mipmap.lesson_collect_yes)
                // The toast appears only when the server returned a message.
                cr.msg?.apply { owner.showToast(this) }
                l.word_entity?.let {
                    it.collect = Collect(cr.collect_id, "word", l.entity_id.toString())
                    owner.postEventFromView(CollectEvent(it))
                }
            }
            1 -> {
                val cr = t as CollectResult
                owner.isActive = false
                owner.lastIndex = null
                owner.actionImage.setImageResource(R.mipmap.lesson_collect_no)
                cr.msg?.apply { owner.showToast(this) }
                owner.lesson.word_entity?.let {
                    it.collect = null
                    owner.postEventFromView(CollectEvent(it))
                }
            }
            else -> {
                val c = t as CollectStatus
                val id = c.target_id
                val l = owner.lesson
                // A missing target or one for another entity clears the word's Collect and posts
                // the event, but leaves isActive, lastIndex and the icon untouched. For example,
                // target_id 7 against entity_id 9 takes this path.
                if (id == null || id != l.entity_id) {
                    l.word_entity?.let {
                        it.collect = null
                        owner.postEventFromView(CollectEvent(it))
                    }
                    return
                }
                // A matching status restores the same state as mode 0, without a toast.
                owner.lastIndex = c.id
                owner.isActive = true
                owner.actionImage.setImageResource(R.mipmap.lesson_collect_yes)
                l.word_entity?.let {
                    it.collect = Collect(c.id, "word", l.entity_id.toString())
                    owner.postEventFromView(CollectEvent(it))
                }
            }
        }
    }
}
