package com.cylazo.base

/** A screen whose recording panel's second tap goes back out of the recording (SpeechBaseActivity: it stops). */
interface BackNavigationActivity {
    fun navigateBack()
}
