/*
 * Handles the keyboard's search action on the search field. It always hides the soft keyboard.
 * When the trimmed text is non-empty and no search is running, it marks the activity as searching,
 * shows a loading dialog and sends a signed search request; the response returns through a
 * TaggedCallBack tagged with ACTION_SEARCH. This listener only ever sets isSearching, so a new
 * search starts only after that flag has been reset to false.
 */
package com.cylazo.review

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.cylazo.main.fragment.TaggedCallBack
import com.cylazo.api.ApiClient
import ui.ViewUtils

/**
 * 搜索输入框事件监听器
 *
 * 处理键盘搜索按钮点击事件：
 * 1. 判断是否为搜索动作（IME_ACTION_SEARCH）
 * 2. 收起键盘
 * 3. 触发知识点搜索
 */
class KnowledgeSearchEditorListener(
    /** 宿主 Activity，用于操作键盘、触发搜索请求 */
    val activity: KnowledgeSearchActivity
) : TextView.OnEditorActionListener {

    companion object {
        /** 搜索回调的类型标识 */
        private const val ACTION_SEARCH = 26
    }

    /**
     * 处理键盘动作回调
     *
     * @param v 文本输入框视图
     * @param actionId 键盘动作ID
     * @param event 按键事件
     * @return true 表示已消费事件
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Stays false for any other action id, so those actions fall through to the editor's
        // default handling. The search action is consumed even when no request is sent.
        var handled = false
        // 判断是否为搜索键盘动作
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 收起键盘
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
            // 输入内容非空且当前未在搜索中时，触发搜索
            if (activity.binding.searchEdit.text.toString().trim().isNotEmpty() && !activity.isSearching) {
                // Set before the request goes out, so pressing search again while this request is
                // in flight is ignored by the check above.
                activity.isSearching = true
                activity.showLoadingDialog()
                // 请求知识点搜索结果
                val params = ApiClient.buildAuthParams()
                params["text"] = activity.binding.searchEdit.text.toString().trim()
                params["knowl_type"] = ViewUtils.getIntentString(activity.intent, "knowl_type")
                // Called only after both fields are in the map, so they are present when the map
                // is signed.
                ApiClient.signParams(params)
                val back = TaggedCallBack(activity, ACTION_SEARCH)
                back.setApi("/v6/knowl/search")
                ApiClient.subscribeObservable(back, ApiClient.getApiInterface().searchKnowl(params))
            }
            handled = true
        }
        return handled
    }
}
