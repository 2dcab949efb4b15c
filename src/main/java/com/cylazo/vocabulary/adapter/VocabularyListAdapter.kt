/*
 * Binds lesson words in one of two layouts, chosen by constructor. The list-and-callback
 * constructor gives mode 0, a plain row whose click passes the word to click. The callback-only
 * constructor gives mode 1, which starts with an empty list and shows report rows with an audio
 * player and a collect icon. In mode 1 the collect icon sends code 24 and the row sends code 25,
 * both through TalkClickListener. Every cast below depends on the layout picked here for the same
 * mode.
 */
package com.cylazo.vocabulary.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.SingleBindingAdapter
import app.binding2.VocabularyListBinding2
import app.binding2.VocabularyReportItemBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.talk.util.TalkClickListener

// mode 0: plain word list, mode 1: report list with audio and collect button
class VocabularyListAdapter private constructor(
    private val mode: Int,
    internal val list: ArrayList<LessonWordGrammarEntity>,
    val click: Function1<LessonWordGrammarEntity, Unit>
): SingleBindingAdapter<ViewBinding>(
    when (mode) {
        /**
         * The inflater is chosen from mode before the class body runs. Each mode must inflate the
         * binding type its casts in onBindItem expect, or those casts throw.
         */
        0 -> VocabularyListBinding2::inflate
        else -> VocabularyReportItemBinding::inflate
    }
) {
    /** The rows (the search/collect screens' callbacks clear and fill them). */
    val items: ArrayList<LessonWordGrammarEntity>
        get() = list

    constructor(
        list: ArrayList<LessonWordGrammarEntity>, click: Function1<LessonWordGrammarEntity, Unit>
    ):this(0,list,click)

    constructor(
        click: Function1<LessonWordGrammarEntity, Unit>
    ) : this(1, arrayListOf(), click)

    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        when (mode) {
            1 -> {
                (binding as VocabularyReportItemBinding).play.let {
                    // In report mode the speed preference is read once per created holder. Plain
                    // rows keep the superclass behaviour.
                    val speedSelect = PrefsHelper.getBoolean(0, "CylaZo", "speedSelect", false)
                    it.setAiPlayJson(false, speedSelect)
                }
            }
            else -> {
                super.onBindingCreated(binding, parent)
            }
        }
    }

    override fun onBindItem(binding: ViewBinding, item: Int) {
        when (mode) {
            0 -> {
                (binding as VocabularyListBinding2).let {
                    try {
                        val data = list[item]
                        it.pinyinView.text = data.pinyin ?: ""
                        it.textView.text = data.text ?: ""
                        //处理量词拼接翻译
                        it.contentView.text =  if (data.classifyLabel.isNullOrEmpty()) {
                            data.translation?.text ?: ""
                        } else {
                            data.classifyLabel + "  " + (data.translation?.text ?: "")
                        }
                        // Looks up list[item] when clicked, not when bound. If the list changes
                        // without a rebind, the click hands over whatever word is at that index
                        // then.
                        it.root.setOnClickListener { click(list[item]) }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                (binding as VocabularyReportItemBinding).let {
                    try {
                        val data = list[item]
                        it.pinyinView.text = data.pinyin ?: ""
                        it.textView.text = data.text ?: ""
                        //处理量词拼接翻译
                        it.contentView.text =  if (data.classifyLabel.isNullOrEmpty()) {
                            data.translation?.text ?: ""
                        } else {
                            data.classifyLabel + "  " + (data.translation?.text ?: "")
                        }
                        it.play.mPath = data.audio ?: ""
                        // Any non-null collect value counts as collected. The icon shows that
                        // state as of binding and updates only when the row is rebound.
                        if (data.collect!=null){
                            it.collectView.setImageResource(R.mipmap.lesson_collect_yes)
                        }else{
                            it.collectView.setImageResource(R.mipmap.lesson_collect_no)
                        }
                        // Code 24 gets the word and this row's binding, so the handler can reach
                        // the icon. Code 25 below gets this adapter and the word.
                        it.collectView.setOnClickListener(
                            TalkClickListener(
                                24,
                                data,
                                it
                            )
                        )
                        it.root.setOnClickListener(
                            TalkClickListener(
                                25,
                                this,
                                data
                            )
                        )
                    }catch (e:Exception){
                        // An index or binding error is logged, and the row keeps the values set
                        // before it.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Both modes count the same list.
        return when (mode) {
            0 -> list.size
            else -> list.size
        }
    }
}
