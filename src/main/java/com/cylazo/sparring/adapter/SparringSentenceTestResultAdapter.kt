/*
 * Binds each LessonSentence to one result row. The row shows the sentence text with pinyin, and
 * overlays word scoring when scoring data exists. It also shows the translation, plus a
 * reference-audio player and a user-recording player, each only when a path is present. The score
 * is coloured against a stored pass threshold. Rows are read by position from the list given to
 * the constructor, and getItemCount reports that same list's size.
 */
package com.cylazo.sparring.adapter

import android.annotation.SuppressLint
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide
import app.ui3.setTextColorRes
import ui.show
import app.ui3.setTextOrHide as showText
import com.cylazo.R
import com.cylazo.model.LessonSentence
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil
import util.dpToPx
import app.binding2.AdapterSparringSentenceTestResultBinding

class SparringSentenceTestResultAdapter(
    private val sentences: ArrayList<LessonSentence>
) : BaseBindingAdapter<AdapterSparringSentenceTestResultBinding, LessonSentence>(
    AdapterSparringSentenceTestResultBinding::inflate
) {

    /**
     * Read once when the adapter is built, so a threshold stored later won't reach this adapter;
     * 40 is used when nothing is stored.
     */
    private val passScore = LocalDataUtil.getInt2("user_voice_score", 40)
    /**
     * Night mode is also checked only at construction, so every row gets the same background until
     * a new adapter is made.
     */
    private val backgroundColor = if(LocalDataUtil.isNightMode()) "#303132" else "#FFFFFF"

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun bindItem(binding: AdapterSparringSentenceTestResultBinding, position: Int) {
        // Any exception while binding is printed and swallowed, so a failing row stays partly
        // bound instead of crashing the list.
        try {
            val sentenceItem = sentences[position]
            with(binding){
                sparringSentenceFlowLayout.setData(4, sentenceItem.text, sentenceItem.pinyin)
                // The scoring overlay is applied only when recordInfo, chiVoxInfo and list are all
                // non-null; otherwise the plain text from setData stays.
                sentenceItem.recordInfo?.chiVoxInfo?.list?.let {
                    sparringSentenceFlowLayout.setTextResultChiVox(it)
                }
                sparringSentenceTrView.showText(sentenceItem.translation?.text)
                if(sentenceItem.audio.isNullOrEmpty()){
                    sparringSentencePlayView.hide()
                }else{
                    sparringSentencePlayView.show()
                    sparringSentencePlayView.mPath = sentenceItem.audio ?: ""
                    sparringSentencePlayView.setAiPlayJson(false, false)
                }
                // The user's recording player follows the same hide-or-show rule as the reference
                // player, but passes true as the first setAiPlayJson flag.
                if(sentenceItem.recordInfo?.path.isNullOrEmpty()){
                    sparringSentenceUserPlayView.hide()
                }else{
                    sparringSentenceUserPlayView.show()
                    sparringSentenceUserPlayView.mPath = sentenceItem.recordInfo?.path ?: ""
                    sparringSentenceUserPlayView.setAiPlayJson(true, false)
                }
                // A missing record or score counts as 0, so such rows show "0" in the fail colour
                // unless the threshold is 0 or lower.
                val score = sentenceItem.recordInfo?.recordScore?.toInt() ?: 0
                // The comparison is inclusive: with the default threshold of 40, a score of
                // exactly 40 is coloured as success.
                if(score >= passScore){
                    sparringSentenceScoreView.setTextColorRes(R.color.success_color)
                }else{
                    sparringSentenceScoreView.setTextColorRes(R.color.fail_color)
                }
                sparringSentenceScoreView.text = score.toString()
                // The rounded background with a 12dp radius is rebuilt on every bind.
                sparringSentenceItemLayout.background =
                    DrawableUtil.roundDrawable(backgroundColor, root.context.dpToPx(12))
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = sentences.size
}
