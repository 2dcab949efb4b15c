/*
 * Applies the result of a network request to KnowledgeActivity, with callbackType choosing how the
 * untyped result is cast and used: 0 stores the review size limits, 1 replaces the filter list, 2
 * writes tab titles with counts, and any other value installs a grammar-type adapter. Each branch
 * casts t without a check, so a request made with a given callbackType must deliver that branch's
 * type. end() closes the loading dialog for types 1 and 3 and hands every other type to the base
 * handling.
 */
package com.cylazo.review

import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.course.adapter.LessonMultiAdapter
import com.cylazo.course.template.CourseTemplate
import com.cylazo.model.KnowlCount
import com.cylazo.model.GrammarType
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.ReviewConfig

class KnowledgeCallback(
    private val activity: KnowledgeActivity,
    private val callbackType: Int
) : HttpCallBack<Any>() {
    /**
     * Types 1 and 3 dismiss the activity's loading dialog instead of calling the base end().
     */
    override fun end() {
        when(callbackType) {
            1, 3 -> activity.dismissLoadingDialog()
            else -> super.end()
        }
    }

    override fun success(t: Any) {
        when(callbackType) {
            // knowledge counts
            2 -> {
                val gson = t as KnowlCount
                // A missing count becomes 0, which drops the suffix: word_count 12 gives the
                // course_word text followed by "(12)", while 0 or null gives the plain text.
                val wordCount = gson.word_count ?: 0
                val grammarCount = gson.grammar_count ?: 0
                activity.apply {
                    if (wordCount > 0) {
                        binding().tab1TitleView.text = "${getString(R.string.course_word)}($wordCount)"
                    } else {
                        binding().tab1TitleView.text = getString(R.string.course_word)
                    }
                    // For knowlType "ecnu_1000" the second tab shows the sentence count, and
                    // grammar_count is not used.
                    if (knowlType == "ecnu_1000"){
                        val sentenceCount = gson.sentence_count ?: 0
                        if (sentenceCount > 0){
                            binding().tab2TitleView.text = "${getString(R.string.sentence)}($sentenceCount)"
                        }else {
                            binding().tab2TitleView.text = getString(R.string.sentence)
                        }
                    }else {
                        if (grammarCount > 0) {
                            binding().tab2TitleView.text = "${getString(R.string.course_grammar)}($grammarCount)"
                        } else {
                            binding().tab2TitleView.text = getString(R.string.course_grammar)
                        }
                    }

                }
            }
            // filter list
            1 -> {
                val data = t as ArrayList<LessonWordGrammarEntity>
                activity.apply {
                    // The list is emptied and refilled in place rather than reassigned, so any
                    // code holding the same reference sees the new items.
                    list.clear()
                    list.addAll(data)
                    refreshFilterOptions()
                }
            }
            // review limits
            0 -> {
                val gson = t as ReviewConfig
                activity.apply {
                    // These fallbacks apply when the server omits a limit: words 5..30 and grammar
                    // 1..5. KnowledgeClickListener action 13 checks the review list size against
                    // these bounds, inclusive at both ends.
                    wordReviewMin = gson.min_word_review_num ?: 5
                    wordReviewMax = gson.max_word_review_num ?: 30
                    grammarReviewMin = gson.min_grammar_review_num ?: 1
                    grammarReviewMax = gson.max_grammar_review_num ?: 5
                }
            }
            // grammar types
            else -> {
                val data = t as ArrayList<GrammarType>
                val hotAdapter = LessonMultiAdapter(activity, data)
                activity.apply {
                    binding().grammarTypeRecyclerView.adapter = hotAdapter
                    // extra is set only after the adapter has been attached to the RecyclerView.
                    hotAdapter.extra = CourseTemplate(activity, 17)
                    binding().grammarTypeRecyclerView.tag = 1
                }
            }
        }
    }
}
