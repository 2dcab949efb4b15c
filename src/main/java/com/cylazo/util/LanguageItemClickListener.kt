/*
 * Handles a pick in the language list. It takes the CountryItem at the clicked position in
 * DialogUtil.countryList and stores its code and name as preferences. It then re-runs translation
 * on the owner's layout, updates the language label and closes the dialog.
 */
package com.cylazo.util

import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import com.cylazo.course.view.TranslationLayoutHolder
import country.CountryItem

class LanguageItemClickListener(
    val owner: TranslationLayoutHolder,
    val dialog: Dialog) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        adapterView: AdapterView<*>,
        view: View,
        position: Int,
        id: Long) {
        val item = DialogUtil.countryList[position] as CountryItem
        // With no translationLayout nothing is saved or translated, but the dialog is still
        // dismissed.
        owner.translationLayout?.run {
            index = 0
            // A null code falls back to "en", and a null name to an empty label.
            val country = item.code ?: "en"
            val name = item.name ?: ""
            AppSettings.putStringPref("translationLang", country)
            AppSettings.putStringPref("translationName", name)
            translate(item.code ?: "en")
            binding.translationLang.text = name
        }
        dialog.dismiss()
    }
}
