package com.cylazo.base

/**
 * The app's screens as the older Java callbacks see them (CylaZoBaseActivity implements it): the
 * loading dialog they show while a request runs.
 */
interface BaseActivity {
    fun showLoadingDialog()

    fun dismissLoadingDialog()
}
