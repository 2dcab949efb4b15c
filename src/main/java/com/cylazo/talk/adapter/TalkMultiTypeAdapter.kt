/*
 * Drives five different lists from one adapter, chosen by which constructor is called. The lists
 * are image cells, sort-type chips, tappable titles, #-prefixed tags followed by an add row, and a
 * ranked contributor list. Each constructor fixes the layout inflater, the viewType mode and the
 * listener. That mode then decides the item count, the one-time view setup in onBindingCreated,
 * and every bind in onBindItem. The listener is stored as Any and cast back with as? inside each
 * click handler, so a listener of another type makes the click do nothing instead of crashing.
 * items is read on each count and bind, so changes to it show up after refreshItems.
 */
package com.cylazo.talk.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import app.binding2.AdapterMomentSortTypeBinding
import app.binding2.AdapterQaPushTagBinding
import app.binding2.MomentImageItemBinding
import app.binding2.QaFastItemBinding
import app.binding2.TalkContributeGroupBinding
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.template.SwitchCallback
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadImage as loadImageSized
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.model.MomentSortTypeModel
import com.cylazo.model.TalkContributeTop
import com.cylazo.talk.view.TypefaceSpanTask
import com.cylazo.util.AppSettings as AppPrefs
import app.adapter.SingleBindingAdapter
import app.ui3.setTextOrHide as applyText
import ui.hide
import app.ui3.setTextColorRes
import app.ui3.setVisibleOrGone as setVisible
import ui.show
import util.dpToPx

class TalkMultiTypeAdapter: SingleBindingAdapter<androidx.viewbinding.ViewBinding> {
    /**
     * Null can come only through the image constructor. The count and bind code of every other
     * mode dereferences the list with !!.
     */
    val items: ArrayList<Any>?
    val viewType: Int
    /**
     * Typed Any because each mode keeps a listener of a different type.
     */
    val clickListener: Any

    constructor(items: ArrayList<Any>?, click: TypefaceSpanTask): super(MomentImageItemBinding::inflate) {
        viewType = 0
        this.items = items
        clickListener = click
    }

    constructor(items: ArrayList<Any>, click: SwitchCallback): super(AdapterMomentSortTypeBinding::inflate) {
        viewType = 1
        this.items = items
        clickListener = click
    }

    constructor(items: ArrayList<Any>, click: (String) -> Unit): super(QaFastItemBinding::inflate) {
        viewType = 2
        this.items = items
        clickListener = click
    }

    constructor(items: ArrayList<Any>, click: androidx.camera.camera2.compat.workaround.b): super(AdapterQaPushTagBinding::inflate) {
        viewType = 3
        this.items = items
        clickListener = click
    }

    /**
     * Starts with an empty list, so this mode shows zero rows until items are added.
     */
    constructor(activity: CylaZoBaseActivity): super(TalkContributeGroupBinding::inflate) {
        viewType = 4
        clickListener = activity
        items = ArrayList()
    }

    override fun onBindingCreated(
        binding: androidx.viewbinding.ViewBinding,
        parent: ViewGroup
    ) {
        // Modes 2 and 3 style their views once per created holder and return early, skipping the
        // base setup that the other modes still get.
        if (viewType == 2) {
            binding as QaFastItemBinding
            val sp = AppPrefs.nightSwitch ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
            val color = if (sp) "#303132" else "#F8F9FA"
            // The radius is 12 dp in pixels. The fill is chosen by the night flag at creation
            // time, so holders created before a theme change keep the old fill.
            val radius = util.DensityUtils.dpToPxFloat(parent.context, 12.0f)
            val drawable = GradientDrawable()
            com.huawei.hms.adapter.PrefsHelper.setRoundBackground(color, drawable, radius, binding.qaFastItemTextView, drawable)
            return
        }
        if (viewType == 3) {
            binding as AdapterQaPushTagBinding
            // The add button and the tag chip both get 13 dp corners and the same tint, each on
            // its own drawable.
            val addRadius = util.DensityUtils.dpToPxFloat(parent.context, 13.0f)
            val addDrawable = GradientDrawable()
            addDrawable.setColor(Color.parseColor("#1ABEC2C2"))
            addDrawable.cornerRadius = addRadius
            binding.qaPushTagAddView.setBackground(addDrawable)
            val tagRadius = util.DensityUtils.dpToPxFloat(parent.context, 13.0f)
            val tagDrawable = GradientDrawable()
            com.huawei.hms.adapter.PrefsHelper.setRoundBackground("#1ABEC2C2", tagDrawable, tagRadius, binding.qaPushTagView, tagDrawable)
            return
        }
        super.onBindingCreated(binding, parent)
    }
    override fun getItemCount(): Int {
        return when(viewType) {
            // For example, mode 0 with null items gives 0 rows, and mode 3 with the tags [a, b]
            // gives 3 rows, the last being the add row.
            0 -> items?.size ?: 0
            1, 2 -> items!!.size
            3 -> items!!.size + 1
            else -> items!!.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindItem(
        binding: androidx.viewbinding.ViewBinding,
        position: Int
    ) {
        when(viewType) {
            0 -> {
                binding as MomentImageItemBinding
                try {
                    // A null entry is passed straight to loadImage. The click reports the position
                    // captured at this bind.
                    val item = items?.get(position) as String?
                    binding.imageMomentView.loadImage(item, 200, 200)
                    binding.imageMomentView.setOnClickListener {
                        (clickListener as? TypefaceSpanTask)?.imagePreview(
                            item,
                            position
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                binding as AdapterMomentSortTypeBinding
                try {
                    val item = items!![position] as MomentSortTypeModel
                    // Both branches set the background and the text color because holders are
                    // reused. Only entries with default == 1 get the highlight.
                    if(item.default == 1) {
                        // A new 12 dp rounded drawable is built on every bind of a highlighted
                        // row.
                        val radius = binding.root.context.dpToPx(12)
                        val drawable = GradientDrawable()
                        drawable.setColor(Color.parseColor("#1A19B0F8"))
                        drawable.cornerRadius = radius.toFloat()
                        binding.momentSortTypeTitleView.setBackground(drawable)
                        binding.momentSortTypeTitleView.setTextColorRes(R.color.dy_txt_marvel)
                    } else {
                        binding.momentSortTypeTitleView.setBackground(null)
                        binding.momentSortTypeTitleView.setTextColorRes(R.color.dy_txt_l3)
                    }
                    // A null title shows as empty text.
                    binding.momentSortTypeTitleView.text = item.title ?: ""
                    binding.root.setOnClickListener {
                        (clickListener as? SwitchCallback)?.invoke(item)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                binding as QaFastItemBinding
                try {
                    val title = items!![position] as String
                    binding.qaFastItemTextView.text = title
                    // The click passes this row's title to the listener, but only if the listener
                    // is a (String) -> Unit.
                    binding.qaFastItemTextView.setOnClickListener {
                        (clickListener as? ((String) -> Unit))?.invoke(title)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                binding as AdapterQaPushTagBinding
                try {
                    val tagList = items!!
                    // The count is one more than the list size, so this else branch binds the
                    // trailing add row.
                    if (position < tagList.size) {
                        val title = tagList[position] as String
                        binding.qaPushTagView.show()
                        binding.qaPushTagAddView.hide()
                        // Tags are shown with a leading #, but the click passes the bare title.
                        binding.qaPushTagView.text = "#${title}"
                        binding.qaPushTagView.setOnClickListener {
                            (clickListener as? ((String) -> Unit))?.invoke(title)
                        }
                    } else {
                        // Both views are toggled in each branch so a reused holder never shows a
                        // tag and the add button at once.
                        binding.qaPushTagView.hide()
                        binding.qaPushTagAddView.show()
                        // The add row calls the same listener with an empty string instead of a
                        // title.
                        binding.qaPushTagAddView.setOnClickListener {
                            (clickListener as? ((String) -> Unit))?.invoke("")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                binding as TalkContributeGroupBinding
                try {
                    // The rank comes from the position alone, so the list is shown in the order it
                    // is stored.
                    val item = items!![position] as TalkContributeTop
                    // The first three rows get icons. From the fourth row on, the number text
                    // shows position + 1, so position 3 shows 4.
                    when(position) {
                        0 -> {
                            binding.numberIconView.setImageResource(R.mipmap.ranking_1)
                            binding.numberIconView.show()
                            binding.numberView.hide()
                        }
                        1 -> {
                            binding.numberIconView.setImageResource(R.mipmap.ranking_2)
                            binding.numberIconView.show()
                            binding.numberView.hide()
                        }
                        2 -> {
                            binding.numberIconView.setImageResource(R.mipmap.ranking_3)
                            binding.numberIconView.show()
                            binding.numberView.hide()
                        }
                        else -> {
                            binding.numberView.applyText("${position + 1}")
                            binding.numberIconView.hide()
                        }
                    }
                    // A null total shows as 0, and a missing user shows an empty name.
                    binding.allNumberView.text = "${item.all_num ?: 0}"
                    binding.name.text = item.user?.nickname ?: ""
                    binding.avatar.loadUserAvatar(item.user?.avatar)
                    // The flag loads only for a non-empty image URL. Otherwise it is hidden, so a
                    // reused holder drops an earlier flag.
                    if (item.user?.nationality_image?.isNotEmpty() == true) {
                        binding.nationality.loadImageSized(item.user?.nationality_image, 0, 0)
                        binding.nationality.show()
                    } else {
                        binding.nationality.hide()
                    }
                    // The VIP and chao badges never show together, and chao wins when both flags
                    // are 1.
                    binding.vip.setVisible(item.user?.vip == 1 && item.user?.is_chao != 1)
                    binding.chaoView.setVisible(item.user?.is_chao == 1)
                    // With no user, medals are drawn for an empty uid and null medals, at width
                    // 20.
                    binding.medalView.showMedals(
                        item.user?.uid ?: "",
                        item.user?.medals,
                        width = 20
                    )
                    // Avatar taps reach the host only if the activity implements
                    // TalkContributeGroupAdapter.Listener.
                    binding.avatar.setOnClickListener {
                        (clickListener as? TalkContributeGroupAdapter.Listener)?.userAvatarClick(item.user)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /** Redraws the list after its items were replaced or a page was added. */
    fun refreshItems() = notifyDataSetChanged()

    /** The contributors mode's screen (its constructor's activity, kept as the listener). */
    val hostContext: Any? get() = clickListener

    /** The sort types of the sort-type mode. */
    @Suppress("UNCHECKED_CAST")
    val list: ArrayList<MomentSortTypeModel> get() = items as ArrayList<MomentSortTypeModel>
}
