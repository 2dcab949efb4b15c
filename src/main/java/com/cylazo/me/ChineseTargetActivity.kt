/*
 * Builds the target-level screen from three requests sent in initView: the levels, the account and
 * the study plans. The levels fill targetList, which drives both the row of equal-width labels and
 * the slider's position. targetLevel, targetIndex and selectedLevel hold the slider state between
 * those steps. Each button gets its own ChineseTargetClickListener index, 0 to 5. A
 * SwitchLevelEvent rebuilds the whole screen.
 */
package com.cylazo.me

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.binding2.ChineseTargetBinding
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.pinyin.ActivityBindingInflater
import com.cylazo.course.template.DragTouchListener
import com.cylazo.course.template.SwitchCallback
import com.cylazo.event.SwitchLevelEvent
import com.cylazo.main.fragment.TaggedCallBack
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.model.Label
import com.cylazo.model.Level
import com.cylazo.model.User
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The learner's Chinese target: the target level on a slider over the levels (DragTouchListener
 * 1), the study plan (OptionsItemTask 1), study reminders and the level test
 * (ChineseTargetClickListener). SwitchCallback 6 fills it from the account.
 */
class ChineseTargetActivity : CylaZoBaseActivity() {

    val binding: ChineseTargetBinding by lazy { ActivityBindingInflater(this, 27).invoke() as ChineseTargetBinding }
    fun binding() = binding

    var user: User? = null
    /**
     * updateTargetView clamps targetLevel into targetIndex and copies the result to selectedLevel;
     * onTargetChanged also sets selectedLevel after a drag.
     */
    var targetLevel = 1
    var selectedLevel = 1
    var currentLevel = 1
    var targetIndex = 1
    val targetList = ArrayList<Level>()
    val labels = ArrayList<Label>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener(ChineseTargetClickListener(this, 0))
        binding.switchButton.setOnClickListener(ChineseTargetClickListener(this, 1))
        binding.confirm.setOnClickListener(ChineseTargetClickListener(this, 2))
        binding.remindMeLayout.setOnClickListener(ChineseTargetClickListener(this, 3))
        binding.actionPlanLayout.setOnClickListener(ChineseTargetClickListener(this, 4))
        binding.reTest.setOnClickListener(ChineseTargetClickListener(this, 5))
        binding.targetDrag.setOnTouchListener(DragTouchListener(1, Ref.IntRef(), this))
        showLoadingDialog()
        requestLevels()
        val callBack = object : HttpCallBack<User>(this) {
            override fun success(any: User) {
                SwitchCallback(this@ChineseTargetActivity, 6).invoke(any)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/user/account")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getUserAccount(params))
        showEmptyLabels()
    }

    override fun onLevelsReceived(levels: ArrayList<Level>) {
        // The list is replaced, not appended to, so a second delivery does not duplicate the
        // labels.
        targetList.clear()
        targetList.addAll(levels)
        initLevelViews()
        updateTargetView()
    }

    /** One label per level under the slider. */
    fun initLevelViews() {
        binding.targetContent.removeAllViews()
        // Each label gets width 0 and weight 1, so the row splits into equal slots, the same slots
        // that updateTargetView measures.
        targetList.forEachIndexed { index, level ->
            binding.targetContent.addView(TextView(this).apply {
                // A level without hsk_level is labelled by its position, so the third level shows
                // 3.
                text = level.hsk_level ?: "${index + 1}"
                gravity = Gravity.CENTER
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /** Puts the slider on the target level. */
    fun updateTargetView() {
        // Clamps into 1..size, or 1..1 while the list is empty: with 6 levels a targetLevel of 9
        // becomes 6 and a targetLevel of 0 becomes 1.
        targetIndex = targetLevel.coerceIn(1, targetList.size.coerceAtLeast(1))
        selectedLevel = targetIndex
        val parent = binding.targetDragParent
        // Posted so the widths are read after layout; the empty check avoids dividing by zero.
        parent.post {
            if (targetList.isEmpty()) return@post
            val slot = parent.width / targetList.size
            // Centres the handle in its slot: a parent 600 wide with 6 levels gives a slot of 100,
            // so a 40-wide handle at index 3 goes to 100*2 + 30 = 230.
            binding.targetDrag.x = (slot * (targetIndex - 1) + (slot - binding.targetDrag.width) / 2).toFloat()
        }
    }

    /** The slider was let go on a level. */
    fun onTargetChanged() {
        selectedLevel = targetIndex
    }

    fun refreshTarget() {
        updateTargetView()
    }

    /** The plans are not loaded yet: they are asked for (TaggedCallBack 4 shows the user's). */
    fun showEmptyLabels() {
        val callBack = TaggedCallBack(this, 4)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/basis/plans")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getBasisPlans(params))
    }

    /** The chosen plan's minutes a day become the study goal. */
    fun changeTimes(minutes: Int) {
        // Stored as minutes times 60, so a 15-minute plan sets 900; nothing is set while config or
        // its plan is null.
        LauncherIconUtil.config?.plan?.time = minutes * 60
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SwitchLevelEvent) {
        // recreate runs initView again, which sends all three requests afresh.
        recreate()
    }

    override fun isAiCustomCreateActivity() = true
}
