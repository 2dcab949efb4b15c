package com.cylazo.ai.fragment

import android.os.Bundle
import com.cylazo.base.CylaZoBaseActivity

/** The AI roles, opened from the role button of the AI tab. */
class AiRolesActivity : CylaZoBaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
    }
}
