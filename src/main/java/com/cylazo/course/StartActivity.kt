package com.cylazo.course

import android.os.Bundle
import app.binding2.ActivityStartBinding
import com.cylazo.api.ApiClient
import com.cylazo.db.bean.UserDataBean
import com.cylazo.event.DownloadStatusEvent
import com.cylazo.model.LessonStart
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** A lesson's start page: the lesson's card, its progress and the lessons one can switch to. */
class StartActivity : BaseLessonStartActivity() {

    val binding: ActivityStartBinding by lazy { ActivityBindingInflater(this, 10).invoke() as ActivityStartBinding }

    fun startBinding(): ActivityStartBinding = binding

    fun binding(): ActivityStartBinding = binding

    val lessonStarts: ArrayList<LessonStart> get() = lessonList
    var currentStart: LessonStart?
        get() = currentLesson
        set(value) {
            currentLesson = value
        }
    val lessonStart: LessonStart? get() = currentStart
    var lastStartId = ""
    @set:JvmName("setProgressValue")
    var progress = 0
    /** The lesson download's progress and when it started (the start page's download button). */
    var downloadProgress = 0
    var downloadStartTime = 0L
    var isLoading = false
    val networkError get() = null as Any?
    /** The study record the lesson starts with (a fresh one on a new start). */
    var userData: UserDataBean? = null
    /** The record saved for this lesson, when there is one. */
    val savedUserData = androidx.lifecycle.MutableLiveData<UserDataBean?>()
    var userDataId: Long? = null
    var startMode = 0
    var isVip = false
    var isLoaded = false

    override fun initView() {
        binding.back.setOnClickListener(StartClickListener(this, 0))
        binding.selectCard.setOnClickListener(StartClickListener(this, 1))
        binding.downloadLayout.setOnClickListener(StartClickListener(this, 2))
        binding.beginView.setOnClickListener(com.cylazo.character.ActionClickListener(this, 2))
    }

    override fun initView(savedInstanceState: Bundle?) {
        lastStartId = intent.getStringExtra("lid") ?: ""
        showLoadingDialog()
        loadStartData()
    }

    /** Loads the lesson's start page data (/v9/lesson/start) for lastStartId. */
    fun loadStartData() {
        isLoading = true
        val params = ApiClient.buildAuthParams()
        params["lid"] = lastStartId
        ApiClient.signParams(params)
        val call = StartCallback(this)
        call.setApi("/v9/lesson/start")
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getLessonStart(params))
    }

    override fun hideLoading() = dismissLoadingDialog()

    fun updateEmptyView(isEmpty: Boolean) {
        binding.emptyView.visibility = if (isEmpty) android.view.View.VISIBLE else android.view.View.GONE
    }

    fun selectStart(start: LessonStart) {
        currentStart = start
        binding.titleView.text = start.title
        binding.downloadProgress.setProgress(progress)
    }

    fun startLesson(start: LessonStart?) = startLesson(userData ?: savedUserData.value, start)

    /** The lesson's lock, VIP and permission check, then its open. */
    fun startLesson(userData: UserDataBean?, start: LessonStart?) = handleLessonClick(userData, start)

    override fun refreshState() {
        currentStart?.let { selectStart(it) }
    }

    fun saveProgress(isChange: Boolean): Boolean = false

    fun closeGuide() = finish()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DownloadStatusEvent) {
        refreshState()
    }

    companion object {
        @JvmStatic
        fun lessonLabel(start: LessonStart?): String = "L${start?.lesson?.level}-${start?.lesson?.num}"
    }
}
