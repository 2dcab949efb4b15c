package analytics

/** The listener SpeechSessionHelper.speak and startRecord report to: the AI lesson's record callback. */
typealias TalkConfirmClickListener = RecordCallback
