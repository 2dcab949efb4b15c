package com.cylazo.talk.view

/**
 * The moment/answer views' listener (CourseTemplate): the answer lists' scroll and the moment
 * text's tag taps (TagTextView.keyClickListener, a TalkSignal) go through it.
 */
interface AnswerScrollListener : TalkSignal
