/*
 * Handles HTTP results for the lesson start screen, with kind choosing which response an instance
 * expects. With kind 0, the single-object success binds a DiscoverLessonView into the header,
 * sentences and words, and saves the cover image and title prefs; end() then tells the activity
 * the request finished. With kind 1, the paged success shows the learner count and up to three
 * overlapping avatars, then moves the message label past them. Any other kind falls through to the
 * HttpCallBack defaults for the paged success and end, but the single-object success does nothing
 * for it.
 */
package com.cylazo.ecnu

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.binding2.SentenceBinding
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.db.DBExpUtil
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadImage as loadImageSizedDefault
import com.cylazo.model.DiscoverLessonView
import com.cylazo.model.User
import com.cylazo.util.AppSettings
import ui.ViewUtils
import java.lang.reflect.InvocationTargetException

class StartActivityCallBack(val activity: ECNUStartActivity, val kind: Int) : HttpCallBack<Any?>() {

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun success(obj: Any?) {
        when(kind){
            0-> {
                // A result that is not a DiscoverLessonView throws ClassCastException here.
                val it = obj as DiscoverLessonView
                val activity = activity
                activity.binding.image.loadImageSizedDefault(it.image)
                // A null data or cover image is stored as an empty string, so the pref is written
                // on every kind 0 success.
                AppSettings.putStringPref("studyLessonImage", it.data?.coverImage?:"")
                // Location and title are joined by a space, and missing parts become empty;
                // location null with title "L3" stores " L3".
                AppSettings.putStringPref("studyLessonTitle", "${it.location ?: ""} ${it.title ?: ""}")
                activity.binding.labelView.setLabel(it.type, it.label)
                // Assigned even when null, replacing any collection set by an earlier response.
                activity.collection = it.collection
                it.collection?.let { collection ->
                    activity.binding.titleView.text = collection.title?:"${it.location ?: ""} ${it.title ?: ""}"
                    // The time layout is only ever shown here, never hidden, so an empty label
                    // leaves it in its current state.
                    if(!collection.durationLabel.isNullOrEmpty()){
                        ViewUtils.show(activity.binding.timeLayout)
                        activity.binding.timeView.text = "${collection.durationLabel?:""}"
                    }
                    // vipView shows unless strategy is 1; vipLimitLayout shows only for strategy 2
                    // when the vip pref (default 0) is not 1. Strategy 2 with vip 0 shows both,
                    // strategy 1 hides both, and a null strategy shows only vipView.
                    ViewUtils.setVisible(activity.binding.vipView, collection.strategy == null || collection.strategy!!.toInt() != 1)
                    ViewUtils.setVisible(activity.binding.vipLimitLayout, collection.strategy != null && collection.strategy!!.toInt() == 2 && AppSettings.getIntPref(0, "vip") != 1)
                    // The layout is shown only for a positive experience value; zero or less hides
                    // it.
                    val ecnuExp = DBExpUtil.getECNUExp(collection)
                    if(ecnuExp > 0){
                        ViewUtils.setText(activity.binding.expView, ecnuExp.toString())
                        ViewUtils.show(activity.binding.expLayout)
                    }else{
                        ViewUtils.hide(activity.binding.expLayout)
                    }
                }
                if (!it.sentences.isNullOrEmpty()) {
                    ViewUtils.show(activity.binding.sentenceTitleView)
                    ViewUtils.show(activity.binding.sentenceLayout)
                    // Collects every sentence row, hidden or not, for the click handler of the
                    // more layout.
                    val list3 = arrayListOf<View>()
                    it.sentences?.forEachIndexed { index, b ->
                        val sentenceBinding = SentenceBinding.inflate(LayoutInflater.from(activity.binding.sentenceLayout.context), activity.binding.sentenceLayout, false)
                        activity.binding.sentenceLayout.addView(sentenceBinding.root)
                        sentenceBinding.sentencePinYinLayout.setSentence(16, b.text, b.pinyin)
                        ViewUtils.setText(sentenceBinding.sentenceTranslation, b.translation?.text)
                        // Only the first sentence stays visible. Each later row is hidden and
                        // reveals the more button, so with a single sentence the button is left as
                        // it was.
                        if (index > 0) {
                            ViewUtils.hide(sentenceBinding.root)
                            ViewUtils.show(activity.binding.sentenceMoreLayout)
                        }
                        list3.add(sentenceBinding.root)
                    }
                    activity.binding.sentenceMoreLayout.setOnClickListener(ExerciseActionView(2, activity, list3))
                }

                if (!it.words.isNullOrEmpty()) {
                    ViewUtils.show(activity.binding.wordTitleView)
                    var text = ""
                    var trText = ""
                    it.words?.forEachIndexed { index, b ->
                        if (index < (it.words?.size ?: 0) - 1) {
                            text += "${b.text}、"
                            if (!b.translation?.text.isNullOrEmpty()) {
                                trText += "${b.translation?.text},"
                            }
                        } else {
                            text += b.text
                            if (!b.translation?.text.isNullOrEmpty()) {
                                trText += b.translation?.text
                            }
                        }
                    }
                    ViewUtils.setText(activity.binding.wordView, text)
                    ViewUtils.setText(activity.binding.wordTrView, trText)
                }

                // The start button and the content are revealed only after all fields are bound.
                ViewUtils.show(activity.binding.begin)
                ViewUtils.show(activity.binding.contentLayout)
                return
            }
        }
    }

    override fun success(data: Any?, append: Boolean, total:Int) {
        when(kind){
            1-> {
                @Suppress("UNCHECKED_CAST")
                val list = data as ArrayList<User>
                // An empty list returns before anything is touched, leaving the users layout and
                // message as they were.
                if (list.isEmpty()) {
                    return
                }
                // A total of 999 or more is capped in the label as "999+".
                var messageString = if (total >= 999) {
                    "999+"
                }else{
                    "$total"
                }
                val activity = activity
                if (total > 0) {
                    ViewUtils.show(activity.binding.lessonUsersLayout)
                    activity.binding.lessonUsersLayout.setOnClickListener(ScrollYListener(activity, 1))
                }else{
                    ViewUtils.hide(activity.binding.lessonUsersLayout)
                }
                activity.binding.lessonUsersMessage.text = "$messageString"
                // sizeMin is the avatar side. size1 and size2 are the left offsets for the second
                // and third avatars, truncated to whole pixels when applied.
                val size1 = activity.resources.getDimension(R.dimen.unit_user1)
                val size2 = activity.resources.getDimension(R.dimen.unit_user2)
                var sizeMin = activity.resources.getDimension(R.dimen.unit_user2).toInt()
                var dp = 0
                activity.binding.lessonUsersLayoutImage.removeAllViews()
                // Avatars are added from the furthest right to list[0], which is added last at
                // offset zero so RelativeLayout draws it above the others. At most three users are
                // shown, and entries past index 2 are ignored.
                if(list.size == 1){
                    val userImg = ViewUtils.inflate(activity, R.layout.main_user_3) as ImageView
                    val mParams = RelativeLayout.LayoutParams(sizeMin, sizeMin)
                    mParams.addRule(RelativeLayout.CENTER_VERTICAL)
                    mParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    activity.binding.lessonUsersLayoutImage.addView(userImg, mParams)
                    if(!TextUtils.isEmpty(list[0].avatar)){
                        userImg.loadImage(list[0].avatar, 0, 0)
                    }
                    // dp is the message margin, half an avatar past the rightmost avatar's left
                    // edge. With sizeMin 40 and size1 30 it is 20 for one user and 50 for two, and
                    // with size2 40 it is 60 for three.
                    dp = sizeMin/2
                }else if(list.size == 2){
                    var userImg = ViewUtils.inflate(activity, R.layout.main_user_3) as ImageView
                    var mParams = RelativeLayout.LayoutParams(sizeMin, sizeMin)
                    mParams.leftMargin = size1.toInt()
                    var leftMargin = mParams.leftMargin
                    mParams.addRule(RelativeLayout.CENTER_VERTICAL)
                    mParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    activity.binding.lessonUsersLayoutImage.addView(userImg, mParams)
                    if(!TextUtils.isEmpty(list[1].avatar)){
                        userImg.loadImage(list[1].avatar, 0, 0)
                    }
                    userImg = ViewUtils.inflate(activity, R.layout.main_user_3) as ImageView
                    mParams = RelativeLayout.LayoutParams(sizeMin, sizeMin)
                    mParams.addRule(RelativeLayout.CENTER_VERTICAL)
                    mParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    activity.binding.lessonUsersLayoutImage.addView(userImg, mParams)
                    if(!TextUtils.isEmpty(list[0].avatar)){
                        userImg.loadImage(list[0].avatar, 0, 0)
                    }
                    dp = sizeMin/2+leftMargin
                }else if(list.size > 2){
                    var userImg = ViewUtils.inflate(activity, R.layout.main_user_3) as ImageView
                    var mParams = RelativeLayout.LayoutParams(sizeMin, sizeMin)
                    mParams.leftMargin = size2.toInt()
                    var leftMargin = mParams.leftMargin
                    mParams.addRule(RelativeLayout.CENTER_VERTICAL)
                    mParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    activity.binding.lessonUsersLayoutImage.addView(userImg, mParams)
                    if(!TextUtils.isEmpty(list[2].avatar)){
                        userImg.loadImage(list[2].avatar, 0, 0)
                    }
                    userImg = ViewUtils.inflate(activity, R.layout.main_user_3) as ImageView
                    mParams = RelativeLayout.LayoutParams(sizeMin, sizeMin)
                    mParams.leftMargin = size1.toInt()
                    mParams.addRule(RelativeLayout.CENTER_VERTICAL)
                    mParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    activity.binding.lessonUsersLayoutImage.addView(userImg, mParams)
                    if(!TextUtils.isEmpty(list[1].avatar)){
                        userImg.loadImage(list[1].avatar, 0, 0)
                    }
                    userImg = ViewUtils.inflate(activity, R.layout.main_user_3) as ImageView
                    mParams = RelativeLayout.LayoutParams(sizeMin, sizeMin)
                    mParams.addRule(RelativeLayout.CENTER_VERTICAL)
                    mParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    activity.binding.lessonUsersLayoutImage.addView(userImg, mParams)
                    if(!TextUtils.isEmpty(list[0].avatar)){
                        userImg.loadImage(list[0].avatar, 0, 0)
                    }
                    dp = sizeMin/2+leftMargin
                }
                // The margin is applied only when the message layout's params are RelativeLayout
                // params; otherwise the label keeps its position.
                val params = activity.binding.lessonUsersMessageLayout.layoutParams
                if(params is RelativeLayout.LayoutParams){
                    params.leftMargin = dp
                }
                return
            }
        }
        // Kinds other than 1 defer to the base class handling.
        super.success(data, append, total)
    }

    override fun end() {
        when(kind){
            0->{
                // For kind 0 the activity is notified in place of the base end(), and other kinds
                // call super.
                activity.onRequestEnd()
                return
            }
        }
        super.end()
    }
}
