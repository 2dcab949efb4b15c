package com.cylazo.talk.fragment

import com.cylazo.model.MomentSortTypeModel
import com.cylazo.talk.QAPushActivity
import com.cylazo.talk.adapter.QAChatAssistAdapter
import ui.ViewUtils

/**
 * Callbacks of the moment list; kind 3 is the sort header's click, which switches the list to the
 * chosen sort; kind 2 gets the suggested questions of an empty filtered Q&A list (shown instead of
 * the empty layout; a tap starts a question with that text).
 */
class MomentWendaCallback(val fragment: MomentListFragment, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> fragment.changeSortType(value as MomentSortTypeModel)
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val questions = value as ArrayList<String>?
                val binding = fragment.binding ?: return
                if (questions.isNullOrEmpty()) {
                    ViewUtils.visible(binding.momentEmptyLayout)
                    return
                }
                ViewUtils.visible(binding.fastQuestionLayout)
                binding.fastQuestionRecyclerView.adapter = QAChatAssistAdapter(questions, true) { question ->
                    val context = fragment.context ?: return@QAChatAssistAdapter
                    ViewUtils.launchActivityWithExtra(context, "content", question, QAPushActivity::class.java)
                }
            }
        }
    }
}
