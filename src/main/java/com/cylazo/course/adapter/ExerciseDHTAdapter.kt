/*
 * Shows a dialogue exercise as a list of lines, laying each line out with the user-role layout or
 * the other-role layout depending on whether its role matches userRole. Rows are filled from the
 * public items list, and callers change it and then call refresh, since the adapter never reports
 * changes itself. The adapter registers with FontChangeDispatcher on construction, on attach to a
 * list and whenever that list re-enters its window, and unregisters on window detach and list
 * detach. So a font change rebinds all rows while the list is showing.
 */
package com.cylazo.course.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterDhtSysBinding
import app.binding2.DhtUserItemBinding
import app.font.FontChangeDispatcher
import app.font.FontChangeListener
import callback.UploadCallback
import com.cylazo.base.AppContextHolder
import com.cylazo.ext.loadImage
import com.cylazo.font.FontChangeType
import com.cylazo.font.FontRole
import com.cylazo.font.FontScaleLevel
import com.cylazo.model.ExerciseDHTItem
import com.cylazo.model.ExerciseDHTRole
import com.cylazo.util.TemplateTextUtil
import ui.hide as gone
import app.ui3.setTextOrHide as showText
import ui.show as visible

class ExerciseDHTAdapter(context: Context, val entityId: String, val userRole: ExerciseDHTRole?, val sysRole: ExerciseDHTRole?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), FontChangeListener {

    /**
     * Rebinds every row so the text views pick up the new font scale; level and type are not
     * looked at.
     */
    override fun onFontChanged(
        level: FontScaleLevel,
        type: FontChangeType,
    ) = notifyDataSetChanged()

    /**
     * Undoes what onAttachedToRecyclerView set up, so the dispatcher stops calling this adapter
     * and rowView returns null afterwards.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnAttachStateChangeListener(windowListener)
        FontChangeDispatcher.removeListener(this)
        this.recyclerView = null
    }

    /** The list this adapter is attached to (null once detached); a word tap finds its row's view in it. */
    var recyclerView: RecyclerView? = null
        private set

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // Removing before adding keeps the adapter registered once, since init has already
        // registered it and the adapter may be attached to a list again.
        FontChangeDispatcher.removeListener(this)
        FontChangeDispatcher.addListener(this)
        recyclerView.addOnAttachStateChangeListener(windowListener)
    }

    /** Follows the list's window: unregisters when the list leaves its window, registers again on return. */
    private val windowListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            FontChangeDispatcher.removeListener(this@ExerciseDHTAdapter)
            FontChangeDispatcher.addListener(this@ExerciseDHTAdapter)
        }

        override fun onViewDetachedFromWindow(v: View) {
            FontChangeDispatcher.removeListener(this@ExerciseDHTAdapter)
        }
    }

    /** The row view of [position] while it is on screen, else null. */
    fun rowView(position: Int): View? = recyclerView?.findViewHolderForAdapterPosition(position)?.itemView

    /**
     * Whether pinyin is handed to the text views; init loads it from the showPinYin preference
     * (default true), and a later change only shows after refresh.
     */
    var showPinYin = false
    /**
     * Read by position in getItemViewType and onBindViewHolder; every edit must be followed by
     * refresh or another notify call so the list stays in step.
     */
    val items = ArrayList<ExerciseDHTItem>()

    fun refresh() = notifyDataSetChanged()

    /**
     * Registers for font changes at once, before any list is attached; onAttachedToRecyclerView
     * later removes and re-adds the same listener.
     */
    init {
        showPinYin = AppContextHolder.getContext().getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true)
        FontChangeDispatcher.addListener(this)
    }

    // 1: line of the user's role, 0: line of the other role
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // With a null userRole the right side is null, so only items whose role is null count as
        // the user's lines.
        return if (item.role == userRole?.role) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Player setup is done once per holder here, so onBindViewHolder only has to set paths and
        // visibility.
        if (viewType == 1) {
            val binding = DhtUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.userPlaySysAudioView.setAiPlayJson(false, false)
            binding.userPlayUserAudioView.setAiPlayJson(true, false)
            binding.subjectUserContent.setFontRoles(
                FontRole.TEXT_SESSION, FontRole.PINYIN_SESSION, false
            )
            return LessonViewHolder(userBinding = binding)
        }
        val binding = AdapterDhtSysBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.sysPlaySysAudioView.setAiPlayJson(false, false)
        binding.subjectSysContent.setFontRoles(
            FontRole.TEXT_SESSION, FontRole.PINYIN_SESSION, false
        )
        return LessonViewHolder(sysBinding = binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns LessonViewHolder, and the binding
        // used below matches the view type because both compare item.role with userRole?.role.
        val vh = holder as LessonViewHolder
        val item = items[position]
        try {
            // One callback per bind, tied to this row's position; it is set as the text view's
            // click listener in either branch.
            val callback = UploadCallback(this, position, 3)
            if (item.role == userRole?.role) {
                vh.userBinding?.apply {
                    roleUserAvatarView?.loadImage(userRole?.avatar, 0, 0)
                    // Both players start hidden because a recycled holder may still show the
                    // previous line's audio; each is shown again below only when this item has a
                    // path for it.
                    userPlaySysAudioView?.gone()
                    userPlayUserAudioView?.gone()

                    // Text starting with {{ goes through TemplateTextUtil.formatTemplate first;
                    // other text is shown as is.
                    if (item.text?.startsWith("{{") == true) {
                        item.text?.let {
                            val template = TemplateTextUtil.formatTemplate(it)
                            subjectUserContent?.setText(4, template, if (showPinYin) item.pinyin else "", null, true)
                        }
                    } else {
                        subjectUserContent?.setText(4, item.text, if (showPinYin) item.pinyin else "", null, true)
                    }
                    subjectUserContent?.onItemClickListener = callback
                    item.audio?.let {
                        userPlaySysAudioView?.mPath = it
                        userPlaySysAudioView?.visible()
                    }
                    // A recording with an empty path keeps its player hidden, but its scoring
                    // list, if present, is still drawn onto the text.
                    item.myRecordInfo?.let { info ->
                        if (info.path.isNotEmpty()) {
                            userPlayUserAudioView?.mPath = info.path
                            userPlayUserAudioView?.visible()
                        }
                        info.chiVoxInfo?.let {
                            it.list?.let { list ->
                                subjectUserContent?.setTextResultChiVox(list)
                            }
                        }
                    }

                    // Translation hints win, and the item's own hints are used only when the
                    // translation or its hints are null; the label and text are hidden together
                    // when the result is null or empty.
                    val hints = item.translation?.hints ?: item.hints
                    if (hints.isNullOrEmpty()) {
                        userHintsTipsView?.gone()
                        userHintsText?.gone()
                    } else {
                        userHintsTipsView?.visible()
                        userHintsText?.showText(hints)
                    }
                    userTrView?.showText(item.translation?.text)
                }
            } else {
                vh.sysBinding?.apply {
                    roleSysAvatarView?.loadImage(sysRole?.avatar, 0, 0)
                    sysPlaySysAudioView?.gone()

                    // Text starting with { is formatted as a template before display; other text
                    // is shown unchanged.
                    if (item.text?.startsWith("{") == true) {
                        item.text?.let {
                            val template = TemplateTextUtil.formatTemplate(item.text)
                            subjectSysContent?.setText(4, template, if (showPinYin) item.pinyin else "", null, true)
                        }
                    } else {
                        subjectSysContent?.setText(4, item.text, if (showPinYin) item.pinyin else "", null, true)
                    }
                    subjectSysContent?.onItemClickListener = callback
                    item.audio?.let {
                        sysPlaySysAudioView?.mPath = it
                        sysPlaySysAudioView?.visible()
                    }
                    sysTrView?.showText(item.translation?.text)
                }
            }
        } catch (e: Exception) {
            // A failure while binding is only logged, which can leave the row partly showing its
            // previous item.
            e.printStackTrace()
        }
    }

}
