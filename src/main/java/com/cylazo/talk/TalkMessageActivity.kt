package com.cylazo.talk

import android.os.Bundle
import app.binding2.TalkMessageBinding
import com.cylazo.base.CylaZoBaseActivity

/**
 * The talk notices (comments, likes and gifts addressed to the user).
 */
class TalkMessageActivity : CylaZoBaseActivity() {

    val binding: TalkMessageBinding by lazy { TalkMessageBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)

    }
}
