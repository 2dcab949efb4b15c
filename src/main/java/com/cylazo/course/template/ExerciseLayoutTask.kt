/*
 * Fills one exercise screen with content when run, in one of three ways chosen by kind. Kind 0
 * fills an ExerciseTemplate with a NO/YES exercise. Kind 1 fills a SortTktExercise with shuffled
 * word tiles and a matching row of hint tiles. Any other kind adds an OptionsLayoutGrid to a
 * ChoiceTemplate. Both constructors only store the target view, a payload in data, the context and
 * baseUrl, and all work happens in run, which casts target and data to the types its branch
 * expects.
 */
package com.cylazo.course.template

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.course.options.OptionsLayoutGrid
import com.cylazo.course.pinyin.PinyinActivity
import com.cylazo.course.view.ImagePlayAudioLayout
import com.cylazo.course.view.SubjectPlayAudioLayout
import com.cylazo.font.FontRole
import com.cylazo.model.BaseExrType
import com.cylazo.model.ExerciseItem
import com.cylazo.model.LessonWords
import com.cylazo.ext.applyJapaneseTypeface as applyFont
import com.cylazo.ext.launchInViewScope as launchWithTimer
import com.cylazo.ext.loadLocalImage as loadImageFromDirDefault
import com.cylazo.util.AppSettings as NightModeState
import com.cylazo.course.template.PracticeVoiceCallback as AudioActionListener
import app.binding2.PinyinItemBinding2 as PinyinBinding
import app.binding2.PinyinMaxBinding
import app.binding2.SortTktWordOptionBinding
import ui.ViewUtils
import util.DensityUtils
import java.util.Collections

/**
 * Holds everything run needs in read-only fields, so the task can be created now and executed
 * later by whoever calls run. Because run creates and changes views, it has to execute on the
 * Android UI thread.
 */
class ExerciseLayoutTask : Runnable {

    /**
     * The view to fill. run casts it to ExerciseTemplate for kind 0, to SortTktExercise for kind 1
     * and to ChoiceTemplate otherwise, so a mismatched pairing throws ClassCastException.
     */
    val target : ExerciseTemplateView<*>
    /**
     * The payload for the branch. It is cast to LessonWords? for kind 0 and passed on to
     * listeners. For kind 1 it is cast to PracticeViewHolder, whose timer starts the countdown.
     * Otherwise it is cast to BaseExrType, whose config supplies the options type.
     */
    val data: Any?
    val context: Context
    /**
     * Base location passed to the video, image and option loaders together with the model's media
     * names.
     */
    val baseUrl: String

    /**
     * Selects the branch in run. 0 and 1 have their own layouts, and every other value, including
     * the 2 set by the ChoiceTemplate constructor, falls into the options-grid branch.
     */
    val kind: Int


    /**
     * Constructor for the options-grid branch. It fixes kind to 2 so run takes the else path, and
     * e becomes data for the config lookup there.
     */
    constructor(context: Context, d1: ChoiceTemplate, e: BaseExrType, baseUrl: String) {
        this.kind = 2
        this.context = context
        target = d1
        this.data = e
        this.baseUrl = baseUrl
    }

    /**
     * General constructor where the caller picks the kind through i, so d_ and o must match the
     * types run casts for that kind. o may be null only for kind 0, where it is read as
     * LessonWords?; any other kind's cast throws on null.
     */
    constructor(d_: ExerciseTemplateView<*>, s1: String, o: Any?, context: Context, i: Int) {
        this.kind = i
        target = d_
        baseUrl = s1
        this.data = o
        this.context = context
    }

    /**
     * Each branch casts target and data once at the start and then works only with the cast values
     * and local copies of baseUrl and context.
     */
    override fun run() {
        when (kind) {
            0 -> {
                (target as ExerciseTemplate).let {
                    val baseUrl = baseUrl
                    val item = data as LessonWords?
                    var context = context
                    it.times = 1
                    // The local refers to the template's own history list, so the characters added
                    // below go straight into the template's state.
                    val wordIsError = it.history
                    it.showDelayed()
                    val conf = it.m.type
                    val mode = conf?.config?.mode
                    // submitted becomes true only when the configured mode is exactly 2. A missing
                    // type or config yields null, which is not 2, so submitted is false.
                    it.submitted = mode == 2
                    // The countdown falls back to 20 seconds when the type or its countdown is
                    // absent. The value is used by whichever timer-start path is taken further
                    // down.
                    val seconds = conf?.countdown ?: 20
                    it.binding.title.text = conf?.title ?: ""
                    it.binding.title.applyFont()
                    // Posting defers the listener to a later pass of the message loop, after the
                    // text and font set just above have been applied.
                    it.binding.title.post(StatusClickListener(it, 1))
                    // video?.isEmpty() == false holds only for a non-null, non-empty video. A null
                    // video compares as null and skips the player.
                    if (it.model.video?.isEmpty() == false) {
                        ViewUtils.show(it.binding.videoView)
                        it.binding.videoView.loadVideo(it.model.video, baseUrl)
                    }
                    if (!TextUtils.isEmpty(it.model.image)) {
                        // The image box is 8/9 of the screen width with a 23:13 aspect, both by
                        // integer division. For a 1080-pixel screen, width = 960 and height =
                        // 960*13/23 = 542.
                        val width = App.screenWidth * 8 / 9
                        val height = width * 13 / 23
                        ViewUtils.show(it.binding.imageLayout)
                        it.binding.imageLayout.layoutParams.width = width
                        it.binding.imageLayout.layoutParams.height = height
                        it.binding.image.loadImageFromDirDefault(baseUrl, it.model.image)
                        // In this branch each media or text view is added to shakeViews right
                        // after it is shown, so hidden elements are left out.
                        it.shakeViews.add(it.binding.imageLayout)
                    }
                    // Spaces are removed before counting, and a null subject counts as 0; for
                    // example "你 好" gives 2.
                    val subjectLength: Int = it.model.subject?.replace(" ", "")?.length ?: 0

                    // 根据字数控制主题的大小
                    if (subjectLength <= 3) {
                        it.binding.subjectPinyin.setFontRoles(
                            FontRole.TEXT_SUBJECT_MAX,
                            FontRole.PINYIN_SUBJECT_MAX,
                            false
                        )
                    } else {
                        it.binding.subjectPinyin.setFontRoles(FontRole.TEXT_SUBJECT, FontRole.PINYIN_SUBJECT, false)
                    }
                    // The original-text pinyin view always uses the normal roles, whatever the
                    // subject length.
                    it.binding.originalPinyin.setFontRoles(FontRole.TEXT_SUBJECT, FontRole.PINYIN_SUBJECT, false)


                    // The subject is shown either as characters with pinyin, which are clickable
                    // and recorded in history, or as plain text when showPinyin is false.
                    if (it.model.showSubject()) {
                        if (it.model.showPinyin()) {
                            // The 4 is passed unchanged together with the subject and its pinyin.
                            // clickable is what lets the item click listener set below receive
                            // taps.
                            it.binding.subjectPinyin.setPinyinItems(
                                4,
                                it.model.subject,
                                it.model.subjectPinyin,
                                clickable = true
                            )
                            // The stored pinyin visibility flag defaults to true when it has never
                            // been saved, so pinyin is shown on first use.
                            it.onTemplateReady(
                                AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                                    .getBoolean("showPinYin", true)
                            )
                            // The click adapter receives the nullable LessonWords payload along
                            // with the template.
                            it.binding.subjectPinyin.setOnItemClickListener(
                                ItemClickAdapterListener(
                                    item,
                                    it
                                )
                            )
                            ViewUtils.show(it.binding.subjectPinyin)
                            it.shakeViews.add(it.binding.subjectPinyin)
                            if (!(it.model.subject.replace(
                                    " ",
                                    ""
                                ) ?: "").contains("请选择正确的答案")
                            ) {
                                //如果不是特殊模板,存入使用文字时使用到的文字
                                ViewUtils.splitChars(it.model.subject).forEach { char ->
                                    if (!wordIsError.contains(char)) {
                                        // contains is checked first, so each character is stored
                                        // once, even when it repeats within the subject or was
                                        // stored by an earlier exercise.
                                        wordIsError.add(char)
                                    }
                                }
                            }
                        } else {
                            // Without pinyin, the subject goes into the plain text view and
                            // nothing is added to history.
                            it.binding.subject.text = it.model.subject
                            ViewUtils.show(it.binding.subject)
                            it.shakeViews.add(it.binding.subject)
                        }
                    }
                    // The pinyin version needs both audioText and audioPinyin to be non-empty. Its
                    // content is built by a runnable posted on measureWidth, created from 20, the
                    // template and item, so it runs after run returns.
                    if (!it.model.audioText.isNullOrEmpty() && !it.model.audioPinyin.isNullOrEmpty()) {
                        it.binding.measureWidth.post(com.facebook.appevents.codeless.a_2(20, it, item))
                        ViewUtils.show(it.binding.originalPinyin)
                        it.shakeViews.add(it.binding.originalPinyin)
                    } else if (!it.model.audioText.isNullOrEmpty()) {
                        it.binding.original.text = it.model.audioText
                        ViewUtils.show(it.binding.original)
                        it.shakeViews.add(it.binding.original)
                    }
                    // With audio, the countdown is started inside the block handed to
                    // launchWithTimer. Without audio, it starts at once on the action view's
                    // timer.
                    if (it.model.showAudio()) {
                        // One listener instance is shared by whichever audio control is shown.
                        // Kind 1 builds its listener with 2 in place of 1.
                        val listener = AudioActionListener(context, 1, false)
                        // When an image is present, audio uses the play control over the image
                        // area; otherwise the standalone play control is used. Both paths set the
                        // audio path, show the view, call the static init, register the view for
                        // shaking and attach the listener.
                        if(!TextUtils.isEmpty(it.model.image)){

                            it.binding.imagePlayLayout.setAudioPath(it.model.audio)
                            ViewUtils.show(it.binding.imagePlayLayout)
                            ImagePlayAudioLayout.init(it.binding.imagePlayLayout)
                            it.shakeViews.add(it.binding.imagePlayLayout)
                            it.binding.imagePlayLayout.setOnActionListener(listener)

                            // timerView is nullable, so if the action view has no timer, no
                            // countdown starts.
                            it.launchWithTimer { it.actionView.timerView?.start(seconds) }
                        }else{
                            it.binding.play.setAudioPath(it.model.audio)
                            ViewUtils.show(it.binding.play)
                            SubjectPlayAudioLayout.init(it.binding.play)
                            it.shakeViews.add(it.binding.play)
                            it.binding.play.setOnActionListener(listener)
                            it.launchWithTimer { it.actionView.timerView?.start(seconds) }
                        }
                    } else {
                        it.actionView.timerView?.start(seconds)
                    }
                    // The two answers are always built in this order, NO at index 0 and YES at
                    // index 1, each with its normal, answer and selected icons, and with empty
                    // strings in every text field.
                    val items = ArrayList<ExerciseItem>()
                    items.add(
                        ExerciseItem(
                            "",
                            "",
                            "NO",
                            "",
                            "",
                            R.mipmap.icon_no,
                            R.mipmap.icon_no_ans,
                            R.mipmap.icon_no_select
                        )
                    )
                    items.add(
                        ExerciseItem(
                            "",
                            "",
                            "YES",
                            "",
                            "",
                            R.mipmap.icon_yes,
                            R.mipmap.icon_yes_ans,
                            R.mipmap.icon_yes_select
                        )
                    )
                    // isInit is cleared and the items are assigned before the post below, so the
                    // posted runnable, which runs after this method returns, sees both.
                    it.model.isInit = false
                    it.model.items = items
                    // The runnable is built from 21, the template and the context, and posted
                    // rather than run inline, so it executes only after run has finished.
                    it.binding.itemLayout.post(com.facebook.appevents.codeless.a_2(21, it, context))
                }
            }
            // Sort branch. It shows the title, media and subject, then builds one option tile per
            // item in shuffled order and a hint tile per item in the same order. It then wires the
            // tone buttons and input handlers and finally starts the countdown from the view
            // holder.
            1 -> {
                (target as SortTktExercise).let {
                    val baseUrl = baseUrl
                    val item = data as PracticeViewHolder
                    var context = context

                    // The tips image is set when the stored flag is true, which is also its
                    // default, so it shows until the flag is saved as false.
                    if (com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "pxtTips", true)) {
                        it.binding.toneTipsView.setImageResource(R.mipmap.tips_theme)
                    }
                    it.showDelayed()
                    // list is the template's own sortOptionViews, so the tiles appended below stay
                    // reachable from the template after run returns.
                    val list = it.sortOptionViews
                    val conf = it.exercise.type
                    val seconds = conf?.countdown ?: 20
                    it.binding.title.text = conf?.title ?: ""
                    it.binding.title.applyFont()
                    // The content is made at least as tall as the scroll view's last measured
                    // height. Before any measure pass that height is 0, which sets no minimum.
                    it.binding.contentLayout.minimumHeight = it.binding.scrollView.measuredHeight

                    if (it.model.video?.isEmpty() == false) {
                        ViewUtils.show(it.binding.videoView)
                        it.binding.videoView.loadVideo(it.model.video, baseUrl)
                    }
                    // Unlike kind 0, the image also needs config.image to be true; a missing
                    // config counts as false.
                    if (conf?.config?.image == true && !TextUtils.isEmpty(it.model.image)) {
                        ViewUtils.hide(it.binding.scaleHeight1)
                        val width = App.screenWidth * 8 / 9
                        val height = width * 13 / 23
                        ViewUtils.show(it.binding.imageLayout)
                        it.binding.imageLayout.layoutParams.width = width
                        it.binding.imageLayout.layoutParams.height = height
                        // The overlay gets the same size as the image box, so applyNightMode,
                        // driven by nightMode, works on a view covering the whole image.
                        it.binding.imageAlpha.layoutParams.width = width
                        it.binding.imageAlpha.layoutParams.height = height
                        it.binding.image.loadImageFromDirDefault(baseUrl, it.model.image)
                        ViewUtils.applyNightMode(it.binding.imageAlpha, it.nightMode)
                        it.shakeViews.add(it.binding.imageLayout)
                    }
                    // Audio uses the same two-control choice as kind 0, but with listener mode 2
                    // and no timer start here. The countdown is started near the end of this
                    // branch.
                    if (it.model.showAudio()) {
                        val listener = AudioActionListener(context, 2, false)
                        if(!TextUtils.isEmpty(it.model.image)){
                            it.binding.imagePlayLayout.setAudioPath(it.model.audio)
                            ViewUtils.show(it.binding.imagePlayLayout)
                            ImagePlayAudioLayout.init(it.binding.imagePlayLayout)

                            it.binding.imagePlayLayout.setOnActionListener(listener)
                            it.shakeViews.add(it.binding.imagePlayLayout)
                        }else{
                            it.binding.play.setAudioPath(it.model.audio)
                            ViewUtils.show(it.binding.play)
                            SubjectPlayAudioLayout.init(it.binding.play)
                            it.binding.play.setOnActionListener(listener)
                            it.shakeViews.add(it.binding.play)
                        }
                    }
                    // setTextOrHide decides visibility from the subject, but subjectView joins
                    // shakeViews either way, as does the drag area.
                    ViewUtils.setTextOrHide(it.binding.subjectView, it.model.subject)
                    it.shakeViews.add(it.binding.subjectView)
                    it.shakeViews.add(it.binding.dragSortFlowLayout)
                    // initItemsIndex runs before the shuffle, and each tile's index tag is read
                    // from sortItem.index. The tag therefore travels with its item when the
                    // display order is randomised.
                    it.model.initItemsIndex()
                    var option: SortTktWordOptionBinding
                    // Shuffles the model's own item list in place, so later reads of
                    // it.model.items, including the hint-tile loop below, see the shuffled order.
                    Collections.shuffle(it.model.items)
                    // Each item gets its own tile, whose root goes into shakeViews and list. Each
                    // character of the item text gets a cell in one of four variants, chosen by
                    // whether item pinyin is configured and whether the context is a
                    // PinyinActivity.
                    for (sortItem in it.model.items) {
                        option = SortTktWordOptionBinding.inflate(LayoutInflater.from(context))
                        it.shakeViews.add(option.root)
                        option.root.setTag(R.id.tkt_options_value_index, sortItem.index)

                        // itemsPinyin must be exactly true; a null config or null flag takes the
                        // text-only path.
                        if (conf?.config?.itemsPinyin == true) {
                            // A PinyinActivity context uses the larger PinyinMaxBinding cells.
                            // Other contexts use PinyinBinding cells with explicit option font
                            // roles.
                            if (context is PinyinActivity) {
                                // The pinyin is converted to a string and split the same way as
                                // the text, so the i-th pinyin entry is paired with the i-th
                                // character by position.
                                val pinyin1: List<String> = ViewUtils.splitChars(sortItem.pinyin.toString())
                                ViewUtils.splitChars(sortItem.text).forEachIndexed { i, string ->
                                    val hanzi =
                                        PinyinMaxBinding.inflate(
                                            com.huawei.hms.adapter.PrefsHelper.layoutInflater(
                                                option.sortTktOptionPinyinView,
                                                "sortTktOptionPinyinView",
                                                "from(...)"
                                            ),
                                            option.sortTktOptionPinyinView,
                                            false
                                        )
                                    option.sortTktOptionPinyinView.addView(hanzi.root)
                                    hanzi.hanziMax.applyFont()
                                    hanzi.pinyinMax.refreshFont()
                                    hanzi.hanziMax.refreshFont()
                                    // Missing pinyin entries become empty strings. Text with 3
                                    // characters and pinyin with 2 entries gives the third
                                    // character "".
                                    hanzi.pinyinMax.text =
                                        if (i < pinyin1.size) pinyin1[i] else ""
                                    hanzi.hanziMax.text = string
                                    // The cell's tags hold the same character and pinyin that its
                                    // views display.
                                    hanzi.root.setTag(R.id.tkt_options_value_text, string)
                                    hanzi.root.setTag(
                                        R.id.tkt_options_value_pinyin,
                                        if (i < pinyin1.size) pinyin1[i] else ""
                                    )
                                }
                            } else {
                                val pinyin2 = ViewUtils.splitChars(sortItem.pinyin.toString())
                                ViewUtils.splitChars(sortItem.text).forEachIndexed { i, s ->
                                    val hanzi2 =
                                        PinyinBinding.inflate(
                                            com.huawei.hms.adapter.PrefsHelper.layoutInflater(
                                                option.sortTktOptionPinyinView,
                                                "sortTktOptionPinyinView",
                                                "from(...)"
                                            ),
                                            option.sortTktOptionPinyinView,
                                            false
                                        )
                                    option.sortTktOptionPinyinView.addView(hanzi2.root)
                                    hanzi2.hanzi.applyFont()
                                    hanzi2.pinyin.refreshFont()
                                    hanzi2.hanzi.refreshFont()
                                    hanzi2.pinyin.setFontRole(FontRole.PINYIN_OPTION)
                                    hanzi2.hanzi.setFontRole(FontRole.TEXT_OPTION)
                                    hanzi2.pinyin.text = if (i < pinyin2.size) pinyin2[i] else ""
                                    hanzi2.hanzi.text = s
                                    hanzi2.root.setTag(R.id.tkt_options_value_text, s)
                                    hanzi2.root.setTag(
                                        R.id.tkt_options_value_pinyin,
                                        if (i < pinyin2.size) pinyin2[i] else ""
                                    )
                                }
                            }
                        } else {
                            // Without configured pinyin, the cells show only the character, and
                            // the pinyin tag is set to an empty string.
                            if (context is PinyinActivity) {
                                ViewUtils.splitChars(sortItem.text).forEachIndexed { i, s ->
                                    val hanzi =
                                        PinyinMaxBinding.inflate(
                                            com.huawei.hms.adapter.PrefsHelper.layoutInflater(
                                                option.sortTktOptionPinyinView,
                                                "sortTktOptionPinyinView",
                                                "from(...)"
                                            ),
                                            option.sortTktOptionPinyinView,
                                            false
                                        )
                                    option.sortTktOptionPinyinView.addView(hanzi.root)
                                    // This variant styles and fills only hanziMax; pinyinMax is
                                    // left as inflated.
                                    hanzi.hanziMax.applyFont()

                                    hanzi.hanziMax.refreshFont()

                                    hanzi.hanziMax.text = s
                                    hanzi.root.setTag(R.id.tkt_options_value_text, s)
                                    hanzi.root.setTag(R.id.tkt_options_value_pinyin, "")
                                }
                            } else {
                                // The standard cell still gets its pinyin font role, but its
                                // pinyin text is never set.
                                ViewUtils.splitChars(sortItem.text).forEachIndexed { i, s ->
                                    val hanzi2 =
                                        PinyinBinding.inflate(
                                            com.huawei.hms.adapter.PrefsHelper.layoutInflater(
                                                option.sortTktOptionPinyinView,
                                                "sortTktOptionPinyinView",
                                                "from(...)"
                                            ),
                                            option.sortTktOptionPinyinView,
                                            false
                                        )
                                    option.sortTktOptionPinyinView.addView(hanzi2.root)
                                    hanzi2.hanzi.applyFont()
                                    hanzi2.pinyin.refreshFont()
                                    hanzi2.hanzi.refreshFont()
                                    hanzi2.pinyin.setFontRole(FontRole.PINYIN_OPTION)
                                    hanzi2.hanzi.setFontRole(FontRole.TEXT_OPTION)
                                    hanzi2.hanzi.text = s
                                    hanzi2.root.setTag(R.id.tkt_options_value_text, s)
                                    hanzi2.root.setTag(R.id.tkt_options_value_pinyin, "")
                                }
                            }
                        }
                        list.add(option.root)
                    }
                    // Tiles get 10 horizontal and 10 vertical spacing, the same as the hint row
                    // below.
                    it.binding.optionFlowLayout.setHorizontalSpacing(10)
                    it.binding.optionFlowLayout.setVerticalSpacing(10)
                    it.binding.optionFlowLayout.setViews(list)

                    //答案（单个选项提示文本）
                    val sortTktOptionTipsViews = ArrayList<View>()
                    // A second pass over the already shuffled items builds the hint tiles in the
                    // same order as the option tiles. These get no tags, are coloured with
                    // dy_txt_tr2, and go to optionTipsFlowLayout and optionViews rather than
                    // shakeViews. Their pinyin is always filled, whatever itemsPinyin says.
                    for (sortItem in it.model.items) {
                        // This loop inflates and checks PinyinActivity against the template's own
                        // context, while the first loop used the stored context.
                        option = SortTktWordOptionBinding.inflate(LayoutInflater.from(it.context))
                        if (it.context is PinyinActivity) {
                            val pinyin1: List<String> = ViewUtils.splitChars(sortItem.pinyin.toString())
                            ViewUtils.splitChars(sortItem.text).forEachIndexed { i, string ->
                                val hanzi =
                                    PinyinMaxBinding.inflate(
                                        com.huawei.hms.adapter.PrefsHelper.layoutInflater(
                                            option.sortTktOptionPinyinView,
                                            "sortTktOptionPinyinView",
                                            "from(...)"
                                        ),
                                        option.sortTktOptionPinyinView,
                                        false
                                    )
                                option.sortTktOptionPinyinView.addView(hanzi.root)
                                hanzi.hanziMax.applyFont()
                                hanzi
                                    .pinyinMax
                                    .setKeyTextColor(ContextCompat.getColor(it.context, R.color.dy_txt_tr2))
                                hanzi
                                    .hanziMax
                                    .setKeyTextColor(ContextCompat.getColor(it.context, R.color.dy_txt_tr2))
                                hanzi.pinyinMax.text = if (i < pinyin1.size) pinyin1[i] else ""
                                hanzi.hanziMax.text = string
                            }
                        } else {
                            val pinyin = ViewUtils.splitChars(sortItem.pinyin.toString())
                            ViewUtils.splitChars(sortItem.text).forEachIndexed { i, string ->
                                val tips =
                                    PinyinBinding.inflate(
                                        com.huawei.hms.adapter.PrefsHelper.layoutInflater(
                                            option.sortTktOptionPinyinView,
                                            "sortTktOptionPinyinView",
                                            "from(...)"
                                        ),
                                        option.sortTktOptionPinyinView,
                                        false
                                    )
                                option.sortTktOptionPinyinView.addView(tips.root)
                                tips.hanzi.applyFont()
                                tips.pinyin.setFontRole(FontRole.PINYIN_OPTION)
                                tips.hanzi.setFontRole(FontRole.TEXT_OPTION)
                                tips.pinyin.setKeyTextColor(ContextCompat.getColor(it.context,
                                    R.color.dy_txt_tr2))
                                tips.hanzi.setKeyTextColor(ContextCompat.getColor(it.context,
                                    R.color.dy_txt_tr2))
                                tips.pinyin.text = if (i < pinyin.size) pinyin[i] else ""
                                tips
                                    .hanzi
                                    .text = string
                            }
                        }

                        // Every hint tile gets the sort_tkt_layout_input background, which the
                        // option tiles do not get.
                        option.item.setBackgroundResource(R.drawable.sort_tkt_layout_input)
                        sortTktOptionTipsViews.add(option.root)
                        it.optionViews.add(option.root)
                    }
                    it.binding.optionTipsFlowLayout.setHorizontalSpacing(10)
                    it.binding.optionTipsFlowLayout.setVerticalSpacing(10)
                    it.binding.optionTipsFlowLayout.setViews(sortTktOptionTipsViews)
                    // Taps on option tiles go to a listener built from 25, the template and the
                    // stored context.
                    it.binding.optionFlowLayout.setOnItemClickListener(
                        com.fasterxml.jackson.databind.introspect.h0_2(25, it, context)
                    )

                    //输入监听(选择选项后输入框文本变化)
                    it.binding.inputTextView.addTextChangedListener(androidx.appcompat.widget.l2_2(it, 4))
                    // Each tap passes the tips view's current rotation to setToneTipsPosition.
                    it.binding.toneTipsView.setOnClickListener { _ ->
                        it.setToneTipsPosition(it.binding.toneTipsView.rotation)
                    }
                    // tone0 removes the tone view, while tones 1 to 4 pass their number to
                    // setToneView.
                    it.binding.tone0View.setOnClickListener { _ -> it.removeToneView() }
                    it.binding.tone1View.setOnClickListener { _ -> it.setToneView(1) }
                    it.binding.tone2View.setOnClickListener { _ -> it.setToneView(2) }
                    it.binding.tone3View.setOnClickListener { _ -> it.setToneView(3) }
                    it.binding.tone4View.setOnClickListener { _ -> it.setToneView(4) }

                    // 输入方式按钮的背景随夜间模式变化
                    val nightSwitch = NightModeState.nightSwitch
                        ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                    // The same colour string is handed to createDrawable and then parsed and set
                    // again on the returned drawable.
                    val color = if (nightSwitch) "#303132" else "#FFFFFF"
                    // 13 dp is converted to pixels with the template's context and used as the
                    // corner radius.
                    val radius = DensityUtils.dip(it.context, 13)
                    val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable(color, "color")
                    drawable.setColor(Color.parseColor(color))
                    drawable.cornerRadius = radius.toFloat()
                    it.binding.inputTypeView.background = drawable
                    it.binding.inputTypeView.setOnClickListener { _ -> }

                    // Requires the template's context to be an Activity; any other context makes
                    // this cast throw ClassCastException.
                    val activity = it.context as Activity
                    val decorView = activity.window.decorView
                    // The listener is built from the window's decor view, the template and 0. It
                    // is registered on the template's tree observer, so it is called on every
                    // global layout pass of that tree.
                    it.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(decorView, it, 0))
                    val exerciseBtnLayout = it.binding.exerciseBtnLayout
                    // Padding is 10 dp on the left, top and bottom and 20 dp on the right, each
                    // converted from dp separately.
                    exerciseBtnLayout.binding.btnView.setPadding(
                        DensityUtils.dip(it.context, 10),
                        DensityUtils.dip(exerciseBtnLayout.context, 10),
                        DensityUtils.dip(exerciseBtnLayout.context, 20),
                        DensityUtils.dip(it.context, 10)
                    )
                    it.binding.exerciseBtnLayout.setup(false, androidx.camera.camera2.adapter.o_2(28, context, it))
                    // The countdown starts on the view holder's timer, not on the action view as
                    // in kind 0; a null timerView skips it.
                    item.timerView?.start(seconds)
                    // Called last, after all tiles and listeners exist, with the stored pinyin
                    // flag defaulting to true.
                    it.onTemplateReady(
                        AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                            .getBoolean("showPinYin", true)
                    )
                }
            }
            else ->{
                // Options-grid branch. It configures a new OptionsLayoutGrid, attaches it to
                // itemLayout, gives it the model and registers its children for shaking.
                val context = context
                val adapter = target as ChoiceTemplate
                val item = data as BaseExrType
                val baseUrl = baseUrl
                val view = OptionsLayoutGrid(context)
                // More than 4 items use 3 columns, otherwise 2. For example, 4 items give 2
                // columns, and 5 or 6 give 3.
                view.columns = if (adapter.model.items.size > 4) 3 else 2
                // A null items type in the config becomes an empty string.
                view.itemsType = item.config.items ?: ""

                view.position = adapter.position
                // initViews is called after columns, itemsType and position are assigned and
                // before the selection mode and listener are set.
                view.initViews()
                view.setSelectMode(adapter.answerMode)
                // The ChoiceTemplate itself acts as the grid's action listener.
                view.setActionListener(adapter)
                view.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

                // itemLayout's width becomes the smaller of its measured width and
                // App.maxContentWidth. If the layout has not been measured yet, measuredWidth is 0
                // and the width is set to 0.
                adapter.binding.itemLayout.layoutParams.width = adapter.binding.itemLayout.measuredWidth.coerceAtMost(App.maxContentWidth)
                adapter.binding.itemLayout.addView(view)
                // Data is set only after the grid is attached. The pinyin flag comes from the same
                // stored preference, defaulting to true.
                view.setData(
                    adapter.model,
                    baseUrl,
                    com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)
                )
                // The template keeps a reference to the grid it now shows.
                adapter.optionsLayout = view
                // Only the grid's direct children are added to shakeViews. They are counted after
                // setData, so whatever children exist at that point are included.
                for (i in 0 until view.childCount) {
                    adapter.shakeViews.add(view.getChildAt(i))
                }
            }
        }

    }


}
