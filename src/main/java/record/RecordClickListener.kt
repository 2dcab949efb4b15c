package record

/** The record button's action, and the tap on the user's own recording once it is ready to play. */
interface RecordClickListener {
    fun onAction()

    fun onPrepared()
}
