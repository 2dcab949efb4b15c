package com.cylazo.follow

import android.os.Bundle
import app.binding2.FollowBinding
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.pinyin.ActivityBindingInflater

/**
 * Whom a user ("uid") follows and who follows them, as tabs ("type" picks the first shown); the
 * follow view loads the pages (FollowFragment).
 */
class FollowActivity : CylaZoBaseActivity() {

    val binding: FollowBinding by lazy { ActivityBindingInflater(this, 21).invoke() as FollowBinding }

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.followListView.load(intent.getStringExtra("uid") ?: "", null, intent.getIntExtra("type", 0))
    }
}
