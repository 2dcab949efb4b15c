/*
 * Read-only sentence list that draws every row as selected in the level-1 colour, with no scores,
 * tap targets or evaluation. Pinyin and translation visibility come from preferences read once at
 * construction. A bind failure is printed, and the row keeps whatever was set before the
 * exception.
 */
package com.cylazo.ailesson.adapter

import androidx.camera.camera2.adapter.k_2
import com.cylazo.R
import com.cylazo.character.CharacterHelper
import com.cylazo.font.FontRole
import com.cylazo.model.LessonSentence
import com.huawei.hms.adapter.PrefsHelper
import ui.ViewUtils
import app.adapter.SingleBindingAdapter
import app.binding2.AiLessonSentenceBinding2
import androidx.viewbinding.ViewBinding

/**
 * 查看句子
 */
class AiLessonSentenceAdapter(
    val sentences: List<LessonSentence>
) : SingleBindingAdapter<ViewBinding>(AiLessonSentenceBinding2::inflate) {

    /**
     * Reassigning these takes effect only on rows bound afterwards.
     */
    var showPinYin = PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)
    var showTranslation = CharacterHelper.getPreferences(0, "trAiShowOrHide", "key", "CylaZo").getBoolean("trAiShowOrHide", true)
    val textSize by lazy(k_2(24))

    override fun onBindItem(binding: ViewBinding, position: Int) {
        val holder = binding as AiLessonSentenceBinding2
        try {
            val sentence = sentences[position]
            holder.aiLessonSentenceRecyclerView.apply {
                // Font roles are set on every bind rather than once per created view.
                setFontRoles(FontRole.TEXT_AI, FontRole.PINYIN_AI, false)
                setupSentence((textSize as Number).toInt(), sentence, selected = true, keywordLineRes = R.drawable.keyword_line, recyclerFlowType = 4)
                setTextColorRes(R.color.dy_txt_l1)
                setShowPinyin(showPinYin)
                setTrackTag(null, module = "ai", sub = sentence.sid.toString(), recyclerFlowType = 9)
            }
            // When translation is off, the view is hidden and its text is left as it was.
            if (showTranslation) {
                ViewUtils.setText(holder.aiLessonSentenceTrView, sentence.translation?.text)
            } else {
                ViewUtils.hide(holder.aiLessonSentenceTrView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return sentences.size
    }
}
