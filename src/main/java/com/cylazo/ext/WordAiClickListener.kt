package com.cylazo.ext

import android.os.Bundle
import android.view.View
import com.cylazo.course.view.PinYinData
import com.cylazo.model.DictWord
import com.cylazo.talk.QaChatActivity
import kotlin.jvm.internal.Ref
import ui.ViewUtils

/**
 * The word popup's AI button: the popup closes and the Q&A chat opens on the word (its dictionary
 * entry's id once loaded, else the word).
 */
class WordAiClickListener(
    private val fromClick: Boolean,
    private val word: String,
    private val wordRef: Ref.ObjectRef<DictWord?>,
    private val id: String?,
    private val data: PinYinData?,
    private val xpath: String?,
    private val dict: String?
) : View.OnClickListener {
    override fun onClick(v: View) {
        DictWordHelper.currentPopup?.popupWindow?.dismiss()
        val entity = wordRef.element?.word
        val bundle = Bundle()
        bundle.putString("target_id", entity?.id?.toString() ?: word)
        ViewUtils.launch(v.context, QaChatActivity::class.java, bundle, 12)
    }
}
