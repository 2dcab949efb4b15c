package record

/** The record button's action. */
interface RecordClickListener {
    fun onAction()
}
