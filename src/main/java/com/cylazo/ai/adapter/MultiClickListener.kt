/*
 * Routes clicks from many unrelated list rows and views through one View.OnClickListener, choosing
 * a branch by the integer kind fixed at construction. Each branch casts owner and item to the
 * exact types it expects, so a listener built with a mismatched pair only fails when it is
 * clicked. Many adapter branches follow the same pattern: store the selection, hand the item to
 * the adapter's callback, then redraw rows, though the order of those steps differs between
 * branches. Two branches animate a row's height open or closed and record the result in the
 * adapter's per-position map. Others open word popups or info dialogs, or start network requests.
 */
package com.cylazo.ai.adapter

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import com.cylazo.R
import com.cylazo.ailesson.adapter.AiLessonKeWenSentenceAdapter
import com.cylazo.api.ApiClient
import com.cylazo.api.ClockApi
import com.cylazo.api.HttpCallBack
import com.cylazo.base.MyBaseActivity
import com.cylazo.course.TextBookActivity
import com.cylazo.course.TextBookLevelCallback
import com.cylazo.course.adapter.HeightAnimation
import com.cylazo.course.adapter.KnowlItemAdapter
import com.cylazo.course.adapter.LessonGuideAdapter
import com.cylazo.course.adapter.SentenceAdapter
import com.cylazo.course.adapter.SentenceSegment
import com.cylazo.course.adapter.WriteLevelAdapter
import com.cylazo.course.adapter.ExercisePdtAdapter
import com.cylazo.course.template.WordReviewCard
import com.cylazo.course.template.ExerciseAnalysisView
import com.cylazo.course.template.TktSimpleExerciseView
import com.cylazo.course.view.GrammarExplainView
import com.cylazo.course.view.ItemViewState
import com.cylazo.course.view.PinYinData
import com.cylazo.discover2.adapter.CollectionTabAdapter
import com.cylazo.discover2.model.Discover2Collection
import com.cylazo.encourage.ClockShieldRuleCallBack
import com.cylazo.encourage.EncourageMiddleActivity
import com.cylazo.ext.AppUtils
import com.cylazo.ext.DictWordHelper
import com.cylazo.me.vip.adapter.DiamondAdapter
import com.cylazo.me.vip.adapter.GiftAdapter
import com.cylazo.me.vip.adapter.GiftNumAdapter
import com.cylazo.message.adapter.MessageAdapter
import com.cylazo.model.AiFeedbackType
import com.cylazo.model.AiTransLang
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.ClockShieldRule
import com.cylazo.model.Diamond
import com.cylazo.model.ExerciseType
import com.cylazo.model.GiftNum
import com.cylazo.model.LessonSentence
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.Level
import com.cylazo.model.MessageModel
import com.cylazo.model.SceneCategory
import com.cylazo.model.SceneLevel
import com.cylazo.model.TalkGift
import com.cylazo.review.adapter.KnowledgeAdapter
import com.cylazo.review.adapter.ReviewDetailCallback
import com.cylazo.review.model.ReviewParentModel
import com.cylazo.review.model.ReviewUtil
import com.cylazo.setting.debug.adapter.DebugExerciseTypeAdapter
import com.cylazo.sparring.SparringSentenceActivity
import com.cylazo.sparring.adapter.FeedbackTypeAdapter
import com.cylazo.sparring.adapter.SparringSentenceAdapter
import com.cylazo.talk.adapter.AvatarAdapter
import com.cylazo.talk.adapter.TalkChatAdapter
import com.cylazo.talk.adapter.TalkMultiTypeAdapter
import com.cylazo.talk.util.TalkUserApi
import com.cylazo.talk.view.TypefaceSpanTask
import com.cylazo.task.CardListActivity
import com.cylazo.util.DialogUtil
import app.checkin.ClockDialogs
import app.binding2.AiLessonSentenceBinding
import app.binding2.AdapterKnowlBinding
import app.binding2.KnowledgeItemBinding
import app.binding2.PdtItemBinding
import app.binding2.ReviewWordItemBinding
import app.binding2.ToneItemBinding
import app.binding2.TktWordBinding
import kotlin.jvm.internal.Ref
import ui.ViewUtils

/**
 * The three fields are stored unchanged, and their meaning is set by each branch: owner is often
 * the adapter and item the row's data, but some branches reverse this, for example kinds 4, 6, 19
 * and 20 pass a binding or model as owner and the adapter as item.
 */
class MultiClickListener(
    val owner: Any?,
    val position: Int,
    val item: Any?,
    val kind: Int
) : View.OnClickListener {

    /**
     * Takes item before position for callers that pass them in that order; it only reorders the
     * arguments and delegates, so both forms build identical listeners.
     */
    constructor(owner: Any?, item: Any?, position: Int, kind: Int) : this(owner, position, item, kind)

    /**
     * Any kind not matched by 0 to 28, including negative values, falls to the final branch, which
     * requires a CardListActivity owner and a String item.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = owner as AiLevelAdapter
                val level = item as SceneLevel
                // The callback runs before selectedPosition changes, so the adapter still reports
                // the old selection during it; notifyDataSetChanged then redraws both the old and
                // the new highlighted rows.
                adapter.clickListener(level)
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
            }

            1 -> {
                val adapter = owner as AiSelectLangAdapter
                val lang = item as AiTransLang
                // Same steps as kind 0: callback first, then the stored index, then a full redraw.
                adapter.callback(lang)
                adapter.selectedIndex = position
                adapter.notifyDataSetChanged()
            }

            2 -> {
                val adapter = owner as SceneCategoryAdapter
                val category = item as SceneCategory
                // Same steps as kind 0, applied to scene categories.
                adapter.clickListener(category)
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
            }

            3 -> {
                val adapter = owner as AiLessonKeWenSentenceAdapter
                val binding = item as AiLessonSentenceBinding

                // A row can only be selected once areRecordedUpTo accepts the row before it; when
                // it does not, the study_next_msg toast is shown and the selection stays
                // unchanged.
                if (adapter.areRecordedUpTo(position - 1)) {
                    // The previously selected row is redrawn before selectedPosition moves so that
                    // its highlight clears, and the new row is redrawn after the update;
                    // onRecordUpdate runs last, when the new position is already stored.
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(position)
                    adapter.onRecordUpdate(position)
                } else {
                    val context = binding.root.context
                    ViewUtils.toast(context, R.string.study_next_msg)
                }
            }

            4 -> {
                val binding = owner as AdapterKnowlBinding
                val adapter = item as KnowlItemAdapter
                val expandedStates = adapter.expandedStates
                val animDuration = adapter.clickDelay

                // Visibility decides the direction: a visible panel collapses from its current
                // height, and a hidden one expands to the height it would need at the parent's
                // inner width.
                if (binding.itemLayout.visibility == View.VISIBLE) {
                    // 收起
                    val initialHeight = binding.itemLayout.measuredHeight
                    val heightAnim = HeightAnimation(binding.itemLayout, initialHeight, 0)
                    heightAnim.duration = animDuration
                    binding.itemLayout.startAnimation(heightAnim)
                    // The new state is stored under this row's position in the adapter's
                    // expandedStates, and the arrow icon is swapped to match it.
                    expandedStates.put(position, false)
                    binding.openView.setImageResource(R.mipmap.jt_bottom)
                } else {
                    // 展开
                    val box = binding.itemLayout.parent as View
                    // Measures at an exact width equal to the parent's width minus its horizontal
                    // padding, with an unspecified height, so measuredHeight becomes the full
                    // content height; for example, a 1080-pixel parent with 32 pixels of padding
                    // on each side measures the panel at 1016 pixels wide.
                    binding.itemLayout.measure(View.MeasureSpec.makeMeasureSpec(box.width - box.paddingLeft - box.paddingRight, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    val targetHeight = binding.itemLayout.measuredHeight
                    // The height is forced to 0 before the panel is shown so the expand animation
                    // grows it from zero.
                    binding.itemLayout.layoutParams.height = 0
                    ViewUtils.show(binding.itemLayout)
                    val heightAnim = HeightAnimation(binding.itemLayout, targetHeight, 1)
                    heightAnim.duration = animDuration
                    binding.itemLayout.startAnimation(heightAnim)
                    expandedStates.put(position, true)
                    binding.openView.setImageResource(R.mipmap.jt_top)
                }
            }

            5 -> {
                val adapter = owner as ExercisePdtAdapter
                val b = item as PdtItemBinding
                // When adapterListener is null only the playback step runs, and playback starts
                // only while playView is visible.
                adapter.adapterListener?.onIndexSelected(position)
                if (b.playView.visibility == View.VISIBLE) {
                    b.playView.play(true)
                }
            }

            6 -> {
                val segment = owner as SentenceSegment
                val adapter = item as SentenceAdapter
                // PinYinData carries the segment's text, pinyin, id and sentence along with this
                // row's position, but the click itself is reported by segment.index.
                val pinYinData = PinYinData(false, false, segment.text, segment.pinyin, position, null, segment.id, null, null, segment.sentence)
                adapter.clickListener?.onItemClick(segment.index, view, segment.text, pinYinData)
            }

            7 -> {
                val adapter = owner as WriteLevelAdapter
                val level = item as Level
                // Because payload is cast to a nullable type, a null payload makes the click do
                // nothing.
                val callback = adapter.payload as TextBookLevelCallback?
                if (callback != null) {
                    val activity: TextBookActivity = callback.activity
                    // Stores the chosen index, shows the level title, and loads that level's data
                    // by its id as a string.
                    activity.selectLevelIndex = position
                    ViewUtils.showText(activity.binding.levelView, level.title)
                    TextBookActivity.loadLevelData(activity, level.id.toString())
                    // The start_lang_out animation is attached to the options list, and the list
                    // and alphaView are then hidden.
                    activity.binding.optionsRecyclerView.animation = AnimationUtils.loadAnimation(activity, R.anim.start_lang_out)
                    ViewUtils.hide(activity.binding.alphaView)
                    ViewUtils.hide(activity.binding.optionsRecyclerView)
                }
            }

            8 -> {
                val adapter = owner as LessonGuideAdapter
                val b = item as ToneItemBinding
                // The event name ends with the one-based row number: position 0 logs a name ending
                // in 1, and position 2 one ending in 3.
                androidx.datastore.preferences.AnalyticsTracker.logEvent(adapter.context, "guideClass_view_page4_click_tang" + (position + 1))
                b.playView.play(true)
            }

            9 -> {
                val context = owner as Context
                val entity = item as LessonWordGrammarEntity
                // The master creation time is passed as null when the entity has no master.
                DialogUtil.showMasterInfoDialog(context, position, entity.master?.created_at)
            }

            10 -> {
                val view10 = owner as ExerciseAnalysisView
                val value = item as ItemViewState
                // value.position picks the item within the exercise model, while this listener's
                // position picks the token within that item's split text; the text lookup has no
                // try block, unlike the pinyin lookup below.
                val id = view10.model.items[value.position]
                val text = ViewUtils.splitText(id.text)[position]
                // pinyin 可能越界，忽略异常
                var pinyin = ""
                try { pinyin = ViewUtils.splitText(id.pinyin)[position] } catch (e: Exception) {}
                // The key names the item index and the token, for example item index 2 and token 5
                // give items[2].text:5.
                DictWordHelper.showWordPopup(view10.modelWord, view10.fromId, "items[${id.index}].text:$position", view, text, pinyin, fromSentence = view10.fromSentence)
            }

            11 -> {
                val view11 = owner as TktSimpleExerciseView
                val b = item as TktWordBinding
                // Word and pinyin are read from the displayed text views, the popup is anchored to
                // the row root rather than the clicked view, and the key is subject: followed by
                // the position.
                DictWordHelper.showWordPopup(view11.modelWord, view11.fromId, "subject:$position", b.root, b.tktWordTextView.text.toString(), b.tktWordPinyinView.text.toString(), fromSentence = view11.fromSentence)
            }

            12 -> {
                val view12 = owner as WordReviewCard
                // Unlike kinds 9 and 13, this entity may be null, and a null entity passes a null
                // creation time.
                val entity = item as LessonWordGrammarEntity?
                DialogUtil.showMasterInfoDialog(view12.context, position, entity?.master?.created_at)
            }

            13 -> {
                val view13 = owner as GrammarExplainView
                val entity = item as LessonWordGrammarEntity
                DialogUtil.showMasterInfoDialog(view13.context, position, entity.master?.created_at)
            }

            14 -> {
                val adapter = owner as CollectionTabAdapter
                val tab = item as Discover2Collection
                adapter.onItemClick(position, tab)
            }

            15 -> {
                val act = item as EncourageMiddleActivity
                // The rule lives in a shared reference cell: when the cell holds a rule, the
                // dialog is shown at once; when it is empty, a loading dialog is shown and the
                // rule is requested, with the cell, activity and position handed to
                // ClockShieldRuleCallBack.
                val shieldRules = owner as Ref.ObjectRef<ClockShieldRule?>
                if (shieldRules.element != null) {
                    ClockDialogs.showShieldRuleDialog(act, shieldRules.element!!)
                } else {
                    act.showLoadingDialog()
                    ClockApi.getShieldRule(ClockShieldRuleCallBack(shieldRules, act, position))
                }
            }

            16 -> {
                val adapter = owner as DiamondAdapter
                val gift = item as Diamond
                // The selection is stored before itemClick runs, so the adapter already reports
                // the new position during the callback.
                adapter.selectedPosition = position
                adapter.itemClick(gift)
                adapter.notifyDataSetChanged()
            }

            17 -> {
                val adapter = owner as GiftAdapter
                val gift = item as TalkGift
                adapter.selectedPosition = position
                // Here the redraw is requested before itemClick, the reverse of the order in kind
                // 16.
                adapter.notifyDataSetChanged()
                adapter.itemClick(gift)
            }

            18 -> {
                val adapter = owner as GiftNumAdapter
                val giftNum = item as GiftNum
                // highlightColor receives the row position, and the stored itemClickOrDateFormat
                // value is called as a function of GiftNum.
                adapter.highlightColor = position
                (adapter.itemClickOrDateFormat as (GiftNum) -> Unit).invoke(giftNum)
                adapter.notifyDataSetChanged()
            }

            19 -> {   // 处理 action 路由并标记已读
                val model = owner as MessageModel
                val adapter = item as MessageAdapter
                // adapter.context must be a MyBaseActivity, otherwise this cast throws before the
                // row is marked read.
                AppUtils.routeUriDefaultFrom(model.action, adapter.context as MyBaseActivity, "客服咨询", "客服咨询")
                // unread is cleared only after routing, and only this row is redrawn.
                model.unread = 0
                adapter.notifyItemChanged(position)
            }

            20 -> {
                val b = owner as KnowledgeItemBinding
                val adapter = item as KnowledgeAdapter
                val states = adapter.expandStates
                val anim = adapter.animDuration

                // Mirrors kind 4 with the adapter's expandStates and animDuration, but shows the
                // direction by rotating openView, 180 when collapsed and 0 when expanded, instead
                // of swapping images.
                if (b.itemLayout.visibility == View.VISIBLE) {
                    val initialHeight = b.itemLayout.measuredHeight
                    val heightAnim = HeightAnimation(b.itemLayout, initialHeight, 2)
                    heightAnim.duration = anim
                    b.itemLayout.startAnimation(heightAnim)
                    states.put(position, false)
                    b.openView.rotation = 180f
                } else {
                    val box = b.itemLayout.parent as View
                    b.itemLayout.measure(View.MeasureSpec.makeMeasureSpec(box.width - box.paddingLeft - box.paddingRight, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    val targetHeight = b.itemLayout.measuredHeight
                    b.itemLayout.layoutParams.height = 0
                    ViewUtils.show(b.itemLayout)
                    val heightAnim = HeightAnimation(b.itemLayout, targetHeight, 3)
                    heightAnim.duration = anim
                    b.itemLayout.startAnimation(heightAnim)
                    states.put(position, true)
                    b.openView.rotation = 0f
                }
            }

            21 -> {
                val b = owner as ReviewWordItemBinding
                val model = item as ReviewParentModel
                // When ReviewUtil.isChoice is set, the row click is forwarded to the checkbox
                // after tagging it with the string tag; otherwise the word details for the item's
                // children are fetched.
                if (ReviewUtil.isChoice) {
                    b.checkbox.setTag("tag")
                    b.checkbox.performClick()
                } else {
                    // Child ids are joined with commas and no spaces, so ids 4, 9 and 12 give
                    // 4,9,12, and an empty children list sends an empty string.
                    val ids = StringBuilder()
                    for (index in model.children.indices) {
                        val value = model.children[index]
                        if (index != 0) { ids.append(",") }
                        ids.append(value.id.toString())
                    }
                    (view.context as? MyBaseActivity)?.showLoadingDialog()
                    val callback: HttpCallBack<*> = ReviewDetailCallback(position, 1, view.context, view)
                    // ids is put into the parameters before signParams runs, so it is already
                    // present when signing happens; the parameter log is attached after signing.
                    val params = ApiClient.buildAuthParams(true)
                    params.put("ids", ids.toString())
                    callback.setApi("/v5/knowl/word-detail")
                    ApiClient.signParams(params)
                    callback.setParamsLog(params)
                    ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().getKnowlWordDetail(params))
                }
            }

            22 -> {
                val adapter = owner as DebugExerciseTypeAdapter
                val type = item as ExerciseType

                // 更新选中状态
                adapter.selectedPosition = position
                // selectedPosition is set before the listener is called, and a null listener only
                // skips the notification.
                adapter.listener?.onExerciseTypeSelected(type)

                // 刷新UI
                adapter.notifyDataSetChanged()
            }

            23 -> {
                val adapter = owner as SparringSentenceAdapter
                val activity = item as SparringSentenceActivity

                // Toggles select mode for the whole list and redraws every row before the buttons
                // are updated.
                adapter.isSelectMode = !adapter.isSelectMode
                adapter.notifyDataSetChanged()

                if (adapter.isSelectMode) {
                    activity.binding.sparringSentenceSelectView.setText(activity.getString(R.string.cancel))
                    // 获取选中的句子并检查是否为空
                    val selectedSentences = adapter.getSelectedSentences()
                    // The start view color depends on whether any sentence is selected: with no
                    // selections it gets #DBF1FB, and with one or more it gets #19B0F8; the
                    // listener's position is passed as the float argument.
                    val color = if (selectedSentences.isNotEmpty()) "#19B0F8" else "#DBF1FB"
                    activity.binding.sparringSentenceStartView.apply {
                        val shape = com.huawei.hms.adapter.PrefsHelper.createDrawable(color, "color")
                        com.huawei.hms.adapter.PrefsHelper.setRoundBackground(color, shape, position.toFloat(), this, shape)
                    }
                } else {
                    // Leaving select mode restores the select label and the #19B0F8 background,
                    // whatever is still selected.
                    activity.binding.sparringSentenceSelectView.setText(activity.getString(R.string.select))
                    val shape = com.huawei.hms.adapter.PrefsHelper.createDrawable("#19B0F8", "color")
                    com.huawei.hms.adapter.PrefsHelper.setRoundBackground(
                        "#19B0F8",
                        shape,
                        position.toFloat(),
                        activity.binding.sparringSentenceStartView,
                        shape
                    )
                }
            }

            24 -> {
                val adapter = owner as FeedbackTypeAdapter
                val type = item as AiFeedbackType
                // Same pattern as the other selection adapters: store the index, notify the
                // callback, then redraw every row.
                adapter.selectedIndex = position
                adapter.onTypeSelected(type)
                adapter.notifyDataSetChanged()
            }

            25 -> {
                val adapter = owner as SparringSentenceAdapter
                val sentence = item as LessonSentence
                // Outside select mode a sentence click does nothing; inside it, is_select is
                // flipped, the updated selection list goes to selectStatus, and only this row is
                // redrawn.
                if (adapter.isSelectMode) {
                    sentence.is_select = !sentence.is_select
                    adapter.selectStatus(adapter.getSelectedSentences())
                    adapter.notifyItemChanged(position)
                }
            }

            26 -> {
                val adapter = owner as AvatarAdapter
                val url = item as String
                // Both the index and the url are stored before clickListener receives the url.
                adapter.selectedIndex = position
                adapter.selectedUrl = url
                adapter.clickListener(url)
                adapter.notifyDataSetChanged()
            }

            27 -> {
                val adapter = owner as TalkMultiTypeAdapter
                val text = item as String?
                (adapter.clickListener as TypefaceSpanTask).invoke(text ?: "", view, position)
            }

            28 -> {

                val adapter = owner as TalkChatAdapter
                val bean = item as ChatMessageModel
                // The loading animator is created for the clicked view before the content check
                // and is cancelled at once when the content is null or empty; otherwise it is
                // passed, with the message, position and adapter, inside the callback given to
                // translateText.
                val animator = TalkChatAdapter.createLoadingAnimator(view)

                if (bean.data_json?.content.isNullOrEmpty()) {
                    // 如果翻译文本为空，取消动画
                    animator.cancel()
                } else {
                    // 调用翻译API
                    TalkUserApi.translateText(
                        bean.data_json?.content ?: "",
                        androidx.compose.runtime.l0_2(bean, position, animator, adapter, 1)
                    )
                }
            }

            else -> {
                val activity = owner as CardListActivity
                val item = item as String
                // The popup is dismissed and the selected label shown before the list is reloaded.
                activity.popWindow.dismiss()
                activity.binding.selectView.text = item
                // Position 0 sets filterType to default, and any other position sets it to an
                // empty string.
                activity.filterType = if (position == 0) "default" else ""
                // loading is cleared and page reset to 1 before loadData, so the reload starts
                // from the first page under the new filter.
                activity.loading = false
                activity.page = 1
                activity.loadData()
            }
        }
    }
}
