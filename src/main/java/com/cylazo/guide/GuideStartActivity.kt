/*
 * Builds the level test's start page. Its buttons go back, into the test with the same extras, or
 * to a confirm-before-skip dialog, while the learner count is fetched from the counter endpoint.
 */
package com.cylazo.guide

import android.os.Bundle
import app.binding2.GuideStartBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.main.util.UserSync
import com.cylazo.util.DialogUtil
import ui.ViewUtils

/**
 * The level test's start page: how many learners took it, a button into the test and a skip that
 * asks first and then goes on to the target page.
 */
class GuideStartActivity : CylaZoBaseActivity() {

    val binding: GuideStartBinding by lazy { ActivityBindingInflater(6, this).invoke() as GuideStartBinding }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backView.setOnClickListener { finish() }
        binding.studyAction.setOnClickListener {
            androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "levelTest_start")
            val args = Bundle()
            // The incoming extras are passed on, so GuideLevelTestActivity can read the same
            // "type" extra.
            intent.extras?.let { args.putAll(it) }
            ViewUtils.openActivity(this, GuideLevelTestActivity::class.java, args, 12)
            // Finishing here means back from the test does not return to this page.
            finish()
        }
        binding.skipView.setOnClickListener {
            DialogUtil.showTitledOkOrNoDialog(
                this, getString(R.string.exit_test), getString(R.string.skip_test_tips), GuideDialogListener(this, 1)
            )
        }
        UserSync.withUser(GuideUserCallback(0, this))
        // Reply handling for kind 2 belongs to GuideHttpCallback; the false flag is passed as is.
        val back = GuideHttpCallback(this, 2, false)
        val params = ApiClient.buildAuthParams(true)
        back.api = "/v1/spc/counter"
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getSpcCounter(params))
    }
}
