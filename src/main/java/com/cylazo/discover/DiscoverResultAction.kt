package com.cylazo.discover

import com.cylazo.base.CylaZoBaseActivity
import app.ui3.getStringExtraOrEmpty as stringExtra

/**
 * Action chosen by type: 0 and 2 close the screen, 1 opens the "discover_report" report, any other
 * type returns the "tutor_id" intent extra instead of Unit.
 */
class DiscoverResultAction(private val activity: CylaZoBaseActivity, private val type: Int): () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.openReport("discover_report")
            }
            2 -> {
                activity.finish()
            }
            else -> {
                return activity.intent.stringExtra("tutor_id")
            }
        }
        return Unit
    }
}

/** The result screen's report tap: logs the report event [name], as the character result screen's openReport does. */
private fun CylaZoBaseActivity.openReport(name: String) {
    androidx.datastore.preferences.AnalyticsTracker.logEvent(this, name)
}
