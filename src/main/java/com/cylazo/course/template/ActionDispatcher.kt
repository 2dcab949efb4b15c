/*
 * Maps an integer action id to one operation on a target object, so one invokable class can serve
 * as many small callbacks across course, guide, profile, review and chat screens. Each branch
 * casts target to the type that action expects, and a mismatched target throws ClassCastException.
 * Each branch returns what its operation yields, or Unit where it yields nothing. Ids 0 to 28 are
 * matched one by one, and any other id runs the comment adapter's edit action. The class keeps no
 * state between calls apart from its two constructor values, so one instance can be invoked again
 * and again.
 */
package com.cylazo.course.template

import adapter.AdapterWrapper
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.ExoPlayer
import anim.animateHeight
import anim.fadeSlideIn
import anim.slideBottomIn
import app.clockwidget.ClockWidgetUpdater
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.App
import com.cylazo.course.BaseCourseActivity
import com.cylazo.course.LessonGuideActivity
import com.cylazo.course.adapter.ExerciseDHTAdapter
import com.cylazo.course.template.guide.GuideOverlayHelper
import com.cylazo.course.template.guide.LessonGuideToneView
import com.cylazo.course.template.guide.LessonGuideToneView2
import com.cylazo.course.template.guide.LessonGuideView
import com.cylazo.course.template.guide.ResultGuideView
import com.cylazo.event.NextEvent
import com.cylazo.ext.getDownloadDir
import com.cylazo.ext.postEventFromView
import com.cylazo.ext.saveViewToFile as saveAsImage
import com.cylazo.ext.toJson2
import com.cylazo.main.fragment.MainV2Fragment
import com.cylazo.main.fragment.MeFragment
import com.cylazo.main.fragment.ReviewFragment
import com.cylazo.main.fragment.TaggedCallBack
import com.cylazo.me.AccountCheckActivity
import com.cylazo.me.MeActivity
import com.cylazo.me.UserDataActivity
import com.cylazo.me.UserInfoActivity
import com.cylazo.me.fragment.CoinFragment
import com.cylazo.me.vip.adapter.VipEvaluation2Adapter
import com.cylazo.review.KnowledgeActivity
import com.cylazo.review.adapter.KnowledgePagerAdapter
import com.cylazo.setting.DebugActivity
import com.cylazo.sparring.adapter.SparringChatAdapter
import com.cylazo.sparring.adapter.SparringChatMainAdapter
import com.cylazo.talk.QaChatActivity
import com.cylazo.talk.adapter.MomentCommentAdapter
import com.cylazo.vocabulary.VocabularyStudyActivity
import app.binding2.MarqueeItemBinding
import app.binding2.OptionsItemDwtkBinding
import recycler.RecyclerHelper
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import ui.openActivity as openActivityForResult
import app.ui3.getWindowY as screenTop
import ui.show
import ui.show as visible
import util.dpToPx as dp2px

/**
 * Runs the action selected by [actionId] against [target].
 */
class ActionDispatcher(
    val target: Any,
    val actionId: Int,
) : () -> Any {
    /**
     * The return type is Any because branches yield unlike values: Unit, a String, a color Int, an
     * ExoPlayer, a pager adapter, a ShapeDrawable or an Animation.
     */
    override fun invoke(): Any {
        return when (actionId) {
            // Ids 0, 1 and 8 do the same thing, posting NextEvent(0), each from a different
            // template type.
            0 -> (target as InputExerciseTemplate).postEventFromView(NextEvent(0))
            1 -> (target as ExerciseTemplate).postEventFromView(NextEvent(0))
            2 -> (target as ResultHolder).let { holder ->
                with(holder) {
                    // A null model7.id becomes an empty string, so the adapter is still built.
                    val dhtAdapter = ExerciseDHTAdapter(
                        context,
                        model7.id ?: "",
                        userRole,
                        partnerRole
                    )
                    optionAdapter = dhtAdapter
                    // When dhtJson.items is null, the new adapter is installed without loading any
                    // items.
                    dhtJson.items?.let {
                        dhtAdapter.items.clear()
                        dhtAdapter.items.addAll(it)
                        dhtAdapter.refresh()
                    }
                    val recordRecyclerView = binding.recordRecyclerView
                    // The wrapper gets the option adapter and the record list, both as its
                    // recyclerView and inside its RecyclerHelper.
                    binding.recordRecyclerView.adapter = AdapterWrapper().apply {
                        innerAdapter = optionAdapter
                        helper = RecyclerHelper(recordRecyclerView)
                        recyclerView = recordRecyclerView
                    }
                }
                Unit
            }
            // The slide distance is the screen height minus the item's top on screen, for example
            // 2000 − 1400 = 600, so the item starts from the bottom edge.
            3 -> (target as OptionsItemDwtkBinding).let { binding ->
                fadeSlideIn(binding.root, (App.screenHeight - binding.root.screenTop()).toFloat())
            }
            // Shows the play button and the media controls; the branch returns the result of the
            // second show call.
            4 -> (target as KewenPlayerView).binding.run {
                play.show()
                mediaControllerLayout.show()
            }
            5 -> (target as KewenTemplate).binding.btnContinueView.let {
                // The bottom-enter animation runs only when visibilityOf returns nonzero; ids 11
                // and 12 repeat this pattern for the guide views.
                if (com.huawei.hms.adapter.PrefsHelper.visibilityOf(it, "btnContinueView", it, "view") != 0) {
                    com.huawei.hms.adapter.PrefsHelper.showWithAnimation(it.context, com.jalvemex.library.R.anim.bottom_enter, it, it)
                }
                Unit
            }
            6 -> (target as MatchExercise).let { exercise ->
                val exerciseModel = exercise.exerciseModel
                val pdtModel = exercise.pdtModel
                (exercise.context as? BaseCourseActivity)?.isPageActive = false
                // The answer is marked correct before serialising, so the JSON stored in
                // exerciseModel.data carries answer_result = true.
                pdtModel.answer_result = true
                exerciseModel.data = pdtModel.toJson2()
                val bundle = Bundle()
                // A screenshot is taken only for auto questions. If the context is not a
                // BaseCourseActivity or captureView returns null, the bundle gets no "image" key.
                // The timestamp in the file name keeps each capture's file distinct.
                if (exercise.isAutoQuestion) {
                    (exercise.context as? BaseCourseActivity)?.captureView()?.let { view ->
                        bundle.putString(
                            "image",
                            view.saveAsImage(
                                "${exercise.context.getDownloadDir()}exercise${System.currentTimeMillis()}.png"
                            ).absolutePath
                        )
                    }
                }
                bundle.putSerializable("assist", exercise.assist)
                bundle.putString("exercise_entity", exerciseModel.toJson2())
                bundle.putBoolean("isAutoQuestion", exercise.isAutoQuestion)
                if (exercise.context is VocabularyStudyActivity) {
                    bundle.putString("type", "vocabulary_exercise")
                }
                // Request code 12 identifies this launch when the result comes back.
                exercise.context.openActivityForResult(QaChatActivity::class.java, bundle, 12)
                // The flag is cleared after launching, so a later launch carries no screenshot
                // unless isAutoQuestion is set again.
                exercise.isAutoQuestion = false
                Unit
            }
            7 -> (target as PinyinCardView).actionPanel.recordingPanel.show()
            8 -> (target as ExerciseAnalysisTemplate).postEventFromView(NextEvent(0))
            9 -> (target as LessonGuideActivity).run {
                // A new player is built on each call, and nothing here keeps or releases it, so
                // whoever receives it must release it.
                ExoPlayer.Builder(this).build()
            }
            // Returns one of two string tags, chosen by whether auto-scroll is on.
            10 -> (target as GuideOverlayHelper).let { if (it.autoScroll) "nug" else "home" }
            11 -> (target as LessonGuideToneView).binding.continueView.let {
                if (com.huawei.hms.adapter.PrefsHelper.visibilityOf(it, "continueView", it, "view") != 0) {
                    com.huawei.hms.adapter.PrefsHelper.showWithAnimation(it.context, com.jalvemex.library.R.anim.bottom_enter, it, it)
                }
                Unit
            }
            12 -> (target as LessonGuideToneView2).binding.continueView.let {
                if (com.huawei.hms.adapter.PrefsHelper.visibilityOf(it, "continueView", it, "view") != 0) {
                    com.huawei.hms.adapter.PrefsHelper.showWithAnimation(it.context, com.jalvemex.library.R.anim.bottom_enter, it, it)
                }
                Unit
            }
            13 -> (target as LessonGuideView).let { view ->
                with(view.binding) {
                    continueView.measure(
                        View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED
                    )
                    // The target height is the continue view's natural height plus a 40dp margin.
                    // For example, with a measured height of 96px, submitHeightView animates to
                    // 96px plus the pixel value of 40dp.
                    val targetHeight = view.context
                        .dp2px(40) + continueView.measuredHeight
                    animateHeight(targetHeight, submitHeightView)
                    slideBottomIn(continueView)
                }
                Unit
            }
            14 -> (target as ResultGuideView).let { view ->
                with(view.binding.continueView) {
                    // The view becomes visible, then over 300 ms rises from 50dp below its place
                    // to its place while fading from transparent to opaque.
                    val offset = view.context.dp2px(50).toFloat()
                    visible()
                    ObjectAnimator.ofPropertyValuesHolder(
                        this,
                        PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
                        PropertyValuesHolder.ofFloat("translationY", offset, 0f)
                    ).apply {
                        interpolator = DecelerateInterpolator()
                        duration = 300
                    }.start()
                }
                Unit
            }
            15 -> (target as MarqueeItemBinding).let {
                // Marks the marquee play view as not started by the user.
                it.lytMarqueePlayView.isFromUser = false
            }
            16 -> (target as MainV2Fragment).fetchAppConfig()
            17 -> {
                (target as MeFragment).firstLoad = false
                ""
            }
            // The fragment's context is null when it is not attached, so a fixed color literal
            // stands in for the theme color.
            18 -> (target as ReviewFragment).context.let { context ->
                if (context != null) {
                    ContextCompat.getColor(context, R.color.theme)
                } else {
                    Color.parseColor("#19B0F8")
                }
            }
            19 -> (target as AccountCheckActivity).finish()
            20 -> (target as MeActivity).let { activity ->
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
            }
            // Opens the account check screen, passing false as the extra argument.
            21 -> (target as UserDataActivity).openActivity(AccountCheckActivity::class.java, false)
            22 -> {
                (target as UserInfoActivity).sendSms = false
                Unit
            }
            23 -> (target as CoinFragment).let { fragment ->
                val back = TaggedCallBack(fragment, 13)
                val params = ApiClient.buildAuthParams(true)
                back.api = "/v1/exchange/share"
                ApiClient.signParams(params)
                back.setParamsLog(params)
                ApiClient.subscribeObservable(back, ApiClient.getApiInterface().shareExchange(params))
                Unit
            }
            // Returns 6dp converted to pixels.
            24 -> (target as VipEvaluation2Adapter).activity.dp2px(6)
            25 -> (target as KnowledgeActivity).let { activity ->
                KnowledgePagerAdapter(
                    activity.supportFragmentManager,
                    activity.dataList,
                    activity.dataType,
                    activity.currentIndex
                )
            }
            26 -> ClockWidgetUpdater.open(target as DebugActivity)
            27 -> (target as SparringChatMainAdapter).let { adapter ->
                with(adapter) {
                    ShapeDrawable().apply {
                        // Only the top-left and top-right corners are rounded, each with a radius
                        // equal to textSize; the bottom corners stay square.
                        val cornerRadius = textSize
                        shape = RoundRectShape(
                            floatArrayOf(
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                0f,
                                0f,
                                0f,
                                0f
                            ),
                            null,
                            null
                        )
                        // An unparseable backgroundColor string makes Color.parseColor throw
                        // IllegalArgumentException.
                        paint.color = Color.parseColor(backgroundColor)
                    }
                }
            }
            // The animation is only loaded, not started; the caller must start it.
            28 -> (target as SparringChatAdapter).let { adapter ->
                AnimationUtils.loadAnimation(
                    adapter.context,
                    R.anim.scale_repeat
                )
            }
            else -> (target as MomentCommentAdapter).let { it.editAction.invoke() }
        }
    }
}
