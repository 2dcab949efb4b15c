package com.cylazo.review

import android.os.Bundle
import app.binding2.ReviewActivityBinding
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.main.fragment.ReviewFragment
import com.cylazo.me.ActivityBindingInflater

/** The review tab on a screen of its own: the activity's layout holds the ReviewFragment. */
class ReviewActivity : CylaZoBaseActivity() {

    val bindingLazy = lazy(ActivityBindingInflater(this, 23))
    val binding: ReviewActivityBinding get() = bindingLazy.value as ReviewActivityBinding

    override fun initView(savedInstanceState: Bundle?) {
        binding.root.id = android.R.id.tabcontent
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(binding.root.id, ReviewFragment()).commit()
        }
    }
}
