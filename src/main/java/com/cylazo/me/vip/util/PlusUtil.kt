/*
 * Fetches VIP detail from ApiService2, stores the result in the caller's bundle under "model", and
 * hands back the activity class to open. It picks the "B" variant when the model's test is "B".
 * openActivity requests through vipDetailByType, and openChaoActivity through vipDetail. Both read
 * "isGuide" from the bundle. Both also show a loading dialog that is dismissed from the callback's
 * end(). The caller then starts the class with that same bundle, as startAppAny does.
 */
package com.cylazo.me.vip.util

import android.os.Bundle
import com.cylazo.api.ApiCallback
import com.cylazo.api.ApiService2
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.me.vip.BuyChao2Activity
import com.cylazo.me.vip.BuyChaoActivity
import com.cylazo.me.vip.VipDetail2Activity
import com.cylazo.me.vip.VipDetailActivity
import com.cylazo.model.VipDetailModel
import com.cylazo.ext.startActivityWithBundle

object PlusUtil {

    fun openActivity(
        bundle: Bundle,
        activity: CylaZoBaseActivity?,
        back: (cla: Class<*>?) -> Unit,
    ) {
        // The dialog is shown before the request and closed only through the onEnd lambda; a null
        // activity skips both.
        activity?.showLoadingDialog()
        requestVipDetailByType(bundle.getBoolean("isGuide"), {
            // The passed bundle itself is modified, so the returned class must be started with
            // this same bundle to receive the model.
            bundle.putSerializable("model", it)
            // Any test value other than "B" falls to the else branch and selects
            // VipDetailActivity.
            val vipCla = {
                when (it.test) {
                    "B" -> VipDetail2Activity::class.java
                    else -> VipDetailActivity::class.java
                }
            }()
            back.invoke(vipCla)
        }) {
            activity?.dismissLoadingDialog()
        }
    }

    fun openChaoActivity(
        bundle: Bundle,
        activity: CylaZoBaseActivity?,
        back: (cla: Class<*>) -> Unit,
    ) {
        activity?.showLoadingDialog()
        // Unlike openActivity, this calls vipDetail, which takes no type argument.
        requestVipDetail(bundle.getBoolean("isGuide"), {
            bundle.putSerializable("model", it)
            val vipCla = {
                when (it.test) {
                    "B" -> BuyChao2Activity::class.java
                    else -> BuyChaoActivity::class.java
                }
            }()
            back.invoke(vipCla)
        }){
            activity?.dismissLoadingDialog()
        }
    }


    private fun requestVipDetail(
        isGuide:Boolean,
        onSuccess: (model: VipDetailModel) -> Unit,
        onEnd: () -> Unit
    ) {
        // success forwards the parsed model, and end() calls onEnd, which both public callers use
        // to dismiss the loading dialog.
        ApiService2.vipDetail(isGuide,object : ApiCallback<VipDetailModel>(){
            override fun success(t: VipDetailModel) {
                onSuccess.invoke(t)
            }

            override fun end() {
                onEnd.invoke()
            }
        })
    }

    private fun requestVipDetailByType(
        isGuide:Boolean,
        onSuccess: (model: VipDetailModel) -> Unit,
        onEnd: () -> Unit
    ) {
        ApiService2.vipDetailByType("0",isGuide,object : ApiCallback<VipDetailModel>(){
            override fun success(t: VipDetailModel) {
                onSuccess.invoke(t)
            }

            override fun end() {
                onEnd.invoke()
            }
        })
    }

}

/**
 * Opens the VIP screen for the [bundle] PlusUtil.openActivity filled ("model"): VipDetail2Activity
 * when the model's test is "B", otherwise VipDetailActivity (the offline course list's plus row).
 */
fun CylaZoBaseActivity.startAppAny(bundle: Bundle) {
    // as? gives null when "model" is missing or of another type, so test compares as null and
    // VipDetailActivity is chosen.
    val model = bundle.getSerializable("model") as? VipDetailModel
    val cla = if (model?.test == "B") VipDetail2Activity::class.java else VipDetailActivity::class.java
    startActivityWithBundle(cla, bundle)
}
