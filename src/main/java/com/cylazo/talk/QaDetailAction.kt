package com.cylazo.talk

/**
 * The Q&A detail's "write an answer" for its answer lists ([kind] 2; the list header passes 1, a
 * row 0): opens the answer editor for the question.
 */
class QaDetailAction(private val activity: QADetailActivity, private val kind: Int) : QAAnswerWrite {
    override fun invoke(from: Int) {
        activity.handleActionClick()
    }
}
