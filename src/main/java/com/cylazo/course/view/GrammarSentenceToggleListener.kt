/*
 * Expands or collapses a grammar sentence's image on each click. The image's tag records the
 * state, and it flips on every click. Two ratios are worked out from the row width, the image
 * width and the explain view's icon size. They are stored in Ref holders that the caller passes
 * in, so they are computed only once and then reused. Both values of type run the same steps.
 */
package com.cylazo.course.view

import android.view.View
import com.cylazo.base.App
import app.binding2.GrammarSentenceBinding
import anim.expandByFraction
import kotlin.jvm.internal.Ref
import kotlin.math.min

/**
 * 点击时切换例句图片的展开与收起
 */
class GrammarSentenceToggleListener(val binding : GrammarSentenceBinding, val startRatio : Ref.FloatRef, val explainView: GrammarExplainView, val endRatio : Ref.FloatRef, val type: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Width is capped at App.wideWidth so wide screens use the same layout width.
                val width = min(binding.root.width, App.wideWidth)
                val imgStartRatio = startRatio
                // A value of 0 means the ratio has not been computed yet. For example, a width of
                // 1000, an image width of 200 and an icon size of 40 give (1000 - 200 - 40) / 200
                // = 3.8. If the result is 0, it is computed again on the next click.
                if (imgStartRatio.element == 0f) {
                    imgStartRatio.element =
                        (width - binding.grammarSentencesImage.width - explainView.iconSize) / binding.grammarSentencesImage.width.toFloat()
                }
                val imgEndRatio = endRatio
                // The same gap is measured against the row width minus the icon. With the numbers
                // above, 760 / 960 gives about 0.79.
                if (imgEndRatio.element == 0f) {
                    imgEndRatio.element =
                        (width - binding.grammarSentencesImage.width - explainView.iconSize) / (width - explainView.iconSize).toFloat()
                }
                // A tag that is null or not 1 counts as collapsed, so the first click sets it to 1
                // and expands the image.
                if (binding.grammarSentencesImage.tag == 1) {
                    binding.grammarSentencesImage.tag = 0
                } else {
                    binding.grammarSentencesImage.tag = 1
                }
                // Expanding passes the positive start ratio, and collapsing passes the negated end
                // ratio.
                expandByFraction(
                    binding.grammarSentencesImage,
                    if (binding.grammarSentencesImage.tag == 1) imgStartRatio.element else -imgEndRatio.element
                )
            }
            else -> {
                val width = min(binding.root.width, App.wideWidth)
                val imgStartRatio = startRatio
                if (imgStartRatio.element == 0f) {
                    imgStartRatio.element =
                        (width - binding.grammarSentencesImage.width - explainView.iconSize) / binding.grammarSentencesImage.width.toFloat()
                }
                val imgEndRatio = endRatio
                if (imgEndRatio.element == 0f) {
                    imgEndRatio.element =
                        (width - binding.grammarSentencesImage.width - explainView.iconSize) / (width - explainView.iconSize).toFloat()
                }
                if (binding.grammarSentencesImage.tag == 1) {
                    binding.grammarSentencesImage.tag = 0
                } else {
                    binding.grammarSentencesImage.tag = 1
                }
                expandByFraction(
                    binding.grammarSentencesImage,
                    if (binding.grammarSentencesImage.tag == 1) imgStartRatio.element else -imgEndRatio.element
                )
            }
        }

    }

}
