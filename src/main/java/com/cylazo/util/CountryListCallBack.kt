/*
 * Fills the country picker dialog once the country request succeeds. The response replaces the
 * contents of countries, and each entry with both a name and an id becomes a CountryItem that is
 * added to sortedCountries. That list is then sorted with the given comparator. The same sorted
 * list is handed to the CountryAdapter and the item click listener, and the adapter is wired to
 * the letter sidebar, so they all work from one order.
 */
package com.cylazo.util

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import app.binding2.DialogCountryBinding
import com.cylazo.api.HttpCallBack
import com.cylazo.me.adapter.CountryAdapter
import com.cylazo.model.Country
import stack.ActivityStack
import country.CountryItem
import country.PinyinConverter
import ui.hide as gone
import ui.show as visible

class CountryListCallBack(
    private val countries: ArrayList<Country>,
    private val pinyinConverter: PinyinConverter,
    activityStack: ActivityStack,
    private val sortedCountries: ArrayList<CountryItem>,
    private val comparator: Comparator<CountryItem>,
    private val context: Context,
    private val binding: DialogCountryBinding,
    private val itemClickListener: NationalityDialogHolder,
    private val dialog: Dialog
) : HttpCallBack<ArrayList<Country>>(null, type = 3) {
    /**
     * Entries with an empty or null name or id are skipped, so sortedCountries can be shorter than
     * the response. A missing image becomes an empty string.
     */
    override fun success(t: ArrayList<Country>) {
        countries.clear()
        countries.addAll(t)
        countries.forEach {
            if (!TextUtils.isEmpty(it.name) && !TextUtils.isEmpty(it.id)) {
                val value = it.id
                val label = it.name
                val word = pinyinConverter.convert(label)
                val image = it.image ?: ""
                val item = CountryItem(value, label, "", image)
                // sort key from the converted word, falling back to the raw name
                item.sortLetters = ActivityStack.lookupPinyin(word) ?: ActivityStack.lookupPinyin(it.name)
                sortedCountries.add(item)
            }
        }
        // The list is sorted before the adapter and the click listener are created, and both
        // receive this same list object.
        sortedCountries.sortWith(comparator)
        val listAdapter = CountryAdapter(0, context, sortedCountries)
        with(binding) {
            dialogCountryListView.adapter = listAdapter
            dialogCountryListView.setOnItemClickListener(
                CountryItemClickListener(context, sortedCountries, itemClickListener, dialog)
            )
            dialogCountrySidebar.setOnTouchingLetterChangedListener(
                SideBarLetterListener(listAdapter, this, 0)
            )
            // The loading indicator is hidden only after the adapter and listeners are wired, and
            // then the list and sidebar are shown.
            dialogCountryLoading.gone()
            dialogCountryListView.visible()
            dialogCountrySidebar.visible()
        }
    }
}
