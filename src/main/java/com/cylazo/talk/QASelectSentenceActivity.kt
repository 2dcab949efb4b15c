package com.cylazo.talk

import android.os.Bundle
import app.binding2.QaSelectSentenceBinding2
import com.cylazo.base.CylaZoBaseActivity

/**
 * Picks the lesson sentence a question is about (QAPushClickListener 1, the ask screen's sentence
 * row); the pick goes back as result 2001 ("index"), back closes it.
 */
class QASelectSentenceActivity : CylaZoBaseActivity() {

    val binding: QaSelectSentenceBinding2 by lazy { QaSelectSentenceBinding2.inflate(layoutInflater) }
    val layout get() = binding

    @JvmField
    var selectedIndex = 0

    /** The sentence picked in the list (TalkActionCallback 3), null while none is. */
    var selectSentenceIndex: Int? = null

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        selectedIndex = intent.getIntExtra("index", 0)
        binding.topTitle.text = getString(com.cylazo.R.string.sentence)
        binding.back.setOnClickListener(QaSelectSentenceClickListener(this, 0))
        binding.topRightAction.setOnClickListener(QaSelectSentenceClickListener(this, 1))
    }
}
