/*
 * Binds medal entries into rows of a single-layout adapter, showing an animated or still icon, the
 * name and an optional read-only progress bar. Callers fill the public items list, which both
 * getItemCount and onBindItem read, and tapping a row hands that row's entry to the callback.
 */
package com.cylazo.medal.adapter

import app.adapter.SingleBindingAdapter
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.cylazo.ext.loadLottieAnimation as loadLottie
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.model.MedalModel
import app.binding2.MedalItemBinding
import app.medal.ui.MedalLoadCallback
import ui.makeInvisible as invisible
import ui.show as visible

class MedalAdapter(val itemClick: MedalLoadCallback) : SingleBindingAdapter<ViewBinding>(MedalItemBinding::inflate) {

    val items = ArrayList<MedalModel>()

    override fun onBindItem(binding: ViewBinding, position: Int) {
        val b = (binding as MedalItemBinding)

        try {
            val item = items[position]
            // A non-empty animation JSON wins; a null or empty one falls back to the small icon
            // image.
            if (item.icon_json?.isNotEmpty() == true) {

                b.medalIcon.loadLottie(item.icon_json)
            } else {
                b.medalIcon.loadUserAvatar(item.small_icon)
            }
            b.medalName.text = item.name ?: ""

            // Only the exact string "1" shows the bar; a missing target or matched count becomes
            // 0.
            if (item.show_progress == "1") {
                b.medalSeekBar.max = item.target_num?.toInt() ?: 0
                b.medalSeekBar.progress = item.match_num?.toInt() ?: 0
                b.medalSeekBar.visible()
            } else {
                b.medalSeekBar.invisible()
            }
            b.root.setOnClickListener {
                itemClick(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        val b = (binding as MedalItemBinding)
        // Runs once per created row, so the bar only displays progress and never takes touch
        // input.
        b.medalSeekBar.isEnabled = false
    }
}
