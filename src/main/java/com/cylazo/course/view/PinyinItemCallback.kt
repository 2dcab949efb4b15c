/*
 * Forwards an item click to DictWordHelper.showWordFromData, placing the stored texts into
 * different argument positions depending on type.
 */
package com.cylazo.course.view

import android.view.View
import com.cylazo.course.adapter.ItemClickListener2
import com.cylazo.ext.DictWordHelper

class PinyinItemCallback(
        val prefix: String,
        val firstText: String,
        val secondText: String,
        val thirdText: String?,
        val type: Int
) : ItemClickListener2 {
    override fun onItemClick(index: Int, view: View, value: String, data: PinYinData) {
        when (type) {
            0 -> {
                // In both branches a non-empty prefix overwrites the clicked data's dataId before
                // it is shown.
                if (prefix.isNotEmpty()) {
                    data.dataId = prefix
                }
                // thirdText is used as a format string filled with the item index; a null
                // thirdText passes null.
                DictWordHelper.showWordFromData(view, null, firstText, data, null, secondText, thirdText?.format(index))
            }
            else -> {
                if (prefix.isNotEmpty()) {
                    data.dataId = prefix
                }
                DictWordHelper.showWordFromData(view, firstText, secondText, data, thirdText, null, null)
            }
        }
    }

}
