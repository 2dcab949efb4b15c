package com.cylazo.talk

import android.os.Bundle
import app.binding2.QaChatRuleBinding
import com.cylazo.base.CylaZoBaseActivity

/**
 * The rules of the Q&A chat (ApiCallbackAdapter kind 5 fills the title and content).
 */
class QaChatRuleActivity : CylaZoBaseActivity() {

    val binding: QaChatRuleBinding by lazy { QaChatRuleBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }
    }
}
