package com.cylazo.talk

/**
 * The "write an answer" action of a question's answer lists (QAnswerPagerAdapter hands it to each
 * QAnswerListView): called with 1 from the list header's button, 0 from a list row's.
 */
interface QAAnswerWrite : (Int) -> Unit
