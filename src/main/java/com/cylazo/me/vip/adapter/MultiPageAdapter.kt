/*
 * Backs a ViewPager with one of three page kinds, chosen by the type code. Type 0 builds a student
 * card for each VipDetailEvaluationItem in a list, type 1 builds a clickable banner image for each
 * TalkSceneHomeBanner, and any other value builds a medal page for each entry of a
 * MedalDetailModel's medals. Every override branches on the same type code, so getCount,
 * instantiateItem and destroyItem must agree on how data is cast. Each page is added to the
 * container and returned as its own key object, which isViewFromObject compares by identity and
 * destroyItem removes.
 */
package com.cylazo.me.vip.adapter

import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.binding2.MedalPageBinding
import app.binding2.VipPlanStudentBinding
import com.cylazo.ext.loadImage as loadImageSizedDefault
import com.cylazo.ext.loadLottieAnimation as loadLottie
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.medal.adapter.ActionClickListener
import com.cylazo.model.MedalDetailModel
import com.cylazo.model.TalkSceneHomeBanner
import com.cylazo.model.VipDetailEvaluationItem
import pager.TabPagerAdapter
import ui.hide
import ui.show
import java.io.Serializable

/**
 * data holds an ArrayList for types 0 and 1 and a MedalDetailModel for other types; it is cast on
 * each use and never checked first.
 */
class MultiPageAdapter(private val type: Int, private val data: Serializable?): TabPagerAdapter() {

    /**
     * Shortcut for banner pages: a list passed here always gets type 1.
     */
    constructor(list: ArrayList<*>?) : this(1, list) {

    }

    /**
     * The page count follows the type: the list size for 0 and 1, and the number of medals
     * otherwise. For type 0, a null list gives 0; for other non-1 types, a null model or null
     * medals list gives 0.
     */
    override fun getCount(): Int {
        return when (type) {
            0 -> {
                (data as ArrayList<*>?)?.size ?: 0
            }
            1 -> {
                (data as ArrayList<*>).size
            }
            else -> {
                (data as MedalDetailModel?)?.medals?.size ?: 0
            }
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return when (type) {
            0 -> {
                view === obj
            }
            1 -> {
                view === obj
            }
            else -> {
                view === obj
            }
        }
    }

    /**
     * Types 0 and 2 return -2 for every page instead of the superclass value, while type 1 and any
     * type above 2 defer to the superclass.
     */
    override fun getItemPosition(obj: Any): Int {
        return when (type) {
            0 -> {
                -2
            }
            1 -> {
                super.getItemPosition(obj)
            }
            2 -> {
                -2
            }
            else -> super.getItemPosition(obj)
        }
    }

    override fun instantiateItem(container: ViewPager, position: Int): Any {
        when (type) {
            0 -> {
                // The binding's static inflate method is looked up and invoked by reflection with
                // a null receiver. Because attachToParent is false, the root is added to the
                // container by hand on the next line.
                val binding = VipPlanStudentBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, LayoutInflater.from(container.context), container, false) as VipPlanStudentBinding
                container.addView(binding.root)
                // Lets the summary text scroll inside its own view.
                binding.vipPlanStudentSummaryView.movementMethod = ScrollingMovementMethod.getInstance()
                (data as ArrayList<VipDetailEvaluationItem>?)?.let {
                    // Null text fields fall back to empty strings, so those views show blank
                    // rather than the word null.
                    it[position]?.let { item ->
                        binding.vipPlanStudentAvatarView.loadUserAvatar(item.avatar)
                        binding.vipPlanStudentNameView.text = item.name ?: ""
                        binding.vipPlanStudentLocationView.text = item.location ?: ""
                        binding.vipPlanStudentAmountView.text = item.amount ?: ""
                        binding.vipPlanStudentWeekView.text = item.weeks ?: ""
                        binding.vipPlanStudentStartLevelView.text = item.startLevel ?: ""
                        binding.vipPlanStudentCurrentLevelView.text = item.currentLevel ?: ""
                        binding.vipPlanStudentSummaryView.text = item.summary ?: ""
                    }
                }
                return binding.root
            }
            1-> {
                (data as ArrayList<*>)[position].apply {
                    val item = this as TalkSceneHomeBanner
                    val imageView = ImageView(container.context)
                    imageView.loadImageSizedDefault(item.image, 0, 6)
                    container.addView(imageView)
                    // The listener gets the code 12, the container and the banner item; what a
                    // click does is decided inside ActionClickListener.
                    imageView.setOnClickListener(
                        ActionClickListener(12, container, item)
                    )
                    return imageView
                }
            }
            else -> {
                val item = (data as MedalDetailModel?)
                val binding = MedalPageBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, LayoutInflater.from(container.context), container, false) as MedalPageBinding
                container.addView(binding.root)
                // A null model, a null medals list or a null entry at this position leaves the
                // inflated page unfilled, but it is still returned.
                item?.medals?.get(position)?.apply {
                    // Medals above the highest reached id are shown greyed out; id -1 is always shown in full
                    if (medal_id == -1 || ((medal_id ?: 0) <= (item?.max_medal_id ?: 0))) {
                        // For a reached medal, the icon prefers the Lottie JSON, then small_icon,
                        // then grey_icon. For example, medal_id 3 with max_medal_id 5 counts as
                        // reached. A null medal_id is treated as 0, so it counts as reached
                        // whenever max_medal_id is null or not negative.
                        if (icon_json.isNullOrEmpty()) {
                            if (small_icon.isNullOrEmpty()) {
                                binding.medalPageIcon.loadImageSizedDefault(grey_icon, 0, 6)
                            } else {
                                binding.medalPageIcon.loadImageSizedDefault(small_icon, 0, 6)
                            }
                        } else {
                            binding.medalPageIcon.loadLottie(icon_json)
                        }
                    } else {
                        binding.medalPageIcon.loadImageSizedDefault(grey_icon, 0, 6)
                    }
                    // For example, name "Star" with level "2" gives "Star Lv.2", while a level of
                    // "0", null or empty shows only the name.
                    if (!level.isNullOrEmpty() && "0" != level) {
                        binding.medalPageName.text = "${name} Lv.${level}"
                    } else {
                        binding.medalPageName.text = name ?: ""
                    }
                    if (!description?.content.isNullOrEmpty()) {
                        var content = description?.content
                        val key = description?.key

                        // Every occurrence of key is wrapped in blue markup before the braces are
                        // stripped. For example, content "Read {3} books" with key "3" ends up as
                        // "Read ", then the coloured 3, then " books".
                        if (!key.isNullOrEmpty()) {
                            content = content?.replace(key, "<size><font color='#19B0F8'>$key</font></size>")
                        }
                        content = content?.replace("{", "")
                        content = content?.replace("}", "")
                        // Html.fromHtml turns the inserted font tag into coloured text; a null or
                        // empty content hides the message view instead.
                        binding.medalPageMessage.text = Html.fromHtml(content ?: "")
                        binding.medalPageMessage.show()
                    } else {
                        binding.medalPageMessage.hide()
                    }
                    // The seek bar is disabled so it only displays progress and cannot be dragged.
                    binding.medalPageSeekBar.isEnabled = false
                    // The bar is shown only when show_progress is exactly "1". target_num and
                    // match_num are Longs, with null taken as 0, narrowed by toInt; for example,
                    // match_num 4 and target_num 10 fill four tenths of the bar.
                    if (show_progress == "1") {
                        binding.medalPageSeekBar.max = (target_num ?: 0L).toInt()
                        binding.medalPageSeekBar.progress = (match_num ?: 0L).toInt()
                        binding.medalPageSeekBar.show()
                    } else {
                        binding.medalPageSeekBar.hide()
                    }
                }
                return binding.root
            }
        }
    }

    /**
     * Each type removes the View that instantiateItem returned, so that key object must stay the
     * page view itself.
     */
    override fun destroyItem(container: ViewPager, position: Int, obj: Any) {
        when (type) {
            0 -> {
                container.removeView(obj as View)
            }
            1 -> {
                container.removeView(obj as View)
            }
            else -> {
                container.removeView(obj as View)
            }
        }
    }
}
