package com.cylazo.talk

import android.os.Bundle
import app.binding2.ActivityQaMeBinding
import com.cylazo.base.CylaZoBaseActivity

/**
 * The user's own questions and answers; its ask button opens QAPushActivity.
 */
class QAMeActivity : CylaZoBaseActivity() {

    val binding: ActivityQaMeBinding by lazy { ActivityQaMeBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)

    }
}
