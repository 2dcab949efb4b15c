package com.cylazo.view

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import com.cylazo.talk.view.TagClickableSpan
import org.xml.sax.XMLReader

/**
 * Text view whose HTML may wrap words in custom tags (e.g. <p1>..</p1>); each tagged word becomes
 * a link that reports its tag to clickListener.
 */
class ClickTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SCTextView(context, attrs) {

    interface TagClickListener {
        fun onTagClick(tagValue: String)
    }

    @set:JvmName("setClickListenerValue")
    var clickListener: TagClickListener? = null

    fun setClickListener(listener: TagClickListener?) {
        clickListener = listener
    }

    fun setTagText(html: String, vararg tags: String) {
        val starts = HashMap<String, Int>()
        val marks = ArrayList<Triple<String, Int, Int>>()
        val handler = Html.TagHandler { opening: Boolean, tag: String, output: Editable, _: XMLReader ->
            if (tag in tags) {
                if (opening) starts[tag] = output.length
                else marks.add(Triple(tag, starts[tag] ?: output.length, output.length))
            }
        }
        val text = SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, handler))
        for ((tag, start, end) in marks) {
            text.setSpan(TagClickableSpan(this, tag), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        movementMethod = LinkMovementMethod.getInstance()
        setText(text)
    }

    /** Drops the listener so a closed dialog holds no reference to its owner. */
    fun release() {
        clickListener = null
    }
}
