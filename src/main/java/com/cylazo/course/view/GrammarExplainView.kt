/*
 * Builds a vertical stack of grammar-explanation views from one archive, choosing the layout for
 * each detail by its type string: text paragraphs, correct or incorrect examples, dividers,
 * images, structure tags, a grammar header with a mastery indicator, and sentence blocks. Each
 * loadItem call clears the previous content and rebuilds it from scratch. While building, it
 * collects play buttons, translation lines and flow layouts into three lists. Callers then reach
 * those lists through playViews, toggleViews, updatePinyin and setFlowsSelectable, so those calls
 * only affect the views made by the latest load.
 */
package com.cylazo.course.view

import factory.AdapterFactory
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.graphics.toColorInt
import androidx.viewbinding.ViewBinding
import app.async.ActionRunnable
import com.google.android.flexbox.FlexboxLayoutManager
import com.cylazo.R
import com.cylazo.ai.adapter.MultiClickListener
import com.cylazo.base.AppContextHolder
import com.cylazo.course.template.TemplateFunction3
import app.binding2.GrammarExplainBinding
import app.binding2.GrammarExplainExampleBinding
import app.binding2.GrammarExplainImageBinding
import app.binding2.GrammarSentenceBinding as GrammarExplainSentenceBinding
import app.binding2.GrammarSentencesBinding as GrammarExplainSentencesBinding
import app.binding2.GrammarExplainStructureBinding
import app.binding2.GrammarExplainStructureItemBinding
import com.cylazo.ext.loadImage
import com.cylazo.font.FontRole
import com.cylazo.font.FontTextView
import com.cylazo.model.ExplainArchive
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.util.AppSettings
import util.DensityUtils
import kotlin.jvm.internal.Ref
import ui.hide
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide as setTextOrGone
import ui.show

/**
 * The view stacks its children vertically and keeps no data model of its own. The only state that
 * outlives a single load is the three collector lists and the firstGrammarPending flag, and
 * loadItem resets all of them first.
 */
open class GrammarExplainView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Play buttons that were given an audio path during the latest load. playViews returns this
     * same list object, so callers see it cleared and refilled on each load.
     */
    val detailViews = ArrayList<com.cylazo.course.playview.PlayViewParent>()
    /**
     * Translation lines from correct examples and sentence blocks. A line is added even when its
     * translation text is empty. toggleViews returns this list itself, not a copy.
     */
    val translationViews = ArrayList<FontTextView>()
    /**
     * Sentence and grammar flow layouts from the latest load. setFlowsSelectable and updatePinyin
     * walk this list, so it must be filled before either of them is called.
     */
    private val flowLayouts = ArrayList<RecyclerFlowLayout>()

    // -- 预计算颜色 --
    private val nightMode = AppSettings.getNightMode()

    /**
     * In night mode the track uses the same base colour with a low alpha prefix (ARGB form), so
     * the track stays faint on a dark background.
     */
    private val progressTrackColor = (if (nightMode) "#1AE5E9EB" else "#E5E9EB").toColorInt()
    /**
     * The three progress colours are picked in the grammar branch. That branch tests the high
     * threshold first, so a mastery of 95 gets this colour rather than the mid colour.
     */
    private val progressHighColor = "#5CD47A".toColorInt()  // >= 90
    /**
     * Used when mastery is from 60 up to 89. For example, 75 fails the >= 90 test and passes the
     * >= 60 test.
     */
    private val progressMidColor = "#FEAC2B".toColorInt()   // >= 60
    /**
     * The fallback colour for any mastery from 0 to 59. Negative or missing mastery never reaches
     * the progress bar.
     */
    private val progressLowColor = "#F76B6B".toColorInt()   // < 60

    /**
     * Only the first "grammar" detail of a load shows the mastery icon or progress bar. Later
     * grammar blocks hide both. loadItem sets this back to true before each rebuild.
     */
    private var firstGrammarPending = true

    // -- 预计算样式 --
    private val defaultTagColor = if (nightMode) "#0DFFFFFF" else "#0D333333"
    /**
     * Level strings "1" to "4" each pair a translucent background with an opaque text colour of
     * the same hue. This one uses alpha 26, and levels 2 to 4 use alpha 1A.
     */
    private val level1TagColor = "#26FEAC2B"
    private val level2TagColor = "#1A8E68FF"
    private val level3TagColor = "#1A1DB0F7"
    private val level4TagColor = "#1AFF842C"
    /**
     * Serves as the text colour for unlevelled structure tags and for the "+" tags placed between
     * them. It is parsed at each use because it is kept as a string.
     */
    private val separatorColor = if (nightMode) "#66FFFFFF" else "#80333333"
    /**
     * Colour for "interval" dividers, darker in night mode. The thinner "line" divider always uses
     * lineTypeColor instead.
     */
    private val dividerColor = if (nightMode) "#33000000".toColorInt() else "#0D000000".toColorInt()
    private val lineTypeColor = "#0D000000".toColorInt()
    val iconSize = DensityUtils.dpToPx(context, 40)

    /**
     * Children are stacked top to bottom. The 10dp top padding applies once, above the first
     * child, and does not change between loads.
     */
    init {
        orientation = VERTICAL
        val dy = DensityUtils.dpToPx(context, 10)
        setPadding(0, dy, 0, 0)
    }

    // region ── Binder 辅助扩展 ──────────────────────────────────────

    fun ViewBinding.applyBottomMargin(dp: Int) {
        (root.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin =
            DensityUtils.dpToPx(context, dp)
    }

    // endregion

    fun loadItem(
        showLocation: Boolean,
        entity: LessonWordGrammarEntity,
        archive: ExplainArchive,
        clickPlay: ((Any?, Any?, Any?) -> Any?)?,
    ) {
        // Clearing the collectors, the children and the first-grammar flag before building makes
        // repeated loads on the same instance start from an empty state. Without this, old play
        // buttons and translations would stay in the lists.
        detailViews.clear()
        translationViews.clear()
        flowLayouts.clear()
        removeAllViews()
        firstGrammarPending = true

        // When the archive has no details, the method returns after the reset, so the view ends up
        // empty instead of showing the old content.
        for (detail in archive.details ?: return) {
            // ── 只有 example 类型才传例句播放回调 ──
            val playCallback = if (archive.type == "example") clickPlay else null
            // 20dp is used both as the side margins and as the bottom margin of text paragraphs,
            // and as the side inset of "line" dividers.
            val dy = DensityUtils.dpToPx(context, 20)

            // Detail types that match no branch are skipped silently, and no view is added for
            // them.
            when (detail.type) {

                // ──────────────────────────────────────────────────
                // 语法说明 / 解释 / 用法
                // ──────────────────────────────────────────────────
                "description", "explain", "usage" -> {
                    // An empty or missing content string skips the whole detail, so no blank text
                    // view takes up space.
                    if (detail.content.isNullOrEmpty()) continue
                    val textView = FontTextView(context, null)
                    textView.setFontRole(FontRole.EXPLAIN)
                    val lp = LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    textView.layoutParams = lp
                    // The margins are set after the params are assigned to the view. This works
                    // because the view keeps a reference to the same params object.
                    lp.bottomMargin = dy
                    lp.leftMargin = dy
                    lp.rightMargin = dy
                    // The three text types differ only in typeface argument and colour resource.
                    // "explain" uses the secondary text colour, and the other two use the primary
                    // one.
                    when (detail.type) {
                        "description" -> {
                            textView.setMyTypeFace(0)
                            textView.setTextColorRes(R.color.dy_txt_l1)
                        }
                        "explain" -> {
                            textView.setTextColorRes(R.color.dy_txt_l2)
                            textView.setMyTypeFace(0)
                        }
                        "usage" -> {
                            textView.setMyTypeFace(2)
                            textView.setTextColorRes(R.color.dy_txt_l1)
                        }
                    }
                    textView.text = detail.content
                    addView(textView)
                }

                // ──────────────────────────────────────────────────
                // 正误例句
                // ──────────────────────────────────────────────────
                "correct_example", "incorrect_example" -> {
                    // An example detail without example data adds nothing.
                    val example = detail.example ?: continue
                    // The layout is inflated against this parent with attach=false, so the root
                    // gets LinearLayout params that applyBottomMargin can change after addView.
                    val binding = GrammarExplainExampleBinding.inflate(LayoutInflater.from(context), this, false)
                    addView(binding.root)
                    binding.exampleTitleView.setTextOrGone(detail.title)
                    binding.exampleLayout.setFontRoles(FontRole.TEXT_SUBJECT, FontRole.PINYIN_SUBJECT, false)
                    binding.exampleLayout.setData(
                        1,
                        example.text,
                        example.pinyin,
                        detail.keyMap,
                        detail.type == "correct_example"
                    )
                    // Incorrect examples get only the red styling and icon. They register no click
                    // listener, no play button and no translation line, so they never appear in
                    // playViews or toggleViews.
                    if (detail.type != "correct_example") {
                        val rootBackground = GradientDrawable()
                        rootBackground.setColor(Color.parseColor("#1AFF6969"))
                        // Both example styles use a 14dp rounded background and differ only in
                        // colour. The background is built in code rather than taken from the
                        // layout.
                        rootBackground.cornerRadius = DensityUtils.dpToPx(context, 14).toFloat()
                        binding.root.background = rootBackground
                        binding.exampleTitleView.setTextColor("#FF6969".toColorInt())
                        binding.exampleIconView.setImageResource(R.mipmap.example_n)
                    } else {
                        val rootBackground = GradientDrawable()
                        rootBackground.setColor(Color.parseColor("#265CD47A"))
                        rootBackground.cornerRadius = DensityUtils.dpToPx(context, 14).toFloat()
                        binding.root.background = rootBackground
                        binding.exampleTitleView.setTextColor("#5CD47A".toColorInt())
                        binding.exampleIconView.setImageResource(R.mipmap.example_y)
                        // Only correct examples react to word taps.
                        binding.exampleLayout.setOnItemClickListener(
                            SentenceTextBinder(example, 1)
                        )
                        // The play button is only shown and collected when an audio path exists.
                        // Otherwise it keeps its inflated visibility and stays out of detailViews.
                        if (!example.audio.isNullOrEmpty()) {
                            binding.examplePlay.mPath = example.audio ?: ""
                            binding.examplePlay.show();
                            detailViews.add(binding.examplePlay)
                            // The speed preference is read from shared preferences each time a
                            // button is bound, and defaults to false when the key is missing.
                            binding.examplePlay.updateDrawables(
                                AppContextHolder.getContext().getSharedPreferences(
                                    "CylaZo",
                                    Context.MODE_PRIVATE
                                ).getBoolean("speedSelect", false)
                            )
                        }
                        binding.exampleTrView.setTextOrGone(example.translation?.text)
                        // The translation view is collected even when the translation text is
                        // empty, so toggles done through toggleViews also reach empty lines.
                        translationViews.add(binding.exampleTrView)
                    }
                    binding.applyBottomMargin(10)
                }

                // ──────────────────────────────────────────────────
                // 分割线
                // ──────────────────────────────────────────────────
                "line", "interval" -> {
                    val lineView = View(context)
                    // "line" and "interval" use different colours and shapes, set just below.
                    lineView.setBackgroundColor(if (detail.type == "line") lineTypeColor else dividerColor)
                    val lp = LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        DensityUtils.dpToPx(context, 1)
                    )
                    lp.bottomMargin = DensityUtils.dpToPx(context, 25)
                    // For example, an "interval" becomes a full-width 7dp band with no side
                    // margins. A "line" stays 1dp tall with a 20dp inset on each side. Both keep
                    // the 25dp bottom margin.
                    if (detail.type == "interval") {
                        lp.height = DensityUtils.dpToPx(context, 7)
                    } else {
                        lp.leftMargin = dy
                        lp.rightMargin = dy
                    }
                    // The params are passed to addView directly because this view was created in
                    // code, not inflated.
                    addView(lineView, lp)
                }

                // ──────────────────────────────────────────────────
                // 图片
                // ──────────────────────────────────────────────────
                "image" -> {
                    val binding =
                        GrammarExplainImageBinding.inflate(LayoutInflater.from(context), this, false)
                    addView(binding.root)
                    // Filling the image is queued with post on the image view, so it runs on the
                    // UI thread after this loadItem call has returned, not during the loop.
                    binding.grammarImage.post(ActionRunnable(binding, 21, this, detail))

                    // The margin is applied right away, even though the image content arrives
                    // later through the posted runnable.
                    binding.applyBottomMargin(24)
                }

                // ──────────────────────────────────────────────────
                // 语法结构
                // ──────────────────────────────────────────────────
                "structure" -> {
                    val binding = GrammarExplainStructureBinding.inflate(
                        LayoutInflater.from(context),
                        this,
                        false
                    )
                    addView(binding.root)
                    binding.structureTitleView.setTextOrGone(detail.title)

                    val rv = binding.structureRecyclerView
                    // The second argument is the flex direction; rows wrap.
                    val mFlexboxLayoutManager = FlexboxLayoutManager(context, 0)
                    mFlexboxLayoutManager.setFlexDirection(0)
                    mFlexboxLayoutManager.setFlexWrap(1)
                    // In right-to-left languages, only the tag list is mirrored, so the structure
                    // reads from the right.
                    if (AppSettings.isRtlLanguage()) {
                        rv.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
                    }
                    rv.setLayoutManager(mFlexboxLayoutManager)

                    // 构建标签数据列表
                    val structureItems = ArrayList<TextItem>()
                    // When the detail has no items, the adapter is still created and attached, but
                    // with an empty list.
                    detail.items?.let { items ->
                        for (index in items.indices) {
                            val item = items[index]
                            val textColor: Int
                            val bgColor: String
                            // Levels are compared as strings, so a null or unknown level falls to
                            // the neutral colours.
                            when (item.high_level) {
                                "1" -> {
                                    textColor = Color.parseColor("#FEAC2B"); bgColor =
                                    level1TagColor
                                }
                                "2" -> {
                                    textColor = Color.parseColor("#8E68FF"); bgColor =
                                    level2TagColor
                                }
                                "3" -> {
                                    textColor = Color.parseColor("#1DB0F7"); bgColor =
                                    level3TagColor
                                }
                                "4" -> {
                                    textColor = Color.parseColor("#FF842C"); bgColor =
                                    level4TagColor
                                }
                                else -> {
                                    textColor = Color.parseColor(separatorColor); bgColor =
                                    defaultTagColor
                                }
                            }
                            // For example, items A (level "1"), B (no level) and C (level "3")
                            // produce five tags: orange A, +, neutral B, +, blue C. Only C is
                            // marked as last.
                            val isLast = index >= items.size - 1
                            structureItems.add(
                                TextItem(
                                    textColor = textColor,
                                    backgroundColor = bgColor,
                                    text = item.text ?: "",
                                    hideEndEmpty = isLast
                                )
                            )
                            // A "+" tag with no background goes between neighbouring items but
                            // never after the last one, so n items give 2n - 1 tags.
                            if (!isLast) {
                                structureItems.add(
                                    TextItem(
                                        textColor = Color.parseColor(separatorColor),
                                        backgroundColor = null,
                                        text = "+",
                                        hideEndEmpty = false
                                    )
                                )
                            }
                        }
                    }

                    val radius6 = DensityUtils.dpToPx(context, 6)
                    val hPad4 = DensityUtils.dpToPx(context, 4)
                    val vPad2 = DensityUtils.dpToPx(context, 2)
                    // The adapter inflates one item layout per tag, and the binder applies the
                    // padding and corner radius given here, measured in pixels.
                    val adapter = AdapterFactory.create(
                        GrammarExplainStructureItemBinding::inflate,
                        TextItemBinder(
                            verticalPadding = vPad2,
                            horizontalPadding = hPad4,
                            cornerRadius = radius6
                        )
                    )
                    rv.adapter = adapter
                    // The items are handed over after the adapter is attached to the RecyclerView.
                    adapter.replaceItems(structureItems)
                    binding.applyBottomMargin(25)
                }

                // ──────────────────────────────────────────────────
                // 语法
                // ──────────────────────────────────────────────────
                "grammar" -> {
                    // A grammar detail without grammar data adds nothing and does not use up the
                    // first-grammar slot.
                    val grammar = detail.grammar ?: continue
                    val binding =
                        GrammarExplainBinding.inflate(LayoutInflater.from(context), this, false)
                    addView(binding.root)
                    // The grammar line is collected so that pinyin visibility and selectability
                    // also apply to it.
                    flowLayouts.add(binding.grammarFlowLayout)

                    // 地点标签
                    val location = grammar.location
                    // The location tag needs both the caller's showLocation flag and a non-empty
                    // location. If either is missing, the tag is hidden.
                    if (showLocation && !location.isNullOrEmpty()) {
                        val radius = DensityUtils.dpToPxFloat(context, 6f)
                        val locationBackground = ShapeDrawable()
                        // RoundRectShape takes eight radii, an x and y pair for each of the four
                        // corners, so all corners get the same 6dp rounding. The two null
                        // arguments mean there is no inner cut-out.
                        locationBackground.shape = RoundRectShape(
                            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                            null,
                            null
                        )
                        locationBackground.paint.color =
                            Color.parseColor(if (nightMode) "#0DFFFFFF" else "#0D333333")
                        binding.locationView.background = locationBackground
                        binding.locationView.setTextOrGone(grammar.location)
                    } else {
                        binding.locationView.hide()
                    }

                    binding.grammarFlowLayout.setFontRoles(FontRole.TEXT_SUBJECT, FontRole.PINYIN_SUBJECT, false)
                    binding.grammarFlowLayout.setData(1, grammar.text, grammar.pinyin)

                    // 分类标签
                    binding.grammarClassLabelView.run {
                        // This is the same neutral colour as defaultTagColor, repeated here as a
                        // literal.
                        val c = if (nightMode) "#0DFFFFFF" else "#0D333333"
                        val radius = DensityUtils.dpToPx(context, 6)
                        val labelBackground = GradientDrawable()
                        labelBackground.setColor(Color.parseColor(c))
                        labelBackground.cornerRadius = radius.toFloat()
                        background = labelBackground
                        setTextOrGone(grammar.classifyLabel)
                    }

                    // The first grammar block decides between three states. A non-null master
                    // shows the icon. Missing or negative mastery hides both indicators. Otherwise
                    // the progress bar is shown.
                    if (firstGrammarPending) {
                        firstGrammarPending = false
                        if (entity.master != null) {
                            binding.grammarMasteredIcon.show()
                            binding.grammarMasterProgress.hide()
                        } else if ((entity.mastery ?: -1) < 0) {
                            binding.grammarMasterProgress.hide()
                            binding.grammarMasteredIcon.hide()
                        } else {
                            binding.grammarMasterProgress.show()
                            binding.grammarMasteredIcon.hide()
                            // This branch is reached only with mastery >= 0, so the -1 fallback
                            // here cannot apply.
                            val progress = entity.mastery ?: -1
                            val progressHigh = progress >= 90
                            val progressMid = progress >= 60
                            binding.grammarMasterProgress.run {
                                setBgColor(progressTrackColor)
                                setProgressColor(
                                    when {
                                        progressHigh -> progressHighColor
                                        progressMid -> progressMidColor
                                        else -> progressLowColor
                                    }
                                )
                                setProgress(progress)
                            }
                            // Only a visible progress bar gets a click listener. The icon state
                            // and the hidden state get none.
                            binding.grammarMasterProgress.setOnClickListener(
                                MultiClickListener(this, progress, entity, 13)
                            )
                        }
                    } else {
                        // Every grammar block after the first hides both indicators, so at most
                        // one block per load shows mastery.
                        binding.grammarMasterProgress.hide()
                        binding.grammarMasteredIcon.hide()
                    }

                    binding.applyBottomMargin(10)
                }

                // ──────────────────────────────────────────────────
                // 单条例句（含图片支持）
                // ──────────────────────────────────────────────────
                "example_sentence" -> {
                    // A sentence detail without a sentence adds nothing, not even its image.
                    val sentence = detail.sentence ?: continue
                    // The optional image is added before the sentence, so it appears above the
                    // text.
                    if (!sentence.image.isNullOrEmpty()) {
                        val imgBinding = GrammarExplainImageBinding.inflate(
                            LayoutInflater.from(context),
                            this,
                            false
                        )
                        addView(imgBinding.root)
                        // As in the "image" branch, the image is filled later through a posted
                        // runnable, here given the sentence instead of the detail.
                        imgBinding.grammarImage.post(ActionRunnable(imgBinding, 22, this, sentence))
                        imgBinding.applyBottomMargin(10)
                    }

                    val binding =
                        GrammarExplainSentenceBinding.inflate(LayoutInflater.from(context), this, false)
                    addView(binding.root)
                    flowLayouts.add(binding.grammarSentenceLayout)
                    binding.grammarSentenceLayout.setFontRoles(FontRole.TEXT_SUBJECT, FontRole.PINYIN_SUBJECT, false)
                    binding.grammarSentenceLayout.setData(
                        1,
                        sentence.text, sentence.pinyin,
                        detail.keyMap, true
                    )
                    // This branch sets up no play button itself. Audio is left entirely to
                    // playCallback below, so with a null callback the play button is never bound
                    // or collected.
                    binding.grammarSentenceLayout.setOnItemClickListener(
                        SentenceWordBinder(
                            sentence,
                            0
                        )
                    )

                    binding.grammarSentencesTr.setTextOrGone(sentence.translation?.text)
                    translationViews.add(binding.grammarSentencesTr)
                    binding.applyBottomMargin(20)

                    // 由回调处理例句的播放
                    playCallback?.invoke(
                        sentence,
                        binding.grammarSentenceLayout,
                        binding.grammarSentencesPlay
                    )
                }

                // ──────────────────────────────────────────────────
                // 单条例句（含音频与图片）
                // ──────────────────────────────────────────────────
                "sentence" -> {
                    val sentence = detail.sentence ?: continue
                    val binding =
                        GrammarExplainSentenceBinding.inflate(LayoutInflater.from(context), this, false)
                    addView(binding.root)
                    flowLayouts.add(binding.grammarSentenceLayout)
                    binding.grammarSentenceLayout.setFontRoles(FontRole.TEXT_SUBJECT, FontRole.PINYIN_SUBJECT, false)
                    binding.grammarSentenceLayout.setData(
                        1,
                        sentence.text, sentence.pinyin,
                        detail.keyMap, true
                    )
                    binding.grammarSentenceLayout.setOnItemClickListener(
                        SentenceTextBinder(
                            sentence,
                            0
                        )
                    )

                    // Unlike "example_sentence", this branch binds the play button from the
                    // sentence's own audio path and adds it to detailViews.
                    if (!sentence.audio.isNullOrEmpty()) {
                        binding.grammarSentencesPlay.mPath = sentence.audio ?: ""
                        binding.grammarSentencesPlay.show();
                        detailViews.add(binding.grammarSentencesPlay)
                        binding.grammarSentencesPlay.updateDrawables(
                            AppContextHolder.getContext().getSharedPreferences(
                                "CylaZo",
                                Context.MODE_PRIVATE
                            ).getBoolean("speedSelect", false)
                        )
                    }
                    binding.grammarSentencesTr.setTextOrGone(sentence.translation?.text)
                    translationViews.add(binding.grammarSentencesTr)

                    // The image sits inside the sentence layout, not above it, and is loaded
                    // directly instead of through a posted runnable.
                    if (!sentence.image.isNullOrEmpty()) {
                        binding.grammarSentencesImage.loadImage(sentence.image, 0, 0)
                        binding.grammarSentencesImage.show();
                        // Each sentence gets its own pair of float holders, so the tap position
                        // stored by one image's listener is never shared with another sentence.
                        val lastX = Ref.FloatRef()
                        val lastY = Ref.FloatRef()
                        binding.grammarSentencesImage.setOnClickListener(
                            GrammarSentenceToggleListener(
                                binding,
                                lastX,
                                this,
                                lastY,
                                0
                            )
                        )
                    }
                    binding.applyBottomMargin(20)
                }

                // ──────────────────────────────────────────────────
                // 带标题的多条例句列表
                // ──────────────────────────────────────────────────
                "examples" -> {
                    val binding =
                        GrammarExplainSentencesBinding.inflate(LayoutInflater.from(context), this, false)
                    addView(binding.root)
                    // The list gets one title, and its sentences are inflated into the inner
                    // container instead of into this view.
                    binding.grammarSentencesTitle.setTextOrGone(detail.title)
                    detail.examples?.let { examples ->
                        for (item in examples) {
                            // Items without an example are skipped, and the other items keep their
                            // order.
                            val example = item.example ?: continue
                            // The inflate uses the inner container as the parent.
                            // applyBottomMargin on these rows only works if that container hands
                            // out LinearLayout params; otherwise the cast fails and the margin is
                            // silently skipped.
                            val sBinding = GrammarExplainSentenceBinding.inflate(
                                LayoutInflater.from(binding.grammarSentencesLayout.context),
                                binding.grammarSentencesLayout,
                                false
                            )
                            binding.grammarSentencesLayout.addView(sBinding.root)
                            flowLayouts.add(sBinding.grammarSentenceLayout)
                            sBinding.grammarSentenceLayout.setFontRoles(
                                FontRole.TEXT_SUBJECT,
                                FontRole.PINYIN_SUBJECT,
                                false
                            )
                            // Key highlighting comes from each item's own keyMap, not from the
                            // detail's.
                            sBinding.grammarSentenceLayout.setData(
                                1,
                                example.text, example.pinyin,
                                item.keyMap, true
                            )
                            sBinding.grammarSentenceLayout.setOnItemClickListener(
                                SentenceWordBinder(
                                    example,
                                    1
                                )
                            )
                            // Each listed example is bound like a "sentence" block: its own audio,
                            // translation and image, all added to the shared collectors.
                            if (!example.audio.isNullOrEmpty()) {
                                sBinding.grammarSentencesPlay.mPath = example.audio ?: ""
                                sBinding.grammarSentencesPlay.show();
                                detailViews.add(sBinding.grammarSentencesPlay)
                                sBinding.grammarSentencesPlay.updateDrawables(
                                    AppContextHolder.getContext().getSharedPreferences(
                                        "CylaZo",
                                        Context.MODE_PRIVATE
                                    ).getBoolean("speedSelect", false)
                                )
                            }
                            sBinding.grammarSentencesTr.setTextOrGone(example.translation?.text)
                            translationViews.add(sBinding.grammarSentencesTr)

                            if (!example.image.isNullOrEmpty()) {
                                sBinding.grammarSentencesImage.loadImage(example.image, 0, 0)
                                sBinding.grammarSentencesImage.show();
                                val lastX = Ref.FloatRef()
                                val lastY = Ref.FloatRef()
                                sBinding.grammarSentencesImage.setOnClickListener(
                                    GrammarSentenceToggleListener(
                                        sBinding,
                                        lastX,
                                        this,
                                        lastY,
                                        1
                                    )
                                )
                            }
                            sBinding.applyBottomMargin(20)
                        }
                    }
                    // The 4dp margin belongs to the whole list block, while each row inside it
                    // keeps its own 20dp bottom margin.
                    binding.applyBottomMargin(4)
                }
            }
        }
    }

    /**
     * This only affects flow layouts from the latest load. Calling it before any load, or after a
     * load with no sentences or grammar, does nothing.
     */
    fun setFlowsSelectable(enabled: Boolean) {
        flowLayouts.forEach { it.setSelectable(enabled) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun setDetached(detached: Boolean) {}

    /** The translation lines the translation setting shows or hides. */
    val toggleViews: List<FontTextView> get() = translationViews

    /** The play buttons the speed setting switches. */
    val playViews: List<com.cylazo.course.playview.PlayViewParent> get() = detailViews

    /** Shows or hides the pinyin of the sentences loaded last. */
    fun updatePinyin(show: Boolean) {
        // The flow layouts created by a later load do not inherit this setting, so it has to be
        // applied again after each loadItem.
        flowLayouts.forEach { it.setPinyinVisible(show) }
    }

    /** Loads one archive of the entity; bindCharacter binds each example sentence's words and play button. */
    fun populate(
        showLocation: Boolean,
        entity: LessonWordGrammarEntity,
        archive: ExplainArchive,
        bindCharacter: ((com.cylazo.model.LessonSentence, RecyclerFlowLayout, com.cylazo.course.playview.PlayViewItem) -> Any?)? = null
    ) = loadItem(showLocation, entity, archive) { sentence, flowLayout, playView ->
        bindCharacter?.invoke(
            sentence as com.cylazo.model.LessonSentence,
            flowLayout as RecyclerFlowLayout,
            playView as com.cylazo.course.playview.PlayViewItem
        )
    }
}
