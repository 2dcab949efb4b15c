package com.cylazo.setting

import android.os.Bundle
import app.binding2.ActivityNetworkErrorBinding
import app.callback2.NetworkErrorLaunchFunction
import app.callback2.ViewBindingLoader
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.me.vip.util.PlusUtil

/**
 * Shown when a membership page could not load: trying again opens the Chao ("type" chao) or the
 * membership page the server picks, with this screen's extras.
 */
class NetworkErrorActivity : CylaZoBaseActivity() {

    val binding: ActivityNetworkErrorBinding by lazy { ViewBindingLoader(this, 4).invoke() as ActivityNetworkErrorBinding }

    override fun initView(savedInstanceState: Bundle?) {
        binding.netWorkErrorView.setOnTryClickListener {
            val bundle = Bundle()
            intent.extras?.let { bundle.putAll(it) }
            if (intent.getStringExtra("type") == "chao") {
                PlusUtil.openChaoActivity(bundle, this) { it?.let(NetworkErrorLaunchFunction(this, bundle, 0)); finish() }
            } else {
                PlusUtil.openActivity(bundle, this) { it?.let(NetworkErrorLaunchFunction(this, bundle, 1)); finish() }
            }
        }
    }
}
