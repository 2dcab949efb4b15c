/*
 * Lets the learner pick a lesson font size and shows a sample line that follows it. The options
 * layout selects on its own and reports each change through FontSizeListener. Every report, and
 * the first draw, calls showSample, which reads the level from FontScalePrefs rather than the
 * value it is passed.
 */
package com.cylazo.setting

import android.os.Bundle
import app.binding2.FontSettingBinding
import app.callback2.ViewBindingLoader
import app.font.FontScalePrefs
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.main.view.FontOptionsLayout

/** The lesson text size and pinyin colour, with a sample line that follows the choice. */
class FontSettingActivity : CylaZoBaseActivity() {

    val binding: FontSettingBinding by lazy { ViewBindingLoader(this, 1).invoke() as FontSettingBinding }

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.fontOptionsLayout.setAutoSelect(true)
        binding.fontOptionsLayout.setItemClickListener(object : FontOptionsLayout.FontSizeListener {
            override fun onFontSizeChanged(value: Float) = showSample()
        })
        showSample()
    }

    private fun showSample() {
        // The sample size is 16 times the stored level, truncated: a level of 1.25 gives 20, and
        // 1.1 gives 17 (17.6 cut down).
        binding.fontRecyclerFlowLayout.setData((16 * FontScalePrefs.currentLevel.value).toInt(), "你好", "nǐ hǎo")
    }
}
