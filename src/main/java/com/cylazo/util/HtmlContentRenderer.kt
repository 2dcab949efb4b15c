/*
 * Sets the dialog's web view content to the cached HTML string as it is, ignoring the supplied
 * context.
 */
package com.cylazo.util

import android.content.Context
import app.ui3.setHtmlText as html
import app.binding2.WebViewDialogBinding as DialogWebViewBinding

class HtmlContentRenderer(private val binding: DialogWebViewBinding, private val cacheHtml: String) : Function1<Context, Unit> {

    override fun invoke(context: Context) {
        binding.webViewContent.html(cacheHtml)
    }

}
