/*
 * Shows a word review screen that hosts a WordReviewCard and gives it a list of words.
 * initView(savedInstanceState) creates the card and connects the back button and the select
 * listener. initView() takes the words from the list extra when it is present and from the
 * vocabulary cache otherwise. It adds sentence words only when hasSentenceWords is true. showWords
 * uses the lateinit card, so the card must be created before any words are shown.
 */
package com.cylazo.course

import android.os.Bundle
import androidx.core.content.edit
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.template.WordReviewCard
import com.cylazo.ext.VocabularyCache
import com.cylazo.model.LessonWords
import com.cylazo.util.AppSettings as AppPrefs
import app.binding2.WordActivityBinding
import java.util.ArrayList

class WordActivity : BaseAudioActivity() {

    /**
     * The binding is built on first use by ActivityBindingInflater case 15 and cast to
     * WordActivityBinding.
     */
    val binding by lazy { ActivityBindingInflater(this, 15).invoke() as WordActivityBinding }

    fun wordBinding() = binding
    lateinit var wordReviewLayout: WordReviewCard
    /**
     * This position is passed to the card's bindWords. It comes from the index extra and is 0 when
     * the extra is missing.
     */
    var lessonIndex = DEFAULT_INDEX

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initView() {
        lessonIndex = intent.getIntExtra("index", DEFAULT_INDEX)
        // A list extra that isn't an ArrayList binds nothing, and the return still skips the
        // cached words.
        if (intent.getSerializableExtra("list") != null) {
            val temp = intent.getSerializableExtra("list")
            val list = if (temp is ArrayList<*>) {
                temp
            } else {
                null
            }
            list?.let {
                showWords(it, if (intent.getBooleanExtra("hasSentenceWords", false)) VocabularyCache.sentenceWords else null)
            }
            return
        }
        showWords(VocabularyCache.words, if (intent.getBooleanExtra("hasSentenceWords", false)) VocabularyCache.sentenceWords else null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "vocabularyDetail")
        wordReviewLayout = WordReviewCard(this, null)
        binding.wordContentLayout.addView(wordReviewLayout)
        binding.topBarLayout.back.setOnClickListener {
            finish()
        }
        wordReviewLayout.setSelectListener(StartCallbacks(this))
    }

    override fun isWebAlphaActivity(): Boolean {
        // Returns true unless night mode is on. The cached night flag is used first, and the
        // stored nightSwitch preference (default false) is read only when the cache is null.
        return !(AppPrefs.nightModeCache ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false))
    }

    fun showWords(list: ArrayList<*>, lessonWords: LessonWords?) {
        wordReviewLayout.bindWords(list, lessonWords, lessonIndex, false)
        updatePinYinIcon()
        binding.actionPinyin.setOnClickListener {
            // The current value is read when the button is tapped, so each tap toggles the stored
            // flag and the icon and the card then reflect the new value.
            val showPinYin = com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)
            getSharedPreferences("CylaZo", 0).edit {
                putBoolean("showPinYin", !showPinYin)
            }
            updatePinYinIcon()
            wordReviewLayout.onTemplateReady(!showPinYin)
        }
        val settingListener = WordSettingListener(this)
        // Tapping more runs OptionsItemTask case 8 with a settings listener for this screen.
        binding.actionMoreView.setOnClickListener(OptionsItemTask(8, this, settingListener))
    }

    fun updatePinYinIcon() {
        // When the preference is unset, pinyin counts as shown.
        if (com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)) {
            binding.actionPinyin.setImageResource(R.mipmap.lesson_pinyin_show)
        } else {
            binding.actionPinyin.setImageResource(R.mipmap.lesson_pinyin_hint)
        }
    }

}
