/*
 * Shows the AI home screen: it draws placeholders, binds any cached home info, then asks the
 * server for fresh home info. bindHomeInfo fills the module grid, the category and level lists and
 * the role video, picks the first level and category, and starts the paged scene list through
 * loadScenes. Paging state (page, levelId, categoryType, skipSceneCache) is shared by loadScenes,
 * refresh, bindHomeInfo and onResume. EventBus events swap the AI role, which replays its video
 * and saves the choice on the server. An IsOverEvent marks the scene list for a reload on the next
 * resume.
 */
package com.cylazo.ai.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import app.binding2.AiBinding as FAiBinding
import app.binding2.LayoutAiTypeBinding
import com.cylazo.ai.adapter.AiLevelAdapter
import com.cylazo.ai.adapter.AppDataHttpCallBack
import com.cylazo.ai.adapter.SceneCategoryAdapter
import com.cylazo.api.ApiClient
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.BaseBindingFragment
import com.cylazo.db.DBCachePageUtil
import com.cylazo.event.IsOverEvent
import com.cylazo.ext.buildMediaItem
import com.cylazo.ext.loadImage
import com.cylazo.ext.nextActionByJob
import com.cylazo.ext.parseJson
import com.cylazo.ext.parseJsonArray
import com.cylazo.ext.toJson2
import com.cylazo.model.AiHomeInfo
import com.cylazo.model.AiRole
import com.cylazo.model.SceneCategory
import com.cylazo.model.SceneLevel
import com.cylazo.model.TalkSessionScenes
import com.cylazo.sparring.adapter.SparringListAdapter
import com.cylazo.util.AppSettings
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.support.v4.startActivity
import ui.ViewUtils
import ui.hide
import ui.show
import util.dpToPx
import widget.LoadMoreWrapper

class AiFragment : BaseBindingFragment<FAiBinding>(FAiBinding::inflate) {

    override fun useEventBus() = true

    /**
     * Built lazily on first use with requireContext, so it must not be touched before the fragment
     * is attached; onDestroy releases it.
     */
    val player by lazy { ExoPlayer.Builder(requireContext()).build() }

    lateinit var loadMoreWrapper: LoadMoreWrapper
    val sceneAdapter = SparringListAdapter()
    /**
     * Tapping a category opens SceneActivity for it; a null item is ignored.
     */
    val sparringAdapter = SceneCategoryAdapter(object : AdapterCallback<SceneCategory> {
        override fun invoke(data: SceneCategory?) {
            data?.let {
                SceneActivity.openActivity(requireActivity(), it)
            }
        }
    })
    /**
     * Only a level with a different id than the current one changes the filter; a null id becomes
     * "" and refresh restarts the scene list from page 1.
     */
    val levelAdapter = AiLevelAdapter(object : AdapterCallback<SceneLevel> {
        override fun invoke(data: SceneLevel?) {
            data?.let {
                if (levelId != it.id) {
                    levelId = it.id ?: ""
                    refresh()
                }
            }
        }
    })

    override fun initView(view: View) {
        if (ViewUtils.isTablet(view.context)) {
            // Height is a fixed share of screen width, multiplied before the integer division: a
            // 1194 px wide tablet gets 300 px, and a 720 px wide phone gets 720*182/360 = 364 px.
            binding.aiRolePlayerView.layoutParams.height = (App.screenWidth * 300 / 1194)
            binding.aiRolePlayerLoadingView.layoutParams.height = (App.screenWidth * 300 / 1194)
        } else {
            binding.aiRolePlayerView.layoutParams.height = (App.screenWidth * 182 / 360)
            binding.aiRolePlayerLoadingView.layoutParams.height = (App.screenWidth * 182 / 360)
        }
        val nightMode = AppSettings.isNightMode()
        binding.aiChaoView.background = AppSettings.createDefaultGradientLayerDrawable(
            startColor = Color.parseColor("#6871FF"),
            endColor = Color.parseColor("#61C2FF"),
            fillColor = Color.parseColor(if (nightMode) "#222223" else "#FFFFFF"),
            radius = view.context.dpToPx(23).toFloat(),
            borderWidth = view.context.dpToPx(1.5f),
            defaults = 8
        )

        binding.recyclerView.adapter = sceneAdapter
        loadMoreWrapper = LoadMoreWrapper.with(sceneAdapter).apply {
            // The isLoading guard keeps repeated load-more triggers from asking for the same page
            // twice; page is raised before the request, so loadScenes reads the new value.
            setLoadMoreListener { if (!isLoading) { isLoading = true; page++; loadScenes() } }
            attachTo(binding.recyclerView)
        }

        sparringAdapter.skeletonCount = 5
        binding.aiSparringRecyclerView.adapter = sparringAdapter
        levelAdapter.skeletonCount = 4
        binding.aiLevelRecyclerView.adapter = levelAdapter

        binding.aiChaoView.setOnClickListener {
            startActivity<ConversationActivity>(Pair("isStart", true))
        }
        binding.aiRoleReplaceView.setOnClickListener {
            startActivity<AiRolesActivity>()
        }
        binding.diyLayout.setOnClickListener {
            SceneActivity.openActivity(requireActivity(),
                SceneCategory().apply { type = "diy" }
            )
        }
        binding.netWorkErrorView.setOnTryClickListener {
            loadHomeInfo()
        }
        binding.shineLayout.stopShine()

        binding.aiTypeContentLayout.removeAllViews()
        val size = binding.aiTypeContentLayout.context.dpToPx(13).toFloat()
        // The margin of 33 dp is taken off the screen width and the rest is split into 3 columns
        // on tablets, else 2; at 1080 px width and 3x density this is (1080-99)/2 = 490 px per
        // column.
        val itemWidth =
            if (context?.let { ViewUtils.isTablet(it) } == true) (App.screenWidth - binding.aiTypeContentLayout.context.dpToPx(33)) / 3 else (App.screenWidth - binding.aiTypeContentLayout.context.dpToPx(33)) / 2
        val alpha = if (AppSettings.isNightMode()) "#1AFFFFFF" else "#1A000000"
        // placeholder items, two per column, until the home info arrives
        repeat(5) { index ->
            val view: ViewGroup = if (index % 2 == 0) {
                LinearLayout(requireContext()).also {
                    it.orientation = LinearLayout.VERTICAL
                    it.layoutParams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                    binding.aiTypeContentLayout.addView(it)
                }
            } else binding.aiTypeContentLayout.getChildAt(binding.aiTypeContentLayout.childCount - 1) as LinearLayout
            LayoutAiTypeBinding.inflate(LayoutInflater.from(view.context), view, false).also {
                view.addView(it.root)
            }.let {
                it.aiTypeItemView.background = GradientDrawable().also {
                    it.setColor(Color.parseColor(alpha))
                    it.cornerRadius = size
                }
            }
        }
        // Cached home info is bound at once so the screen is filled before loadHomeInfo's network
        // reply comes back.
        val pageCache = DBCachePageUtil.getCachePage("HomeAi", "1")
        pageCache?.json?.let {
            val homeInfo = parseJson(AiHomeInfo::class.java, it)
            homeInfo?.let { info ->
                bindHomeInfo(info)
            }
        }
        loadHomeInfo()
    }

    fun loadScenes() {
        // The "HomeAiScene" cache is read only for page 1 and only when skipSceneCache is false;
        // if it parses, those scenes are shown while the request runs.
        val cacheLoaded = if (page == 1 && !skipSceneCache) {
            val homeScenePageCache = DBCachePageUtil.getCachePage("HomeAiScene", "1")
            val scenes = homeScenePageCache?.json?.let {
                parseJsonArray(TalkSessionScenes::class.java, it)
            }
            if (scenes != null) {
                sceneAdapter.setData(scenes, false)
                true
            } else false
        } else false

        // When cached scenes were shown, no job is made; otherwise a job built by
        // nextActionByJob(5000) around a repeat of this call is handed to the callback.
        val job = if (cacheLoaded) {
            null
        } else {
            nextActionByJob(5000) {
                loadScenes()
            }
        }
        val call = AiListLoadCallback(this, job)
        // Each request sends the current page, 20 per page, and the chosen level and category;
        // signParams is called only after every field is put.
        val params = ApiClient.buildAuthParams(true).apply {
            put("page", page.toString())
            put("per-page", "20")
            put("level_id", levelId)
            put("category_type", categoryType)
        }
        call.setApi("/v2/ai/scene/index")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiSceneIndex(params))
    }

    fun loadHomeInfo() {
        binding.shineLayout.show()
        // tag 1 is set by bindHomeInfo, so once any home info (cached or fresh) has been bound, no
        // repeat job is made.
        val job = if (binding.shineLayout.tag == 1) {
            null
        } else {
            nextActionByJob(5000) {
                loadHomeInfo()
            }
        }
        val call = AiHomeInfoCallback(this, job)
        val params = ApiClient.buildAuthParams(true)
        call.setApi("/v3/ai/home/info")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiHomeInfo(params))
    }

    var levelId = ""
    /** Set by refresh() (a level change) so page 1 skips the "HomeAiScene" cache, which holds the last page 1 read; bindHomeInfo clears it. */
    private var skipSceneCache = false
    var categoryType = ""
    var page = 1
    var isLastPage = false
    /** Set while a next page of scenes is being read (the load-more listener waits for it). */
    var isLoading = false

    /**
     * Resets paging to page 1, re-enables load-more and empties the shown scenes before asking
     * again, so results of the old level are not mixed with the new one.
     */
    fun refresh() {
        isLastPage = false
        page = 1
        skipSceneCache = true
        loadMoreWrapper.setLoadMoreEnabled(true)
        sceneAdapter.isLoading = true
        sceneAdapter.scenes.clear()
        sceneAdapter.notifyItemsChanged()
        loadScenes()
    }

    /**
     * Returns early without a view, since every step below uses binding.
     */
    fun bindHomeInfo(v: AiHomeInfo) {
        if (view == null) return
        binding.shineLayout.show()
        binding.shineLayout.tag = 1
        binding.shineLayout.startShine()
        binding.netWorkErrorView.hide()
        // The first level and category become the scene filter; a missing or empty list gives "".
        levelId = v.scene_levels?.firstOrNull()?.id ?: ""
        categoryType = v.scene_categories?.firstOrNull()?.type ?: ""
        // Clearing skipSceneCache lets the following page 1 load show cached scenes first.
        skipSceneCache = false

        loadScenes()
        // Files are passed as JSON to showMessage only when the host activity is a
        // BaseAudioActivity.
        v.files?.let {
            (activity as? BaseAudioActivity)?.showMessage(it.toJson2())
        }
        binding.aiHomeTitleView.text = v.title ?: ""
        binding.aiHomeContentView.text = v.content ?: ""

        this.role = v.role
        // false keeps this from sending the role setting to the server, since the role came from
        // the server.
        updateRole(false)

        if (view != null) {
            binding.aiTypeContentLayout.removeAllViews()
            val size = binding.aiTypeContentLayout.context.dpToPx(13).toFloat()
            val itemWidth =
                if (context?.let { ViewUtils.isTablet(it) } == true) (App.screenWidth - binding.aiTypeContentLayout.context.dpToPx(33)) / 3 else (App.screenWidth - binding.aiTypeContentLayout.context.dpToPx(33)) / 2
            // The same two-per-column layout as the placeholders, now one item per module, which
            // replaces the placeholders.
            v.modules?.forEachIndexed { index, module ->
                val view: ViewGroup = if (index % 2 == 0) {
                    LinearLayout(requireContext()).also {
                        it.orientation = LinearLayout.VERTICAL
                        it.layoutParams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                        binding.aiTypeContentLayout.addView(it)
                    }
                } else binding.aiTypeContentLayout.getChildAt(binding.aiTypeContentLayout.childCount - 1) as LinearLayout
                LayoutAiTypeBinding.inflate(LayoutInflater.from(view.context), view, false).also {
                    view.addView(it.root)
                }.let {
                    // Eight values give the x and y radius of each of the four corners, all equal
                    // to 13 dp.
                    val radii by lazy { floatArrayOf(size, size, size, size, size, size, size, size) }
                    it.aiTypeTextView.apply {
                        breakStrategy = 0
                        hyphenationFrequency = 0
                    }
                    it.aiTypeTextView.text = module.title ?: ""
                    it.aiTypeIconView.loadImage(module.icon, 0, 0)

                    it.aiTypeItemView.setOnClickListener {
                        ModuleActivity.openActivity(module)
                    }
                    // Modules without colors fall back to the fixed light gradient.
                    it.aiTypeItemView.background = AppSettings.gradientDrawable(
                        startColor = Color.parseColor(module.begin_color ?: "#D7F2FF"),
                        endColor = Color.parseColor(module.end_color ?: "#EDFAFF"),
                        cornerRadii = radii
                    )
                }
            }
            binding.aiTypeScrollView.setOnCustomScrollChangeListener { _, _, _, _ -> }
        }

        v.scene_categories?.let {
            // A "diy" category is not shown in the category list; its presence only shows
            // diyLayout, whose width is adjusted after layout via post.
            val diyCategory = it.find {
                it.type == "diy"
            }
            if (diyCategory != null) {
                binding.diyLayout.post {
                    ViewUtils.changeDiyViewWidth(binding.diyLayout)
                }
                binding.diyLayout.show()
            } else {
                binding.diyLayout.hide()
            }
            sparringAdapter.setItems(it.filter { item ->
                item.type != "diy"
            })
        }
        v.scene_levels?.let {
            levelAdapter.setItems(it)
        }

        binding.run {
            // A blank or null experience_url hides both intro views, otherwise both are shown.
            v.experience_url.let {
                if (it.isNullOrBlank()) {
                    aiSparringTitleIntro1.hide()
                    aiSparringTitleIntro2.hide()
                }
                else {
                    aiSparringTitleIntro1.show()
                    aiSparringTitleIntro2.show()
                }
            }
        }
    }

    /**
     * The player view's background is cleared once playback is ready, so it only covers the view
     * until the video can play.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_READY) {
                binding.aiRolePlayerView.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    var role: AiRole? = null
    /**
     * Does nothing until a role is set; the night video is chosen in night mode, and a missing URL
     * becomes an empty media item.
     */
    fun updateRole(isChange: Boolean) {
        val role = role ?: return
        if (view != null) {
            binding.aiRolePlayerLoadingView.hide()
            val video =
                if (AppSettings.isNightMode()) role.home_night_video else role.home_video
            binding.aiRolePlayerView.apply {
                useController = false
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                setPlayer(this@AiFragment.player)
                // One shared listener is kept on the player; it is removed before being added so
                // role changes do not stack listeners.
                this@AiFragment.player.removeListener(playerListener)
                this@AiFragment.player.addListener(playerListener)
                this@AiFragment.player.setMediaItem((video ?: "").buildMediaItem())
                this@AiFragment.player.repeatMode = Player.REPEAT_MODE_OFF
                this@AiFragment.player.prepare()
                this@AiFragment.player.seekTo(0)
                this@AiFragment.player.playWhenReady = true
                // Marks that this role's video has been played; a role without id uses key suffix
                // 0.
                AppSettings.putBooleanPref("ai_play_video_${role.id ?: 0}", true)
            }
        }
        // Only a user change of role (from the event) sends the new role id to the server.
        if (isChange) {
            val call = AppDataHttpCallBack(5)
            val params = ApiClient.buildAuthParams(true).apply {
                put("ai_role", role.id ?: "")
            }
            call.setApi("/v2/ai/role/setting")
            ApiClient.signParams(params)
            call.setParamsLog(params)
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiRoleSetting(params))
        }
    }

    /**
     * A role equal by id to the current one is ignored, so the video is not restarted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(v: AiRole) {
        if (v.id != role?.id) {
            this.role = v
            updateRole(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    /**
     * Playback stops on pause; onResume restarts it only if the player view is visible.
     */
    override fun onPause() {
        super.onPause()
        binding.aiRolePlayerView.onPause()
        player.playWhenReady = false
    }

    var needReload = false
    override fun onResume() {
        super.onResume()
        if (binding.aiRolePlayerView.visibility == View.VISIBLE) {
            binding.aiRolePlayerView.onResume()
            player.play()
        }
        // A pending reload from IsOverEvent restarts the scene list at page 1; whether page 1
        // first shows cached scenes depends on skipSceneCache as the last refresh or bindHomeInfo
        // left it.
        if (needReload) {
            needReload = false
            isLastPage = false
            page = 1
            loadScenes()
        }
    }

    /**
     * Only sets a flag; the scene list is reloaded on the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(v: IsOverEvent) {
        needReload = true
    }

}
