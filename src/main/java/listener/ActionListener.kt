package listener

/** A template that shows translations: the lesson settings' translation switch reaches it here. */
interface ActionListener {
    fun onOptionChanged(enabled: Boolean)
}
