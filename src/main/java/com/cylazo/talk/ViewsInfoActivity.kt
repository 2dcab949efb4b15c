package com.cylazo.talk

import android.os.Bundle
import app.binding2.ViewsInfoBinding
import com.cylazo.base.CylaZoBaseActivity

/**
 * Who viewed the user's profile (ViewListFragment per tab).
 */
class ViewsInfoActivity : CylaZoBaseActivity() {

    val binding: ViewsInfoBinding by lazy { ViewsInfoBinding.inflate(layoutInflater) }
    val layout get() = binding

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)

    }
}
