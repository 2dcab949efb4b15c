package com.cylazo.ailesson

import android.os.Bundle
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import app.binding2.ActivityAiLessonStartBinding
import com.cylazo.ai.adapter.AppDataHttpCallBack
import com.cylazo.ai.util.AiDialog
import com.cylazo.ailesson.adapter.AiLessonStartAdapter
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.event.PaySuccessEvent
import com.cylazo.ext.buildMediaItem
import com.cylazo.ext.loadImage
import com.cylazo.main.util.UserInfoData as UserSync
import com.cylazo.model.AiLessonDetail
import com.cylazo.model.AiRole
import com.cylazo.util.AppSettings
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.ViewUtils

/**
 * The start page of one AI lesson ("id"): its teacher's video, the steps of the lesson and the way
 * in, continuing the unfinished session or starting a new one (at a chosen position when the
 * lesson has positions), once the user's membership or free lessons allow it.
 */
class AiLessonStartActivity : CylaZoBaseActivity() {
    val binding by lazy { androidx.compose.runtime.s1_2(this, 16).invoke() as ActivityAiLessonStartBinding }
    fun binding() = binding

    val player by lazy { AiLessonStartAction(this, 0).invoke() as ExoPlayer }
    @JvmField var lessonId = ""
    var detail: AiLessonDetail? = null
    /** The unfinished session of this lesson, "" when there is none. */
    @JvmField var recordId = ""
    /** The lesson's access strategy; 0 needs the membership or a free lesson. */
    var freeStatus = 0
    /** Free lessons left to the user. */
    var remainCount = 0

    override fun initView(savedInstanceState: Bundle?) {
        lessonId = intent.getStringExtra("id") ?: ""
        binding.back.setOnClickListener(AiLessonStartClickListener(this, 0))
        binding.iconRight.setOnClickListener(AiLessonStartClickListener(this, 1))
        binding.aiLessonTeacherView.setOnClickListener(AiLessonStartClickListener(this, 2))
        binding.aiLessonHeadClickView.setOnClickListener(AiLessonStartClickListener(this, 3))
        binding.aiLessonStartView.setOnClickListener(AiLessonStartCallback(this, 0))
        binding.aiLessonReStartView.setOnClickListener(AiLessonStartCallback(this, 1))
        binding.aiLessonStartGiveUpView.setOnClickListener { AiLessonStartAction(this, 2).invoke() }
        binding.netWorkErrorView.setOnClickListener { loadDetail() }
        loadDetail()
    }

    fun loadDetail() {
        showLoadingDialog()
        val call = object : HttpCallBack<AiLessonDetail>(this) {
            override fun success(t: AiLessonDetail) {
                binding.netWorkErrorView.visibility = View.GONE
                bindDetail(t)
            }

            override fun error(code: Int, msg: String) {
                binding.netWorkErrorView.visibility = View.VISIBLE
            }

            override fun end() {
                dismissLoadingDialog()
            }
        }
        val params = ApiClient.buildAuthParams(true)
        params["id"] = lessonId
        call.setApi("/v3/ai/lesson/detail")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiLessonDetail(params))
    }

    fun bindDetail(detail: AiLessonDetail) {
        this.detail = detail
        recordId = detail.continue_session?.session_id ?: ""
        remainCount = detail.charge_num ?: 0
        freeStatus = detail.strategy ?: 0
        binding.aiLessonTitleView.text = detail.title ?: ""
        binding.aiLessonFreeCountView.text = remainCount.toString()
        binding.aiLessonRecyclerView.adapter = AiLessonStartAdapter(detail.process ?: ArrayList())
        binding.aiLessonStartGiveUpView.visibility = if (detail.show_abandon == "1" && recordId.isNotEmpty()) View.VISIBLE else View.GONE
        detail.role?.let(::showRole)
        UserSync.withUser(AiLessonStartButtonUpdater(this, 2))
    }

    /** The teacher's picture, replaced by its looping video (night version at night) once it plays. */
    fun showRole(role: AiRole) {
        val night = AppSettings.nightModeCache ?: getSharedPreferences("CylaZo", 0).getBoolean("nightSwitch", false)
        binding.aiLessonHeadImageView.loadImage(if (night) role.night_image ?: role.image else role.image)
        val video = (if (night) role.night_video ?: role.video else role.video) ?: return
        binding.aiLessonHeadPlayerView.player = player
        player.addListener(AiLessonPlayerListener(this, role))
        player.setMediaItem(video.buildMediaItem())
        player.prepare()
        player.playWhenReady = true
    }

    /**
     * The start buttons: a new lesson of a lesson with positions asks for the position first; then
     * the user's membership and free lessons decide (AiLessonLaunchFunction).
     */
    fun beginLesson(isContinue: Boolean = false, positionType: String? = null) {
        val positions = detail?.positions
        if (!isContinue && positionType == null && !positions.isNullOrEmpty()) {
            AiDialog.showLocationPicker(this, positions, AiLessonStartButtonUpdater(this, 0))
            return
        }
        UserSync.withUser(AiLessonLaunchFunction(this, isContinue, positionType ?: ""))
    }

    /** Opens the lesson: the unfinished session when isContinue, else a new one. */
    @JvmOverloads
    fun startLesson(positionType: String = "", isContinue: Boolean = false) {
        val detail = detail ?: return
        val bundle = Bundle()
        bundle.putString("id", lessonId)
        bundle.putString("type", "ai_lesson")
        bundle.putString("positionType", positionType)
        bundle.putString("role_id", detail.role?.id ?: "")
        bundle.putString("loading_image", detail.role?.loading_image ?: "")
        detail.kewen?.let { bundle.putSerializable("kewen", it) }
        detail.study_next?.let { bundle.putSerializable("studyNext", it) }
        if (isContinue && recordId.isNotEmpty()) {
            bundle.putString("session_id", recordId)
            bundle.putInt("progress", detail.continue_session?.speed ?: 0)
        }
        player.playWhenReady = false
        ViewUtils.startActivity(this, AiLessonActivity::class.java, bundle, 12)
    }

    /** Drops the unfinished session, so the next start begins the lesson anew. */
    fun resetState() {
        recordId = ""
        detail?.continue_session = null
    }

    /** BaseActivity registers the screen on EventBus, for the teacher chosen and a payment below. */
    override fun isAiCustomCreateActivity(): Boolean = true

    /**
     * A teacher chosen on the teacher screen replaces the one shown and is kept for the next read
     * (/v2/ai/role/setting, as AiFragment.updateRole sends it: the AI tab may never have been opened).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(role: AiRole) {
        detail?.role = role
        showRole(role)
        val call = AppDataHttpCallBack(5)
        val params = ApiClient.buildAuthParams(true).apply { put("ai_role", role.id ?: "") }
        call.setApi("/v2/ai/role/setting")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiRoleSetting(params))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        UserSync.withUser(AiLessonStartButtonUpdater(this, 2))
    }

    override fun onResume() {
        super.onResume()
        if (detail != null) loadDetail()
    }

    override fun onPause() {
        super.onPause()
        player.playWhenReady = false
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }
}
