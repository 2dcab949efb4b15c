/*
 * Shows a review card for one word at a time from a list of lesson word entries, and lets the
 * learner step through the list and mark how well each word is known. initData stores the starting
 * index and wires every button; updateTextBookWord then fills the shared views for the entry at
 * currentIndex and resets the status. A status button records a status from 1 to 3 and reveals the
 * detail panel through showDetail. The next button reports the status, may add or remove the
 * word's master record through MasterApi, and moves on with advanceOrFinish. The master requests
 * refresh the on-screen state only while their entry is still currentEntity; otherwise they post a
 * MasterEvent.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import ui.hide as gone
import ui.makeInvisible as invisible
import ui.show
import ui.show as visible
import com.cylazo.ext.startActivityWithBundle as openActivity
import com.jalvemex.library.util.AnimUtil
import com.cylazo.api.ApiCallback
import com.cylazo.api.MasterApi
import com.cylazo.base.App
import com.cylazo.base.MyBaseActivity
import com.cylazo.course.adapter.FlowItemAdapter
import com.cylazo.course.fragment.WriteFragment
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.event.MasterEvent
import com.cylazo.event.NextEvent
import com.cylazo.ext.ExerciseLogger
import com.cylazo.ext.trackEvent as onEvent
import com.cylazo.ext.loadImage as setImageUrl
import com.cylazo.main.util.RatingHelper
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.model.MasterModel
import com.cylazo.model.WordCharacter
import com.cylazo.sparring.util.AiConfigData
import com.cylazo.talk.QAListActivity
import com.cylazo.util.DialogUtil
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil
import app.binding2.WordReviewBinding as LayoutWordReviewBinding
import app.binding2.WordSentenceBinding

import util.DensityUtils

import hints.SupportHintsProvider

/**
 * The view is built in code with an extra listener argument rather than from XML, which is why the
 * ViewConstructor lint check is suppressed. statusListener is told the chosen status each time the
 * learner leaves a word through the next or remember-wrongly buttons.
 */
@SuppressLint("ViewConstructor")
class LayoutWordReview(
    context: Context,
    private val statusListener: OnStatusChangeListener? = null
) : BaseTemplate<LayoutWordReviewBinding>(context, LayoutWordReviewBinding::inflate, ""),
    SupportHintsProvider {

    /**
     * Receives every entry that updateTextBookWord actually displays, including the first one
     * shown by initData.
     */
    var selectListener: OnWordSelectListener? = null
    /**
     * Position in the list passed to initData. The arrows and advanceOrFinish change it before the
     * view is redrawn. It can leave the list's range, and updateTextBookWord then skips the
     * entry-specific part.
     */
    private var currentIndex = 0

    /**
     * Set by updateTextBookWord after refreshMasterState has run. The master callbacks and the
     * delayed step in showDetail compare entries against it by identity to detect that the learner
     * has moved to another word.
     */
    private var currentEntity: LessonWordGrammarEntity? = null
    /**
     * Master record id taken when the word was shown. The next and remember-wrongly buttons use it
     * even after entity.master has been cleared locally.
     */
    private var masterId: String? = null

    /**
     * Track color behind the mastery bar, with a separate value in night mode. It is read once,
     * when the view is created.
     */
    private val grayColor =
        Color.parseColor(if (LocalDataUtil.isNightMode()) "#1AE5E9EB" else "#E5E9EB")
    /**
     * Bar colors chosen in showProgress: green from 90, orange from 60 to 89, red below 60.
     */
    private val greenColor = Color.parseColor("#5CD47A")
    private val orangeColor = Color.parseColor("#FEAC2B")
    private val redColor = Color.parseColor("#F76B6B")

    /**
     * 0 means no choice yet and is set on every redraw. Status button 1 sets 2, button 2 sets 1
     * and button 3 sets 3. The remember-wrongly button lowers 2 to 1 and 1 to 3.
     */
    private var status = 0

    /**
     * One binding per example sentence of the current word. It is cleared and refilled on every
     * redraw, so the pinyin, speed and translation toggles reach only the sentences now on screen.
     */
    private val sentenceBindings = ArrayList<WordSentenceBinding>()

    /**
     * Gives the status pills and the next and remember-wrongly pills rounded backgrounds with a
     * 13dp corner radius.
     */
    init {
        binding.status1View.background = DrawableUtil.solidDrawable("#00D077", DensityUtils.dpToPx(context, 13))
        binding.status2View.background = DrawableUtil.solidDrawable("#FEAC2B", DensityUtils.dpToPx(context, 13))
        binding.status3View.background = DrawableUtil.solidDrawable("#F76B6B", DensityUtils.dpToPx(context, 13))
        binding.status3View.background = DrawableUtil.solidDrawable("#F76B6B", DensityUtils.dpToPx(context, 13))
        binding.statusNextView.background = DrawableUtil.solidDrawable("#00D077", DensityUtils.dpToPx(context, 13))
        binding.statusRememberWronglyView.background = DrawableUtil.solidDrawable("#FEAC2B", DensityUtils.dpToPx(context, 13))
    }

    /**
     * Entry point that must run before any button reacts, because all listeners are attached here
     * and each one captures this list, the LessonWords and the card flag. Calling it again
     * replaces the listeners and restarts at clickPosition. In card mode (isCard) the learner
     * picks a status first; otherwise the detail panel and arrows show at once.
     */
    fun initData(
        list: ArrayList<LessonWordGrammarEntity>,
        sentence_words: LessonWords?,
        clickPosition: Int = 0,
        isCard: Boolean = false
    ) {
        this.currentIndex = clickPosition
        setImageViewClickEvent(binding.textBookWordImage)
        updateTextBookWord(sentenceBindings, list, currentIndex, sentence_words, isCard)

        // The arrows change the index without a bounds check. updateTextBookWord hides the left
        // arrow at 0 and the right arrow at the last entry, which keeps the index in range in
        // practice.
        binding.textBookWordLeft.setOnClickListener {
            currentIndex -= 1
            updateTextBookWord(sentenceBindings, list, currentIndex, sentence_words, isCard)
        }
        binding.textBookWordRight.setOnClickListener {
            currentIndex += 1
            updateTextBookWord(sentenceBindings, list, currentIndex, sentence_words, isCard)
        }

        // 状态按钮点击事件
        binding.status1BtnView.setStatusButtonAction {
            // Choosing status 2 also resets the remember-wrongly pill to its orange background,
            // because a previous status-1 choice turned it red.
            status = 2
            binding.statusRememberWronglyView.background =
                DrawableUtil.solidDrawable("#FEAC2B", DensityUtils.dpToPx(context, 13))
            showDetail()
        }
        binding.status2BtnView.setStatusButtonAction {
            status = 1
            showDetail()
        }
        binding.status3BtnView.setStatusButtonAction {
            status = 3
            showDetail()
        }

        // 下一个
        binding.statusNextBtnView.setStatusButtonAction {
            val entity = currentEntity
            statusListener?.onStatusChanged(status, entity)

            if (entity != null) {
                // Status 2 only adds a master record if the entity has none yet. Every other
                // status, including 0 and 1, goes to the remove call when masterId, the id captured
                // when this word was first shown, is set.
                if (status == 2) {
                    if (entity.master == null) requestMasterAddAction(entity, false)
                } else if (masterId != null) {
                    requestMasterUpdateAction(entity, masterId, false)
                }
            }
            // This runs without waiting for the add or remove request. The callbacks refresh the
            // shared views only if their entity is still the one on screen.
            advanceOrFinish(list, sentence_words, isCard)
        }

        // 记混
        binding.statusRememberWronglyBtnView.setStatusButtonAction {
            // Only statuses 1 and 2 are lowered here. Clearing entity.master locally before the
            // request means showDetail and showProgress treat the word as not mastered at once,
            // even if the remove request has not returned.
            if (status == 2 || status == 1) {
                val entity: LessonWordGrammarEntity?
                if (status == 2) {
                    status = 1
                    toast(2131952288)

                    entity = currentEntity
                    entity?.master = null
                } else {
                    status = 3
                    toast(2131952289)

                    entity = currentEntity
                    entity?.master = null
                }

                binding.textBookWordMasteredIcon.gone()
                binding.textBookWordPartProgress.visible()
                if (entity != null && masterId != null) requestMasterUpdateAction(entity, masterId, false)
            }
            val entity = currentEntity
            statusListener?.onStatusChanged(status, entity)
            // The listener gets the downgraded status, and a remove request is sent when the word
            // had a master record.
            advanceOrFinish(list, sentence_words, isCard)
        }

        // 切换掌握状态
        binding.masterLayout.setOnClickListener {
            // Toggles mastery directly, with a loading indicator: it adds a record when there is
            // none and otherwise removes the existing one by its id.
            val entity = this.currentEntity
            if (entity != null) {
                if (entity.master == null) {
                    requestMasterAddAction(entity)
                } else {
                    requestMasterUpdateAction(entity, entity.master?.id)

                }
            }
        }

        // Applies the stored playback speed choice to the players at once.
        setSpeedSelectFromStore()
    }

    /**
     * Reads the stored "speedSelect" flag, which defaults to false, and passes it to
     * onFocusChanged so the word and sentence players start with the saved speed.
     */
    private fun setSpeedSelectFromStore() {
        onFocusChanged(LocalDataUtil.getBoolean2("speedSelect", false))
    }

    /**
     * Moves to the next entry or ends the review. For example, with three entries and currentIndex
     * 2, the index becomes 3, which is not less than the size, so NextEvent(0) is handed to
     * onEvent and nothing is redrawn.
     */
    private fun advanceOrFinish(
        data: ArrayList<LessonWordGrammarEntity>,
        lessonWords: LessonWords?,
        isNewEvaluation: Boolean
    ) {
        currentIndex++
        if (currentIndex >= data.size) {
            onEvent(NextEvent(0))
        } else {
            updateTextBookWord(sentenceBindings, data, currentIndex, lessonWords, isNewEvaluation)
        }
    }

    /**
     * Creates a "word" master record for the entry's id. The loading dialog appears only when
     * isShowLoading is true and the context is a MyBaseActivity, and end() hides it under the same
     * checks.
     */
    private fun requestMasterAddAction(
        entity: LessonWordGrammarEntity,
        isShowLoading: Boolean = true
    ) {
        if (isShowLoading) (context as? MyBaseActivity)?.showLoading()
        MasterApi.addMaster(
            "word",
            entity.id.toString(),
            object : ApiCallback<MasterModel>(context) {
                // The returned model is stored on the entry before the identity check, so a later
                // return to this word sees it as mastered.
                override fun success(t: MasterModel) {
                    entity.master = t
                    if (entity === currentEntity) refreshMasterState(entity) else onEvent(MasterEvent(entity))
                }

                override fun end() {
                    if (isShowLoading) (this@LayoutWordReview.context as? MyBaseActivity)?.dismissLoading()
                }
            }
        )
    }

    /**
     * Despite its name, this deletes the master record with the given id and clears entity.master
     * on success. Like the add call, it redraws the views only for the entry still on screen.
     */
    private fun requestMasterUpdateAction(
        entity: LessonWordGrammarEntity,
        masterId: String?,
        isShowLoading: Boolean = true
    ) {
        if (isShowLoading) (context as? MyBaseActivity)?.showLoading()
        MasterApi.removeMaster(masterId.toString(), object : ApiCallback<String>(context) {
            override fun success(t: String) {
                entity.master = null
                if (entity === currentEntity) refreshMasterState(entity) else onEvent(MasterEvent(entity))
            }

            override fun end() {
                if (isShowLoading) (this@LayoutWordReview.context as? MyBaseActivity)?.dismissLoading()
            }
        })
    }

    /**
     * 为控件设置 触摸+点击事件
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun View.setStatusButtonAction(back: () -> Unit){
        // Pressed-state tint, darker in night mode, created once per button and reused on every
        // touch.
        val bg = if (LocalDataUtil.isNightMode()) {
            DrawableUtil.solidDrawable("#26000000", DensityUtils.dpToPx(this@LayoutWordReview.context, 13))
        } else {
            DrawableUtil.solidDrawable("#0D000000", DensityUtils.dpToPx(this@LayoutWordReview.context, 13))
        }
        // Returning true consumes every event, so the view's own click listener never fires. The
        // action runs on ACTION_UP inside the button only; ACTION_CANCEL just clears the pressed
        // background.
        this.setOnTouchListener { touchView, it ->
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchView.background = bg
                }
                MotionEvent.ACTION_CANCEL -> {
                    touchView.background = null
                }
                MotionEvent.ACTION_UP -> {
                    // 在手指释放时触发
                    try {
                        // Event coordinates are relative to the view, so lifting the finger
                        // outside its bounds drops the action but still clears the tint. If the
                        // action throws, the trace is printed and the tint stays, because the
                        // reset comes after the call.
                        if (it.x >= 0 && it.y >= 0 && it.x <= touchView.width && it.y <= touchView.height) back.invoke()
                        touchView.background = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return@setOnTouchListener true
        }
    }

    /**
     * Sizes the word image to a fixed 161:91 ratio based on screen width and toggles between a
     * small and a large size on tap. On a 1080px-wide screen the default is 483 by 273 and the
     * zoomed size is 960 by 542, after integer division.
     */
    private fun setImageViewClickEvent(imageView: ImageView) {
        val defWidth = App.screenWidth() * 161 / 360
        val defHeight = defWidth * 91 / 161

        val zoomWidth = App.screenWidth() * 320 / 360
        val zoomHeight = zoomWidth * 91 / 161

        imageView.layoutParams.width = defWidth
        imageView.layoutParams.height = defHeight
        imageView.setOnClickListener {
            // 当前未缩放，就缩放，否则就恢复
            if (imageView.height == defHeight) {
                AnimUtil.animateHeightWithScale(imageView, zoomHeight, zoomWidth.toFloat() / zoomHeight)
            } else {
                AnimUtil.animateHeightWithScale(imageView, defHeight, defWidth.toFloat() / defHeight)
            }

        }

    }

    /**
     * Fades the card-mode views into their detail counterparts first. The layout swap waits 400ms
     * so the crossfades can run before the card is hidden.
     */
    private fun showDetail() {
        AnimUtil.crossfadeViewPair(binding.wordCardTextView, binding.textBookWordText)
        AnimUtil.crossfadeViewPair(binding.wordCardPinYinView, binding.textBookWordPinyin)
        AnimUtil.crossfadeViewPair(
            binding.wordCardClassifyLabel,
            binding.textBookWordClassifyLabel
        )
        AnimUtil.crossfadeViewPair(binding.wordCardPlay, binding.textBookWordActionPanelListen)

        binding.wordCardMessageView.invisible()

        runDelayed(400) {
            binding.cardLayout.gone()
            binding.leftRightLayout.gone()
            binding.status1BtnView.gone()
            binding.status2BtnView.gone()
            binding.status3BtnView.gone()
            binding.detailView.visible()
            binding.statusNextBtnView.visible()
            binding.topTagLayout.visible()

            // Status 1 turns the remember-wrongly pill red. Status 2 keeps it orange.
            if (status == 1) {
                // 记混背景变色
                binding.statusRememberWronglyView.background =
                    DrawableUtil.solidDrawable("#F76B6B", DensityUtils.dpToPx(context, 13))

            } else if (status == 2) {
                // For a word with no master record, the bar first fills to 100 and is replaced by
                // the mastered icon a second later. The check against shownEntity stops that swap
                // from landing on a different word if the learner has moved on in the meantime.
                if (status == 2 && currentEntity?.master == null) {
                    // 未掌握时显示满进度
                    showProgress(currentEntity, 100)

                    val shownEntity = currentEntity
                    runDelayed(1000) {
                        // 延迟1秒，把进度条隐藏，显示掌握图标
                        if (currentEntity !== shownEntity) return@runDelayed
                        binding.textBookWordPartProgress.gone()
                        binding.textBookWordMasteredIcon.visible()
                    }

                }

                // 记混背景变色
                binding.statusRememberWronglyView.background =
                    DrawableUtil.solidDrawable("#FEAC2B", DensityUtils.dpToPx(context, 13))

            } else if (status == 3) {
                // 掌握值小于10时显示其一半，否则显示10，不显示掌握图标
                val mastery = currentEntity?.mastery ?: -1
                // Status 3 shows a reduced bar. For example, mastery 7 gives 3, mastery 40 gives
                // 10, and a missing mastery value of -1 gives 0 through integer division, so the
                // bar is shown empty rather than hidden.
                val showProgressNum = if (mastery < 10) mastery / 2 else 10

                binding.textBookWordMasteredIcon.gone()
                currentEntity?.master = null
                showProgress(currentEntity, showProgressNum)

            }

            // 状态不为3时显示"记混"按钮
            if (status != 3) binding.statusRememberWronglyBtnView.visible()
            // Stops the detail audio player when the panel opens.
            binding.textBookWordActionPanelListen.stop()

        }

    }

    /**
     * 更新显示掌握值
     */
    private fun showProgress(entity: LessonWordGrammarEntity?, mastery: Int) {
        // A negative value hides the bar. Otherwise the bar is shown only when the entry has no
        // master record, and the mastered icon takes its place when it has one.
        if (mastery < 0) {
            binding.textBookWordPartProgress.gone()
        } else {
            if (entity?.master == null) {
                binding.textBookWordPartProgress.visible()
            } else {
                binding.textBookWordPartProgress.gone()
            }
            // 灰色背景
            binding.textBookWordPartProgress.setBgColor(grayColor)

            // 进度条颜色
            val progressColor = when {
                mastery >= 90 -> greenColor
                mastery >= 60 -> orangeColor
                else -> redColor
            }
            binding.textBookWordPartProgress.setProgressColor(progressColor)

            // Tapping the bar opens the mastery info dialog with the value shown and the record's
            // creation time, if any.
            binding.textBookWordPartProgress.setProgress(mastery, true, 3f)
            binding.textBookWordPartProgress.setOnClickListener {
                DialogUtil.showMasterInfoDialog(context, mastery, entity?.master?.created_at)
            }
        }
    }

    /**
     * 刷新掌握状态
     */
    private fun refreshMasterState(entity: LessonWordGrammarEntity) {
        // Syncs the master toggle icon, the mastered badge and the bar with entity.master, then
        // posts a MasterEvent and makes the master toggle visible again after updateTextBookWord
        // hid it.
        if (entity.master != null) {
            binding.masterIcon.setImageResource(2131755700)
            binding.textBookWordMasteredIcon.visible()
            binding.textBookWordPartProgress.gone()

            binding.textBookWordMasteredIcon.setOnClickListener {
                DialogUtil.showMasterInfoDialog(
                    context,
                    entity.mastery ?: 0,
                    entity.master?.created_at
                )
            }
        } else {
            binding.masterIcon.setImageResource(2131755699)
            binding.textBookWordMasteredIcon.gone()
        }

        // A missing mastery value is passed as -1, which hides the bar.
        showProgress(entity, entity.mastery ?: -1)
        onEvent(MasterEvent(entity))
        binding.masterLayout.visible()
    }

    /**
     * Redraws every shared view for the entry at clickPosition and resets status to 0. The
     * card-mode branch restores the status buttons and hides the next, remember-wrongly,
     * question-and-answer and tag views. The other branch shows the detail panel with the arrows.
     */
    private fun updateTextBookWord(
        bindingList: ArrayList<WordSentenceBinding>,
        data: ArrayList<LessonWordGrammarEntity>,
        clickPosition: Int,
        lessonWords: LessonWords?,
        isNewEvaluation: Boolean
    ) {

        status = 0

        // 卡片模式
        if (isNewEvaluation) {
            // 每次换下一个的时候，都恢复状态
            binding.wordCardPlay.resetStatus()
            binding.cardDetailBottomView.visible()
            binding.cardLayout.visible()
            binding.leftRightLayout.gone()
            binding.detailView.invisible()
            binding.wordCardMessageView.visible()

            binding.status1BtnView.visible()
            binding.status2BtnView.visible()
            binding.status3BtnView.visible()
            // 隐藏下一个按钮和记混按钮
            binding.statusNextBtnView.gone()
            binding.statusRememberWronglyBtnView.gone()
            // 隐藏 提问 布局
	        binding.qaLayout.gone()
            binding.qaBottomEmptyView.gone()
	        // 隐藏右上角tag布局
            binding.topTagLayout.gone()

        } else {
            binding.cardDetailBottomView.gone()
            binding.cardLayout.gone()
            binding.leftRightLayout.visible()
            binding.detailView.visible()
            // 根据配置决定是否显示 提问布局
            if (!RatingHelper.shouldShowRating()) {
                AiConfigData.whenConfigReady { config ->
                    binding.qaLayout.runIfVisibility(config.show_wenda == "1")
                    binding.qaIconView.runIfVisibility(config.show_wenda_ai == "1")
                }
            }
            binding.qaBottomEmptyView.visible()
	        // 显示右上角tag布局
            binding.topTagLayout.visible()
        }

        // An index outside the list skips all entry content but still runs the arrow checks below.
        // With an empty list both arrows are hidden, since 0 is not below 0 and 0 is at least -1.
        if (clickPosition in data.indices) {
            val entity = data[clickPosition]

            // 顶部 hsk和课程 标签
            if (entity.hsk_level.isNullOrEmpty().not()) {
                val radius = DensityUtils.dpToPx(context, 6f)
                binding.hskLevelView.background =
                    if (LocalDataUtil.isNightMode()) {
                        DrawableUtil.cornerDrawable("#363738", 0f, 0f, radius, radius)
                    } else {
                        DrawableUtil.cornerDrawable("#EEEFF2", 0f, 0f, radius, radius)
                    }
                // A space is inserted after the prefix, so "HSK3" is shown as "HSK 3".
                binding.hskLevelView.setTextValue(entity.hsk_level?.replace("HSK", "HSK ") ?: "")
            } else {
                binding.hskLevelView.gone()
            }
            if (entity.lesson?.level.isNullOrEmpty().not() && entity.lesson?.num.isNullOrEmpty().not()) {
                val radius = DensityUtils.dpToPx(context, 6f)
                binding.lessonView.background =
                    DrawableUtil.cornerDrawable("#1A19B0F8", 0f, 0f, radius, radius)
                // Shown only when both the lesson level and number are present. For example, level
                // "2" and number "5" give "L2-5".
                binding.lessonView.setTextValue("L" + entity.lesson?.level + "-" + entity.lesson?.num)
            } else {
                binding.lessonView.gone()
            }

            // 问答数量，点击跳转问答列表
            binding.qaNumView.text = (entity.wenda_num ?: 0).toString()
            binding.qaLayout.setOnClickListener {
                openQa(entity, it)
            }

            // 回调当前选中字
            selectListener?.onWordSelected(entity)

            // Hidden here and shown again by refreshMasterState once the master state of the new
            // entry has been applied.
            binding.masterLayout.gone()

            refreshMasterState(entity)
            currentEntity = entity
            // Captured before any button press can clear entity.master, so the next and
            // remember-wrongly buttons can still remove the original record.
            masterId = entity.master?.id

            if (TextUtils.isEmpty(entity.image)) {
                binding.textBookWordImage.gone()
            } else {
                binding.textBookWordImage.setImageUrl(entity.image)
                binding.textBookWordImage.visible()
            }
            binding.textBookWordPinyin.setTextValue(entity.pinyin)
	        binding.wordCardPinYinView.setTextValue(entity.pinyin)

	        binding.textBookWordText.setTextValue(entity.text)
	        binding.wordCardTextView.setTextValue(entity.text)

	        binding.textBookWordClassifyLabel.setTextValue(entity.classifyLabel)
            binding.wordCardClassifyLabel.setTextValue(entity.classifyLabel)

            binding.textBookWordPinyin.runIfVisibility(LocalDataUtil.getBoolean2("showPinYin", true))
            binding.wordCardPinYinView.runIfVisibility(LocalDataUtil.getBoolean2("showPinYin", true))

            val translationText = entity.translation?.text
            // An empty translation clears the text but leaves the view's visibility as it was.
            if (TextUtils.isEmpty(translationText).not()) {
                binding.textBookWordTr.text = translationText
                if (LocalDataUtil.getBoolean2("trShowOrHint", true)) {
                    binding.textBookWordTr.visible()
                } else {
                    binding.textBookWordTr.invisible()
                }
            } else {
                binding.textBookWordTr.text = ""
            }

            binding.textBookWordExplain.setTextValue(entity.explain)

            // Both players share the entry's audio path. Only the player that belongs to the
            // current mode is stopped after the path changes.
            if (entity.audio.isNullOrEmpty().not()) {
                binding.textBookWordActionPanelListen.mPath = entity.audio.toString()
                binding.textBookWordActionPanelListen.visible()
                binding.wordCardPlay.mPath = entity.audio.toString()
                binding.wordCardPlay.visible()
                // 每次设置播放路径后，停止播放
                if (isNewEvaluation) binding.wordCardPlay.stop()
                else binding.textBookWordActionPanelListen.stop()
            } else {
                binding.textBookWordActionPanelListen.gone()
                binding.wordCardPlay.gone()
            }
            // The writing panel appears only when the entry has character data to practise.
            if (entity.characters.isNullOrEmpty()) {
                binding.textBookWordActionPanelWrite.gone()
            } else {
                binding.textBookWordActionPanelWrite.visible()
                binding.textBookWordActionPanelWrite.setOnClickListener {
                    openWriteFragment(entity, this)
                }
            }

            // 例句
            binding.textBookWordSentencesList.removeAllViews()
            // The list is cleared together with the views so that sentenceBindings always matches
            // the sentences now displayed.
            bindingList.clear()

            val hintsSet = entity.hints?.toStringList()
            val sentences = entity.sentences
            binding.textBookWordSentencesLayout.runIfVisibility(sentences.isNullOrEmpty().not())
            sentences?.forEach {
                val view = WordSentenceBinding.inflate(
                    LayoutInflater.from(binding.textBookWordSentencesList.context),
                    binding.textBookWordSentencesList, false
                )
                binding.textBookWordSentencesList.addView(view.root)
                bindingList.add(view)

                if (it.audio.isNullOrEmpty().not()) {
                    view.pinyinLayoutSentencePlay.visible()
                    view.pinyinLayoutSentencePlay.mPath = it.audio.toString()
                    // The speed setting is applied to sentence players only on Android M and
                    // above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val bool = LocalDataUtil.getBoolean2("speedSelect", false)
                        view.pinyinLayoutSentencePlay.setSpeedSelect(bool)
                    }
                }
                view.pinyinLayoutSentenceTr.text = it.translation?.text
                if (LocalDataUtil.getBoolean2("trShowOrHint", true)) {
                    view.pinyinLayoutSentenceTr.visible()
                } else {
                    view.pinyinLayoutSentenceTr.gone()
                }

                // Every hint of the word gets the same highlight color in each sentence, with a
                // translucent variant in night mode.
                val taskMap = HashMap<String, String>()
                hintsSet?.forEach { key ->
                    val color = if (LocalDataUtil.isNightMode()) {
                        "#CCFEAC2B"
                    } else {
                        "#FEAC2B"
                    }
                    taskMap[key] = color
                }
                view.pinyinLayoutSentence.setSentence(
                    4, it.text, it.pinyin, taskMap, true
                )
                view.pinyinLayoutSentence.setOnItemClickListener(object :
                    FlowItemAdapter.ItemClickListener {
                    override fun onItemClick(
                        index: Int,
                        view: View,
                        title: String,
                        data: RecyclerFlowLayout.FlowItem
                    ) {
                        // Passes the tapped token of sentence `it`, identified by its sid and
                        // index, to ExerciseLogger together with the LessonWords given to
                        // initData.
                        ExerciseLogger.onWordClick(
                            lessonWords, it.sid.toString(), "text:$index",
                            view, title, data.pinyin ?: "", data, true, true
                        )
                    }
                })
                view.pinyinLayoutSentence.showPinyin(
                    LocalDataUtil.getBoolean2("showPinYin", true)
                )
            }

        }

        if (clickPosition <= 0) {
            binding.textBookWordLeft.gone()
        } else {
            binding.textBookWordLeft.visible()
        }

        if (clickPosition >= data.size - 1) {
            binding.textBookWordRight.gone()
        } else {
            binding.textBookWordRight.visible()
        }
    }

    /**
     * Opens the question list for this word. The bundle always carries the type, name, id and
     * question flag, and adds the level and lesson title only when they are present.
     */
    private fun openQa(entity: LessonWordGrammarEntity, view: View) {
        val bundle = Bundle()
        bundle.putString("knowl_type", "word")
        bundle.putString("tagName", "${entity.text}")
        bundle.putString("knowl_id", "${entity.id}")
        if (entity.level != null) {
            bundle.putString("level", entity.level.toString())
        }
        if (entity.lesson?.title.isNullOrEmpty().not()) {
            bundle.putString("lesson_title", entity.lesson?.title.toString())
        }
        bundle.putBoolean("isQuestion", true)
        view.context?.openActivity(QAListActivity::class.java, bundle)
    }

    /**
     * Collects the character entries in the order their characters appear in the word's text. A
     * character that appears twice in the text adds its matching entry twice. The cast requires
     * the view's context to be a MyBaseActivity.
     */
    private fun openWriteFragment(entity: LessonWordGrammarEntity, review: LayoutWordReview) {
        val writeWordList = ArrayList<WordCharacter>()
        for (item in entity.text?.toCharArray() ?: charArrayOf()) {
            entity.characters?.forEach {
                if (item.toString() == it.text) {
                    writeWordList.add(it)
                }
            }
        }
        val fragment = WriteFragment()
        // 书写卡片上不显示金币
        val bundle = Bundle()
        bundle.putBoolean("showCoin", false)
        bundle.putSerializable("datas", writeWordList)
        fragment.arguments = bundle
        fragment.show((review.context as MyBaseActivity).supportFragmentManager, "")
    }

    /**
     * Shows or hides pinyin on the card, on the detail panel and in every current sentence.
     */
    override fun onAnswerChecked(isChecked: Boolean) {
        binding.textBookWordPinyin.runIfVisibility(isChecked)
        binding.wordCardPinYinView.runIfVisibility(isChecked)
	    sentenceBindings.forEach {
            it.pinyinLayoutSentence.showPinyin(isChecked)
        }
    }

    /**
     * Also called from setSpeedSelectFromStore during initData. It sets the speed option on both
     * word players and on every current sentence player.
     */
    override fun onFocusChanged(isChecked: Boolean) {
        binding.textBookWordActionPanelListen.setSpeedSelect(isChecked)
        binding.wordCardPlay.setSpeedSelect(isChecked)

        sentenceBindings.forEach {
            it.pinyinLayoutSentencePlay.setSpeedSelect(isChecked)
        }
    }

    /**
     * Hiding keeps the word translation's space as invisible, but removes the sentence
     * translations from the layout as gone.
     */
    override fun setTranslationVisible(visible: Boolean) {
        if (visible) {
            binding.textBookWordTr.visible()
            sentenceBindings.forEach { it.pinyinLayoutSentenceTr.visible() }
        } else {
            binding.textBookWordTr.invisible()
            sentenceBindings.forEach { it.pinyinLayoutSentenceTr.gone() }
        }
    }

    /**
     * This template provides no hints.
     */
    override fun getSupportHints(): LessonHelp? = null

    /**
     * Implemented by the host screen to learn which status the learner gave to a word before
     * leaving it.
     */
    interface OnStatusChangeListener {
        fun onStatusChanged(status: Int, entity: LessonWordGrammarEntity?)
    }

    /**
     * Implemented by the host screen to follow which entry is currently displayed.
     */
    interface OnWordSelectListener {
        fun onWordSelected(word: LessonWordGrammarEntity)
    }

}
