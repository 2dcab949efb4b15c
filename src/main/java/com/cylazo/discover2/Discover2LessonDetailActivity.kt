/*
 * Loads a lesson's extension detail from the server, then shows its collections as tabs and the
 * selected collection's entities in a list, with bottom controls for previous, next, recording and
 * completing the lesson. Navigation runs through showCollection and selectEntity, and both end in
 * updateBottomControls, which decides what to show from collectionIndex, entityIndex and
 * completedCollIds (kept by checkCollectionScrolledToEnd). Audio playback and speech evaluation
 * share playingEntityId, audioSource and requestId, and stopPlayback and stopSpeech clear them
 * before anything new starts. Study time runs from idleStartMillis through accumulateStudyTime
 * into the shared session store, then submitStudyRecord posts it, and flushStudyState does both in
 * that order on navigation, pause and pay intercept. A pay intercept overlay blocks playback and
 * recording until a payment event, or a resume with a paid flag stored, requests the detail again.
 */
package com.cylazo.discover2

import analytics.EventTracker
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.callback.DispatchFunction1
import com.jalvemex.library.base.bindCloseOnClick
import com.cylazo.R
import com.cylazo.ai.DispatchCallBack
import com.cylazo.ai.adapter.AppDataHttpCallBack
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppContextHolder
import com.cylazo.base.RecordPermissionHelper
import com.cylazo.base.SpeechBaseActivity
import com.cylazo.course.pinyin.ActivityBindingInflater
import com.ralrato.SkEgnManager
import com.cylazo.character.CharacterHelper
import com.cylazo.course.template.LatestLessonsCallback
import com.cylazo.db.dbSaveUserStudyTime
import com.cylazo.discover2.adapter.CollectionTabAdapter
import com.cylazo.discover2.adapter.Discover2EntityAdapter
import com.cylazo.discover2.model.Discover2Collection
import com.cylazo.discover2.model.Discover2Entity
import com.cylazo.discover2.model.Discover2LessonDetail
import com.cylazo.discover2.model.Discover2StudyDataResult
import com.cylazo.discover2.model.Discover2StudyRecord
import com.cylazo.discover2.model.Discover2StudyResult
import com.cylazo.discover2.util.Discover2RecordSubmissionRules
import com.cylazo.event.PaySuccessEvent
import com.cylazo.event.SuccessPageEvent
import com.cylazo.ext.routeUriDefaultFrom
import com.cylazo.util.AppSettings as AppPrefs
import java.io.File
import kotlin.math.max
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.config.StudyRecordManager
import app.discover.sync.Discover2Store
import app.discover.sync.PositionKey
import app.discover.sync.Discover2TaskSessionState as StudyRecord
import ui.hide
import ui.isTablet as isPad
import ui.show
import util.DensityUtils
import app.binding2.LessonDetailBinding

/**
 * Extends the speech base activity, whose playAudio, stopAudio, isRecording, setVolume and
 * playStatusListener the playback and recording code here calls.
 */
class Discover2LessonDetailActivity : SpeechBaseActivity() {

    /**
     * ORIGIN is used when playing the entity's own word or sentence audio; USER sets the adapter's
     * playingUser flag, so the two sources are marked apart on the same row.
     */
    enum class PlayingAudioSource {
        ORIGIN,
        USER
    }

    companion object {

        /**
         * These three types get the per-entity bottom bar (prev, record, next) and autoplay on
         * selection; any other type, or null, uses the collection-level controls in
         * updateBottomControls.
         */
        fun isExtendType(type: String?) = type == "extend_words" || type == "extend_dialogue" || type == "extend_practice"

        /** Word collections show one entity at a time (the card switches from word to word). */
        fun isSingleEntityType(type: String?) = type == "extend_words"
        /**
         * Returns false once the activity is finishing, so late callbacks leave a closing screen
         * alone; otherwise it compares ids with the adapter's selected entity, and an out-of-range
         * selectedIndex gives a null id to compare.
         */
        @JvmStatic
        fun isCurrentEntity(activity: Discover2LessonDetailActivity, entity: Discover2Entity): Boolean {
            if (activity.isFinishing) return false
            return activity.entityAdapter.entities.getOrNull(activity.entityAdapter.selectedIndex)?.id == entity.id
        }
        /**
         * Read from the stored 'speedSelect' flag on every call: when set, audio plays at 0.7
         * times speed, otherwise at normal speed 1.
         */
        @JvmStatic
        fun getPlaybackSpeed(): Float =
            if (com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "speedSelect", false)) 0.7f else 1f
        /**
         * Only FrameLayout children are changed. Both side margins are zeroed so that the fixed
         * width plus CENTER_HORIZONTAL centres the view; e.g. gravity TOP becomes TOP or
         * CENTER_HORIZONTAL.
         */
        fun setFrameWidth(view: View, width: Int, gravity: Int) {
            val lp = view.layoutParams as? FrameLayout.LayoutParams ?: return
            lp.width = width
            lp.leftMargin = 0
            lp.rightMargin = 0
            lp.gravity = gravity or Gravity.CENTER_HORIZONTAL
            view.layoutParams = lp
        }
        /**
         * Same as setFrameWidth, with the view pinned to the top of its frame.
         */
        fun setCenteredFrameWidth(width: Int, view: View) = setFrameWidth(view, width, Gravity.TOP)
        /**
         * Only an existing regular file is deleted, never a directory; the boolean result of
         * delete is ignored, and exceptions are printed and swallowed, so callers get no failure
         * signal.
         */
        fun deleteFile(path: String) {
            try {
                val file = File(path)
                if (file.exists() && file.isFile) {
                    file.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Skips the layout request when the margin already matches; views without margin layout
         * params are left untouched.
         */
        fun setBottomMargin(view: ImageView, bottomMargin: Int) {
            val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            if (lp.bottomMargin == bottomMargin) return
            lp.bottomMargin = bottomMargin
            view.layoutParams = lp
        }

        /**
         * Keeps entities whose status is null or non-zero (status 0 is dropped) and whose type is
         * one of the three extend entity types; a null collection or null entity list gives an
         * empty list. entityIndex counts positions in this filtered list, not in
         * collection.entities.
         */
        fun filterExtendEntities(collection: Discover2Collection?): List<Discover2Entity> {
            return collection?.entities?.filter {
                (it.status == null || it.status != 0) && (it.entityType == "extend_explain" || it.entityType == "extend_word" || it.entityType == "extend_sentence")
            } ?: emptyList()
        }

        /**
         * Ignores non-positive types, types other than the screen's current taskId, and a null
         * score. The saved duration becomes the larger of itself and the score, each floored at 0:
         * saved 40 with score 25 stays 40, score 70 gives 70.
         */
        fun updateStudyRecordState(activity: Discover2LessonDetailActivity, type: Int, score: Int?) {
            if (type <= 0 || type != activity.taskId || score == null) return
            val store = Discover2Store.sessionStore
            val lessonId = activity.lessonId
            val config = activity.studyRecord?.studyConfig ?: activity.lessonDetail?.studyConfig
            // The read, change and write-back happen under one lock on the shared store, the same
            // lock accumulateStudyTime and the member updateStudyRecordState take, so their edits
            // to the saved records don't interleave.
            val merged = synchronized(store) {
                val record = store.recordSession(lessonId, type, config)
                record.duration = max(record.duration.coerceAtLeast(0), score.coerceAtLeast(0))
                record.updatedAt = System.currentTimeMillis() / 1000L
                val records = store.loadSessionRecords()
                records[store.buildKey(type, record.uid)] = record
                store.saveSessionRecords(records)
                record.copyWithConfig(record.studyConfig?.copy())
            }
            // The record returned from the locked block becomes the screen's session, and
            // studySeconds follows its duration so the next submitStudyRecord sends it.
            activity.studyRecord = merged
            activity.studySeconds = merged.duration.toLong()
        }

        /**
         * The state is found by collection, position and token; an unknown key or a changed token
         * does nothing, and a state already SYNCED stays SYNCED, so a late failure cannot replace
         * a success.
         */
        fun markRecordFailed(activity: Discover2LessonDetailActivity, collId: Int, positionId: Int, token: String) {
            val key = activity.findRecordKey(collId, positionId, token) ?: return
            val state = activity.recordStates[key]
            if (state != null && state.token == token && state.status != RecordSubmitStatus.SYNCED) {
                state.status = RecordSubmitStatus.FAILED
            }
        }
    }

    /**
     * Inflated lazily on first access; every view in this screen is reached through it.
     */
    val binding by lazy { ActivityBindingInflater(this, 13).invoke() as LessonDetailBinding }

    /**
     * Taken from the 'lid' extra; zero or less ends the screen in initView.
     */
    var lessonId = 0
    var showOrHint = false
    /**
     * Position of the shown tab in collections; getCurrentCollection gives null when it is out of
     * range, e.g. before any collections are loaded.
     */
    var collectionIndex = 0
    /**
     * Position in the filtered entity list of the current collection, so it is clamped against
     * filterExtendEntities, not against collection.entities.
     */
    var entityIndex = 0
    val collections = mutableListOf<Discover2Collection>()
    var lessonDetail: Discover2LessonDetail? = null
    var studyRecord: StudyRecord? = null
    @get:JvmName("getTaskIdValue")
    var taskId = 0
    /**
     * Total seconds that submitStudyRecord sends; with a task it mirrors the stored session
     * duration after each merge.
     */
    var studySeconds = 0L
    /**
     * Sub-second remainder carried between accumulateStudyTime calls, so many short intervals
     * still add up to whole seconds.
     */
    var pendingStudyMillis = 0L
    /**
     * Start time in milliseconds of the running study timer; 0 or less means the timer is stopped.
     */
    var idleStartMillis = 0L
    var sourceClickEventId: String = ""
    var sourceModule: String = "other"
    var trialEnabled = false
    var trialActive = false
    /**
     * While true the pay overlay is shown, and playback and speech evaluation go through
     * interceptIfLocked instead of starting.
     */
    var payIntercepted = false
    var successPending = false
    var keepStudyTimer = false
    var payPromptShown = false
    var resumeHintPending = false
    var resumeHintShown = false
    var resumeHintDone = false
    var forceFirstTab = false
    var isRequesting = false
    var pinyinHidden = false
    val hideBarRunnable = DiscoverLayoutRunnable(this, 0)
    val gson = com.google.gson.Gson()
    /**
     * Ids of collections whose last entity was fully visible; checkCollectionScrolledToEnd adds
     * and removes them, and the next and complete buttons depend on them for non-extend
     * collections.
     */
    val completedCollIds = HashSet<Int>()
    /**
     * Last entityIndex per collection id, so coming back to a tab restores the entity that was
     * selected there.
     */
    val collectionTabIndex = HashMap<Int, Int>()

    val tabAdapter = CollectionTabAdapter(Discover2CollectionChangedCallback(this))
    /**
     * State of one submitted recording: markRecordFailed turns only a non-SYNCED state into
     * FAILED.
     */
    enum class RecordSubmitStatus {
        SUBMITTING,
        SYNCED,
        FAILED
    }

    var currentEntity: Discover2Entity? = null
    /**
     * An entity-audio runnable posted on the root view; cancelPendingCallback removes it so it
     * can't start audio after navigation or stop.
     */
    var pendingCallback: EntityAudioRunnable? = null
    /**
     * With audioSource, names what is playing now; both are null when nothing plays, and
     * clearPlaying compares against them.
     */
    var playingEntityId: Int? = null
    var audioSource: PlayingAudioSource? = null
    /**
     * The running centring scroll from scrollToEntity; kept so a new scroll, pause or destroy can
     * cancel it.
     */
    var scrollAnimator: ValueAnimator? = null
    val entityAdapter = Discover2EntityAdapter(
        Discover2LessonDetailCallback(this, 1),
        Discover2LessonDetailCallback(this, 2),
        Discover2LessonDetailCallback(this, 0),
        Discover2LessonDetailCallback(this, 3),
        Discover2LessonDetailCallback(this, 4)
    )
    /**
     * Id of the current speech evaluation, a fresh UUID per start; empty means no evaluation,
     * which isBusy reports.
     */
    var requestId: String = ""
    val pendingKeys = mutableSetOf<String>()
    /**
     * Submission state per record key; findRecordKey searches its values by collection, position
     * and token, and getRecordedEntities builds positions from it.
     */
    val recordStates = HashMap<String, LocalRecordSubmitState>()
    val speechCallback = RecordCallback(this)
    /**
     * Read once from the stored 'trShowOrHint' flag (default true) and handed to the adapter as
     * showTranslation.
     */
    var payInterceptDisabled = com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "trShowOrHint", true)
    var enterRecordingSent = false
    /**
     * Reset together with playCompleted for every new evaluation and by resetSpeechState.
     */
    var playStartTime = 0L
    var playCompleted = false

    override fun initView(bundle: Bundle?) {
        val adapter = entityAdapter
        lessonId = intent.getIntExtra("lid", 0)
        forceFirstTab = intent.getBooleanExtra("force_first_tab", false)
        sourceClickEventId = intent.getStringExtra("source_click_event_id").orEmpty()
        sourceModule = intent.getStringExtra("source_module") ?: "other"
        // A missing or non-positive lid finishes the screen before any view work or request, so
        // nothing below runs for it.
        if (lessonId <= 0) {
            finish()
            return
        }
        // The timer stays stopped here; onResume and handleAccess start it only when trial is
        // enabled, collections exist and no intercept is shown.
        idleStartMillis = 0L

        bindCloseOnClick(binding.backView)
        binding.netWorkErrorView.setOnTryClickListener { LessonActivityAction(this, 0).invoke() }

        // Night mode comes from the app setting when it is set, otherwise from the stored
        // 'nightSwitch' flag; the same test picks every colour below.
        val bgColor = Color.parseColor(
            if (AppPrefs.nightMode ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) "#222223" else "#F4F6F8"
        )
        binding.rootLayout.setBackgroundColor(bgColor)
        binding.contentLayout.setBackgroundColor(bgColor)
        binding.introLayout.setBackgroundColor(bgColor)
        binding.tabRecyclerView.setBackgroundColor(bgColor)
        // Alpha 15 of 255: a faint white line at night and a faint black line by day, over the
        // same background.
        binding.tabBottomDividerView.setBackgroundColor(
            if (AppPrefs.nightMode ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) Color.argb(
                15,
                255,
                255,
                255
            ) else Color.argb(15, 0, 0, 0)
        )
        binding.entityRecyclerView.setBackgroundColor(bgColor)
        // On tablets a layout step is queued on the root view, so it runs on a later main-thread
        // pass rather than inside initView.
        if (isPad()) {
            binding.rootLayout.post(DiscoverLayoutRunnable(this, 1))
        }

        val barBase = Color.parseColor(
            if (AppPrefs.nightMode ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) "#222223" else "#F4F6F8"
        )
        // Same colour with alpha 0, so the gradient above the bar fades from transparent into the
        // solid bar colour and entities scroll under it without a hard edge.
        val barTopColor = Color.argb(
            0,
            Color.red(barBase),
            Color.green(barBase),
            Color.blue(barBase)
        )
        binding.bottomControlGradientView.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(barTopColor, barBase)
        )
        binding.bottomControlSolidView.setBackgroundColor(barBase)

        val coverColor =
            if (AppPrefs.nightMode ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) "#303132" else "#F3F4F6"
        // The cover card gets 18 dp rounded corners in the night or day cover colour.
        val coverRadius = DensityUtils.dpToPx(this, 18)
        val coverDrawable = com.huawei.hms.adapter.PrefsHelper.createDrawable(coverColor, "color")
        coverDrawable.setColor(Color.parseColor(coverColor))
        coverDrawable.cornerRadius = coverRadius.toFloat()
        binding.coverView.background = coverDrawable

        // The complete-lesson button gets a 14 dp rounded background in the theme blue.
        val completeRadius = DensityUtils.dpToPx(this, 14)
        val completeDrawable = com.huawei.hms.adapter.PrefsHelper.createDrawable("#19B0F8", "color")
        com.huawei.hms.adapter.PrefsHelper.setRoundBackground("#19B0F8", completeDrawable, completeRadius, binding.completeLessonView, completeDrawable)

        binding.tabRecyclerView.adapter = tabAdapter
        binding.tabRecyclerView.addOnLayoutChangeListener(LessonLayoutChangeListener(this))

        binding.entityRecyclerView.adapter = adapter
        // No item animator, so the notifyEntityChanged calls made while audio starts and stops
        // redraw rows without change animations.
        binding.entityRecyclerView.itemAnimator = null
        // Both buttons start hidden; updateBottomControls decides when either appears.
        binding.nextView.hide()
        binding.completeLessonView.hide()
        binding.entityRecyclerView.addOnScrollListener(androidx.recyclerview.widget.l_2(this, 1))

        // Pinyin display follows the stored 'showPinYin' flag (default true); each flag is
        // followed by a refresh so the list redraws with it.
        adapter.showPinyin = com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)
        adapter.refresh()
        adapter.showTranslation = payInterceptDisabled
        adapter.refresh()
        adapter.isFirstHighlighted = pinyinHidden
        adapter.refresh()
        updatePinyinVisibility()
        adjustPayInterceptTop()

        binding.nextView.setOnClickListener(ActionClickListener(this, 5))
        binding.completeLessonView.setOnClickListener(ActionClickListener(this, 0))
        binding.pinyinView.setOnClickListener(ActionClickListener(this, 6))
        binding.visibleView.setOnClickListener(ActionClickListener(this, 7))
        binding.moreView.setOnClickListener(ActionClickListener(this, 8))
        binding.payInterceptLayout.setOnClickListener(ActionClickListener(this, 9))
        binding.bottomRecordView.setOnClickListener(ActionClickListener(this, 1))
        binding.bottomRecordingLayout.setOnClickListener(ActionClickListener(this, 2))
        binding.bottomPrevView.setOnClickListener(ActionClickListener(this, 3))
        binding.bottomNextView.setOnClickListener(ActionClickListener(this, 4))
        // The loading dialog is shown before postExtensionView, so the request runs behind it.
        showLoadingDialog()
        binding.bottomWaveLayoutSVGA.setAnimation(binding.bottomWaveLayoutSVGA.animName)
        postExtensionView()
    }

    fun initData() {}

    /**
     * True only in day mode.
     */
    override fun isWebAlphaActivity(): Boolean =
        !(AppPrefs.nightMode ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false))

    /**
     * The taller set is used when the lesson can be completed here. Gradient plus solid part
     * always fill the bar: 56 + 164 = 220 dp and 34 + 88 = 122 dp; the prev, next and record
     * buttons move up with it (116/102 dp instead of 31/24 dp). Each height is written only when
     * it changes, to avoid needless layout passes.
     */
    fun updateBottomHeights(existed: Boolean) {
        val bottomControlLayout: View = binding.bottomControlLayout
        val controlHeight = DensityUtils.dpToPx(this, if (existed) 220 else 122)
        bottomControlLayout.layoutParams?.let {
            if (it.height != controlHeight) {
                it.height = controlHeight
                bottomControlLayout.layoutParams = it
            }
        }
        val bottomControlGradientView = binding.bottomControlGradientView
        val gradientHeight = DensityUtils.dpToPx(this, if (existed) 56 else 34)
        bottomControlGradientView.layoutParams?.let {
            if (it.height != gradientHeight) {
                it.height = gradientHeight
                bottomControlGradientView.layoutParams = it
            }
        }
        val bottomControlSolidView = binding.bottomControlSolidView
        val solidHeight = DensityUtils.dpToPx(this, if (existed) 164 else 88)
        bottomControlSolidView.layoutParams?.let {
            if (it.height != solidHeight) {
                it.height = solidHeight
                bottomControlSolidView.layoutParams = it
            }
        }

        setBottomMargin(binding.bottomPrevView, DensityUtils.dpToPx(this, if (existed) 116 else 31))
        setBottomMargin(binding.bottomNextView, DensityUtils.dpToPx(this, if (existed) 116 else 31))
        setBottomMargin(binding.bottomRecordView, DensityUtils.dpToPx(this, if (existed) 102 else 24))
    }
    fun updateEntityPadding(
        tabType: String?,
        existed: Boolean,
        isLastCollection: Boolean
    ) {
        // Bottom padding lets the last entity scroll clear of the bottom bar. The first matching
        // case wins, so an extend type with existed gives 240 even in the last collection;
        // extend_text is not an extend type, so with existed false it gets 88 + 30 = 118 dp.
        val paddingBottomDp = when {
            existed && isExtendType(tabType) -> 240
            existed && isLastCollection -> 220
            existed -> 104
            isExtendType(tabType) -> 138
            else -> 88
        } + if (tabType == "extend_text") 30 else 0
        val paddingBottom = DensityUtils.dpToPx(this, paddingBottomDp)
        // Equal padding returns early, so repeated calls from updateBottomControls don't relayout
        // the list.
        if (binding.entityRecyclerView.paddingBottom == paddingBottom) return
        binding.entityRecyclerView.setPadding(
            binding.entityRecyclerView.paddingLeft,
            binding.entityRecyclerView.paddingTop,
            binding.entityRecyclerView.paddingRight,
            paddingBottom
        )
    }
    /**
     * Picks the bottom controls from the current collection and position, and is called after
     * almost every navigation, scroll or recording change.
     */
    fun updateBottomControls() {
        // An open recording bar wins over everything else: only it is shown until
        // hideRecordingLayout closes it.
        if (binding.bottomRecordingLayout.visibility == View.VISIBLE) {
            showRecordingBar()
            return
        }
        val collection = getCurrentCollection()
        // Extend branch example: 5 entities, entityIndex 4, collection 1 of 3 gives no bottom next
        // arrow, the next-collection button shown and no complete button; in the last collection
        // existed is true, so the complete button shows instead.
        if (collection != null && isExtendType(collection.type)) {
            val entityCount = entityAdapter.entities.size
            val existed = canCompleteCollection(collection, entityCount)
            updateEntityPadding(collection.type, existed, false)
            updateBottomHeights(existed)
            binding.bottomControlLayout.show()
            // Prev appears when there is an earlier entity or an earlier collection to go back to.
            binding.bottomPrevView.visibility =
                if (entityIndex > 0 || collectionIndex > 0) View.VISIBLE else View.GONE
            binding.bottomRecordView.show()
            val showNext = entityCount > 0 && entityIndex < entityCount - 1
            val showComplete = isExtendType(collection.type) && entityCount > 0 && entityIndex >= entityCount - 1 && collectionIndex < collections.size - 1
            val showCompleteLesson = existed
            binding.completeLessonView.visibility = if (showCompleteLesson) View.VISIBLE else View.GONE
            when {
                showNext -> {
                    binding.bottomNextView.show()
                    binding.nextView.hide()
                }
                showComplete -> {
                    binding.bottomNextView.hide()
                    binding.nextView.show()
                }
                else -> {
                    binding.bottomNextView.hide()
                    binding.nextView.hide()
                }
            }
            return
        }
        // Non-extend collections have no record or next arrows; the whole bar is shown only when a
        // previous collection exists, and the buttons depend on the collection having been read.
        val canPrev = collectionIndex > 0
        val existed = collection != null && canCompleteCollection(collection, entityAdapter.entities.size)
        updateBottomHeights(existed)
        if (canPrev) {
            binding.bottomControlLayout.show()
        } else {
            binding.bottomControlLayout.hide()
        }
        binding.bottomPrevView.visibility = if (canPrev) View.VISIBLE else View.GONE
        binding.bottomRecordView.hide()
        binding.bottomNextView.hide()
        updateEntityPadding(collection?.type, existed, canPrev)
        // Complete wins over next: in the last collection a read collection shows the complete
        // button; elsewhere it shows the next-collection button.
        when {
            existed -> {
                binding.nextView.hide()
                binding.completeLessonView.show()
            }
            collection != null && isCollectionCompleted(collection) -> {
                binding.nextView.show()
                binding.completeLessonView.hide()
            }
            else -> {
                binding.nextView.hide()
                binding.completeLessonView.hide()
            }
        }
    }
    fun getCurrentCollection(): Discover2Collection? =
        collections.getOrNull(collectionIndex)

    /**
     * With showAlert and no trial the intercept turns on; otherwise the overlay is hidden.
     */
    fun handleAccess(action: String, showAlert: Boolean, redirectPayment: Boolean) {
        val detail = lessonDetail
        val trial = detail?.strategy
        val shouldIntercept = showAlert && !trialEnabled
        val wasInterceptActive = payIntercepted
        if (shouldIntercept) {
            // Study time is flushed before payIntercepted is set; the false flag stops the timer,
            // so blocked time isn't counted.
            flushStudyState(reportProgress = false)
        }
        payIntercepted = shouldIntercept
        if (shouldIntercept) {
            adjustPayInterceptTop()
            binding.payInterceptLayout.show()
            // The overlay is raised first and the top bar after it, so the top bar stays above the
            // overlay.
            binding.payInterceptLayout.bringToFront()
            binding.topBarLayout.bringToFront()
            stopPlayback()
            hideRecordingLayout()
            if (redirectPayment && action.isNotBlank()) {
                // The block is tracked at most once per screen, but each call with a non-blank
                // action routes to it again.
                if (!payPromptShown) {
                    payPromptShown = true
                    EventTracker.trackEvent(
                        binding.root, "extension_course_access_block", null, detail, null, trial, sourceModule,
                        null, null, null, sourceClickEventId, null, null, null, null, 118218
                    )
                }
                routeUriDefaultFrom(action, this, "Discover2", "Discover2")
            }
            return
        }
        binding.payInterceptLayout.hide()
        // The timer restarts only when an intercept was lifted, trial is enabled, collections
        // exist and the timer is stopped.
        if (wasInterceptActive && trialEnabled && collections.isNotEmpty() && idleStartMillis <= 0L) {
            idleStartMillis = System.currentTimeMillis()
        }
    }

    /**
     * The overlay's top margin is status bar plus top bar height, so it starts just below the top
     * bar; unchanged values skip the layout request.
     */
    fun adjustPayInterceptTop() {
        val layoutParams = binding.payInterceptLayout.layoutParams as? FrameLayout.LayoutParams ?: return
        val statusBarHeight = resources.getDimensionPixelSize(R.dimen.status_bar_height)
        val topBarHeight = resources.getDimensionPixelSize(R.dimen.top_bar)
        val topMargin = topBarHeight + statusBarHeight
        if (layoutParams.topMargin == topMargin) return
        layoutParams.topMargin = topMargin
        binding.payInterceptLayout.layoutParams = layoutParams
    }

    fun postExtensionView() {
        // isRequesting blocks duplicate requests and stays true until something clears it (the
        // isLoading setter), so calls meanwhile do nothing.
        if (isRequesting) return
        isRequesting = true
        val lid = lessonId
        val callBack: HttpCallBack<*> = DispatchCallBack(this, 23)
        val params = ApiClient.buildAuthParams(true)
        params["lid"] = lid.toString()
        callBack.setApi("/v1/discover/extension/view")
        // Signing comes after lid is added and before the parameters are logged and sent.
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getDiscoverExtensionDetail(params))
    }

    /**
     * Returns the first key whose state matches all three values, or null when none does.
     */
    fun findRecordKey(collId: Int, positionId: Int, token: String): String? {
        return recordStates.entries.firstOrNull {
            it.value.collId == collId && it.value.positionId == positionId && it.value.token == token
        }?.key
    }

    // Shows the pay intercept when the lesson is locked; returns whether it did.
    fun interceptIfLocked(): Boolean {
        // Only an intercept that is already active is shown again; each call then re-routes to the
        // lesson action when it is not blank.
        if (!payIntercepted) return false
        val action = lessonDetail?.action?.trim()
        handleAccess(action ?: "", true, true)
        return true
    }

    /**
     * Moves to the next collection, not the next entity. It is blocked in the last collection and,
     * for non-extend types, until the current collection is read.
     */
    fun goToNextEntity() {
        stopSpeech()
        val collection = getCurrentCollection()
        if (collection != null && !isExtendType(collection.type) && !isCollectionCompleted(collection) ||
            collectionIndex >= collections.size - 1
        ) {
            return
        }
        // The entity position is saved, time flushed with the timer restarted and progress
        // reported for the collection being left, all before showCollection changes
        // collectionIndex.
        saveTabIndex()
        flushStudyState(reportProgress = true)
        reportProgress()
        showCollection(collectionIndex + 1, forceFirstEntity = false)
    }

    fun playEntityAudio(entity: Discover2Entity) {
        stopSpeech()
        if (interceptIfLocked()) return
        // Word audio is preferred over sentence audio; an entity without either plays nothing.
        val audio = entity.wordEntity?.audio ?: entity.sentenceEntity?.audio
        if (!audio.isNullOrEmpty()) {
            startAudio(entity, PlayingAudioSource.ORIGIN, audio, getPlaybackSpeed(), null)
        }
    }

    /**
     * Reports the collection now shown for the current task; it needs a collection id and a
     * positive taskId.
     */
    fun reportProgress() {
        val collection = getCurrentCollection() ?: return
        val collId = collection.collId ?: return
        val taskId = this.taskId
        if (taskId <= 0) return
        val callBack: HttpCallBack<*> = AppDataHttpCallBack(23)
        val params = ApiClient.buildAuthParams(true)
        params["task_id"] = taskId.toString()
        params["coll_id"] = collId.toString()
        callBack.setApi("/v1/discover/extension/progress")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().submitDiscoverExtensionProgress(params))
    }

    /**
     * Remembers entityIndex for the current collection; a collection without an id is not
     * remembered.
     */
    fun saveTabIndex() {
        val collId = getCurrentCollection()?.collId ?: return
        collectionTabIndex[collId] = entityIndex
    }

    // Adds the time since the timer started to the local and per-task study time (at most 600 s at once).
    fun accumulateStudyTime(restart: Boolean) {
        val startMillis = idleStartMillis
        val now = System.currentTimeMillis()
        // A stopped timer records nothing; it only starts when restart is asked and no intercept
        // is shown.
        if (startMillis <= 0L) {
            if (restart && !payIntercepted) {
                idleStartMillis = now
            }
            return
        }
        // A negative interval, e.g. after the clock moved back, counts as zero.
        val elapsed = (now - startMillis).coerceAtLeast(0L)
        if (elapsed > 0L) {
            // Example: elapsed 2500 ms with 700 ms pending gives 3200 ms, so 3 s are saved and 200
            // ms carried. One call credits at most 600 s: twenty minutes idle still adds 600 s,
            // and the rest above the remainder is dropped.
            val total = elapsed + pendingStudyMillis
            val seconds = (total / 1000L).coerceAtMost(600L)
            pendingStudyMillis = total % 1000L
            if (seconds > 0L) {
                // Seconds go to the user's study time with studyTimeType as the free flag, whether
                // or not a task exists.
                dbSaveUserStudyTime(seconds, studyTimeType)
                val currentTaskId = taskId
                if (currentTaskId > 0) {
                    val store = Discover2Store.sessionStore
                    val lid = lessonId
                    val added = seconds.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                    val config = studyRecord?.studyConfig ?: lessonDetail?.studyConfig
                    // The saved duration is read, increased and written back under the store's
                    // lock, so the two updateStudyRecordState paths can't overwrite the increase.
                    val merged = synchronized(store) {
                        val record = store.recordSession(lid, currentTaskId, config)
                        val current = record.duration
                        record.duration = if (added <= 0) {
                            current.coerceAtLeast(0)
                        } else {
                            (current.coerceAtLeast(0).toLong() + added).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                        }
                        record.updatedAt = System.currentTimeMillis() / 1000L
                        val records = store.loadSessionRecords()
                        records[store.buildKey(currentTaskId, record.uid)] = record
                        store.saveSessionRecords(records)
                        record.copyWithConfig(record.studyConfig?.copy())
                    }
                    studyRecord = merged
                    studySeconds = merged.duration.toLong()
                } else {
                    studySeconds += seconds
                }
                // The per-lesson record adds milliseconds and takes the timer's start in seconds;
                // failures are printed and ignored, so time keeping carries on.
                val durationMillis = seconds * 1000L
                val lid = lessonId
                val recordTaskId = taskId
                val beginAt = startMillis / 1000L
                if (durationMillis > 0L && lid > 0 && recordTaskId > 0) {
                    try {
                        val record = StudyRecordManager.getRecord(lid, recordTaskId)
                        record.begin_at = beginAt
                        record.duration = record.duration + durationMillis
                        AppContextHolder.getApp().daoSession.userStudyRecordDao.insertOrReplace(record)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // restart keeps counting from now; without restart, or under an intercept, the timer
        // stops.
        idleStartMillis = if (!restart || payIntercepted) 0L else now
    }

    fun showCollection(targetIndex: Int, forceFirstEntity: Boolean) {
        // An out-of-range index is ignored.
        if (targetIndex < 0 || targetIndex >= collections.size) return
        stopPlayback()
        if (targetIndex != collectionIndex) {
            // The old collection's entity position is saved before collectionIndex moves to the
            // new one.
            saveTabIndex()
        }
        collectionIndex = targetIndex
        val collection = collections[targetIndex]
        val entities = filterExtendEntities(collection)
        // Padding starts from the neutral case; updateBottomControls below sets the final value.
        updateEntityPadding(collection.type, existed = false, isLastCollection = false)
        tabAdapter.selectedIndex = targetIndex
        tabAdapter.refresh()
        binding.tabRecyclerView.post(KeyboardLayoutRunnable(this, targetIndex, forceFirstEntity))
        binding.introLayout.hide()
        binding.entityRecyclerView.show()
        val saved = collectionTabIndex
        val collId = collection.collId

        // The saved position is restored unless forceFirstEntity is set, then clamped: saved 7
        // with 5 entities gives 4, and an empty list gives 0.
        val initialEntityIndex = if (!forceFirstEntity && collId != null) {
            saved[collId] ?: 0
        } else 0
        entityIndex = if (entities.isEmpty()) {
            0
        } else {
            initialEntityIndex.coerceIn(0, entities.size - 1)
        }
        // The clamped position is written back, so a stale saved value isn't used again.
        collId?.let { saved[it] = entityIndex }
        entityAdapter.updateEntities(entityIndex, collection.type, entities)
        // For extend types follow-up work for the selected entity is posted to the list, so it
        // runs after the list has taken the new entities.
        if (isExtendType(collection.type)) {
            updateBottomControls()
            entities.getOrNull(entityIndex)?.let { entity ->
                binding.entityRecyclerView.post(com.cylazo.course.view.ActionRunnable(3, this, entity))
            }
        } else {
            updateBottomControls()
        }
        binding.entityRecyclerView.post(com.cylazo.course.view.ActionRunnable(4, this, collection))

        // Any running fade is cancelled first; the list then fades in from alpha 0 and 8 dp lower
        // over 160 ms.
        binding.entityRecyclerView.animate().cancel()
        binding.entityRecyclerView.alpha = 0f
        binding.entityRecyclerView.translationY = DensityUtils.dpToPx(this, 8).toFloat()
        binding.entityRecyclerView.animate().alpha(1f).translationY(0f).setDuration(160).start()
    }

    fun selectEntity(position: Int) {
        stopSpeech()
        val collection = getCurrentCollection() ?: return
        val entities = filterExtendEntities(collection)
        // Out-of-range positions and the current one are ignored, so tapping the selected entity
        // does nothing.
        if (position < 0 || position >= entities.size || position == entityIndex) {
            return
        }
        // A posted audio start is removed and time flushed before entityIndex changes.
        cancelPendingCallback()
        flushStudyState(reportProgress = true)
        entityIndex = position
        collection.collId?.let { collectionTabIndex[it] = entityIndex }
        // For word collections a running centring scroll or fling is stopped, so the list doesn't
        // keep moving towards the old entity.
        if (collection.type == "extend_words") {
            cancelScrollAnimator()
            binding.entityRecyclerView.stopScroll()
        }
        val updated = entityAdapter.updateEntities(entityIndex, collection.type, entities)
        updateBottomControls()
        // When updateEntities returns false, follow-up work for the position is posted to the
        // list.
        if (!updated) {
            binding.entityRecyclerView.post(androidx.activity.q(this, position, collection, 4))
        }
        // Extend collections play the newly selected entity's audio right away.
        if (isExtendType(collection.type)) {
            playEntityAudio(entities[position])
        }
    }

    /**
     * Time is accumulated first, so submitStudyRecord sends the updated studySeconds. The flag
     * only decides whether the timer restarts; progress reporting is separate.
     */
    fun flushStudyState(reportProgress: Boolean) {
        accumulateStudyTime(reportProgress)
        submitStudyRecord()
    }

    /**
     * Completion is only offered in the last collection: a non-extend one must be read, an extend
     * one must have its last entity selected; an empty extend collection never completes.
     */
    fun canCompleteCollection(collection: Discover2Collection, entityCount: Int): Boolean {
        val isLastCollection = collectionIndex >= collections.size - 1
        val isExtend = isExtendType(collection.type)
        val currentIndex = entityIndex
        val completed = isCollectionCompleted(collection)
        if (isLastCollection) {
            if (!isExtend) {
                return completed
            }
            if (entityCount > 0 && currentIndex == entityCount - 1) {
                return true
            }
        }
        return false
    }

    /**
     * The recording bar uses the compact heights and hides every navigation and completion button.
     */
    fun showRecordingBar() {
        updateBottomHeights(false)
        binding.bottomPrevView.hide()
        binding.bottomRecordView.hide()
        binding.bottomNextView.hide()
        binding.nextView.hide()
        binding.completeLessonView.hide()
        binding.bottomRecordingLayout.show()
        binding.bottomWaveLayoutSVGA.show()
    }

    fun startAudio(
        entity: Discover2Entity,
        source: PlayingAudioSource,
        path: String,
        speed: Float,
        onComplete: (() -> Unit)?
    ) {
        // Current playback stops first, so at most one entity is marked as playing; the adapter is
        // told which rows changed.
        stopPlayback()
        playingEntityId = entity.id
        audioSource = source
        val id = entity.id
        val isUser = source == PlayingAudioSource.USER
        val adapter = entityAdapter
        val previousId = adapter.playingId
        val previousUser = adapter.playingUser
        adapter.playingId = id
        adapter.playingUser = isUser
        adapter.notifyEntityChanged(previousId)
        if (previousId != id || previousUser != isUser) {
            adapter.notifyEntityChanged(id)
        }
        // Speed is set before playAudio so the new audio starts at that rate.
        setPlaySpeed(speed)
        playAudio(path, EntityAudioCallback(this, entity, source, onComplete))
    }

    fun startSpeechEvaluation(entity: Discover2Entity) {
        stopSpeech()
        if (interceptIfLocked()) return
        // Word fields are preferred over sentence fields; an entity without text starts nothing,
        // but a running evaluation is already stopped by then.
        val text = entity.wordEntity?.text ?: entity.sentenceEntity?.text ?: ""
        val pinyin = entity.wordEntity?.pinyin ?: entity.sentenceEntity?.pinyin ?: ""
        val textChivox = entity.wordEntity?.textChivox ?: entity.sentenceEntity?.textChivox ?: ""
        val audio = entity.wordEntity?.audio ?: entity.sentenceEntity?.audio ?: ""
        if (text.isEmpty()) return
        stopPlayback()
        currentEntity = entity
        // Each evaluation gets a fresh id, stored in requestId and passed with the permission
        // request.
        val newRequestId = java.util.UUID.randomUUID().toString()
        requestId = newRequestId
        playStartTime = 0L
        playCompleted = false
        RecordPermissionHelper.requestRecordPermission(this, text, pinyin, textChivox, audio, newRequestId, 300, speechCallback)
    }

    /**
     * The posted audio start is cancelled first, so it can't begin after this; the playing marks
     * and listener are cleared before stopAudio.
     */
    override fun stopPlayback() {
        cancelPendingCallback()
        clearPlaying(null, null)
        playListener = null
        stopAudio()
    }

    /** The screen is paused: a posted entity audio does not start. */
    var isPaused = false

    /** A speech evaluation is running (its request id is set until its result is handled). */
    fun isBusy(): Boolean = requestId.isNotEmpty()

    /** Draws [entity] again in the entity list (when it is in the shown collection). */
    fun showEntity(entity: Discover2Entity?, scroll: Boolean, animate: Boolean) {
        val shown = entity ?: return
        // The entity is searched in the adapter's items by id; it is redrawn, and scrolled to when
        // asked, only if found.
        val index = entityAdapter.items.indexOfFirst { it.id == shown.id }
        if (index >= 0) {
            entityAdapter.notifyItemChanged(index)
        }
        if (scroll && index >= 0) {
            scrollToEntity(index, animate, false)
        }
    }

    /** The shown collection's entities are drawn again from the first. */
    fun resetEntities() {
        entityAdapter.notifyDataSetChanged()
    }

    /** The collection's bottom controls follow the collection now shown. */
    fun updateCollectionUi() = updateBottomControls()

    /** The detail request is in flight (the screen's isRequesting). */
    var isLoading: Boolean
        get() = isRequesting
        set(value) {
            isRequesting = value
        }

    /** The lesson opened in a scene flow (an action to handle first) rather than a normal session. */
    var isNormalSession = true
    var isScenePreHandled = false
    var isScenePreAnimating = false
    var isScenePrePreparing = false

    /** Runs if a scene pre-start never finishes: the loading view goes. */
    val scenePreStartFallbackRunnable = Runnable {
        isScenePrePreparing = false
        hideLoading()
    }

    /** Enter tracking: sent once per screen (or skipped), or its failure once. */
    var skipEnterTracking = false
    var hasTrackedEnter = false
    var hasTrackedEnterFail = false
    val enterSource: String
        get() = sourceModule
    val entryChannel: String
        get() = sourceClickEventId

    /** Came back after finishing the lesson: the first collection is shown again. */
    var justFinished = false
    var sessionStartMs = 0L
    var hasStrategy = false

    /** The collection tabs and the collection shown. */
    val mAdapter: CollectionTabAdapter
        get() = tabAdapter
    var currentCollIndex: Int
        get() = collectionIndex
        set(value) {
            collectionIndex = value
        }

    /** The study session of the current task (kept with its study time). */
    var discoverSession: StudyRecord?
        get() = studyRecord
        set(value) {
            studyRecord = value
        }
    var perfectView: Any? = null

    /** The task's study time starts counting (saved and reported as the lesson goes on). */
    fun startPolling() {
        accumulateStudyTime(true)
    }

    fun updateBottomControlsVisibility() = updateBottomControls()

    /** Shows collection [index] (its tab selected) and scrolls its tab into view. */
    fun updateCheckpointSelection(index: Int, scrollToCenter: Boolean) {
        showCollection(index, false)
        scrollToTab(index, scrollToCenter)
    }

    /** A lesson without collections: its introduction only. */
    fun showEmptyState() {
        binding.entityRecyclerView.hide()
        binding.introLayout.show()
        updateBottomControls()
    }

    /**
     * The server took the study time of task [taskId] ([duration] seconds in all): the saved
     * session record keeps the larger of its own and the server's total.
     */
    fun updateStudyRecordState(taskId: Int, duration: Int?) {
        // Non-positive task ids are ignored.
        if (taskId <= 0) return
        val store = Discover2Store.sessionStore
        val lid = lessonId
        val config = studyRecord?.studyConfig ?: lessonDetail?.studyConfig
        val merged = synchronized(store) {
            val record = store.recordSession(lid, taskId, config)
            val serverDuration = duration ?: 0
            // The saved duration is never lowered: saved 120 with server 90 stays 120, and a null
            // server value counts as 0.
            if (serverDuration > record.duration) {
                record.duration = serverDuration
            }
            record.updatedAt = System.currentTimeMillis() / 1000L
            val records = store.loadSessionRecords()
            records[store.buildKey(taskId, record.uid)] = record
            store.saveSessionRecords(records)
            record.copyWithConfig(record.studyConfig?.copy())
        }
        // Only the current task updates the screen's session and seconds; other tasks are only
        // saved.
        if (taskId == this.taskId) {
            studyRecord = merged
            studySeconds = merged.duration.toLong()
        }
    }

    /**
     * Sends the total studySeconds, not a difference, capped to Int and floored at 0; without a
     * task nothing is sent.
     */
    fun submitStudyRecord() {
        val taskId = this.taskId
        if (taskId <= 0) return
        val seconds = studySeconds.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        val callBack: HttpCallBack<*> = LatestLessonsCallback(this, taskId)
        val params = ApiClient.buildAuthParams(true)
        params["task_id"] = taskId.toString()
        params["duration"] = seconds.coerceAtLeast(0).toString()
        callBack.setApi("/v1/discover/extension/study-data")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().submitDiscoverStudyData(params))
    }

    // Builds a study record and stores it as the entity's study result; values from the server result take priority.
    fun buildStudyRecord(
        entity: Discover2Entity,
        stJson: com.google.gson.JsonElement?,
        score: Int,
        duration: Int,
        createdAt: Long,
        exp: Double,
        coin: Double,
        collId: Int,
        positionId: Int,
        result: Discover2StudyDataResult?
    ): Discover2StudyRecord {
        // Negative exp and coin are floored at 0, e.g. -2.0 becomes 0.0; the stored result holds
        // this single record, and its duration is always the passed duration.
        val lastScore = result?.lastScore ?: score
        val expValue = exp.coerceAtLeast(0.0)
        val coinValue = coin.coerceAtLeast(0.0)
        val record = Discover2StudyRecord(stJson, lastScore, duration, createdAt, expValue, coinValue)
        val resultTaskId = result?.taskId ?: taskId
        val resultCollId = result?.collId ?: collId
        val resultPositionId = result?.positionId ?: positionId
        entity.studyResult = Discover2StudyResult(
            "study_data",
            resultTaskId,
            resultCollId,
            resultPositionId,
            duration,
            entity.entityType,
            entity.entityId,
            arrayListOf(record),
            lastScore,
            expValue,
            coinValue
        )
        return record
    }

    // Marks the current collection as read once its last entity is fully visible.
    fun checkCollectionScrolledToEnd() {
        // A collection without an id can't be marked read.
        val collection = getCurrentCollection() ?: return
        val collId = collection.collId ?: return
        val manager = binding.entityRecyclerView.layoutManager as? LinearLayoutManager
        val lastIndex = entityAdapter.entities.size - 1
        val lastView = if (lastIndex >= 0 && manager != null) manager.findViewByPosition(lastIndex) else null
        // && binds tighter than ||: either the last entity is laid out, reported fully visible and
        // ends within the list's height, or the list is empty and can't scroll down.
        if (lastView != null && manager != null && manager.findLastCompletelyVisibleItemPosition() == lastIndex &&
            manager.getDecoratedBottom(lastView) <= binding.entityRecyclerView.height ||
            lastIndex < 0 && !binding.entityRecyclerView.canScrollVertically(1)
        ) {
            completedCollIds.add(collId)
        } else {
            // Scrolling back up unmarks the collection, so the next and complete buttons can
            // disappear again.
            completedCollIds.remove(collId)
        }
        updateBottomControls()
    }

    /**
     * Scrolls the list to an entity in one of three ways, chosen by the flags and whether the
     * entity is laid out.
     */
    fun scrollToEntity(index: Int, smooth: Boolean, processing: Boolean) {
        val layoutManager = binding.entityRecyclerView.layoutManager as? LinearLayoutManager ?: return
        if (index < 0 || index >= entityAdapter.entities.size) return
        // Example: height 1000, item top 700 and bottom 900 give target 800 and centre 500, so the
        // list scrolls 300 px down over 200 ms. Each frame scrolls only value minus lastValue, so
        // the steps add up to exactly delta.
        if (smooth && processing) {
            val itemView = layoutManager.findViewByPosition(index)
            if (itemView != null) {
                val center = binding.entityRecyclerView.height / 2
                val target = (itemView.top + itemView.bottom) / 2
                val delta = target - center
                if (delta == 0) return
                cancelScrollAnimator()
                binding.entityRecyclerView.stopScroll()
                var lastValue = 0
                val animator = ValueAnimator.ofInt(0, delta).apply {
                    duration = 200
                    interpolator = LinearInterpolator()
                    addUpdateListener { animator ->
                        val value = animator.animatedValue as Int
                        binding.entityRecyclerView.scrollBy(0, value - lastValue)
                        lastValue = value
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // cancel also ends the animator, so the field is cleared only if it
                            // still holds this animator; a newer one is kept.
                            if (scrollAnimator == animation) scrollAnimator = null
                        }
                    })
                }
                scrollAnimator = animator
                animator.start()
                return
            }
        }
        // Without a laid-out item, or without processing, a smooth scroll brings the position into
        // view.
        if (smooth) {
            binding.entityRecyclerView.stopScroll()
            val scroller = LinearSmoothScroller(this)
            scroller.targetPosition = index
            layoutManager.startSmoothScroll(scroller)
            return
        }
        cancelScrollAnimator()
        // The jump puts the item's top at half the list height; follow-up work for the index is
        // posted to run after that layout.
        val offset = (binding.entityRecyclerView.height / 2).coerceAtLeast(0)
        layoutManager.scrollToPositionWithOffset(index, offset)
        binding.entityRecyclerView.post(ScrollToItemRunnable(this, index, 2))
    }

    fun scrollToTab(index: Int, smooth: Boolean) {
        val layoutManager = binding.tabRecyclerView.layoutManager as? LinearLayoutManager ?: return
        // Out-of-range tabs are ignored; a jump is followed by posted work for the index, a smooth
        // scroll is not.
        if (index < 0 || index >= collections.size) return
        if (smooth) {
            val scroller = LinearSmoothScroller(this)
            scroller.targetPosition = index
            layoutManager.startSmoothScroll(scroller)
        } else {
            layoutManager.scrollToPosition(index)
            binding.tabRecyclerView.post(ScrollToItemRunnable(this, index, 1))
        }
    }

    /**
     * Only FrameLayout children are changed; the margin is converted from dp.
     */
    fun setTopMarginDp(dp: Int, view: View) {
        val params = view.layoutParams as? FrameLayout.LayoutParams ?: return
        params.topMargin = DensityUtils.dpToPx(this, dp)
        view.layoutParams = params
    }

    fun updatePinyinVisibility() {
        val themeColor = Color.parseColor("#19B0F8")
        // The eye icon is tinted theme blue when pinyin is shown and drawn untinted with the
        // hidden icon otherwise.
        binding.visibleView.setImageResource(if (pinyinHidden) R.drawable.discover2_ic_invisible else R.mipmap.show_y)
        if (pinyinHidden) {
            binding.visibleView.clearColorFilter()
        } else {
            binding.visibleView.setColorFilter(themeColor)
        }
        // When pinyin is off in settings the hidden icon is used, a night variant at night,
        // untinted and fully opaque.
        if (!com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)) {
            val night = AppPrefs.nightMode
                ?: CharacterHelper.preferences(0, "nightSwitch", "key", "CylaZo").getBoolean("nightSwitch", false)
            binding.pinyinView.setImageResource(
                if (night) R.drawable.discover2_ic_pinyin_hidden_night_vector else R.drawable.discover2_ic_pinyin_hidden
            )
            binding.pinyinView.clearColorFilter()
            binding.pinyinView.alpha = 1f
            return
        }
        binding.pinyinView.setImageResource(R.mipmap.pinyin_y1)
        binding.pinyinView.setColorFilter(themeColor)
        binding.pinyinView.alpha = 1f
    }

    override fun onDestroy() {
        // The posted runnable, playback and animator are stopped before super.onDestroy, so none
        // of them runs against a destroyed screen.
        binding.root.removeCallbacks(hideBarRunnable)
        stopPlayback()
        cancelScrollAnimator()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        // Only an active intercept marks the success pending and requests the detail again; the
        // posted runnable is removed in every case.
        if (payIntercepted) {
            successPending = true
        }
        binding.root.removeCallbacks(hideBarRunnable)
        if (payIntercepted) {
            postExtensionView()
        }
    }

    override fun onPause() {
        // isPaused is set first, so a posted entity audio that runs during pause doesn't start.
        isPaused = true
        if (resumeHintPending && !resumeHintDone) {
            resumeHintShown = true
        }
        stopPlayback()
        cancelScrollAnimator()
        stopSpeech()
        // Unless keepStudyTimer is set, time is saved with the timer stopped and progress is
        // reported.
        if (!keepStudyTimer) {
            flushStudyState(reportProgress = false)
            reportProgress()
        }
        // Hiding the recording bar last also recalculates the bottom controls.
        hideRecordingLayout()
        super.onPause()
    }

    override fun onResume() {
        isPaused = false
        val runnable = hideBarRunnable
        super.onResume()
        // The timer restarts on return only when it is stopped, trial is enabled, collections
        // exist and no intercept is shown.
        if (idleStartMillis <= 0L && trialEnabled && collections.isNotEmpty() && !payIntercepted) {
            idleStartMillis = System.currentTimeMillis()
        }
        if (payIntercepted) {
            // Under an intercept, a stored 'vip' or 'is_chao' value of 1 requests the detail
            // again.
            if (com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") == 1 ||
                CharacterHelper.preferences(0, "is_chao", "key", "CylaZo").getInt("is_chao", 0) == 1
            ) {
                postExtensionView()
            }
        }
        if (resumeHintPending && resumeHintShown) {
            // Any earlier post is removed first, so only one runnable is queued, 300 ms after
            // resume.
            binding.root.removeCallbacks(runnable)
            binding.root.postDelayed(runnable, 300)
        }
    }

    fun cancelScrollAnimator() {
        scrollAnimator?.cancel()
        scrollAnimator = null
    }

    /** isFree of the study time store: free lessons (strategy 1 or 3) do not use the duration quota. */
    val studyTimeType: Boolean
        get() = lessonDetail?.strategy == 1 || lessonDetail?.strategy == 3

    /** The player's rate for the next audio (the base keeps it as the player's speed). */
    fun setPlaySpeed(speed: Float) = setVolume(speed)

    /** Told when the audio started by startAudio ends. */
    var playListener: com.cylazo.base.StateListener?
        get() = playStatusListener
        set(value) {
            playStatusListener = value
        }

    /**
     * Removes the posted runnable from the root view when one exists and always clears the field.
     */
    fun cancelPendingCallback() {
        val callback = pendingCallback
        if (callback != null) {
            val root: View = binding.root
            root.removeCallbacks(callback)
        }
        pendingCallback = null
    }

    /**
     * Afterwards isBusy is false and currentEntity is null.
     */
    fun resetSpeechState() {
        requestId = ""
        currentEntity = null
        playStartTime = 0L
        playCompleted = false
    }

    /**
     * With both arguments null this is true when nothing plays.
     */
    fun isPlayingSource(entityId: Int?, source: PlayingAudioSource?): Boolean = playingEntityId == entityId && audioSource == source

    // Clears the playing state; with an id it only does so when that entity and source are playing.
    fun clearPlaying(entityId: Int?, source: PlayingAudioSource?): Boolean {
        // A mismatching entity or source returns false and changes nothing, so a callback for an
        // older playback leaves the current one marked.
        if (entityId != null) {
            if (playingEntityId != entityId || audioSource != source) {
                return false
            }
        }
        playingEntityId = null
        audioSource = null
        val adapter = entityAdapter
        val previousId = adapter.playingId
        adapter.playingId = null
        adapter.playingUser = false
        adapter.notifyEntityChanged(previousId)
        return true
    }

    // Word and sentence entities of the current task that have a submitted record.
    fun getRecordedEntities(): ArrayList<Discover2Entity> {
        val result = ArrayList<Discover2Entity>()
        val currentTaskId = taskId
        if (currentTaskId > 0) {
            // Positions submitted for the current task only, keyed by collection id and entity id.
            val submittedKeys = recordStates.values.asSequence()
                .filter { it.taskId == currentTaskId }
                .map { PositionKey(it.collId, it.positionId) }
                .toSet()
            // Walks the unfiltered entity lists in collection order; collections or entities
            // without ids are skipped.
            for (collection in collections) {
                val entities = collection.entities ?: continue
                for (entity in entities) {
                    val isRecordable = entity.entityType == "extend_word" || entity.entityType == "extend_sentence"
                    val collId = collection.collId ?: continue
                    val id = entity.id ?: continue
                    val key = PositionKey(collId, id)
                    if (isRecordable && submittedKeys.contains(key)) {
                        result.add(entity)
                    }
                }
            }
        }
        return result
    }

    fun stopSpeech() {
        // Recording state is read before the reset, and the engine is stopped only if it was
        // recording.
        val recording = isRecording()
        resetSpeechState()
        if (recording) {
            SkEgnManager.getInstance(applicationContext).stopRecord()
        }
        hideRecordingLayout()
    }

    fun hideRecordingLayout() {
        val adapter = entityAdapter
        // The adapter is refreshed only when its flag changes; controls are always recalculated,
        // and with the recording bar now hidden updateBottomControls takes its normal path.
        if (adapter.isRecording) {
            adapter.isRecording = false
            adapter.refresh()
        }
        binding.bottomWaveLayoutSVGA.stopWave()
        binding.bottomRecordingLayout.hide()
        updateBottomControls()
    }

    // Drops study results that belong to another task.
    fun clearStudyResults() {
        // Without a task nothing is cleared; results of another task also lose their local score,
        // audio url and words.
        if (taskId <= 0) return
        for (collection in collections) {
            val entities = collection.entities ?: continue
            for (entity in entities) {
                if (entity.studyResult == null) continue
                if (entity.studyResult?.taskId == taskId) continue
                entity.studyResult = null
                entity.localLastScore = null
                entity.localLastAudioUrl = null
                entity.localChiVoxWords = null
            }
        }
    }

    /**
     * A collection without an id is never completed.
     */
    fun isCollectionCompleted(collection: Discover2Collection): Boolean {
        val collId = collection.collId ?: return false
        return completedCollIds.contains(collId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SuccessPageEvent) {
        // Same handling as the pay success event: only an active intercept requests the detail
        // again.
        if (payIntercepted) {
            successPending = true
        }
        binding.root.removeCallbacks(hideBarRunnable)
        if (payIntercepted) {
            postExtensionView()
        }
    }

}
