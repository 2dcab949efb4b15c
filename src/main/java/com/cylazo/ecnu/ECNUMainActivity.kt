package com.cylazo.ecnu

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.EcnuMainBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.CallBackDispatcher
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.character.DrawerSlideListener
import com.cylazo.discover2.adapter.ClickDispatchListener
import com.cylazo.course.pinyin.ActivityBindingInflater
import com.cylazo.ecnu.adapter.LevelECNUAdapter
import com.cylazo.model.DiscoverLevelItem
import ui.ViewUtils

/**
 * An ECNU course ("id", "course_level", "real_level"): its lessons along the path (CallBackDispatcher
 * kind 1, from the course index) and its levels in the end drawer (DispatchCallBack kind 26).
 */
class ECNUMainActivity : CylaZoBaseActivity() {

    val binding: EcnuMainBinding by lazy { ActivityBindingInflater(this, 16).invoke() as EcnuMainBinding }

    fun requireBinding(): EcnuMainBinding = binding

    var courseId = ""
    var courseLevel = "1"
    var realLevel = "1"
    val levelAdapter = LevelECNUAdapter(arrayOf(R.mipmap.level1, R.mipmap.level2, R.mipmap.level3, R.mipmap.level4, R.mipmap.level5, R.mipmap.level6, R.mipmap.level7, R.mipmap.level8))

    /** The drawer's levels (CallBackDispatcher 4 asks for them again only when [LevelECNUAdapter.levels] is empty or asked to). */
    val levelData: LevelECNUAdapter
        get() = levelAdapter

    override fun initView(savedInstanceState: Bundle?) {
        courseId = ViewUtils.stringExtra(intent, "id")
        courseLevel = intent.getStringExtra("course_level") ?: "1"
        realLevel = intent.getStringExtra("real_level") ?: "1"
        binding.back.setOnClickListener(ECNUNavClickListener(this, 0))
        binding.actionLevelSelect.setOnClickListener(ECNUNavClickListener(this, 1))
        binding.drawerLayout.addDrawerListener(DrawerSlideListener(this, 1))
        onBackPressedDispatcher.addCallback(this) { MainBackPressCallback(this@ECNUMainActivity).invoke(this) }
        val scroll = ECNUMainScrollListener(this)
        binding.mainContent.setOnRefreshListener(scroll)
        binding.scrollViewContent.setOnScrollChangeListener(scroll)
        binding.menuRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.menuRecyclerView.adapter = levelAdapter
        // A level tapped in the drawer switches the course to it (ClickDispatchListener kind 3 reads this screen as the listener's owner).
        levelAdapter.setOnLevelClickListener(object : LevelECNUAdapter.OnLevelClickListener {
            override val owner: Any get() = this@ECNUMainActivity
            override fun onLevelClick(levelItem: DiscoverLevelItem) = ClickDispatchListener(3, levelAdapter, levelItem).onClick(binding.drawerLayout)
        })
        refreshLevelInfo(false)
        showLoadingDialog()
        loadData(true)
    }


    /** Loads the course's lessons; with withLevels the level list is asked for again. */
    fun loadData(withLevels: Boolean) {
        isSwipeBackEnabled = true
        val params = ApiClient.buildAuthParams()
        params["course_id"] = courseId
        params["course_level"] = courseLevel
        ApiClient.signParams(params)
        val back = CallBackDispatcher(this, withLevels)
        back.setApi("/discover/course/index")
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getCourseIndex(params))
    }

    fun loadCourse(withLevels: Boolean) = loadData(withLevels)

    /** A lesson of the course changed (finished or unlocked): its path is asked for again. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onMessageEvent(event: com.cylazo.event.UpdateDiscoverLessonData) = loadData(false)

    fun refreshLevelInfo(scroll: Boolean) {
        levelAdapter.setSelectedLevel(courseLevel)
        if (scroll) binding.scrollViewContent.scrollTo(0, 0)
    }

    fun setLevelHidden(hidden: Boolean) {
        binding.actionLevelSelect.visibility = if (hidden) View.GONE else View.VISIBLE
    }
}
