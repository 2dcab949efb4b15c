/*
 * Binds the entity cards and keeps track of which one is selected. updateEntities either rebinds
 * only the old and new selected cards or replaces the whole list. For a word collection it first
 * records where the parts of both cards sit on screen, stores that as pendingSwitch and registers
 * a pre-draw listener that animates once the new layout exists. The companion helpers compute each
 * animation frame: text is interpolated in place, size and colour, and other regions are
 * cross-faded between two bitmaps.
 */
package com.cylazo.discover2.adapter

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.RectF
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListBindingHolder
import app.binding2.DiscoverEntityItemBinding
import com.cylazo.discover2.model.Discover2Entity
import com.cylazo.ext.loadImage
import ui.hide
import ui.show

/**
 * The entities of the current collection on the lesson detail screen: word, sentence and explain
 * cards with their play, record and user-recording buttons. One entity is selected; in a word
 * collection a change of selection is animated (TransitionPreDrawListener) from the old layout of
 * both items to the new one.
 */
class Discover2EntityAdapter(
    @JvmField val onPlay: (Any?) -> Unit,
    @JvmField val onRecord: (Any?) -> Unit,
    @JvmField val onPlayUser: (Any?) -> Unit,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val onItemClick: (Any?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter. updateEntities replaces its contents in place, and items returns this
     * same list.
     */
    val entities = ArrayList<Discover2Entity>()
    val items: ArrayList<Discover2Entity> get() = entities
    /**
     * Not bounds-checked. During binding a card counts as selected only when its position equals
     * this value.
     */
    var selectedIndex = 0

    /** The entity shown now (the selected one). */
    val currentIndex: Int
        get() = selectedIndex
    var collectionType: String? = null
    var playingId: Int? = null
    var playingUser = false
    var isRecording = false
    var showPinyin = true
    var showTranslation = true
    var isFirstHighlighted = false
    var hasSelectionOverlay = false

    /**
     * Set on attach and cleared on detach. Snapshots and the switch animation need it to be
     * non-null.
     */
    @JvmField var recyclerView: RecyclerView? = null
    /**
     * Filled by updateEntities before the rebind, for the pre-draw listener to pick up.
     */
    @JvmField var pendingSwitch: WordSwitchMotion? = null
    /**
     * While this is non-null, updateEntities starts no new switch animation.
     */
    @JvmField var switchAnimator: ValueAnimator? = null
    /**
     * resetAnimatingViews restores each of these views to full opacity and empties the list.
     */
    @JvmField val animatingViews = ArrayList<View>()
    @JvmField var onWordSwitchAnimationStart: (Int) -> Unit = {}

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun getItemCount(): Int = entities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ListBindingHolder(DiscoverEntityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ListBindingHolder).binding as DiscoverEntityItemBinding
        val entity = entities[position]
        val selected = position == selectedIndex
        val word = entity.wordEntity
        val sentence = entity.sentenceEntity
        val explain = entity.explainEntity
        // The title falls back from word text to sentence text to explain title, and finally to an
        // empty string.
        binding.titleView.text = word?.text ?: sentence?.text ?: explain?.title ?: ""
        binding.pinyinView.text = word?.pinyin ?: sentence?.pinyin ?: ""
        // Explain cards get empty pinyin, so their pinyin row is hidden even when showPinyin is
        // true.
        binding.pinyinLayout.visibility = if (showPinyin && binding.pinyinView.text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.translationView.text = word?.translationText() ?: sentence?.translationText() ?: ""
        binding.translationView.visibility = if (showTranslation && binding.translationView.text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.contentView.text = explain?.content ?: ""
        binding.classifyLabelView.text = word?.classifyLabel ?: ""
        val imageUrl = word?.image ?: sentence?.image ?: explain?.imageUrl
        if (imageUrl.isNullOrEmpty()) binding.imageView.hide() else {
            binding.imageView.show()
            binding.imageView.loadImage(imageUrl, 0, 0)
        }
        val role = entity.role
        if (role == null) binding.roleLayout.hide() else {
            binding.roleLayout.show()
            binding.roleNameView.text = role.name ?: ""
            binding.rolePinyinView.text = role.pinyin ?: ""
            binding.roleAvatarView.loadImage(role.avatar, 0, 0)
        }
        // Only the selected card can be recorded; a score shows once the card has been recorded.
        binding.recordView.visibility = if (selected && explain == null && !isRecording) View.VISIBLE else View.GONE
        binding.scoreView.text = if (entity.hasDisplayScore()) entity.displayScore().toString() else ""
        binding.userAudioView.visibility = if (entity.displayUserAudioUrl().isNullOrEmpty()) View.GONE else View.VISIBLE
        // When hasSelectionOverlay is false every card stays opaque. With it true and
        // selectedIndex 2, card 2 gets 1, card 0 also gets 1 if isFirstHighlighted, and card 1
        // gets 0.6.
        binding.entityRoot.alpha = if (selected || !hasSelectionOverlay || (isFirstHighlighted && position == 0)) 1f else 0.6f
        binding.playView.setOnClickListener(Discover2ItemClickListener(this, entity, 0))
        binding.recordView.setOnClickListener(Discover2ItemClickListener(this, entity, 1))
        binding.userAudioView.setOnClickListener(Discover2ItemClickListener(entity, this))
        // selected and position are fixed at bind time. This stays correct because updateEntities
        // rebinds both the old and the new selected card.
        binding.root.setOnClickListener {
            if (selected) onItemClick(position) else onSelect(position)
        }
    }

    fun refresh() = notifyDataSetChanged()

    /** Redraws the card of entity [id], if it is shown. */
    fun notifyEntityChanged(id: Int?) {
        // A null id and an id not found in the list both leave the cards as they are.
        if (id == null) return
        val index = entities.indexOfFirst { it.id == id }
        if (index >= 0) notifyItemChanged(index)
    }

    /**
     * Shows [list] of a collection of [type] with [index] selected. Returns false when nothing
     * changed. In a word collection a move of the selection is animated.
     */
    /** The entities of the collection at [index] ([type]): the same as updateEntities. */
    fun updateData2(index: Int, type: String?, list: List<Discover2Entity>): Boolean = updateEntities(index, type, list)

    /**
     * sameList compares the lists element by element in order. For the same list with the index
     * moving from 1 to 3, only cards 1 and 3 are rebound and the method returns true. It returns
     * false only for the same list with the same index. A different list or type replaces
     * everything.
     */
    fun updateEntities(index: Int, type: String?, list: List<Discover2Entity>): Boolean {
        val sameList = type == collectionType && list == entities
        if (sameList && index == selectedIndex) return false
        val oldIndex = selectedIndex
        val rv = recyclerView
        // Animates only for extend_words while attached and idle. Both snapshots must exist, which
        // needs both cards to be laid out on screen.
        if (sameList && type == "extend_words" && rv != null && switchAnimator == null) {
            // Taken before selectedIndex changes and before any notify call, so both snapshots
            // capture the old layout.
            val oldStart = captureItemSnapshot(oldIndex)
            val nextStart = captureItemSnapshot(index)
            if (oldStart != null && nextStart != null) {
                pendingSwitch = WordSwitchMotion(oldIndex, index, oldStart, nextStart)
                // The listener fires on the next frame after the rebind, when the new layout can
                // be measured against these snapshots.
                rv.viewTreeObserver.addOnPreDrawListener(TransitionPreDrawListener(rv, this))
            }
        }
        selectedIndex = index
        if (sameList) {
            notifyItemChanged(oldIndex)
            notifyItemChanged(index)
        } else {
            collectionType = type
            entities.clear()
            entities.addAll(list)
            notifyDataSetChanged()
        }
        return true
    }

    /** The visible parts of the card at [position], placed in the list's coordinates. */
    fun captureItemSnapshot(position: Int): WordSwitchItemState? {
        val rv = recyclerView ?: return null
        // findViewByPosition gives null for a card that is not laid out, and then no snapshot is
        // made.
        val itemView = rv.layoutManager?.findViewByPosition(position) ?: return null
        val binding = DiscoverEntityItemBinding.bind(itemView)
        return WordSwitchItemState(
            textState(rv, binding.pinyinView),
            textState(rv, binding.titleView),
            bitmapState(rv, binding.sentenceFlowLayout),
            bitmapState(rv, binding.contentRowLayout)
        )
    }

    fun resetAnimatingViews() {
        animatingViews.forEach { it.alpha = 1f }
        animatingViews.clear()
    }

    companion object {
        /**
         * Parts that are hidden or zero-sized give a null state, so they form no pair and are not
         * animated.
         */
        private fun shown(view: View) = view.isShown && view.width > 0 && view.height > 0

        private fun textState(parent: RecyclerView, view: TextView): WordSwitchTextState? {
            if (!shown(view)) return null
            return WordSwitchTextState(view.text, getRelativeRect(parent, view), view.textSize, view.currentTextColor, view.typeface)
        }

        private fun bitmapState(parent: RecyclerView, view: View): WordSwitchBitmapState? {
            if (!shown(view)) return null
            // The shown check ensures the view has a non-zero size before drawToBitmap is called,
            // since drawToBitmap throws for a view that is not laid out.
            return WordSwitchBitmapState(view.drawToBitmap(), getRelativeRect(parent, view))
        }

        /** Where [child] sits inside [parent]. */
        @JvmStatic
        fun getRelativeRect(parent: ViewGroup, child: View): RectF {
            // For example, a 100x40 child sitting at (20, 300) inside the list yields the rect
            // (20, 300, 120, 340). Any scroll of the ancestors in between is included in the
            // offset.
            val rect = Rect(0, 0, child.width, child.height)
            parent.offsetDescendantRectToMyCoords(child, rect)
            return RectF(rect)
        }

        /** A text moves only when it differs between the two layouts. */
        @JvmStatic
        fun addChangedTextPair(pairs: ArrayList<Any>, from: WordSwitchTextState?, to: WordSwitchTextState?) {
            if (from != null && to != null && from != to) pairs.add(WordSwitchTextPair(from, to))
        }

        @JvmStatic
        fun addSnapshotPair(pairs: ArrayList<Any>, from: WordSwitchBitmapState?, to: WordSwitchBitmapState?) {
            // A region is cross-faded only when its rect moved. A change in content at the same
            // place is not animated.
            if (from != null && to != null && from.rect != to.rect) pairs.add(WordSwitchBitmapPair(from, to))
        }

        /**
         * For example, from 10 to 30 at progress 0.25 gives 15.
         */
        private fun lerp(from: Float, to: Float, progress: Float) = from + (to - from) * progress

        /**
         * Overlay views are not laid out by any parent, so each frame measures them exactly and
         * lays them out by hand. scrollOffset shifts only the top. For example, moving from
         * (0,100,200,140) to (0,300,200,360) at progress 0.5 with an offset of -50 gives top 150
         * and height 50.
         */
        private fun placeAt(view: View, from: RectF, to: RectF, progress: Float, scrollOffset: Float) {
            val left = lerp(from.left, to.left, progress)
            val top = lerp(from.top, to.top, progress) + scrollOffset
            val width = lerp(from.width(), to.width(), progress)
            val height = lerp(from.height(), to.height(), progress)
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width.toInt(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height.toInt(), View.MeasureSpec.EXACTLY)
            )
            view.layout(left.toInt(), top.toInt(), (left + width).toInt(), (top + height).toInt())
        }

        /** One frame of a moving text: place, size and colour between the two states. */
        @JvmStatic
        fun applyTextTransitionFrame(view: TextView, pair: WordSwitchTextPair, progress: Float, evaluator: ArgbEvaluator, scrollOffset: Float) {
            // Unit 0 is pixels, which matches the px text sizes recorded in the snapshots.
            view.setTextSize(0, lerp(pair.from.textSizePx, pair.to.textSizePx, progress))
            view.setTextColor(evaluator.evaluate(progress, pair.from.color, pair.to.color) as Int)
            placeAt(view, pair.from.rect, pair.to.rect, progress, scrollOffset)
        }

        /** One frame of a region: the old picture fades out as the new one fades in. */
        @JvmStatic
        fun crossFadeFrame(overlay: WordSwitchBitmapOverlay, progress: Float, scrollOffset: Float) {
            // Both pictures are placed on the same interpolated rect so they overlap exactly, and
            // their alphas always add up to 1.
            placeAt(overlay.fromView, overlay.pair.from.rect, overlay.pair.to.rect, progress, scrollOffset)
            placeAt(overlay.toView, overlay.pair.from.rect, overlay.pair.to.rect, progress, scrollOffset)
            overlay.fromView.alpha = 1f - progress
            overlay.toView.alpha = progress
        }

        @JvmStatic
        fun removeOverlays(adapter: Discover2EntityAdapter, recyclerView: RecyclerView, views: ArrayList<*>) {
            // Entries that are not Views are ignored. The list itself is left unchanged.
            views.forEach { (it as? View)?.let(recyclerView.overlay::remove) }
        }
    }
}
