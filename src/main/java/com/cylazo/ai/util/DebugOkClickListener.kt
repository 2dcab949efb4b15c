/*
 * Dispatches a click to one of ten behaviours picked by mode (0 to 8, and any other value), each
 * casting the five generic slots to the types it needs. Three secondary constructors fix the slot
 * order and mode for modes 3, 0 and 9 by reordering their parameters before delegating. The
 * branches cover swapping the two languages in the language picker, and toggling selection or
 * opening an item in the download and knowledge lists. They also return a recorded file to a
 * callback, chain to follow-up dialogs, route an ad button, check a passphrase, advance a ranking
 * guide page and submit message feedback. State is shared through Ref holders and adapter fields,
 * so writes made here are seen by every other holder of the same Ref or adapter.
 */
package com.cylazo.ai.util

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.camera.camera2.adapter.i_2
import androidx.datastore.preferences.AnalyticsTracker
import app.binding2.AiSelectLangDialogBinding
import app.binding2.DialogDebugBinding
import app.binding2.DialogRankingGuideBinding
import app.binding2.DownloadListItemBinding
import app.binding2.KnowledgeItemBinding
import app.binding2.KnowledgeItemBinding2
import app.binding2.MessageFeedbackBinding
import com.cylazo.R
import com.cylazo.ai.adapter.AiSelectLangAdapter
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.course.GrammarActivity
import com.cylazo.course.WordActivity
import com.cylazo.download.adapter.DownloadListAdapter
import com.cylazo.event.DownloadEditSelectEvent
import com.cylazo.ext.AppUtils
import com.cylazo.ext.VocabularyCache
import com.cylazo.ext.postEventFromView
import com.cylazo.model.AdInfoBtn
import com.cylazo.model.AiTransLang
import com.cylazo.model.KnowlItemModel
import com.cylazo.model.LessonViewUnit
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.RankingGuideModel
import com.cylazo.review.adapter.KnowledgeAdapter
import com.cylazo.talk.ActivityCallback
import com.cylazo.talk.MomentEditActivity
import com.cylazo.talk.util.DispatchHttpCallBack
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.util.DialogUtil
import kotlin.jvm.internal.Ref
import app.misc.MultiTypeHolder
import ui.ViewUtils

/**
 * Click listener handling several dialog and list interactions.
 * The click action is selected by [mode].
 */
class DebugOkClickListener(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val mode: Int
) : View.OnClickListener {

    /**
     * Mode 3 reads the file Ref from arg0 and the activity from arg1, so this constructor moves
     * selectedFile ahead of activity.
     */
    constructor(
        activity: MomentEditActivity,
        callback: ActivityCallback,
        selectedFile: Ref.ObjectRef<*>,
        durationMs: Ref.LongRef,
        dialog: Dialog
    ) : this(selectedFile, activity, callback, durationMs, dialog, 3)

    /**
     * Branch 0 reads rightLang from arg1 and filterData from arg2, so those two parameters trade
     * places here.
     */
    constructor(
        leftLang: Ref.ObjectRef<*>,
        filterData: Function0<*>,
        rightLang: Ref.ObjectRef<*>,
        binding: AiSelectLangDialogBinding,
        adapter: AiSelectLangAdapter
    ) : this(leftLang, rightLang, filterData, binding, adapter, 0)

    /**
     * Mode 9 is not matched by any numbered branch and falls to the feedback branch; reason is
     * moved to arg0 and binding to arg1 to match its casts.
     */
    constructor(
        binding: MessageFeedbackBinding,
        reason: Ref.ObjectRef<*>,
        wordId: String,
        dialog: Dialog,
        context: Context
    ) : this(reason, binding, wordId, dialog, context, 9)

    /**
     * All casts are unchecked; a listener built with slots in the wrong order throws
     * ClassCastException on click.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val leftLang = arg0 as Ref.ObjectRef<AiTransLang?>
                val filterData = arg2 as (() -> Unit)
                val rightLang = arg1 as Ref.ObjectRef<AiTransLang?>
                val binding = arg3 as AiSelectLangDialogBinding
                val adapter = arg4 as AiSelectLangAdapter
                // A left language whose lang is "auto" would be moved to the right side by the
                // swap, so such a click is ignored entirely. A null left element is not "auto" and
                // does swap.
                if (leftLang.element?.lang != "auto") {
                    // filterData runs before the swap, so it still sees the old left and right
                    // values.
                    filterData()
                    // Three-step swap through tmp: left=en, right=ja becomes left=ja, right=en.
                    val tmp = leftLang.element
                    leftLang.element = rightLang.element
                    rightLang.element = tmp
                    binding.aiSelectLeftLangView.text = leftLang.element?.text ?: ""
                    binding.aiSelectRightLangView.text = rightLang.element?.text ?: ""
                    // Only the side whose label has tag 1 refilters the adapter, passing the
                    // post-swap value with true for the left side and false for the right side.
                    if (binding.aiSelectLeftLangView.tag == 1) {
                        adapter.filterLangs(leftLang.element, true)
                    }
                    if (binding.aiSelectRightLangView.tag == 1) {
                        adapter.filterLangs(rightLang.element, false)
                    }
                }
            }

            1 -> {
                val adapter = arg0 as DownloadListAdapter
                val itemEntity = arg1 as LessonViewUnit
                val binding = arg2 as DownloadListItemBinding
                val selectEntityList = arg3 as ArrayList<com.cylazo.model.DownloadFile>
                val infoView = arg4 as Ref.LongRef
                if (adapter.selectMode) {
                    // isSelected is nullable: null or false becomes true, and true becomes false.
                    itemEntity.isSelected = itemEntity.isSelected != true
                    if (itemEntity.isSelected == true) {
                        binding.selectIcon.setImageResource(R.mipmap.download_select_y)
                    } else {
                        binding.selectIcon.setImageResource(R.mipmap.download_select_n)
                    }
                    // The event is posted after every toggle, whether the item was just selected
                    // or deselected.
                    binding.root.postEventFromView(DownloadEditSelectEvent())
                } else if (itemEntity.isDownloading != true) {
                    adapter.handleUnitClick(itemEntity, binding, selectEntityList, infoView.element)
                }
            }

            2 -> {
                val adapter = arg0 as KnowledgeAdapter
                val item = arg1 as LessonWordGrammarEntity
                val holder2 = arg2 as KnowledgeItemBinding2
                val knowlItemModel = arg3 as KnowlItemModel
                val holder = arg4 as KnowledgeItemBinding
                // The context, full item list and selected list are read from the adapter at click
                // time rather than captured when the listener is built.
                val context = adapter.context
                val allItems = adapter.allItems
                val locations = adapter.selectedList
                if (adapter.selectMode) {
                    item.isSelected = item.isSelected != true
                    if (item.isSelected == true) {
                        //添加到集合中
                        if (!locations.contains(item)) {
                            locations.add(item)
                        }
                        holder2.selectView.setImageResource(R.mipmap.select_y)
                    } else {
                        //从集合中移除
                        locations.remove(item)
                        holder2.selectView.setImageResource(R.mipmap.select_n)
                    }
                    //校验是否全部选中
                    val findLast = knowlItemModel.list.findLast { grammarEntity ->
                        (grammarEntity.isSelected == null || !grammarEntity.isSelected!!)
                    }
                    if (findLast != null) {
                        holder.selectViewAll.setImageResource(R.mipmap.select_n)
                    } else {
                        holder.selectViewAll.setImageResource(R.mipmap.select_y)
                    }
                    // The adapter callback may be null, in which case the review button is not
                    // updated.
                    adapter.callback?.updateReviewButton(item)
                } else {
                    //点击item
                    if (adapter.contentType == 1) {
                        // Grammar items whose unlock is not "1" do nothing on click.
                        if (item.unlock == "1") {
                            AnalyticsTracker.logEvent(context, "knowledgeBank_clickGrammar")
                            val params = Bundle()
                            val reviewList = VocabularyCache.reviewList
                            // The shared review list is cleared and refilled before launch, and
                            // the index is taken from that filtered list so it matches. With
                            // allItems [A locked, B, C], clicking C gives reviewList [B, C] and
                            // index 1.
                            reviewList.clear()
                            reviewList.addAll(allItems.filter { grammarEntity -> grammarEntity.unlock == "1" })
                            params.putInt("index", reviewList.indexOf(item))
                            ViewUtils.launchActivityForResult(context, GrammarActivity::class.java, params, 12)
                        }
                    } else {

                        AnalyticsTracker.logEvent(context, "knowledgeBank_clickVocab")

                        val params = Bundle()

                        val reviewList = VocabularyCache.reviewList
                        reviewList.clear()
                        reviewList.addAll(allItems)

                        // The index comes from allItems, which is the same list just copied into
                        // reviewList, so positions line up.
                        params.putInt("index", allItems.indexOf(item))
                        params.putBoolean("hasSentenceWords", true)
                        // lessonWords is stored in the shared cache before the launch so the
                        // opened screen can read it; both branches use request code 12.
                        VocabularyCache.lessonWords = adapter.lessonWords
                        ViewUtils.launchActivityForResult(context, WordActivity::class.java, params, 12)
                    }
                }
            }

            3 -> {
                val activity = arg1 as MomentEditActivity
                val visionAudio = arg2 as ActivityCallback
                val selectedFile = arg0 as Ref.ObjectRef<String>
                val durationMs = arg3 as Ref.LongRef
                val dialog = arg4 as Dialog
                // Playback is stopped before the chosen file is handed to the callback.
                activity.stopPlayer()
                // Milliseconds become whole seconds by integer division: 2999 ms gives 2.
                visionAudio.invoke(selectedFile.element, durationMs.element / 1000)
                dialog.dismiss()
            }

            4 -> {
                val dialog = arg0 as Dialog
                val activity = arg1 as Context
                val postId = arg2 as String
                val status = arg3 as String
                val uid = arg4 as String
                // The current dialog is closed before the option dialog opens, so the two are not
                // shown together.
                dialog.dismiss()
                TalkDialogs.showOptionDialog(activity, postId, status, uid)
            }

            5 -> {
                val dialog = arg0 as Dialog
                val type = arg1 as String
                val context = arg2 as Context
                val uid = arg3 as String
                val callback = arg4 as (Boolean) -> Unit
                dialog.dismiss()
                // For type "1" the confirm dialog uses the clicked view's context with an explicit
                // message and button text. Any other type passes null for both and uses the stored
                // context.
                if (type == "1") {
                    val viewContext = v.context
                    TalkDialogs.showBlackConfirmDialog(
                        viewContext,
                        context.getString(R.string.black_user_out_msg),
                        context.getString(R.string.remove),
                        i_2(v, 9, uid, callback)
                    )
                } else {
                    TalkDialogs.showBlackConfirmDialog(context, null, null, i_2(context, 10, uid, callback))
                }
            }

            6 -> {
                val button = arg0 as AdInfoBtn
                val adInfo = arg1 as String
                val textView = arg2 as TextView
                val dialog = arg3 as Dialog
                val ext = arg4 as HashMap<String, String>
                // The ext map is updated only when callBackParams and its key are non-null. The
                // value is converted with toString, so a null value is stored as the text "null".
                button.callBackParams?.key?.let { key ->
                    ext[key] = button.callBackParams?.value.toString()
                }
                AppUtils.routeUriDefaultFrom(adInfo, textView.context, null, null, 24)
                dialog.dismiss()
            }

            7 -> {
                val dialogDebug = (arg0 as DialogDebugBinding)
                val oldSecret = arg1 as String
                val dialog = arg2 as Dialog

                val holder = arg3 as MultiTypeHolder
                val oldContext = arg4 as Context
                // Both the entered text and the stored secret are trimmed before comparing, so
                // surrounding spaces are ignored on either side.
                val secret = dialogDebug.dialogDebugContent.text.toString().trim()
                // Empty input just closes the dialog. A wrong non-empty entry keeps it open and
                // shows a toast. A match closes it and then calls onSelected with the dialog and
                // 0.
                if (secret.isNotEmpty()) {
                    if (secret == oldSecret.trim()) {
                        dialog.dismiss()
                        holder.onSelected(dialog, 0)
                    } else {
                        ViewUtils.showToastMessage(oldContext, "口令验证失败")
                    }
                } else {
                    dialog.dismiss()
                }
            }

            8 -> {
                val position = arg0 as Ref.IntRef
                val dataList = arg1 as ArrayList<RankingGuideModel>
                val binding = arg2 as DialogRankingGuideBinding
                val context = arg3 as Context
                val dialog = arg4 as Dialog

                // The pre-increment writes the new index into the shared IntRef before the lookup,
                // so bindRankingGuide receives the advanced position: 0 becomes 1 and dataList[1]
                // is shown.
                val index = ++position.element
                val item = dataList[index] as RankingGuideModel
                DialogUtil.bindRankingGuide(
                    binding,
                    context,
                    position,
                    dataList,
                    dialog,
                    item
                )
            }

            else -> {
                val binding = arg1 as MessageFeedbackBinding
                val reason = arg0 as Ref.ObjectRef<String>
                val wordId = arg2 as String
                val dialog = arg3 as Dialog
                val context = arg4 as Context

                val contentView = binding.messageFeedbackContentView
                val message = ViewUtils.getTrimmedText(contentView)
                // Sending needs at least a chosen reason or a typed message; with both empty the
                // click does nothing and the dialog stays open.
                if (reason.element.isNotEmpty() || message.isNotEmpty()) {
                    val key = reason.element
                    val httpCallBack: HttpCallBack<*> = DispatchHttpCallBack(context, 14)
                    val params = ApiClient.buildAuthParams(true)
                    params["id"] = wordId
                    // id is always sent, while type and content are added only when non-empty.
                    if (key.isNullOrEmpty().not()) {
                        params["type"] = key
                    }
                    if (message.isNullOrEmpty().not()) {
                        params["content"] = message
                    }
                    httpCallBack.setApi("/v2/ai/message/feedback")
                    ApiClient.signParams(params)
                    httpCallBack.setParamsLog(params)
                    ApiClient.subscribeObservable(httpCallBack, ApiClient.getApiInterface().submitAiMessageFeedback(params))

                    // The dialog closes right after the request is subscribed, without waiting for
                    // the response.
                    dialog.dismiss()
                }
            }
        }
    }
}
