package com.cylazo.ecnu

import android.os.Bundle
import app.binding2.EcnuStartBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.character.ActionClickListener
import com.cylazo.course.pinyin.ActivityBindingInflater
import com.cylazo.course.util.LessonDataManager
import com.cylazo.model.LessonStart
import ui.ViewUtils

/**
 * An ECNU lesson's start page ("lid" of the unit, "coll_id" of the lesson): the lesson's card,
 * sentences and words (StartActivityCallBack kind 0), who studied it (kind 1), and the start,
 * which downloads the lesson's files first when needed (ActionClickListener case 7).
 */
class ECNUStartActivity : CylaZoBaseActivity() {

    val binding: EcnuStartBinding by lazy { ActivityBindingInflater(this, 17).invoke() as EcnuStartBinding }

    @JvmField
    var lid: String? = null
    var collection: LessonStart? = null
    val lessonStart: LessonStart? get() = collection
    val downloader = LessonDataManager()

    override fun initView(savedInstanceState: Bundle?) {
        lid = ViewUtils.stringExtra(intent, "lid")
        binding.back.setOnClickListener(ECNUStartClickListener(this, 0))
        binding.lessonUsersLayout.setOnClickListener(ECNUStartClickListener(this, 1))
        binding.begin.setOnClickListener(ActionClickListener(this, 7))
        loadData()
    }

    fun loadData() {
        ViewUtils.show(binding.loadingView)
        val params = ApiClient.buildAuthParams()
        params["lid"] = lid ?: ""
        params["coll_id"] = ViewUtils.stringExtra(intent, "coll_id")
        ApiClient.signParams(params)
        val back = StartActivityCallBack(this, 0)
        back.setApi("/discover/v2/lesson/view")
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getDiscoverLessonView(params))
        val users = ApiClient.buildAuthParams()
        users["lid"] = lid ?: ""
        ApiClient.signParams(users)
        val usersBack = StartActivityCallBack(this, 1)
        usersBack.setApi("/discover/lesson/users")
        ApiClient.subscribeObservable(usersBack, ApiClient.getApiInterface().getDiscoverLessonUsers(users))
    }

    fun onRequestEnd() {
        ViewUtils.hide(binding.loadingView)
    }

    fun onDownloadStart() {
        binding.begin.isEnabled = false
    }

    fun onDownloadFinish() {
        binding.begin.isEnabled = true
        refreshState()
        startCourse()
    }

    /** The lesson files' download fills the start button from the left. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onMessageEvent(event: com.cylazo.event.DownloadStatusEvent) {
        if (event.max > 0) binding.begin.progress = (event.progress * 100 / event.max).toInt()
        binding.begin.invalidate()
    }

    fun refreshState() {
        binding.begin.isEnabled = !isSwipeBackEnabled
    }

    /** Opens the lesson itself; ECNUCourseActivity reads the lesson's collection id as "lid". */
    fun startCourse() {
        val bundle = Bundle()
        bundle.putString("lid", collection?.id ?: ViewUtils.stringExtra(intent, "coll_id"))
        ViewUtils.launchForResult(this, ECNUCourseActivity::class.java, bundle, 12)
    }
}
