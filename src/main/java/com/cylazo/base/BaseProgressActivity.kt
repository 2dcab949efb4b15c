package com.cylazo.base

import com.cylazo.main.view.TxProgressView

/** A screen that shows a transfer's progress (current of total) in [progressView], once its layout sets it. */
abstract class BaseProgressActivity : CylaZoBaseActivity() {
    var progressView: TxProgressView? = null
}
