package com.cylazo.guide

import android.icu.text.Transliterator
import android.os.Bundle
import app.binding2.ActivityGuideCountryBinding
import country.CountryItem
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.template.LatestLessonsCallback

/**
 * The country list of the guide, sorted by the pinyin of each name under an A-Z side bar; a tap
 * picks the country.
 */
class GuideCountryActivity : CylaZoBaseActivity() {

    @JvmField
    val bindingDelegate = lazy { ActivityBindingInflater(0, this).invoke() as ActivityGuideCountryBinding }
    val binding by bindingDelegate

    val countryList = ArrayList<CountryItem>()
    val chineseCharacterUtil = PinyinLetters()
    val sb get() = chineseCharacterUtil
    /** Names under "#" come last, the rest by their letter. */
    val pinyinComparator = Comparator<CountryItem> { a, b ->
        val x = a.sortLetters ?: "#"
        val y = b.sortLetters ?: "#"
        when {
            x == y -> 0
            x == "#" -> 1
            y == "#" -> -1
            else -> x.compareTo(y)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        showLoadingDialog()
        val back = LatestLessonsCallback(this, intent.getIntExtra("tag", 0), 5)
        val params = ApiClient.buildAuthParams(true)
        back.api = "/basis/countries"
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getCountries(params))
    }

    fun dismissLoading() = dismissLoadingDialog()

    /** Han characters to toneless pinyin with the platform's ICU, and the letter a text sorts under. */
    class PinyinLetters {
        private val toLatin: Transliterator by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

        fun cn2py(text: String?): String = toLatin.transliterate(text ?: "")

        fun firstLetter(text: String?): String? =
            text?.trim()?.firstOrNull()?.uppercaseChar()?.takeIf { it in 'A'..'Z' }?.toString()
    }
}
