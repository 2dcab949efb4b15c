package com.cylazo.util

import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import com.cylazo.course.view.TranslationLayoutHolder
import app.book.CountryItem

class LanguageItemClickListener(
    val owner: TranslationLayoutHolder,
    val dialog: Dialog) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        adapterView: AdapterView<*>,
        view: View,
        position: Int,
        id: Long) {
        // position must index countryList in the same order as the list's rows.
        val item = countryList[position] as CountryItem
        owner.translationLayout.run {
            // index is reset to 0 before switching language.
            index = 0
            // A null title falls back to "en" for both the stored preference and the translate
            // call.
            val country = item.title ?: "en"
            val name = item.author
            AppSettings.putStringPref("translationLang", country)
            AppSettings.putStringPref("translationName", name)
            translate(item.title ?: "en")
            binding.translationLang.text = name
        }
        // Closes only after the preferences and label are updated.
        dialog.dismiss()
    }
}
