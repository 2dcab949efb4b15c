/*
 * Shows a country list, read from the preferences cache when present and otherwise fetched from
 * one of two endpoints chosen by the "type" extra. updateCountryList turns each Country into a
 * CountryItem with a sort letter, sorts A to Z with "#" last, and wires the list view and the
 * letter sidebar. The "tag" extra keys the cache and is passed to the callback, so each calling
 * screen has its own cached list.
 */
package com.cylazo.me

import android.os.Bundle
import app.binding2.CountryBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.template.LatestLessonsCallback
import com.cylazo.ext.toJsonArray
import com.cylazo.me.adapter.CountryAdapter
import com.cylazo.model.Country
import country.CountryItem
import java.util.Locale
import sidebar.OnLetterChangedListener

/**
 * A country list by initial letter: area codes ("type" 1) or nationalities, for the screen that
 * asked ("tag"); the choice comes back as CountryEvent (CountryItemClickListener). The list is kept
 * under "<tag>apiDataCacheCountry" (LatestLessonsCallback 6 fetches it when missing).
 */
class CountryActivity : CylaZoBaseActivity() {

    val binding: CountryBinding by lazy { ActivityBindingInflater(this, 1).invoke() as CountryBinding }
    val countryList = ArrayList<CountryItem>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        val tag = intent.getIntExtra("tag", 0)
        val cached = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "${tag}apiDataCacheCountry", "") ?: ""
        // When nothing is cached under the key, or the cached text does not parse to a list, the
        // screen goes to the network path below.
        val list: ArrayList<Country>? = if (cached.isNotEmpty()) cached.toJsonArray(Country::class.java) else null
        if (list != null) {
            updateCountryList(tag, list)
            // A cached list skips both the loading dialog and the request.
            return
        }
        showLoadingDialog()
        val callBack = LatestLessonsCallback(this, tag, 6)
        val params = ApiClient.buildAuthParams(true)
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        if (intent.getIntExtra("type", 0) == 1) {
            callBack.setApi("/basis/intl-list")
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getIntlCountries(params))
        } else {
            callBack.setApi("/basis/nationalities")
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getNationalities(params))
        }
    }

    /** Shows [list] sorted by initial letter, with the side bar jumping to a letter. */
    fun updateCountryList(tag: Int, list: ArrayList<Country>) {
        countryList.clear()
        // Entries with an empty id or name are dropped, which also keeps substring(0, 1) from
        // failing.
        list.filter { it.id.isNotEmpty() && it.name.isNotEmpty() }.forEach {
            val item = CountryItem(it.id, it.name, it.intl, it.image)
            val first = it.name.substring(0, 1).uppercase(Locale.ENGLISH)
            // Anything outside A to Z goes to "#": "Brazil" gets "B", while a name starting with a
            // digit or "É" gets "#".
            item.sortLetters = if (first[0] in 'A'..'Z') first else "#"
            countryList.add(item)
        }
        // Sorts "#" after every letter, because false comes before true, then sorts by letter.
        countryList.sortWith(compareBy<CountryItem> { it.sortLetters == "#" }.thenBy { it.sortLetters })
        val adapter = CountryAdapter(intent.getIntExtra("type", 0), this, countryList)
        binding.countryListView.adapter = adapter
        binding.countryListView.onItemClickListener = CountryItemClickListener(this)
        binding.countrySidebar.setOnTouchingLetterChangedListener(OnLetterChangedListener { letter ->
            val position = adapter.getPositionForSection(letter[0].code)
            // -1 means no country starts with that letter, so the list stays where it is.
            if (position != -1) binding.countryListView.setSelection(position)
        })
    }

    fun dismissLoading() {
        dismissLoadingDialog()
    }
}
