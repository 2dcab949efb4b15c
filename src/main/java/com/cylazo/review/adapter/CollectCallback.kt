/*
 * Handles the response to a request that adds or removes a collect mark on a lesson entity, with
 * the `mode` given at construction picking which. On success, mode 0 marks the entity collected,
 * stores a `Collect` built from the returned `collect_id`, and shows the "yes" icon. Any other
 * mode clears the mark and shows the "no" icon. In either case, `end` closes the loading dialog of
 * the activity that hosts `contextView`.
 */
package com.cylazo.review.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.Collect
import com.cylazo.model.CollectResult
import com.cylazo.model.LessonWordGrammarEntity

class CollectCallback: HttpCallBack<CollectResult> {

    /**
     * 0 means the request added a collect; every other value is handled as a removal.
     */
    val mode:Int
    val lesson: LessonWordGrammarEntity
    val rootView: View
    val contextView: View

    constructor(lesson: LessonWordGrammarEntity, rootView: View, contextView: View, context: Context, mode:Int):super(context){
        this.mode = mode
        this.lesson = lesson
        this.rootView = rootView
        this.contextView = contextView
    }

    override fun success(data: CollectResult) {
        when(mode){
            0->{
                lesson.isCollect = true
                // The server's `collect_id` is kept with the fixed kind "grammar" and the lesson
                // id as a string, whatever kind of lesson this is.
                lesson.collect = Collect(data.collect_id, "grammar", lesson.id.toString())
                // `rootView` must contain an ImageView with id `collectView`, because the lookup
                // runs on each success and its result is used without a check.
                val icon = rootView.findViewById<ImageView>(R.id.collectView)
                icon.setImageResource(R.mipmap.lesson_collect_yes)
            }
            else->{
                lesson.isCollect = false
                lesson.collect = null
                val icon = rootView.findViewById<ImageView>(R.id.collectView)
                icon.setImageResource(R.mipmap.lesson_collect_no)
            }
        }
    }

    /**
     * Both modes close the loading dialog whatever the result; contexts that are not a
     * CylaZoBaseActivity are skipped.
     */
    override fun end() {
        when(mode){
            0->{
                super.end()
                val activity = contextView.context as? CylaZoBaseActivity
                activity?.dismissLoadingDialog()
            }
            else->{
                super.end()
                val activity = contextView.context as? CylaZoBaseActivity
                activity?.dismissLoadingDialog()
            }
        }

    }

}
