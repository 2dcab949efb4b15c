/*
 * Handles taps on the two tagged keywords in the privacy text. Each tag logs its own analytics
 * event, then opens a web dialog with that keyword, its page address plus the language suffix, and
 * its bundled HTML.
 */
package com.cylazo.util

import android.content.Context
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.view.ClickTextView

class PrivacyLinkClickListener(private val context: Context, private val keyProtocol: String, private val end: String, private val privacyTexts: PrivacyTexts, private val keyPrivacy: String) : ClickTextView.TagClickListener {

    override fun onTagClick(tagValue: String) {
        if (tagValue == "p1") {
            EventTracker.track(context, "launchprivacy_click_service")
            DialogUtil.showWebDialog(context, keyProtocol, "https://files.example/h5/privacy/sc/protocol" + end, privacyTexts.protocolHtml())
            return
        }
        // Any tag other than "p1" or "p2" is ignored.
        if (tagValue == "p2") {
            EventTracker.track(context, "launchprivacy_click_privacy")
            DialogUtil.showWebDialog(context, keyPrivacy, "https://files.example/h5/privacy/sc/privacy" + end, privacyTexts.privacyHtml())
            return
        }
    }

}
