/*
 * Lists privacy switches from list and adds one more row at the end that opens BlackListActivity,
 * so the item count is list.size + 1. When a switch row changes, it writes the new "1"/"0" value
 * back into its PrivacySettings and passes column and value to callBack. All rows share one
 * binding type; the view type only separates switch rows from the last row.
 */
package com.cylazo.me.adapter

import android.content.Intent
import com.cylazo.R
import com.cylazo.me.BlackListActivity
import com.cylazo.model.PrivacySettings
import app.binding2.AdapterPrivacySettingBinding
import app.adapter.SingleBindingAdapter
import ui.hide as gone
import app.ui3.setTextOrHide as setTextSafely
import ui.show as visible
import java.util.ArrayList

class PrivacySettingAdapter(
    val list: ArrayList<PrivacySettings>,
    val callBack: androidx.camera.camera2.compat.workaround.b
) : SingleBindingAdapter<AdapterPrivacySettingBinding>(AdapterPrivacySettingBinding::inflate) {

    override fun getItemViewType(position: Int): Int {
        // With 3 settings, positions 0–2 are type 0 and position 3, the black-list row, is type 1.
        return if (position < list.size) 0 else 1
    }

    override fun getItemCount(): Int {
        return list.size + 1
    }

    override fun onBindItem(binding: AdapterPrivacySettingBinding, position: Int) {
        try {
            if (position < list.size) {
                list[position].apply {
                    binding.privacySettingTitle.text = title ?: ""
                    binding.privacySettingContent.setTextSafely(content)
                    // The listener is removed before isChecked is set, so rebinding a recycled row
                    // doesn't fire the previous row's listener and call callBack.
                    binding.privacySettingSwitchButton.setOnCheckedChangeListener(null)
                    // Only the exact string "1" counts as on; null or any other value shows off.
                    binding.privacySettingSwitchButton.isChecked = value == "1"

                    // Each visibility is set explicitly because a recycled view may have been the
                    // black-list row.
                    binding.privacySettingTag.gone()
                    binding.privacySettingTagEmptyView.gone()
                    binding.privacySettingSwitchButton.visible()

                    binding.privacySettingSwitchButton.setOnCheckedChangeListener { _, isChecked ->
                        value = if (isChecked) "1" else "0"
                        callBack.invoke(column, value)
                    }
                    // Tapping anywhere on the row toggles the switch, which then goes through the
                    // listener above.
                    binding.root.setOnClickListener { binding.privacySettingSwitchButton.toggle() }
                }
            } else {
                // The last row shows the title and tag views only, with no switch or content.
                binding.privacySettingTitle.text = binding.root.context.getString(R.string.black_list)
                binding.privacySettingTag.visible()
                binding.privacySettingTagEmptyView.visible()
                binding.privacySettingSwitchButton.gone()
                binding.privacySettingContent.gone()
                binding.root.setOnClickListener { view ->
                    view.context.startActivity(Intent(view.context, BlackListActivity::class.java))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
