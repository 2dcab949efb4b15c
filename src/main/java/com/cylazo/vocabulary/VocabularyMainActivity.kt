/*
 * Vocabulary home screen. initView wires the buttons and requests the level list for the intent's
 * type, and loadLessons then fetches lessons for a type and level. Lessons are shown first from
 * cached JSON keyed by user id, type and level. They are then requested from the server through
 * PinyinRequestCallback, which receives the same key. showLessons keeps the lessons and posts a
 * LessonViewBuilder to lay out the items. A SubmitVocabularyEvent reloads the current type and
 * level on the main thread.
 */
package com.cylazo.vocabulary

import android.graphics.Color
import android.os.Bundle
import app.binding2.VocabularyMainBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.character.LessonViewBuilder
import com.cylazo.course.pinyin.PinyinRequestCallback
import com.cylazo.event.SubmitVocabularyEvent
import com.cylazo.ext.parseJson
import com.cylazo.model.VocabularyLessons
import com.cylazo.talk.util.DispatchHttpCallBack
import com.cylazo.util.AppSettings
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.internal.Ref
import ui.ViewUtils
import util.DensityUtils

class VocabularyMainActivity : CylaZoBaseActivity() {

    /**
     * Built on first access; the cast throws if the initializer returns a different binding type.
     */
    val binding by lazy {
        com.cylazo.talk.ActivityBindingInitializer(this, 18).invoke() as VocabularyMainBinding
    }

    fun binding(): VocabularyMainBinding = binding
    private val lessonId: String by lazy {
        // Empty string when the extra is absent.
        intent.getStringExtra("lessonId") ?: ""
    }
    var type: String = ""
    /**
     * Starts as an empty string and changes through selectLevel or a successful cache load;
     * currentLevelId maps null to "".
     */
    var levelId: String? = ""
    var lessons: VocabularyLessons? = null
    val typeCode: String get() = ViewUtils.getStringExtra(intent, "type_code")
    val levelCacheKey: Lazy<String> = lazy { ListIntentSource(this, 2).invoke() as String }
    val currentLevelId: String get() = levelId ?: ""

    /** Remembers the chosen level under the cache key, so the next level list preselects it. */
    fun selectLevel(cacheKey: String, levelId: String) {
        com.huawei.hms.adapter.PrefsHelper.putString(0, "CylaZo", cacheKey, levelId)
        // Set before loadLessons so that a later SubmitVocabularyEvent reloads this same level.
        this.levelId = levelId
        loadLessons(type, levelId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener(MainTopClickListener(this, 0))
        binding.changeBookView.setOnClickListener(MainTopClickListener(this, 1))
        type = ViewUtils.getStringExtra(intent, "type")
        ViewUtils.setText(binding.topTitle, ViewUtils.getStringExtra(intent, "title"))
        binding.bgView.setImageResource(R.mipmap.hyhy_bg)
        binding.rightIcon.setImageResource(R.mipmap.search_white)
        ViewUtils.visible(binding.rightIcon)
        binding.rightIcon.setOnClickListener(MainActionClick(this, 0))
        binding.vocabularyBookView.setOnClickListener(MainActionClick(this, 1))
        binding.vocabularyStudyView.setOnClickListener(MainActionClick(this, 2))
        // 加载级别信息
        val back = DispatchHttpCallBack(LevelBinder(this, 0), 10)
        val params = ApiClient.buildAuthParams(true)
        params["type"] = type
        back.api = "/discover/vocabulary/level"
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getVocabularyLevels(params))
    }

    fun loadLessons(type: String?, levelId: String?) {
        // The uid is read from preferences only while the cached value is empty. If it is still
        // missing, the cache key starts with "_".
        if (AppSettings.cachedUid.isEmpty()) {
            AppSettings.cachedUid = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
        }
        // Uid "42", type "word" and levelId "3" give "42_word_3". A null levelId gives
        // "42_word_null".
        val k = AppSettings.cachedUid + "_" + type + "_" + levelId
        // 加载缓存信息
        val value = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", k, "") ?: ""
        // Cached lessons are shown at once. A parse failure is only logged, and the network
        // request below runs in either case.
        if (value.isNotEmpty()) {
            try {
                val lessons = parseJson(VocabularyLessons::class.java, value)
                if (lessons != null) {
                    showLessons(lessons)
                    // levelId changes here only when the cached JSON parsed to a non-null object.
                    this.levelId = levelId
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val back = PinyinRequestCallback(type ?: "", levelId ?: "", k, this)
        val params = ApiClient.buildAuthParams(true)
        // The request uses the activity's own type field, not the type argument.
        params["type"] = this.type
        // level_id is left out when levelId is null or empty.
        if (!levelId.isNullOrEmpty()) {
            params["level_id"] = levelId
        }
        back.api = "/discover/vocabulary/lesson"
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getVocabularyLessons(params))
    }

    fun updateLessons(lessons: VocabularyLessons) = showLessons(lessons)

    fun showLessons(lessons: VocabularyLessons) {
        this.lessons = lessons
        // A fresh counter starting at 0 is shared with LessonViewBuilder on each call.
        val posHolder = Ref.IntRef()

        val size = DensityUtils.dpToPx(this, 80)
        val radius = DensityUtils.dpToPx(this, 60)
        val defaultRadius = DensityUtils.dpToPx(this, 100)

        val drawable = AppSettings.createDefaultGradientLayerDrawable(
            -1,
            -1,
            Color.parseColor("#3CC5B6"),
            defaultRadius,
            DensityUtils.dpToPx(this, 2),
            8
        )
        // post queues the builder to run later on the UI thread, so every showLessons call
        // schedules a new build with these sizes and drawable.
        binding.itemsLayout.post(
            LessonViewBuilder(
                this,
                lessons,
                drawable,
                defaultRadius,
                posHolder,
                size,
                radius,
                1
            )
        )
    }

    override fun isAiCustomCreateActivity(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SubmitVocabularyEvent) {
        // Reloads using the activity's current fields, so this matches the last selected level.
        loadLessons(type, levelId)
    }
}
