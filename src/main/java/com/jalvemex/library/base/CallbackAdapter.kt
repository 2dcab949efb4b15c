/*
 * Single function object whose behavior is chosen by the kind given at construction. Each branch
 * first casts the argument to the type its kind expects, so an argument of the wrong type throws
 * ClassCastException. Most branches then return Unit. Others write settings, reset play views or
 * return a value.
 */
package com.jalvemex.library.base

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.discover2.model.Discover2Course
import com.cylazo.discover2.model.Discover2HomeModule
import com.cylazo.model.BaseSetting
import com.cylazo.model.CharacterIndex
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.StudyNext
import com.cylazo.model.TalkSessionConfig
import com.cylazo.model.User
import app.binding2.CharacterItemBinding
import app.binding2.CharacterItemBinding2
import app.binding2.WordItemBinding
import app.config.DurationManager

// Shared callback bodies, selected by kind.
internal class CallbackAdapter(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Kinds above 28, or negative ones, fall to the last branch, which expects a User.
        return when (kind) {
            0 -> (p1 as String).let { Unit }
            1 -> (p1 as Function0<*>).let { Unit }
            2 -> (p1 as TalkSessionConfig).let { Unit }
            // Kinds 3 and 4 behave the same: both copy the config's single-sentence limit into
            // SpeechConfigUtil as a side effect.
            3 -> (p1 as TalkSessionConfig).let { DurationManager.limitSeconds = it.single_sentence_max_time }
            4 -> (p1 as TalkSessionConfig).let { DurationManager.limitSeconds = it.single_sentence_max_time }
            5 -> (p1 as Long).let { Unit }
            6 -> (p1 as Long).let { Unit }
            // The nullable cast lets kind 7 accept null without throwing.
            7 -> (p1 as StudyNext?).let { Unit }
            8 -> (p1 as ChatMessageModel).let { Unit }
            9 -> (p1 as Int).let { Unit }
            10 -> (p1 as List<*>).let { Unit }
            11 -> (p1 as ChatMessageModel).let { Unit }
            12 -> (p1 as Boolean).let { Unit }
            13 -> (p1 as List<*>).let { Unit }
            // Returns the byte as two lowercase hex digits, and negative bytes wrap to unsigned,
            // so 10 gives "0a" and -1 gives "ff".
            14 -> (p1 as Byte).let { String.format("%02x", *arrayOf(it)) }
            15 -> (p1 as CharacterItemBinding2).let {
                it.playView.setAiPlayJson(false, false)
            }
            16 -> (p1 as CharacterItemBinding).let {
                it.playView.setAiPlayJson(false, false)
            }
            17 -> (p1 as Int).let { Unit }
            18 -> (p1 as CharacterIndex).let { Unit }
            19 -> (p1 as Int).let { Unit }
            20 -> (p1 as WordItemBinding).let {
                it.playView.setAiPlayJson(false, false)
            }
            // Returns the matched text of the regex match instead of Unit.
            21 -> (p1 as MatchResult).value
            22 -> (p1 as User).let { Unit }
            23 -> (p1 as OnBackPressedCallback).let {
                // Writes false under the studyPinyinLast key whenever a back-press callback is
                // passed.
                PrefsHelper.putBoolean(0, "CylaZo", "studyPinyinLast", false)
            }
            24 -> (p1 as View).let { Unit }
            // Returns the course's lid.
            25 -> (p1 as com.cylazo.discover2.model.Discover2Course).lid
            26 -> (p1 as Discover2HomeModule).let { Unit }
            27 -> (p1 as Discover2HomeModule).let { Unit }
            // A null setting or a bootPrivacy of 1 writes nothing. Any other value stores true
            // under agreePrivacyUser.
            28 -> (p1 as BaseSetting?).let { settings ->
                if (settings != null && settings.bootPrivacy != 1) {
                    PrefsHelper.putBoolean(0, "CylaZo", "agreePrivacyUser", true)
                }
            }
            else -> (p1 as User).let { Unit }
        }
    }
}
