/*
 * Shows the app version and wires the rows of the about screen. Update check and follow-us go to
 * AboutClickListener kinds 0 and 1, while agreement and privacy get AboutLinkClickListener with a
 * language suffix.
 */
package com.cylazo.setting

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding2.ActivityAboutBinding
import app.callback2.AboutClickListener
import app.callback2.AboutLinkClickListener
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity

/** The app's version, update check, agreement, privacy policy and where to follow the app. */
class AboutActivity : CylaZoBaseActivity() {

    val binding: ActivityAboutBinding by lazy { ActivityBinder(this, 23).invoke() as ActivityAboutBinding }

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.version.text = App.versionName
        binding.versionUpdate.setOnClickListener(AboutClickListener(this, 0))
        binding.followUsLayout.setOnClickListener(AboutClickListener(this, 1))
        // A null or empty stored language leaves the suffix empty; otherwise the suffix becomes a
        // query such as "?lang=en" handed to both link listeners.
        val lang = com.huawei.hms.adapter.PrefsHelper.getString("lang", "") ?: ""
        val suffix = if (lang.isEmpty()) "" else "?lang=$lang"
        binding.agreement.setOnClickListener(AboutLinkClickListener(this, suffix, 0))
        binding.privacy.setOnClickListener(AboutLinkClickListener(this, suffix, 1))
    }
}
