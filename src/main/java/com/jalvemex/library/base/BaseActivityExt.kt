package com.jalvemex.library.base

import android.view.View

/** BaseActivity.bindCloseOnClick for callers that import it as a function. */
fun BaseActivity.bindCloseOnClick(view: View, back: () -> Unit = {}) = bindCloseOnClick(view, back)
