package com.cylazo.setting

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding2.ActivityEduApplyBinding
import app.callback2.EduApplyWatcher
import app.ui.click.ClickDispatcher
import com.cylazo.base.CylaZoBaseActivity

/** A school's or teacher's application for the education plan; submit is on once all is filled. */
class EduApplyActivity : CylaZoBaseActivity() {

    val binding: ActivityEduApplyBinding by lazy { ActivityBinder(this, 28).invoke() as ActivityEduApplyBinding }

    fun binding(): ActivityEduApplyBinding = binding

    var submitting = false

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        listOf(binding.nameView, binding.countryView, binding.emailView, binding.contentView)
            .forEachIndexed { step, field -> field.addTextChangedListener(EduApplyWatcher(this, step)) }
        binding.submitView.setOnClickListener(ClickDispatcher(this, 11))
        onInputChanged(this)
    }


    companion object {
        /** Submit is enabled (tag 1, opaque) only when name, country, email and message are all filled. */
        @JvmStatic
        fun onInputChanged(activity: EduApplyActivity) {
            val b = activity.binding
            val filled = listOf(b.nameView, b.countryView, b.emailView, b.contentView).all { it.text.trim().isNotEmpty() }
            b.submitView.tag = if (filled) 1 else 0
            b.submitView.alpha = if (filled) 1f else 0.5f
        }
    }
}
