/*
 * Shows a dialogue exercise as chat rows. Lines whose role matches selfRole go on the right, and
 * all others go on the left. Items are appended one at a time through add, and getItemCount
 * reports one row more than the list, which binds as an empty spacer at the end. Right-side rows
 * pick their layout by myRecordInfo first and then by showType: 4 shows shuffled word segments in
 * a flex layout, 5 shows text with blanks and matching pinyin, and the rest show plain text with
 * pinyin. The adapter registers with FontChangeDispatcher when it is constructed, unregisters on
 * detach, and rebinds every row when the font changes.
 */
package com.cylazo.course.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SingleBindingAdapter
import app.binding2.DhtExerciseItemBinding
import app.font.FontChangeDispatcher
import app.font.FontChangeListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.cylazo.ailesson.adapter.AiPinYinFlowAdapter
import com.cylazo.base.AppContextHolder
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.ext.loadImage
import com.cylazo.font.FontChangeType
import com.cylazo.font.FontRole
import com.cylazo.font.FontScaleLevel
import com.cylazo.model.ExerciseDHTItem
import com.cylazo.model.ExerciseDHTRole
import com.cylazo.model.PxtModel
import app.ui3.setTextOrHide as applyText
import ui.hide
import ui.show
import ui.splitWords as toWordList
import java.util.Collections

/**
 * Each row is one dialogue line, placed by comparing item.role with selfRole?.role. When selfRole
 * is null, items whose role is also null fall on the right side.
 */
class DHTExerciseAdapter(
    val entityId: String,
    val selfRole: ExerciseDHTRole?,
    val partnerRole: ExerciseDHTRole?
) : SingleBindingAdapter<DhtExerciseItemBinding>(DhtExerciseItemBinding::inflate),
    FontChangeListener {
    /**
     * Rows in display order; position n binds items[n], and position items.size is the spacer.
     */
    val items: ArrayList<ExerciseDHTItem> = arrayListOf()
    /**
     * In type 5 rows, a word made only of this character counts as a blank.
     */
    val blankChar = '_'
    // One seed per adapter, so a type 4 row shows its segments in the same order on every bind.
    private val shuffleSeed = java.util.Random().nextLong()
    /**
     * Read once in init, so later changes to the preference do not reach an adapter that already
     * exists.
     */
    private val showPinYinPref: Boolean

    /** Appends the next line of the dialogue. */
    fun add(item: ExerciseDHTItem) {
        items.add(item)
        // The new index is the old spacer position, so the spacer moves down by one.
        notifyItemInserted(items.size - 1)
    }

    init {
        // The preference defaults to true when the key is absent.
        showPinYinPref = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true)
        // Paired with the removeListener call in onDetachedFromRecyclerView; without it the
        // dispatcher would keep notifying this adapter.
        FontChangeDispatcher.addListener(this)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        FontChangeDispatcher.removeListener(this)
    }

    override fun onBindItem(
        binding: DhtExerciseItemBinding,
        position: Int
    ) {
        try {
            binding.run {
                // Reached only for the extra spacer row that getItemCount adds, so every content
                // view is hidden.
                if (position >= items.size) {
                    emptyView.show()
                    leftLayout.hide()
                    rightLayout.hide()
                    rightPXTRecyclerView.hide()
                } else {
                    emptyView.hide()
                    val item = items[position]
                    val text = item.text ?: ""
                    val pinyin = item.pinyin ?: ""
                    if (item.role == selfRole?.role) {
                        rightPXTRecyclerView.hide()
                        leftLayout.hide()
                        rightLayout.show()
                        rightAvatarView.loadImage(selfRole?.avatar, 0, 0)
                        // On the right side, audio is shown only for showType 2 or 3; the left
                        // side shows any non-empty audio.
                        if (!item.audio.isNullOrEmpty() && (item.showType == 2 || item.showType == 3))
                            rightPlay.apply {
                                setMPath(item.audio ?: "")
                                show()
                                // Because of the trailing spacer, itemCount - 1 is the spacer
                                // itself, so like the left side this uses itemCount - 2, the last
                                // real item.
                                if (position == itemCount - 2) {
                                    setFromUser2(false)
                                }
                            }
                        else
                            rightPlay.hide()

                        when {
                            // Record info wins over showType, so a type 4 or 5 row that has a
                            // recording is shown as plain text. Type 2 rows never show text here.
                            item.myRecordInfo != null -> {
                                rightLineView.hide()
                                if (item.showType != 2 && text.isNotEmpty()) {
                                    rightRecyclerView.show()
                                    rightRecyclerView.setTextWithPinyin(4, text, pinyin, showPinYin = showPinYinPref)
                                    // The last argument tells ExerciseTextListener which branch
                                    // bound the row: 0 recorded, 1 blanks, 2 plain, 3 partner.
                                    rightRecyclerView.setOnItemClickListener(ExerciseTextListener(this@DHTExerciseAdapter, item, position, 0))
                                    // Scoring results are applied after the text is set, so they
                                    // attach to the words just laid out.
                                    item.myRecordInfo?.chiVoxInfo?.list?.let {
                                        rightRecyclerView.setTextResultChiVox(it)
                                    }
                                } else {
                                    rightRecyclerView.hide()
                                }
                            }
                            item.showType == 4 -> {
                                rightLineView.show()
                                rightRecyclerView.hide()
                                val wordList =
                                    arrayListOf<ArrayList<PxtModel>>()
                                val pinYinList = item.pinyin?.toWordList()
                                // the pinyin index runs on across all segments
                                var pinYinIndex = 0
                                item.pxt_text?.split("|")?.forEach {
                                    val itemList = arrayListOf<PxtModel>()
                                    val textList = it.toWordList()
                                    textList.forEach {
                                        val wd = if (pinYinIndex < (pinYinList?.size ?: 0)) {
                                            pinYinList?.get(pinYinIndex)
                                        } else {
                                            ""
                                        }

                                        itemList.add(
                                            PxtModel(
                                                it,
                                                wd
                                            )
                                        )
                                        pinYinIndex++
                                    }
                                    wordList.add(itemList)
                                }
                                // Segments are shuffled as whole groups for the user to reorder,
                                // the same way on each bind of this row; words inside a segment
                                // keep their order and their paired pinyin.
                                Collections.shuffle(wordList, java.util.Random(shuffleSeed + position))
                                // A fresh flow adapter is built on every bind from the wordList
                                // just computed.
                                rightPXTRecyclerView.setAdapter(
                                    AiPinYinFlowAdapter(
                                        binding.root.context,
                                        wordList,
                                        16
                                    )
                                )
                                rightPXTRecyclerView.show()
                            }
                            item.showType == 5 -> {
                                rightLineView.hide()
                                rightRecyclerView.show()
                                // Uses hollow_text when present; otherwise it falls back to text,
                                // which may contain no blanks at all.
                                var replaceText = item.hollow_text ?: (item.text ?: "")
                                var replacePinYin = ""
                                val list = item.pinyin?.toWordList()
                                replaceText.toWordList().forEachIndexed { index, s ->
                                    if (s != null && s.all { it == blankChar }) {
                                        replacePinYin += " _"
                                    } else {
                                        val wd = if ((list?.size ?: 0) > index) {
                                            list?.get(index)
                                        } else {
                                            ""
                                        }
                                        replacePinYin += " $wd"
                                    }
                                }
                                // Each entry was added with a leading space, so trim removes the
                                // space before the first one.
                                rightRecyclerView.setTextWithPinyin(4, replaceText, replacePinYin.trim(), showPinYin = showPinYinPref)
                                rightRecyclerView.setOnItemClickListener(ExerciseTextListener(this@DHTExerciseAdapter, item, position, 1))
                            }
                            else -> {
                                rightLineView.hide()
                                if (item.showType != 2 && text.isNotEmpty()) {
                                    rightRecyclerView.show()
                                    rightRecyclerView.setTextWithPinyin(4, text, pinyin, showPinYin = showPinYinPref)
                                    rightRecyclerView.setOnItemClickListener(ExerciseTextListener(this@DHTExerciseAdapter, item, position, 2))
                                } else {
                                    rightRecyclerView.hide()
                                }
                            }
                        }

                        // Hints from the translation take priority over the item's own hints.
                        val trText = item.translation?.hints ?: item.hints
                        if (trText.isNullOrEmpty().not()) {
                            rightHintsTipsView.show()
                            rightHintsText.applyText(trText)
                        } else {
                            rightHintsTipsView.hide()
                            rightHintsText.hide()
                        }

                        rightTrView.applyText(item.translation?.text)

                    } else {
                        rightPXTRecyclerView.hide()
                        leftLayout.show()
                        rightLayout.hide()
                        leftAvatarView.loadImage(partnerRole?.avatar, 0, 0)
                        // The partner side has no showType branches: audio, text and translation
                        // are shown whenever they are present.
                        if (!item.audio.isNullOrEmpty())
                            leftPlay.apply {
                                setMPath(item.audio ?: "")
                                show()
                                // Same check as the right side: itemCount - 2 is the last real
                                // item because of the trailing spacer.
                                if (position == itemCount - 2) {
                                    setFromUser2(false)
                                }
                            }
                        else
                            leftPlay.hide()
                        if (text.isNotEmpty()) {
                            leftRecyclerView.show()
                            leftRecyclerView.setTextWithPinyin(4, text, pinyin, showPinYin = showPinYinPref)
                            leftRecyclerView.setOnItemClickListener(ExerciseTextListener(this@DHTExerciseAdapter, item, position, 3))
                        } else {
                            leftRecyclerView.hide()
                        }
                        leftTrView.applyText(item.translation?.text)
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(
        binding: DhtExerciseItemBinding,
        parent: ViewGroup
    ) {
        binding.apply {
            // Runs once per view holder, not on every bind, so bound rows do not reset these
            // settings.
            rightPlay.setAiPlayJson(false, false)
            leftPlay.setAiPlayJson(false, false)
            val layoutManager = FlexboxLayoutManager(parent.context, FlexDirection.ROW)
            // With the flexbox library, direction 0 is a row and wrap 1 wraps, so the segments
            // flow left to right onto further lines.
            layoutManager.setFlexDirection(0)
            layoutManager.setFlexWrap(1)
            rightPXTRecyclerView.setLayoutManager(layoutManager)
            // Font roles are set once per holder. Later scale changes reach the rows through
            // onFontChanged rebinding them.
            leftRecyclerView.setFontRoles(
                FontRole.TEXT_SESSION,
                FontRole.PINYIN_SESSION,
                false
            )
            rightRecyclerView.setFontRoles(
                FontRole.TEXT_SESSION,
                FontRole.PINYIN_SESSION,
                false
            )
        }
    }

    override fun onFontChanged(
        level: FontScaleLevel,
        type: FontChangeType
    ) {
        // Every visible row may change size with the new font, so all of them are rebound instead
        // of only some.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The extra 1 is the spacer row that onBindItem shows when position equals items.size.
        return items.size + 1
    }
}
