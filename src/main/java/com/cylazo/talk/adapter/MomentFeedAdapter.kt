/*
 * Binds a moment feed into a RecyclerView. Rows are moments, questions, answers or picture ads,
 * and one header row may come first. getItemCount and getItemViewType decide whether a header
 * takes position 0, onCreateViewHolder inflates the matching binding, and onBindViewHolder shifts
 * the position by one to index moments. hasSortHeader wins over the fixed-height head placeholder.
 * The public lists and flags are read on each count and bind, and the adapter never notifies
 * itself when they change.
 */
package com.cylazo.talk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.course.template.SwitchCallback
import com.cylazo.ext.loadImage
import com.cylazo.me.fragment.ActionDispatcher
import com.cylazo.model.MomentBanner
import com.cylazo.model.MomentModel
import com.cylazo.model.MomentTag
import com.cylazo.talk.fragment.MomentWendaCallback
import com.cylazo.talk.util.MomentBannerHolder
import com.cylazo.talk.util.TalkMomentHelper
import com.cylazo.util.AppSettings as AppPrefs
import app.binding2.AdapterMomentHeadLayoutBinding
import app.binding2.AdapterMomentListBinding
import app.binding2.MomentListHeadBinding
import ui.ViewUtils
import java.util.ArrayList

/**
 * 动态列表：
 * - hasSortHeader 时第 0 项为 AdapterMomentHeadLayout（排序类型、标签、广告轮播）；
 * - 否则 headHeight > 0 时第 0 项为固定高度的 MomentListHead 占位。
 */
class MomentFeedAdapter(
    private val headHeight: Int,
    type: String,
    private val showSortTypes: Boolean,
    val sortTypeClick: MomentWendaCallback,
) : RecyclerView.Adapter<MomentViewHolder>() {

    /**
     * Backing list for the feed rows; the row index is offset by one whenever a header row is
     * present.
     */
    val moments = ArrayList<MomentModel>()
    /** The feed items (= [moments]). */
    val items: ArrayList<MomentModel> get() = moments
    /**
     * Header data read only when binding the sort header at position 0; tags, sortTypes and
     * banners each show their strip when non-empty and hide it when empty.
     */
    val tags = ArrayList<MomentTag>()
    val sortTypes = ArrayList<Any>()
    val banners = ArrayList<MomentBanner>()
    /**
     * Icon pair handed to the banner's page indicator on every sort-header bind.
     */
    private val indicatorIcons = intArrayOf(R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused)
    /**
     * When true, position 0 is the sort header even if headHeight is positive, and the row count
     * grows by one.
     */
    var hasSortHeader = false

    /** The Q&A headers the list fragment fills (TalkMomentHelper.loadTags / loadAds). */
    var hasWendaHeader = false
    val wendaList = ArrayList<MomentTag>()
    var hasWendaNewHeader = false
    val wendaNew = ArrayList<MomentBanner>()
    var hasWendaTagHeader = false
    var title: String? = null
    val wendaTag = ArrayList<MomentTag>()

    /** The sort header's click, under the name the header's callback reads. */
    val sortTypeClickListener: MomentWendaCallback get() = sortTypeClick

    /**
     * Adds one row for either kind of header; e.g. 5 moments with headHeight 120 give 6 rows,
     * while headHeight 0 and no sort header give 5.
     */
    override fun getItemCount(): Int {
        if (headHeight > 0 || hasSortHeader) return moments.size + 1
        return moments.size
    }

    /**
     * Checks the sort header first so it takes position 0 over the placeholder; every later row,
     * and position 0 when neither header applies, is an item row.
     */
    override fun getItemViewType(position: Int): Int {
        if (hasSortHeader) return if (position == 0) VIEW_TYPE_SORT_HEADER else VIEW_TYPE_ITEM
        if (headHeight > 0 && position == 0) return VIEW_TYPE_HEAD
        return VIEW_TYPE_ITEM
    }

    /**
     * Dispatches on the binding class rather than the view type: the header part runs only for
     * AdapterMomentHeadLayoutBinding at position 0, and the item part only for
     * AdapterMomentListBinding. A placeholder binding gets nothing beyond its height set at
     * creation.
     */
    override fun onBindViewHolder(holderView: MomentViewHolder, position: Int) {
        val binding = holderView.binding
        val tags = this.tags
        val sortTypes = this.sortTypes
        val headHeight = this.headHeight
        try {
            // Maps the adapter position to a moment index: with a header, position 3 reads
            // moments[2] and position 0 yields null; without one, the position is used directly.
            val moment = if (headHeight > 0 || hasSortHeader) {
                if (position > 0) moments[position - 1] else null
            } else {
                moments[position]
            }
            if (hasSortHeader && position == 0 && binding is AdapterMomentHeadLayoutBinding) {
                val talkHeadView = binding
                // The sort-type strip needs both the constructor switch and data, and a fresh
                // adapter is attached on every bind of the header.
                if (showSortTypes && sortTypes.isNotEmpty()) {
                    ViewUtils.show(talkHeadView.momentSortTypeRecyclerView)
                    talkHeadView.momentSortTypeRecyclerView.adapter = TalkMultiTypeAdapter(
                        sortTypes,
                        SwitchCallback(this, 17)
                    )
                } else {
                    ViewUtils.hide(talkHeadView.momentSortTypeRecyclerView)
                }
                // The tag strip's adapter gets style 0, which falls to MomentTagAdapter's default
                // MomentTagBinding layout.
                if (tags.isNotEmpty()) {
                    ViewUtils.show(talkHeadView.momentTagsRecyclerView)
                    talkHeadView.momentTagsRecyclerView.adapter = MomentTagAdapter(
                        tags,
                        0,
                        SwitchCallback(talkHeadView, 18)
                    )
                } else {
                    ViewUtils.hide(talkHeadView.momentTagsRecyclerView)
                }
                if (banners.isNotEmpty()) {
                    // Only each banner's image goes to the carousel; e.g. three banners give three
                    // pages in list order.
                    val bannerImages = banners.map { it.image }
                    ViewUtils.show(talkHeadView.momentAdsViewPager)
                    // 轮播：设置数据、页面适配器与指示器
                    val banner = talkHeadView.momentAdsViewPager
                    banner.setPages(MomentBannerHolder(), bannerImages)
                    banner.setPageIndicator(indicatorIcons)
                    talkHeadView.momentAdsViewPager.setOnItemClickListener(
                        androidx.camera.camera2.adapter.e_2(13, this, talkHeadView)
                    )
                } else {
                    ViewUtils.hide(talkHeadView.momentAdsViewPager)
                }
            }
            if (binding is AdapterMomentListBinding) {
                if (moment != null) {
                    // Each branch sets the visibility of all three sub-views because holders are
                    // recycled across moment types. Moments and answers share momentView and
                    // listener code 0, questions use qaItemView with code 1, picture ads use
                    // adLayout, and unknown types hide all three.
                    when (moment.type) {
                        "moment" -> {
                            ViewUtils.hide(binding.qaItemView)
                            ViewUtils.hide(binding.adLayout)
                            ViewUtils.show(binding.momentView)
                            binding.momentView.bind(moment, true, false)
                            binding.root.setOnClickListener(StatusClickListener(moment, binding, 0))
                        }
                        "question" -> {
                            ViewUtils.hide(binding.momentView)
                            ViewUtils.hide(binding.adLayout)
                            ViewUtils.show(binding.qaItemView)
                            binding.qaItemView.bind(moment)
                            binding.root.setOnClickListener(StatusClickListener(moment, binding, 1))
                        }
                        "answer" -> {
                            ViewUtils.hide(binding.qaItemView)
                            ViewUtils.hide(binding.adLayout)
                            ViewUtils.show(binding.momentView)
                            binding.momentView.bind(moment, true, false)
                            binding.root.setOnClickListener(StatusClickListener(moment, binding, 0))
                        }
                        "picture_ad" -> {
                            ViewUtils.hide(binding.qaItemView)
                            ViewUtils.show(binding.adLayout)
                            ViewUtils.hide(binding.momentView)
                            // 广告文本：intro 用 TextView 展示
                            binding.adIntroView.text = moment.intro.orEmpty()
                            moment.tags?.let {
                                // TAG_STYLE_COLOR selects MomentTagAdapter's style 3 layout, whose
                                // text colours rotate by position.
                                binding.adTagsRecyclerView.adapter =
                                    MomentTagAdapter(it, TAG_STYLE_COLOR, ActionDispatcher(3))
                            }
                            binding.adImageView.loadImage(moment.image, 0, 0)
                            // Ad taps are taken by adClickView rather than by the row root.
                            binding.adClickView.setOnClickListener(MomentItemClickListener(moment, 1))
                        }
                        else -> {
                            ViewUtils.hide(binding.qaItemView)
                            ViewUtils.hide(binding.adLayout)
                            ViewUtils.hide(binding.momentView)
                        }
                    }
                }
                // Hides the divider only on the last row; e.g. 3 moments behind a header give
                // itemCount 4, so positions 1 and 2 show it and position 3 hides it.
                ViewUtils.setVisible(binding.itemLineView, position < itemCount - 1)
            }
        } catch (e: Exception) {
            // Any exception while binding is printed and swallowed, so the list keeps running with
            // that holder only partly bound.
            e.printStackTrace()
        }
    }

    /**
     * View type codes; VIEW_TYPE_ITEM also matches the fallback branch of onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_HEAD = 1
        private const val VIEW_TYPE_SORT_HEADER = 2
        private const val VIEW_TYPE_ITEM = 0
        private const val TAG_STYLE_COLOR = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MomentViewHolder {
        return when {
            // Each header is built only while its constructor value or flag still holds; any other
            // combination falls through to an item row.
            headHeight > 0 && viewType == VIEW_TYPE_HEAD -> {
                val binding = MomentListHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The placeholder height is headHeight taken as pixels, since it is written
                // straight into layoutParams.
                binding.momentHeadView.layoutParams.height = headHeight
                MomentViewHolder(binding)
            }
            hasSortHeader && viewType == VIEW_TYPE_SORT_HEADER -> {
                val headBinding = AdapterMomentHeadLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MomentViewHolder(headBinding)
            }
            else -> {
                val binding =
                    AdapterMomentListBinding.inflate(LayoutInflater.from(parent.context), parent,
                        false)
                // Night mode uses AppSettings when that value is non-null, otherwise the stored
                // nightSwitch preference, defaulting to false. It is checked once per created
                // holder, so a change affects only holders made afterwards.
                if (AppPrefs.nightMode ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) {
                    binding.adClickView.setBackgroundColor(ViewUtils.getColor(parent.context, R.color.dy_image_alpha))
                }
                // In Flexbox terms these values give row direction with wrapping and centred
                // justification, so ad tags flow onto several lines.
                binding.adTagsRecyclerView.layoutManager = FlexboxLayoutManager(parent.context, 0).apply {
                    setFlexDirection(0)
                    setFlexWrap(1)
                    setJustifyContent(2)
                }
                MomentViewHolder(binding)
            }
        }

    }
}
