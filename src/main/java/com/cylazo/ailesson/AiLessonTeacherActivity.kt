/*
 * Shows the AI teachers as a horizontal list that snaps one teacher at a time. A tap posts that
 * AiRole on EventBus for any subscriber and closes the screen. The adapter is built on the roles
 * field itself, and loadRoles refills that list in place, so a refresh only needs
 * notifyDataSetChanged.
 */
package com.cylazo.ailesson

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.binding2.ActivityAiLessonListBinding
import com.cylazo.R
import com.cylazo.ailesson.adapter.AiLessonTeacherAdapter
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.AiRole
import org.greenrobot.eventbus.EventBus

/** The AI teachers to choose from; the chosen one is announced (AiRole event) and the page closes. */
open class AiLessonTeacherActivity : CylaZoBaseActivity() {
    private val bindingLazy = lazy(androidx.compose.runtime.s1_2(this, 17))
    fun binding() = bindingLazy.value as ActivityAiLessonListBinding

    val roles = ArrayList<AiRole>()

    override fun initView(savedInstanceState: Bundle?) {
        binding().topBarLayout.back.setOnClickListener { finish() }
        binding().topBarLayout.topTitle.text = getString(R.string.my_teacher)
        binding().aiLessonListRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Snaps each fling to a single item, so the horizontal list pages like a pager.
        PagerSnapHelper().attachToRecyclerView(binding().aiLessonListRecyclerView)
        // The adapter gets this same roles instance, which is why loadRoles clears and refills it
        // rather than assigning a new list.
        binding().aiLessonListRecyclerView.adapter = AiLessonTeacherAdapter(roles) { role ->
            EventBus.getDefault().post(role)
            finish()
        }
        loadRoles()
    }

    fun loadRoles() {
        showLoadingDialog()
        val call = object : HttpCallBack<ArrayList<AiRole>>(this) {
            override fun success(t: ArrayList<AiRole>) {
                roles.clear()
                roles.addAll(t)
                // Safe-call because the adapter is read back from the view rather than kept in a
                // field.
                binding().aiLessonListRecyclerView.adapter?.notifyDataSetChanged()
            }

            override fun end() {
                dismissLoadingDialog()
            }
        }
        val params = ApiClient.buildAuthParams(true)
        call.setApi("/v2/ai/role/index")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiRoles(params))
    }
}
