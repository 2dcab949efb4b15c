package listener

/**
 * A template that pages through content of its own (sentences, cards, characters): the lesson
 * screen's back and forward buttons ask it first, and move to another template only when it
 * answers true.
 */
interface AudioControl {
    fun canGoPrevious(): Boolean

    fun canGoNext(): Boolean
}
