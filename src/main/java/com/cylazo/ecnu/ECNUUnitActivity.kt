/*
 * Shows the lessons of the ECNU unit named by the "lid" extra. initView wires the back button and
 * a vertical list, then loadData requests /discover/v2/lesson/view, and DispatchCallBack kind 27
 * receives the answer.
 */
package com.cylazo.ecnu

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.EcnuUnitBinding
import com.cylazo.ai.DispatchCallBack
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.pinyin.ActivityBindingInflater
import ui.ViewUtils

/** An ECNU unit ("lid"): its lessons (DispatchCallBack kind 27), each opening its start page. */
class ECNUUnitActivity : CylaZoBaseActivity() {

    val binding: EcnuUnitBinding by lazy { ActivityBindingInflater(this, 18).invoke() as EcnuUnitBinding }

    var isLoading = false

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener(ECNUNavClickListener(this, 2))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        loadData()
    }

    fun loadData() {
        // A call while isLoading is true returns at once, so only one lesson request runs until
        // the flag is set back to false.
        if (isLoading) return
        isLoading = true
        showLoadingDialog()
        val params = ApiClient.buildAuthParams()
        params["lid"] = ViewUtils.stringExtra(intent, "lid")
        // Signing comes after every parameter is set, so the signature covers "lid".
        ApiClient.signParams(params)
        val back = DispatchCallBack(this, 27)
        back.setApi("/discover/v2/lesson/view")
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getDiscoverLessonView(params))
    }

}
