/*
 * Loads the review levels of the material named in the intent and lets the user start an AI review
 * or a self review of them. initView copies the extras into reviewType and reviewFrom, gives every
 * button a ReviewListClickListener of its own kind, then calls loadData, whose TaggedCallBack kind
 * 27 handles the answer. selectTab and the ReviewChoiceUpdateEvent handler share isAiReview and
 * ReviewUtil.choiceList to decide whether the start button is enabled. A SubmitReviewEvent reloads
 * the levels without the loading dialog.
 */
package com.cylazo.review

import android.os.Bundle
import android.view.View
import app.binding2.ActivityReviewListBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.main.fragment.TaggedCallBack
import com.cylazo.me.ActivityBindingInflater
import ui.ViewUtils

/**
 * The review list of one material: its levels as tabs (TaggedCallBack kind 27 fills the pager),
 * the AI/self review choice, the weak/collected filter and the start button.
 */
class ReviewListActivity : CylaZoBaseActivity() {

    /**
     * The layout is inflated on the first read of binding, not when the activity is constructed.
     */
    val bindingLazy = lazy(ActivityBindingInflater(this, 25))
    val binding: ActivityReviewListBinding get() = bindingLazy.value as ActivityReviewListBinding

    fun binding(): ActivityReviewListBinding = binding

    /**
     * Both stay empty until initView copies the "type" and "reviewFrom" extras; reviewType is sent
     * as the "type" parameter of every level request.
     */
    var reviewType = ""
    var reviewFrom = ""
    var isHintShown = true
    /**
     * Starts true and is changed only by selectTab; while it is true the start button is enabled
     * whatever the self-review choices are.
     */
    var isAiReview = true

    override fun initView(savedInstanceState: Bundle?) {
        reviewType = ViewUtils.getStringExtra(intent, "type")
        reviewFrom = ViewUtils.getStringExtra(intent, "reviewFrom")
        binding.topBarLayout.topTitle.text = ViewUtils.getStringExtra(intent, "name")
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.topBarLayout.iconRight.setImageResource(R.mipmap.knowledge_filter)
        ViewUtils.show(binding.topBarLayout.iconRight)
        // Kind 0 is the start action while the AI tab is chosen; selectTab swaps it for kind 2
        // when the self review is picked.
        binding.beginning.setOnClickListener(ReviewListClickListener(this, 0))
        binding.cancel.setOnClickListener(ReviewListClickListener(this, 1))
        binding.aiReview.setOnClickListener(ReviewListClickListener(this, 3))
        binding.selfReview.setOnClickListener(ReviewListClickListener(this, 4))
        binding.hintClose.setOnClickListener(ReviewListClickListener(this, 5))
        binding.topBarLayout.iconRight.setOnClickListener(ReviewListClickListener(this, 6))
        binding.alphaView.setOnClickListener(ReviewListClickListener(this, 7))
        binding.filterLayout.weakLayout.setOnClickListener(ReviewListClickListener(this, 8))
        binding.filterLayout.collectLayout.setOnClickListener(ReviewListClickListener(this, 9))
        // The filter panel's cancel shares kind 1 with the main cancel button.
        binding.filterLayout.cancel.setOnClickListener(ReviewListClickListener(this, 1))
        binding.filterLayout.confirm.setOnClickListener(ReviewListClickListener(this, 10))
        loadData(true)
    }

    /**
     * Builds the signed level request: auth params first, then type and knowl_type, and signParams
     * last so the signature covers both. showLoading is false on the reload after a submitted
     * review, so the list refreshes without a dialog.
     */
    fun loadData(showLoading: Boolean) {
        if (showLoading) showLoadingDialog()
        val params = ApiClient.buildAuthParams()
        params["type"] = reviewType
        params["knowl_type"] = ViewUtils.getStringExtra(intent, "knowl_type")
        ApiClient.signParams(params)
        val back = TaggedCallBack(this, 27)
        back.setApi("/v5/review/level")
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getReviewLevels(params))
    }

    /**
     * Undoes an open filter: it puts back the filter icon and hides both the panel and alphaView.
     */
    fun hideFilter() {
        binding.topBarLayout.iconRight.setImageResource(R.mipmap.knowledge_filter)
        ViewUtils.hide(binding.filterLayout.root)
        ViewUtils.hide(binding.alphaView)
    }

    /** The AI review starts a mixed review at once; the self review lets the user pick items. */
    fun selectTab(ai: Boolean) {
        // The state is set before the handler below runs, because that handler reads isAiReview.
        isAiReview = ai
        binding.aiReview.isSelected = ai
        binding.selfReview.isSelected = !ai
        binding.beginning.setOnClickListener(ReviewListClickListener(this, if (ai) 0 else 2))
        // Called directly, so the start button's enabled state follows the new tab at once.
        onMessageEvent(com.cylazo.event.ReviewChoiceUpdateEvent())
    }

    override fun isAiCustomCreateActivity(): Boolean = true

    /** A self-review choice changed: the start button works while something is chosen. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onMessageEvent(event: com.cylazo.event.ReviewChoiceUpdateEvent) {
        // Example: in the self review with an empty choiceList this gives false || false, so the
        // button is disabled; one chosen item enables it.
        binding.beginning.isEnabled = isAiReview || com.cylazo.review.model.ReviewUtil.choiceList.isNotEmpty()
    }

    /** A submitted review moves the items on: the levels are loaded again. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onMessageEvent(event: com.cylazo.event.SubmitReviewEvent) = loadData(false)

    /**
     * False hides the bottom layout with GONE, so it takes no room; true shows it again.
     */
    fun setHasData(hasData: Boolean) {
        binding.bottomLayout.visibility = if (hasData) View.VISIBLE else View.GONE
    }
}
