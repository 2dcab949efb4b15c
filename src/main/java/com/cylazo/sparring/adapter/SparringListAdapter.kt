/*
 * Feeds a RecyclerView list of sparring scenes. While isLoading is true it shows eight placeholder
 * rows; once setData or finishLoading supplies scenes, it shows a banner header, one row per scene
 * and a bottom row. getItemViewType and onCreateViewHolder share the codes -1, 0, 1 and 2, so each
 * holder is built with just the binding its row needs, and onBindViewHolder fills whichever
 * binding is non-null. The setters change the scenes list, isVip and isLoading before calling
 * notifyDataSetChanged, and the row count and types are recomputed from them on each layout pass.
 * Any exception during binding is caught and printed, so that row stays partly filled.
 */
package com.cylazo.sparring.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BtnBottomEmptyBinding
import app.binding2.DefaultItemBinding
import app.binding2.SparringListHeadBinding
import app.binding2.SparringListItemBinding
import com.cylazo.R
import com.cylazo.ext.loadImage as loadImageSizedDefault
import com.cylazo.medal.adapter.ActionClickListener
import com.cylazo.model.TalkSceneHomeLevel
import com.cylazo.model.TalkSessionScenes
import ui.ViewUtils
import java.util.Locale

class SparringListAdapter(): RecyclerView.Adapter<SparringViewHolder>() {

    /**
     * Read only by the header row, whose pager is driven by its banners list; nothing in this
     * adapter assigns it, so it must be set before the header binds.
     */
    var level: TalkSceneHomeLevel? = null
    /**
     * Compared with each scene's lesson_type to decide whether the AI tutor label shows.
     */
    val aiTutorType = "ai_tutor"
    /**
     * Starts true so the list first shows placeholders; setData and finishLoading clear it, and
     * nothing here sets it back.
     */
    var isLoading = true
    val scenes = ArrayList<TalkSessionScenes>()
    /**
     * When true, the charge badges stay hidden on every scene row.
     */
    var isVip = false
    /**
     * Filled from the user_number_format string resource in onCreateViewHolder, so it is set
     * before any scene row binds; both uses pass it a single argument, either a number or a text
     * such as 12.3k.
     */
    var userNumberFormat = ""

    /**
     * Rounds to one decimal with English digits, then drops the .0: 12.345 becomes "12.3" and 20.0
     * becomes "20". If formatting throws, the value's own toString is used instead.
     */
    private fun formatOneDecimal(num: Double?): String {
        return try {
            val format = String.format(Locale.ENGLISH,"%.1f", num)
            // With exactly one decimal, a ".0" can only be the trailing one, so only whole values
            // are shortened.
            val newNum = format.replace(".0","")
            if (newNum.contains("0.0")){
                newNum.replace("0.0","")
            }else{
                newNum
            }
        }catch (e:Exception){
            e.printStackTrace()
            num?.toString() ?: "0"
        }
    }

    override fun onBindViewHolder(
        holderView: SparringViewHolder,
        position: Int
    ) {
        try {
            // Placeholder rows bind nothing and keep their layout as inflated.
            if (isLoading) {
                return
            }
            val scenesList = this.scenes
            when (position) {
                0 -> {
                    // headBinding is null unless this holder was created for view type 0.
                    holderView.headBinding?.apply {
                        val item = level
                        // A null banners list leaves the pager as it was, and an empty one hides
                        // it.
                        item?.banners?.let {
                            if (it.isNotEmpty()){
                                ViewUtils.show(this.sparringListViewPager)
                                this.sparringListViewPager.adapter =  BannerPagerAdapter(it)
                            }else{
                                ViewUtils.hide(this.sparringListViewPager)
                            }
                        }
                    }
                }
                else -> {
                    // position 0 is the header, scenes start at position 1
                    val pos = position - 1
                    // The last position, scenes.size + 1, is the bottom row, which has nothing to
                    // bind and stops here; with 3 scenes, position 4 gives pos 3.
                    if (pos >= scenesList.size) {
                        return
                    }
                    val item = scenesList[pos]
                    holderView.detailBinding?.apply {
                        // The click handler receives the scene and this adapter.
                        this.root.setOnClickListener(ActionClickListener(11, item, this@SparringListAdapter))
                        this.sparringItemImageView.loadImageSizedDefault(item.image)
                        this.sparringItemTitleView.text = item.title ?: ""
                        this.sparringItemContentView.text = item.content ?: ""
                        // Stars 1 to 3 fill that many icons with the _y image and the rest with
                        // _n; null, 0 or any other value hides the whole star layout.
                        when (item.star) {
                            1 -> {
                                ViewUtils.show(this.sparringItemStarLayout)
                                this.sparringItemStar1View.setImageResource(R.mipmap.sparring_star_y)
                                this.sparringItemStar2View.setImageResource(R.mipmap.sparring_star_n)
                                this.sparringItemStar3View.setImageResource(R.mipmap.sparring_star_n)
                            }
                            2 -> {
                                ViewUtils.show(this.sparringItemStarLayout)
                                this.sparringItemStar1View.setImageResource(R.mipmap.sparring_star_y)
                                this.sparringItemStar2View.setImageResource(R.mipmap.sparring_star_y)
                                this.sparringItemStar3View.setImageResource(R.mipmap.sparring_star_n)
                            }
                            3 -> {
                                ViewUtils.show(this.sparringItemStarLayout)
                                this.sparringItemStar1View.setImageResource(R.mipmap.sparring_star_y)
                                this.sparringItemStar2View.setImageResource(R.mipmap.sparring_star_y)
                                this.sparringItemStar3View.setImageResource(R.mipmap.sparring_star_y)
                            }
                            else -> {
                                ViewUtils.hide(this.sparringItemStarLayout)
                            }
                        }
                        // Badges appear only for non-VIP users on scenes with no stars, with null
                        // counting as 0. A charge_type of "0", "1" or "2" shows exactly one of the
                        // test, coin and AI views, and any other value, or a VIP user, hides all
                        // three. Every branch sets all three views, so recycled rows do not keep
                        // an earlier badge.
                        if (!isVip && (item.star ?: 0) <= 0) {
                            when (item.charge_type) {
                                "0" -> {
                                    ViewUtils.show(this.sparringItemTestView)
                                    ViewUtils.hide(this.sparringItemCoinView)
                                    ViewUtils.hide(this.sparringItemAiView)
                                }
                                "1" -> {
                                    ViewUtils.show(this.sparringItemCoinView)
                                    ViewUtils.hide(this.sparringItemTestView)
                                    ViewUtils.hide(this.sparringItemAiView)
                                }
                                "2" -> {
                                    ViewUtils.show(this.sparringItemAiView)
                                    ViewUtils.hide(this.sparringItemTestView)
                                    ViewUtils.hide(this.sparringItemCoinView)
                                }
                                else -> {
                                    ViewUtils.hide(this.sparringItemTestView)
                                    ViewUtils.hide(this.sparringItemCoinView)
                                    ViewUtils.hide(this.sparringItemAiView)
                                }
                            }
                        } else {
                            ViewUtils.hide(this.sparringItemTestView)
                            ViewUtils.hide(this.sparringItemCoinView)
                            ViewUtils.hide(this.sparringItemAiView)
                        }
                        // Counts of 10000 or more are shown in thousands: 12345 becomes 12.345,
                        // formatted as "12.3k", and 20000 becomes "20k". Smaller positive counts
                        // are passed as a number, and zero or null hides the view.
                        val userNum = item.user_number ?: 0
                        if (userNum > 0) {
                            if (userNum >= 10000){
                                val formatNum = userNum / 1000.0
                                ViewUtils.setText(sparringItemUserNumView, String.format(userNumberFormat,formatOneDecimal(formatNum) + "k"))
                            }else{
                                ViewUtils.setText(sparringItemUserNumView, String.format(userNumberFormat,userNum))
                            }
                        } else {
                            ViewUtils.hide(sparringItemUserNumView)
                        }
                        ViewUtils.setVisibleIf(aiTutorView, item.lesson_type == aiTutorType)
                        ViewUtils.setText(this.sparringItemLevelView, item.level_name)
                        // An empty or missing level_color falls back to the dy_txt_l3 color. A
                        // malformed one makes parseColor throw, which the outer catch absorbs
                        // after the rest of the row has been set.
                        if (item.level_color.isNullOrEmpty()) {
                            ViewUtils.setTextColorRes(
                                this.sparringItemLevelView,
                                R.color.dy_txt_l3
                            )
                        } else {
                            this.sparringItemLevelView.setTextColor(Color.parseColor(item.level_color))
                        }
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SparringViewHolder {
        // Reassigned on every holder creation; the value depends only on the context's resources.
        userNumberFormat = parent.context.getString(R.string.user_number_format)
        // The codes match getItemViewType: -1 is a placeholder, 0 the header, 1 a scene, and
        // anything else (2) the bottom row.
        return when (viewType) {
            -1 -> SparringViewHolder(
                defaultItemBinding = DefaultItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            0 -> SparringViewHolder(
                headBinding = SparringListHeadBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            1 -> SparringViewHolder(
                detailBinding = SparringListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> SparringViewHolder(
                btnBottomEmptyBinding = BtnBottomEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    // while loading, placeholder rows; otherwise header + scenes + bottom row
    override fun getItemCount(): Int {
        // For example, 3 scenes give 5 rows: the header, three scenes and the bottom row.
        return if (isLoading) 8 else this.scenes.size + 2
    }

    /**
     * Positions 1 through scenes.size are scene rows, so only position scenes.size + 1 becomes
     * type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isLoading -> -1
            position == 0 -> 0
            position <= this.scenes.size -> 1
            else -> 2
        }
    }

    /** A next page of scenes: appended after the shown ones. */
    fun finishLoading(items: ArrayList<*>) {
        isLoading = false
        // Elements that are not TalkSessionScenes are skipped without notice, and isVip is left
        // unchanged.
        items.forEach { if (it is TalkSessionScenes) scenes.add(it) }
        notifyDataSetChanged()
    }

    /** A first page of scenes as the user-aware callback (main/fragment/SwitchCallback 5) hands it. */
    fun setItems(items: ArrayList<*>, isVip: Boolean) =
        setData(ArrayList(items.filterIsInstance<TalkSessionScenes>()), isVip)

    /** Redraws every row after the scenes were changed in place. */
    fun notifyItemsChanged() = notifyDataSetChanged()

    /**
     * Replaces the whole list and the VIP flag, then redraws; unlike finishLoading, it drops
     * earlier scenes.
     */
    fun setData(items: ArrayList<TalkSessionScenes>, isVip: Boolean) {
        isLoading = false
        this.isVip = isVip
        // Only the elements are copied into the adapter's own list, so later changes to the passed
        // list do not reach it.
        scenes.clear()
        scenes.addAll(items)
        notifyDataSetChanged()
    }
}
