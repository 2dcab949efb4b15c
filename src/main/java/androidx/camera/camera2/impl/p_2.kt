/*
 * Bundles several unrelated callbacks into one Function1, picking the behaviour by switchId and
 * reading the four constructor slots base, first, second and third with casts that differ per
 * case. The invoke argument p1 carries what the caller delivers: lesson data, a menu action code,
 * a payment item, an avatar list or a sentence list. The chat menu cases forward actions 1 to 3 to
 * their owner and copy text on 4. Other cases submit an external order request, choose between
 * finishing directly and showing a profile dialog, or turn an evaluation result into a RecordInfo.
 * Every branch returns Unit.
 */
package androidx.camera.camera2.impl

import ui.hide as gone
import app.ui3.setTextColorRes
import ui.showToast
import app.ui3.getTrimmedText as textString
import ui.show as visible
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Trace
import android.view.LayoutInflater
import android.view.View
import androidx.activity.v_2
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.media3.ui.u_2
import com.alibaba.fastjson.JSON
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.UserChoiceDetails
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.ai.SwitchedHttpCallBack
import com.cylazo.ailesson.AiLessonActivity2
import com.cylazo.ailesson.view.AiLessonView
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.template.StringRefSetter
import com.cylazo.course.template.guide.GuideDismissListener
import com.cylazo.download.adapter.DownloadClickListener
import com.cylazo.ext.loadImage as loadImageSizedDefault
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.ext.toJson2
import com.cylazo.main.util.UserSync
import com.cylazo.model.AiData
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.ExternalPaymentItem
import com.cylazo.model.LessonSentence
import com.cylazo.model.RecordInfo
import com.cylazo.model.RecordSTInfo
import com.cylazo.model.TalkInfoModel
import com.cylazo.talk.adapter.AvatarAdapter
import com.cylazo.talk.adapter.ChatMessageAdapter
import com.cylazo.talk.fragment.TalkFragment
import com.cylazo.talk.fragment.TalkProfileCallback
import com.cylazo.talk.util.TalkUserApi
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.ContinuationCallback
import com.cylazo.util.DialogUtil
import com.cylazo.util.NationalityClickListener
import com.cylazo.util.SexClickListener
import kotlin.jvm.internal.Ref
import app.config.ChiVoxEvaluator
import app.binding2.AdapterQaChatBinding
import app.binding2.AiLessonChatMsgBinding
import app.binding2.DialogUpdateInfoBinding

/**
 * The slots are typed Any? and only meet their real type in the branch that casts them, so a p_2
 * built with values that don't match its switchId's branch fails with ClassCastException when
 * invoked, not when constructed.
 */
class p_2(
    val switchId: Int,
    val base: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any switchId other than 2 to 6, including 0 or 1, falls through to the else branch.
        return when (switchId) {
            2 -> {
                val activity = base as AiLessonActivity2
                val buffer = first as StringBuffer
                val firstText = second as String
                val secondText = third as String
                val data = p1 as AiData
                // The wait timer is cleared on the calling thread before the UI work is posted to
                // runOnUiThread.
                activity.waitStartTime = 0L
                activity.runOnUiThread(v_2(activity, data, buffer, firstText, secondText, 3))
                Unit
            }
            3 -> {
                val lessonView = base as AiLessonView
                val message = first as ChatMessageModel
                val binding = second as AiLessonChatMsgBinding
                val view = third as View
                // Action codes: 1 and 2 share onMenuAction, 3 goes to onThirdMenuAction, 4 copies
                // text; any other value does nothing.
                val action = p1 as Int
                if (action == 1 || action == 2) {
                    lessonView.onMenuAction(action, message)
                } else if (action == 3) {
                    lessonView.onThirdMenuAction(message)
                } else if (action == 4) {
                    // Copy the message text, plus any visible sentences or words
                    var content = message.data_json?.content ?: ""
                    // Sentences are appended only while the tips list is on screen, each non-empty
                    // text on its own line, so content "Hi" with sentences "A" and "B" becomes
                    // "Hi\nA\nB". A null data_json leaves content as the empty string.
                    if (binding.leftAiSentenceTipsRecyclerView.visibility == View.VISIBLE) {
                        message.data_json?.sentences?.forEach { sentence ->
                            val text = sentence.text
                            if (!text.isNullOrEmpty()) {
                                content = content + "\n" + text
                            }
                        }
                    }
                    // For exercise evaluations the subtype adds more text: word subtypes add one
                    // line break and then each word followed by a space, so "cat" and "dog" give
                    // "\ncat dog " with a trailing space, while the sentence subtypes append
                    // sentences line by line. Other subtypes add nothing.
                    if (message.type == "exercise_evaluation") {
                        when (message.data_json?.subtype) {
                            "ai_word_read", "ai_word_trans" -> {
                                content = content + "\n"
                                message.data_json?.words?.forEach { entity ->
                                    val text = entity.text
                                    if (!text.isNullOrEmpty()) {
                                        content = content + text + " "
                                    }
                                }
                            }
                            "ai_sentence_order", "ai_sentence_xctk" -> {
                                message.data_json?.sentences?.forEach { sentence ->
                                    val text = sentence.text
                                    if (!text.isNullOrEmpty()) {
                                        content = content + "\n" + text
                                    }
                                }
                            }
                        }
                    }
                    val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip label is null, and the toast is shown even when content is empty.
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, content))
                    view.context.showToast(R.string.copyed)
                }
                Unit
            }
            4 -> {
                val number = base as String
                val userChoiceDetails = first as UserChoiceDetails?
                val productDetails = second as ProductDetails?
                val activity = third as CylaZoBaseActivity
                val item = p1 as ExternalPaymentItem
                // payment falls back to an empty string, so the payment key is always sent even
                // when the item has none.
                val payment = item.payment ?: ""
                // The three Google-side values become empty strings when their source is null and
                // are then left out of the request entirely, unlike number and payment.
                val googleExternal = userChoiceDetails?.toJson2() ?: ""
                val externalTransactionToken = userChoiceDetails?.externalTransactionToken ?: ""
                val productDetailsJson = productDetails?.toJson2() ?: ""
                // The callback is built with the activity and the item, and this same object is
                // tagged with the endpoint path and the parameter map before being subscribed.
                val call: HttpCallBack<*> = SwitchedHttpCallBack(5, activity, item)
                val params = ApiClient.buildAuthParams(true)
                params["number"] = number
                params["payment"] = payment
                if (googleExternal.isNotEmpty()) {
                    params["google_external"] = googleExternal
                }
                if (productDetailsJson.isNotEmpty()) {
                    params["productDetails"] = productDetailsJson
                }
                if (externalTransactionToken.isNotEmpty()) {
                    params["externalTransactionToken"] = externalTransactionToken
                }
                call.api = "/v1/order/google-external-create"
                // Signing runs only after every key is set, and paramsLog is assigned afterwards,
                // so the logged map is the same object passed to the request.
                ApiClient.signParams(params)
                call.paramsLog = params
                ApiClient.subscribeObservable(call, ApiClient.getApiInterface().createGoogleExternalOrder(params))
                Unit
            }
            5 -> {
                val adapter = base as ChatMessageAdapter
                val message = first as ChatMessageModel
                val view = second as View
                val binding = third as AdapterQaChatBinding
                val action = p1 as Int
                // Same action codes as the lesson view case, but action 4 copies only the text of
                // leftContentView, with no sentence or word extras.
                if (action == 1 || action == 2) {
                    adapter.onMenuAction(action, message)
                } else if (action == 3) {
                    adapter.onThirdMenuAction(message)
                } else if (action == 4) {
                    val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, binding.leftContentView.textString()))
                    view.context.showToast(R.string.copyed)
                }
                Unit
            }
            6 -> {
                val fragment = base as TalkFragment
                val context = first as Context
                val info = second as TalkInfoModel?
                val onFinish = third as Function0<Unit>
                // p1 is the avatar list; only a non-empty list can lead to the profile dialog.
                val list = p1 as ArrayList<String>?
                if (list != null && list.isNotEmpty()) {
                    // Profile already complete: nothing to ask for
                    if (AppPrefs.getString("nationalityImage").isNotEmpty()) {
                        // Both a stored nationality image and a non-empty user gender are needed
                        // to skip the dialog; missing either one falls through to building it.
                        val gender = UserSync.user?.gender
                        if (!gender.isNullOrEmpty()) {
                            onFinish.invoke()
                            return Unit
                        }
                    }
                    // is_avatar must equal 1 exactly; a null info gives false.
                    val isAvatar = info?.is_avatar == 1
                    val callback = TalkProfileCallback(fragment, info, onFinish)
                    val inflater = LayoutInflater.from(context)
                    val binding = DialogUpdateInfoBinding.inflate(inflater, null, false)
                    val dialog = Dialog(context)
                    binding.dialogUploadAvatar.loadUserAvatar(AppPrefs.getAvatar())
                    // These ObjectRef holders are shared by the adapter callback, both sex
                    // listeners, the save listener and the nationality listener, so a change made
                    // through one is seen by the others and by the save step.
                    val selectedAvatar = Ref.ObjectRef<String>()
                    selectedAvatar.element = ""
                    val avatar = Ref.ObjectRef<String>()
                    avatar.element = ""
                    val gender = Ref.ObjectRef<String>()
                    gender.element = ""
                    // gender starts empty and is handed to the loader; the highlight check below
                    // reads whatever it holds once load returns, and if it is neither "1" nor "2"
                    // neither sex box changes.
                    UserSync.userLoader.load(StringRefSetter(gender, 7))
                    val avatarAdapter = AvatarAdapter(
                        context,
                        list,
                        ContinuationCallback(selectedAvatar, avatar, gender, binding, isAvatar)
                    )
                    if (gender.element == "1") {
                        binding.dialogSex1.setBackgroundResource(R.drawable.sex_box_1)
                        binding.dialogSex2.setBackgroundResource(R.drawable.nationality_box)
                    } else if (gender.element == "2") {
                        binding.dialogSex2.setBackgroundResource(R.drawable.sex_box_2)
                        binding.dialogSex1.setBackgroundResource(R.drawable.nationality_box)
                    }
                    // With isAvatar the avatar list is hidden but still gets its adapter.
                    if (isAvatar) {
                        binding.dialogUploadRecyclerView.gone()
                    }
                    binding.dialogUploadRecyclerView.adapter = avatarAdapter
                    // The save button starts dimmed at 0.3 alpha.
                    binding.dialogUploadSave.alpha = 0.3f
                    binding.dialogUploadSave.setOnClickListener(
                        DownloadClickListener(binding, dialog, callback, avatarAdapter, avatar, gender, 2)
                    )
                    // The two sex boxes share one listener type and differ only by the last
                    // argument, 0 for the first box and 1 for the second.
                    binding.dialogSex1.setOnClickListener(
                        SexClickListener(gender, binding, avatar, selectedAvatar, isAvatar, 0)
                    )
                    binding.dialogSex2.setOnClickListener(
                        SexClickListener(gender, binding, avatar, selectedAvatar, isAvatar, 1)
                    )
                    binding.dialogUploadPhoto.setOnClickListener(u_2(8, dialog, callback, avatar, gender))
                    val nationalityLabel = UserSync.user?.nationalityLabel ?: ""
                    // The nationality text and icon are filled in only when the user already has a
                    // label; otherwise the layout keeps its default look.
                    if (nationalityLabel.isNotEmpty()) {
                        binding.dialogNationalityText.setTextColorRes(R.color.dy_txt_l1)
                        binding.dialogNationalityText.text = nationalityLabel
                        binding.dialogNationalityIcon.loadImageSizedDefault(
                            AppPrefs.getString("nationalityImage"),
                            0,
                            6
                        )
                        binding.dialogNationalityIcon.visible()
                    }
                    binding.dialogNationalityLayout.setOnClickListener(
                        NationalityClickListener(context, avatar, binding, gender, selectedAvatar, isAvatar)
                    )
                    DialogUtil.showDialog(
                        context,
                        dialog,
                        binding.root,
                        R.style.anim_bottom,
                        App.screenWidth,
                        0,
                        80,
                        true
                    )
                    // show() is called here only when the context is a BaseActivity that is
                    // neither finishing nor destroyed; with any other context it is not called
                    // here.
                    val activity = context as? BaseActivity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        dialog.show()
                    }
                    // The dismiss listener is attached after show() and receives info and the
                    // fragment.
                    dialog.setOnDismissListener(GuideDismissListener(info, fragment))
                } else {
                    // A null info counts as not guided, so markGuide runs; onFinish then runs in
                    // this branch either way.
                    if (info?.is_guide != 1) {
                        TalkUserApi.markGuide(null, 1)
                    }
                    onFinish.invoke()
                }
                Unit
            }
            else -> {
                val result = base as String?
                val id = first as String?
                val name = second as String?
                val callback = third as (RecordInfo) -> Unit
                val list = p1 as ArrayList<LessonSentence>
                // A null result is scored as an empty string, while the raw value is what goes to
                // the JSON parser.
                val score = ChiVoxEvaluator.instance.parseSentenceScore(result ?: "", list)
                var st: RecordSTInfo? = null
                // Any parse failure is swallowed and st stays null, so the callback still receives
                // a RecordInfo carrying the score.
                try {
                    st = JSON.parseObject(result, RecordSTInfo::class.java)
                } catch (e: Exception) {
                }
                // id and name default to empty strings, and the three middle fields are always
                // empty.
                callback.invoke(RecordInfo(id ?: "", name ?: "", "", "", "", score, st))
                Unit
            }
        }
    }
}
