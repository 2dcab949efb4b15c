/*
 * Runs one adapter in two modes fixed at construction. Kind 0 shows level certificates from
 * HomeLevelTest items with star ratings. Kind 1 shows check-in history dates, each with a bar
 * scaled to that date's count from timeMap. The loosely typed fields context and timeMap are read
 * differently per kind, so each constructor must fill them in the shape its branch later casts to.
 * In history mode the list gets one padding cell before and after the dates. onBindingCreated
 * sizes those padding cells to half the parent width minus half a cell.
 */
package com.cylazo.me.adapter

import app.adapter.SingleBindingAdapter
import android.content.Context
import android.view.ViewGroup
import androidx.media3.ui.n_2
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.ext.withRtlMark
import com.cylazo.model.HomeLevelTest
import com.cylazo.util.AppSettings
import app.binding2.AdapterHistoryCheckInBinding
import app.binding2.CertificateItemBinding
import ui.hide as gone
import ui.show as visible
import androidx.viewbinding.ViewBinding

class LevelCertificateAdapter: SingleBindingAdapter<ViewBinding> {
    // Holds the Context for the certificate list, the check-in tags for the history list
    var context:Any? = null
    var items:ArrayList<Any>
    /**
     * Set only in history mode, where it maps each date string to the count that sizes that date's
     * bar.
     */
    var timeMap:Any? = null
    var handler: com.cylazo.me.MultiModeHandler? = null
    // 0: level certificates, 1: check-in history
    val kind:Int
    /**
     * Certificate mode: onBindItem casts context back to a Context to read strings.
     */
    constructor(context:Context,items:ArrayList<Any>) : super(CertificateAdapterInflater) {
        this.kind=0
        this.context=context
        this.items=items
    }

    /**
     * History mode stores checkInDateList in context instead of the Context argument. That list is
     * indexed with the same position-1 as items, so it must be at least as long.
     */
    constructor(context:Context,items: ArrayList<Any>,checkInDateList:ArrayList<Any>,timeMap:HashMap<String,Long>):super(
        HistoryCheckInAdapterInflater
    ){
        this.kind=1
        this.context=checkInDateList
        this.items=items
        this.timeMap=timeMap
    }
    /**
     * History mode adds two padding cells. For example, 5 dates give 7 cells: cells 0 and 6 are
     * padding, and cells 1 to 5 show items[0] to items[4].
     */
    override fun getItemCount(): Int {
        return when(kind){
            0->items.size
            else->items.size+2
        }
    }

    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        when(kind){
            0->{
                binding as CertificateItemBinding
                // A cached AppSettings.nightSwitch wins. The stored preference, defaulting to
                // false, is read only when that cache is null, and night mode dims the background
                // to 0.2 alpha.
                val nightSwitch = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0,"CylaZo","nightSwitch", false)
                if(nightSwitch){
                    binding.bgView.alpha=0.2f
                }
            }
            else->{
                binding as AdapterHistoryCheckInBinding
                // Measuring with 0, 0 uses unspecified specs, so measuredWidth is the cell's own
                // wanted width. For example, a 1080px parent and a 200px cell give padding of 540
                // - 100 = 440px.
                binding.root.measure(0,0)
                binding.emptyView.layoutParams.width = parent.measuredWidth/2-binding.root.measuredWidth/2
            }
        }
    }

    override fun onBindItem(binding: ViewBinding, position: Int) {
        when(kind){
            0->{
                binding as CertificateItemBinding
                val activity = context as Context
                try {
                    // A wrong item type throws here before any view changes. The catch prints it,
                    // and the cell keeps its previous contents.
                    val item = items[position] as HomeLevelTest
                    val langCode = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getString("lang", "")
                    // A stored language of "ug" shows the level number followed by a fixed suffix.
                    // Any other or missing language shows "Level N".
                    val leveString = if((langCode ?: "") == "ug"){
                        (item.level.toString() + "-\u062f\u06d5\u0631\u0649\u062c\u06d5").withRtlMark() ?: ""
                    }else{
                        "Level ${item.level}"
                    }
                    binding.unLockLevel.setText(leveString.withRtlMark())
                    binding.statusView.setText(leveString.withRtlMark())
                    // Only unlocked items with star 1 to 4 show the star row. Star n picks
                    // certificate_n and lights the first n of four stars, so star 2 gives two
                    // star_y and two star_n. Any other star value falls back to the same test-now
                    // look as a locked item, replacing the unlock background set just above.
                    if(item.unlock==1){
                        binding.bgView.setBackgroundResource(R.drawable.certificate_unlock)
                        when(item.star){
                            1->{
                                binding.unLockLevel.gone()
                                binding.startLayout.visible()
                                binding.iconView.setImageResource(R.mipmap.certificate_1)
                                binding.levelTestStar1.setImageResource(R.mipmap.star_y)
                                binding.levelTestStar2.setImageResource(R.mipmap.star_n)
                                binding.levelTestStar3.setImageResource(R.mipmap.star_n)
                                binding.levelTestStar4.setImageResource(R.mipmap.star_n)
                            }
                            2->{
                                binding.unLockLevel.gone()
                                binding.startLayout.visible()
                                binding.iconView.setImageResource(R.mipmap.certificate_2)
                                binding.levelTestStar1.setImageResource(R.mipmap.star_y)
                                binding.levelTestStar2.setImageResource(R.mipmap.star_y)
                                binding.levelTestStar3.setImageResource(R.mipmap.star_n)
                                binding.levelTestStar4.setImageResource(R.mipmap.star_n)
                            }
                            3->{
                                binding.unLockLevel.gone()
                                binding.startLayout.visible()
                                binding.iconView.setImageResource(R.mipmap.certificate_3)
                                binding.levelTestStar1.setImageResource(R.mipmap.star_y)
                                binding.levelTestStar2.setImageResource(R.mipmap.star_y)
                                binding.levelTestStar3.setImageResource(R.mipmap.star_y)
                                binding.levelTestStar4.setImageResource(R.mipmap.star_n)
                            }
                            4->{
                                binding.unLockLevel.gone()
                                binding.startLayout.visible()
                                binding.iconView.setImageResource(R.mipmap.certificate_4)
                                binding.levelTestStar1.setImageResource(R.mipmap.star_y)
                                binding.levelTestStar2.setImageResource(R.mipmap.star_y)
                                binding.levelTestStar3.setImageResource(R.mipmap.star_y)
                                binding.levelTestStar4.setImageResource(R.mipmap.star_y)
                            }
                            else->{
                                binding.unLockLevel.visible()
                                binding.startLayout.gone()
                                binding.statusView.text=activity.getString(R.string.test_now)
                                binding.iconView.setImageResource(R.mipmap.certificate_default)
                                binding.bgView.setBackgroundResource(R.drawable.certificate_unlock_default)
                            }
                        }
                    }else{
                        binding.unLockLevel.visible()
                        binding.startLayout.gone()
                        binding.statusView.text=activity.getString(R.string.test_now)
                        binding.iconView.setImageResource(R.mipmap.certificate_default)
                        binding.bgView.setBackgroundResource(R.drawable.certificate_unlock_default)
                    }
                    binding.root.setOnClickListener(n_2(this, position, 20))
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            else->{
                binding as AdapterHistoryCheckInBinding
                try{
                    // Padding cells hide the item layout and show only the empty view that was
                    // sized in onBindingCreated.
                    if(position==0||position==itemCount-1){
                        binding.itemLayout.gone()
                        binding.emptyView.visible()
                    }else{
                        val date = items[position-1] as String
                        binding.timeValue.text = date
                        // A date missing from timeMap gives null, which leaves a zero-height bar.
                        // The root's plain tag holds that count, possibly null, and time_tag holds
                        // the matching check-in entry.
                        val count = (timeMap as HashMap<String,Long>).get(date)
                        binding.root.tag = count
                        binding.root.setTag(R.id.time_tag,(context as ArrayList<Any>)[position-1])

                        val lineHeight = binding.actionPlanLine.layoutParams.height
                        if(count!=null){
                            // The bar scales against 90 and is capped at the full line height.
                            // With a 120px line, count 45 gives 120*45/90 = 60px, and any count
                            // above 90 gives 120px.
                            if(count>90L){
                                binding.actionPlanProgress.layoutParams.height=lineHeight
                            }else{
                                binding.actionPlanProgress.layoutParams.height=(lineHeight*count/90f).toInt()
                            }
                        }else{
                            binding.actionPlanProgress.layoutParams.height=0
                        }

                        binding.itemLayout.visible()
                        binding.emptyView.gone()
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
    }

}
