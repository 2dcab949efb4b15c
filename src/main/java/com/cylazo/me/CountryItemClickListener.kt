/*
 * Handles taps in the country list. Depending on the launching intent's isNationality flag, it
 * either opens a nationality dialog for the tapped country or posts a CountryEvent and finishes
 * the activity.
 */
package com.cylazo.me

import android.view.View
import android.widget.AdapterView
import com.cylazo.discover.DiscoverUiAction
import com.cylazo.event.CountryEvent
import com.cylazo.ext.postEvent
import com.cylazo.util.DialogUtil

class CountryItemClickListener(private val activity: CountryActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val intent = activity.intent
        val mList = activity.countryList
        // A missing isNationality extra counts as false, so posting the event is the default path.
        val isNationality = intent.getBooleanExtra("isNationality", false)
        if (isNationality) {
            DialogUtil.showNationalityDialog(activity, mList[position].name ?: "", DiscoverUiAction(activity, position, 2))
        } else {
            activity.postEvent(CountryEvent(mList[position].name ?: "", mList[position].code ?: "", mList[position].intl ?: "", activity.intent.getIntExtra("tag", 0)))
            activity.finish()
        }
    }
}
