package widget

/**
 * Told when a switch is turned on or off.
 */
interface SwitchListener {
    fun onCheckedChanged(isChecked: Boolean)
}
