/*
 * One click listener class whose type picks the action, with target and extra cast to the classes
 * that action expects, so a mismatched pair throws ClassCastException. Actions open settings on
 * course, grammar, level-test and word screens, toggle the sentence tips panel or the guide's text
 * layer, add or remove collected grammar and words, and forward lesson clicks to result and unit
 * screens.
 */
package com.cylazo.course

import android.view.View
import app.config.LessonHelper
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.course.template.guide.GuideVideoView
import com.cylazo.model.LessonSentence
import com.cylazo.model.LessonStart
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.util.showSetting
import app.binding2.LessonGuideKewenBinding
import kotlin.jvm.internal.Ref
import ui.ViewUtils

class CourseClickListener(val type: Int, val target: Any, val extra: Any): View.OnClickListener {

    override fun onClick(v: View) {
        when(type){
            0 -> {
                (target as CourseActivity).showSetting(extra as CourseSettingListener, false)
            }
            1 -> {
                val t = (target as CourseActivity)
                val list = extra as List<LessonSentence>
                // The panel's current visibility picks the branch, so each click flips it and the
                // book icon follows its state.
                val isShow = t.binding.aiLessonTopTipsView.visibility == View.VISIBLE
                if(isShow){
                    ViewUtils.gone(t.binding.aiLessonTopTipsView)
                    t.binding.iconLessonView.setImageResource(R.mipmap.lesson_book_n)
                }
                else{
                    t.binding.iconLessonView.setImageResource(R.mipmap.lesson_book_y)
                    t.binding.aiLessonTopTipsView.setSentence(list)
                    // Translation is shown when the stored key is absent.
                    val trShowOrHint = PrefsHelper.getBoolean(0, "CylaZo", "trShowOrHint", true)
                    t.binding.aiLessonTopTipsView.setShowTranslation(trShowOrHint)
                    ViewUtils.visible(t.binding.aiLessonTopTipsView)
                }
            }
            2 -> {
                (target as GrammarActivity).showSetting(extra as GrammarSettingListener, false)
            }
            3 -> {
                val model = target as LessonWordGrammarEntity
                val activity = extra as GrammarActivity
                // A non-null collect means the item is already collected, so the click removes it;
                // otherwise it is added under grammar. Each branch logs its own analytics event.
                if(model.collect != null){
                    LessonHelper.removeCollect(
                        model,
                        activity.binding.actionImage
                    )
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity,"grammarList_click_cancelCollect")
                }else{
                    LessonHelper.addCollect(
                        "grammar",
                        model,
                        activity.binding.actionImage
                    )
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity,"grammarList_click_collect")
                }
            }
            4 -> {
                val mb = target as Ref.BooleanRef
                val guideActivity = extra as LessonGuideActivity
                // element holds the value before the flip: false becomes true and sets the show
                // icon, and the flow layout's visibility then follows the new value.
                val element = mb.element
                mb.element = !element
                if (!element) {
                    guideActivity.getGuideBinding().actionTxtView.setImageResource(R.mipmap.kewen_txt_show)
                } else {
                    guideActivity.getGuideBinding().actionTxtView.setImageResource(R.mipmap.kewen_txt_hint)
                }
                (guideActivity.currentTemplateView as? GuideVideoView)?.run {
                    ViewUtils.setVisible(
                        (getBinding() as LessonGuideKewenBinding).recyclerFlowLayout,
                        mb.element
                    )
                }
            }
            5 -> {
                (target as LevelTestActivity).showSetting(extra as LevelTestSettingListener)
            }
            6 -> {
                (target as ResultActivity).runAction(CourseResultAction(2,target,extra as LessonStart))
            }
            7 -> {
                val a = (target as UnitActivity)
                val lesson = extra as LessonStart
                a.handleLessonClick(null,lesson)
            }
            8 -> {
                (target as WordActivity).showSetting(extra as WordSettingListener, false)
            }
            else -> {
                val model = target as LessonWordGrammarEntity
                val activity = extra as WordActivity
                // Same collect toggle as type 3, but for words on WordActivity, under the word
                // category and with vocabulary events.
                if(model.collect != null){
                    LessonHelper.removeCollect(
                        model,
                        activity.binding.actionImage
                    )
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity,"vocabularyDetail_click_cancelCollect")
                }else{
                    LessonHelper.addCollect(
                        "word",
                        model,
                        activity.binding.actionImage
                    )
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity,"vocabularyDetail_click_collect")
                }
            }
        }
    }

}
