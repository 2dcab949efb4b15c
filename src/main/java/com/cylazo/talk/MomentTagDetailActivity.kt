package com.cylazo.talk

import android.os.Bundle
import android.view.View
import app.binding2.MomentTagDetailBinding
import com.cylazo.base.BaseAudioActivity
import com.cylazo.talk.adapter.MomentTypePagerAdapter

/**
 * One tag (topic) with its moments by type, follow the tag, ask a question under it.
 * MomentTagCallback fills the head; MomentTagClickListener handles follow and ask.
 */
class MomentTagDetailActivity : BaseAudioActivity() {

    companion object {
        /** The moment type tab opened first. */
        @JvmField
        var INITIAL_INDEX = 0
    }

    val binding: MomentTagDetailBinding by lazy { MomentTagDetailBinding.inflate(layoutInflater) }
    val headBinding get() = binding

    var tagId = ""
    var tagName = ""
    var pagerAdapter: MomentTypePagerAdapter? = null
    var typeAdapter: MomentTypePagerAdapter?
        get() = pagerAdapter
        set(value) {
            pagerAdapter = value
        }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        tagId = intent.getStringExtra("tag_id") ?: ""
        tagName = intent.getStringExtra("tag") ?: intent.getStringExtra("title") ?: ""
        binding.headFollowBtnView.setOnClickListener(MomentTagClickListener(this, 0))
        binding.qaAddView.setOnClickListener(MomentTagClickListener(this, 1))
    }

    fun applyFollowState(followed: String?) {
        binding.headFollowBtnView.isSelected = followed == "1"
        binding.headFollowBtnView.tag = if (followed == "1") 1 else 0
        binding.headFollowBtnView.visibility = View.VISIBLE
    }
}
