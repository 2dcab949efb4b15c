/*
 * Delivers one HTTP result to the character screen that requested it. callbackType fixes both the
 * expected result type and the activity that target is cast to. On success, each branch stores the
 * data on the activity, fills its views and then calls the activity's own follow-up, such as
 * setupTabs, render or showLevel. end dismisses the loading dialog for types 0, 2 and 3 and defers
 * to the base class otherwise. error has its own handling only for types 1 and 4. A type paired
 * with the wrong activity throws ClassCastException at the first cast.
 */
package com.cylazo.character

import android.view.LayoutInflater
import app.binding2.CharacterIntroItemBinding
import com.jalvemex.library.base.CallbackAdapter
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.ailesson.view.LessonClickHandler
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.loadImage
import com.cylazo.main.util.UserSync
import com.cylazo.model.CharacterData
import com.cylazo.model.CharacterIntro
import com.cylazo.model.CharacterIntroDetail
import com.cylazo.model.CharacterLevel
import recycler.createAdapter
import app.ui3.setTextOrHide as bindText
import ui.show
import ui.show as visible
import util.dpToPx as dp

// callbackType: 0 start, 1 collect, 2 intro, 3 intro detail, other values main
class CharacterHttpCallback(private val target: CylaZoBaseActivity, private val callbackType: Int) :
    HttpCallBack<Any>() {

    /**
     * Generic element types are erased, so the ArrayList<CharacterLevel> casts check only the list
     * class, not its elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun success(t: Any) {
        when (callbackType) {
            0 -> {
                val data = t as CharacterData
                val activity = target as CharacterStartActivity
                // Set before the user lookup below because CharacterStartVipCallback reads
                // strategy from characterData.
                activity.characterData = data
                val adapter = createAdapter(
                    CharacterStartItemFactory(),
                    androidx.camera.video.internal.config.CharacterListAdapter(activity.dp(15), 1),
                    CallbackAdapter(16)
                )
                // The adapter is attached before items are added, and items are added only when
                // hanzi_list is non-null, so a null list leaves the recycler empty.
                activity.binding.recyclerView.adapter = adapter
                data.hanzi_list?.let {
                    adapter.items(it)
                }
                val radius = activity.dp(13).toFloat()
                UserSync.withUser(CharacterStartVipCallback(activity, radius))
            }
            1 -> {
                val list = t as ArrayList<CharacterLevel>
                val activity = target as CharacterCollectActivity
                val levels = activity.levels
                // The list is rebuilt on every success. The first entry is a level with a null id
                // and the "all" label, followed by the fetched levels, so tab 0 is that all entry.
                levels.clear()
                levels.add(CharacterLevel(null, activity.getString(R.string.all)))
                levels.addAll(list)
                activity.setupTabs()
            }
            2 -> {
                val intro = t as CharacterIntro
                val activity = target as CharacterIntroActivity
                activity.binding.introTitleView.text = intro.title ?: ""
                activity.binding.introContentView.text = intro.content ?: ""
                activity.binding.introIconView.loadImage(intro.icon, 0, 0)
                // Clearing first keeps a repeated load from duplicating rows. A null items list
                // leaves the section empty.
                activity.binding.introItemsLayout.removeAllViews()
                intro.items?.forEach {
                    val introItemsLayout = activity.binding.introItemsLayout
                    // Inflated with attachToParent set to false and then added explicitly, so each
                    // root is added to the layout exactly once.
                    val itemBinding = CharacterIntroItemBinding.inflate(
                        LayoutInflater.from(introItemsLayout.context),
                        introItemsLayout,
                        false
                    )
                    introItemsLayout.addView(itemBinding.root)
                    // Click type 4 hands the intro item itself to CharacterClickListener.
                    itemBinding.root.setOnClickListener(CharacterClickListener(4, activity, it))
                    val color = if (activity.nightMode) "#303132" else "#FFFFFF"
                    // rounded item background in the current theme color
                    val drawable = PrefsHelper.createDrawable(color, "color")
                    PrefsHelper.setRoundBackground(color, drawable, activity.dp(15), itemBinding.root, drawable)
                    itemBinding.itemIconView.loadImage(it.icon, 0, 0)
                    itemBinding.itemTextView.text = it.title ?: ""
                    // The marker shows only when finished equals 1. Null or any other value passes
                    // false.
                    itemBinding.itemFinishedView.visible(it.finished?.let { finished -> finished == 1 } ?: false)
                }
            }
            3 -> {
                val detail = t as CharacterIntroDetail
                val activity = target as CharacterIntroDetailActivity
                // Stored on the activity before render is called, since render comes last.
                activity.detail = detail
                activity.binding.topTitle.bindText(detail.title)
                activity.render()
            }
            else -> {
                val list = t as ArrayList<CharacterLevel>
                val activity = target as CharacterMainActivity
                activity.binding.bookIcon.show()
                activity.binding.bookIcon.setOnClickListener(LessonClickHandler(1, list, activity))

                // If levelId matches none of the fetched levels, switchView(null) runs instead of
                // showLevel. The adapter still receives the full list either way.
                val selectedLevel = list.find { it.level_id == activity.levelId }
                if (selectedLevel == null) {
                    activity.switchView(null)
                } else {
                    activity.showLevel(selectedLevel, true)
                }
                activity.adapter.updateData(activity.levelId, list)
            }
        }
    }

    /**
     * Type 1 and every main-screen type fall through to the base end.
     */
    override fun end() {
        when (callbackType) {
            0 -> {
                (target as CharacterStartActivity).dismissLoadingDialog()
            }
            2 -> {
                (target as CharacterIntroActivity).dismissLoadingDialog()
            }
            3 -> {
                (target as CharacterIntroDetailActivity).dismissLoadingDialog()
            }
            else -> {
                super.end()
            }
        }
    }

    /**
     * The collect screen still builds tabs from whatever levels it already holds. Only type 4
     * switches the main view; other types use the base error.
     */
    override fun error(code: Int, msg: String) {
        when (callbackType) {
            1 -> {
                (target as CharacterCollectActivity).setupTabs()
            }
            4 -> {
                (target as CharacterMainActivity).switchView(null)
            }
            else -> {
                super.error(code, msg)
            }
        }
    }
}
