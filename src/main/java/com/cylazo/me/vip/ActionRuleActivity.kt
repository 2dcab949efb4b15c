/*
 * Shows a rule page from intent extras: "title" fills both the top bar and the rule heading,
 * "desc" fills the body, and the back button closes the screen.
 */
package com.cylazo.me.vip

import android.os.Bundle
import com.jalvemex.library.base.BaseActivity
import com.cylazo.base.CylaZoBaseActivity
import app.binding2.ActionRuleBinding
import ui.ViewUtils

class ActionRuleActivity : CylaZoBaseActivity() {

    /**
     * Built on first access in initView; the initializer's result is cast to ActionRuleBinding, so
     * any other type throws ClassCastException.
     */
    val binding by lazy { com.cylazo.talk.ActivityBindingInitializer(this, 29).invoke() as ActionRuleBinding }
    override fun initView(bundle: Bundle?) {
        bindCloseOnClick(binding.topBarLayout.back)
        ViewUtils.setTextValue(binding.topBarLayout.topTitle, ViewUtils.stringExtra(intent, "title"))

        binding.apply {
            ruleTitle.text = ViewUtils.stringExtra(intent, "title")
            ruleDesc.text = ViewUtils.stringExtra(intent, "desc")
        }
    }

    /**
     * Always true here, unlike BillListActivity, which ties this to night mode.
     */
    override fun isWebAlphaActivity(): Boolean {
        return true
    }

}
