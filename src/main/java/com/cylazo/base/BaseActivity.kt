package com.cylazo.base

/**
 * The app's screens as the older Java callbacks see them (CylaZoBaseActivity extends it): an activity
 * of the base library with the loading dialog they show while a request runs.
 */
abstract class BaseActivity : com.jalvemex.library.base.BaseActivity() {
    abstract fun showLoadingDialog()

    abstract fun dismissLoadingDialog()
}
