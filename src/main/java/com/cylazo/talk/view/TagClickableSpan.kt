/*
 * A clickable span whose mode is fixed by the constructor that ran: 0 for a TagTextView and 1 for
 * a ClickTextView. On click, mode 0 opens MomentTagDetailActivity with key as "tagName", but only
 * when the view has a key listener. Mode 1 passes key to the ClickTextView's listener. Only mode 0
 * removes the underline.
 */
package com.cylazo.talk.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.cylazo.course.template.CourseTemplate
import com.cylazo.talk.MomentTagDetailActivity
import com.cylazo.view.ClickTextView
import ui.ViewUtils

class TagClickableSpan: ClickableSpan {
    @JvmField
    val mode: Int
    @JvmField
    val view: TextView
    @JvmField
    val key: String
    constructor(view: TagTextView, key: String) {
        mode = 0
        this.view = view
        this.key = key
    }
    constructor(view: ClickTextView, tagValue: String) {
        mode = 1
        this.view = view
        this.key = tagValue
    }
    override fun onClick(widget: View) {
        if (mode == 0) {
            val c = (this.view as TagTextView).keyClickListener
            if (c != null) {
                // Assumes the listener is a CourseTemplate whose target is a MomentView; both
                // casts throw ClassCastException otherwise.
                val p = c as CourseTemplate
                val context = (p.target as MomentView).context
                ViewUtils.launchActivity(context, "tagName", key, MomentTagDetailActivity::class.java)
            }
        } else {
            val c = (this.view as ClickTextView).clickListener
            if (c != null) {
                c.onTagClick(key)
            }
        }
    }
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        if (mode == 0) {
            ds.isUnderlineText = false
        }
    }
}
