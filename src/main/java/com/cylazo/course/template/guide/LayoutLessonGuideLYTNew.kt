/*
 * A full-screen lesson guide view that types out the guide text, plays its sample audio and shows
 * learner marquees, then lets the user record a reading of the text. A recording runs in this
 * order: a speak tap plays a start sound, that sound finishing starts the recorder, recordCallback
 * receives the result, and startOrStopRecordUI scores it. A score of 60 or more opens a score
 * dialog whose action uploads the recording, fetches share data and opens a share dialog. Lower
 * scores show an error, and three misses advance through the ContinueListener. Each feature that
 * casts the host Context to an app activity type does nothing when that cast fails.
 */
package com.cylazo.course.template.guide

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.FrameLayout
import app.adapter.BindingFrameLayout as BindingLayout
import ui.hide as gone
import ui.makeInvisible as invisible
import app.ui3.showToast as toast
import app.ui3.showToast as toastOnView
import ui.show as visible
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.api.ApiCallback
import com.cylazo.api.LotteryApi
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.MyBaseActivity
import com.cylazo.base.RecordAudioActivity
import com.cylazo.base.startRecord
import com.cylazo.course.LessonGuideActivity
import com.cylazo.course.playview.PlayViewParent
import com.cylazo.course.template.guide.adapter.MarqueeLytAdapter
import app.binding2.LayoutLessonGuideLytNewBinding
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.withRtlMark as formatText
import com.cylazo.ext.postEvent
import com.cylazo.ext.runDelayed
import com.cylazo.ext.shareImage
import com.cylazo.ext.trackEvent
import com.cylazo.ext.trackEventParam
import com.cylazo.ext.trackPageView
import com.cylazo.ext.trackShare
import com.cylazo.model.LessonGuide
import com.cylazo.model.RecordInfo
import com.cylazo.model.ShareData
import com.cylazo.util.DialogUtil
import com.cylazo.util.DrawableUtil
import com.cylazo.util.ImageUtil
import com.cylazo.util.LocalDataUtil
import com.cylazo.util.OssHelper
import com.cylazo.util.ShareDialogUtil
import listener.ContinueListener
import listener.RecordListener
import util.dpToPx as dip
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The binding is inflated through the lambda passed to BindingLayout; m supplies the text, audio
 * and learners shown, and listener is told when the guide should move on.
 */
@SuppressLint("ViewConstructor")
class LayoutLessonGuideLYTNew(
    context: Context,
    m: LessonGuide,
    val listener: ContinueListener?,
    private val newUserGuide: Boolean
) : BindingLayout<LayoutLessonGuideLytNewBinding>(context, { layoutInflater, viewGroup, attach ->
    LayoutLessonGuideLytNewBinding.inflate(
        layoutInflater, viewGroup, attach
    )
}) {

    // Counts recordings scored below 60; it is never reset, so the third miss in total ends the
    // step.
    private var wrong = 0

    // Milliseconds between typed characters, so a 40-character content takes about 600 ms to
    // appear.
    private val delay = 15L

    // Passed to startRecord and compared in onSuccess so only results carrying this view's id mark
    // up the text.
    private val recordUuid = UUID.randomUUID().toString()

    // Fixed tag added to every tracking event so both entry points can be told apart.
    private val source by lazy {
        if (newUserGuide) "nug" else "home"
    }

    init {
        val tag = source
        trackPageView("guide_record_pageview_$tag", false)

        // -1 is MATCH_PARENT for both width and height, so the guide fills its FrameLayout parent.
        binding.root.layoutParams = FrameLayout.LayoutParams(-1, -1)
        binding.root.requestLayout()

        // Posting waits for layout so scrollView.measuredHeight is known, letting the content be
        // at least one screen tall.
        binding.scrollView.post {
            binding.contentLayout.minimumHeight = binding.scrollView.measuredHeight
            // GlobalScope is not tied to the view's lifetime, which is why every UI step below
            // checks hasBinding first.
            GlobalScope.launch(Dispatchers.Main) {
                delay(500)
                // Each step after a suspension re-checks hasBinding, because the view may be detached
                // during any delay.
                if (hasBinding()) {
                    binding.contentAvatarView.visible()
                    val raius = dip(4).toFloat()
                    val paddingValue = dip(12).toFloat()
                    val nightMode = LocalDataUtil.isNightMode()
                    // Background colour follows the stored night-mode flag.
                    val bgColor = if (nightMode) "#303132" else "#FFFFFF"
                    binding.contentView.visible()
                    binding.contentView.background = DrawableUtil.createCornerDrawable(bgColor, raius, paddingValue, paddingValue, paddingValue)
                }
                // str grows by one character per delay, so the text view shows a typing effect.
                var str = ""
                // Reveal the content one character at a time
                m.content?.forEach {
                    str += it
                    delay(delay)
                    if (hasBinding()) {
                        binding.contentView.text = str
                    }
                }
                if (hasBinding()) {
                    // Runs only after typing finishes, showing the formatted text with its pinyin
                    // in the flow layout.
                    binding.recyclerFlowLayout.showText(12, m.text?.formatText(), m.pinyin)
                    val audio = m.audio
                    // Sample audio plays automatically only when the model has one; onPlayStart
                    // tracks every replay.
                    if (audio != null) {
                        binding.playView.visible()
                        binding.playView.mPath = audio
                        binding.playView.playAudio()
                        binding.playView.setOnActionListener(object : PlayViewParent.PlayActionListener {
                            override fun onPlayStart() {
                                trackEventParam("guide_record_repeat_click", "source", source)
                            }

                            override fun onPlayEnd(fromAuto: Boolean) {

                            }
                        })
                    }
                    val learners = m.learners
                    if (learners != null) {
                        val mList = learners.shuffled()
                        // Integer halving gives the first marquee the smaller share, e.g. 7
                        // learners split into 3 and 4.
                        val mListSize = mList.size / 2
                        binding.marquee1View.adapter = MarqueeLytAdapter(mList.subList(0, mListSize), source = source)
                        binding.marquee2View.adapter = MarqueeLytAdapter(mList.subList(mListSize, mList.size), true, source = source)
                        AnimUtil.fadeIn(binding.marquee1View)
                        AnimUtil.fadeIn(binding.marquee2View)
                        binding.marquee1View.startScroll()
                        binding.marquee2View.startScroll()
                    }
                }
                // After a further 400 ms the speak button and skip link fade in.
                delay(400)
                if (hasBinding()) {
                    AnimUtil.fadeIn(binding.actionPanelSpeak)
                    AnimUtil.fadeIn(binding.skipView)
                }
            }
            // One-shot guard so repeated skip taps call next() only once, while tracking still
            // fires on every tap.
            var enableNext = true
            binding.skipView.setOnClickListener {
                // The tag comes from the activity's isNewUserGuide, not from this view's
                // newUserGuide flag.
                val tag = if ((context as? LessonGuideActivity)?.isNewUserGuide() == true) {
                    "guideClass_click_skip_recording_newUserGuide"
                } else {
                    "guideClass_click_skip_recording_home"
                }
                context.trackEvent(tag)
                if (enableNext) {
                    enableNext = false
                    listener?.next()
                }
            }
            // Both stop views ask the recorder for a delayed stop; the result arrives later
            // through recordCallback.
            binding.actionPanelSpeakSVGA.setOnClickListener {
                (context as? RecordAudioActivity)?.stopRecordDelayed()
                trackEventParam("guide_record_disconnect_click", "source", source)
            }
            binding.actionPanelClickStopView.setOnClickListener {
                (context as? RecordAudioActivity)?.stopRecordDelayed()
                trackEventParam("guide_record_disconnect_click", "source", source)
            }
            // Hides skip and marquees and switches to the recording UI; recording itself starts
            // only after the start sound finishes.
            binding.actionPanelSpeak.setOnClickListener {
                trackEventParam("guide_record_recording_click", "source", source)
                binding.skipView.gone()
                binding.marquee1View.invisible()
                binding.marquee2View.invisible()
                startOrStopRecordUI(true, null)
                // One-shot flag: set to 1 after the listener is registered and before the sound
                // plays; the first finish clears it and unregisters, so only one recording starts
                // per tap.
                val callback = Ref.IntRef()
                (context as? BaseAudioActivity)?.setPlayStatusListener(object : BaseAudioActivity.PlayStatusListener {
                    override fun onPlaybackFinished(success: Boolean, isCancel: Boolean) {
                        if (callback.element == 1) {
                            callback.element = 0
                            (context as? BaseAudioActivity)?.setPlayStatusListener(null)
                            (context as? RecordAudioActivity)?.let {
                                // Null model fields become empty strings, and spaces in textChivox
                                // are replaced with "|".
                                startRecord(it, m.text ?: "", m.pinyin ?: "", m.textChivox?.replace(" ", "|"), m.audio ?: "",
                                        recordUuid, null, recordCallback)
                            }
                        }
                    }
                })
                callback.element = 1
                (context as? BaseAudioActivity)?.playFeedbackSound("record_start")
            }
        }
    }

    // Although declared after init, it is read only inside click callbacks that run later, by
    // which point it is initialised.
    private val recordCallback = object : RecordListener() {
        override fun onFailure(recordInfo: RecordInfo) {
            startOrStopRecordUI(false, null)
        }

        override fun onSuccess(recordInfo: RecordInfo) {
            (context as? BaseAudioActivity)?.playFeedbackSound("record_end")
            startOrStopRecordUI(false, recordInfo)
            // Result markup is applied only for recordings started with this view's id.
            if (recordInfo.uuid == recordUuid) {
                recordInfo.chiVoxInfo?.list?.let {
                    binding.recyclerFlowLayout.setTextResultChiVox(it)
                }
            }
        }
    }

    // Three cases: record=true shows the recording animation; stopping with no info (failure)
    // restores the controls; stopping with info scores the attempt.
    private fun startOrStopRecordUI(record: Boolean, recordInfo: RecordInfo?) {
        if (record) {
            binding.actionPanelSpeak.invisible()
            binding.actionPanelSpeakSVGA.visible()
            binding.actionPanelClickStopView.visible()
            binding.actionPanelSpeakSVGA.setAnimation("svga_json/record_start.json")
            binding.actionPanelSpeakSVGA.playAnimation()
        } else {
            if (recordInfo == null) {
                binding.actionPanelSpeakSVGA.invisible()
                binding.actionPanelClickStopView.gone()
                onRecordStop()
            } else {
                binding.actionPanelSpeak.invisible()
                binding.actionPanelSpeakSVGA.invisible()
                binding.actionPanelClickStopView.gone()
                // A missing score counts as 0, so a result without chiVoxInfo is a wrong attempt.
                val score = recordInfo.chiVoxInfo?.score ?: 0
                if (score < 60) {
                    wrong++
                }
                if (score >= 60) {
                    trackEventParam("guide_record_right", "source", source)
                    postEvent(ResultEvent(Result.Yes, 0.0, CoinType.Test, "", true, null))
                    // The dialog's action uploads the recording; dismissing the dialog always
                    // advances the guide.
                    DialogUtil.showScoreDialog(context, recordInfo.path, score, source) {
                        (context as? MyBaseActivity)?.showLoading()
                        OssHelper(App.appContext()).upload(recordInfo.path, object : OssHelper.UploadListener {

                            override fun onFailure2(localFile: String, msg: String) {
                                (context as? MyBaseActivity)?.dismissLoading()
                                context.toast(R.string.upload_failed)
                            }

                            override fun onSuccess2(localFile: String, path: String) {
                                fetchShareData(path)
                            }

                            override fun onProgress(localFile: String, progress: Long, total: Long) {
                            }
                        })
                    }.setOnDismissListener {
                        listener?.next()
                    }
                } else {
                    trackEventParam("guide_record_error", "source", source)
                    // The error stays for 2 s, then the third wrong attempt advances the guide,
                    // while earlier ones restore the controls for another try.
                    binding.recordErrorLayout.visible()
                    runDelayed(2000L) {
                        if (wrong >= 3) {
                            listener?.next()
                        } else {
                            onRecordStop()
                        }
                    }
                }
            }
        }
    }

    // Restores the pre-recording controls and hides the error layout.
    private fun onRecordStop(){
        binding.recordErrorLayout.gone()
        binding.skipView.visible()
        binding.actionPanelSpeak.visible()
        binding.marquee1View.visible()
        binding.marquee2View.visible()
    }

    // The uploaded path is stored as the share data's audio before the share dialog opens.
    private fun fetchShareData(path: String) {
        LotteryApi.getShareData(path, object : ApiCallback<ShareData>() {
            override fun success(t: ShareData) {
                t.audio = path
                showShare(t)
            }
        })
    }

    // These holders are shared between the dialog's image callback, which fills them when an image
    // file is produced, and ShareOptionListener, which reads them when an option is tapped.
    private fun showShare(data: ShareData) {
        val imageFile = Ref.ObjectRef<File?>()
        val imageBitmap = Ref.ObjectRef<Bitmap?>()
        (context as? MyBaseActivity)?.dismissLoading()
        ShareDialogUtil.createShareDialog(context, true, data, ShareOptionListener(imageBitmap, this, imageFile)) {
            imageFile.element = it
            imageBitmap.element = BitmapFactory.decodeFile(it.absolutePath)
        }
    }

}

/**
 * Maps a share-dialog option index to a target; it reads the holders at tap time, so it sees the
 * image set by the latest callback.
 */
private class ShareOptionListener(
    private val bitmap: Ref.ObjectRef<Bitmap?>,
    private val owner: LayoutLessonGuideLYTNew,
    private val file: Ref.ObjectRef<File?>
) : DialogUtil.DialogCallback {
    override fun onAction(index: Int, dialog: Dialog) {
        when (index) {
            // Indexes 0 and 1 both track "weixin" and pass their own index to shareImage.
            0 -> {
                trackShare("weixin")
                shareImage(0, bitmap.element)
            }

            1 -> {
                trackShare("weixin")
                shareImage(1, bitmap.element)
            }

            2 -> {
                trackShare("Facebook")
                (owner.context as? MyBaseActivity)?.shareToFacebook(bitmap.element)
            }

            3 -> {
                trackShare("Twitter")
                (owner.context as? MyBaseActivity)?.shareFileToTwitter(file.element, "", "")
            }

            4 -> {
                trackShare("Line")
                (owner.context as? MyBaseActivity)?.shareToLine(bitmap.element)
            }

            5 -> {
                trackShare("Instagram")
                file.element?.let {
                    (owner.context as? MyBaseActivity)?.shareInstagramFile("", "", it)
                }
            }

            6 -> {
                trackShare("More")
                (owner.context as? MyBaseActivity)?.shareMore(file.element?.absolutePath ?: "")
            }
            // Saves the image file under a timestamped name and shows the result; this option is
            // not tracked.
            7 -> {
                file.element?.let {
                    val result = ImageUtil.saveToGallery(owner.context, it, "LessonShare_" + System.currentTimeMillis() + ".png")
                    owner.toastOnView(if (result) R.string.save_image_success else R.string.save_image_error)
                }
            }
        }
        // Runs after every index, including ones with no branch.
        bitmap.element?.recycle()
    }
}
