package com.cylazo.vocabulary

import android.view.View
import ui.ViewUtils

/** The vocabulary home's top bar: 0 closes it, any other kind opens the vocabulary books. */
class MainTopClickListener(private val activity: VocabularyMainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.finish()
            else -> ViewUtils.launchActivity(activity, VocabularyBookActivity::class.java, activity.intent.extras)
        }
    }
}
