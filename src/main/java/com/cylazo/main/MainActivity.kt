package com.cylazo.main

import android.app.Dialog
import android.os.Bundle
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AiConfigLoader
import app.binding.PayActivityBase
import app.binding2.ActivityMainBinding
import app.dialog.MainActivityCallBack
import app.dialog.MainActivityCallback
import app.dialog.MainActivityTask
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.character.DrawerSlideListener
import com.cylazo.course.DismissListener
import com.cylazo.discover2.fragment.Discover2Fragment
import com.cylazo.event.LoginEvent
import com.cylazo.event.SwitchLevelEvent
import com.cylazo.ext.loadAvatar
import com.cylazo.ext.nextAction
import com.cylazo.main.adapter.LevelMenuAdapter
import com.cylazo.talk.view.TalkWordCallbacks
import com.cylazo.main.fragment.MainV2Fragment
import com.cylazo.main.fragment.MeFragment
import com.cylazo.main.util.ApiCallBack
import com.cylazo.main.util.UserSync
import com.cylazo.medal.util.MedalDialog
import com.cylazo.model.LevelIndex
import com.cylazo.model.MedalModel
import com.cylazo.model.User
import com.cylazo.ranking.RankingV2Fragment
import com.cylazo.ai.fragment.AiFragment
import com.cylazo.talk.ActivityBindingInitializer
import com.cylazo.talk.TalkRequestCallback
import com.cylazo.talk.fragment.TalkFragment
import com.cylazo.util.AppSettings
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.ViewUtils

/**
 * The main screen: a drawer with the levels and six tabs (study, discover, sparring when the AI
 * config shows it, talk when the app config shows it, ranking, me), each holding its fragment.
 * At start it runs the start-up popups one after another: invite, ranking change, the ad, the
 * Chao trial, new medals and the home activity.
 */
class MainActivity : PayActivityBase() {

    lateinit var binding: ActivityMainBinding

    fun getMainBinding(): ActivityMainBinding = binding

    /** The dialogs the start-up has shown; the ad waits until they are closed. */
    val dialogList = ArrayList<Dialog>()

    /** The popups still to come after the ad, shown one after another. */
    val popupList = ArrayList<() -> Unit>()

    /** The visitor prompt is checked once, after the home activity popup. */
    var checkVisitorLogin = true

    /** True while the start-up popups run. */
    var isLoading = false

    /** The learners of the home course (shown with the course card). */
    val classmates = ArrayList<User>()

    fun onListLoaded(list: ArrayList<User>) {
        classmates.clear()
        classmates.addAll(list)
    }

    private val fragments = HashMap<String, Fragment>()
    private var currentTab = ""
    private var levelAdapter: LevelMenuAdapter? = null

    private val tabNames = arrayOf("study", "discover", "sparring", "talk", "ranking", "me")

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityBindingInitializer(this, 28).invoke() as ActivityMainBinding
        binding.drawerLayout.addDrawerListener(DrawerSlideListener(this, 2))
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                MainActivityCallback(this@MainActivity, 9).invoke(this)
            }
        })
        levelAdapter = LevelMenuAdapter(this).apply { adapterListener = TalkWordCallbacks(this@MainActivity, 9) }
        binding.menuRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.menuRecyclerView.adapter = levelAdapter
        tabLayouts().forEachIndexed { i, layout ->
            layout.setOnClickListener { selectTab(tabNames[i]) }
        }
        ViewUtils.setVisible(binding.sparringLayout, AppSettings.getStringPref("show_scene_ai") == "1")
        ViewUtils.setVisible(binding.talkLayout, AppSettings.getStringPref("show_talk") == "1")
        selectTab(intent.getStringExtra("menu") ?: "study")
        isLoading = true
        nextAction(500L, MainActivityTask(this, if (AppSettings.isLoggedIn()) 0 else 1))
        openPushAction(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.getStringExtra("menu")?.let { selectTab(it) }
        openPushAction(intent)
    }

    /** A tapped push notification (FCMService) carries its link as pushAction: the router opens it. */
    private fun openPushAction(intent: Intent) {
        intent.getStringExtra("pushAction")?.takeIf { it.isNotEmpty() }?.let {
            intent.removeExtra("pushAction")
            com.cylazo.ext.handleUri(it, this, "push")
        }
    }

    override fun onResume() {
        super.onResume()
        if (AppSettings.isLoggedIn()) {
            val callBack = ApiCallBack(MainActivityCallback(this, 7), 13)
            val params = ApiClient.buildAuthParams(true)
            callBack.setApi("/v2/talk/user-news")
            ApiClient.signParams(params)
            callBack.setParamsLog(params)
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getTalkUserNews(params))
        }
    }

    override fun onDestroy() {
        dialogList.forEach { if (it.isShowing) it.dismiss() }
        super.onDestroy()
    }

    private fun tabLayouts(): Array<View> = arrayOf(
        binding.studyLayout, binding.discoverLayout, binding.sparringLayout,
        binding.talkLayout, binding.rankingLayout, binding.meLayout
    )

    private fun tabTitles(): Array<View> = arrayOf(
        binding.studyTitleMenu, binding.discoverTitleMenu, binding.sparringTitleMenu,
        binding.talkTitleMenu, binding.rankingTitleMenu, binding.meTitleMenu
    )

    private fun newFragment(tab: String): Fragment = when (tab) {
        "discover" -> Discover2Fragment()
        "sparring" -> AiFragment()
        "talk" -> TalkFragment()
        "ranking" -> RankingV2Fragment()
        "me" -> MeFragment()
        else -> MainV2Fragment()
    }

    /** Shows the tab's fragment (made on first use) in the content and marks the tab selected. */
    fun selectTab(name: String) {
        val tab = if (name in tabNames) name else "study"
        if (tab == currentTab) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        fragments[currentTab]?.let { transaction.hide(it) }
        val fragment = fragments[tab]
        if (fragment == null) {
            val created = newFragment(tab)
            fragments[tab] = created
            transaction.add(binding.mainContent.id, created, tab)
        } else {
            transaction.show(fragment)
        }
        transaction.commitAllowingStateLoss()
        currentTab = tab
        val index = tabNames.indexOf(tab)
        tabLayouts().forEachIndexed { i, layout -> layout.isSelected = i == index }
        tabTitles().forEachIndexed { i, title -> title.isSelected = i == index }
    }

    /** The app config has talk off: the talk tab goes, and its page with it. */
    fun hideTalkEntry() {
        ViewUtils.gone(binding.talkLayout)
        if (currentTab == "talk") {
            selectTab("study")
        }
    }

    /** The talk tab's red dot, from the talk news' unread count. */
    fun updateTalkUnread(count: Int) {
        ViewUtils.setVisible(binding.meTalkNumber, count > 0)
    }

    /** The drawer's head shows the user's avatar. */
    fun updateUser(user: User) {
        binding.menuHeadImage.loadAvatar(user.avatar)
    }

    /** The drawer's level list. */
    fun updateLevelIndex(data: LevelIndex) {
        levelAdapter?.setItems(data.items ?: ArrayList())
    }

    private fun loadLevels() {
        val callBack = object : HttpCallBack<LevelIndex>() {
            override fun success(any: LevelIndex) {
                MainActivityCallback(this@MainActivity, 10).invoke(any)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v3/level/index")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getLevelIndex(params))
    }

    /**
     * The start-up after the invite request: the AI config (sparring tab), the drawer's levels and
     * user, the app config (talk tab) and the popups after the ad.
     */
    fun continueStartup() {
        AiConfigLoader.fetchConfig(MainActivityCallback(this, 0))
        loadLevels()
        popupList.clear()
        popupList.add { requestTrialPopup() }
        popupList.add { requestMedals() }
        popupList.add { showHomeActivityDialog() }
        val callBack = ApiCallBack(MainActivityCallback(this, 12), 0)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/user/app-config")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getUserAppConfig(params))
        if (AppSettings.isLoggedIn()) {
            // the ranking change is checked after the invite request (MainActivityCallBack)
            UserSync.withUser(MainActivityCallback(this, 8))
        } else {
            onRankingChecked()
        }
    }

    /** After the ranking check: the ad comes once every dialog shown so far is closed. */
    fun onRankingChecked() {
        val open = dialogList.filter { it.isShowing }
        if (open.isEmpty()) {
            requestAd()
            return
        }
        val counter = kotlin.jvm.internal.Ref.IntRef()
        counter.element = open.size
        open.forEach { it.setOnDismissListener(com.cylazo.talk.util.DialogDismissDispatcher(counter, this)) }
    }

    private fun requestAd() {
        val callBack = TalkRequestCallback(MainActivityCallback(this, 2), MainActivityCallback(this, 3), 3)
        val params = ApiClient.buildAuthParams(true)
        params["position"] = "home"
        callBack.setApi("/v1/ad/info")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().loadAd(params))
    }

    /** The next start-up popup, if any is left. */
    fun continuePopups() {
        if (popupList.isNotEmpty()) {
            popupList.removeAt(0).invoke()
        }
    }

    private fun requestTrialPopup() {
        val callBack = TalkRequestCallback(6, this, { continuePopups() })
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/chao/trial-popup")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getChaoTrialPopup(params))
    }

    private fun requestMedals() {
        val callBack = ApiCallBack({ showMedals(it as ArrayList<Any>) }, 2)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v2/talk/user-new-medal")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getTalkNewMedals(params))
    }

    /** Shows the first new medal; closing it shows the next, and after the last the popups go on. */
    fun showMedals(list: ArrayList<Any>) {
        if (list.isEmpty()) {
            continuePopups()
            return
        }
        val model = list[0] as MedalModel
        val dialog = MedalDialog.medal(this, model)
        dialog.setOnDismissListener(DismissListener(2, list, model, this))
        dialogList.add(dialog)
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }

    /** The last start-up popup: the home activity, or else the visitor prompt. */
    fun showHomeActivityDialog() {
        val callBack = MainActivityCallBack(this, 2)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v2/publicity/index")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getPublicityIndex(params))
        MainActivityTask(this, 2).invoke()
    }

    /** A level test chose a new level: back to the study tab, with the drawer's levels renewed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SwitchLevelEvent) {
        selectTab("study")
        loadLevels()
    }

    /** After a login the drawer shows the new user, and the start-up popups run for them. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        if (event.isLogin && !isLoading) {
            isLoading = true
            MainActivityTask(this, 0).invoke()
        }
    }
}
