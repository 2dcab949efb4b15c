/*
 * Shows a dialog where the user practises writing characters in a WebView that loads a local HTML
 * page, with a list for picking the current character. Once the page has loaded, the character
 * list from the arguments is copied into the fragment and the chosen character is sent to the page
 * through javascript: URLs. The page calls back through the "hanzi" bridge to fetch stroke data
 * and a size, and to report results. The click handlers and the bridge share the character list,
 * the adapter and the hint flag. A result code of 3 posts events and can play a coin animation.
 */
package com.cylazo.course

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import anim.popIn
import com.jalvemex.library.ext.MyExt
import com.jalvemex.library.ext.dp2px
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.course.adapter.CharacterAdapter
import com.cylazo.event.CoinEvent
import com.cylazo.event.PlayWriteWrongEvent
import com.cylazo.ext.CoinType
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.ext.Result
import com.cylazo.ext.postEvent
import com.cylazo.ext.runDelayed
import com.cylazo.model.WordCharacter

@SuppressLint("SetTextI18n")
class WriteFragment : DialogFragment() {

    /**
     * Set in onCreateView before setupViews runs, so the handlers and bridge callbacks can reach
     * views through getRootView.
     */
    private var rootView: View? = null
    /**
     * Filled only by applyCharacters and searched by the bridge's data method, so both sides see
     * the same entries.
     */
    private val characters = arrayListOf<WordCharacter>()
    /**
     * Given to the adapter when it is built, changed by item clicks and reset to 0 when a new list
     * arrives.
     */
    private var currentIndex: Int = 0
    private var adapter: CharacterAdapter? = null
    /**
     * Whether the page shows the character outline. The hint button toggles it, and showCharacter
     * sets it back to false.
     */
    private var hintVisible: Boolean = false

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun setupViews(view: View) {
        try {
            // When detached or without arguments, setup stops here and no listeners or page load
            // are set up.
            if (context == null || !isAdded || arguments == null)
                return

            val root = view
            val webView = root.findViewById<WebView>(R.id.webView)
            webView.webViewClient = object : WebViewClient() {
                // Data is applied only after the page finishes loading, so the page's script
                // exists when updateCharacter is called.
                override fun onPageFinished(view: WebView, url: String) {
                    val datas = arguments?.getSerializable("datas")
                    if (datas != null) {
                        // The "datas" list wins over "text" when both are present.
                        applyCharacters(datas as ArrayList<WordCharacter>)
                    } else {
                        // A missing "text" becomes the string "null" through toString.
                        applyText(arguments?.getString("text").toString())
                    }
                }
            }
            webView.settings.javaScriptEnabled = true
            // Exposes WriteAction to the page's script under the name "hanzi".
            webView.addJavascriptInterface(WriteAction(), "hanzi")
            webView.loadUrl("file:///android_asset/hz.html")

            // The non-null assertion relies on the context check at the top of this method.
            adapter = CharacterAdapter(currentIndex, context!!, characters)
            root.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            adapter?.setOnItemClickListener(object : CharacterAdapter.OnItemClickListener {
                override fun onItemClick(view: View, pos: Int) {
                    // The index is stored first, then showCharacter redraws the icons, the
                    // selection, the page and the pinyin.
                    setCurrentIndex(pos)
                    showCharacter(pos)
                }
            })
            root.findViewById<ImageView>(R.id.closeBtn)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            dismissAllowingStateLoss()
                        }
                    })
            root.findViewById<ImageView>(R.id.play)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            context?.let {
                                EventTracker.track(it, "学习过程", "learn_writeon_see", "看笔顺")
                            }
                            // Redraws the hint icon from the current flag and records an analytics
                            // event, without changing the flag.
                            refreshHintIcon()

                            // The play and update icons swap so that only the active mode, animate
                            // or write, is highlighted.
                            root.findViewById<ImageView>(R.id.play).setImageResource(R.drawable.ic_write_state_2)
                            root.findViewById<ImageView>(R.id.update).setImageResource(R.drawable.ic_write_state_0)
                            requireView().findViewById<WebView>(R.id.webView)
                                    .loadUrl("javascript:animateCharacter()")
                        }
                    })
            root.findViewById<ImageView>(R.id.update)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            context?.let {
                                EventTracker.track(it, "学习过程", "learn_writeon_do", "写字")
                            }
                            refreshHintIcon()
                            root.findViewById<ImageView>(R.id.play).setImageResource(R.drawable.ic_write_state_3)
                            root.findViewById<ImageView>(R.id.update).setImageResource(R.drawable.ic_write_state_1)
                            requireView().findViewById<WebView>(R.id.webView)
                                    .loadUrl("javascript:resetCharacter()")
                        }
                    })
            root.findViewById<ImageView>(R.id.hint)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Toggles before building the URL, so the page gets the new value:
                            // from false the call becomes hideShowOutLine(true).
                            setHintVisible(!isHintVisible())
                            root.findViewById<ImageView>(R.id.play).setImageResource(R.drawable.ic_write_state_3)
                            root.findViewById<ImageView>(R.id.update).setImageResource(R.drawable.ic_write_state_0)
                            requireView().findViewById<WebView>(R.id.webView)
                                    .loadUrl("javascript:hideShowOutLine(${isHintVisible()})")
                            // Runs after the toggle so the icon matches the new flag.
                            refreshHintIcon()
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Plain text input is not handled; only character lists are shown.
    private fun applyText(text: String) {
    }

    /**
     * With an empty list the old entries are still cleared and the progress bar hidden, but
     * nothing is selected or sent to the page.
     */
    private fun applyCharacters(dts: ArrayList<WordCharacter>) {
        currentIndex = 0
        characters.clear()
        characters.addAll(dts)
        if (dts.size > 0) {
            adapter?.updateSelection(0, characters)
            showCharacter(0)
        }
        getRootView()?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE
    }

    /**
     * A position outside the list, or a null text, throws inside the try. The exception is
     * printed, and any icon updates already made stay.
     */
    private fun showCharacter(position: Int) {
        try {
            getRootView()?.findViewById<ImageView>(R.id.play)?.setImageResource(R.drawable.ic_write_state_2)
            getRootView()?.findViewById<ImageView>(R.id.update)?.setImageResource(R.drawable.ic_write_state_0)
            getRootView()?.findViewById<ImageView>(R.id.hint)?.setImageResource(R.drawable.ic_write_state_4)
            adapter?.updateSelection(position, characters)
            getRootView()?.findViewById<WebView>(R.id.webView)
                    ?.loadUrl("javascript:updateCharacter('${characters[position].text!!.trim()}')")
            getRootView()?.findViewById<TextView>(R.id.pinyin)?.text = characters[position].pinyin
            // Resets the flag to match the hidden-hint icon set above.
            setHintVisible(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getRootView(): View? {
        return rootView
    }

    /**
     * Uses icon state_5 when the outline is visible and state_4 when hidden, and records a
     * different analytics event for each case.
     */
    private fun refreshHintIcon() {
        if (isHintVisible()) {
            context?.let {
                EventTracker.track(it, "学习过程", "learn_writeon_tipon", "关闭笔顺提示")
            }
            getRootView()?.findViewById<ImageView>(R.id.hint)?.setImageResource(R.drawable.ic_write_state_5)
        } else {
            context?.let {
                EventTracker.track(it, "学习过程", "learn_writeon_tipoff", "打开笔顺提示")
            }
            getRootView()?.findViewById<ImageView>(R.id.hint)?.setImageResource(R.drawable.ic_write_state_4)
        }
    }

    private fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    fun isHintVisible(): Boolean {
        return hintVisible
    }

    fun setHintVisible(flag: Boolean) {
        hintVisible = flag
    }

    /**
     * Records the close event before the normal dismiss.
     */
    override fun dismiss() {
        context?.let {
            EventTracker.track(it, "学习过程", "learn_writeoff", "关闭写字页面")
        }
        super.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        context?.let {
            EventTracker.track(it, "学习过程", "learn_writeon", "打开写字页面")
        }
        // The view is inflated without attaching it to the container, and the fragment returns it
        // itself.
        val root = inflater.inflate(R.layout.layout_dialog_course_write, container, false)
        // The title bar is removed so the dialog shows only the inflated layout.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        rootView = root
        setupViews(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Window settings are applied here because the dialog's window exists by onStart. The width is
     * nine tenths of the screen, so a 1080 px screen gives 972.
     */
    override fun onStart() {
        super.onStart()
        if (activity != null) {
            dialog?.window?.setBackgroundDrawable(ContextCompat.getDrawable(activity!!, R.color.transparency))
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
        var params = dialog?.window?.attributes
        params?.width = App.screenWidth * 9 / 10
        dialog?.window?.setAttributes(params)
    }

    /**
     * An inner class so the page's callbacks can read the fragment's list and views. Android calls
     * JavascriptInterface methods on a background thread, not the UI thread.
     */
    inner class WriteAction {

        @JavascriptInterface
        fun data(text: String): String? {
            characters.forEach {
                if (it.text!!.trim() == text.trim()){
                    return it.data_json
                }
            }
            return ""
        }

        @JavascriptInterface
        fun size(): Int {
            return try {
                // Converts the dimension to pixels and subtracts 10, so 780 px returns 770. Any
                // failure, including a null context, returns 260.
                context!!.resources.getDimension(R.dimen._260sdp).toInt() - 10
            } catch (e: Exception) {
                260
            }
        }

        @JavascriptInterface
        fun finish(): Unit {
            // View work is deferred through runDelayed(0) instead of being done directly in this
            // callback.
            context?.runDelayed(0) {
                refreshHintIcon()
            }
        }

        @JavascriptInterface
        fun hanziBack(code: Int): Unit {
            // Only code 3 triggers any action. All other codes are ignored.
            if (code == 3) {
                context?.postEvent(PlayWriteWrongEvent(Result.Yes))
                // 完成Finish，弹出 + 1 动画，+1 金币
                if (arguments?.getBoolean("showCoin", true) == true) {
                    context?.postEvent(CoinEvent(1.0, CoinType.Write, 0.0, "", true))
                    context?.runDelayed(0) {
                        if (getRootView() != null) {
                            getRootView()?.findViewById<TextView>(R.id.coinNumber)?.let {
                                // Math.round(1.0).toInt() is 1, so the label reads "+1".
                                MyExt.setStr(it, "+${Math.round(1.0).toInt()}")
                            }
                            // Pops the coin layout in, then hides it after 1000 ms.
                            popIn(getRootView()?.findViewById<LinearLayout>(R.id.coinLayout)!!)
                            runDelayed(1000) {
                                getRootView()?.findViewById<LinearLayout>(R.id.coinLayout)?.let {
                                    MyExt.setGone(it)
                                }
                            }
                        }
                        // 刷新笔顺提示图标
                        refreshHintIcon()
                    }
                }
            }
        }

    }

}
