/*
 * Handles the reply to a collect request made for a GrammarCardView, updating the owner's collect
 * icon, its lastValue and the collect field of its graphic entity, then posting a CollectEvent.
 * The constructor's type picks how the reply is read: 0 treats it as a CollectResult and resets
 * everything to not collected, and any other value treats it as a CollectStatus. end() clears
 * owner.loaded.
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
import ui.showMessage

class CollectCallBack(private val  owner: GrammarCardView, context: Context?, private val type: Int) : HttpCallBack<Any?>(context) {
    override fun end() {
        owner.loaded = false
    }

    override fun success(value: Any?) {
        when (type) {
            0 -> {
                // The cast throws if the reply is not a CollectResult, and after it value is
                // smart-cast for the lines below.
                value as CollectResult
                owner.apply {
                    // An empty lastValue marks the card as not collected.
                    lastValue = ""
                    actionImage.setImageResource(R.mipmap.lesson_collect_no)
                    value.msg?.let { context.showMessage(it) }
                    m.graphic_entity?.let {
                        it.collect = null
                        postEventFromView(CollectEvent(it))
                    }
                }
            }
            else -> {
                value as CollectStatus
                owner.apply {
                    // The status counts as collected only when its target_id is this card's
                    // entity_id; any other target is handled as not collected.
                    if (value.target_id == m.entity_id) {
                        // The collect record id is kept as a string, so a non-empty lastValue
                        // means collected.
                        lastValue = value.id.toString()
                        actionImage.setImageResource(R.mipmap.lesson_collect_yes)
                        m.graphic_entity?.let {
                            it.collect = Collect(value.id, "graphic", m.entity_id.toString())
                            postEventFromView(CollectEvent(it))
                        }
                    } else {
                        m.graphic_entity?.let {
                            it.collect = null
                            postEventFromView(CollectEvent(it))
                        }
                    }
                }
            }
        }
    }
}
