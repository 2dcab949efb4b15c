/*
 * Responds to a repeated product-details lookup. A non-null ProductDetails starts the purchase
 * flow with the product, base plan, offer and subscription flag captured at construction. A null
 * result logs the product id, subscription flag and parent id, then runs onNotFound. invoke
 * returns Unit either way.
 */
package com.cylazo.util;

import com.android.billingclient.api.ProductDetails;
import com.cylazo.ext.ExtKt;
import app.binding.ActivityTaskRunnable;
import app.binding.PayActivityBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BillingRetryAction implements Function1 {
    public final PayActivityBase activity;
    public final String productId;
    public final String basePlanId;
    public final String offerId;
    public final boolean isSub;
    public final org.jetbrains.anko.AnkoAsyncContext<?> logger;
    public final String parentId;
    public final ActivityTaskRunnable onNotFound;

    public BillingRetryAction(PayActivityBase activity, String productId, String basePlanId, String offerId, boolean isSub, org.jetbrains.anko.AnkoAsyncContext<?> logger, String parentId, ActivityTaskRunnable onNotFound) {
        this.activity = activity;
        this.productId = productId;
        this.basePlanId = basePlanId;
        this.offerId = offerId;
        this.isSub = isSub;
        this.logger = logger;
        this.parentId = parentId;
        this.onNotFound = onNotFound;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument passes this cast and takes the else branch. An object of any other type
        // throws ClassCastException here.
        ProductDetails service = (ProductDetails) obj;
        String pid = this.productId;
        boolean sub = this.isSub;
        if (service != null) {
            BillingClientUtil.launchBillingFlow2(this.activity, service, pid, this.basePlanId, this.offerId, sub);
        } else {
            String message = "BillingClientUtil:重新查询未获取到结果isSub:" + sub
                    + ", pid:" + pid + ", parentId:" + this.parentId;
            ExtKt.logMessage(this.logger, message);
            // Runs after the log entry, once for each null result.
            this.onNotFound.invoke();
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }

}
