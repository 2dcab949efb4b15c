/*
 * Builds each ViewPager page as a list of grammar sentences. For the page's group of
 * LessonSentence entries, one sentence view is inflated per entry and filled with its translation
 * and audio. Each sentence view also gets one or more PinyinLayoutSentence rows, whose text and
 * pinyin are filled later by tasks posted to the row container. The root returned by
 * instantiateItem is the same object that destroyItem removes and isViewFromObject compares, so
 * these three methods must stay in step. Translation and audio-speed settings are read from shared
 * preferences each time a page is built.
 */
package com.cylazo.course.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.binding2.GrammarSentenceBinding2 as GrammarSentenceBinding
import app.binding2.GrammarSentenceBinding3 as LayoutGrammarSentenceBinding
import com.cylazo.base.AppContextHolder
import com.cylazo.course.view.PinyinLayoutSentence
import com.cylazo.ext.withRtlMark
import com.cylazo.font.FontRole
import com.cylazo.model.LessonSentence
import com.cylazo.model.LessonWords
import kotlin.jvm.internal.Ref
import ui.hide as gone
import ui.show as visible

class GrammarSentencePagerAdapter(
    val context: Context,
    val list: List<List<LessonSentence>>,
    val sentenceLists: List<@JvmSuppressWildcards Any>?,
    val lessonWords: LessonWords?
) : PagerAdapter() {

    /**
     * Inflates the page, attaches it to the container at once and returns the root itself as the
     * page key; list[position] must exist, so position must be below getCount.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = GrammarSentenceBinding.inflate(LayoutInflater.from(container.context), container, false)
        container.addView(binding.root)
        val sentenceList = list[position]
        for (sentence in sentenceList) {
            val sentenceBinding = LayoutGrammarSentenceBinding.inflate(
                LayoutInflater.from(binding.grammarSentenceList.context),
                binding.grammarSentenceList, false
            )
            binding.grammarSentenceList.addView(sentenceBinding.root)
            // 句子内容
            val textList = "${sentence.text}".split(Regex("\n|\r\n"))
            val pinyinList = "${sentence.pinyin}".split(Regex("\n|\r\n"))
            sentenceBinding.apply {
                // 句子翻译
                sentenceTranslation.text = sentence.translation?.text?.withRtlMark()

                // Null or empty audio hides the play button; otherwise the path is set and the
                // drawables follow the speedSelect preference, which is false when unset.
                if (TextUtils.isEmpty(sentence.audio)) {
                    sentencePlayView.gone()
                } else {
                    sentencePlayView.mPath = "${sentence.audio}"
                    sentencePlayView.visible()
                    sentencePlayView.updateDrawables(AppContextHolder.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getBoolean("speedSelect", false))
                }

                // The translation shows only when the trShowOrHint preference is true (its
                // default) and the translation text is not empty; every other case hides it.
                if (AppContextHolder.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getBoolean("trShowOrHint", true)) {
                    if (!TextUtils.isEmpty(sentence.translation?.text)) {
                        sentenceTranslation.visible()
                    } else {
                        sentenceTranslation.gone()
                    }
                }else{
                    sentenceTranslation.gone()
                }
                // Matching line counts pair line i of the text with line i of the pinyin: text
                // "A\nB" with pinyin "a\nb" gives two rows, posted with index 0 and 1. Any
                // mismatch, such as two text lines and one pinyin line, falls through to a single
                // row for the whole sentence.
                if (textList.size == pinyinList.size){
                    // shared by all lines of this sentence
                    val indexRef = Ref.IntRef()
                    // index counts lines and is copied into each task when it is posted, unlike
                    // indexRef, which is one object handed to every task of the sentence.
                    var index = 0
                    textList.forEach { t ->
                        val layout = PinyinLayoutSentence(
                            context
                        )
                        layout.setTextFontRole(FontRole.TEXT_SUBJECT)
                        layout.setPinyinFontRole(FontRole.PINYIN_SUBJECT)
                        sentenceContent.addView(layout)
                        // Filling is posted rather than done inline, so it runs on the UI thread
                        // after this call returns and after the row has been added to
                        // sentenceContent.
                        sentenceContent.post(
                            PinyinSentenceTask(
                                layout = layout,
                                text = t,
                                parts = pinyinList,
                                index = index,
                                data = this@GrammarSentencePagerAdapter,
                                binding = sentenceBinding,
                                sentence = sentence,
                                offset = indexRef
                            )
                        )
                        index++
                    }
                }else{
                    val layoutTemp = PinyinLayoutSentence(
                        context
                    )
                    layoutTemp.setTextFontRole(FontRole.TEXT_SUBJECT)
                    layoutTemp.setPinyinFontRole(FontRole.PINYIN_SUBJECT)
                    sentenceContent.addView(layoutTemp)
                    sentenceContent.post(
                        androidx.camera.camera2.impl.WholeSentenceTask(
                            16,
                            layoutTemp,
                            sentence,
                            this@GrammarSentencePagerAdapter,
                            sentenceBinding
                        )
                    )
                }
            }
        }
        return binding.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * POSITION_NONE makes the ViewPager drop and rebuild every page on notifyDataSetChanged
     * instead of keeping existing pages.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

}
