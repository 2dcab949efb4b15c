/*
 * Shows a dialog where the user traces characters one at a time on a local web page inside a
 * WebView, with a list of the characters below it. The arguments supply itemId, lessonId and
 * either a serialized character list or a text string. Once the page has loaded, the list is
 * copied into the fragment and the first character is sent to the page. The buttons call script
 * functions on the page, and the page calls back through the object registered as "hanzi" to get
 * stroke data and the board size and to report progress; index, hintShown and isWriting are shared
 * by both sides.
 */
package com.cylazo.course.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import util.pxToDp
import ui.hide as gone
import app.ui3.setTextOrHide as showText
import anim.popIn
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.course.adapter.HanziWriteAdapter
import app.config.StudyRecordManager
import com.cylazo.course.util.WriteScoreUtil
import com.cylazo.event.CoinEvent
import com.cylazo.event.PlayYesOrNoEvent
import com.cylazo.ext.CoinType
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.ext.Result
import com.cylazo.ext.postEvent
import com.cylazo.ext.runDelayed
import com.cylazo.model.WordCharacter
import com.cylazo.util.LocalDataUtil
import app.binding2.FragmentWriteBinding
import org.jetbrains.anko.runOnUiThread

@SuppressLint("SetTextI18n")
class WriteFragment: DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroy; getBinding asserts non-null, so it may only be
     * read between those two calls, while code that can run later uses binding with safe calls.
     */
    private var binding: FragmentWriteBinding? = null
    private val getBinding: FragmentWriteBinding
        get() = binding!!
    private var adapter: HanziWriteAdapter? = null
    private val characters = arrayListOf<WordCharacter>()
    /**
     * Position in characters of the character on the board; setCharacters resets it to 0 and list
     * clicks set it.
     */
    private var index = 0
    private var hintShown = false
    /**
     * True until the first page callback of a round, which logs the start of writing once and
     * clears it; play, update and a finished character set it back to true.
     */
    var isWriting = true
    var itemId = ""
        private set
    var lessonId = 0L
        private set

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWriteBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        activity?.let { act->
            dialog?.window?.setBackgroundDrawable(ContextCompat.getDrawable(act, R.drawable.bg_dialog_radius_bottom))
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.apply {
            setWindowAnimations(R.style.slideInOutPagerTransformerAnimation)
        }
        val attributes = dialog?.window?.attributes
        // Integer math multiplies before dividing, so a 1080 px screen gives a width of 972 px.
        attributes?.width = App.screenWidth * 9 / 10
        dialog?.window?.attributes = attributes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun setupView() {
        val context = context ?: return
        try {
            if (!isAdded) return
            arguments ?: return
            itemId = arguments?.getString("itemId", "") ?: ""
            lessonId = arguments?.getLong("lessonId", 0L) ?: 0L
            getBinding.webView.clearCache(true)
            // The list is applied only after the page finishes loading, because showCharacter
            // calls updateCharacter, which must exist on the page; if "datas" holds a list, "text"
            // is ignored, and a missing "text" reaches handleText as the string "null".
            getBinding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    (arguments?.getSerializable("datas") as? ArrayList<WordCharacter>)?.also { list ->
                        setCharacters(list)
                        return
                    }
                    handleText(arguments?.getString("text").toString())
                }
            }
            getBinding.webView.settings.javaScriptEnabled = true
            // Page script reaches the WriteAction methods under the name "hanzi".
            getBinding.webView.addJavascriptInterface(WriteAction(), "hanzi")
            getBinding.webView.loadUrl(if (LocalDataUtil.isNightMode()) "file:///android_asset/hz-night.html" else "file:///android_asset/hz.html")
            // The adapter is given the same characters list, which starts empty and is refilled in
            // place by setCharacters.
            adapter = HanziWriteAdapter(index, context, characters)
            getBinding.recyclerView.adapter = adapter
            adapter?.setOnItemClickListener(object : HanziWriteAdapter.OnHanziClickListener {
                override fun onItemClick(view: View, position: Int) {
                    index = position
                    showCharacter(index)
                }
            })
            getBinding.closeBtn.setOnClickListener {
                onCloseClick(it)
            }
            getBinding.play.setOnClickListener{ onPlayClick(it) }
            getBinding.update.setOnClickListener { onUpdateClick(it) }
            getBinding.hint.setOnClickListener { onHintClick(it) }
        }catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Replaces the list and shows its first character; the progress view is hidden even when the
     * list is empty, and then nothing is sent to the page.
     */
    private fun setCharacters(list: ArrayList<WordCharacter>) {
        index = 0
        characters.clear()
        characters.addAll(list)
        if (characters.size > 0) {
            adapter?.updateModels(0, characters)
            showCharacter(0)
        }
        getBinding.progress.visibility = View.GONE
    }

    // Plain text passed instead of character data is not handled.
    private fun handleText(text: String) {
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onPlayClick(view: View) {
        isWriting = true
        updateHintIcon()
        getBinding.play.setImageResource(2131756352)
        getBinding.update.setImageResource(2131756349)
        getBinding.webView.loadUrl("javascript:animateCharacter()")
        context?.also { EventTracker.onEvent(it, "writingBoard_playStroke") }
    }

    private fun onUpdateClick(view: View) {
        isWriting = true
        updateHintIcon()
        getBinding.play.setImageResource(2131756353)
        getBinding.update.setImageResource(2131756348)
        getBinding.webView.loadUrl("javascript:resetCharacter()")
        context?.also { EventTracker.onEvent(it, "writingBoard_click_writing") }
    }

    private fun onHintClick(view: View) {
        hintShown = !hintShown
        getBinding.play.setImageResource(2131756353)
        getBinding.update.setImageResource(2131756349)
        // The new hintShown value is written into the call, so the page gets hideShowOutLine(true)
        // right after the outline state turns on.
        getBinding.webView.loadUrl("javascript:hideShowOutLine($hintShown)")
        updateHintIcon()
        context?.also { EventTracker.onEvent(it, if (hintShown) "writingBoard_closeWriteTips" else "writingBoard_openWriteTips") }
    }
    private fun updateHintIcon() {
        if (hintShown) getBinding.hint.setImageResource(2131756356)
        else getBinding.hint.setImageResource(2131756357)
    }

    /**
     * Resets all three icons, marks the position in the adapter, sends the trimmed text to the
     * page in single quotes and clears hintShown; an index out of range throws and is caught
     * below, so nothing after the failing step runs.
     */
    private fun showCharacter(index: Int) {
        try {
            getBinding.play.setImageResource(2131756352)
            getBinding.update.setImageResource(2131756349)
            getBinding.hint.setImageResource(2131756357)
            adapter?.updateModels(index, characters)
            getBinding.webView.loadUrl("javascript:updateCharacter('${characters[index].text.trim()}')")
            getBinding.pinyin.text = characters[index].pinyin
            hintShown = false
            context?.also { EventTracker.onEvent(it, "writingBoard_switchCharacter") }
        }catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Methods here are called by page script on a thread other than the UI thread, so the ones
     * that touch views first move onto it with runOnUiThread.
     */
    inner class WriteAction {
        @JavascriptInterface
        fun data(str: String): String? {
            characters.forEach { item ->
                if (item.text.trim() == str.trim()) return item.data_json
            }
            return ""
        }

        // Size of the writing board for the page in dp (its CSS pixels), 260 if it cannot be measured.
        @JavascriptInterface
        fun size(): Int {
            // pxToDp takes the board dimension and 10 is subtracted; a missing context or any
            // thrown exception gives 260.
            return try {
                (context!!.pxToDp(resources.getDimension(R.dimen.dimen_hz_size))-10)
            } catch (e: Exception) { 260 }
        }

        @JavascriptInterface
        fun finish() {
            context?.runOnUiThread {
                context?.runDelayed(0L) {
                    updateHintIcon()
                }
            }
        }

        @JavascriptInterface
        fun hanziBack(msg: Int) {
            context?.runOnUiThread {
                if (isWriting) {
                    isWriting = false
                    context?.also { EventTracker.onEvent(it, "writingBoard_startWrite") }
                }

                // Code 3 is handled as a finished character: it re-arms isWriting, logs the
                // finish, may reward the user and always uploads a study record.
                if (msg == 3) {
                    isWriting = true
                    val text = characters[index].text.toString()
                    context?.also { EventTracker.onEvent(it, "writingBoard_finishWrite") }
                    // With an empty itemId no count is made and the score is 0, so the reward
                    // branch is always taken; a count of 4 rewards the user, while 5 skips the
                    // reward but still uploads the record.
                    val strokeScore = if (itemId.isNotEmpty()) WriteScoreUtil.countWrite(itemId, lessonId, text) else 0
                    if (strokeScore < 5) {
                        context?.also {
                            it.postEvent(PlayYesOrNoEvent(Result.Yes))
                        }
                        // A missing "showCoin" argument counts as true.
                        if (arguments?.getBoolean("showCoin", true) == true) {
                            context?.also {
                                it.postEvent(CoinEvent(1.0, CoinType.Write, 0.0, "", true, null))
                            }
                            context?.also {
                                it.runDelayed(0L) {
                                    getBinding.coinNumber.showText("+1")
                                    popIn(getBinding.coinLayout)
                                    // The "+1" view is hidden 1000 ms after it pops in; binding is
                                    // read with safe calls because the dialog may be destroyed
                                    // within that time.
                                    this@runOnUiThread.runDelayed(1000L) {
                                        binding?.coinLayout?.gone()
                                    }
                                    updateHintIcon()
                                }
                            }
                        }
                    }
                    // Runs for every code 3, whatever the score.
                    StudyRecordManager.uploadRecord("write_character", "1")
                }
            }
        }

    }
}
