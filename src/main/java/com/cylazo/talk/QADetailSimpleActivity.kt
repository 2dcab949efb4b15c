package com.cylazo.talk

import android.os.Bundle
import app.binding2.ActivityQaDetailSimpleBinding
import com.cylazo.base.CylaZoBaseActivity

/**
 * A question shown without its answer pager (opened from the moment lists).
 */
class QADetailSimpleActivity : CylaZoBaseActivity() {

    val binding: ActivityQaDetailSimpleBinding by lazy { ActivityQaDetailSimpleBinding.inflate(layoutInflater) }
    var momentId = ""

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        momentId = intent.getStringExtra("moment_id") ?: ""
    }
}
