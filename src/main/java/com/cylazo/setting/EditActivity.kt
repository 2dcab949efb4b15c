package com.cylazo.setting

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding2.EditActivityBinding
import app.callback2.EditLimitWatcher
import app.ui.click.ClickDispatcher
import app.ui.tasks.ViewTask
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity

/**
 * Edits one text field of the profile: the "value" extra to start from, at most "max" characters
 * (the count over the limit is shown), saved by the top bar's action as an EditEvent of "tag".
 */
class EditActivity : CylaZoBaseActivity() {

    val binding: EditActivityBinding by lazy { ActivityBinder(this, 27).invoke() as EditActivityBinding }

    fun binding(): EditActivityBinding = binding

    val editType by lazy { intent.getIntExtra("tag", 0) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.topBarLayout.topTitle.text = intent.getStringExtra("title") ?: ""
        binding.topBarLayout.topRightAction.text = getString(R.string.save)
        binding.topBarLayout.topRightAction.setOnClickListener(ClickDispatcher(this, 10))
        binding.edit.setText(intent.getStringExtra("value") ?: "")
        binding.edit.addTextChangedListener(EditLimitWatcher(intent.getIntExtra("max", 20), this))
        binding.edit.postDelayed(ViewTask(this, 21), 300L)
    }
}
