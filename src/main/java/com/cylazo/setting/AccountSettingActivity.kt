/*
 * Lets the back arrow close the screen and hands the two account rows to AccountClickListener:
 * kind 0 for the purchase record row and kind 1 for the delete-account row.
 */
package com.cylazo.setting

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding2.AccountSettingActivityBinding
import app.callback2.AccountClickListener
import com.cylazo.base.CylaZoBaseActivity

/** The account: purchase history and deleting the account. */
class AccountSettingActivity : CylaZoBaseActivity() {

    val binding: AccountSettingActivityBinding by lazy { ActivityBinder(this, 24).invoke() as AccountSettingActivityBinding }

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.buyRecordLayout.setOnClickListener(AccountClickListener(this, 0))
        binding.delAccountLayout.setOnClickListener(AccountClickListener(this, 1))
    }
}
