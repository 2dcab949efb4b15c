package com.cylazo.course

import android.os.Bundle
import app.binding2.TextbookBinding
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.adapter.TextBookOptionsAdapter
import com.cylazo.event.PaySuccessEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The textbook: a level's lessons, with a level picker over the list. */
class TextBookActivity : BaseAudioActivity() {

    val binding: TextbookBinding by lazy { ActivityBindingInflater(this, 11).invoke() as TextbookBinding }

    var adapter: TextBookOptionsAdapter? = null
    var normalColor = 0

    /** The index of the level shown. */
    var levelSelected = 0

    /** The level shown (= levelSelected), as the level list's picks set it. */
    var selectLevelIndex: Int
        get() = levelSelected
        set(value) { levelSelected = value }

    val mAdapter: TextBookOptionsAdapter?
        get() = adapter

    override fun initView() {
        binding.back.setOnClickListener(TextBookClickListener(this, 0))
        binding.alphaView.setOnClickListener(TextBookClickListener(this, 1))
        binding.levelView.setOnClickListener(TextBookClickListener(this, 2))
    }

    override fun initView(savedInstanceState: Bundle?) {
        normalColor = binding.levelView.currentTextColor
        binding.levelView.text = intent.getStringExtra("level") ?: level
        levelId = intent.getStringExtra("levelId") ?: ""
        binding.optionsRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        adapter = TextBookOptionsAdapter(this)
        binding.optionsRecyclerView.adapter = adapter
        loadLevels()
    }

    /** Asks for the textbook's levels (/v1/textbook/levels); DispatchCallBack 11 selects the saved one and loads its lessons. */
    fun loadLevels() {
        val back = com.cylazo.ai.DispatchCallBack(this, 11)
        val params = com.cylazo.api.ApiClient.buildAuthParams(true)
        back.api = "/v1/textbook/levels"
        com.cylazo.api.ApiClient.signParams(params)
        back.setParamsLog(params)
        com.cylazo.api.ApiClient.subscribeObservable(back, com.cylazo.api.ApiClient.getApiInterface().getTextbookLevels(params))
    }

    companion object {
        /** The lessons of the level levelId (= loadTextBooks). */
        fun loadLevelData(activity: TextBookActivity, levelId: String) = loadTextBooks(activity, levelId)

        /** Shows the lessons of the level levelId (/v2/textbook/index) in the textbook's list. */
        fun loadTextBooks(activity: TextBookActivity, levelId: String) {
            activity.levelId = levelId
            val params = com.cylazo.api.ApiClient.buildAuthParams(true)
            params["level_id"] = levelId
            val back = object : com.cylazo.api.HttpCallBack<ArrayList<com.cylazo.model.BaseLesson>>(activity) {
                override fun success(any: ArrayList<com.cylazo.model.BaseLesson>) {
                    val lessonAdapter = com.cylazo.course.adapter.TextBookAdapter(activity)
                    lessonAdapter.lessons = any
                    activity.binding.recyclerView.adapter = lessonAdapter
                }
            }
            back.api = "/v2/textbook/index"
            com.cylazo.api.ApiClient.signParams(params)
            back.setParamsLog(params)
            com.cylazo.api.ApiClient.subscribeObservable(back, com.cylazo.api.ApiClient.getApiInterface().getTextbookIndex(params))
        }
    }

    /** The level's id (the "levelId" extra), in the lesson-tap event. */
    var levelId: String = ""

    /**
     * A lesson row's tap: a locked lesson only says so; a free lesson, or any for a VIP, opens its
     * detail ("L<level>-<num> <title>"); the others open the pay page.
     */
    fun lessonClick(lesson: com.cylazo.model.BaseLesson) {
        androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "textBooks_click_Level_" + levelId + "_" + lesson.num)
        if (lesson.unlock != 1) {
            ui.ViewUtils.showToast(this, getString(com.cylazo.R.string.msg_level_lock))
        } else if (lesson.free == 1 || com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") == 1) {
            val bundle = Bundle()
            bundle.putString("id", lesson.id.toString())
            bundle.putString("title", "L${binding.levelView.text}-${lesson.num} ${lesson.title}")
            ui.ViewUtils.launchActivity(this, TextBookDetailActivity::class.java, bundle, 12)
        } else {
            com.cylazo.ext.AppUtils.openPayPage(this, "课本列表-付费", "课本列表-付费", 8)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        binding.visitorBindView.visibility = android.view.View.GONE
    }
}
