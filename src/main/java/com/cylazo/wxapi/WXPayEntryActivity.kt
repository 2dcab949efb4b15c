/*
 * Receives WeChat's callbacks: both a fresh launch and a reused instance pass their intent to the
 * app's WeChat API, which calls back onResp. A pay response with ERR_OK starts a verify request
 * carrying the order number held in VocabularyCache.weixinPayNumber. Any other pay error code
 * posts PayErrorEvent. The activity finishes after each response it handles.
 */
package com.cylazo.wxapi

import android.content.Intent
import android.os.Bundle
import com.cylazo.api.ApiClient
import com.cylazo.base.AppContextHolder
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.event.PayErrorEvent
import com.cylazo.ext.VocabularyCache
import com.cylazo.ext.postEvent
import com.cylazo.talk.util.DispatchHttpCallBack
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat Pay's answer: a paid order is verified with the server (/pay/verify/index,
 * DispatchHttpCallBack 28 tells the pay screens); any other answer is a failed payment.
 */
class WXPayEntryActivity : CylaZoBaseActivity(), IWXAPIEventHandler {

    override fun initView(savedInstanceState: Bundle?) {
        // handleIntent reads WeChat's extras and calls onReq or onResp on this activity.
        AppContextHolder.getApp().wxApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new answer rather than the one the activity was
        // launched with.
        setIntent(intent)
        AppContextHolder.getApp().wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // Responses of other types are ignored, but they still close the screen.
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                val callBack = DispatchHttpCallBack(this, 28)
                val params = ApiClient.buildAuthParams(true)
                params["payment"] = "weixin"
                // The order number is read from VocabularyCache, not from WeChat's response.
                params["number"] = VocabularyCache.weixinPayNumber
                callBack.setApi("/pay/verify/index")
                ApiClient.signParams(params)
                // The signed parameters are attached to the callback for its log.
                callBack.setParamsLog(params)
                ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().verifyPay(params))
            } else {
                postEvent(PayErrorEvent())
            }
        }
        // Finishing here does not wait for the verify request; its answer goes to the
        // DispatchHttpCallBack of kind 28.
        finish()
    }
}
