/*
 * Opens the collections screen and, once the view is built, sends one signed request for the
 * collection index, leaving the list to the tagged callback.
 */
package com.cylazo.me

import android.os.Bundle
import app.binding2.CollectListBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.pinyin.ActivityBindingInflater
import com.cylazo.main.fragment.TaggedCallBack

/** The user's collections by kind (/v1/collect/index, TaggedCallBack 5 fills the list). */
class CollectListActivity : CylaZoBaseActivity() {

    /**
     * A Lazy object, not a delegate, so the back button is reached through binding.value.
     */
    val binding = lazy { ActivityBindingInflater(this, 28).invoke() as CollectListBinding }

    override fun initView(savedInstanceState: Bundle?) {
        binding.value.back.setOnClickListener { finish() }
        val callBack = TaggedCallBack(this, 5)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/collect/index")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getCollectList(params))
    }
}
