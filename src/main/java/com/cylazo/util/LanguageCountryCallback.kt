/*
 * API callback for the language-country list: on success it replaces the shared country list held
 * by DialogUtil with the response, then asks DialogUtil to show the selection dialog.
 */
package com.cylazo.util

import android.app.Dialog
import android.content.Context
import com.cylazo.api.ApiCallback
import com.cylazo.model.LanguageCountry
import app.binding2.CountryDialogBinding

class LanguageCountryCallback(
    private val context: Context,
    private val binding: CountryDialogBinding,
    private val listener: DialogUtil.CountryPickListener?,
    private val dialog: Dialog
) : ApiCallback<ArrayList<LanguageCountry>>(context) {
    override fun success(t: ArrayList<LanguageCountry>) {
        // Clearing before addAll makes a repeated response replace the list instead of adding a
        // second copy of every entry.
        DialogUtil.getCountries().clear()
        DialogUtil.getCountries().addAll(t)
        DialogUtil.showSelectionDialog(context, binding, listener, dialog)
    }
}
