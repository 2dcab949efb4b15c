/*
 * Shows the placement test result. After the profile is fetched it requests the level list, and
 * onLevelsReceived fills in the title, description and icon for the user's test_level, then shows
 * the action button and the fall animation. The fetched profile is kept in user, and
 * tryStartGuide, navigateNext and onLevelsReceived all read it, so what they do depends on that
 * fetch having succeeded. A PaySuccessEvent hides the lock overlay.
 */
package com.cylazo.guide

import android.os.Bundle
import androidx.activity.addCallback
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.course.BaseLessonStartActivity
import com.cylazo.course.LessonGuideActivity
import com.cylazo.event.PaySuccessEvent
import com.cylazo.ext.toJson
import com.cylazo.ext.vibrateShort
import com.cylazo.main.MainActivity
import com.cylazo.main.util.UserSync
import com.cylazo.model.Level
import com.cylazo.model.User
import com.cylazo.util.AliyunLogger
import app.binding2.LevelTestResultBinding2 as LevelTestResultBinding
import stack.ActivityStack
import ui.ViewUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GuideLevelTestResultActivity : BaseLessonStartActivity() {

    //是否是AB测试引导
    private val abTestGuide by lazy {
        false
    }

    var user: User? = null

    private val binding: LevelTestResultBinding by lazy { ActivityBindingInflater(3, this).invoke() as LevelTestResultBinding }

    /**
     * Indexed by the position of the matching level in the list passed to onLevelsReceived, not by
     * its id; the level-0 result uses entry 0.
     */
    private val levelIcons = arrayOf(
            R.mipmap.level_result_1,
            R.mipmap.level_result_2,
            R.mipmap.level_result_3,
            R.mipmap.level_result_4,
            R.mipmap.level_result_5,
            R.mipmap.level_result_6,
            R.mipmap.level_result_7,
            R.mipmap.level_result_8,
            R.mipmap.level_result_9,
            R.mipmap.level_result_10,
            R.mipmap.level_result_11,
            R.mipmap.level_result_12
    )

    override fun initView() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.root // the loader's branch sets it as the content view
        androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "levelTestReport")
        AliyunLogger.logDebug("GuideLevelTestResultActivity", "创建")
        showLoadingDialog()
        //获取当前进度
        UserSync.fetchProfile(onGetProfileSucceed = { profileUser ->
            AliyunLogger.logDebug("GuideLevelTestResultActivity", "获取个人资料完毕")

            if (ViewUtils.isFinish(this)) {
                // The activity may be gone by the time the profile arrives, so stop before
                // touching its views or requesting levels.
                return@fetchProfile
            }
            dismissLoadingDialog()

            if (profileUser == null) {
                // A null profile leaves user unset and no levels are requested, so the result
                // views stay unfilled.
                return@fetchProfile
            }
            user = profileUser
            requestLevels()
        },
                onGetProfileFailed = {
                    dismissLoadingDialog()

                }
        )

        // Registering an enabled callback replaces the default back handling, so the back press
        // does not finish this activity; it either starts the guide or opens MainActivity.
        onBackPressedDispatcher.addCallback(this) {
            // 在这里处理返回按钮事件
            if (!tryStartGuide()) {
                ViewUtils.startActivityByCode<MainActivity>(
                        this@GuideLevelTestResultActivity,
                        null,
                        -1,
                        true
                )
            }
        }
    }

    /**
     * 引导模式下测试等级不高于1且处于AB测试A组时，进入课程引导
     * @return 是否已经进行了引导
     */
    private fun tryStartGuide(): Boolean {
        // A missing or non-numeric test_level counts as 1, e.g. "abc" gives 1 and "0" gives 0, and
        // both pass the <= 1 check.
        val testLevel = user?.test_level?.toIntOrNull() ?: 1
        if (isAbTestGuide() && testLevel <= 1) {
            if (com.huawei.hms.adapter.PrefsHelper.getString("ab_test", "") == "A") {
                val bundle = Bundle()
                bundle.putBoolean("isGuide", true)
                ViewUtils.startActivityForResult(this, LessonGuideActivity::class.java, bundle, 12)
                return true
            }
        }
        return false
    }

    fun isAbTestGuide(): Boolean {
        return abTestGuide
    }

    override fun isWebAlphaActivity(): Boolean {
        return true
    }

    /**
     * Chooses the next screen from target_level and test_level. For example, target 2 with test 3
     * opens GuideLevelActivity because the target is below the tested level, and a missing or zero
     * target does the same. Target 4 with test 3 goes to MainActivity.
     */
    fun navigateNext() {
        val bundle = Bundle()
        if (user == null) {
            return
        }
        user?.let { user ->
            val target_level = user.target_level
            val test_level = user.test_level
            if (target_level != null && test_level != null && target_level.toInt() < test_level.toInt()) {
                //目标级别低于测试级别
                ViewUtils.startActivityForResult(this, GuideLevelActivity::class.java, bundle, 12)
            } else if (target_level == null || target_level.toInt() <= 0) {
                ViewUtils.startActivityForResult(this, GuideLevelActivity::class.java, bundle, 12)
            } else {
                //主页不在栈中时才打开主页
                if (ActivityStack.getInstance().findActivity(MainActivity::class.java) == null){
                    ViewUtils.startActivityWithFlag(this, MainActivity::class.java, false)
                }
            }
        }
    }

    /**
     * EventBus delivers this on the main thread, so the overlay view can be hidden directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        ViewUtils.hide(binding.lockPageView)
    }

    override fun onLevelsReceived(levels: ArrayList<Level>) {

        // These stay empty unless a level id matches current_level or test_level, and they are
        // passed to ContinueClickListener at the end.
        var currentTitle = ""
        var currentSubTitle = ""
        AliyunLogger.logDebug(
                "GuideLevelTestResultActivity",
                "isGuide:${isAbTestGuide()} levels:${levels.toJson()}"
        )
        if (user?.test_level == "0") {
            //等级0显示
            binding.testLevel.text = getString(R.string.test_result_title_0)
            binding.testLevelContent.text = getString(R.string.test_result_content_0)
            binding.levelIcon.setImageResource(levelIcons[0])
            if (!isAbTestGuide()) {
                binding.actionBtn.setButtonText(getString(R.string.continue_study))
            }
        } else {
            // Ids are compared as strings. The matching index picks the icon, so a match past the
            // 12th entry would throw ArrayIndexOutOfBoundsException.
            levels.forEachIndexed { index, level ->
                if (user?.test_level == level.id.toString()) {
                    //现阶段水平
                    currentSubTitle = level.name;
                    // The level number is wrapped in an orange font tag and rendered as HTML into
                    // the test_level string, e.g. test_level "3" shows as L3.
                    ViewUtils.html(
                            binding.testLevel,
                            String.format(getString(R.string.test_level),
                                    "<font color='#FEAC2B'>L${user?.test_level}</font>")
                    )
                    binding.testLevelContent.text = level.desc
                    binding.levelIcon.setImageResource(levelIcons[index])
                }
                if (user?.current_level == level.id.toString()) {
                    //当前级别
                    currentTitle = level.name
                }

            }
            // With fromTarget set, current_level "3" and test_level "2" give continue_study
            // because 3 >= 2, while "1" and "2" keep start_study_simple. A non-numeric value
            // counts as 1.
            if (intent.getBooleanExtra("fromTarget", false)) {
                //走目标级别问题
                binding.actionBtn.setButtonText(getString(R.string.start_study_simple))
                val currentLevel = user?.current_level
                val testLevel = user?.test_level
                if (
                        !currentLevel.isNullOrEmpty()
                        && !testLevel.isNullOrEmpty()
                        && (user?.current_level?.toIntOrNull() ?: 1) >= (user?.test_level?.toIntOrNull()
                                ?: 1)
                ) {
                    //已经比当前等级高了
                    binding.actionBtn.setButtonText(getString(R.string.continue_study))
                }
            }
        }

        ViewUtils.show(binding.actionBtn)
        ViewUtils.show(binding.fallView)
        binding.fallView.playAnimation()
        this.vibrateShort()
        binding.lockPageView.setActionClickListener(GuideCourseCallback())
        binding.actionBtn.setClickListener(
                ContinueClickListener(
                        activity = this,
                        currentTitle = currentTitle,
                        currentSubTitle = currentSubTitle
                )
        )

        AliyunLogger.logDebug(
                "GuideLevelTestResultActivity",
                "这是完成"
        )
    }
}
