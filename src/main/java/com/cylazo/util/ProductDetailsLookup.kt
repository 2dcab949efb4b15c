/*
 * Starts a billing flow for a product found in BillingClientUtil's cache. If it is missing, it
 * logs the miss, posts a DelayedErrorRunnable to the UI thread and queries the product details
 * again, passing a BillingRetryAction that carries every purchase argument.
 */
package com.cylazo.util

import com.cylazo.ext.logMessage
import org.jetbrains.anko.AnkoAsyncContext
import app.binding.ActivityTaskRunnable
import app.binding.PayActivityBase

class ProductDetailsLookup(
    val parentId: String?,
    val productId: String?,
    val activity: PayActivityBase,
    val basePlanId: String?,
    val offerId: String?,
    val isSubscription: Boolean,
    val task: ActivityTaskRunnable?
) : Function1<Any?, Unit> {
    /**
     * The receiver must be an AnkoAsyncContext; any other type fails the cast.
     */
    override fun invoke(receiver: Any?) {
        val ctx = receiver as AnkoAsyncContext<*>
        // The cache key is parentId when it is non-empty, else productId. For example, parentId ""
        // with productId "p1" looks up "p1"; productId itself still goes to the billing call.
        val pid = parentId?.takeIf { it.isNotEmpty() } ?: productId
        val pidData = BillingClientUtil.productCache[pid]
        if (pidData != null) {
            BillingClientUtil.launchBillingFlow2(activity, pidData, productId, basePlanId, offerId, isSubscription)
        } else {
            ctx.logMessage("BillingClientUtil:未找到产品pid:$productId，parentId:$parentId 重新查询")
            activity.runOnUiThread(DelayedErrorRunnable(activity, 0))
            BillingClientUtil.queryProductDetails(
                pid,
                isSubscription,
                BillingRetryAction(activity, productId, basePlanId, offerId, isSubscription, ctx, parentId, task)
            )
        }
    }
}
