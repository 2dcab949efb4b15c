/*
 * Routes clicks on the custom AI scene screen by the index given at construction, so one class
 * serves several buttons. START opens the history screen, SUBMIT posts the scene fields and
 * REFRESH asks the activity for new roles. GENDER cycles through the config's genders, and any
 * other index passes a bundle and an AiCreateStateHandler to c_2.y.
 */
package com.cylazo.ai

import androidx.core.os.bundleOf
import android.view.View
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import ui.ViewUtils

class AiCustomClickListener(private val activity: AiCustomCreateActivity, private val index: Int) : View.OnClickListener {

    companion object {
        const val START = 0
        const val SUBMIT = 1
        const val REFRESH = 2
        const val GENDER = 3
    }

    override fun onClick(v: View?) {
        when(index) {
            START -> {
                ViewUtils.launchActivityWithExtra(activity ,"type","scene",AiHistoryActivity::class.java)
            }
            SUBMIT -> {
                // A click only submits while the start view is fully opaque; any other alpha makes
                // it do nothing.
                if (activity.binding.aiCustomStartView.alpha != 1f) return
                activity.showLoadingDialog()
                val title = activity.sceneTitle
                val aiRole = activity.aiRole
                val userRole = activity.userRole
                // A missing gender sends an empty gender_id.
                val genderId = activity.gender?.id ?: ""
                val back: HttpCallBack<*> = AiCustomCreateCallBack(activity, 1)
                val map = ApiClient.buildAuthParams(true)
                map.put("title", title)
                map.put("ai_role", aiRole)
                map.put("user_role", userRole)
                map.put("gender_id", genderId)
                back.api = "/v2/ai/scene/submit"
                // signParams is called only after all four fields have been put into the map.
                ApiClient.signParams(map)
                back.setParamsLog(map)
                ApiClient.subscribeObservable(back, ApiClient.getApiInterface().submitAiScene(map))
            }
            REFRESH -> {
                activity.refreshRoles()
            }
            GENDER -> {
                val config = activity.config ?: return
                // The index grows with each click and is reduced modulo the list size; with 3
                // genders and genderIndex 4, the click picks index 5 % 3 = 2. An empty or missing
                // list, or a negative index, leaves the gender unchanged.
                activity.genderIndex++
                val size = config.genders?.size ?: 0
                if (activity.genderIndex < 0 || size <= 0) return
                activity.gender = config.genders?.get(activity.genderIndex % size)
                activity.binding.aiGenderTextView.text = activity.gender?.name ?: ""
            }
            else -> {
                val bundle = bundleOf("from" to "AI自定义场景")
                com.azure.core.util.serializer.c_2.y(bundle, activity, AiCreateStateHandler(activity, bundle))
            }
        }
    }
}
