/*
 * Backs two different lists with one RecyclerView adapter, chosen by mode at construction: a
 * privilege table for BuyChaoActivity and a contribution ranking for TalkContributeActivity. Every
 * override first branches on mode, so getItemCount, getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on how adapter positions map onto items. In mode 0 a header row
 * comes before one row per item. In mode 1 a single top row shows the first three entries, and
 * each further row shows one later entry. Rows are read from items at bind time, and binding
 * errors are caught and printed rather than thrown.
 */
package com.cylazo.me.vip.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ChaoPrivilegeHeadBinding
import app.binding2.ChaoPrivilegeItemBinding
import app.binding2.TalkContributeItemBinding
import app.binding2.TalkContributeTopBinding
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.me.vip.BuyChaoActivity
import com.cylazo.medal.view.MedalView
import com.cylazo.model.TalkContributeTop
import com.cylazo.model.VipDetailVipPrivilegeItem
import com.cylazo.talk.TalkContributeActivity
import com.cylazo.talk.adapter.ContributeTopClickListener
import com.cylazo.talk.adapter.TalkBindingViewHolder
import ui.hide as gone
import ui.hide
import ui.show
import app.ui3.setVisibleOrGone as showIf

class PrivilegeRankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val mode: Int // 0 特权 1 排行
    /**
     * Held as the base type; each mode casts it back to the activity type its constructor
     * accepted.
     */
    @JvmField
    val activity: CylaZoBaseActivity
    /**
     * Null only when the privilege constructor receives null; ranking mode always creates a list,
     * which is why the mode 1 code uses !!.
     */
    val items: ArrayList<Any>?

    constructor(context: BuyChaoActivity, items: ArrayList<Any>?) : super() {
        this.mode = 0
        this.activity = context
        this.items = items
    }

    /**
     * Ranking mode starts from an empty list, which yields just the top row until items holds
     * entries.
     */
    constructor(activity: TalkContributeActivity) : super() {
        mode = 1
        this.activity = activity
        items = arrayListOf()
    }

    /**
     * Mode 1 puts the top-three row (type 1) at position 0 and ranking rows (type 0) after it.
     * Mode 0 swaps the codes, with the header as type 0 and privilege rows as type 1.
     * onCreateViewHolder relies on these same codes for each mode.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            1 -> {
                if (position < 1) {
                    1
                } else {
                    0
                }
            }
            else -> {
                if (position == 0) {
                    0
                } else {
                    1
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return when (mode) {
            0 ->{
                // One extra row for the header, so a null or empty list still gives a count of 1.
                var count = items?.size?:0
                count++
                return count
            }
            else -> {
                // Items 0 to 2 share the top row and each later item gets its own row, so 10
                // entries give 1 + 7 = 8 rows, which is size - 2. With three or fewer entries only
                // the top row is shown, even when the list is empty.
                val topCount = items!!.size
                if (topCount<=3) {
                    1
                }else{
                    topCount - 2
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                // The casts only assert the activity type. The constructors pair mode 0 with
                // BuyChaoActivity and mode 1 with TalkContributeActivity, and a mismatch would
                // throw ClassCastException.
                activity as BuyChaoActivity
                return if(viewType == 0){
                    BindingViewHolder(headBinding = ChaoPrivilegeHeadBinding.inflate(LayoutInflater.from(activity),parent, false))
                }else{
                    BindingViewHolder(binding = ChaoPrivilegeItemBinding.inflate(LayoutInflater.from(activity),parent, false))
                }
            }
            else -> {
                activity as TalkContributeActivity
                val binding =  if (viewType == 0) {
                    TalkContributeItemBinding.inflate(LayoutInflater.from(activity), parent, false)
                } else {
                    TalkContributeTopBinding.inflate(LayoutInflater.from(activity), parent, false)
                }
                // Both ranking view types share one holder class; onBindViewHolder tells them
                // apart by the type of its binding.
                return TalkBindingViewHolder(binding)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                holder as BindingViewHolder
                // Position 0 is the header, which is inflated but never bound; row n shows items[n
                // - 1].
                if (position > 0) {
                    try {
                        // An element of another type throws ClassCastException here, which is
                        // caught below, leaving the row as it was.
                        val data = items?.get(position-1) as VipDetailVipPrivilegeItem?
                        if (data != null) {
                            holder.binding?.chaoPrivilegeValueView?.text = data.ability ?: ""
                            // Each tier column shows its yes image only when the status is exactly
                            // 1; null or any other value shows the no image.
                            if (data.plusStatus != null && data.plusStatus == 1) {
                                holder.binding?.chaoPrivilegePlusView?.setImageResource(R.mipmap.chao_privilege_y1)
                            } else {
                                holder.binding?.chaoPrivilegePlusView?.setImageResource(R.mipmap.chao_privilege_n)
                            }
                            if (data.chaoStatus != null && data.chaoStatus == 1) {
                                holder.binding?.chaoPrivilegeChaoView?.setImageResource(R.mipmap.chao_privilege_y2)
                            } else {
                                holder.binding?.chaoPrivilegeChaoView?.setImageResource(R.mipmap.chao_privilege_n)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                holder as TalkBindingViewHolder
                try {
                    val binding = holder.binding
                    if (binding is TalkContributeTopBinding) {
                        // All three slots are hidden first because a recycled view may still show
                        // slots from a longer list; each slot is then shown again only if that
                        // rank exists.
                        binding.contributeTop1Layout.gone()
                        binding.contributeTop2Layout.gone()
                        binding.contributeTop3Layout.gone()
                        if (items!!.size > 0) {
                            binding.contributeTop1Layout.show()
                            val item = items!![0] as TalkContributeTop
                            binding.allNumberTop1View.text = (item.all_num?:0).toString()
                            binding.nameTop1.text = item.user?.nickname?:""
                            binding.avatarTop1.loadUserAvatar(item.user?.avatar)
                            // A missing or empty flag URL hides the flag view instead of loading
                            // an image.
                            if(item.user?.nationality_image.isNullOrEmpty()){
                                binding.nationalityTop1.hide()
                            }else{
                                binding.nationalityTop1.loadImage(item.user?.nationality_image,0,0)
                                binding.nationalityTop1.show()
                            }
                            // The VIP badge appears only for vip == 1 users who are not chao, so
                            // it and the chao badge below never show together.
                            binding.vipTop1.showIf(item.user.run {
                                this?.vip == 1 && this?.is_chao != 1
                            })
                            binding.chao1View.showIf(item.user?.is_chao==1)
                            binding.medalViewTop1.showMedals(item.user?.uid?:"", item.user?.medals, width = 20)
                            // The last argument is the slot index, 0 to 2 in the top row and 3 for
                            // every list row.
                            binding.avatarTop1.setOnClickListener(ContributeTopClickListener(this,item,0))
                        }
                        if (items!!.size > 1) {
                            binding.contributeTop2Layout.show()
                            val item = items!![1] as TalkContributeTop
                            binding.allNumberTop2View.text = (item.all_num?:0).toString()
                            binding.nameTop2.text = item.user?.nickname?:""
                            binding.avatarTop2.loadUserAvatar(item.user?.avatar)
                            if(item.user?.nationality_image.isNullOrEmpty()){
                                binding.nationalityTop2.hide()
                            }else{
                                binding.nationalityTop2.loadImage(item.user?.nationality_image,0,0)
                                binding.nationalityTop2.show()
                            }
                            binding.vipTop2.showIf(item.user.run {
                                this?.vip == 1 && this?.is_chao != 1
                            })
                            binding.chao2View.showIf(item.user?.is_chao==1)
                            binding.medalViewTop2.showMedals(item.user?.uid?:"", item.user?.medals, width = 20)
                            binding.avatarTop2.setOnClickListener(ContributeTopClickListener(this,item,1))
                        }
                        if (items!!.size > 2) {
                            binding.contributeTop3Layout.show()
                            val item = items!![2] as TalkContributeTop
                            binding.allNumberTop3View.text = (item.all_num?:0).toString()
                            binding.nameTop3.text = item.user?.nickname?:""
                            binding.avatarTop3.loadUserAvatar(item.user?.avatar)
                            if(item.user?.nationality_image.isNullOrEmpty()){
                                binding.nationalityTop3.hide()
                            }else{
                                binding.nationalityTop3.loadImage(item.user?.nationality_image,0,0)
                                binding.nationalityTop3.show()
                            }
                            binding.vipTop3.showIf(item.user.run {
                                this?.vip == 1 && this?.is_chao != 1
                            })
                            binding.chao3View.showIf(item.user?.is_chao==1)
                            binding.medalViewTop3.showMedals(item.user?.uid?:"", item.user?.medals, width = 20)
                            binding.avatarTop3.setOnClickListener(ContributeTopClickListener(this,item,2))
                        }
                    } else if (binding is TalkContributeItemBinding) {
                        // the first three entries are shown in the header row
                        val item = items!![position + 2] as TalkContributeTop
                        // Position p shows item p + 2 with rank p + 3 because ranks are one-based:
                        // position 1 shows item 3, the fourth entry, as rank 4.
                        binding.numberView.text = (position + 3).toString()
                        binding.allNumberView.text = (item.all_num?:0).toString()
                        binding.name.text = item.user?.nickname?:""
                        binding.avatar.loadUserAvatar(item.user?.avatar)
                        if(item.user?.nationality_image.isNullOrEmpty()){
                            binding.nationality.hide()
                        }else{
                            binding.nationality.loadImage(item.user?.nationality_image,0,0)
                            binding.nationality.show()
                        }
                        binding.vip.showIf(item.user.run {
                            this?.vip == 1 && this?.is_chao != 1
                        })
                        binding.chaoView.showIf(item.user?.is_chao==1)
                        binding.medalView.showMedals(item.user?.uid?:"", item.user?.medals, width = 20)
                        binding.avatar.setOnClickListener(ContributeTopClickListener(this,item,3))
                    }
                }catch (e: Exception) {
                    // Failures such as a non-TalkContributeTop element are only logged, so the row
                    // keeps whatever it showed before.
                    e.printStackTrace()
                }
            }
        }
    }
}
