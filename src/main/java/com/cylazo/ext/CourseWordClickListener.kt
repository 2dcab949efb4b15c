/*
 * Turns a tap on a word into an AI question-and-answer screen. onClick builds a Bundle describing
 * the word and the sentence or exercise it came from, then launches QaChatActivity through
 * ViewUtils.launchActivityForResult with 12. Before launching, it clears isResumed on a
 * BaseCourseActivity host and sets sourceType on a CourseActivity host.
 */
package com.cylazo.ext

import android.os.Bundle
import android.view.View
import com.cylazo.course.BaseCourseActivity
import com.cylazo.course.CourseActivity
import com.cylazo.course.view.PinYinData
import com.cylazo.model.DictWord
import com.cylazo.talk.QaChatActivity
import kotlin.jvm.internal.Ref
import ui.ViewUtils

/**
 * 处理单词点击事件，打开AI分词问答
 *
 * @param isSentenceContext 为true时上下文类型为句子，否则为练习
 * @param text 单词文本
 * @param elementRef 单词元素
 * @param contextId 上下文ID
 * @param courseItem 句子数据
 * @param xpath 文本的xpath路径
 * @param exerciseEntity 练习内容
 */
class CourseWordClickListener(
    private val isSentenceContext: Boolean,
    private val text: String,
    private val elementRef: Ref.ObjectRef<DictWord?>,
    private val contextId: String?,
    private val courseItem: PinYinData?,
    private val xpath: String,
    private val exerciseEntity: String?
) : View.OnClickListener {
    override fun onClick(v: View) {
        val contextType = if (isSentenceContext) "sentence" else "exercise"
        // If the element, its word or the id is null, toString yields the text "null", so
        // target_id is never a null extra.
        val targetId = elementRef.element?.word?.id.toString()

        // contextId wins; otherwise the sentence's dataId is used, and with neither the id is an
        // empty string.
        val finalContextId = contextId ?: courseItem?.dataId ?: ""
        val contextText = courseItem?.sentence ?: ""

        (v.context as? BaseCourseActivity)?.isResumed = false
        if (v.context is CourseActivity) {
            (v.context as CourseActivity).sourceType = "ai_participle"
        }

        val bundle = Bundle().apply {
            putString("type", "participle")
            putString("target_id", targetId)
            putString("xpath", xpath)
            putString("context_type", contextType)
            putString("context_id", finalContextId)
            putString("text", text)

            // context_text is sent for every sentence context, and for an exercise only when
            // exerciseEntity is non-empty; e.g. an exercise with a null entity gets neither
            // exercise_entity nor context_text.
            if (!exerciseEntity.isNullOrEmpty()) {
                putString("exercise_entity", exerciseEntity)
                putString("context_text", contextText)
            }

            if (contextType != "exercise") {
                putString("context_text", contextText)
            }

            val assist = mutableListOf<String>(text)
            // assist is sent as a Serializable one-element ArrayList holding the tapped word's
            // text.
            putSerializable("assist", ArrayList(assist))
        }

        ViewUtils.launchActivityForResult(
            v.context,
            QaChatActivity::class.java,
            bundle,
            12
        )
    }
}
