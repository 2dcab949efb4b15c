/*
 * Click action for one country row: it passes the position and the item at that position to the
 * optional listener, then always dismisses the dialog.
 */
package com.cylazo.util

import android.app.Dialog
import country.CountryItem

private class CountryItemClickAction(
    private val listener: DialogUtil.CountryPickListener?,
    private val position: Int,
    private val list: ArrayList<CountryItem>,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        listener?.onCountryPicked(position, list[position], dialog)
        dialog.dismiss()
    }
}
