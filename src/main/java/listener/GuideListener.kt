package listener

/** A lesson-guide page's host: moves the guide on to its next page. */
interface GuideListener {
    fun continueLesson()
}
