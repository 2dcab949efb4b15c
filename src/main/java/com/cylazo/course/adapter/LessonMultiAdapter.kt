/*
 * Backs three unrelated lists with one adapter. The constructor used decides the view type, the
 * inflated layout and what extra holds. Type 0 shows grammar-type counts, type 1 shows lesson
 * report items with a tag that depends on the user's status, and type 2 shows guide-result images
 * from a local path. onBindItem, onBindingCreated and getItemCount all branch on that fixed view
 * type, and cast the shared data list and extra to the types that view type implies.
 */
package com.cylazo.course.adapter

import app.adapter.SingleBindingAdapter
import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding2.AdapterKnowlGrammarTypeBinding
import app.binding2.CourseResultItemBinding
import app.binding2.XztResultItemBinding
import com.cylazo.R
import com.cylazo.ai.adapter.ActionClickListener
import com.cylazo.base.AppContextHolder
import com.cylazo.course.template.CourseTemplate
import com.cylazo.ext.loadLocalImage as loadImageFromDir
import com.cylazo.main.util.UserSync
import com.cylazo.model.GrammarType
import com.cylazo.model.LessonGuideResult
import com.cylazo.model.LessonReportItem
import com.cylazo.model.User
import com.cylazo.util.AppSettings
import ui.hide as hideView
import app.ui3.setHtmlText
import ui.show

class LessonMultiAdapter: SingleBindingAdapter<ViewBinding> {

    val viewType: Int
    val data: List<*>?
    var extra: Any? = null

    /**
     * Leaves extra null. The click listener in onBindItem is attached only once a CourseTemplate
     * has been stored in extra.
     */
    constructor(context: Context, list: ArrayList<GrammarType>): super(AdapterKnowlGrammarTypeBinding::inflate) {
        this.viewType = 0
        this.data = list
    }

    constructor(list: ArrayList<LessonReportItem>): super(CourseResultItemBinding::inflate) {
        this.viewType = 1
        this.data = list
        // The current user is read once, here. Later binds use this captured value, not the value
        // at bind time.
        extra = UserSync.currentUser
    }

    /**
     * Stores the directory path in extra, where the image-loading branch casts it back to a
     * String.
     */
    constructor(localPath: String, list: List<LessonGuideResult?>?): super(XztResultItemBinding::inflate) {
        this.viewType = 2
        this.extra = localPath
        this.data = list
    }

    override fun onBindItem(binding: ViewBinding, position: Int) {
        when (viewType) {
            0 -> {
                val holder = binding as AdapterKnowlGrammarTypeBinding
                try {
                    val item = data!![position] as GrammarType
                    // Renders as name（count/total）, with only the count in the colour set inline.
                    // For example, 3 of 10 shows "name（3/10）".
                    holder.value.setHtmlText("${item.name}（<font color='#FEAC2B'>${item.count}</font>/${item.total}）")
                    if ((extra as CourseTemplate?) != null) {
                        holder.root.setOnClickListener(ActionClickListener(12, this, item))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                val holder = binding as CourseResultItemBinding
                try {
                    val item = data!![position] as LessonReportItem
                    holder.title.text = item.title ?: ""
                    holder.iconView.showIcon(item.type, item.icon)
                    // A strategy of "1" always hides the tag. Otherwise the tag image depends on
                    // whether the item type is "ai".
                    if (item.strategy != "1") {
                        if (item.type == "ai") {
                            holder.iconTag.setImageResource(R.mipmap.ai_super)
                        } else {
                            holder.iconTag.setImageResource(R.mipmap.user_data_vip3)
                        }
                        val user = extra as User?
                        if (user != null && user.is_chao == 1) {
                            holder.iconTag.hideView()
                        } else {
                            if (item.type == "ai") {
                                holder.iconTag.show()
                            } else {
                                if ((AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getInt("vip", 0)) == 1) {
                                    holder.iconTag.hideView()
                                } else {
                                    holder.iconTag.show()
                                }
                            }
                        }
                    } else {
                        holder.iconTag.hideView()
                    }
                    // Only the finished value "1" is fully opaque, and every other value, null
                    // included, draws at 0.3.
                    holder.root.alpha = if (item.finished=="1") 1f else 0.3f
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val path = extra as String
                val holder = binding as XztResultItemBinding
                try {
                    val item = data?.get(position) as LessonGuideResult?
                    if (item == null) return
                    val isNight = AppSettings.nightModeCache ?: (AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getBoolean("nightSwitch", false))
                    if (isNight) {
                        // In night mode the night image is used, with a fallback to the day image
                        // when it is null.
                        holder.imageView.loadImageFromDir(path, item.nightImage ?: item.image, 28)
                    } else {
                        holder.imageView.loadImageFromDir(path, item.image, 28)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The corner radius is set once when a type 1 binding is created, not on every bind.
     */
    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        when (viewType) {
            1 -> {
                val holder = binding as CourseResultItemBinding
                holder.iconView.setRadii(12)
            }
            else -> super.onBindingCreated(binding, parent)
        }
    }

    /**
     * Types 0 and 1 always get a non-null list from their constructors. Only type 2 accepts a null
     * list, which counts as zero rows.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> {
                data!!.size
            }
            1 -> {
                data!!.size
            }
            else -> {
                data?.size ?: 0
            }
        }
    }
}
