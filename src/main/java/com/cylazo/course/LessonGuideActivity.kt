/*
 * Runs a paged guide. initView(savedInstanceState) reads the new-user, level-test and template
 * flags from the intent, shows a loading dialog and requests /v8/lesson/guide through
 * CollectStatusCallback. guideList and pageIndex then drive showPage, which builds one view per
 * page from its type and puts it alone in mainLayout. continueLesson advances pageIndex and shows
 * again, and a page with no known type is skipped the same way. Past the last page, closeGuide
 * submits finish_guide_lesson; before that it asks through a leave dialog.
 */
package com.cylazo.course

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.binding2.LessonGuideBinding
import app.binding2.LessonGuideLytBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.SpeechBaseActivity
import com.cylazo.course.template.guide.GuessingGuideView
import com.cylazo.course.template.guide.GuideVideoView
import com.cylazo.course.template.guide.LayoutLessonGuideAi
import com.cylazo.course.template.guide.LessonGuideView
import com.cylazo.course.template.guide.RecordGuideView
import com.cylazo.course.template.guide.ResultGuideNewView
import com.cylazo.course.template.guide.ResultGuideView
import com.cylazo.event.ResultEvent
import com.cylazo.model.LessonGuide
import com.ralrato.SkEgnManager
import listener.GuideListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The lesson guide: shows the guide's pages (guideList) one after another, each through the view
 * its type names, and closes after the last one.
 */
class LessonGuideActivity : SpeechBaseActivity(), GuideListener {

    /**
     * Lazily inflated on first read; the cast throws if the inflater yields another binding type.
     */
    val binding: LessonGuideBinding by lazy { ActivityBindingInflater(this, 5).invoke() as LessonGuideBinding }

    /**
     * This and guideBinding() return the same lazy binding; either one inflates it on first use.
     */
    fun getGuideBinding(): LessonGuideBinding = binding

    fun guideBinding(): LessonGuideBinding = binding

    /**
     * Pages in showing order. pageIndex can reach guideList.size, which closeGuide treats as
     * having finished every page.
     */
    val guideList = arrayListOf<LessonGuide>()
    var pageIndex = 0
    var guideFileDir = ""
    /**
     * An alias of guideFileDir, the folder handed to most page views in pageView.
     */
    var fileDir: String
        get() = guideFileDir
        set(value) { guideFileDir = value }
    var loading = false
    var isPlanB = false
    var isNug = false
    var fromLevelTest = false
    var isTemplateGuide = false
    var isVip = false
    var isLoaded = false
    var templateView: View? = null
    val currentTemplateView: View? get() = templateView
    /**
     * Null while guideList is empty and once pageIndex has passed the last page.
     */
    val lessonGuide: LessonGuide? get() = guideList.getOrNull(pageIndex)

    fun isNewUserGuide(): Boolean = isNug

    fun getSource(): String = sourceName()

    /**
     * The cast throws ClassCastException if the function returns anything other than a String.
     */
    fun sourceName(): String = LessonGuideFunction(this, 0).invoke() as String

    override fun initView() {
        binding.actionStop.setOnClickListener(GuideClickListener(this, 0))
        binding.topRightAction.setOnClickListener(GuideClickListener(this, 1))
        binding.rightBtn.setOnClickListener(GuideClickListener(this, 2))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Either signal alone is enough: the boolean extra, or a "source" extra equal to "nug".
        isNug = intent.getBooleanExtra("isNug", false) || intent.getStringExtra("source") == "nug"
        fromLevelTest = intent.getBooleanExtra("fromLevelTest", false)
        isTemplateGuide = intent.getBooleanExtra("isTemplateGuide", false)
        // loading tracks the dialog: it is set here with showLoadingDialog and cleared in
        // hideLoading with dismissLoadingDialog.
        loading = true
        showLoadingDialog()
        val params = ApiClient.buildAuthParams()
        ApiClient.signParams(params)
        val call = CollectStatusCallback(this, 0)
        call.setApi("/v8/lesson/guide")
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getLessonGuide(params))
    }

    override fun hideLoading() {
        loading = false
        dismissLoadingDialog()
    }

    /** Shows guideList[pageIndex] in the view its type names; past the last page the guide closes. */
    fun showPage() {
        // getOrNull returns null instead of throwing when pageIndex equals guideList.size, which
        // is how running past the end reaches closeGuide.
        val guide = guideList.getOrNull(pageIndex)
        if (guide == null) {
            closeGuide()
            return
        }
        // Shown 1-based: with 3 pages, pageIndex 0 shows 1 of 3.
        binding.progressLayout.updateProgress(pageIndex + 1, guideList.size)
        // The old page is removed before the new one is built, so mainLayout never holds two
        // pages.
        binding.mainLayout.removeAllViews()
        // An unknown type skips the page: continueLesson increments and re-enters showPage. With
        // types ["video", "x", "ai"] at index 1, the guide goes straight to "ai"; consecutive
        // unknown pages recurse until a known one or the end.
        val view = pageView(guide) ?: run {
            continueLesson()
            return
        }
        templateView = view
        binding.mainLayout.addView(view)
    }

    /**
     * The "result" view is told whether it is the last page: with 4 pages, only pageIndex 3 passes
     * true. An empty type maps to null, so the page is skipped.
     */
    private fun pageView(guide: LessonGuide): View? = when (pageType(guide)) {
        "xzt" -> LessonGuideView(this, guideFileDir, guide, this)
        "guessing" -> GuessingGuideView(this, guideFileDir, guide, this, true)
        "record" -> RecordGuideView(this, guide, this, true)
        "video" -> GuideVideoView(this, guideFileDir, guide, this, true, isNug)
        "ai" -> LayoutLessonGuideAi(this, guideFileDir, guide, this, isNug)
        "result" -> ResultGuideNewView(this, guideFileDir, guide, this, pageIndex == guideList.size - 1)
        "xzt_result" -> ResultGuideView(this, guideFileDir, guide, this)
        else -> null
    }

    override fun continueLesson() {
        // May move pageIndex to guideList.size; showPage then closes the guide.
        pageIndex++
        showPage()
    }

    /**
     * Delegates to recordLeave; both names log the same event.
     */
    fun logEvent(eventType: String, leaveType: String?) {
        recordLeave(eventType, leaveType)
    }

    fun recordLeave(eventType: String, leaveType: String?) {
        // Event name built by string template, so a null leaveType is printed as "null": ("leave",
        // null) gives "guide_leave_null".
        androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "guide_${eventType}_${leaveType}", "source", sourceName())
    }

    fun refreshTheme() {
        // recreate() builds a new activity instance, so in-memory fields such as guideList and
        // pageIndex start over.
        recreate()
    }

    fun openActivityForResult(cls: Class<*>, bundle: Bundle, requestCode: Int) {
        ui.ViewUtils.startActivityForResult(this, cls, bundle, requestCode)
    }

    fun closeGuide() {
        // pageIndex >= size means every page was passed. Otherwise the user is leaving mid-guide
        // and gets the leave dialog instead of the finish request.
        if (pageIndex >= guideList.size) {
            loading = true
            showLoadingDialog()
            com.cylazo.api.GuideApi.submitGuideLesson("finish_guide_lesson", CollectStatusCallback(this, 1))
        } else {
            com.cylazo.util.DialogUtil.showLeaveGuideDialog(this, LeaveGuideDialogListener(this))
        }
    }

    /**
     * isChange is not read; this always closes the guide and returns true.
     */
    fun saveProgress(isChange: Boolean): Boolean {
        closeGuide()
        return true
    }

    fun showReportDialogCheck() {
        // Re-renders the page at the current pageIndex without moving it.
        showPage()
    }

    fun postEvent(event: Any) {
        EventBus.getDefault().post(event)
    }

    fun showLottieTextTitle(guide: LessonGuide, binding: LessonGuideLytBinding) {
        // Falls back to text when content is null.
        binding.contentView.text = guide.content ?: guide.text
    }

    fun subjectSVGA(guide: LessonGuide, binding: LessonGuideLytBinding) {
        // Hidden when subjectSVGA is null or empty.
        binding.contentAvatarView.visibility = if (guide.subjectSVGA.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun bindingRecordGuide(view: RecordGuideView, guide: LessonGuide, binding: LessonGuideLytBinding, listener: GuideListener?, source: String) {
        binding.actionPanelSpeak.setOnClickListener { RecordGuideView.startRecord(this, view, guide) }
        // Skipping goes through the listener's continueLesson; with a null listener the tap does
        // nothing.
        binding.skipView.setOnClickListener { listener?.continueLesson() }
    }

    fun bindingResultGuide(guide: LessonGuide, layout: LinearLayout, activity: LessonGuideActivity) {
        // Adds one TextView per result item; a null resultList adds nothing.
        guide.resultList?.forEach { item ->
            layout.addView(TextView(activity).apply { text = item.text })
        }
    }

    fun bindingResultGuide2(view: ResultGuideNewView, guide: LessonGuide, activity: LessonGuideActivity) {
        // Fills the new result view's contentLayout with the same per-item rows.
        bindingResultGuide(guide, view.binding.contentLayout, activity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultEvent) {
        // Only sets the flag; the page is not changed here.
        isLoaded = true
    }

    /**
     * pageType is static so the views can use it too. For example, type null with resultList
     * present gives "result"; both null give "", which pageView turns into a skipped page.
     */
    companion object {
        /** The view type of a guide page: its type, else "result" for a page that lists results. */
        @JvmStatic
        fun pageType(guide: LessonGuide): String = guide.type ?: if (guide.resultList != null) "result" else ""
    }
}
