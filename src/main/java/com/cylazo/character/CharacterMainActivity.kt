/*
 * Drives the characters course screen. initView wires the back button, the drawer and the level
 * menu, then loadLevels requests the levels through CharacterHttpCallback kind 4. Picking a level
 * in the menu closes the drawer and goes through selectLevel, which sends the switch-level request
 * and calls showLevel at once. showLevel keeps levelId in step with the shown level, shows the
 * lesson area, tints the background with the level's colour and fetches its lessons with
 * SwitchedHttpCallBack kind 9.
 */
package com.cylazo.character

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.ActivityCharacterMainBinding
import com.cylazo.ai.SwitchedHttpCallBack
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.character.adapter.CharacterLevelAdapter
import com.cylazo.event.SubmitCharacterEvent
import com.cylazo.model.CharacterLevel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.DensityUtils

/**
 * The characters course of one level ("level_id"): the level menu in a drawer, the lessons along
 * the vine (SwitchedHttpCallBack kind 9, LessonViewBuilder) and the character book.
 */
class CharacterMainActivity : CylaZoBaseActivity() {

    val binding by lazy { ActivityCharacterMainBinding.inflate(layoutInflater) }

    fun requireBinding(): ActivityCharacterMainBinding = binding

    /**
     * Starts as "1" and falls back to "1" wherever the extra or a level's level_id is missing.
     */
    var levelId = "1"
    var themeColor = "#FEAC2B"
    val adapter = CharacterLevelAdapter()

    fun dp(value: Int): Int = DensityUtils.dpToPx(this, value)

    fun toPx(value: Int): Int = DensityUtils.dpToPx(this, value)

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        levelId = intent.getStringExtra("level_id") ?: "1"
        binding.back.setOnClickListener { finish() }
        binding.characterPrimaryView.setOnClickListener(MainDrawerClickListener(this, 0))
        binding.levelIcon.setOnClickListener(MainDrawerClickListener(this, 1))
        binding.drawerLayout.addDrawerListener(DrawerSlideListener(this, 0))
        binding.menuRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.menuRecyclerView.adapter = adapter
        adapter.setLevelClickListener(object : CharacterLevelAdapter.OnLevelClickListener {
            override val target: Any?
                get() = this@CharacterMainActivity

            override fun onLevelClick(level: CharacterLevel) {
                binding.drawerLayout.closeDrawers()
                selectLevel(level, false)
            }
        })
        loadLevels()
    }

    fun loadLevels() {
        val params = ApiClient.buildAuthParams()
        ApiClient.signParams(params)
        val back = CharacterHttpCallback(this, 4)
        back.setApi("/discover/hanzi/levels")
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getCharacterLevels(params))
    }

    /** Shows a level's lessons; with no level the lesson area is emptied. */
    fun switchView(level: CharacterLevel?) {
        // For a null level, both the lesson area and the primary character view are hidden;
        // otherwise both are shown. No views are removed.
        binding.itemsLayout.visibility = if (level == null) View.GONE else View.VISIBLE
        binding.characterPrimaryView.visibility = if (level == null) View.GONE else View.VISIBLE
    }

    fun showLevel(level: CharacterLevel, first: Boolean) {
        levelId = level.level_id ?: "1"
        switchView(level)
        // runCatching catches the exception Color.parseColor throws for a malformed colour string,
        // so the background is left unchanged.
        level.lesson_color?.let { runCatching { binding.bgImageView.setBackgroundColor(Color.parseColor(it)) } }
        val params = ApiClient.buildAuthParams()
        params["level_id"] = levelId
        ApiClient.signParams(params)
        // The level's colour is passed on unchanged, so this callback can receive null.
        val back = SwitchedHttpCallBack(9, this, level.lesson_color)
        back.setApi("/discover/hanzi/lessons")
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getCharacterLessons(params))
    }

    /** A level chosen in the menu becomes the user's level on the server, then is shown. */
    fun selectLevel(level: CharacterLevel, first: Boolean) {
        val params = ApiClient.buildAuthParams()
        params["level_id"] = level.level_id ?: "1"
        ApiClient.signParams(params)
        val back = object : com.cylazo.api.HttpCallBack<String>(this) {}
        back.setApi("/discover/hanzi/switch-level")
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().switchCharacterLevel(params))
        // Runs right after subscribing, so the lessons are requested without waiting for the
        // switch to succeed. The switch reply goes only to the empty HttpCallBack above.
        showLevel(level, first)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SubmitCharacterEvent) {
        loadLevels()
    }

    companion object {
        const val FLAGS = 0
    }
}
