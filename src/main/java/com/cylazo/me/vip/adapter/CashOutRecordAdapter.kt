/*
 * Shows withdrawal records as a timestamp, a coloured status label and an amount whose format
 * depends on the record's subtype. onBindingCreated reads the localized status labels into fields,
 * so onBindItem relies on it having run for this adapter; until then the labels are empty strings.
 * The status colour and the status text are chosen separately from the same status code, and the
 * text mapping also depends on subtype.
 */
package com.cylazo.me.vip.adapter

import android.graphics.Color
import android.view.ViewGroup
import app.adapter.SingleBindingAdapter
import app.binding2.AdapterCashOutBinding
import com.cylazo.R
import com.cylazo.model.WithdrawalRecord
import ui.hide
import ui.show
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CashOutRecordAdapter : SingleBindingAdapter<AdapterCashOutBinding>(AdapterCashOutBinding::inflate) {
    val records = arrayListOf<WithdrawalRecord>()
    val items: ArrayList<WithdrawalRecord> get() = records

    private val defaultColor = Color.parseColor("#C0C6CE")
    private val successColor = Color.parseColor("#2FBC77")
    private val failColor = Color.parseColor("#F6685E")

    private val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.ENGLISH)

    /**
     * This label cache is filled in onBindingCreated; statusText1 is used only for cash records
     * and statusText2 only for successful transform records.
     */
    private var statusText0: String = ""
    private var statusText1: String = ""
    private var statusText2: String = ""
    private var statusTextNo: String = ""

    override fun getItemCount(): Int = records.size

    override fun onBindingCreated(binding: AdapterCashOutBinding, parent: ViewGroup) = with(binding) {
        statusText0 = parent.context.getString(R.string.cash_status_0)
        statusText1 = parent.context.getString(R.string.cash_status_1)
        statusText2 = parent.context.getString(R.string.cash_status_2)
        statusTextNo = parent.context.getString(R.string.cash_status_no)
    }

    override fun onBindItem(binding: AdapterCashOutBinding, position: Int) = with(binding) {
        try {
            val record = records[position]
            // created_at is seconds converted to milliseconds; a null value formats as Date(0)
            // rather than blank.
            timeView.text = dateFormat.format(Date((record.created_at ?: 0) * 1000))

            // Status "1" and "2" get their own colours; any other value, including null, uses
            // defaultColor.
            statusView.setTextColor(
                when (record.status) {
                    "1" -> {
                        successColor
                    }
                    "2" -> {
                        failColor
                    }
                    else -> {
                        defaultColor
                    }
                }
            )

            // Subtype is compared exactly; null or any other subtype clears both texts and hides
            // the value icon.
            if (record.subtype == "transform") {
                statusView.text = when (record.status) {
                    "1" -> {
                        statusText2
                    }
                    "2" -> {
                        statusTextNo
                    }
                    else -> {
                        statusText0
                    }
                }

                // The value string is parsed as a double and truncated toward zero, so "12.9"
                // shows 12; a null or unparsable value shows 0.
                valueView.text = record.value?.toDoubleOrNull()?.toInt()?.toString()?:"0"
                valueIconView.show()
            } else if (record.subtype == "cash") {
                statusView.text = when (record.status) {
                    "1" -> {
                        statusText1
                    }
                    "2" -> {
                        statusTextNo
                    }
                    else -> {
                        statusText0
                    }
                }

                // Cash rows show the raw value text followed by the currency, each blank when
                // null, for example "5.00 USD".
                valueView.text = "${record.value ?: ""} ${record.currency ?: ""}"
                valueIconView.hide()
            } else {
                statusView.text = ""
                valueView.text = ""
                valueIconView.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
