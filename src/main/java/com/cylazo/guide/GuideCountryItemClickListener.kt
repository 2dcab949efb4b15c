package com.cylazo.guide

import android.view.View
import android.widget.AdapterView
import country.CountryItem
import com.cylazo.event.CountryEvent
import org.greenrobot.eventbus.EventBus

/** The tapped country is posted to the screens that asked for it, and the list closes. */
class GuideCountryItemClickListener(private val activity: GuideCountryActivity) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = activity.countryList.getOrNull(position) ?: return
        EventBus.getDefault().post(CountryEvent(item.name ?: "", item.code ?: "", item.intl ?: "", activity.intent.getIntExtra("tag", 0)))
        activity.finish()
    }
}
