/*
 * Handles the server reply to a collect or uncollect request for a lesson word. The reply is cast
 * to CollectResult, the word's collect field is set or cleared according to type, the image view
 * is switched to the matching drawable, and any server message is shown as a toast.
 */
package com.cylazo.ext

import android.content.Context
import android.widget.ImageView
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.model.Collect
import com.cylazo.model.CollectResult
import com.cylazo.model.LessonWordGrammarEntity
import ui.ViewUtils

/**
 * A type of 0 means the request added the word; any other value is handled as a removal.
 */
class CollectWordCallBack(val type: Int, val context: Context, val collectView: ImageView, val word: LessonWordGrammarEntity): HttpCallBack<Any?>() {

    override fun success(o: Any?) {
        val result = o as CollectResult
        when(type) {
            0 -> {
                // 收藏
                val collectId = result.collect_id
                // The new Collect holds the server's collect id, the kind "word" and the word id
                // as a string, so id 42 becomes "42".
                word.collect = Collect(collectId, "word", word.id.toString())
                if (word.collect == null) {
                    collectView.setImageResource(R.mipmap.dict_collect_no)
                } else {
                    collectView.setImageResource(R.mipmap.dict_collect_yes)
                }
                if (result.msg != null) {
                    ViewUtils.showToast(context, result.msg!!)
                }
            }
            else -> {
                // On removal the local collect is cleared, so the not-collected drawable is shown.
                word.collect = null
                if (word.collect == null) {
                    collectView.setImageResource(R.mipmap.dict_collect_no)
                } else {
                    collectView.setImageResource(R.mipmap.dict_collect_yes)
                }
                if (result.msg != null) {
                    ViewUtils.showToast(context, result.msg!!)
                }
            }
        }
    }
}
