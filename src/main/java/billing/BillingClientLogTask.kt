/*
 * A Runnable that passes the billing client version and the app package name to
 * InAppPurchaseAutoLogger, guarded by Facebook's crash shield.
 */
package billing

import android.content.Context
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class BillingClientLogTask(
    private val billingClientVersion: InAppPurchaseUtils.BillingClientVersion,
    private val context: Context
) : Runnable {
    override fun run() {
        // Skipped once the shield has flagged the logger class, and any throwable goes to the
        // shield instead of propagating.
        if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseAutoLogger::class.java)) {
            try {
                InAppPurchaseAutoLogger.a.a(this.billingClientVersion, this.context.packageName)
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(th, InAppPurchaseAutoLogger::class.java)
            }
        }
    }
}
