/*
 * Shows a list of moment tags in one of five layouts chosen by style, and every row of one adapter
 * shares that layout because view types are ignored. onCreateViewHolder inflates the layout and
 * sets per-style state that onBindViewHolder later reads: the moment label, the corner radius and
 * the shuffled colour order. Binding therefore relies on creation having run first. Every row's
 * tap goes through ActionClickListener with this adapter and its tag, and the secondary
 * constructor adapts a name-taking callback to the general click function.
 */
package com.cylazo.talk.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtils
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.ext.loadImage
import com.cylazo.ext.format as toMomentCount
import com.cylazo.medal.adapter.ActionClickListener
import com.cylazo.model.MomentTag
import com.cylazo.util.AppSettings as AppPrefs
import app.binding2.AdapterMomentTag1Binding
import app.binding2.MomentTag2Binding
import app.binding2.MomentTag3Binding
import app.binding2.MomentTagBinding
import app.binding2.MomentTagQaBinding
import ui.ViewUtils
import java.util.ArrayList

class MomentTagAdapter(
    private val list: ArrayList<MomentTag>,
    private val style: Int,
    val click: (Any?) -> Any?
) : RecyclerView.Adapter<TagViewHolder>() {

    /**
     * The moment list's tag rows: [lines] is the style (3 = the coloured rows), [clickListener]
     * gets the tapped tag's name.
     */
    constructor(clickListener: (String) -> Unit, list: ArrayList<MomentTag>, lines: Int = 0) :
        this(list, lines, { name: Any? -> clickListener(name as String) })

    val tags: ArrayList<MomentTag>
        get() = list

    /**
     * Set in onCreateViewHolder for styles 1 and 2 from R.string.moment; for other styles it stays
     * empty, and their layouts do not show it.
     */
    private var momentLabel = ""
    /**
     * Fixed at construction from night mode, with AppSettings first and the stored nightSwitch
     * otherwise; only the style 4 Q&A background uses it.
     */
    private val backgroundColor =
        if (AppPrefs.nightMode ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) "#0DF0F5F9" else "#F8F9FA"
    /**
     * Default radius for the Q&A background, replaced by a 13 dp conversion whenever a style 4
     * holder is created.
     */
    private var cornerRadius = 10
    /**
     * Colour cycle for style 3 text, indexed by position modulo its six entries.
     */
    private val tagColors = arrayOf(
        Color.parseColor("#5090C9"),
        Color.parseColor("#D57AB3"),
        Color.parseColor("#589B82"),
        Color.parseColor("#AC93DE"),
        Color.parseColor("#DFA649"),
        Color.parseColor("#E47F7F")
    )

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holderView: TagViewHolder, position: Int) {
        val binding = holderView.binding
        try {
            // A position past the list end throws inside the try, and the exception is only
            // printed.
            val tag = list[position]
            when (binding) {
                is AdapterMomentTag1Binding -> {
                    binding.momentTag1View.text = "#${tag.name}"
                    // Relies on momentLabel having been filled when this style 1 holder was
                    // created.
                    binding.momentTag1MomentMessageView.text = "${tag.moment_num.toMomentCount()} $momentLabel"
                }
                is MomentTag2Binding -> {
                    binding.tag2NameView.text = "#${tag.name}"
                    binding.tag2CommentMessageView.text = "${tag.moment_num.toMomentCount()} $momentLabel"
                    ViewUtils.setTextOrGone(binding.tag2IntroView, tag.intro)
                    binding.tag2IconImage.loadImage(tag.image, 0, 0)
                }
                is MomentTag3Binding -> {
                    // The colour follows position modulo six; e.g. position 7 takes tagColors[1].
                    // Each style 3 holder creation reshuffles the shared array, so the same
                    // position can get different colours across binds.
                    binding.momentTag3View.setTextColor(tagColors[position % tagColors.size])
                    binding.momentTag3View.text = "#${tag.name}"
                }
                is MomentTagQaBinding -> {
                    binding.momentTagQaView.text = tag.name.toString()
                    val color = backgroundColor
                    val radius = cornerRadius
                    // Builds a new rounded drawable on each bind, using the colour fixed at
                    // construction and the radius set at holder creation.
                    binding.momentTagQaView.background = GradientDrawable().apply {
                        setColor(Color.parseColor(color))
                        setCornerRadius(radius.toFloat())
                    }
                }
                is MomentTagBinding -> {
                    binding.momentTagView.text = "#${tag.name}"
                }
            }
            // Set after the layout-specific work, so every row shares one click path whatever its
            // layout.
            binding.root.setOnClickListener(ActionClickListener(17, this, tag))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        // The style alone picks the layout; viewType is ignored, so all rows use the same binding
        // class.
        val binding = when (style) {
            1 -> {
                momentLabel = parent.context.getString(R.string.moment)
                AdapterMomentTag1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            2 -> {
                momentLabel = parent.context.getString(R.string.moment)
                MomentTag2Binding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    // Per holder creation, the style 2 card behind the content is dark in night
                    // mode and white otherwise.
                    val color = if (AppPrefs.nightMode ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) "#303132" else "#FFFFFF"
                    val radius = DensityUtils.dpToPxFloat(parent.context, 13f)
                    tag2ContentLayout.background = GradientDrawable().apply {
                        setColor(Color.parseColor(color))
                        setCornerRadius(radius)
                    }
                }
            }
            3 -> {
                // Shuffles the shared colour array in place each time a holder is created.
                tagColors.shuffle()
                MomentTag3Binding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    val radius = DensityUtils.dpToPxFloat(parent.context, 13f)
                    momentTag3View.background = GradientDrawable().apply {
                        setColor(Color.parseColor("#80FFFFFF"))
                        setCornerRadius(radius)
                    }
                }
            }
            4 -> {
                // Each creation overwrites the shared radius used later for the Q&A backgrounds in
                // onBindViewHolder.
                cornerRadius = PrefsHelper.dpToPx(parent, "getContext(...)", 13)
                MomentTagQaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            else -> {
                MomentTagBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    // Default style: the tag background colour follows night mode, with a 12 dp
                    // corner radius.
                    val color = if (AppPrefs.nightMode ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) "#0DF0F5F9" else "#F7F8F8"
                    val radius = PrefsHelper.dpToPx(parent, "getContext(...)", 12).toFloat()
                    val drawable = PrefsHelper.createDrawable(color, "color")
                    drawable.setColor(Color.parseColor(color))
                    drawable.setCornerRadius(radius)
                    momentTagView.background = drawable
                }
            }
        }
        return TagViewHolder(binding)
    }

    /** The tag tap callback, under the name the tag row's click listener calls. */
    val clickListener get() = click
}
