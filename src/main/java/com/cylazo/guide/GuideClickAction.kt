/*
 * Callable that takes one argument and picks its work by type. Types 1 and 0 forward an option
 * click or a rating change to GuideUserInfoActivity. Type 2 opens the next activity from
 * GuideLoadingActivity and closes the guide screens behind it. Any other type saves the language
 * picked in SwitchLanguageActivity. What first and second hold changes with type, so the
 * constructor arguments must match the branch that casts them.
 */
package com.cylazo.guide

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import stack.ActivityStack
import com.cylazo.base.AppContextHolder
import com.cylazo.guide.adapter.SwitchLanguageAdapter
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.me.LoginStartActivity
import ui.ViewUtils

class GuideClickAction: (Any?) -> Any? {

    private var first: Any?
    private var second: Any?
    private var type: Int

    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * Shortcut for type 1 that stores the language as first and the activity as second, the order
     * the type-1 branch casts them in.
     */
    constructor(target: GuideUserInfoActivity, lang: String?) {
        this.type = 1
        this.first = lang
        this.second = target
    }

    /**
     * Branches 1 and 0 return the activity's result; branch 2 and the else branch fall through to
     * return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when(type) {
            1 -> {
                return (second as GuideUserInfoActivity).onOptionClick(first as String?, p1 as View)
            }
            0 -> {
                val items = first as ArrayList<*>
                val target = second as GuideUserInfoActivity
                val rating = p1 as Float
                return target.onRatingChange(items, rating)
            }
            2 -> {
                val activity: Activity = first as GuideLoadingActivity
                val bundle = second as Bundle
                val nextClass = p1 as Class<*>
                ViewUtils.openActivity(activity, nextClass, bundle)
                // Once the next activity is open, the earlier guide screens and LoginStartActivity
                // are finished so back navigation skips them, and the loading activity finishes
                // last.
                ActivityStack.getInstance().finishActivity(GuideStartActivity::class.java)
                ActivityStack.getInstance().finishActivity(LoginStartActivity::class.java)
                ActivityStack.getInstance().finishActivity(GuideUserInfoActivity::class.java)
                ActivityStack.getInstance().finishActivity(GuideLevelActivity::class.java)
                activity.finish()
            }
            else -> {
                switchLang(first as SwitchLanguageAdapter, second as SwitchLanguageActivity, p1 as View)
            }
        }
        return Unit
    }

    fun switchLang(itemAdapter: SwitchLanguageAdapter, target: SwitchLanguageActivity, p1: View) {
        // The stored language is read before the new one is written, so sameLang compares the old
        // value with the selection; a missing value counts as empty.
        val lang = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "lang", "")
        val sameLang = (lang ?: "") == itemAdapter.selectedLangCode
        // An alpha other than 1 marks the continue button as disabled, so the click is dropped
        // before anything is logged or saved.
        if (target.binding.btnView.alpha != 1f) {
            return
        }
        androidx.datastore.preferences.AnalyticsTracker.logEvent(target, "guide_language_continue_click", "language", itemAdapter.selectedLangCode)
        val newLang = itemAdapter.selectedLangCode
        val sharedPreferences: SharedPreferences? = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
        val editor = sharedPreferences!!.edit()
        editor.putString("lang", newLang)
        editor.apply()
        // For example, selecting "ja" sets isJapanese to true, and any other code sets it to
        // false.
        AppContextHolder.getApp().isJapanese = newLang == "ja"
        val applicationContext: Context = target.applicationContext
        Thread(androidx.appcompat.app.SettingsReloadTask(applicationContext, 5)).start()
        // The launcher icon is refreshed only when the language actually changed.
        if (!sameLang) {
            LauncherIconUtil.refreshLauncherIcon(target)
        }
        // When opened from the start flow, only this screen is replaced. Otherwise every activity
        // in the stack is finished first, so the app restarts at login.
        if (target.fromStart) {
            ViewUtils.startActivity(target, LoginStartActivity::class.java, false)
            target.finish()
        } else {
            ActivityStack.getInstance().finishAll()
            ViewUtils.startActivity(target, LoginStartActivity::class.java, false)
        }
    }
}
