/*
 * Runs one of a fixed set of UI follow-up steps on the main-thread objects handed to it: streaming
 * AI chat updates, permission and share dialogs, pinyin and option-grid setup for exercises,
 * grammar image sizing, popup tag positioning, avatar saving, and pager setup for moment tag and
 * QA detail screens. Each case casts target, arg1 and arg2 to the exact types that case expects,
 * so a caseId paired with the wrong objects fails with ClassCastException. Any caseId without its
 * own branch, including 26 and every value below 15, reaches the final branch and is treated as a
 * QaChatActivity stream update. Several cases read measured or laid-out sizes, which are only
 * meaningful once the views have been through layout.
 */
package app.async

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.camera.camera2.adapter.l_2
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat

import com.fasterxml.jackson.databind.introspect.h0_2
import com.google.common.util.concurrent.c0_2
import com.google.common.util.concurrent.ListenableFuture
import com.cylazo.R
import com.cylazo.ai.AiImageRecognitionDetailActivity
import com.cylazo.api.ApiClient
import com.cylazo.base.App
import com.cylazo.course.BaseLessonStartActivity
import com.cylazo.course.LevelTestResultShareActivity
import com.cylazo.course.StartActivity
import com.cylazo.course.StartCallbacks
import com.cylazo.course.PermissionCallback2
import com.cylazo.course.StartDismissListener
import com.cylazo.course.LevelTestDismissListener
import com.cylazo.course.DismissListener
import com.cylazo.course.options.OptionsItemBig
import com.cylazo.course.options.OptionsLayoutGridBig
import com.cylazo.course.template.ActivityAction
import com.cylazo.course.template.ExerciseAnalysisTemplate
import com.cylazo.course.template.SubjectExerciseTemplate
import com.cylazo.course.template.CallbackDispatcher as TemplateAction
import com.cylazo.course.view.GrammarExplainView
import com.cylazo.ecnu.ECNUStartActivity
import com.cylazo.ecnu.ConfirmDialogListener
import com.cylazo.event.RefreshAiSessionEvent
import com.cylazo.ext.Result
import com.cylazo.ext.AppUtils
import com.cylazo.ext.ImageRequestListener
import com.cylazo.ext.loadImage
import com.cylazo.ext.postEvent
import com.cylazo.ext.runDelayed
import com.cylazo.ext.toFormatPattern
import com.cylazo.font.FontRole
import com.cylazo.main.util.UserSync
import com.cylazo.me.UserInfoActivity
import com.my.tracker.obfuscated.ActionDispatcher
import com.cylazo.model.AiData
import com.cylazo.model.BaseExrType
import com.cylazo.model.ExplainArchiveDetail
import com.cylazo.model.LessonSentence
import com.cylazo.model.LessonWords
import com.cylazo.model.MomentModel
import com.cylazo.model.MomentTag
import com.cylazo.qr_scanner.QrCodeAnalyzer
import com.cylazo.talk.MomentPageChangeListener
import com.cylazo.talk.TalkActionFunction as MomentTagAction
import com.cylazo.talk.MomentTagDetailActivity
import com.cylazo.talk.MomentTagConfigCallback as MomentTypesAction
import com.cylazo.talk.QADetailActivity
import com.cylazo.talk.QaChatActivity
import com.cylazo.talk.QaDetailAction
import com.cylazo.talk.adapter.MomentTypePagerAdapter
import com.cylazo.talk.adapter.QAnswerPagerAdapter as QADetailListAdapter
import com.cylazo.util.DialogUtil
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.ContinuationCallback

import ui.ViewUtils

import analytics.AiConfigLoader

import app.binding2.PopWordBinding as DictWordTagBinding
import app.binding2.GrammarExplainImageBinding as GrammarExplainBinding


import util.dpToPx as dp



import java.io.ByteArrayOutputStream

import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred actions, selected by [caseId], on [target] with [arg1] and [arg2].
 */
class ActionRunnable(
    val target: Any?,
    val caseId: Int,
    val arg1: Any?,
    val arg2: Any?
) : Runnable {
    /**
     * Keeps no state between runs; every input comes from the four constructor fields, and the
     * when below picks exactly one branch.
     */
    override fun run() {
        when (caseId) {
            // Handles one update of a streamed AI reply on the image-recognition chat. The
            // branches are checked in order, so a full message object wins even if error_status is
            // also set, and content is appended only when neither a message nor an error is
            // present.
            15 -> (target as AiData).let { data ->
                val activity = arg1 as AiImageRecognitionDetailActivity
                val adapter = activity.chatAdapter
                // The same StringBuffer has to be passed for every update of one reply, because
                // each run only appends its chunk and then redraws the whole accumulated text.
                val send = arg2 as StringBuffer
                when {
                    // Loading placeholders are removed before the upsert, so the finished message
                    // replaces the loading row instead of appearing next to it.
                    data.message != null -> {
                        data.message?.let { model ->
                            adapter.removeLoadingMessages()
                            adapter.upsertMessage(model)
                        }
                    }
                    // Falls back to the network_error string when the server sends no
                    // error_message; the early return also skips the scroll at the end of this
                    // case.
                    !data.error_status.isNullOrEmpty() -> {
                        val msg = data.error_message ?: activity.getString(R.string.network_error)
                        ViewUtils.toast(activity, msg)
                        adapter.removeLoadingMessages()
                        return
                    }
                    else -> {
                        // Both line-break characters become <br/>, so "a\r\nb" turns into
                        // "a<br/><br/>b"; a null content appends nothing and the reply is redrawn
                        // unchanged.
                        send.append(
                            (data.content ?: "").replace("\n", "<br/>").replace("\r", "<br/>")
                        )
                        // The id goes to whatever message findLastMessageWithId returns, and
                        // nothing changes when it returns null.
                        if (data.message_id.isNullOrEmpty().not()) {
                            adapter.findLastMessageWithId()?.id = data.message_id
                        }
                        // On the final chunk the text is shown without the typing suffix, marked
                        // finished, tied to last_message_id, and a session refresh event is
                        // posted. Otherwise the suffix is added only to the displayed string,
                        // never to the buffer, so the next chunk does not carry it.
                        if (data.done) {
                            adapter.updateAiMessage(send.toString(), true, data.last_message_id, freeNum = data.free_dialogue_num)
                            activity.postEvent(RefreshAiSessionEvent())
                        } else {
                            adapter.updateAiMessage(send.toString() + activity.typingSuffix, false, null, freeNum = data.free_dialogue_num)
                        }
                    }
                }
                // Scrolls to messages.size, one past the last index.
                activity.binding.chatRecyclerView.smoothScrollToPosition(adapter.messages.size)
            }
            // Closes the loading dialog before opening the permission dialog. One BooleanRef is
            // passed to both the dialog callback and the dismiss listener, so the two share a
            // single flag for the same dialog.
            16 -> (target as BaseLessonStartActivity).let { activity ->
                val message = arg1 as String
                val callback = arg2 as ContinuationCallback
                activity.dismissLoadingDialog()
                val isAgreePermission = Ref.BooleanRef()
                DialogUtil.showPermissionDialog(activity, message, PermissionCallback2(isAgreePermission, callback)).setOnDismissListener(
                    DismissListener(0, isAgreePermission, activity, callback)
                )
            }
            // Draws contentLayout into a bitmap of its current size; Bitmap.createBitmap throws if
            // the layout has not been laid out and its width or height is still zero.
            17 -> (target as LevelTestResultShareActivity).let { activity ->
                val url = arg1 as String
                val expire_time = arg2 as String
                val binding = activity.binding
                // render the content layout into a PNG bitmap for sharing
                val contentLayout = binding.contentLayout
                val rendered = Bitmap.createBitmap(contentLayout.width, contentLayout.height, Bitmap.Config.ARGB_8888)
                contentLayout.draw(Canvas(rendered))
                val stream = ByteArrayOutputStream()
                // The drawn bitmap is encoded as PNG and decoded again. The decoded copy can be
                // null, and that null check is what the share dialog receives as its second
                // argument.
                rendered.compress(Bitmap.CompressFormat.PNG, 100, stream)
                val bytes = stream.toByteArray()
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                activity.dismissLoadingDialog()
                // The string resource is passed through toFormatPattern first, then filled with
                // url and expire_time in that order.
                val shareText = String.format(
                    activity.getString(R.string.share_message_level_test).toFormatPattern(),
                    url,
                    expire_time
                )
                AppPrefs.showShareDialog(
                    activity,
                    bitmap != null,
                    null,
                    c0_2(bitmap, 5, shareText, activity),
                    ActionDispatcher(9)
                ).setOnDismissListener(LevelTestDismissListener(activity, 1))
            }
            // Same permission-dialog flow as case 16, but the loading dialog is left alone and no
            // shared flag is created.
            18 -> (target as StartActivity).let { activity ->
                val message = arg1 as String
                val callback = arg2 as ContinuationCallback
                DialogUtil.showPermissionDialog(activity, message, StartCallbacks(callback)).setOnDismissListener(
                    StartDismissListener(activity, callback)
                )
            }
            // Sets up the subject pinyin view for a word exercise, then shows or hides pinyin from
            // the "showPinYin" preference, which defaults to true when it was never saved.
            19 -> (target as SubjectExerciseTemplate).let { template ->
                val pinyinStr = arg1 as String
                val model = arg2 as LessonWords
                template.binding.subjectPinyin.setFontRoles(FontRole.TEXT_SUBJECT, FontRole.PINYIN_SUBJECT, false)
                template.binding.subjectPinyin.setData(
                    4,
                    pinyinStr,
                    template.model.subjectPinyin,
                    isNeedLetterSpace = true
                )
                template.showPinyin(App.context().getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true))
                template.binding.subjectPinyin.setOnItemClickListener(h0_2(21, template, model))
            }
            // Builds the large-option answer grid for an exercise analysis and places every option
            // with absolute margins inside a RelativeLayout-style parent.
            20 -> {
                val context = target as Context
                val type = arg1 as BaseExrType?
                val template = arg2 as ExerciseAnalysisTemplate
                val optionsView = OptionsLayoutGridBig(context)
                optionsView.type = type?.config?.items ?: ""
                optionsView.times = template.times
                optionsView.setClipChildren(false)
                // Items use 18/20 of the screen width split across the columns; with a 1080 px
                // screen and 2 columns: width 972 / 2 = 486, height min(486, 1080 * 173 / 360 =
                // 519) = 486, margin (1080 * 2 / 20) / 3 = 36. All divisions are integer
                // divisions.
                optionsView.itemWidth = (App.screenWidth * 18 / 20) / optionsView.columns
                optionsView.itemHeight = (minOf(optionsView.itemWidth, App.screenWidth * 173 / 360))
                optionsView.itemMargin = (App.screenWidth * 2 / 20) / (optionsView.columns + 1)
                val isSpecialMode = template.isSpecialMode
                optionsView.setSelectMode(isSpecialMode)
                optionsView.setActionListener(template)
                optionsView.setGravity(Gravity.BOTTOM)
                // Caps the host layout's width at the screen width, using its measured width,
                // before the grid is added.
                template.binding.itemLayout.layoutParams.width = minOf(template.binding.itemLayout.measuredWidth, App.screenWidth)
                template.binding.itemLayout.addView(optionsView)
                val model = template.model
                val subType = type?.config?.subtype
                // A missing config means not audio; this one flag drives isAudio, each item's
                // select mode and the item click listener.
                val isIndex = type?.config?.itemsAudio ?: false
                optionsView.isAudio = isIndex
                optionsView.model = model
                optionsView.itemViews.clear()
                val rows = model.items.size % optionsView.columns
                // initItemsIndex runs before the shuffle, so any index it assigns comes from the
                // unshuffled order; the answer check below matches on it.index, not on the
                // shuffled position.
                model.initItemsIndex()
                model.items.shuffle()
                // Running vertical offset of the current row, in pixels.
                var top = 0
                model.items.forEachIndexed { index, it ->
                    val itemView = OptionsItemBig(optionsView.getContext())
                    itemView.setSelectMode(isIndex)
                    val p = RelativeLayout.LayoutParams(optionsView.itemWidth, optionsView.itemHeight)
                    val column = index % optionsView.columns
                    // each new row starts one item height lower
                    if (index >= optionsView.columns && column == 0) {
                        top += optionsView.itemHeight
                    }
                    // Left margin is margin + (width + margin) * column; with the sample numbers,
                    // column 0 starts at 36 and column 1 at 558, and it ends at 1044, leaving 36
                    // px to the right edge.
                    p.setMargins(
                        optionsView.itemMargin +
                        (optionsView.itemWidth + optionsView.itemMargin) * column,
                        top,
                        0,
                        0
                    )
                    itemView.layoutParams = p
                    // An item is marked Yes only when an answer exists and containsIndex finds the
                    // item's index in it; a null answer and a non-matching item both end up No.
                    // All three branches set the same type and bind the item the same way.
                    when {
                        model.answer == null -> {
                            itemView.result = Result.No
                            itemView.type = optionsView.type
                            itemView.bind(it, subType)
                        }
                        model.answer?.let { a -> ViewUtils.containsIndex(it.index, a) } == true -> {
                            itemView.result = Result.Yes
                            itemView.type = optionsView.type
                            itemView.bind(it, subType)
                        }
                        else -> {
                            itemView.result = Result.No
                            itemView.type = optionsView.type
                            itemView.bind(it, subType)
                        }
                    }
                    // Items are added invisible and handed to a delayed runnable, with a delay
                    // that grows by row: row 0 after 100 ms, row 1 after 200 ms, and so on.
                    ViewUtils.invisible(itemView)
                    optionsView.addView(itemView)
                    optionsView.runDelayed((index / optionsView.columns + 1) * 100L, l_2(itemView, 25))
                    optionsView.itemViews.add(itemView)
                    itemView.setOnItemClickListener(androidx.appcompat.app.BigOptionClickListener(optionsView, isIndex))
                }
                // After the loop, every child of optionsView, which here is every item view just
                // added, is registered in shakeViews.
                template.optionsLayout = optionsView
                for (i in 0 until optionsView.childCount) {
                    template.shakeViews.add(optionsView.getChildAt(i))
                }
            }
            // Sizes the grammar image to its parent's width minus view.context.dp(40), capped at
            // App.maxContentWidth; for example, a 1000 px parent and a dp(40) of 120 give 880,
            // unless the cap is lower. Setting layoutParams again makes the view lay itself out
            // with the new width.
            21 -> (target as GrammarExplainBinding).let { binding ->
                val view = arg1 as GrammarExplainView
                val it = arg2 as ExplainArchiveDetail
                val w = (binding.grammarImage.parent as View).width
                val width = minOf(w - view.context.dp(40), App.maxContentWidth)
                val layoutParams = binding.grammarImage.layoutParams
                layoutParams.width = width
                binding.grammarImage.layoutParams = layoutParams
                binding.grammarImage.loadImage(it.image, 0, 0)
            }
            // Same sizing and image loading as case 21, with the image taken from a LessonSentence
            // instead of an ExplainArchiveDetail.
            22 -> (target as GrammarExplainBinding).let { binding ->
                val view = arg1 as GrammarExplainView
                val it = arg2 as LessonSentence
                val w = (binding.grammarImage.parent as View).width
                val width = minOf(w - view.context.dp(40), App.maxContentWidth)
                val layoutParams = binding.grammarImage.layoutParams
                layoutParams.width = width
                binding.grammarImage.layoutParams = layoutParams
                binding.grammarImage.loadImage(it.image, 0, 0)
            }
            // Same shared-flag permission flow as case 16, but it passes 1 instead of 0 to
            // DismissListener and does not close a loading dialog.
            23 -> (target as ECNUStartActivity).let { activity ->
                val message = arg1 as String
                val callback = arg2 as ContinuationCallback
                val isAgreePermission = Ref.BooleanRef()
                DialogUtil.showPermissionDialog(activity, message, ConfirmDialogListener(isAgreePermission, callback)).setOnDismissListener(
                    DismissListener(1, isAgreePermission, activity, callback)
                )
            }
            // Both tags are measured with a spec of 0, which is MeasureSpec.UNSPECIFIED, so
            // measuredWidth is each tag's natural width before its margin is set.
            24 -> (target as DictWordTagBinding).let { binding ->
                val locHeadRight = arg1 as IntArray
                val layoutHeadRight = arg2 as View
                binding.dictWordTagTop.measure(0, 0)
                binding.dictWordTagDown.measure(0, 0)

                val locParent = IntArray(2)
                binding.root.getLocationOnScreen(locParent)
                // Centers the down tag under the head-right view relative to this popup's root,
                // then shifts it 5 px: view at x 300, root at x 20, view width 100, tag width 60
                // gives 280 + 20 + 5 = 305.
                val marginLeft = (locHeadRight[0] - locParent[0]) + (layoutHeadRight.width - binding.dictWordTagDown.measuredWidth) / 2 + 5

                (binding.dictWordTagDown.layoutParams as? LinearLayout.LayoutParams)?.let {
                    it.leftMargin = marginLeft
                }
                (binding.dictWordTagTop.layoutParams as? LinearLayout.LayoutParams)?.let {
                    it.leftMargin = marginLeft
                }
                binding.dictWordTagDown.requestLayout()
                binding.dictWordTagTop.requestLayout()
            }
            // Stores the new avatar on the user, saves its ApiClient.encrypt form under
            // "avatarEncrypt" with apply, which writes to disk asynchronously, shows avatarCrypt
            // (which may be null), and then syncs the user.
            25 -> (target as UserInfoActivity).let { activity ->
                val avatar = arg1 as String
                val avatarCrypt = arg2 as String?
                activity.loadingDialog?.dismiss()
                activity.user.avatar = avatar
                val avatarEncrypt = ApiClient.encrypt(avatar)
                val mEditor = App.context().getSharedPreferences("CylaZo", 0).edit()
                mEditor.putString("avatarEncrypt", avatarEncrypt)
                mEditor.apply()
                activity.binding.avatar.loadImage(avatarCrypt, 0, 0)
                UserSync.sync(activity.user, ActivityAction(activity, 22))
            }
            // Lays out the moment tag header: the background and blur views get the header
            // content's measured height, the blur view is bound to the background image, and the
            // background is loaded through Glide, with an empty path when image is null.
            27 -> (target as MomentTagDetailActivity).let { activity ->
                val info = arg1 as MomentTag
                val detail = arg2 as MomentTag
                activity.binding.headIconImage.loadImage(info.image, 0, 0)
                activity.binding.headBgImageView.layoutParams.height = activity.binding.headContentLayout.measuredHeight
                activity.binding.headBlurringView.layoutParams.height = activity.binding.headContentLayout.measuredHeight
                activity.binding.headBlurringView.setBlurredView(activity.binding.headBgImageView)
                com.bumptech.glide.Glide.with(activity)
                    .load(AppUtils.imageUrl(info.image ?: ""))
                    .listener(ImageRequestListener(activity, 1))
                    .into(activity.binding.headBgImageView)
                activity.runDelayed(1000L, MomentTagAction(activity, 0))
                // The tab pager is set up only when the tag has a non-empty types list;
                // offscreenPageLimit 5 keeps up to five pages on each side of the current one
                // alive.
                info.types?.let { list ->
                    if (list.size > 0) {
                        activity.binding.viewPager.offscreenPageLimit = 5
                        activity.typeAdapter = MomentTypePagerAdapter(activity.supportFragmentManager, list, detail.tag_id,
                            ViewUtils.stringExtra(activity.intent, "knowl_type"), info.name)
                        activity.binding.viewPager.adapter = activity.typeAdapter
                        activity.binding.viewPager.addOnPageChangeListener(MomentPageChangeListener(activity, list))
                        activity.binding.slidingTabLayout.setCustomTabView(R.layout.tab_moment, R.id.tab_moment_value)
                        activity.binding.slidingTabLayout.setTabTextColors(R.color.dy_txt_l1, R.color.dy_txt_l3)
                        activity.binding.slidingTabLayout.setTextSize(14f, 14f)
                        activity.binding.slidingTabLayout.setSelectedIndicatorHeight(0)
                        activity.binding.slidingTabLayout.setViewPager(activity.binding.viewPager)
                        // indexOfFirst returns -1 when no type has default == 1. Only a positive
                        // index moves the pager, because page 0 is already current, but the raw
                        // index, -1 included, is still passed to the config callback.
                        val index = list.indexOfFirst { it.default == 1 }
                        if (index > 0) {
                            activity.binding.viewPager.currentItem = index
                        }
                        AiConfigLoader.instance.fetchConfig(MomentTypesAction(list, index, activity, 0))
                    }
                }
            }
            // The adapter is built with the firstLoad value read before it is set to false at the
            // end, so only the first run of this case on an activity whose firstLoad starts true
            // sees true. The tab layout is hidden but still configured and bound to the pager.
            28 -> (target as QADetailActivity).let { activity ->
                val dataModel = arg1 as MomentModel
                val talkUserFrom = arg2 as ArrayList<Any>
                val firstLoad = activity.firstLoad
                val showAi = dataModel.show_ai == 1
                activity.qaAdapter = QADetailListAdapter(
                    firstLoad,
                    showAi,
                    dataModel.id,
                    talkUserFrom,
                    activity.binding.headLayout.measuredHeight,
                    TemplateAction(activity, 19),
                    QaDetailAction(activity, 2)
                )
                activity.binding.viewPager.adapter = activity.qaAdapter
                ViewUtils.gone(activity.binding.slidingTabLayout)
                activity.binding.slidingTabLayout.setCustomTabView(R.layout.tab_moment, R.id.tab_moment_value)
                activity.binding.slidingTabLayout.setTabTextColors(R.color.dy_txt_l1, R.color.dy_txt_l3)
                activity.binding.slidingTabLayout.setTextSize(12f, 12f)
                activity.binding.slidingTabLayout.setSelectedIndicatorHeight(0)
                activity.binding.slidingTabLayout.setViewPager(activity.binding.viewPager)
                activity.firstLoad = false
            }
            else -> (target as AiData).let { data ->
                val activity = arg1 as QaChatActivity
                val adapter = activity.chatAdapter
                val send = arg2 as StringBuffer
                when {
                    data.message != null -> {
                        data.message?.let { model ->
                            adapter.removeLoadingMessages()
                            adapter.upsertMessage(model)
                            // A null fromUser gives a null uid, which never equals the cached uid,
                            // so such messages always update the last message id.
                            val fromUid = model.fromUser?.uid
                            // the current user's uid is read from preferences once and then cached
                            if (AppPrefs.uid.length == 0) {
                                // If the stored value is missing, the cache stays empty and the
                                // lookup runs again on the next message.
                                AppPrefs.uid = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                            }
                            if (fromUid != AppPrefs.uid) {
                                activity.updateLastMessageId(model.id)
                            }
                            activity.setChatState(-1)
                        }
                    }
                    !data.error_status.isNullOrEmpty() -> {
                        val msg = data.error_message ?: activity.getString(R.string.network_error)
                        ViewUtils.toast(activity, msg)
                        // An error_status of "1" sets chat state 2; every other non-empty status
                        // sets -1.
                        activity.setChatState(if (data.error_status == "1") 2 else -1)
                        adapter.removeLoadingMessages()
                        return
                    }
                    else -> {
                        send.append(
                            (data.content ?: "").replace("\n", "<br/>").replace("\r", "<br/>")
                        )
                        if (data.message_id.isNullOrEmpty().not()) {
                            adapter.findLastMessageWithId()?.id = data.message_id
                        }
                        // While stopped, chunks still build up in the buffer and message ids are
                        // still assigned, but nothing is shown, the chat state stays the same and
                        // no refresh event is posted.
                        if (!activity.stopped) {
                            if (data.done) {
                                activity.updateLastMessageId(data.last_message_id)
                                activity.setChatState(3)
                                adapter.updateAiMessage(send.toString(), true, data.last_message_id, freeNum = data.free_dialogue_num)
                                activity.postEvent(RefreshAiSessionEvent())
                            } else {
                                adapter.updateAiMessage(send.toString() + activity.typingSuffix, false, null, freeNum = data.free_dialogue_num)
                            }
                        }
                    }
                }
                // Runs for message and content updates only; the error branch returns before
                // reaching it.
                activity.binding.qaChatRecyclerView.smoothScrollToPosition(adapter.messages.size)
            }
        }
    }
}
