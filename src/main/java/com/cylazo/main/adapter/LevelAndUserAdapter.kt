/*
 * Binds one of two row kinds, chosen by the constructor: level cards from a list of LevelIndexItem
 * (mode 0) or learner rows from a list of User (mode 1). The same two fields are reused per mode:
 * in level mode source holds the item list and users the click function, in learner mode source
 * holds the context and users the user list. getItemCount and onBindItem both switch on mode to
 * read the right field. Any exception while binding a row is caught and printed, so that row keeps
 * whatever its views showed before.
 */
package com.cylazo.main.adapter

import app.adapter.SingleBindingAdapter
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadImage as loadImageRes
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.main.LevelListActivity
import com.cylazo.model.LevelIndexItem
import com.cylazo.model.User
import app.binding2.AdapterLevelListBinding
import app.binding2.AdapterUserExpBinding
import androidx.viewbinding.ViewBinding
import ui.hide
import app.ui3.setTextColorRes
import ui.show
import app.ui3.setTextOrHide as showText

class LevelAndUserAdapter : SingleBindingAdapter<ViewBinding> {

        /**
         * 0 for level rows, anything else for learner rows; it must agree with the inflater passed
         * to super, since onBindItem casts the binding by mode.
         */
        val mode: Int
        val source: Any?
        var users: Any? = null

    /** In level mode, the row click listener the screen set (kept in users); none in learner mode. */
    val listener: Any?
        get() = if (mode == 0) users else null

    /** In learner mode, the context the adapter was made with (kept in source); none in level mode. */
    val context: Any?
        get() = if (mode == 1) source else null

    constructor(context: LevelListActivity, source: ArrayList<LevelIndexItem>?) : super(LevelListAdapterInflater) {
        mode = 0
        this.source = source
    }

    constructor(context: Context, users: ArrayList<User>?) : super(UserExpAdapterInflater) {
        mode = 1
        this.source = context
        this.users = users
    }

    /**
     * Only level rows are resized, as fractions of the screen width: for width 1080 the box and
     * monkey layout get 1080 * 126 / 360 = 378 px wide and the box 1080 * 149 / 360 = 447 px high.
     */
    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        when (mode) {
            // 课程
            0 -> {
                (binding as AdapterLevelListBinding).apply {
                    box.layoutParams.width = App.screenWidth * 126 / 360
                    monkeyLayout.layoutParams.width = App.screenWidth * 126 / 360
                    box.layoutParams.height = App.screenWidth * 149 / 360
                }
            }
            // 排行榜
            else -> {
                super.onBindingCreated(binding, parent)
            }
        }
    }

    override fun onBindItem(binding: ViewBinding, position: Int) {
        when (mode) {
            // 课程
            0 -> {
                binding as AdapterLevelListBinding
                try {
                    // A position past the list end throws and is caught below; a null list gives a
                    // null item, which still sets the white background and hides the monkey layout
                    // but binds nothing else.
                    val  item: LevelIndexItem? = (source as List<LevelIndexItem>?)?.get(position)
                    if(item?.active == "1"){
                        binding.box.setBackgroundResource(R.drawable.level_list_box)
                        binding.monkeyLayout.show()
                    }else{
                        binding.box.setBackgroundColor(Color.WHITE)
                        binding.monkeyLayout.hide()
                    }
                    item?.let {
                        // The cover image is preferred, with the background image as fallback.
                        binding.image.loadImage(item.coverImage ?: item.bgImage, 0, 0)
                        // Titles carry text and pinyin separated by "|": "A|B" shows A with pinyin
                        // B, "A" hides the pinyin, and "A|B|C" has three parts, so it also hides
                        // the pinyin and shows only A.
                        val arr= item.title?.split("|")
                        if(item.type == "dev"){
                            binding.book.hide()
                        }else{
                            binding.book.show()
                        }
                        if(arr?.size == 2){
                            binding.titlePinYin.showText(arr[1])
                        }else{
                            binding.titlePinYin.hide()
                        }
                        binding.titleText.showText(arr?.get(0))
                        binding.summary.showText(item.summary)
                        // The click does nothing when users is null or not a function.
                        binding.root.setOnClickListener {
                            (users as? (LevelIndexItem) -> Unit)?.invoke(item)
                        }
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
            // 排行榜
            else -> {
                binding as AdapterUserExpBinding
                try {
                    // The !! throws on a null list, which the catch below turns into an unbound
                    // row.
                    val item=(users as ArrayList<User>?)!![position]
                    if (!item.avatar.isNullOrEmpty()) {
                        binding.image.loadUserAvatar(item.avatar)
                    } else {
                        binding.image.loadImageRes(R.mipmap.default_user)
                    }
                    if (item.nationality_image.isNullOrEmpty()){
                        binding.nationality.hide()
                    } else{
                        binding.nationality.show()
                        binding.nationality.loadImage(item.nationality_image, 0, 0)
                    }
                    // is_chao takes precedence over vip; both use the theme text color, and a row
                    // with neither hides both badges and uses the plain color.
                    if (item.is_chao == 1) {
                        binding.chaoView.show()
                        binding.vip.hide()
                        binding.name.setTextColorRes(R.color.txt_theme)
                    } else if (item.vip == 1) {
                        binding.vip.show()
                        binding.chaoView.hide()
                        binding.name.setTextColorRes(R.color.txt_theme)
                    } else {
                        binding.vip.hide()
                        binding.chaoView.hide()
                        binding.name.setTextColorRes(R.color.dy_txt_l1)
                    }
                    binding.name.text=item.nickname
                    binding.exp.text=item.exp.toString()
                    binding.root.setOnClickListener {
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A null list counts as zero rows in either mode.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            // 课程
            0 -> {
                (source as List<*>?)?.size ?: 0
            }

            // 排行榜
            else -> {
                (users as ArrayList<*>?)?.size ?: 0
            }
        }
    }
}
