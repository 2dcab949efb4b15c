/*
 * Fetches the session list once when the screen opens and copies it into the adapter. A non-empty
 * tutorId picks both the adapter's mode and the tutor endpoint; lessonId is read only when no
 * tutor is given. A loading dialog covers the request and is dismissed in end(), which runs after
 * success as well as on failure.
 */
package com.cylazo.ailesson

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.ActivityAiLessonListBinding
import com.cylazo.R
import com.cylazo.ailesson.adapter.AiLessonHistoryAdapter
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.AiLessonDetail

/**
 * The past sessions of one AI lesson ("id"), or of one tutor ("tutor_id"); a row opens its report,
 * its remove button deletes it.
 */
class AiLessonHistoryActivity : CylaZoBaseActivity() {
    /**
     * Created on the first binding() call; the cast in binding() gives the value its type.
     */
    private val bindingLazy = lazy(androidx.compose.runtime.s1_2(this, 14))
    fun binding() = bindingLazy.value as ActivityAiLessonListBinding

    val lessonId by lazy { intent.getStringExtra("id") ?: "" }
    val tutorId by lazy { intent.getStringExtra("tutor_id") ?: "" }
    /**
     * The tutor flag is read once, on first access, so the adapter's mode is fixed for the
     * screen's life.
     */
    val adapter by lazy { AiLessonHistoryAdapter(tutorId.isNotEmpty()) }

    override fun initView(savedInstanceState: Bundle?) {
        binding().topBarLayout.back.setOnClickListener { finish() }
        binding().topBarLayout.topTitle.text = getString(R.string.exchange_history)
        binding().aiLessonListRecyclerView.layoutManager = LinearLayoutManager(this)
        binding().aiLessonListRecyclerView.adapter = adapter
        loadData()
    }

    fun loadData() {
        showLoadingDialog()
        val call = object : HttpCallBack<ArrayList<AiLessonDetail>>(this) {
            override fun success(t: ArrayList<AiLessonDetail>) {
                // Clearing before adding makes a repeated load replace the rows instead of
                // appending duplicates.
                adapter.details.clear()
                adapter.details.addAll(t)
                adapter.notifyDataSetChanged()
            }

            override fun end() {
                dismissLoadingDialog()
            }
        }
        val params = ApiClient.buildAuthParams(true)
        val api = ApiClient.getApiInterface()
        // The tutor branch wins: if both extras are set, the id extra is never sent.
        val observable = if (tutorId.isNotEmpty()) {
            params["tutor_id"] = tutorId
            call.setApi("/v2/ai/tutor/sessions")
            api.getAiTutorSessions(params)
        } else {
            params["id"] = lessonId
            call.setApi("/v3/ai/lesson/sessions")
            api.getAiLessonSessions(params)
        }
        // Signing comes only after the branch has added its id field, so every field is in place
        // when the params are signed and logged.
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, observable)
    }
}
