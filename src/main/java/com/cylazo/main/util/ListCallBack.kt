/*
 * Handles list responses by kind. Kind 0 reports each order to several analytics services and then
 * tells the server that order was reported, and kinds 2 and 3 hand non-empty lists to
 * CacheListTask on a new thread. The order work runs on the IO dispatcher one order at a time, and
 * each order has its own try, so a failure skips only that order. Kind 1 is the callback for the
 * per-order update request and ignores its response.
 */
package com.cylazo.main.util

import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.ext.toJson2
import com.cylazo.model.LessonOfflineDirectory
import com.cylazo.model.OrderMetrical
import com.cylazo.util.AppSettings
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.Revenue
import java.math.BigDecimal
import java.util.Currency
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListCallBack(val kind: Int) : HttpCallBack<Any?>() {

    override fun success(o: Any?) {
        when(kind){
            0->{
                val list = o as ArrayList<OrderMetrical>
                // Runs off the caller's thread because it reads preferences and calls several
                // analytics libraries for every order.
                CoroutineScope(Dispatchers.IO).launch {
                    list.forEach { item->
                        try {
                            // AppMetrica
                            val amount = (item.receive_amount * 1000000).toLong()
                            // A null or unknown currency code throws here, so the catch skips the
                            // rest of this order, including the update request.
                            val currency = Currency.getInstance(item.receive_currency?.trim())
                            val revenue = Revenue.newBuilder(amount, currency)
                                .withProductID(item.number)
                                .withQuantity(1)
                                .withPayload(item.toJson2())
                                .build()
                            AppMetrica.reportRevenue(revenue)
                            // Adjust
                            val adjustEvent = AdjustEvent("i4hxzg")
                            adjustEvent.setRevenue(item.receive_amount, item.receive_currency?.trim())
                            // The order number is the deduplication id, so Adjust counts a
                            // repeated report of the same order once.
                            adjustEvent.setDeduplicationId(item.number)
                            Adjust.trackEvent(adjustEvent)
                            // Facebook App Event: Purchase
                            val logger = AppEventsLogger.newLogger(App.instance)
                            val fbParams = Bundle()
                            fbParams.putString("fb_currency", item.receive_currency?.trim())
                            fbParams.putString("fb_order_id", item.number)
                            if (!item.product_id.isNullOrEmpty()) {
                                fbParams.putString("fb_product_id", item.product_id)
                            }
                            // A sub of "1" marks a subscription; anything else, null included, is
                            // logged as in-app.
                            if (item.sub == "1") {
                                fbParams.putString("fb_product_type", "subs")
                            } else {
                                fbParams.putString("fb_product_type", "inapp")
                            }
                            logger.logPurchase(
                                BigDecimal(item.receive_amount),
                                Currency.getInstance(item.receive_currency?.trim()),
                                fbParams
                            )
                            // Firebase event
                            if(item.inapp!="1"){
                                val firebaseParams = Bundle()
                                // Missing order fields are sent as empty strings.
                                firebaseParams.putString("transaction_id", item.number?:"")
                                firebaseParams.putString("affiliation", item.payment?:"")
                                firebaseParams.putDouble("value", item.receive_amount)
                                firebaseParams.putString("currency", item.receive_currency?.trim())
                                firebaseParams.putString("item_id", item.product_id?:"")
                                firebaseParams.putString("item_name", item.title?:"")
                                FirebaseAnalytics.getInstance(App.instance).logEvent("purchase", firebaseParams)
                            }
                            // Load the cached user id on first use
                            if (AppSettings.uid.isEmpty()) {
                                AppSettings.uid = App.instance.getSharedPreferences("CylaZo", 0)
                                    .getString("uid", "") ?: ""
                            }
                            Analytics.reportPurchase(AppSettings.uid,item.product_id?:"",item.number?:"",item.receive_amount.toString(),item.receive_currency?.trim())
                            // Send request to update metrical status
                            val updateCall: HttpCallBack<*> = ListCallBack(1)
                            val paramsUpdate = ApiClient.buildAuthParams(true)
                            paramsUpdate.put("number",item.number?:"")
                            updateCall.api = "/v1/order/app-metrica-report-update"
                            ApiClient.signParams(paramsUpdate)
                            updateCall.setParamsLog(paramsUpdate)
                            ApiClient.subscribeObservable(updateCall, ApiClient.getApiInterface().updateOrderMetricaReport(paramsUpdate))
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }
            }
            2->{
                val list = o as ArrayList<LessonOfflineDirectory>
                if (list.isNotEmpty()) {
                    // The pending list is replaced rather than added to, so it holds only the
                    // latest directories.
                    LevelIndexCache.pending.clear()
                    LevelIndexCache.pending.addAll(list)
                    // A plain thread runs CacheListTask with mode 0 for this list; kind 3 uses
                    // mode 1.
                    thread(block = CacheListTask(list, 0))
                }
            }
            3->{
                val list = o as ArrayList<Any>
                // An empty list starts no thread.
                if (list.isNotEmpty()) {
                    thread(block = CacheListTask(list, 1))
                }
            }
        }
    }

}
