package com.cylazo.me.vip

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding.PaySuccessClickListener
import app.binding2.PaySuccessBinding
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.talk.adapter.StrokeLengthInitializer

/**
 * Shown after a payment went through: back or study now close it, the purchases can be seen
 * (PaySuccessClickListener); the pay screens are told (SuccessPageEvent).
 */
class PaySuccessActivity : CylaZoBaseActivity() {

    val bindingLazy: Lazy<Any?> = lazy(ActivityBinder(this, 11))
    val binding: PaySuccessBinding
        get() = bindingLazy.value as PaySuccessBinding

    override fun initView(savedInstanceState: Bundle?) {
        binding.backView.setOnClickListener(PaySuccessClickListener(this, 0))
        binding.studyNowView.setOnClickListener(PaySuccessClickListener(this, 1))
        binding.buyHistoryView.setOnClickListener(PaySuccessClickListener(this, 2))
        StrokeLengthInitializer(this, 19).invoke()
    }
}
