/*
 * Routes six single-argument callbacks of AiImageRecognitionDetailActivity through one class,
 * choosing the branch by kind and casting the untyped value to what that branch expects. Each
 * branch writes straight into the activity's binding or fields, so a value of the wrong type for
 * its kind throws ClassCastException.
 */
package com.cylazo.ai

import android.text.InputFilter
import com.cylazo.model.AiConfig
import com.cylazo.model.LessonWordGrammarEntity

// ── Callback 委托（用 kind 区分 6 个 lambda） ──
class AiImageDetailCallback(val activity: AiImageRecognitionDetailActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                if (value as Boolean) {
                    activity.binding.chatRecyclerView.post(AiImageDetailRunnable(activity, 0))
                }
            }
            1 -> {
                activity.disposable = value as io.reactivex.disposables.Disposable
            }
            2 -> {
                val fraction: Float = value as Float
                val photoViewHeight = activity.binding.photoView.height
                // This is half of the amount by which the photo view is taller than the thumbnail;
                // for example, a height of 1000 and a thumbnail of 200 give 400.
                val maxImageTransform = (photoViewHeight - activity.thumbnailSize) / 2f

                // 图片滚动位置随拖动百分比联动
                activity.binding.scrollViewImage.scrollTo(0, ((1f - fraction) * maxImageTransform).toInt().coerceAtLeast(0))
            }
            3 -> {
                val data: String = value as String
                val newText = activity.binding.editContentView.text.toString() + data
                activity.binding.editContentView.setText(newText)
                // Keeps the cursor at the end of the appended text.
                activity.binding.editContentView.setSelection(newText.length)
            }
            4 -> {
                val lessonWordGrammarEntity: LessonWordGrammarEntity = value as LessonWordGrammarEntity
                activity.updateWord(lessonWordGrammarEntity, true)
            }
            else -> {
                val mConfig: AiConfig = value as AiConfig
                // Replaces every existing input filter with a single length limit taken from the
                // config.
                activity.binding.editContentView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mConfig.user_other_max_words))
            }
        }
    }
}
