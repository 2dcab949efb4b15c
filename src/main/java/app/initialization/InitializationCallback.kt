/*
 * Holds a success SwitchCallback and a completion function as one value.
 */
package app.initialization

import com.cylazo.main.fragment.SwitchCallback

data class InitializationCallback(
    val onSuccess: SwitchCallback,
    val onComplete: () -> Unit
)
