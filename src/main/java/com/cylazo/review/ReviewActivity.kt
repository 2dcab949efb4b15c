package com.cylazo.review

import android.os.Bundle
import app.binding2.ReviewActivityBinding
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.main.fragment.ReviewFragment
import com.cylazo.me.ActivityBindingInflater

/** The review tab on a screen of its own: under its top bar, the layout's content holds the ReviewFragment. */
class ReviewActivity : CylaZoBaseActivity() {

    val bindingLazy = lazy(ActivityBindingInflater(this, 23))
    val binding: ReviewActivityBinding get() = bindingLazy.value as ReviewActivityBinding

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.topTitle.setText(com.cylazo.R.string.review)
        binding.topBarLayout.back.setOnClickListener { finish() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(com.cylazo.R.id.reviewContent, ReviewFragment()).commit()
        }
    }
}
