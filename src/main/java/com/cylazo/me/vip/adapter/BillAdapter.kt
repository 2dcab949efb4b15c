/*
 * Binds wallet records into rows showing a description, a date and a signed amount, taken from
 * diamond_num or value depending on recordType. Callers fill records, and items is the same list.
 * recordType must be set before rows are created, because the icon is chosen once per created
 * binding while the amount is read on every bind.
 */
package com.cylazo.me.vip.adapter

import android.graphics.Color
import android.view.ViewGroup
import app.adapter.SingleBindingAdapter
import app.binding2.AdapterBillBinding
import com.cylazo.R
import com.cylazo.model.WalletRecord
import com.cylazo.util.AppSettings as AppPrefs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BillAdapter : SingleBindingAdapter<AdapterBillBinding>(AdapterBillBinding::inflate) {
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
    val records = arrayListOf<WalletRecord>()
    val items: ArrayList<WalletRecord> get() = records
    private val positiveColor = Color.parseColor("#19B0F8")
    /**
     * The night-mode flag is read once at construction, from the cached value or from a stored
     * preference when the cache is null, so a later mode change does not update this colour.
     */
    private val negativeColor = Color.parseColor(
        when (AppPrefs.nightModeCache ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) {
            true -> "#E6FFFFFF"
            else -> "#333333"
        }
    )

    var recordType: String = ""

    override fun getItemCount(): Int = records.size

    override fun onBindingCreated(binding: AdapterBillBinding, parent: ViewGroup) = with(binding) {
        if (recordType == "1") {   //钻石
            billIconView.setImageResource(R.mipmap.diamond)
        } else {   //金币
            billIconView.setImageResource(R.mipmap.coin_new)
        }
    }

    override fun onBindItem(binding: AdapterBillBinding, position: Int) = with(binding) {
        try {
            val record = records[position]
            billNameView.text = record.description ?: ""
            // created_at holds seconds and is multiplied by 1000 for Date; a null or zero value
            // leaves the time blank.
            if ((record.created_at ?: 0) > 0) {
                billTimeView.text = dateFormat.format(Date((record.created_at ?: 0) * 1000))
            } else {
                billTimeView.text = ""
            }
            val value = if (recordType == "1") record.diamond_num ?: 0 else record.value ?: 0
            // Only strictly positive amounts get a plus sign and positiveColor, so zero shows as 0
            // in negativeColor.
            if (value > 0) {
                billNumView.setTextColor(positiveColor)
                billNumView.text = "+${value}"
            } else {
                billNumView.setTextColor(negativeColor)
                billNumView.text = "${value}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
