package com.cylazo.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.SettingOptionsBinding
import mainview.SettingSwitchListener

/**
 * The lesson options as switches (auto play, translation, slow speed, sound effects, score,
 * pinyin, item audio, bluetooth, night mode, translation first), each kept in its preference and
 * reported to [settingChangeListener] and as a SettingChangeEvent.
 */
class SettingOptionsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    enum class Type { AutoPlayAudio, Tr, Speed, Audio, Score, Pinyin, PlayItem, BluetoothItem, FirstShowTr, SlowPlay, TraditionalSimplified }

    /** Told of a switched option as (type, checked); usable wherever a SettingChangeListener is taken. */
    interface OptionsListener : SettingChangeListener {
        fun onOptionChanged(type: Type, isChecked: Boolean)

        override fun onSettingChanged(switchState: Boolean, type: Type) = onOptionChanged(type, switchState)
    }

    val binding = SettingOptionsBinding.inflate(LayoutInflater.from(context), this, true)
    var settingChangeListener: SettingChangeListener? = null
    private var recreateActivity: (() -> Any?)? = null

    /** Switch, its row, the SettingSwitchListener type, the preference and its default. */
    private val rows = listOf(
        Row(binding.autoPlayItemSwitchButton, binding.autoPlayItemLayout, 0, "autoPlayAudio", true),
        Row(binding.trSwitchButton, binding.trLayout, 1, "trShowOrHint", true),
        Row(binding.speedSwitchButton, binding.speedLayout, 2, "speedSelect", false),
        Row(binding.audioSwitchButton, binding.audioLayout, 3, "soundEffects", true),
        Row(binding.scoreSwitchButton, binding.scoreLayout, 4, "showScore", true),
        Row(binding.pinyinSwitchButton, binding.pinyinLayout, 5, "showPinYin", true),
        Row(binding.playItemSwitchButton, binding.playItemLayout, 6, "playItemAudio", true),
        Row(binding.bluetoothItemSwitchButton, binding.bluetoothItemLayout, 7, "bluetoothItem", false),
        Row(binding.nightItemSwitchButton, binding.nightItemLayout, 8, "nightSwitch", false),
        Row(binding.firstShowTrItemSwitchButton, binding.firstShowTrItemLayout, 9, "firstShowTr", false),
    )

    private class Row(
        val button: com.suke.widget.SwitchButton, val layout: android.view.View, val type: Int,
        val key: String, val default: Boolean
    )

    init {
        resetLayout()
        rows.forEach { row ->
            row.button.setOnCheckedChangeListener { _, checked -> SettingSwitchListener(this, row.type).onSwitchChanged(checked) }
            row.layout.setOnClickListener { row.button.isChecked = !row.button.isChecked }
        }
    }

    /** Every switch from its stored value. */
    fun resetLayout() {
        rows.forEach { it.button.isChecked = com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", it.key, it.default) }
    }

    fun setCheckedChangeListener(listener: SettingChangeListener?) {
        settingChangeListener = listener
    }

    fun setRecreateActivity(action: () -> Any?) {
        recreateActivity = action
    }

    /** The font choice sits beside this layout; without it the night row closes the list. */
    fun hideFontLayout() {
        binding.nightItemLayout.setPadding(0, 0, 0, 0)
    }

    /** Night mode changed: whoever shows this layout closes it before the screen is recreated. */
    fun onNightModeChanged() {
        recreateActivity?.invoke()
    }
}
