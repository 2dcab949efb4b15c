/*
 * A list adapter for moments that can put one extra slot at the top: a fixed-height head view when
 * headHeight is positive, or a header with sort types, tags and a banner pager. The header turns
 * on once setTags, setBanners or setSortTypes gets a non-empty list. When a top slot exists, every
 * adapter position is one past its index in moments, and onBindViewHolder undoes that shift. Item
 * rows switch between question, picture-ad and moment layouts by the item's type. Data arrives
 * through resetMoments and addMoments, paging uses getLastId, and like and visibility events are
 * applied in place with a full notifyDataSetChanged.
 */
package com.cylazo.talk.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import ui.getColorCompat
import ui.hide as gone
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import app.ui3.launchActivityWithExtra
import ui.show as visible
import app.ui3.setVisibleOrGone as visibleIf
import com.cylazo.R
import com.cylazo.event.MomentEvent
import com.cylazo.event.ZanEvent
import com.cylazo.ext.handleUri
import com.cylazo.ext.loadImage
import com.cylazo.model.MomentBanner
import com.cylazo.model.MomentModel
import com.cylazo.model.MomentSortTypeModel
import com.cylazo.model.MomentTag
import com.cylazo.talk.MomentDetailActivity
import com.cylazo.talk.MomentTagDetailActivity
import com.cylazo.talk.QADetailActivity
import com.cylazo.talk.util.MomentBannerHolder
import com.cylazo.talk.view.MomentView
import com.cylazo.talk.view.QAItemView
import com.cylazo.util.LocalDataUtil

import app.binding2.AdapterMomentHeadLayoutBinding as MomentHeaderBinding
import app.binding2.MomentListHeadBinding as MomentHeadViewBinding
import app.binding2.AdapterMomentListBinding as MomentItemBinding

/**
 * Position 0 is a head view of height headHeight only while hasHeader is false; once the header is
 * on, it takes that slot and the head view is no longer shown.
 */
class MomentListAdapter(
    private val isMy: Boolean,
    private val headHeight: Int,
    private val type: String,
    private val showSortLayout: Boolean = false,
    val sortTypeClick: (MomentSortTypeModel) -> Unit = {}
) : RecyclerView.Adapter<MomentListAdapter.MomentViewHolder>() {

    /** The moments of [type] of the user [uid] ([isMine]: the user's own), with the sort row's click. */
    constructor(type: String, uid: String?, isMine: Boolean, sortTypeClick: (MomentSortTypeModel) -> Unit) :
        this(isMine, 0, type, false, sortTypeClick)

    // Moments in display order; its indexes are adapter positions minus one whenever a top slot
    // exists.
    private val moments = arrayListOf<MomentModel>()
    private val tags = arrayListOf<MomentTag>()
    private val sortTypes = arrayListOf<MomentSortTypeModel>()
    private val banners = arrayListOf<MomentBanner>()
    // Drawables handed to the banner pager's page indicator, the selected dot first and then the
    // normal dot.
    private val indicatorResIds = intArrayOf(
        R.drawable.banner_point_select,
        R.drawable.banner_point_normal
    )
    // Set to true by any of the three header setters given a non-empty list, and no shown code
    // sets it back to false.
    private var hasHeader = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MomentViewHolder {
        // getItemViewType returns 1 only when hasHeader is false, so this branch never runs once
        // the header is on.
        if (headHeight > 0 && viewType == 1) {
            val binding = MomentHeadViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.momentHeadView.layoutParams.height = headHeight
            return MomentViewHolder(binding)
        } else if (hasHeader && viewType == 2) {
            val binding = MomentHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MomentViewHolder(binding)
        }
        // View type 0 and any case not matched above fall through to a normal item row.
        val binding = MomentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // In night mode, the ad's click overlay is darkened.
        if (LocalDataUtil.isNightMode()) {
            binding.adClickView.setBackgroundColor(parent.context.getColorCompat(R.color.black_38))
        }
        // Each holder gets its own layout manager, which wraps ad tags into centred rows.
        val manager = FlexboxLayoutManager(parent.context).apply {
            this.flexDirection = FlexDirection.ROW
            this.flexWrap = FlexWrap.WRAP
            this.justifyContent = JustifyContent.CENTER
        }
        binding.adTagsRecyclerView.layoutManager = manager
        return MomentViewHolder(binding)
    }

    override fun onBindViewHolder(holderView: MomentViewHolder, position: Int) {
        try {
            // For example, with a top slot, position 0 maps to -1 (no moment) and position 3 to
            // moments[2]; without one, position 3 maps to moments[3].
            val index = if (headHeight > 0 || hasHeader) {
                if (position <= 0) {
                    -1
                } else {
                    position - 1
                }
            } else {
                position
            }
            val item = if (index < 0) null else moments[index]
            // The type check keeps a head-view holder at position 0 out of this branch. That
            // holder then stops at the binding check below, so nothing is bound to it.
            if (hasHeader && position == 0 && holderView.binding is MomentHeaderBinding) {
                val binding = holderView.binding
                // sortType
                if (showSortLayout && sortTypes.isNotEmpty()) {
                    binding.momentSortTypeRecyclerView.visible()
                    // A new adapter is made on every bind of the header, so each rebind rebuilds
                    // the sort row from the current list.
                    binding.momentSortTypeRecyclerView.adapter = MomentSortTypeAdapter(sortTypes) {
                        sortTypeClick(it)
                    }
                } else {
                    binding.momentSortTypeRecyclerView.gone()
                }
                // tags
                if (tags.isNotEmpty()) {
                    binding.momentTagsRecyclerView.visible()
                    // A tag click opens the tag detail screen with the clicked value as the
                    // "tagName" extra.
                    binding.momentTagsRecyclerView.adapter = MomentTagAdapter(
                        list = tags,
                        clickListener = {
                            binding.root.context.launchActivityWithExtra(MomentTagDetailActivity::class.java, "tagName", it)
                        })
                } else {
                    binding.momentTagsRecyclerView.gone()
                }
                // banners
                if (banners.isNotEmpty()) {
                    // Images are collected in banner order, so a pager position is also an index
                    // into banners for handleBannerClick.
                    val images = arrayListOf<String?>()
                    banners.forEach {
                        images.add(it.image)
                    }
                    binding.momentAdsViewPager.visible()
                    binding.momentAdsViewPager.setPages(MomentBannerHolder(), images)
                        .setPageIndicator(indicatorResIds)
                    binding.momentAdsViewPager.setOnItemClickListener {
                        handleBannerClick(binding, it)
                    }
                } else {
                    binding.momentAdsViewPager.gone()
                }
                // Returning here keeps the header out of the item-row code below.
                return
            }
            if (holderView.binding !is MomentItemBinding) {
                return
            }
            if (item == null) {
                return
            }
            val binding = holderView.binding
            // Holders are reused across item types, so each branch hides the two layouts it
            // doesn't use and resets the root click listener.
            when (item.type) {
                "question" -> {
                    binding.qaItemView.visible()
                    binding.qaItemView.bindData(item)
                    binding.momentView.gone()
                    binding.adLayout.gone()
                    binding.root.setOnClickListener {
                        openQaDetail(item, binding, it)
                    }
                }
                "picture_ad" -> {
                    binding.qaItemView.gone()
                    binding.adLayout.visible()
                    binding.momentView.gone()
                    binding.adIntroView.text = item.intro ?: ""
                    if (item.tags != null) {
                        // Ad tags are limited to 3 lines and do nothing when clicked.
                        binding.adTagsRecyclerView.adapter = MomentTagAdapter(
                            list = item.tags!!,
                            lines = 3,
                            clickListener = {})
                    } else {
                        binding.adTagsRecyclerView.adapter = null
                    }
                    binding.adImageView.loadImage(item.image)
                    // The listener left from an earlier moment or question bind is cleared, so ad
                    // clicks come only through adClickView.
                    binding.root.setOnClickListener(null)
                    binding.adClickView.setOnClickListener {
                        onPictureAdClick(item, it)
                    }
                }
                "moment", "answer" -> {
                    binding.qaItemView.gone()
                    binding.adLayout.gone()
                    binding.momentView.visible()
                    binding.momentView.bindData(item)
                    binding.root.setOnClickListener {
                        openMomentDetail(item, binding, it)
                    }
                }
                else -> {
                    // An unknown type leaves an empty row, but the divider below is still set.
                    binding.adLayout.gone()
                    binding.momentView.gone()
                    binding.qaItemView.gone()
                    binding.root.setOnClickListener(null)
                }
            }
            // The divider is hidden under the last moment; for example, with 5 moments, index 4
            // has no line.
            binding.itemLineView.visibleIf(index < moments.size - 1)
        } catch (e: Exception) {
            // Any exception during binding is printed and swallowed, so the row may stay partly
            // bound.
            e.printStackTrace()
        }
    }

    // For example, 10 moments with a header or head view give 11 items.
    override fun getItemCount(): Int {
        // one extra slot at the top for the head view or the header
        return if (headHeight <= 0 && !hasHeader) moments.size else moments.size + 1
    }

    // The header (type 2) wins over the head view (type 1); all other positions are item rows
    // (type 0).
    override fun getItemViewType(position: Int): Int {
        return if (hasHeader) {
            if (position == 0) {
                2
            } else {
                0
            }
        } else {
            if (headHeight > 0 && position == 0) {
                1
            } else {
                0
            }
        }
    }

    // Replaces the whole list, and a null list just empties it.
    fun resetMoments(list: ArrayList<MomentModel>?) {
        moments.clear()
        addMoments(list)
    }

    // A null list adds nothing but still refreshes the list.
    fun addMoments(list: ArrayList<MomentModel>?) {
        if (list != null) {
            moments.addAll(list)
        }
        notifyDataSetChanged()
    }

    // A null or empty list is ignored and the old tags are kept. Tags with a null or empty name
    // are dropped, so the header can turn on with its tag row hidden.
    fun setTags(list: ArrayList<MomentTag>?) {
        if (!list.isNullOrEmpty()) {
            hasHeader = true
            tags.clear()
            val newTags = arrayListOf<MomentTag>()
            list.forEach {
                if (!it.name.isNullOrEmpty()) {
                    newTags.add(it)
                }
            }
            tags.addAll(newTags)
            notifyDataSetChanged()
        }
    }

    // Works like setTags, dropping banners with no image so the pager never gets a blank page.
    fun setBanners(list: ArrayList<MomentBanner>?) {
        if (!list.isNullOrEmpty()) {
            hasHeader = true
            banners.clear()
            val newBanners = arrayListOf<MomentBanner>()
            list.forEach {
                if (!it.image.isNullOrEmpty()) {
                    newBanners.add(it)
                }
            }
            banners.addAll(newBanners)
            notifyDataSetChanged()
        }
    }

    // Sort types are copied as given; they show only when showSortLayout is true.
    fun setSortTypes(list: ArrayList<MomentSortTypeModel>?) {
        if (!list.isNullOrEmpty()) {
            hasHeader = true
            sortTypes.clear()
            sortTypes.addAll(list)
            notifyDataSetChanged()
        }
    }

    // Gives the id of the last loaded moment, for example as a paging cursor, or null when the
    // list is empty.
    fun getLastId(): String? {
        if (moments.isNotEmpty()) {
            return moments[moments.size - 1].id
        }
        return null
    }

    // Updates the like state and count of the first moment whose id matches; an empty id or no
    // match changes nothing.
    fun onZanEvent(event: ZanEvent) {
        if (event.id.isNotEmpty()) {
            val index = moments.indexOfFirst {
                it.id == event.id
            }
            if (index >= 0) {
                moments[index].zaned = event.zaned
                moments[index].zan_num = event.zanNum
                notifyDataSetChanged()
            }
        }
    }

    // With isDel, the moment is removed from the list; visible is still written to that model
    // afterwards, which has no effect on what is shown.
    fun onMomentEvent(event: MomentEvent) {
        if (event.id.isNotEmpty()) {
            val index = moments.indexOfFirst {
                it.id == event.id
            }
            if (index >= 0) {
                val model = moments[index]
                if (event.isDel) {
                    moments.removeAt(index)
                }
                model.visible = event.visible
                notifyDataSetChanged()
            }
        }
    }

    // position is the pager index, matching banners by how the images were built in
    // onBindViewHolder; a null action does nothing.
    private fun handleBannerClick(binding: MomentHeaderBinding, position: Int) {
        banners[position].action?.handleUri(binding.root.context, "MomentAds")
    }

    // A null id is sent as an empty string, and the type lets the detail screen tell moments from
    // answers.
    private fun openMomentDetail(item: MomentModel, binding: MomentItemBinding, view: View) {
        val bundle = Bundle()
        bundle.putString("id", item.id ?: "")
        bundle.putString("type", item.type)
        binding.root.context?.launchActivity(MomentDetailActivity::class.java, bundle)
    }

    private fun openQaDetail(item: MomentModel, binding: MomentItemBinding, view: View) {
        val bundle = Bundle()
        bundle.putString("id", item.id ?: "")
        bundle.putString("type", item.type)
        binding.root.context?.launchActivity(QADetailActivity::class.java, bundle)
    }

    // A null action becomes an empty string before routing, tagged with "picture_ad" as its
    // source.
    private fun onPictureAdClick(item: MomentModel, view: View) {
        (item.action ?: "").handleUri(view.context, "picture_ad")
    }

    // Holds whichever of the three bindings was inflated, and binding code picks the layout with
    // type checks on it.
    class MomentViewHolder(val binding: ViewBinding): RecyclerView.ViewHolder(binding.root)

}

/** Routes a banner's or an ad's action URL, [pageFrom] naming the source. */
private fun String.handleUri(context: android.content.Context?, pageFrom: String?) =
    com.cylazo.ext.handleUri(this, context, pageFrom)
