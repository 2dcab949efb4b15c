/*
 * Screen for the character book of one level. It reads the level id from the intent, sets up the
 * embedded character list for that level in book mode and starts its first load. It also fills a
 * level picker from the serialized levels extra and requests the practice home data. openCourse
 * either opens the course screen for a result or, for a non-VIP user on a non-VIP course, passes a
 * bundle naming the practice type to another flow. A SubmitCharacterEvent reloads the list.
 */
package com.cylazo.character

import factory.AdapterFactory
import android.os.Bundle
import com.cylazo.api.ApiClient
import com.cylazo.base.BaseAudioActivity
import com.cylazo.event.SubmitCharacterEvent
import com.cylazo.model.CharacterLevel
import com.cylazo.util.AppSettings as AppPrefs
import app.binding2.CharacterBookBinding
import app.binding2.CharacterLevelBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.openActivity as openForResult
import app.ui3.getStringExtraOrEmpty as stringExtra

class CharacterBookActivity : BaseAudioActivity() {

    val binding by lazy { androidx.compose.runtime.s1_2(this, 21).invoke() as CharacterBookBinding }
    var levelId = ""
    /**
     * Read once when the activity is built, so isWebAlphaActivity keeps this value for the life of
     * the instance.
     */
    val nightMode = AppPrefs.nightMode
        ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)

    override fun isWebAlphaActivity(): Boolean {
        return !nightMode
    }

    override fun initView() {}

    override fun initView(savedInstanceState: Bundle?) {
        levelId = intent.stringExtra("level_id")
        binding.back.setOnClickListener(BookClickListener(this, 0))
        binding.iconSearch.setOnClickListener(BookClickListener(this, 1))
        binding.iconCollect.setOnClickListener(BookClickListener(this, 2))
        // The level id and book flag are set before requestCharacters below, so the first request
        // already uses them.
        binding.listLayout.level_id = levelId
        binding.listLayout.isBook = true
        binding.listLayout.characterIndexBack = CharacterIndexAction(this, 1)
        // The list is requested only once
        val listLayout = binding.listLayout
        if (!listLayout.loading) {
            listLayout.loading = true
            listLayout.requestCharacters()
        }
        (intent.getSerializableExtra("levels") as? ArrayList<CharacterLevel>)?.let {
            // If no level matches levelId, the level label is set to an empty string, but the
            // picker still lists every level.
            val level = it.find { level -> level.level_id == levelId }
            binding.levelView.text = level?.name ?: ""
            val levelAdapter = AdapterFactory.create(CharacterLevelBinding::inflate, LevelItemAction(this, 0))
            binding.levelRecyclerView.adapter = levelAdapter
            levelAdapter.replaceItems(it)
        }
        binding.levelLayout.setOnClickListener(BookClickListener(this, 3))
        binding.levelListLayout.setOnClickListener(BookClickListener(this, 4))
        val call = CharacterPracticeCallBack(this)
        val params = ApiClient.buildAuthParams(true)
        call.api = "/discover/hanzi-practice/home"
        // The params are signed before they are logged and sent, so the log shows the signed set.
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getCharacterPracticeHome(params))
    }

    fun openCourse(type: String, isVip: Int) {
        val vip = com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip")
        // Either the user's stored vip flag is 1 or the course itself is marked non-zero. For
        // example, vip 0 and isVip 1 opens the course with request code 12, while vip 0 and isVip
        // 0 falls through to the bundle path.
        if (vip == 1 || isVip != 0) {
            openForResult(CharacterCourseActivity::class.java, Bundle().apply {
                putString("level_id", levelId)
                putString("practice_type", type)
            }, 12)
            return
        }
        val bundle = Bundle()
        // The "from" value is a fixed label followed by the practice type.
        bundle.putString("from", "\u6c49\u5b57\u4e13\u9879:$type")
        com.azure.core.util.serializer.c_2.x(bundle, this, CourseBundleAction(this, bundle, 0))
    }

    companion object {
        /** The static form its callers use for [openCourse]. */
        @JvmStatic
        fun openCourse(activity: CharacterBookActivity, type: String, isVip: Int) = activity.openCourse(type, isVip)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SubmitCharacterEvent) {
        // The list reloads on the main thread whenever a character submission event is delivered.
        binding.listLayout.reload()
    }
}
