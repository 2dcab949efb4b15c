/*
 * Shows the review screen and requests its index from the server when the view is created, on
 * pull-to-refresh, and on each resume while visible. The word, grammar, sentence and title
 * sections start hidden. The isLoading flag is set before each request and blocks any further load
 * until it is cleared. The response goes to a FragmentApiCallBack with type 0.
 */
package com.cylazo.main.fragment

import android.view.View
import app.binding2.ReviewFragmentBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.api.ApiClient
import com.cylazo.base.BaseBindingFragment
import com.cylazo.course.template.ActionClickListener
import com.cylazo.course.template.ActionDispatcher
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.util.AppSettings
import ui.hide

class ReviewFragment : BaseBindingFragment<ReviewFragmentBinding>(ReviewFragmentBinding::inflate) {

    /**
     * Returning false makes the fragment set up its view eagerly instead of on first display.
     */
    override fun isLazyLoad(): Boolean = false

    val lazyContent = lazy(ActionDispatcher(this, 18))

    /** A review index request is in flight. */
    var isLoading = false

    /** The course cards' colour when a lesson gives none (or one that does not parse): the theme colour. */
    val defaultColor: Lazy<Int> = lazy { androidx.core.content.ContextCompat.getColor(requireContext(), com.cylazo.R.color.dy_theme) }

    override fun initView(view: View) {
        val b = binding!!

        b.layoutWord.hide()
        b.layoutGrammar.hide()
        b.layoutSentence.hide()
        b.titleLayout.hide()

        // Cached night mode flag, falls back to the stored preference
        if (AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) {
            // In night mode, the top image is hidden.
            b.topImageView.hide()
        }

        val refreshLayout = b.refreshLayout

        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableOverScrollBounce(true)

        // Refresh and the more button are both routed through dispatchers with code 7.
        refreshLayout.setOnRefreshListener(CallbackDispatcher(this, 7))
        b.actionMoreView.setOnClickListener(ActionClickListener(this, 7))

        loadReviewData()
    }

    fun refreshData() = loadReviewData()

    fun loadReviewData() {
        // A call made while a request is pending returns at once, so refresh and resume cannot
        // stack requests.
        if (isLoading)
            return

        isLoading = true

        val back = FragmentApiCallBack(this, activity, 0)
        val map = ApiClient.buildAuthParams(true)
        back.setApi("/v5/review/index")
        // The parameters are built, then signed, then logged, then sent, in that order.
        ApiClient.signParams(map)
        back.setParamsLog(map)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getReviewIndex(map))
    }

    override fun onResume() {
        super.onResume()
        // isVisible is false while the fragment is hidden, so a resume in the background does not
        // reload.
        if (isVisible) {
            loadReviewData()
        }
    }
}
