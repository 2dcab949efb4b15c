package com.cylazo.util

import app.binding2.WebViewDialogBinding

/**
 * Shows a page in the web-view dialog on the UI thread: (html, binding) the body of a fetched page,
 * (binding, html) the local copy as it is (see WebViewContentFunction).
 */
class BlockBackCallback private constructor(
    private val show: WebViewContentFunction,
    private val binding: WebViewDialogBinding
) : Runnable {
    constructor(html: String, binding: WebViewDialogBinding) : this(WebViewContentFunction(html, binding), binding)

    constructor(binding: WebViewDialogBinding, html: String) : this(WebViewContentFunction(binding, html), binding)

    override fun run() {
        show(binding.root.context)
    }
}
