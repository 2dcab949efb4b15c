/*
 * Handles the results of three kinds of HTTP request for AiCustomCreateActivity, with type
 * choosing how the untyped result is cast and used. Type 1 opens SparringChatActivity for a
 * created session, type 0 fills the three scene fields with a random scene, and any other type
 * stores the scene config and picks a starting gender. In end(), type 1 closes the activity's
 * loading dialog, and every other type falls back to the base behaviour.
 */
package com.cylazo.ai

import android.os.Bundle
import com.cylazo.api.HttpCallBack
import com.cylazo.main.util.UserInfoData as UserSync
import com.cylazo.model.AiSceneConfig
import com.cylazo.model.AiSceneRandom
import com.cylazo.model.TalkSessionScenes
import com.cylazo.sparring.SparringChatActivity
import ui.ViewUtils

class AiCustomCreateCallBack(val activity: AiCustomCreateActivity, val type: Int): HttpCallBack<Any?>() {

    override fun success(result: Any?) {
        when(type){
            1 -> {
                // A null result or a result of any other class makes this cast throw, so type 1
                // must only be paired with a request that returns TalkSessionScenes.
                val r = result as TalkSessionScenes
                val bundle = Bundle()
                // Null fields become empty strings, so the chat screen always gets a string for
                // each of these keys.
                bundle.putString("id", r.id ?: "")
                bundle.putString("type", r.session_type ?: "")
                bundle.putString("title", r.title ?: "")
                bundle.putString("user_role", activity.userRole)
                bundle.putString("ai_role", activity.aiRole)
                bundle.putBoolean("isCustom", true)
                ViewUtils.launchActivity(activity, SparringChatActivity::class.java, bundle, 12)
                // The activity is closed right after the launch, so going back from the chat does
                // not return to this form.
                activity.finish()
            }
            0 -> {
                result as AiSceneRandom
                activity.binding.sceneView.setText(result.title ?: "")
                activity.binding.roleView.setText(result.user_role ?: "")
                activity.binding.aiRoleView.setText(result.ai_role ?: "")
            }
            else -> {
                // This is a nullable cast, so a null result sets config to null and skips the
                // whole block below.
                activity.config = result as AiSceneConfig?
                activity.config?.let {
                    UserSync.withUser(AiCreateStateHandler(0, it, activity))
                    ViewUtils.show(activity.binding.aiCustomView)
                    // prefer the gender flagged as default, else the first one
                    activity.gender = it.genders?.firstOrNull { j-> j.default == "1" } ?: it.genders?.firstOrNull()
                    // The index is -1 when genders is null or when no gender was found; for
                    // example, with genders [a, b] where b is flagged "1", gender is b and the
                    // index is 1.
                    activity.genderIndex = it.genders?.indexOf(activity.gender) ?: -1
                    activity.binding.aiGenderTextView.text = activity.gender?.name ?: ""
                }
            }
        }
    }

    /**
     * Type 1 ends by only closing the activity's loading dialog, while the other types leave end
     * handling to HttpCallBack.
     */
    override fun end() {
        when(type){
            1 -> {
                activity.dismissLoadingDialog()
            } else -> {
                super.end()
            }
        }
    }
}
