package com.cylazo.ai.fragment

import com.cylazo.sparring.ChaoMainActivity

/**
 * The conversation with Chao, opened from the Chao card of the AI tab ("isStart"): Chao's greeting
 * and the learner's chat sessions.
 */
class ConversationActivity : ChaoMainActivity() {

    val isStart by lazy { intent.getBooleanExtra("isStart", false) }
}
