/*
 * Opens a nationality confirmation dialog for the tapped country and, once that is confirmed,
 * passes the position, the list and the owning dialog to the callback.
 */
package com.cylazo.util

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.AdapterView
import country.CountryItem

class CountryItemClickListener(
    private val context: Context,
    private val items: ArrayList<CountryItem>,
    private val callback: NationalityDialogHolder,
    private val dialog: Dialog
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes items directly, so the list must match the adapter's order.
        DialogUtil.showNationalityDialog(context, items[position].name ?: "") {
            callback.updateNationality(position, items, dialog)
        }
    }
}
