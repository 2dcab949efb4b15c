package com.cylazo.talk

import android.os.Bundle
import android.view.View
import app.binding2.MomentTagDetailBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.BaseAudioActivity
import com.cylazo.event.MomentUpdateListEvent
import com.cylazo.model.MomentTypeModel
import com.cylazo.setting.debug.ApiCallbackAdapter
import com.cylazo.sparring.ActivityBindingInvoker
import com.cylazo.talk.adapter.MomentTypePagerAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One tag (topic) with its moments by type, follow the tag, ask a question under it.
 * MomentTagCallback fills the head; MomentTagClickListener handles follow and ask. The callers
 * (tag rows and spans) name the tag by "tagName".
 */
class MomentTagDetailActivity : BaseAudioActivity() {

    companion object {
        /** The moment type tab opened first. */
        @JvmField
        var INITIAL_INDEX = 0
    }

    val binding: MomentTagDetailBinding by lazy { ActivityBindingInvoker(this, 12).invoke() as MomentTagDetailBinding }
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
        tagName = intent.getStringExtra("tagName") ?: ""
        bindCloseOnClick(binding.topBarLayout.back)
        binding.headFollowBtnView.setOnClickListener(MomentTagClickListener(this, 0))
        binding.qaAddView.setOnClickListener(MomentTagClickListener(this, 1))
        showLoadingDialog()
        val back = ApiCallbackAdapter(MomentTagCallback(this, 0), 15)
        val params = ApiClient.buildAuthParams(true)
        params["name"] = tagName
        back.setApi("/v2/talk/tag/detail")
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getTalkTagDetail(params))
        // The tag's moments and its questions, one list each.
        val types = arrayListOf(MomentTypeModel("new", getString(R.string.moment)), MomentTypeModel("wenda", getString(R.string.qa)))
        pagerAdapter = MomentTypePagerAdapter(supportFragmentManager, types, tagName, null, tagName)
        binding.viewPager.adapter = pagerAdapter
        binding.slidingTabLayout.setViewPager(binding.viewPager)
        binding.viewPager.currentItem = INITIAL_INDEX
    }

    fun applyFollowState(followed: String?) {
        binding.headFollowBtnView.isSelected = followed == "1"
        binding.headFollowBtnView.tag = if (followed == "1") 1 else 0
        binding.headFollowBtnView.visibility = View.VISIBLE
    }

    /** A moment was posted or changed: the tag's moment pages reload. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MomentUpdateListEvent) {
        pagerAdapter?.notifyDataSetChanged()
    }
}
