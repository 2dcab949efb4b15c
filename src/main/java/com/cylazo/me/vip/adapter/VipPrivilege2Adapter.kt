/*
 * Renders a privilege list for one side, either VIP or free user, with a header row at position 0
 * followed by one row per list item. The isVip and night-mode flags are fixed for the adapter's
 * lifetime and decide the colours and icons. Each item contributes either its vipStatus or its
 * userStatus, mapped to an icon or a text message. The header and item branches set view
 * visibility explicitly, so recycled rows do not keep the state of another position.
 */
package com.cylazo.me.vip.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import app.adapter.SingleBindingAdapter
import app.binding2.VipPrivilegeItemBinding
import com.cylazo.R
import com.cylazo.model.VipDetailLessonItem
import com.cylazo.util.AppSettings as AppPrefs
import ui.hide
import ui.show
import util.DensityUtils

class VipPrivilege2Adapter(val context:Context, private val list:ArrayList<VipDetailLessonItem>, private val isVip:Boolean) : SingleBindingAdapter<VipPrivilegeItemBinding>(VipPrivilegeItemBinding::inflate) {
    /**
     * The flag is read once at construction, from the cached value or from a stored preference
     * when the cache is null.
     */
    private val isNightMode = AppPrefs.nightModeCache?:com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)

    override fun onBindingCreated(binding: VipPrivilegeItemBinding, parent: ViewGroup) {
        with(binding){
            // Header and item rows share one binding type, so every created row gets this rounded
            // background with 6dp corners and, for VIP, the privilege_y image.
            vipTitleView.background = GradientDrawable().apply {
                setColor(Color.parseColor("#FF7527"))
                cornerRadius = DensityUtils.dp2px(context, 6).toFloat()
            }
            if (isVip){
                vipImage.setImageResource(R.mipmap.privilege_y)
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra row is reserved for the header, so list index i is shown at position i + 1,
        // and an empty list still shows the header.
        return list.size + 1
    }

    /**
     * Separate view types keep header and item rows in different recycle pools even though both
     * inflate the same binding.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position==0){
            0
        }else{
            1
        }
    }

    override fun onBindItem(binding: VipPrivilegeItemBinding, position: Int) {
        val context = this.context
        val isNightMode = this.isNightMode
        val isVip = this.isVip
        with(binding){
            try {
                if (position==0){
                    value.text = context.getString(R.string.vip_privilege_head_t1)
                    userImage.hide()
                    vipImage.hide()
                    // For VIP, the header shows the top images and hides the title and label; free
                    // users see the title and a FREE label coloured for the current mode.
                    if (isVip){
                        value.setTextColor(Color.parseColor("#44E5FA"))
                        vipTopImage.show()
                        userTopImage.show()
                        vipTitleView.hide()
                        userMsgView.hide()
                    }else{
                        if (isNightMode){
                            userMsgView.setTextColor(Color.WHITE)
                        }else{
                            userMsgView.setTextColor(Color.parseColor("#333333"))
                        }
                        userMsgView.text = "FREE"
                        vipTopImage.hide()
                        userTopImage.hide()
                        vipTitleView.show()
                        userMsgView.show()
                    }
                }else{
                    val item = list[position - 1]
                    if (isVip){
                        value.setTextColor(Color.parseColor("#CCF0F5F9"))
                    }else{
                        // A free user in night mode gets no explicit text colour here.
                        if (!isNightMode){
                            value.setTextColor(Color.parseColor("#333333"))
                        }
                    }
                    value.text = item.title?.toString() ?: ""
                    vipImage.show()
                    vipTitleView.hide()
                    vipTopImage.hide()
                    userTopImage.hide()
                    // The status comes from the column this adapter represents. 0 shows the
                    // disabled icon (privilege_n for VIP or night mode, enable_n2 otherwise), 1
                    // shows the enabled icon, and 2 replaces the icon with a text message. Any
                    // other value leaves the status views unchanged.
                    when(if (isVip) item.vipStatus else item.userStatus){
                        0->{
                            userImage.show()
                            userMsgView.hide()
                            if (isVip||isNightMode){
                                userImage.setImageResource(R.mipmap.privilege_n)
                            }else{
                                userImage.setImageResource(R.mipmap.enable_n2)
                            }
                        }
                        1->{
                            userImage.show()
                            userMsgView.hide()
                            if (isVip){
                                userImage.setImageResource(R.mipmap.privilege_y2)
                            }else{
                                userImage.setImageResource(R.mipmap.enable_y2)
                            }
                        }
                        2->{
                            // One message colour is used only for a free user in night mode; every
                            // other case uses the second one.
                            if (isNightMode&&!isVip){
                                userMsgView.setTextColor(Color.parseColor("#80FFFFFF"))
                            }else{
                                userMsgView.setTextColor(Color.parseColor("#999999"))
                            }
                            userMsgView.text = context.getString(R.string.vip_privilege_head_test)
                            userImage.hide()
                            userMsgView.show()
                        }
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}
