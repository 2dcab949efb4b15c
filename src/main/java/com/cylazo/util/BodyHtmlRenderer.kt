/*
 * Shows only the inner text of the first <body> element in the dialog's web view, with newlines
 * turned into <br/> tags.
 */
package com.cylazo.util

import android.content.Context
import app.ui3.setHtmlText as html
import kotlin.text.RegexOption
import app.binding2.WebViewDialogBinding as DialogWebViewBinding

class BodyHtmlRenderer(private val text: String, private val binding: DialogWebViewBinding) : Function1<Context, Unit> {

    override fun invoke(context: Context) {
        // show only the <body> part, keeping line breaks
        val ex = "<body[^>]*>([\\s\\S]*?)</body>".toRegex(RegexOption.IGNORE_CASE)
        val result = ex.find(text)
        // With no match the view is left untouched; "<BODY x>a\nb</body>" renders as "a<br/>b".
        result?.groupValues?.get(1)?.let {
            binding.webViewContent.html(it.replace("\n", "<br/>"))
        }
    }

}
