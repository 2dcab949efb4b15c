/*
 * Callback taking a Context that fills the web view dialog's content with html, either whole or
 * reduced to its body. The constructor argument order picks the mode: (html, binding) gives 0 and
 * (binding, html) gives 1.
 */
package com.cylazo.util

import android.content.Context
import app.binding2.WebViewDialogBinding
import app.ui3.setHtmlText as setHtml

class WebViewContentFunction private constructor(
    mode: Int,
    private val html: String,
    private val binding: WebViewDialogBinding
) : (Context) -> Unit {

    // 0 shows only the <body> part of the html, 1 shows the html as is
    private val mode: Int

    constructor(html: String, binding: WebViewDialogBinding) : this(
        0,
        html,
        binding
    )

    constructor(binding: WebViewDialogBinding, html: String) : this(
        1,
        html,
        binding
    )

    init {
        this.mode = mode
    }

    override fun invoke(context: Context) {
        when (mode) {
            0 -> {
                var content = html
                // The match is non-greedy and case-insensitive and takes the first body element.
                // For example, a BODY holding "a" and "b" on two lines becomes "a<br/>b". Without
                // a body match, nothing is set.
                val matchResult = "<body[^>]*>([\\s\\S]*?)</body>".toRegex(RegexOption.IGNORE_CASE).find(content)
                if (matchResult != null) {
                    val value = matchResult.groupValues[1]
                    content = value.replace("\n", "<br/>")
                    binding.webViewContent.setHtml(content)
                }
            }
            1 -> {
                binding.webViewContent.setHtml(html)
            }
        }
    }
}
