package com.cylazo.ai.fragment

import android.os.Bundle
import com.cylazo.base.CylaZoBaseActivity

/** The free conversation with the AI role, opened from the AI tab ("isStart": start a new one). */
class ConversationActivity : CylaZoBaseActivity() {

    val isStart by lazy { intent.getBooleanExtra("isStart", false) }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
