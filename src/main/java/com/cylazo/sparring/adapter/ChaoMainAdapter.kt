/*
 * Backs the home session list: a RecyclerView adapter that shows chat session rows, optionally
 * under a head row at adapter position 0. Session data lives in items, and whenever the head is
 * shown every adapter position is one more than the list index. setHead supplies the head content,
 * and emptyState, recomputed on every list change, toggles the head's empty hints. Tapping a row
 * opens QaChatActivity by session_id or by type. Deleting a row first asks for confirmation, then
 * removes it locally and on the server.
 */
package com.cylazo.sparring.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui3.setTextOrHide as setTextOrGone
import app.ui3.setVisibleOrGone
import ui.openActivity as startActivityWithExtra
import com.cylazo.ext.startActivityWithExtra
import stack.ActivityStack
import com.cylazo.api.ApiCallback
import com.cylazo.api.ChatApi
import com.cylazo.ext.handleUri
import com.cylazo.ext.loadCircleImage
import com.cylazo.ext.loadImage
import com.cylazo.model.ChaoMainModel
import com.cylazo.model.ChatMainListModel
import com.cylazo.sparring.util.SparringDialog
import com.cylazo.talk.QaChatActivity
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil
import com.cylazo.util.DateFormatUtil as TimeFormatUtil
import util.dpToPx as dip
import app.binding2.ChaoMainHeadBinding
import app.binding2.ChaoMainItemBinding

// 首页会话列表适配器，可选顶部 head
class ChaoMainAdapter(private val showHead: Boolean) : RecyclerView.Adapter<ChaoMainAdapter.ChaoMainViewHolder>() {

    /**
     * Session rows in display order; with the head shown, list index n sits at adapter position n
     * + 1.
     */
    private val items = arrayListOf<ChatMainListModel>()
    // 顶部 head
    private var headModel: ChaoMainModel? = null
    // 是否空状态
    private var emptyState = false

    // 顶部圆角背景
    private var topCornerRadius = 23f
    /**
     * This and the neighbouring radii are dp defaults, overwritten with pixel values in
     * onCreateViewHolder.
     */
    private var cornerRadius = 4f
    private var bubbleRadius = 13f
    // 背景色（夜间模式适配由 LocalDataUtil 驱动）
    private val bgColor: String = if (LocalDataUtil.isNightMode()) "#222223" else "#FFFFFF"

    /**
     * Lazy, so the drawable keeps whatever topCornerRadius held on first access; later radius
     * updates do not change it.
     */
    private val topBgDrawable by lazy {
        DrawableUtil.cornerDrawable(
            bgColor,
            topCornerRadius, topCornerRadius,
            0f, 0f
        )
    }

    /**
     * Appends rather than replaces, recomputes emptyState from the whole list, and does a full
     * rebind so the head's empty hints refresh too.
     */
    fun addItems(item: ArrayList<ChatMainListModel>) {
        items.addAll(item)
        emptyState = items.isEmpty()
        notifyDataSetChanged()
    }

    /**
     * A missing action is passed on as an empty string rather than skipped.
     */
    private fun onHeadContentClick(model: ChaoMainModel, view: View) {
        handleUri(model.action ?: "", view.context, "")
    }

    private fun onHeadSayClick(view: View) {
        view.context.startActivityWithExtra(QaChatActivity::class.java, "type", "question")
    }

    /**
     * Bind passes the same row for both arguments. The position is looked up when the dialog
     * confirms, not at bind time, so a row that has since moved is still found, and one no longer
     * in the list is ignored.
     */
    private fun onDeleteClick(model: ChatMainListModel, thisWith: ChatMainListModel, view: View) {
        SparringDialog.showDeleteSession(view.context) {
            val position = items.indexOf(model)
            if (position >= 0) {
                // Example: with the head shown, list index 2 is notified as adapter position 3.
                val realIndex = if (showHead) position + 1 else position
                notifyItemRemoved(realIndex)
                items.remove(model)

                val sessionId = thisWith.session_id
                // The row is removed locally even when there is no session_id; only the server
                // call is skipped.
                if (!sessionId.isNullOrEmpty()) {
                    ChatApi.deleteSession(sessionId, object : ApiCallback<String>() {

                    })
                }
            }
        }
    }

    /**
     * Forces emptyState to true so a bound head shows its empty hints.
     */
    fun clear() {
        items.clear()
        emptyState = true
        notifyDataSetChanged()
    }

    private fun onItemClick(thisWith: ChatMainListModel, view: View) {
        // Asks ActivityStack to finish QaChatActivity before a new one is started below.
        ActivityStack.getInstance().finishActivity(QaChatActivity::class.java)
        val sessionId = thisWith.session_id
        // A row without session_id opens by type; if type is also empty, the tap does nothing.
        if (sessionId.isNullOrEmpty()) {
            if (!thisWith.type.isNullOrEmpty()) {
                view.context.startActivityWithExtra(QaChatActivity::class.java, "type", thisWith.type ?: "")
            }
        } else {
            view.context.startActivityWithExtra(QaChatActivity::class.java, "session_id", sessionId)
        }
    }

    /**
     * Clearing first makes addItems compute emptyState from the new list alone.
     */
    fun replaceItems(item: ArrayList<ChatMainListModel>) {
        items.clear()
        addItems(item)
    }

    fun setHead(head: ChaoMainModel) {
        headModel = head
        // Rebinds position 0; without a head, that is the first session row, and headModel is
        // never drawn.
        notifyItemChanged(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChaoMainViewHolder {
        // Radii are recomputed in pixels from the parent's context every time a holder is created.
        topCornerRadius = parent.context.dip(23).toFloat()
        cornerRadius = parent.context.dip(4).toFloat()
        bubbleRadius = parent.context.dip(13).toFloat()
        // getItemViewType returns 0 for position 0 even without a head, so showHead must also be
        // checked here; otherwise the first session would get the head layout.
        if (viewType == 0 && showHead) {
            return ChaoMainViewHolder(
                headBinding = ChaoMainHeadBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        val itemBinding = ChaoMainItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChaoMainViewHolder(itemBinding = itemBinding, removeView = itemBinding.removeView, itemView = itemBinding.chaoMainItemView)
    }

    override fun onBindViewHolder(holderView: ChaoMainViewHolder, position: Int) {
        // Any binding error, such as an out-of-range index or an unparseable colour, is only
        // printed, and the row is left as it was.
        try {
            if (position == 0 && showHead) {
                // 顶部 head：头像 + 消息气泡 + 空状态提示
                headModel?.let { head ->
                    holderView.getHeadBinding()?.run {
                        headAiAvatarView.loadCircleImage(head.avatar)
                        headAiContentView.text = head.content ?: ""
                        headAiActionView.setTextOrGone(head.action_content)
                        val headContentBg = if (LocalDataUtil.isNightMode()) "#0DF0F5F9" else "#80FFFFFF"
                        headAiContentLayout.background = DrawableUtil.cornerDrawable(
                            headContentBg,
                            cornerRadius,
                            bubbleRadius, bubbleRadius, bubbleRadius
                        )
                        headAiContentLayout.setOnClickListener { onHeadContentClick(head, it) }
                        headAiSayView.setOnClickListener { onHeadSayClick(it) }
                        // Both hints are shown only while the session list is empty.
                        chaoMainHeadEmptyImageView.setVisibleOrGone(emptyState)
                        chaoMainHeadEmptyTextView.setVisibleOrGone(emptyState)
                    }
                }
            } else {
                // Example: with the head shown, position 1 reads items[0].
                val dataModel = if (showHead) items[position - 1] else items[position]
                holderView.getItemBinding()?.run {
                    delView.setOnClickListener { onDeleteClick(dataModel, dataModel, it) }
                    chaoMainItemTitleView.text = dataModel.title ?: ""
                    chaoMainItemContentView.text = dataModel.content ?: ""
                    chaoMainItemIconView.loadImage(dataModel.icon)
                    // Prefers updated_at, then created_at; a missing or zero time leaves the label
                    // blank.
                    val timeValue = dataModel.updated_at ?: dataModel.created_at ?: 0L
                    if (timeValue > 0) {
                        chaoMainItemTimeView.text = TimeFormatUtil.formatTime(root.context, timeValue)
                    } else {
                        chaoMainItemTimeView.text = ""
                    }
                    chaoMainItemView.setOnClickListener { onItemClick(dataModel, it) }
                    // bgColor is fixed when the adapter is built, so a later night-mode switch
                    // needs a new adapter.
                    chaoMainItemTopView.setBackgroundColor(Color.parseColor(bgColor))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A row was dragged from adapter position [from] to [to] (the head, when shown, is position 0
     * and does not move): the session moves there and the rows between shift by one.
     */
    fun moveItem(from: Int, to: Int) {
        // Example: with the head shown, moving from 3 to 1 gives i=2, j=0. Dropping onto the head
        // gives j=-1, so the move is ignored.
        val offset = if (showHead) 1 else 0
        val i = from - offset
        val j = to - offset
        if (i !in items.indices || j !in items.indices) return
        // Removing first, then inserting at j, matches notifyItemMoved, which treats to as the
        // final position.
        items.add(j, items.removeAt(i))
        notifyItemMoved(from, to)
    }

    override fun getItemCount(): Int {
        // One extra slot for the head.
        return if (showHead) items.size + 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    /**
     * The root view is the item binding's root when present, else the head's; passing neither
     * makes the !! throw.
     */
    class ChaoMainViewHolder(
        private val headBinding: ChaoMainHeadBinding? = null,
        private val itemBinding: ChaoMainItemBinding? = null,
        private var removeView: View? = null,
        private var itemView: View? = null
    ) : RecyclerView.ViewHolder((itemBinding?.root ?: headBinding!!.root)) {

        fun getHeadBinding(): ChaoMainHeadBinding? {
            return headBinding
        }

        fun getItemBinding(): ChaoMainItemBinding? {
            return itemBinding
        }

        fun getRemoveView(): View? {
            return removeView
        }

        fun getItemView(): View? {
            return itemView
        }

    }
}
