/*
 * Toggles the top tips view that lists the lesson sentences and counts each use of the lesson
 * guide. Every click writes guideCount + 1 under "guide_ai_lesson_num", hides the tips icon, and
 * then either hides the tips view or fills and shows it, setting the book icon to match. The two
 * modes differ only in when the icon changes relative to showing the view.
 */
package com.cylazo.ailesson

import android.view.View
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.model.LessonSentence
import ui.ViewUtils

/**
 * guideCount is fixed at construction, so repeated clicks on one listener store the same value.
 */
class AiLessonGuideClickListener(private val guideCount: Int, val activity: AiLessonActivity, val sentences: ArrayList<LessonSentence>, private val mode:Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(mode){
            0->{
                val sharedPreferences = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                val editor = sharedPreferences.edit()
                // With guideCount 2, every click writes 3, not a running total.
                editor.putInt("guide_ai_lesson_num", guideCount+1)
                editor.apply()
                ViewUtils.hide(activity.binding().iconLessonTipsView)
                // The view's current visibility picks between hiding and showing, so each click
                // flips it.
                if(activity.binding().aiLessonTopTipsView.visibility==View.VISIBLE){
                    ViewUtils.hide(activity.binding().aiLessonTopTipsView)
                    activity.binding().iconLessonView.setImageResource(R.mipmap.ai_lesson_book_n)
                }else{
                    activity.binding().iconLessonView.setImageResource(R.mipmap.ai_lesson_book_y)
                    // Sentences are set before the view is shown, so it never appears with stale
                    // content.
                    activity.binding().aiLessonTopTipsView.setSentence(sentences)
                    ViewUtils.show(activity.binding().aiLessonTopTipsView)
                }
            }
            else->{
                val sharedPreferences = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                val editor = sharedPreferences.edit()
                editor.putInt("guide_ai_lesson_num", guideCount+1)
                editor.apply()
                ViewUtils.hide(activity.binding().iconLessonTipsView)
                if(activity.binding().aiLessonTopTipsView.visibility==View.VISIBLE){
                    ViewUtils.hide(activity.binding().aiLessonTopTipsView)
                    activity.binding().iconLessonView.setImageResource(R.mipmap.ai_lesson_book_n)
                }else {
                    activity.binding().aiLessonTopTipsView.setSentence(sentences)
                    ViewUtils.show(activity.binding().aiLessonTopTipsView)
                    activity.binding().iconLessonView.setImageResource(R.mipmap.ai_lesson_book_y)
                }
            }
        }
    }

}
