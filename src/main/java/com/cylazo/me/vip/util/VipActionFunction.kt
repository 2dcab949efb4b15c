/*
 * Runs one of several app actions, chosen by caseId, when invoked with no arguments, and returns a
 * built object, null or Unit. Case 0 builds the PayPal checkout client that PayPalHelper holds
 * lazily. Other cases build chat users or adapters, send a socket command, start a VIP package
 * check, restart a ping timer or draw a random number. Empty branches, and ids with no branch such
 * as 21, evaluate to Unit.
 */
package com.cylazo.me.vip.util

import app.chat.ImClient
import app.chat.TimeoutConfig
import com.paypal.android.corepayments.CoreConfig
import com.paypal.android.corepayments.Environment
import com.cylazo.api.ApiClient
import com.cylazo.base.AppContextHolder
import com.cylazo.model.TalkUser
import com.cylazo.sparring.adapter.SparringCallback
import com.cylazo.talk.adapter.TalkFollowAdapter
import com.cylazo.talk.adapter.VipStringsHolder
import com.cylazo.talk.util.PingSubscriber
import com.cylazo.talk.util.TalkSocketManager
import com.cylazo.util.AppSettings
import com.cylazo.util.BillingClientUtil
import com.cylazo.util.RxTimerUtil
import kotlin.random.Random

class VipActionFunction(
    val caseId: Int
): ()-> Any?{
    override fun invoke(): Any? {
        return when(caseId){
            0 -> {
                // The client id string is picked by comparing PayPalHelper.environment with
                // SANDBOX, so it follows the same environment that this config is given.
                val coreConfig = CoreConfig(
                    if (PayPalHelper.environment == Environment.SANDBOX) "YOUR_PAYPAL_SANDBOX_CLIENT_ID" else "YOUR_PAYPAL_LIVE_CLIENT_ID",
                    PayPalHelper.environment
                )
                com.paypal.android.paypalwebpayments.PayPalWebCheckoutClient(AppContextHolder.getApp(), coreConfig)

            }
            1-> {}
            2->{}
            // Like case 4, the stored avatar value is used directly.
            3-> {
                // A new TalkUser is built from stored settings on each call, so profile values
                // saved later show up in the next result.
                return TalkUser(
                    id = AppSettings.getUid(),
                    name = AppSettings.getNickName(),
                    avatar = AppSettings.getAvatar(),
                    nationality = AppSettings.getStringPref("nationalityImage")
                )
            }
            4->{
                return TalkUser(
                    id = AppSettings.getUid(),
                    name = AppSettings.getNickName(),
                    avatar = AppSettings.getAvatar(),
                    nationality = AppSettings.getStringPref("nationalityImage")
                )
            }
            5->{
                TalkSocketManager.sendCommand("chat_sessions", TalkSocketManager.buildCommonParams().apply {
                    put("cmd", "chat_sessions")
                })
                Unit
            }
            6->{
                return TalkFollowAdapter(AppSettings.getCachedUid(), false)
            }
            7->{}
            8->{}
            9->{}
            10->{}
            11->{}
            12->{
                return VipStringsHolder()
            }
            13->{
                try {
                    val access = BillingClientUtil.productData.code
                    // An empty code skips the request entirely, and the branch still yields Unit.
                    if (access.isNotEmpty()) {
                        val mHttpCallBack = SparringCallback(7)
                        val params = ApiClient.buildAuthParams(true).apply {
                            this["code"] = access
                        }
                        mHttpCallBack.setApi("/v1/vip/package-check")
                        // Signing runs after code has been added to the map and before the map is
                        // logged and sent.
                        ApiClient.signParams(params)
                        mHttpCallBack.setParamsLog(params)
                        ApiClient.subscribeObservable(mHttpCallBack, ApiClient.getApiInterface().checkVipPackage(params))
                    }
                }catch (e : Exception){
                    e.printStackTrace()
                }
                Unit
            }
            14->{}
            15->{}
            16->{}
            17->{}
            18->{}
            19->{}
            20->{
                // nextInt gives 0 to 0x7FFEFFFF, so the result runs from 65536 (0x10000) up to
                // exactly Int.MAX_VALUE and never overflows.
                return  Random.nextInt(0x7FFF0000) + 0x10000
            }
            22->{
                return null
            }
            23->{
                // The previous listener is unsubscribed before the field is overwritten, so it
                // does not stay subscribed with nothing referencing it.
                ImClient.chatListener?.unsubscribe()
                ImClient.chatListener = PingSubscriber(1).also {
                    RxTimerUtil.startSecondsTimer(TimeoutConfig.timeout, it)
                }
                Unit
            }
            24-> {}
            else-> {}
        }
    }
}
