/*
 * Handles two kinds of HTTP result for the home fragment, and the constructor that is used picks
 * the kind. The constructor taking a context sets kind 0, for home data, and the single-argument
 * one sets kind 1, for the home guide. success stores or shows the result on the fragment. For
 * home data, end clears loading, stops both refresh indicators, animates the bottom bar in and
 * dismisses the activity's loading dialog. For the guide, end clears forceReload.
 */
package com.cylazo.main.fragment

import android.content.Context
import android.view.animation.AnimationUtils
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.db.DBCachePageUtil
import com.cylazo.ext.toJson
import com.cylazo.model.HomeGuide
import com.cylazo.model.HomeModelV2
import app.binding2.MainV2ViewBinding
import ui.show

class HomeDataCallBack : HttpCallBack<Any?> {

    constructor(fragment: MainV2Fragment, context: Context?) : super(context) {
        this.kind = 0
        this.fragment = fragment
    }

    constructor(fragment: MainV2Fragment) : super(null) {
        this.kind = 1
        this.fragment = fragment
    }

    override fun success(o: Any?) {
        when (kind) {
            0 -> {
                val model = o as HomeModelV2
                model.let {
                    fragment.homeModel = it
                    // The model is cached as JSON under the offLineHome page and its level,
                    // replacing any earlier entry, before it is shown with the true flag.
                    DBCachePageUtil.saveOrReplaceCachePage("offLineHome", it.level.toString(), it.toJson())
                    fragment.showHomeData(it, true)
                }
            }
            else -> {
                val guide = o as HomeGuide
                guide.let {
                    val pendingLoad = fragment.pendingLoad
                    // With a pending load the guide is shown at once and homeGuide is cleared;
                    // otherwise it is kept in homeGuide. If pendingLoad is set but the binding is
                    // null, the guide is neither shown nor stored.
                    if (pendingLoad) {
                        (fragment.binding as MainV2ViewBinding?)?.let { binding ->
                            if (pendingLoad) {
                                fragment.homeGuide = null
                                binding.contentLayout.showGuide(it)
                            } else {
                                fragment.homeGuide = it
                            }
                        }
                    } else {
                        fragment.homeGuide = it
                    }
                }
            }
        }
    }

    override fun end() {
        when (kind) {
            0 -> {
                fragment.apply {
                    // loading is cleared even when the binding is gone; the UI steps below run
                    // only with a binding.
                    loading = false
                    (binding as MainV2ViewBinding?)?.let { b ->
                        b.refreshLayout.finishRefresh()
                        b.refreshLayout.finishLoadMore()
                        // The enter animation is assigned before show() makes the bar visible.
                        b.bottomLayout.animation = AnimationUtils.loadAnimation(context, R.anim.main_bottom_enter)
                        b.bottomLayout.show()
                        (activity as? CylaZoBaseActivity)?.dismissLoadingDialog()
                    }

                }
            }
            else -> {
                fragment.forceReload = null
            }
        }
    }

    // 0: home data request, 1: home guide request
    var kind: Int = 0

    /**
     * Both constructors set this, so it is initialised before success or end can use it.
     */
    lateinit var fragment: MainV2Fragment

}
