/*
 * Gives every screen a shared setup: onCreate picks an orientation before super.onCreate, pushes
 * the activity onto the shared ActivityStack, registers EventBus for one screen type, makes the
 * window draw edge to edge with a padding listener on the content view, and only then calls the
 * subclass's initView. onDestroy undoes this in reverse: it unregisters from EventBus, clears
 * input method fields that still point at this activity's views, and removes the activity from the
 * stack. The four is-checks at the end pick these per-screen cases and are open, so a subclass can
 * change them.
 */
package com.jalvemex.library.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.cylazo.ai.AiCustomCreateActivity
import com.cylazo.base.WebAlphaActivity
import com.cylazo.discover2.Discover2LessonDetailActivity
import com.cylazo.me.vip.BuyChao2Activity
import java.lang.reflect.InvocationTargetException
import java.util.Stack
import stack.ActivityStack
import org.greenrobot.eventbus.EventBus
import ui.ViewUtils

abstract class BaseActivity : AppCompatActivity() {

    @JvmField
    var isSwipeBackEnabled: Boolean = false

    /** 系统栏底部 insets（px），由 InsetsPaddingListener 写入 */
    @JvmField
    var imeBottomInset: Int = 0

    /**
     * The keyboard's height in px: the window height below the visible frame, counted as a
     * keyboard only above 15% of the window (as the guide's keyboard watcher does); else 0.
     */
    val keyboardHeight: Int
        get() {
            val root = window.decorView.rootView
            val frame = android.graphics.Rect()
            root.getWindowVisibleDisplayFrame(frame)
            // Example: a window 2000 px tall whose visible frame ends at 1400 gives 600, which is
            // above the 300 px threshold, so 600 is returned; a frame ending at 1900 gives 100 and
            // returns 0.
            val height = root.height - frame.bottom
            return if (height > root.height * 0.15) height else 0
        }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the orientation is already requested when the activity is
        // created; phones are always portrait, and tablets are unspecified except the lesson
        // detail screen, which is locked.
        requestedOrientation = if (ViewUtils.isTablet(this)) {
            // 平板不强制竖屏
            if (isDiscover2LessonDetailActivity()) ActivityInfo.SCREEN_ORIENTATION_LOCKED else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)

        // 入栈管理
        ActivityStack.getInstance()
        try {
            // The shared stack field may be null, so it is created on first use; any failure here
            // is only logged, and the rest of onCreate still runs.
            if (ActivityStack.activityStack == null) {
                ActivityStack.activityStack = Stack()
            }
            ActivityStack.activityStack?.add(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Only this screen type subscribes to EventBus; onDestroy unregisters under the same
        // check, so the two overrides must stay in step.
        if (isAiCustomCreateActivity()) {
            try {
                EventBus.getDefault().register(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        try {
            setLightStatusBar(isWebAlphaActivity())

            // BuyChao2Activity 使用黑色导航栏
            if (isBuyChao2Activity()) {
                val window = window
                val insetsController = WindowInsetsControllerCompat(window, window.decorView)
                window.navigationBarColor = Color.BLACK
                insetsController.isAppearanceLightNavigationBars = false
            }

            // 系统栏底部 insets 叠加到 content view 的底部 padding
            val contentView = findViewById<View>(android.R.id.content)
            // The padding is read once, before the listener exists, so each inset dispatch adds
            // the system bar height to this base instead of piling onto padding added earlier.
            val pL = contentView.paddingLeft
            val pT = contentView.paddingTop
            val pR = contentView.paddingRight
            val pB = contentView.paddingBottom

            val imeListener = InsetsPaddingListener(this, pB, pL, pT, pR)
            ViewCompat.setOnApplyWindowInsetsListener(contentView, imeListener)

            contentView.post(ApplyInsetsRunnable(contentView))
        } catch (e: Exception) { e.printStackTrace() }

        try {
            // Runs last so subclasses find the window setup, the insets listener and the stack
            // entry in place; its declared reflection exceptions are caught and only logged.
            initView(savedInstanceState)
        } catch (e: Exception) { e.printStackTrace() }
    }

    /** Closes the screen's loading indicator; the app's screens (CylaZoBaseActivity) have one. */
    open fun hideLoading() {
    }

    fun setLightStatusBar(light: Boolean) {
        val window = window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = light
    }

    override fun onDestroy() {
        if (isAiCustomCreateActivity()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        // 清除 InputMethodManager 中仍引用本 Activity 的 View
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val reflectFields = arrayOf("mCurRootView", "mServedView", "mNextServedView", "sInstance", "mLastSrvView")
        for (fieldName in reflectFields) {
            try {
                val f = imm.javaClass.getDeclaredField(fieldName)
                f.isAccessible = true
                val obj = f.get(imm)
                // Only fields holding a View from this activity are nulled, so views belonging to
                // other windows stay set in the shared InputMethodManager.
                if (obj != null && obj is View && obj.context === this) {
                    f.set(imm, null)
                }
            } catch (ignored: Throwable) {
            }
        }

        // 出栈管理
        ActivityStack.getInstance()
        try {
            ActivityStack.activityStack?.remove(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun isAiCustomCreateActivity(): Boolean = this is AiCustomCreateActivity

    open fun isDiscover2LessonDetailActivity(): Boolean = this is Discover2LessonDetailActivity

    open fun isBuyChao2Activity(): Boolean = this is BuyChao2Activity

    open fun isWebAlphaActivity(): Boolean = this is WebAlphaActivity

    /**
     * 点击"关闭"时隐藏键盘并关闭 Activity
     */
    fun bindCloseOnClick(view: View, back: () -> Unit = {}) {
        view.setOnClickListener(HideKeyboardCloseListener(back, this))
    }

    companion object {
        /**
         * Lets callers that have no BaseActivity receiver bind the same close listener by passing
         * the activity explicitly.
         */
        fun bindCloseOnClick(activity: BaseActivity, view: View, back: () -> Unit = {}) = activity.bindCloseOnClick(view, back)
    }
}
