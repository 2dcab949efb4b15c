package com.cylazo.util

import com.cylazo.R
import com.cylazo.base.AppContextHolder

/**
 * The privacy dialog's bundled texts, used when /app/settings gives none: the summary, the two
 * keywords that become links in it, and the local copies of the two pages shown when they can't
 * be fetched.
 */
class PrivacyTexts {
    private fun text(id: Int): String = AppContextHolder.getContext().getString(id)

    fun content(): String = text(R.string.privacy_content)

    fun protocolKey(): String = text(R.string.privacy_key_protocol)

    fun privacyKey(): String = text(R.string.privacy_key_privacy)

    fun protocolHtml(): String = text(R.string.privacy_protocol_html)

    fun privacyHtml(): String = text(R.string.privacy_privacy_html)
}
