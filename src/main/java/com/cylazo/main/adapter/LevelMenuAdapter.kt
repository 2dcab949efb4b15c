/*
 * Binds the level drawer menu: a skeleton adapter that shows loading rows from its second inflater
 * and, once loaded, one row per LevelIndexItem. Title colors are chosen once at construction from
 * the night-mode setting, so a later mode change needs a new adapter. Each row shows the active
 * style, the title and pinyin, a progress bar, and a star or lock icon, and forwards clicks to
 * adapterListener.
 */
package com.cylazo.main.adapter

import app.adapter.SkeletonBindingAdapter
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.ext.loadImage
import com.cylazo.main.MainActivity
import com.cylazo.model.LevelIndexItem
import com.cylazo.talk.view.TalkWordCallbacks
import com.cylazo.util.AppSettings
import app.binding2.AdapterLevelListMenuBinding
import ui.hide as gone
import ui.hide
import ui.show
import app.ui3.setTextOrHide as showText

class LevelMenuAdapter(context: MainActivity) :
    SkeletonBindingAdapter<LevelIndexItem, AdapterLevelListMenuBinding>(LevelMenuAdapterInflater, LevelMenuLoadingInflater) {

    val inactiveColor :Int
    val activeColor :Int

    var adapterListener : TalkWordCallbacks? =null

    /** The drawer's row listener under the name ClickDispatchListener kind 9 reads. */
    val levelListener: TalkWordCallbacks?
        get() = adapterListener

    init {
        // The in-memory setting wins; otherwise the stored preference is read, defaulting to
        // false.
        val isNightMode = AppSettings.nightModeCache ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        inactiveColor =Color.parseColor(if (isNightMode) "#B3FFFFFF" else "#B3333333")
        activeColor = Color.parseColor("#FEAC2B")
    }

    override fun onItemBindingCreated(binding: AdapterLevelListMenuBinding, parent: ViewGroup) {
        binding.apply {
            // Disabled so the bar only displays progress and cannot be dragged.
            seekBar.isEnabled = false
        }
    }

    override fun onBindItem(binding: AdapterLevelListMenuBinding, item: LevelIndexItem, position: Int) {
        try {
            // Active rows use 17sp and the active color, other rows 15sp and the night-aware
            // inactive color.
            if(item.active == "1"){
                binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                binding.title.setTextColor(activeColor)
            }else{
                binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                binding.title.setTextColor(inactiveColor)
            }
            val arr= item.title?.split("|")
            binding.title.showText(arr?.get(0))
            // Any title with more than one part shows the second as pinyin, so "A|B|C" shows B
            // here, unlike the level card adapter.
            if((arr?.size ?: 0) > 1){
                binding.pinyin.showText(arr?.get(1))
            }else{
                binding.pinyin.hide()
            }
            binding.content.showText(item.content ?: item.summary)
            binding.icon.loadImage(item.image, 0, 0)
            // Progress is a fraction scaled to the bar's 0–100 range: 0.35 becomes 35; null, zero
            // or negative hides the bar.
            if((item.progress ?: 0.0) <=0.0){
                binding.seekBar.gone()
            }else{
                binding.seekBar.progress=((item.progress ?: 0.0)*100).toInt()
                binding.seekBar.show()
            }
            // Shown first because a recycled row may have hidden the icon on an earlier bind.
            binding.image.show()
            // Unlocked rows map star 1–4 to its icon and hide it for other values; locked rows
            // always show the lock.
            if (item.unlock == 1) {
                when (item.star) {
                    1 -> binding.image.setImageResource(R.mipmap.menu_star_1)
                    2 -> binding.image.setImageResource(R.mipmap.menu_star_2)
                    3 -> binding.image.setImageResource(R.mipmap.menu_star_3)
                    4 -> binding.image.setImageResource(R.mipmap.menu_star_4)
                    else -> binding.image.gone()
                }
            } else {
                binding.image.setImageResource(R.mipmap.menu_lock)
            }
            // The listener is read at click time, so one assigned after binding still receives
            // clicks.
            binding.root.setOnClickListener { adapterListener?.onItemClick(item)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

}
