/*
 * Builds the privacy dialog text from the server setting, marking the protocol and privacy
 * keywords as clickable "p1" and "p2" tags, and routes taps on them to PrivacyLinkClickListener.
 */
package com.cylazo.util

import android.app.Dialog
import android.content.Context
import com.cylazo.model.BaseSetting
import kotlin.text.contains
import app.binding2.PrivacyDialogBinding

class PrivacySettingHandler(private val binding: PrivacyDialogBinding, private val dialog: Dialog, private val context: Context) : Function1<BaseSetting?, Unit> {

    override fun invoke(setting: BaseSetting?) {
        val privacyTexts = PrivacyTexts()
        // The content and each keyword fall back separately to the bundled PrivacyTexts value when
        // the setting or that field is null.
        val privacyText = setting?.privacy?.content ?: privacyTexts.content()
        val keyProtocol = setting?.privacy?.key_protocol ?: privacyTexts.protocolKey()
        val keyPrivacy = setting?.privacy?.key_privacy ?: privacyTexts.privacyKey()
        // wrap both keywords in clickable tags
        val privacy = privacyText
                .replace(keyProtocol, "<font color=\"#19B0F8\"><p1>$keyProtocol</p1></font>")
                .replace(keyPrivacy, "<font color=\"#19B0F8\"><p2>$keyPrivacy</p2></font>")
        binding.privacyContent.setTagText(privacy, "p1", "p2")
        // Any language containing "zh" gets the Chinese page suffix, and every other language gets
        // the English one.
        val end = if (LocalDataUtil.getLang().contains("zh")) "-zh.html" else "-en.html"
        dialog.setOnDismissListener {
            binding.privacyContent.release()
        }
        binding.privacyContent.setClickListener(PrivacyLinkClickListener(context, keyProtocol, end, privacyTexts, keyPrivacy))
    }

}
