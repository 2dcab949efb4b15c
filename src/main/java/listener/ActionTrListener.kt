package listener

/** A lesson template that follows the pinyin setting of the settings panel as it changes. */
interface ActionTrListener {
    fun onTrackChanged(show: Boolean)
}
