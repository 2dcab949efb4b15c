package widget

/**
 * Told when a setting's switch is turned on or off.
 */
interface SwitchChangeListener {
    fun onSwitchChanged(z: Boolean)
}
