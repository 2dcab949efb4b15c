/*
 * Reacts to edits in the moment text box: it applies the input limit, copies the text into the
 * activity, sets the submit button's opacity and colors hashtags. While textChangeEnabled is
 * false, only the input limit runs, so text set in that state skips the rest. The last hashtag
 * found drives a hot-tag search through TalkMomentHelper, whose results go to TalkActionHandler
 * code 2 together with every tag found.
 */
package com.cylazo.talk

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import anim.SimpleTextWatcher
import com.cylazo.ext.AppUtils
import com.cylazo.talk.util.TalkMomentHelper
import com.cylazo.util.TemplateTextUtil
import kotlin.jvm.internal.Ref
import ui.ViewUtils
import java.util.regex.Pattern

class MomentEditTextWatcher(
    val activity: MomentEditActivity,
    val textChangeEnabled: Ref.BooleanRef,
    val highlightColor: Int
) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Any exception during an edit is printed and swallowed, so typing continues.
        try {
            val a = activity
            AppUtils.applyInputLimit(a.getBinding().momentEditView, s, a.inputLimit)
            if (textChangeEnabled.element) {
                a.content = a.binding.momentEditView.text.toString()
                a.updateInputState()
                // Alpha 0.3 marks the button as disabled, and the click listener ignores submit
                // unless the alpha is exactly 1.
                if (a.content.isEmpty() || !a.imageAdapter.isAllUploaded()) {
                    a.binding.momentEditSubmitView.alpha = 0.3f
                } else {
                    a.binding.momentEditSubmitView.alpha = 1.0f
                }
                val builder = SpannableStringBuilder(a.content)
                val pattern = Pattern.compile(TemplateTextUtil.hashtagRegex)
                val matcher = pattern.matcher(a.content)
                var isRegex = false
                var matcherValue = ""
                val talkTags = mutableListOf<String>()
                while (matcher.find()) {
                    matcherValue = matcher.group()
                    talkTags.add(matcherValue)
                    // Tags longer than 50 characters are still collected but are neither colored
                    // nor counted in isRegex.
                    if (matcherValue.length <= 50) {
                        builder.setSpan(ForegroundColorSpan(highlightColor), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        isRegex = true
                    }
                }
                // matcherValue ends as the last match, so for "#a text #b" the search term is "b"
                // after every '#' is stripped.
                if (isRegex && matcherValue.isNotEmpty() && a.content.contains(matcherValue)) {
                    if (a.tagSearchEnabled) {
                        TalkMomentHelper.getHotTags(null, matcherValue.replace("#", ""), TalkActionHandler(
                            2, a, talkTags))
                    }
                }
                // With no hashtag, or with search turned off, the related-tags list is hidden and
                // the default tags list is shown.
                if (matcherValue.isEmpty() || !a.content.contains(matcherValue) || !a.tagSearchEnabled) {
                    ViewUtils.gone(a.binding.momentEditRelationTagsRecyclerView)
                    ViewUtils.visible(a.binding.momentEditTagsRecyclerView)
                }
                // Search is switched back on after every change, so turning tagSearchEnabled off
                // suppresses it for the next edit only.
                a.tagSearchEnabled = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
