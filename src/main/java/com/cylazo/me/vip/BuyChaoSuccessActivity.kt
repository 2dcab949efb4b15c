/*
 * Wires the start button to ClickDispatcher kind 3 and runs StrokeLengthInitializer kind 16 once
 * during initView. The binding comes lazily from ActivityBinder kind 3 and is cast on every
 * access.
 */
package com.cylazo.me.vip

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding2.BuyChaoSuccessBinding
import app.ui.click.ClickDispatcher
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.talk.adapter.StrokeLengthInitializer

/** Shown after Chao was bought; the pay screens are told (SuccessPageEvent). */
class BuyChaoSuccessActivity : CylaZoBaseActivity() {

    val bindingLazy: Lazy<Any?> = lazy(ActivityBinder(this, 3))
    val binding: BuyChaoSuccessBinding
        get() = bindingLazy.value as BuyChaoSuccessBinding

    override fun initView(savedInstanceState: Bundle?) {
        binding.startBtnView.setOnClickListener(ClickDispatcher(this, 3))
        StrokeLengthInitializer(this, 16).invoke()
    }
}
