package com.cylazo.setting.debug

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.ActivityDebugExerciseTypeBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.me.ActivityBindingInflater
import com.cylazo.model.ExerciseType
import com.cylazo.setting.debug.adapter.DebugExerciseTypeAdapter
import ui.ViewUtils

/**
 * Debug screen (DebugActivity's exercise type entry): the exercise types from /exercise/type on
 * the left, the chosen type's sub-types on the right; a sub-type opens the lesson screen in
 * online test mode for it.
 */
class DebugExerciseTypeActivity : CylaZoBaseActivity() {

    val binding: ActivityDebugExerciseTypeBinding by lazy { ActivityBindingInflater(this, 27).invoke() as ActivityDebugExerciseTypeBinding }

    override fun initView(savedInstanceState: Bundle?) {
        bindCloseOnClick(binding.topBarLayout.back)
        binding.topBarLayout.topTitle.text = "Exercise types"
        binding.recyclerView1.layoutManager = LinearLayoutManager(this)
        binding.recyclerView2.layoutManager = LinearLayoutManager(this)
        showLoadingDialog()
        val back = ApiCallbackAdapter(this)
        val params = ApiClient.buildAuthParams(true)
        back.setApi("/exercise/type")
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getExerciseTypes(params))
    }

    fun pushActivity(cls: Class<*>, bundle: Bundle) {
        ViewUtils.openActivity(this, cls, bundle)
    }

    companion object {
        /** Shows the sub-types of [type]; tapping one opens it in the lesson screen. */
        @JvmStatic
        fun selectType(activity: DebugExerciseTypeActivity, type: ExerciseType) {
            val adapter = DebugExerciseTypeAdapter(activity, 2, -1, type.list ?: arrayListOf())
            adapter.onItemClickListener = CallbackDispatcher(activity, 0)
            activity.binding.recyclerView2.adapter = adapter
        }

        /** A type of the left list was tapped. */
        @JvmStatic
        fun openExerciseType(activity: DebugExerciseTypeActivity, type: ExerciseType) = selectType(activity, type)
    }
}
