package com.cylazo.course

/** The unit request ended (success or error): the unit screen takes a new load again. */
class UnitLoadEndAction(private val activity: UnitActivity) : () -> Unit {
    override fun invoke() {
        activity.isLoading = false
    }
}
