/*
 * Handles clicks for three screens with one listener class, picking the branch by kind and casting
 * owner and payload to the types that branch expects. Kind 0 passes the report and view on to the
 * result activity. Kind 1 builds a bottom dialog of topic tips and sample sentences from a scene
 * model and shows it only while the activity is alive. Any other kind advances the sentence test.
 * It shows the next sentence, or at the end stores the list in VocabularyCache for the result
 * screen and closes the test screens.
 */
package com.cylazo.sparring

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.ext.VocabularyCache
import com.cylazo.me.fragment.ActionDispatcher
import com.cylazo.model.LessonSentence
import com.cylazo.model.TalkSessionReport
import com.cylazo.model.TalkSessionScenes
import com.cylazo.sparring.adapter.SparringSentenceAdapter
import com.cylazo.util.AppSettings
import com.cylazo.util.DismissOnClickListener
import app.binding2.SparringTopicBinding as LayoutSparringTopicBinding
import app.binding2.SparringTipsDialogBinding
import ui.hide
import app.ui3.setTextOrHide as setTextOrGone
import ui.show
import ui.openActivity as showActivity
import analytics.DialogHelper
import stack.ActivityStack
import java.io.Serializable

class SparringClickHandler(
    private val owner: BaseAudioActivity,
    private val payload: Serializable,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The casts depend on the kind matching the owner and payload; a mismatched pair
            // throws ClassCastException.
            0 -> (owner as SparringChatResultActivity).onReportClick(
                payload as TalkSessionReport,
                v
            )
            1 -> {
                val activity = owner as SparringChatActivity
                val model = payload as TalkSessionScenes
                val binding = SparringTipsDialogBinding.inflate(LayoutInflater.from(activity), null, false)
                val dialog = Dialog(activity)
                // Cached night mode flag, falling back to the saved setting
                val nightSwitch = AppSettings.nightMode
                    ?: App.instance.getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                        .getBoolean("nightSwitch", false)
                // The tag background shade follows night mode, using the darker colour when the
                // flag is true.
                val tagColor = if (nightSwitch) "#363738" else "#EEEFF2"
                val tagBackground = GradientDrawable()
                tagBackground.setColor(Color.parseColor(tagColor))
                // GradientDrawable takes this radius in pixels, so the rounding does not scale
                // with screen density.
                tagBackground.cornerRadius = 20.0F
                binding.sparringTipsTopicTagView.background = tagBackground
                // The topic title and list are shown only when topics is non-null and has at least
                // one entry.
                model.topics?.apply {
                    if (isNotEmpty()) {
                        binding.sparringTipsTopicTitleView.show()
                        binding.sparringTipsTopicListView.show()
                        binding.sparringTipsTopicListView.removeAllViews()
                        forEach {
                            // The row is inflated without attaching to its parent, then added by
                            // hand on the next line, giving one row per topic.
                            LayoutSparringTopicBinding.inflate(LayoutInflater.from(binding.sparringTipsTopicListView.context), binding.sparringTipsTopicListView, false).apply {
                                binding.sparringTipsTopicListView.addView(root)
                                sparringTopicTranslationView.setTextOrGone(it.trans?.title)
                                sparringTopicTitleView.setTextOrGone(it.title)
                            }
                        }
                    }
                }
                model.sentences?.apply {
                    if (isNotEmpty()) {
                        binding.sparringTipsSentenceTitleView.show()
                        binding.sparringTipsSentenceRecyclerView.show()
                        // Reads sentences again through let to get a non-null list for the
                        // adapter.
                        model.sentences?.let {
                            binding.sparringTipsSentenceRecyclerView.adapter = SparringSentenceAdapter(it, ActionDispatcher(17))
                        }
                    }
                }
                binding.sparringTipsTopicTopView.setOnClickListener(DismissOnClickListener(dialog, 5))
                // The dialog spans the full screen width, sits at the bottom and uses the bottom
                // animation style.
                DialogHelper.setupDialogWindow(activity, dialog, binding.root, R.style.anim_bottom, App.screenWidth, Gravity.BOTTOM)
                // Showing a dialog on a finishing or destroyed activity can fail with a window
                // token error, so it is skipped then.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialog.show()
                }
            }
            else -> {
                val activity = owner as SparringSentenceTestActivity
                val datas = payload as ArrayList<LessonSentence>
                activity.apply {
                    binding.continueBtn.hide()
                    // The index is raised before the bounds check: with three sentences and mIndex
                    // at 2 it becomes 3, which is not less than 3, so the test ends.
                    mIndex += 1
                    if (mIndex < datas.size) {
                        showSentence(datas[mIndex])
                    } else {
                        onTestFinished()
                        // Clearing before adding keeps entries from an earlier test out of the
                        // list the result screen reads.
                        VocabularyCache.sentenceList.clear()
                        VocabularyCache.sentenceList.addAll(datas)
                        showActivity(SparringSentenceTestResultActivity::class.java, false)
                        // Both the sentence screen and this test screen are finished, so going
                        // back from the results skips them.
                        ActivityStack.getInstance().finishActivity(SparringSentenceActivity::class.java)
                        activity.finish()
                    }
                }
            }
        }
    }
}
