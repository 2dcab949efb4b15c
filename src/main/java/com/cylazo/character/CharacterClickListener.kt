/*
 * Handles clicks for several character screens through one listener, where kind picks the branch
 * and decides how payload and extra are cast. Kind 0 opens a practice special, kind 1 switches the
 * selected level on the book screen, kind 2 shows the settings dialog, kind 3 flips pinyin
 * visibility, kind 4 opens an intro detail screen, and any other kind starts the result screen's
 * continue action. A kind paired with the wrong argument types fails with a ClassCastException
 * only when the view is clicked.
 */
package com.cylazo.character

import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.SpaceItemBinder
import app.binding2.BottomTitleListBinding
import app.binding2.CharacterSpaceItemBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.model.CharacterIntroItem
import com.cylazo.model.CharacterLevel
import com.cylazo.model.CharacterLesson
import com.cylazo.model.CharacterPracticeSpecial
import com.cylazo.util.DialogUtil
import util.dpToPx as dip
import factory.AdapterFactory.simpleListAdapter
import kotlin.jvm.internal.Ref
import ui.hide as gone
import ui.openActivity as openActivityWithExtra
import com.cylazo.ext.startActivityWithExtra as openActivityWithExtra

class CharacterClickListener(private val kind: Int, private val payload: Any, private val extra: Any) : View.OnClickListener {

    /**
     * Shortcut for the level branch: kind 1, with the level as payload and the activity as extra.
     */
    constructor(activity: CharacterBookActivity, model: CharacterLevel) : this(1, model, activity)

    override fun onClick(v: View) {
        when (kind) {
            2 -> run {
                val activity = payload as CharacterCourseActivity
                val listener = extra as SettingOptionListener
                DialogUtil.showSettingOptionsDialog(activity, listener, false)
            }
            1 -> run {
                val activity = extra as CharacterBookActivity
                val model = payload as CharacterLevel
                activity.levelId = model.level_id ?: ""
                activity.binding.levelView.text = model.name ?: ""
                // The new id must reach the list layout before reload, so the reload runs with the
                // chosen level and not the previous one.
                activity.binding.listLayout.level_id = activity.levelId
                activity.binding.listLayout.reload()
                activity.binding.levelListLayout.gone()
                activity.binding.levelIconView.setImageResource(R.mipmap.jiantou_down)
                (activity.binding.levelRecyclerView.adapter)?.notifyDataSetChanged()
            }
            3 -> run {
                val key = payload as Ref.BooleanRef
                val activity = extra as CharacterCourseActivity
                // The shared BooleanRef holds the current state, so each click inverts it: true
                // becomes false, pinyin is hidden, and false is stored under showPinYin.
                key.element = !key.element
                activity.setPinyinVisible(key.element)
                PrefsHelper.putBoolean(0, "CylaZo", "showPinYin", key.element)
            }
            0 -> run {
                val special = payload as CharacterPracticeSpecial
                val activity = extra as CharacterBookActivity
                // Only a special with at least one item gets the bottom sheet; a null or empty
                // list goes to the else branch and opens the course directly.
                if(special.items != null && special.items!!.isNotEmpty()){
                    val bg = BottomTitleListBinding.inflate(LayoutInflater.from(activity))
                    bg.titleView.text = special.title ?: ""
                    val size = activity.dip(13)
                    val color = if(activity.nightMode) "#303132" else "#FFFFFF"
                    // Filled once the dialog is shown, so the item binder can close it
                    val dialog = Ref.ObjectRef<Any?>()
                    val adapter = simpleListAdapter(
                        CharacterSpaceItemBinding::inflate,
                        SpaceItemBinder(color, size, dialog, activity)
                    )
                    bg.recyclerView.adapter = adapter
                    adapter.replaceItems(special.items)
                    dialog.element = DialogUtil.run {
                        showBottomDialog(activity,bg.root,R.drawable.dy_dialog_bg_top_radius_study,true)
                    }
                }else{
                    // A missing type falls back to an empty string, and a missing strategy falls
                    // back to 0.
                    CharacterBookActivity.openCourse(activity,special.type ?: "",special.strategy ?: 0)
                }
            }
            4 -> run {
                val activity = payload as CharacterIntroActivity
                val model = extra as CharacterIntroItem
                activity.openActivityWithExtra("type",model.type ?: "",CharacterIntroDetailActivity::class.java)
            }
            else -> run {
                val activity = payload as CharacterResultActivity
                // Unchecked cast: only the fact that extra is an ObjectRef is checked here, not
                // its element type.
                val model = extra as Ref.ObjectRef<CharacterLesson>
                val action = StartNextLessonAction(model,activity)
                activity.nextAction = action
                val collect = ResultStepAction(1,activity)
                // nextAction and actionStarted are both set before startAction is called with a
                // ResultContinueAction that wraps a ResultStepAction built with 1.
                activity.actionStarted = true
                activity.startAction(ResultContinueAction(activity, collect, 0))
            }
        }
    }
}
