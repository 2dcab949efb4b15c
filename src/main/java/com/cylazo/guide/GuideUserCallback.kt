/*
 * Receives a loaded user and acts by index: index 0 only parses the test level, and any other
 * index stores the user on the study remind screen, requests /basis/plans and refreshes the page.
 */
package com.cylazo.guide

import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.User

class GuideUserCallback(val index: Int,val target:CylaZoBaseActivity): Function1<User, Unit> {
    override fun invoke(p1: User) {
        if (index == 0) {
            val activity = target as GuideStartActivity
            val it = p1
            // The parsed level is not used any further
            it.test_level?.toIntOrNull()
        } else {
            val activity = target as GuideStudyRemindActivity
            val it = p1
            activity.user = it
            val back = GuideStudyRemindCallBack(activity)
            val map = ApiClient.buildAuthParams(true)
            back.api = "/basis/plans"
            ApiClient.signParams(map)
            back.setParamsLog(map)
            val call = ApiClient.getApiInterface().getBasisPlans(map)
            // The params are signed before they are logged and sent. refreshPage runs right after
            // subscribing, without waiting for the plans response.
            ApiClient.subscribeObservable(back, call)

            activity.refreshPage()
        }
    }
}
