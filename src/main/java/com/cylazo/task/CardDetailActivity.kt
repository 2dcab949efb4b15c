/*
 * Shows one card in one of three ways, chosen by loadData from the intent extras: exchanging or
 * picking types for stardust ("isStarShop"), loading the card home and drawing ("isLottery"), or
 * fetching a collected card's intro ("card_id"). Each request goes out with its own
 * CardDetailCallback code (0 stardust types, 1 draw, 2 exchange, 3 intro, 4 home index). A draw
 * result reaches showDrawResult, which plays the card's appearance on cardPAGView and a background
 * loop on lightPAGView; listener objects chain the later steps, such as the card box and the
 * stardust breakdown in CardDetailOpenCarAnimEnd. The fields card and home hold the latest results
 * for showCardInfo, share and onCardTypeSelected. resetCard tears everything down and reloads so
 * another draw can start on the same screen.
 */
package com.cylazo.task

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import anim.animateHeight
import anim.slideBottomIn
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.ailesson.AiLessonLaunchFunction
import com.cylazo.api.ApiClient
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.base.BaseAudioActivity
import app.binding2.CardDetailBinding
import app.binding2.DialogTaskTipsBinding
import com.cylazo.event.UpdateCardHome
import com.cylazo.ext.loadImage
import com.cylazo.ext.AppUtils
import com.cylazo.talk.ActivityBindingInitializer
import com.cylazo.util.PagViewListenerAdapter
import com.cylazo.main.util.RegionUtil
import com.cylazo.model.CardDetail
import com.cylazo.model.CardDraw
import com.cylazo.model.CardHome
import com.cylazo.model.CardResource
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.DialogUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGScaleMode
import org.libpag.PAGView
import app.ui3.getStringExtraOrEmpty as getStringOrEmpty
import ui.hide
import ui.isTablet
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import app.ui3.highlightText as setHighlightText
import app.ui3.setTextOrHide
import ui.show
import ui.showToast
import util.dpToPx as dp
import util.dpToPx as dpF

/**
 * Full-screen card viewer built on BaseAudioActivity; all view access goes through the lazy
 * binding, so nothing here touches views before initView runs.
 */
class CardDetailActivity : BaseAudioActivity() {

    override fun isBuyChao2Activity() = true

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Built on first access from ActivityBindingInitializer with argument 5; the cast throws
     * ClassCastException if that returns any other binding type.
     */
    val binding by lazy { ActivityBindingInitializer(this, 5).invoke() as CardDetailBinding }

    /**
     * The argument-less initView is left empty; all setup happens in initView(savedInstanceState).
     */
    override fun initView() {
    }

    /**
     * A missing "card_id" extra becomes an empty string, so the intro request still goes out with an
     * empty card_id.
     */
    private val cardId by lazy(initializer = {
        intent.getStringExtra("card_id") ?: ""
    })
    /**
     * Defaults to false; loadData uses the card-home request only when stardustMode is not also
     * set, since stardustMode is checked first.
     */
    private val homeMode by lazy(initializer = {
        intent.getBooleanExtra("isLottery", false)
    })
    /**
     * Takes priority over homeMode in loadData, and onMessageEvent skips reloading while it is
     * set.
     */
    private val stardustMode by lazy(initializer = {
        intent.getBooleanExtra("isStarShop", false)
    })
    /**
     * Kept as a Lazy object rather than a delegate, so callers read it through .value; it is empty
     * when the extra is missing.
     */
    val stardustId = lazy(initializer = {
        intent.getStringExtra("stardust_id") ?: ""
    })
    /**
     * Height passed to DialogUtil.setupDialogWindow for the tips dialog; 500 is used both when the
     * extra is missing and when intent is null.
     */
    val dialogHeight = lazy(initializer = {
        intent?.getIntExtra("height", 500) ?: 500
    })
    /**
     * Set from the draw in showDrawResult; while it is null, showCardInfo and share return at once
     * and the pinyin check treats the card as having no pinyin.
     */
    var card: CardDetail? = null
    /**
     * Read by onCardTypeSelected for card_types; resetCard finishes the activity instead of
     * resetting while it is null.
     */
    var home: CardHome? = null
    /**
     * Starts from the stored preference (true if unset); onResume and showCardInfo read it again,
     * and switchPinyinVisible writes it back.
     */
    var showPinYin = PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)
    /**
     * When the loading animation ends with a specified draw left, the finishing animation plays
     * and then the card types are offered (CardDrawFinishedListener, then CardDrawEndListener).
     */
    val lightListener = lazy(initializer = {
        CardDrawFinishedListener(this)
    })
    /** Otherwise the loading animation loops until the draw's answer arrives. */
    val drawListener = lazy(initializer = {
        object : PagViewListenerAdapter() {
            /**
             * Once the loading animation finishes its first pass, a repeat count of 0 makes libpag
             * repeat it without end, and play() restarts it. onCardTypeSelected removes this
             * listener only on the random path.
             */
            override fun onAnimationEnd(view: PAGView?) {
                binding.cardPAGView.setRepeatCount(0)
                binding.cardPAGView.play()
            }
        }
    })
    val shareListener = lazy(initializer = {
        CardDrawEndListener(this)
    })
    /**
     * One shared instance, because playCardBoxView adds it in home mode and removes it otherwise,
     * and removeListener matches by reference.
     */
    private val cardBoxListener by lazy(initializer = {
        CardBoxPlayListener(this)
    })
    /**
     * Holds the listener added in showDrawResult so resetCard can detach it; each new draw
     * replaces it.
     */
    private var animListener: PAGView.PAGViewListener? = null

    /**
     * A status other than "1" only shows the message as a toast (empty if null) and leaves every
     * view as it was. On success the draw and selection views are hidden, the detail and share
     * buttons are shown, and the theme resource for the card's rarity is fetched before anything
     * plays.
     */
    fun showDrawResult(draw: CardDraw) {
        if (draw.status != "1") {
            showToast(draw.message ?: "")
            return
        }
        card = draw.card
        binding.cardClickLayout.hide()
        binding.starCardTypeLayout.hide()
        binding.backView.hide()
        binding.tipsView.hide()
        binding.topTitleView.hide()
        binding.cardDrawBottomLayout.hide()
        binding.bottomProgressLayout.hide()
        binding.flipperView.hide()
        binding.showDetailView.show()
        binding.shareView.show()
        val name = draw.card?.name ?: ""
        // If no resource comes back for this rarity, nothing plays, and the selection views stay
        // hidden with only the detail and share buttons showing.
        CardThemeHolder.getResource(draw.card?.rarity_label) { resource ->
            if (resource != null) {
                binding.cardTopMsgView.text = name
                // The end listener is built for this resource and draw, and it is stored before it
                // is attached so that resetCard can remove it; otherwise listeners from earlier
                // draws would stay on the same view.
                openCarListener(resource, draw).also {
                    animListener = it
                    binding.cardPAGView.addListener(it)
                }
                // The card appears once; its end opens the card.
                binding.cardPAGView.setPath(AppUtils.resolveCachedFile(resource.appearance ?: ""))
                binding.cardPAGView.setRepeatCount(1)
                binding.cardPAGView.play()
                // The background loop starts alongside the appearance animation, on its own view.
                playBgView(resource)
            }
        }
    }

    override fun isLevelTestResultShareScreen(): Boolean {
        return true
    }

    /**
     * Theme resources are preloaded first so later getResource calls can be served. Then text
     * sizes, widths and listeners are set up, and loadData runs last to send the request for the
     * current mode.
     */
    override fun initView(savedInstanceState: Bundle?) {
        CardThemeHolder.preload()
        val lang = PrefsHelper.getString(0, "CylaZo", "lang", "") ?: ""
        // Only Chinese, Traditional Chinese (Taiwan), Japanese and Korean keep the layout's title
        // size. Any other value, including an unset (empty) lang such as "" or "en", gets 20sp
        // titles.
        if (lang != "zh" && lang != "zh-rTW" && lang != "ja" && lang != "ko") {
            binding.cardTopMsgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            binding.cardSelectTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        }
        updateCardWidth()
        binding.appNameView.text = RegionUtil.getAppName()
        // Posting defers the scroll until the view has been laid out, so the jump to the top works
        // on measured content.
        binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_UP) }
        binding.backView.setOnClickListener { finish() }
        binding.clickCloseView.setClickListener { finish() }
        binding.showDetailView.setLabel(getString(R.string.detail)) {
            showCardInfo()
        }
        binding.topLangView.setOnClickListener { switchLanguage() }
        binding.topPinyinView.setOnClickListener { switchPinyinVisible() }
        binding.topShareView.setOnClickListener { share() }
        binding.shareView.setOnClickListener { share() }
        binding.cardNumLayout.setOnClickListener { showTaskTipsDialog() }
        binding.tipsView.setOnClickListener { showTaskTipsDialog() }
        binding.cardCollectLayout.setOnClickListener(CardDetailClickListener(this, 5))
        binding.aiView.setOnClickListener(CardDetailClickListener(this, 8))
        binding.starShopLayoutView.setOnClickListener { onStarShopClick(it) }
        binding.cardPAGView.setScaleMode(PAGScaleMode.Zoom)
        binding.lightPAGView.setScaleMode(PAGScaleMode.Zoom)
        binding.starShopView.background = AppPrefs.createDefaultGradientLayerDrawable(Color.parseColor("#FFD181"),Color.parseColor("#FFD181"),Color.parseColor("#10174B"),200f,
                dpF(0.5f),8)
        loadData()
        // Back goes to finish() directly, the same as the back and close views.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    /**
     * 兑换星辰
     */
    fun exchangeStardust(
        id: String,
        type: String?,
    ) {
        // Only this request shows the loading dialog. type_id is sent only when non-empty, so the
        // random exchange from loadData (type null) leaves it out. As in every request here,
        // signParams runs after the last put.
        showLoadingDialog()
        val call = CardDetailCallback(this, 2)
        val params = ApiClient.buildAuthParams(true)
        params.put("stardust_id", id)
        if (!type.isNullOrEmpty()) {
            params.put("type_id", type)
        }
        ApiClient.signParams(params)
        call.setParamsLog(params)
        call.setApi("/v1/card/stardust/exchange")
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().exchangeCardStardust(params))
    }

    /**
     * The clicked view is ignored. Unlike the shop click in CardDetailOpenCarAnimEnd, this one
     * opens StarShopActivity without resetting the card.
     */
    private fun onStarShopClick(
        it: View
    ) {
        openActivity(StarShopActivity::class.java, false)
    }

    /**
     * Builds a bottom dialog (gravity 81 is BOTTOM | CENTER_HORIZONTAL) whose button dismisses it
     * and then finishes the activity.
     */
    fun showTaskTipsDialog() {
        val height = dialogHeight.value
        val toTask = {
            finish()
        }
        val dialogBinding = DialogTaskTipsBinding.inflate(LayoutInflater.from(this), null, false)
        val dragBackground = PrefsHelper.createDrawable("#33FFFFFF", "color")
        PrefsHelper.setRoundBackground("#33FFFFFF", dragBackground, 100, dialogBinding.dragView, dragBackground)
        dialogBinding.tipsMessageView.setHighlightText(getString(R.string.task_tips), "2", "#FEAC2B")
        val dialog = Dialog(this)
        dialogBinding.btnView.setOnClickListener {
            dialog.dismiss()
            toTask()
        }
        DialogUtil.setupDialogWindow(this, dialog, dialogBinding.root, R.style.anim_bottom, height, 0, 81, true)
        // A dialog shown on a finishing or destroyed activity can fail with a BadTokenException,
        // so it is skipped then.
        if (!isFinishing && !isDestroyed){
            dialog.show()
        }
    }


    /**
     * Finishes instead of resetting unless the screen is in home mode, home is loaded and the draw
     * bottom layout is hidden, which means a draw has already been shown. Otherwise it clears all
     * four PAG views, hides every result view, restores the spacers and widths, and reloads the
     * home index for a new draw.
     */
    fun resetCard() {
        if (!homeMode || binding.cardDrawBottomLayout.visibility == View.VISIBLE || home == null) return finish()
        // The old end listener is removed first so the previous draw's handler cannot run when the
        // view is reused.
        animListener?.let { binding.cardPAGView.removeListener(it) }
        binding.cardPAGView.hide()
        binding.lightPAGView.apply {
            stop()
            setComposition(null)
            flush()    // 释放 C++ 层资源
        }
        binding.cardPAGView.apply {
            stop()
            setComposition(null)
            flush()    // 释放 C++ 层资源
        }
        binding.coinBgView.apply {
            stop()
            setComposition(null)
            flush()    // 释放 C++ 层资源
        }
        binding.cardBoxView.apply {
            stop()
            setComposition(null)
            flush()    // 释放 C++ 层资源
        }
        binding.lightPAGView.hide()
        binding.cardLayout.hide()
        binding.shareView.hide()
        binding.showDetailView.hide()
        binding.clickCloseView.hide()
        binding.cardView.hide()
        binding.coinBgView.hide()
        binding.starNumView.hide()
        binding.starShopLayout.hide()
        binding.cardTopMsgView.hide()
        binding.cardInfoLayout.hide()
        binding.aiView.hide()
        binding.cardIconMsgView.hide()
        binding.cardInfoDupeLayout.hide()
        binding.shopView.hide()
        binding.cardContentView.hide()
        binding.cardContentFlowLayout.hide()
        binding.topPinyinView.hide()
        binding.topLangView.hide()
        binding.topShareView.hide()
        binding.topTitleView.hide()
        binding.topTitleView.hide()
        binding.backView.hide()
        binding.tipsView.hide()
        binding.cardDrawBottomLayout.hide()
        binding.bottomProgressLayout.hide()
        binding.flipperView.hide()
        binding.cardClickLayout.hide()
        binding.starCardTypeLayout.hide()
        binding.cardCollectLayout.hide()
        binding.starShopLayoutView.hide()
        // showCardInfo shrinks these spacers to 35dp, so they go back to 100dp for the next draw.
        binding.topSpaceView1.layoutParams.height = dp(100)
        binding.topSpaceView2.layoutParams.height = dp(100)
        updateCardWidth()
        loadData()
    }

    /**
     * On tablets the content is capped at 385dp: a 1200dp-wide tablet gets 385dp, and flipperView
     * gets 345dp (40dp narrower). Phones use the full screen width and hide bgView. The fixed
     * background is loaded only on tablets in home mode, and both tablet branches give the same
     * width.
     */
    fun updateCardWidth() {
        if (isTablet()) {
            val contentWidth = if (homeMode){
                //初始化背景，本地是固定的
                binding.bgView.loadImage(R.mipmap.card_detail_bg)
                //显示
                binding.bgView.show()
                App.screenWidth.coerceAtMost(dp(385))
            }else App.screenWidth.coerceAtMost(dp(385))
            binding.cardPAGView.layoutParams.width = contentWidth
            binding.flipperView.layoutParams.width = contentWidth - dp(40)
            binding.cardDrawBottomLayout.layoutParams.width = contentWidth
            binding.bottomProgressLayout.layoutParams.width = contentWidth
            binding.cardClickLayout.layoutParams.width = contentWidth
            binding.starCardTypeLayout.layoutParams.width = contentWidth
            binding.topBtnLayout.layoutParams.width = contentWidth
        } else {
            binding.bgView.hide()
            val contentWidth = App.screenWidth
            binding.cardPAGView.layoutParams.width = contentWidth
            binding.flipperView.layoutParams.width = contentWidth - dp(40)
            binding.cardDrawBottomLayout.layoutParams.width = contentWidth
            binding.bottomProgressLayout.layoutParams.width = contentWidth
            binding.cardClickLayout.layoutParams.width = contentWidth
            binding.starCardTypeLayout.layoutParams.width = contentWidth
            binding.topBtnLayout.layoutParams.width = contentWidth
        }
    }

    /**
     * The stardust mode is checked first, then the home mode, then the intro. In stardust mode,
     * type "spec_draw" asks for the draw types of that stardust and "random_draw" exchanges at
     * once with no type. Any other value, including a missing one, sends nothing.
     */
    fun loadData() {
        if (stardustMode) {
            val id = this.stardustId.value
            val type = intent.getStringOrEmpty("type")
            if (type == "spec_draw") {
                val call = CardDetailCallback(this, 0)
                val params = ApiClient.buildAuthParams(true)
                params.put("stardust_id", id)
                ApiClient.signParams(params)
                call.setParamsLog(params)
                call.setApi("/v1/card/stardust/types")
                ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getCardStardustTypes(params))
            } else if (type == "random_draw") {
                exchangeStardust(id, null)
            }
        } else if (homeMode) {
            val call = CardDetailCallback(this, 4)
            val params = ApiClient.buildAuthParams(true)
            call.setApi("/v2/card/home/index")
            ApiClient.signParams(params)
            call.setParamsLog(params)
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().cardHomeIndex(params))
        } else {
            val id = this.cardId
            val call = CardDetailCallback(this, 3)
            val params = ApiClient.buildAuthParams(true)
            params.put("card_id", id)
            call.setApi("/v2/card/collect/intro")
            ApiClient.signParams(params)
            call.setParamsLog(params)
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getCardCollectIntro(params))
        }
    }

    /** Opened from the home card draw (the drawn card is shown, not a card of the collection). */
    fun isHomeMode(): Boolean = homeMode

    /**
     * The view is shown at once, but the path is set and playback starts only after the cached
     * file is resolved.
     */
    fun playBgView(resource: CardResource) {
        binding.lightPAGView.show()
        // The file is resolved on the IO dispatcher, then the path is set and play starts on the
        // main thread.
        lifecycleScope.launch {
            val path = withContext(Dispatchers.IO) {
                AppUtils.resolveCachedFile(resource.loop_bottom ?: "")
            }
            binding.lightPAGView.setPath(path)
            binding.lightPAGView.apply {
                // A repeat count of 0 keeps the background looping until resetCard stops it.
                setRepeatCount(0)
                play()
            }
        }
    }

    /**
     * In home mode the popup animation plays once with cardBoxListener attached, and the card
     * image appears 200 ms after play starts. Otherwise the loop_top animation repeats without the
     * listener, and the card appears after 100 ms.
     */
    fun playCardBoxView(resource: CardResource) {
        binding.cardBoxView.show()
        binding.cardBoxView.apply {
            setScaleMode(PAGScaleMode.Zoom)
            // The loop_top path is stored on the view's tag; the non-home branch reads it back
            // from there.
            tag = AppUtils.resolveCachedFile(resource.loop_top ?: "")
            if (homeMode) {
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        binding.cardBoxView.setPath(AppUtils.resolveCachedFile(resource.popup ?: ""))
                    }
                    binding.cardBoxView.addListener(cardBoxListener)
                    binding.cardBoxView.setRepeatCount(1)
                    binding.cardBoxView.play()
                    delay(200)
                    binding.cardView.show()
                }
            } else {
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        // The listener is taken off so the home-mode popup handling does not run
                        // on this looping play.
                        binding.cardBoxView.removeListener(cardBoxListener)
                        binding.cardBoxView.setPath(binding.cardBoxView.tag.toString())
                        runOnUiThread {
                            binding.cardBoxView.setRepeatCount(0)
                            binding.cardBoxView.play()
                            lifecycleScope.launch {
                                delay(100)
                                binding.cardView.show()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun openCarListener(res: CardResource, t: CardDraw) = CardDrawAnimationEndListener(this, res, t)

    /** A duplicate card breaks into stardust, which is then counted up. */
    suspend fun continueDrawAnimation(resource: CardResource, draw: CardDraw) =
        CardDetailOpenCarAnimEnd(this, resource, draw).animate()

    /**
     * Restarts the card box as an endless loop, shows the card image, and 100 ms later shows
     * cardPAGView again.
     */
    fun startCardBoxAnimation() {
        binding.cardView.show()
        binding.cardBoxView.setRepeatCount(0)
        binding.cardBoxView.play()
        lifecycleScope.launch {
            delay(100)
            binding.cardPAGView.show()
        }
    }

    /**
     * Delivered on the main thread; it reloads the home index only in home mode without stardust
     * mode, and other modes ignore it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateCardHome) {
        if (homeMode && !stardustMode) {
            loadData()
        }
    }

    /**
     * Picks up a pinyin setting changed on another screen, and redraws only when the stored value
     * differs from the current one.
     */
    override fun onResume() {
        super.onResume()
        val show = PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)
        if (showPinYin != show) {
            showPinYin = show
            updatePinyinVisibility()
        }
    }

    /**
     * For any other index, the type is taken from home.card_types. An index at or past the end
     * (index 3 with three types) or a null home sends no request.
     */
    fun onCardTypeSelected(typeIndex: Int) {
        // -1 表示随机抽卡
        if (typeIndex == -1) {
            // Only the random path detaches the loading loop listener before asking for a card.
            binding.cardPAGView.removeListener(drawListener.value)
            requestDraw(null)
            return
        }
        if (typeIndex < (home?.card_types?.size ?: 0)) {
            val type = home?.card_types?.get(typeIndex)
            if (type != null) {
                requestDraw(type.type_id)
            }
        }
    }

    /**
     * A null or empty type, as the random path passes, sends no type_id at all.
     */
    fun requestDraw(type: String?) {
        val call = CardDetailCallback(this, 1)
        val params = ApiClient.buildAuthParams(true)
        if (!type.isNullOrEmpty()) {
            params.put("type_id", type)
        }
        call.setApi("/v2/card/user/draw")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().drawCard(params))
    }

    /**
     * The name's pinyin shows only when the setting is on and the card has pinyin, while the
     * description follows the setting alone. The top pinyin button dims to 0.3 alpha when it is
     * off.
     */
    fun updatePinyinVisibility() {
        binding.cardNameFlowLayout.isPinyinVisible = showPinYin &&!card?.pinyin.isNullOrEmpty()
        binding.cardContentFlowLayout.isPinyinVisible = showPinYin
        //显示、隐蔵
        binding.topPinyinView.alpha = if (showPinYin) {
            1f
        } else {
            0.3f
        }
    }

    /**
     * Switches from the reveal to the full card page: it hides the reveal buttons, shows the back
     * button, shrinks the spacers to 35dp, fills the name, type and description, and slides in the
     * info panels. Nothing happens without a card.
     */
    fun showCardInfo() {
        val c = card ?: return
        binding.topBtnLayout.layoutParams.width = App.screenWidth
        binding.bgView.hide()
        binding.cardLayout.show()
        binding.cardTopMsgView.hide()
        binding.shareView.hide()
        binding.showDetailView.hide()
        binding.clickCloseView.hide()
        binding.backView.show()
        binding.cardView.loadImage(c.image)
        animateHeight(dp(35), binding.topSpaceView1)
        animateHeight(dp(35), binding.topSpaceView2)
        binding.cardNameTrView.setTextOrHide(c.translation?.name)
        binding.cardInfoTypeView.setTextOrHide(c.type?.translation?.name ?: c.type?.name)
        // A null or blank card_id on the card (for example " ") falls back to the intent's card_id
        // for the log events.
        val cardId = (c.card_id?.takeIf { it.isNotBlank() } ?: this.cardId)
        binding.cardNameFlowLayout.apply {
            hanziSize = 28f
            pinyinSize = 15f

            // The sizes set above are on the layout itself, and this loop also resizes boxes
            // already present. In each box, child 0 is taken as the pinyin and child 1 as the
            // hanzi; children that are not ViewGroups are skipped.
            val count = childCount
            for (i in 0 until count) {
                val box = getChildAt(i) as? ViewGroup ?: continue

                // 拼音
                (box.getChildAt(0) as? TextView)?.textSize = 15f

                // 汉字
                (box.getChildAt(1) as? TextView)?.textSize = 28f
            }
        }
        binding.cardNameFlowLayout.setHighlightColors(Color.parseColor("#FFD13B"),Color.parseColor("#80FFD13B"))
        binding.cardNameFlowLayout.logEvent("Card", cardId, "name:%s")
        binding.cardNameFlowLayout.setContent(
            R.drawable.keyword_line_box,
            c.name,c.pinyin
        )
        slideBottomIn(binding.cardInfoLayout)
        slideBottomIn(binding.aiView)
        binding.cardContentView.text = c.translation?.desc ?: c.desc ?: ""
        binding.cardContentFlowLayout
            .setTextColor(R.color.dy_txt_card_desc)
        binding.cardContentFlowLayout.logEvent("Card", cardId, "desc:%s")
        binding.cardContentFlowLayout.setDescription(
            c.desc,c.desc_pinyin,R.drawable.keyword_line_box
        )
        showPinYin = PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)
        updatePinyinVisibility()

        // True only when the stored lang is "zh" or "zh-rTW". Chinese users get the pinyin layout
        // of the original desc, and everyone else gets the translated text in cardContentView.
        val isChinese = (AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getString("lang", "") ?: "") == "zh" ||
            (AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getString("lang", "") ?: "") == "zh-rTW"
        // The badge is styled only when the card has an icon label; otherwise cardIconMsgView
        // keeps whatever state it had.
        if (!c.icon_label.isNullOrEmpty()){
            binding.cardIconMsgView.setTextOrHide(c.icon_label)
            binding.cardIconMsgView
                .setBackground(
                    AppPrefs.gradientDrawable(
                        Color.parseColor("#FFFBB1"),
                        Color.parseColor("#FFFBB1"),
                        Color.parseColor("#FF642C"),
                        Color.parseColor("#FF642C"),
                        dp(10),
                        dp(1),
                        Color.parseColor("#FFFBB1"),
                        16
                    )
                )
        }
        // The rarity resource is fetched again and handed to AiLessonLaunchFunction along with the
        // card and the isChinese flag.
        CardThemeHolder.getResource(c.rarity_label,
            AiLessonLaunchFunction(
                this,
                c,
                isChinese
            )
        )
        if (isChinese){
            slideBottomIn(binding.cardContentFlowLayout)
        } else {
            slideBottomIn(binding.cardContentView)
        }
    }

    /**
     * Fills shareLayout, which share() renders into the poster image. The theme's title_color,
     * when present, is applied to the pinyin, name and translation alike.
     */
    fun bindShareLayout(resource: CardResource, detail: CardDetail) {
        binding.shareBgView.loadImage(resource.top_light)
        binding.shareCardPinyinView.setTextOrHide(detail.pinyin)
        binding.shareCardNameView.setTextOrHide(detail.name)
        binding.shareCardTrView.setTextOrHide(detail.translation?.name)
        binding.shareCardImageView.loadImage(detail.image)
        resource.title_color?.let { color ->
            val colorInt: Int = Color.parseColor(color)
            binding.shareCardPinyinView.setTextColor(colorInt)
            binding.shareCardNameView.setTextColor(colorInt)
            binding.shareCardTrView.setTextColor(colorInt)
        }
        binding.shareCardBoxView.loadImage(resource.border_image)
    }

    /**
     * Renders shareLayout to a bitmap and saves it as a quality-90 JPEG under the app's external
     * files dir in ShareData, replacing any file of the same name. Then it opens the share dialog,
     * whose callback passes both the file and the bitmap. An IOException is only printed, and the
     * dialog still opens.
     */
    fun share() {
        val detail = card ?: return
        val url = detail.share_url ?: ""
        val name = detail.name ?: ""
        lifecycleScope.launch {
            val bitmap = binding.shareLayout.drawToBitmap()

            // 保存到对外目录：Android/data/包名/files/ShareData/
            val dir = File(getExternalFilesDir(null), "ShareData")
            if (!dir.exists()) dir.mkdirs()

            // A card named "Moon" gives "Moon.jpg"; a null name gives "Card_" plus the current
            // milliseconds.
            val fileName = "${detail.name ?: "Card_${System.currentTimeMillis()}"}.jpg"
            val imgFile = File(dir, fileName)
            try {
                FileOutputStream(imgFile).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                    out.flush()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            AppPrefs.showSimpleShareDialog(this@CardDetailActivity, true) { _, _ ->
                AppPrefs.sharePoster(this@CardDetailActivity, imgFile, bitmap, name, url, fileName)
            }
        }
    }

    /**
     * Toggles between the translated text and the pinyin layout, deciding from whether the text
     * view is visible now.
     */
    private fun switchLanguage() {
        if (binding.cardContentView.visibility == View.VISIBLE) {
            binding.cardContentView.hide()
            binding.cardContentFlowLayout.show()
        } else {
            binding.cardContentFlowLayout.hide()
            binding.cardContentView.show()
        }
    }

    /**
     * 切换拼音显示/隐藏
     */
    private fun switchPinyinVisible() {
        // The new value is saved to the "CylaZo" preferences, so onResume here and on other
        // screens sees it; apply() writes in the background.
        showPinYin = !showPinYin
        getSharedPreferences("CylaZo", 0).edit().putBoolean("showPinYin", showPinYin).apply()
        updatePinyinVisibility()
    }
}
