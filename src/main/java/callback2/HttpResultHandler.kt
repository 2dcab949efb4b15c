/*
 * Routes the result of an HTTP request to one of many UI or state updates, chosen by an integer
 * kind fixed when the handler is built. The constructors pack the request's context objects into
 * three untyped slots (extra, target, payload). end, error and both success overloads switch on
 * kind and cast those slots back to the types that kind expects. So a given kind needs the same
 * slot layout in every callback it reaches, and a mismatch surfaces as a ClassCastException at
 * callback time. Unmatched kinds fall back to the HttpCallBack defaults, except in the
 * single-argument success, which ignores them.
 */
package callback2

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.binding2.DialogAiRuleBinding
import app.binding2.DialogLessonBinding
import app.binding2.DialogTalkUserInfoBinding
import app.binding2.FollowButtonBinding
import app.binding2.FollowMomentBinding
import app.binding2.QanswerItemAiBinding
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.ailesson.adapter.ChatMessageAdapter
import com.cylazo.ailesson.view.AiLessonItemState
import com.cylazo.ailesson.view.AiLessonView
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.base.LevelTestDownloadCallback
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.BaseCourseActivity
import com.cylazo.course.CourseResultActivity
import com.cylazo.course.LevelTestActivity
import com.cylazo.course.StartActivity
import com.cylazo.course.UnitLoadCallback
import com.cylazo.course.UnitLoadEndAction
import com.cylazo.course.adapter.LessonCardAdapter
import com.cylazo.course.template.DelayedAction
import com.cylazo.db.DBCachePageUtil
import com.cylazo.db.bean.LevelTestBean
import com.cylazo.event.FollowUpdateEvent
import com.cylazo.ext.AppUtils
import com.cylazo.ext.nextAction
import com.cylazo.ext.postEventFromView
import com.cylazo.ext.toJson2
import com.cylazo.guide.GuideDeferredAction
import com.cylazo.guide.GuideLevelTestActivity
import com.cylazo.main.util.UserSync
import com.cylazo.me.CollectMainActivity
import com.cylazo.me.adapter.CollectItemAdapter
import com.cylazo.me.vip.VipSkipActivity
import com.cylazo.me.vip.util.VipActionCallback
import com.cylazo.me.vip.util.VipDetailRouter
import com.cylazo.model.AiWenda
import com.cylazo.model.BaseLesson
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.CollectResult
import com.cylazo.model.Diamond
import com.cylazo.model.LanguageTranslation
import com.cylazo.model.LessonNextSkip
import com.cylazo.model.LessonReportModel
import com.cylazo.model.LessonSentence
import com.cylazo.model.LessonStart
import com.cylazo.model.LessonViewUnit
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.MomentModel
import com.cylazo.model.Order
import com.cylazo.model.SpcNextModel
import com.cylazo.model.StudyNext
import com.cylazo.model.TalkSceneHomeBanner
import com.cylazo.model.TalkSceneRule
import com.cylazo.model.Translation
import com.cylazo.model.UploadFileToText
import com.cylazo.model.User
import com.cylazo.model.VipDetailModel
import com.cylazo.sparring.speech.model.SpeechErrorCode
import com.cylazo.talk.util.TalkClickListener
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.view.FollowBtnView
import com.cylazo.talk.view.FollowMomentView
import com.cylazo.talk.view.MomentView
import com.cylazo.talk.view.QAnswerItemAiView
import com.cylazo.test.UnitListActivity
import com.cylazo.util.AliyunLogger
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.DialogUtil
import com.cylazo.util.FilesDirCache
import com.cylazo.api.FileDownloader
import app.checkin.DialogDismissListener
import org.greenrobot.eventbus.EventBus
import app.binding.PayActivityBase
import speech.provider.RecognitionResult
import speech.provider.SpeechError
import ui.ViewUtils
import util.DensityUtils
import java.io.File
import java.io.Serializable

class HttpResultHandler : HttpCallBack<Any?> {
    /**
     * Selects the branch in every callback; the same number must be handled consistently across
     * end, error and success for one request.
     */
    val kind: Int
    /**
     * The role of extra, target and payload depends on the constructor that filled them: target is
     * an activity in one constructor, a StudyNext in another and a source id string in a third.
     */
    val extra: Any?
    val target: Any?
    val payload: Any?

    constructor(context: Context, serializable: Serializable, payload: Any?, kind: Int) : super(context) {
        // The context goes to both the base class and extra, and the serializable value lands in
        // target.
        this.kind = kind
        this.extra = context
        this.target = serializable
        this.payload = payload
    }

    /**
     * The activity is stored in target and also handed to the base class; the index string goes to
     * extra, which branches such as kind 6 read as a String cache key.
     */
    constructor(base: BaseCourseActivity, extra: Any?, index: String, type : Int) : super(base) {
        this.kind = type
        this.target = base
        this.payload = extra
        this.extra = index
    }

    /**
     * No context reaches the base class here; the slots follow the layout the follow kinds 13 and
     * 14 read, with the User in extra and a view binding in payload.
     */
    constructor(user: User?, item: FrameLayout, holder: androidx.viewbinding.ViewBinding, index: Int) : super(null) {
        this.kind = index
        this.extra = user
        this.target = item
        this.payload = holder
    }

    /**
     * General form: the caller picks the kind and fills every slot directly, and the base class
     * gets no context.
     */
    constructor(extra: Any?, index: Int, target: Any?, payload: Any?) : super() {
        this.kind = index
        this.extra = extra
        this.target = target
        this.payload = payload
    }

    /**
     * Fixes kind 22: the StudyNext in target, the level string in extra and the nullable activity
     * in payload, as read by the kind 22 branches of end, error and success.
     */
    constructor(activity: CylaZoBaseActivity?, next: StudyNext, level: String?) : super(null) {
        this.kind = 22
        this.target = next
        this.extra = level
        this.payload = activity
    }

    /**
     * Fixes kind 0 for speech-to-text uploads: extra holds the text to ignore, payload the
     * recognition task, and target the source id reported back with the text.
     */
    constructor(ignoredText: String, task: SpeechRecognizeTask, sourceId: String) : super() {
        this.kind = 0
        this.extra = ignoredText
        this.payload = task
        this.target = sourceId
    }

    /**
     * Fixes kind 20 for purchase orders: the activity sits in target and the lesson id and Diamond
     * travel along for the payment dispatch.
     */
    constructor(activity: PayActivityBase, lessonSid: String, diamond: Diamond) : super(activity) {
        this.kind = 20
        this.target = activity
        this.extra = lessonSid
        this.payload = diamond
    }

    /**
     * Undoes the loading state each kind set up before the request, whichever way the request
     * ended.
     */
    override fun end() {
        when (kind) {
            1 -> {
                (payload as View?)?.let {
                    // payload is read with a nullable cast here, so a handler built without a view
                    // skips the hide step.
                    ViewUtils.gone(it)
                }
            }
            2 -> {
                // Unlike kind 1, this cast requires a non-null view in payload.
                ViewUtils.gone(payload as View)
            }
            4 -> {
                ViewUtils.gone(payload as View)
            }
            6 -> {
                (payload as UnitLoadEndAction).invoke()
            }
            7 -> {
                // Holds the same UserSync monitor that success kind 7 takes while replacing the
                // current user, so this completion action cannot interleave with that update.
                synchronized(UserSync){
                    (payload as (()->Unit)).invoke()
                }
            }
            9 -> {
                (payload as VipActionCallback).invoke()
            }
            10 -> {
                (payload as VipActionCallback).invoke()
            }
            11 -> {
                (payload as CylaZoBaseActivity?)?.dismissLoadingDialog()
            }
            13 -> {
                (target as FollowBtnView).isLoading = false
            }
            14 -> {
                (target as FollowMomentView).isLoading = false
            }
            // The loading dialog belongs to the payload view's context; it is dismissed only when
            // that context is a CylaZoBaseActivity, so a wrapped context leaves it shown.
            15 ->{
                (target as MomentView).setLoading(false)
                (payload as View).context.let {
                    if (it is CylaZoBaseActivity) {
                        it.dismissLoadingDialog()
                    }
                }
            }
            17 ->{
                (payload as (()->Unit)).invoke()
            }
            19 ->{
                ViewUtils.gone(payload as View)
            }
            20 -> {
                val activity = target as PayActivityBase
                // The isRequesting flag and the loading dialog are reset on every outcome,
                // including after success has dispatched the payment.
                activity.isRequesting = false
                activity.dismissLoadingDialog()
            }
            22 -> {
                (payload as CylaZoBaseActivity?)?.dismissLoadingDialog()
            }

            else -> super.end()
        }
    }

    override fun error(code: Int, msg: String) {
        when (kind) {
            // Upload failures reach the task as an UPLOAD_FAILED SpeechError, so the task's own
            // error path, rather than a text callback, handles them.
            0 -> {
                (payload as SpeechRecognizeTask).onError(
                    SpeechError(SpeechErrorCode.UPLOAD_FAILED, "\u6587\u4ef6\u8bc6\u522b\u8bf7\u6c42\u5931\u8d25", null)
                )
            }
            3 -> {
                // Same teardown as the empty-list path of success kind 3: clear the flag, hide the
                // dialog, report the failure.
                val activity = target as LevelTestActivity
                activity.isRequesting = false
                activity.dismissLoadingDialog()
                activity.onTestLoadFailed()
            }
            5 -> {
                val activity = target as GuideLevelTestActivity
                // The error is logged with the code and the current loadDataCount before any retry
                // decision.
                AliyunLogger.logError("spcNextExercise", "code:${code} loadDataCount:${activity.loadDataCount} msg:$msg")
                // A retry is scheduled only while loadDataCount is above zero; success kind 5 sets
                // it to 10, and the retry runs through GuideDeferredAction after a 1000 ms delay.
                if (activity.loadDataCount > 0) {
                    val result = extra as String
                    val callback = payload as () -> Unit
                    nextAction(1000L) { GuideDeferredAction(activity, result, callback)() }
                }
            }
            9 -> {
                (target as VipActionCallback).invoke()
            }
            10 -> {
                (target as DelayedAction).invoke()
            }
            22 -> {
                // On failure, kind 22 gives up on the report and sends the user back to
                // StartActivity.
                val activity = payload as CylaZoBaseActivity?
                val lid = (target as StudyNext).data?.lid
                // An empty lid counts as missing, so "" opens StartActivity without the lid extra,
                // just as null does.
                if (lid.isNullOrEmpty()) {
                    if (activity != null) {
                        ViewUtils.start(activity, StartActivity::class.java, false)
                    }
                } else {
                    if (activity != null) {
                        ViewUtils.startWithExtra(activity, "lid", lid, StartActivity::class.java)
                    }
                }
                // The current activity is finished in both branches, so the user leaves it even
                // when no new screen could be started.
                activity?.finish()
            }
            else -> super.error(code, msg)
        }
    }

    /**
     * Paged success: hasMore and total come from the paging response and are only used by kind 18.
     */
    override fun success(response: Any?, hasMore: Boolean, total: Int) {
        when (kind) {
            0 -> {
                val sourceId = target as String
                val result = response as UploadFileToText
                val task = payload as SpeechRecognizeTask
                // delivered is shared by every response for the same task and records whether the
                // final result has been sent.
                val delivered = task.delivered
                // 识别文本与忽略文本相同时按空文本处理
                val text = if (result.text.trim().toString() == extra as String) {
                    ""
                } else {
                    result.text
                }
                val taskId = task.taskId
                val callback = task.callback
                // Once the flag is set, a late response sends neither text nor result. If two
                // responses pass this check together, both send onText, but only the compareAndSet
                // winner sends onResult.
                if (!delivered.get()) {
                    callback.onText(taskId, text, sourceId)
                    // 最终结果只回调一次
                    if (delivered.compareAndSet(false, true)) {
                        val provider = task.provider
                        // The final result carries the engine and mode of the task's provider
                        // alongside the text and source id.
                        callback.onResult(taskId, RecognitionResult(text, sourceId, provider.engine, provider.mode))
                    }
                }
            }
            18 ->{
                val items = response as ArrayList<User>
                val item = target as BaseLesson
                // The paging fields are written onto the lesson before binding, so bindLessonUsers
                // renders the new list together with its total and more flag.
                item.usersMore = hasMore
                item.usersTotal = total
                item.users = items
                DialogUtil.bindLessonUsers(item,payload as DialogLessonBinding,extra as Context)
            }
            else -> super.success(response, hasMore, total)
        }
    }

    /**
     * Plain success: every kind without a branch here is ignored rather than passed to the base
     * class.
     */
    override fun success(response: Any?) {
        when (kind) {
            1 -> {
                val item = response as ChatMessageContent
                val adapter = target as ChatMessageAdapter
                // The translation goes into the message model itself, so the row shows it whenever
                // it is rebound later, not only now.
                val data = (extra as ChatMessageModel).data_json
                if(data!=null){
                    data.translation = item.translation
                }
                // indexOf looks the message up by equality; if it is no longer in the adapter's
                // list, index is -1 and nothing is refreshed.
                val index = adapter.messages.indexOf(
                    extra
                )
                if (index >= 0) {
                    adapter.refreshItem(index)
                }
            }

            2 -> {
                val messages = response as ArrayList<LessonSentence>
                val items = target as AiLessonView
                val element = extra as ChatMessageModel
                // Storing the sentences and setting knowl.show on the model comes first, because
                // the later bindItem call renders from that model.
                element.data_json?.sentences = messages
                element.data_json?.knowl?.show = true
                val items2 = items.items
                var lists: AiLessonItemState? = null
                // Walks from the newest item backwards and stops at the first whose message equals
                // element, so only the latest matching row is rebound.
                for (index in items2.asReversed()) {
                    if (index.message == element) {
                        lists = index
                        break
                    }
                }
                if (lists != null) {
                    items.bindItem(
                        lists
                    )
                }
            }
            3 -> {
                val items = response as ArrayList<String>
                val activity = target as LevelTestActivity
                // An empty list gets the same failure handling as error kind 3.
                if (items.size == 0) {
                    activity.isRequesting = false
                    activity.dismissLoadingDialog()
                    activity.onTestLoadFailed()
                } else {
                    // Only the first URL is used. Its last path segment, slash included, is
                    // appended to the levelTest directory: for "a/b/test.zip", "/test.zip" is
                    // appended.
                    val savePath = FilesDirCache.getFilesPath(activity, "levelTest") + items[0].substring(items[0].lastIndexOf("/"))
                    FileDownloader.download(
                        AppUtils.resolveCachedFile(items[0]),
                        File(savePath),
                        LevelTestDownloadCallback(activity, payload as LevelTestBean, extra as String)
                    )
                }
            }
            4 -> {
                val data = response as ChatMessageContent
                (extra as LessonSentence).translation = Translation(text = data.translation)
                val text = target as TextView
                ViewUtils.setText(text, data.translation)
            }
            5 ->{
                val item = response as SpcNextModel
                val activity = target as GuideLevelTestActivity
                activity.spcNextModel = item
                // Setting loadDataCount to 10 re-arms the retry check that error kind 5 applies on
                // the next failure.
                activity.loadDataCount = 10
                val callback = payload as () -> Unit
                callback.invoke()
            }
            6 -> {
                val data = response as LessonViewUnit
                // The unit is cached under the lessonUnit key with the id from extra before the
                // callback runs, and the callback's false flag accompanies this network path.
                DBCachePageUtil.saveOrReplaceCachePage("lessonUnit", extra as String, toJson2(data))
                (target as UnitLoadCallback).invoke(data, false)
            }
            7 -> {
                val user = response as User
                // Replacing the in-memory user, saving it to preferences and running the callback
                // all happen under one lock, so a reader holding UserSync never sees them half
                // done.
                synchronized(UserSync) {
                    UserSync.currentUser = user
                    AppPrefs.saveUser(user)
                    (extra as ((User) -> Unit))(user)
                    // target is an optional event object, posted to EventBus only when the caller
                    // supplied one.
                    if(target!=null){
                        EventBus.getDefault().post(target)
                    }
                }
            }
            8 -> {
                val item = response as CollectResult
                val item2 = extra as LessonWordGrammarEntity
                // The response removes the item from the collection: its collect link and
                // selection flag are cleared before it is dropped from the adapter.
                item2.collect = null
                item2.selected = false
                val data = target as CollectItemAdapter
                // Selected items are removed by id rather than by reference, so any selected copy
                // with the same id is removed too.
                data.selectedItems.removeIf {
                    it.id == item2.id
                }
                val initCollect = data.itemListener
                if (initCollect != null) {
                    // The item listener's target must be a CollectMainActivity, whose collect
                    // state is refreshed after the selection changes.
                    CollectMainActivity.refreshCollectState(initCollect.target as CollectMainActivity)
                }
                // The item leaves the adapter's list and the list is refreshed; a toast follows
                // only when the response carries a message.
                data.items.remove(item2)
                data.refresh()
                val msg = item.msg
                if(msg!=null){
                    val view = payload as View
                    ViewUtils.toast(view.context,msg)
                }
            }
            9 -> {
                val model = response as VipDetailModel
                (extra as VipDetailRouter).invoke(model)
            }
            10 -> {
                val model = response as VipDetailModel
                (extra as VipDetailRouter).invoke(model)
            }
            11 ->{
                val item = response as TalkSceneRule
                // 对话场景规则，弹框提示
                val viewPager = extra as ViewPager
                val context = viewPager.context
                val title = item.free_dialogue_title.orEmpty()
                val msg = item.free_dialogue_content.orEmpty()
                val handler = target as TalkSceneHomeBanner
                // The start button runs this DelayedAction (kind 14) with the banner and view
                // pager through a TalkClickListener once the rule dialog is accepted.
                val back = DelayedAction(14, handler, viewPager)
                val binding = DialogAiRuleBinding.inflate(LayoutInflater.from(context), null, false)
                val dialog = Dialog(context)
                ViewUtils.setText(binding.dialogAiRuleTitleView, title)
                ViewUtils.setText(binding.dialogAiRuleContentView, msg)
                // The cancel button only dismisses the dialog, while the start button goes through
                // TalkClickListener kind 12 with the action and the dialog.
                binding.dialogAiRuleCancelBtn.setOnClickListener(DialogDismissListener(dialog, 29))
                binding.dialogAiRuleStartBtn.setOnClickListener(TalkClickListener(12, back, dialog))
                val root: LinearLayout = binding.root
                // The dialog content spans the full screen width and uses the bottom slide
                // animation style.
                DialogUtil.setupDialog(context, dialog, root, R.style.anim_bottom, App.screenWidth, 0, 80, true)
                // The dialog is shown only when the pager's context is a BaseActivity that is
                // neither finishing nor destroyed; any other context leaves it unshown.
                val activity = context as? BaseActivity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    dialog.show()
                }
            }
            // Toggles follow on the User in extra and adjusts the fan count to match, then redraws
            // the user-info dialog's follow state.
            12 -> {
                var fans = (extra as User).fans
                // A null or non-numeric fans string counts as 0.
                var num = fans?.toIntOrNull().let { if (it == null) 0 else it }
                val followed = (extra as User).followed
                // Any followed value other than 1, null included, is treated as not followed.
                // Example: fans "5" with followed null becomes followed 1 and fans "6".
                if (
                    followed == null
                    || followed != 1
                ) {
                    (extra as User).followed = 1
                    num += 1
                } else {
                    (extra as User).followed = 0
                    num -= 1
                }
                // Unfollowing from 0 would give -1; the count is clamped so fans never goes below
                // "0".
                if (num < 0) {
                    num = 0
                }
                fans = num.toString()
                (extra as User).fans = fans

                TalkDialogs.bindFollowStatus(
                    target as DialogTalkUserInfoBinding,extra as User,payload as Context
                )

            }
            // Same toggle as kind 12, but redrawn through the follow button's binding.
            13 ->{
                val item = target as FollowBtnView
                var fans = (extra as User).fans
                var num = fans?.toIntOrNull().let { if (it == null) 0 else it}
                val followed = (extra as User).followed
                if (
                    followed == null
                    || followed != 1
                ) {
                    (extra as User).followed = 1
                    num += 1
                } else {
                    (extra as User).followed = 0
                    num -= 1
                }
                if (num < 0) {
                    num = 0
                }
                fans = num.toString()
                (extra as User).fans = fans

                FollowBtnView.showFollowState(payload as FollowButtonBinding, extra as User)
                // After the redraw, a FollowUpdateEvent is posted from the view so other views
                // showing this user can refresh.
                postEventFromView(item, FollowUpdateEvent())
            }
            // Same toggle again for the moment header's follow control, followed by the same
            // update event.
            14 ->{
                val item = target as FollowMomentView
                var fans = (extra as User).fans
                var num = fans?.toIntOrNull().let { if (it == null) 0 else it }
                val followed = (extra as User).followed
                if (
                    followed == null
                    || followed != 1
                ) {
                    (extra as User).followed = 1
                    num += 1
                } else {
                    (extra as User).followed = 0
                    num -= 1
                }
                if (num < 0) {
                    num = 0
                }
                fans = num.toString()
                (extra as User).fans = fans

                FollowMomentView.updateFollowState(payload as FollowMomentBinding, extra as User)
                postEventFromView(item, FollowUpdateEvent())
            }
            // Toggles collect on the moment in extra: a null collect_num counts as 0, and the icon
            // switches with the state.
            15 ->{
                val item = target as MomentView
                var collectNum = (extra as MomentModel).collect_num?:0
                val collected = (extra as MomentModel).collected
                if (
                    collected == null
                    || collected != 1
                ) {
                    (extra as MomentModel).collected = 1
                    collectNum += 1
                    item.binding.momentListCollectIconView.setImageResource(R.mipmap.moment_collect_y)
                } else {
                    item.binding.momentListCollectIconView.setImageResource(R.mipmap.moment_collect_n)
                    (extra as MomentModel).collected = 0
                    collectNum -= 1
                }
                // Example: collected 1 with collect_num 1 becomes collected 0 and 0, so the count
                // view is hidden; the count is shown only above zero.
                if (collectNum < 0) {
                    collectNum = 0
                }
                (extra as MomentModel).collect_num = collectNum
                if ((extra as MomentModel).collect_num?:0 > 0) {
                    item.binding.momentListCollectNumView.setText((extra as MomentModel).collect_num.toString())
                    ViewUtils.visible(item.binding.momentListCollectNumView)
                } else {
                    ViewUtils.gone(item.binding.momentListCollectNumView)
                }
            }
            16 ->{
                val model = response as AiWenda
                val context = payload as Context?
                val binding = target as QanswerItemAiBinding
                val aiView = extra as QAnswerItemAiView
                // The send icon is active (tag 1) when is_chao is "1" with chao_num above 0, or
                // when any invites remain; otherwise it takes the _n image and tag 0.
                if (
                    (model.is_chao == "1" && (model.chao_num?:0) > 0)
                    || (model.ai_wenda_invite_num?:0) > 0
                ) {
                    binding.qaAnswerItemAiSendView.setImageResource(R.mipmap.answer_item_ai_send)
                    binding.qaAnswerItemAiSendView.setTag(1)
                } else {
                    binding.qaAnswerItemAiSendView.setImageResource(R.mipmap.answer_item_ai_send_n)
                    binding.qaAnswerItemAiSendView.setTag(0)
                }
                // The info layout gets a rounded background with an 8 dp corner radius, converted
                // to pixels for the view's density.
                val radius = DensityUtils.dip(aiView.context, 8)
                val drawable: GradientDrawable = com.huawei.hms.adapter.PrefsHelper.createDrawable("#1A19B0F8", "color")
                com.huawei.hms.adapter.PrefsHelper.setRoundBackground("#1A19B0F8", drawable, radius, binding.qaAnswerItemAiInfoLayout, drawable)
                // The info line appears only while the invite count lies between 0 and the bought
                // count; otherwise it is hidden.
                if (
                    (model.ai_wenda_invite_num?:0) >= 0
                    && (model.ai_wenda_invite_num?:0) <= (model.ai_wenda_buy_num?:0)
                ) {
                    // The invite time is divided by 3600 and truncated: 7200 gives 2 and 5399
                    // gives 1.
                    val time = ((model.ai_wenda_invite_time?:0L) / 3600).toInt()
                    val total = model.ai_wenda_invite_num?:0
                    // When is_chao is "1", the info is shown with message 1 only once chao_num has
                    // reached 0 or below; otherwise message 2 is always shown.
                    if (model.is_chao == "1") {
                        if ((model.chao_num?:0) <= 0) {
                            // With a null context no string can be loaded, so the text passed is
                            // null.
                            ViewUtils.setOptionalText(
                                binding.qaAnswerItemAiInfoMessageView,
                                context?.getString(R.string.ai_wenda_msg1)?.let {
                                    String.format(it, time, total)
                                }
                            )
                            ViewUtils.visible(binding.qaAnswerItemAiInfoLayout)
                        } else {
                            ViewUtils.gone(binding.qaAnswerItemAiInfoLayout)
                        }
                    } else {
                        ViewUtils.setOptionalText(
                            binding.qaAnswerItemAiInfoMessageView,
                            context?.getString(R.string.ai_wenda_msg2)?.let {
                                String.format(it, time, total)
                            }
                        )
                        ViewUtils.visible(binding.qaAnswerItemAiInfoLayout)
                    }
                    // Tapping the info line runs TalkClickListener kind 7 with the model and the
                    // context.
                    binding.qaAnswerItemAiInfoLayout.setOnClickListener(
                        TalkClickListener(
                            7,
                            model,
                            context
                        )
                    )
                } else {
                    ViewUtils.gone(binding.qaAnswerItemAiInfoLayout)
                }
            }
            17 ->{
                val item = response as LanguageTranslation
                val translation = item.translation
                if(translation!=null){
                    val hashMap = extra as HashMap<String, String>
                    val items = target as ArrayList<String>
                    // Entry i of the translation is stored under items[i], so the translation list
                    // must not be longer than the source list in target; null entries are skipped.
                    translation.forEachIndexed { index, text ->
                        if (text != null) {
                            hashMap[items[index]] = text
                        }
                    }
                }
            }
            19 ->{
                val item = response as ChatMessageContent
                (extra as ChatMessageModel).data_json?.translation = item.translation
                val tip = target as TextView
                ViewUtils.setText(tip,item.translation)
            }
            20 -> {
                // 购买订单回调处理
                val order = response as Order
                val activity = target as PayActivityBase
                // The order is stored on the activity before dispatching, so later steps of the
                // payment flow can read it.
                activity.order = order
                val lessonSid = extra as String
                val diamond = payload as Diamond
                // A missing google_pid is passed as an empty goods id.
                val goodsId = diamond.google_pid ?: ""
                val orderId = order.number
                PayActivityBase.dispatchPayment(activity, order, lessonSid, goodsId, null, null, orderId, false)
            }
            21 -> {
                val items = response as ArrayList<LessonStart>
                val unitListActivity = extra as UnitListActivity
                val list = target as ArrayList<LessonStart>
                // An empty page leaves the list and the current adapter untouched.
                if (items.isNotEmpty()) {
                    list.addAll(items)
                    // Each non-empty page is appended to the shared list, and a new adapter is
                    // built over the whole list rather than notifying the old one.
                    unitListActivity.bindingLazy.value.recyclerView.setAdapter(
                        LessonCardAdapter(unitListActivity, list, payload as io.reactivex.internal.operators.completable.LessonCardOpenListener, null)
                    )
                }
            }
            22 ->{
                val item = response as LessonReportModel
                val level = extra as String?
                val next = target as StudyNext
                val activity = payload as CylaZoBaseActivity?
                if(
                    item.finished == 1
                    && item.data != null
                ){
                    when {
                        // When the next step carries a skip list, VipSkipActivity gets the report,
                        // the level and the list, with isReport set.
                        next.data?.skip != null -> {
                            val skip: ArrayList<LessonNextSkip>? = next.data?.skip
                            val bundle = Bundle()
                            bundle.putSerializable("model", item)
                            // A null level is passed as the empty string, so the next screen never
                            // receives a null level.
                            bundle.putString("level", level ?: "")
                            if (skip != null) {
                                bundle.putSerializable("list", skip)
                                bundle.putBoolean("isReport",true)
                                if (activity != null) {
                                    // Both result screens are started with request code 12, and
                                    // the current activity is finished afterwards.
                                    ViewUtils.startWithBundle(activity, VipSkipActivity::class.java, bundle, 12)
                                }
                                activity?.finish()
                            }
                        }

                        else -> {
                            val bundle = Bundle()
                            bundle.putSerializable("model", item)
                            bundle.putString("level", level ?: "")
                            if (activity != null) {
                                // Without skips, CourseResultActivity shows the report with the
                                // same bundle keys, minus the list.
                                ViewUtils.startWithBundle(activity, CourseResultActivity::class.java, bundle, 12)
                            }
                            activity?.finish()
                        }
                    }
                } else {
                    val lid = next.data?.lid
                    // An empty lid counts as missing, so StartActivity opens without the lid
                    // extra, just as in the error branch.
                    if (lid.isNullOrEmpty()) {
                        if (activity != null) {
                            ViewUtils.start(activity, StartActivity::class.java, false)
                        }
                    } else {
                        if (activity != null) {
                            ViewUtils.startWithExtra(activity, "lid", lid, StartActivity::class.java)
                        }
                    }
                    activity?.finish()
                }
            }
            else -> {}
        }
    }

}
