/*
 * Handles the two actions of the login type screen. Type 0 opens the login or the registration
 * form, depending on pageType(). Any other type starts a trial account through the API with a
 * loading dialog shown.
 */
package com.cylazo.me

import android.os.Bundle
import android.view.View
import com.cylazo.api.ApiClient
import com.cylazo.main.fragment.TaggedCallBack
import ui.ViewUtils

class LoginTypeClickListener(val activity: LoginTypeActivity, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type){
            0 -> {
                val bundle = Bundle()
                // The isGuide flag is passed on in the bundle, and both forms are opened for a
                // result with the same request code.
                bundle.putBoolean("isGuide",activity.isGuide)
                if(activity.pageType() == "login"){
                    ViewUtils.openActivityForResult(activity, LoginActivity::class.java, bundle, 12)
                }else{
                    ViewUtils.openActivityForResult(activity, RegisterActivity::class.java, bundle, 12)
                }
            }
            else -> {
                activity.showLoadingDialog()
                // The TaggedCallBack is given the API path and the parameter map for logging.
                // Signing happens before the map is attached to it and before the request is
                // subscribed.
                val back = TaggedCallBack(activity, 10)
                val map = ApiClient.buildAuthParams(true)
                back.setApi("/v1/user/trial")
                ApiClient.signParams(map)
                back.setParamsLog(map)
                ApiClient.subscribeObservable(back, ApiClient.getApiInterface().startUserTrial(map))
            }
        }
    }

}
