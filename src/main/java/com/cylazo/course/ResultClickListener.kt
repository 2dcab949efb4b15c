/*
 * Handles clicks on ResultActivity. Actions 0, 1 and 4 and any unknown number call beforeExit with
 * ResultActionCallback actions 3, 8, 7 and 6, and action 2 finishes at once. Action 3 replaces the
 * default table with the knowledge table: it fills the word, grammar and record lists and restyles
 * nextOne. It then hands action 5 to nextAction with 400 ms, sends word and grammar ids while
 * knowledgeUploaded is false, and finally calls switchPage(false). The upload's reply goes to
 * ResultHttpCallback action 1.
 */
package com.cylazo.course

import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.course.adapter.KnowlResultAdapter
import com.cylazo.course.adapter.TextBookAdapter
import com.cylazo.ext.VocabularyCache
import com.cylazo.ext.nextAction
import ui.ViewUtils

class ResultClickListener(
    val activity: ResultActivity,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.apply {
            when (actionType) {
                0 -> {
                    beforeExit(ResultActionCallback(activity, 3))
                }
                1 -> {
                    beforeExit(ResultActionCallback(activity, 8))
                }
                2 -> finish()
                3 -> {
                    val binding = viewBinding()
                    val vocabulary = vocabularyList
                    val grammar = grammarList
                    ViewUtils.show(binding.topBarLayout.back)
                    val words = wordList
                    // Words and grammar are sorted in place before being given to the adapters, so
                    // the adapters receive them in sorted order. The adapter type argument is 0
                    // for words and 1 for grammar.
                    if (words.isNotEmpty()) {
                        words.sort()
                        ViewUtils.show(viewBinding().wordTitle)
                        val noSound = !soundEnabled
                        val type = reportType()
                        intent.getBooleanExtra("isReview", false)
                        // noSound is the inverse of soundEnabled, and both adapters also receive
                        // the whole vocabularyList.
                        wordAdapter = KnowlResultAdapter(
                            activity,
                            noSound,
                            0,
                            type,
                            words,
                            vocabulary
                        )
                        viewBinding().recyclerViewWord.adapter = wordAdapter
                    }
                    if (grammar.isNotEmpty()) {
                        //排序
                        grammar.sort()
                        ViewUtils.show(viewBinding().grammarTitle)
                        val noSound = !soundEnabled
                        val type = reportType()
                        intent.getBooleanExtra("isReview", false)
                        grammarAdapter = KnowlResultAdapter(
                            activity,
                            noSound,
                            1,
                            type,
                            grammar,
                            vocabulary
                        )
                        viewBinding().recyclerViewGrammar.adapter = grammarAdapter
                    }
                    val record = VocabularyCache.h
                    // The record title and adapter are set up only when this list is non-empty.
                    if (record.isNotEmpty()) {
                        ViewUtils.show(viewBinding().recordTitle)
                        //練習記錄
                        val adapter = TextBookAdapter()
                        viewBinding().recyclerViewRecord.adapter = adapter
                        // The adapter's three lists are cleared before filling, so they hold only
                        // the items from this pass.
                        val lowRecords = adapter.lowRecords
                        lowRecords.clear()
                        val hideRecords = adapter.hideRecords
                        hideRecords.clear()
                        //排序
                        val datas = adapter.records
                        datas.clear()
                        record.sort()
                        record.forEach {
                            // Scores below 80.0 go to lowRecords, and the rest, including exactly
                            // 80.0, go to hideRecords. datas then lists every low item before the
                            // others, each part keeping the sorted order. Example: if sorting
                            // leaves scores 90, 70, 85, datas becomes 70, 90, 85.
                            if (it.recordScore < 80.0) {
                                lowRecords.add(it)
                            } else {
                                hideRecords.add(it)
                            }
                        }
                        datas.addAll(lowRecords)
                        datas.addAll(hideRecords)
                        adapter.updateData()
                    }
                    ViewUtils.hide(viewBinding().defaultTableLayout)
                    viewBinding().knowTableLayout.animation =
                        AnimationUtils.loadAnimation(activity, R.anim.bottom_enter)
                    ViewUtils.show(viewBinding().knowTableLayout)
                    ViewUtils.hide(viewBinding().clickContinueView)
                    ViewUtils.setTextColorRes(viewBinding().nextOne, R.color.white)
                    viewBinding().nextOne.setButtonColor(ContextCompat.getColor(activity, R.color.theme))
                    viewBinding().nextOne.setProgressBackColor(ContextCompat.getColor(activity, R.color.progress_back))
                    viewBinding().nextOne.setProgressColor(ContextCompat.getColor(activity, R.color.theme))

                    // nextAction receives 400L and ResultActionCallback action 5, which starts
                    // studyTimeView.
                    nextAction(activity, 400L, ResultActionCallback(activity, 5))

                    if (!knowledgeUploaded) {
                        // Each id is followed by a comma, so ids 3 and 7 give "3,7,". An empty
                        // list leaves the string empty, and then its parameter is left out of
                        // params.
                        var gIds = ""
                        grammar.forEach {
                            gIds += "${it.id},"
                        }
                        var wIds = ""
                        words.forEach {
                            wIds += "${it.id},"
                        }
                        val callBack: HttpCallBack<*> = ResultHttpCallback(activity, 1)
                        val params = ApiClient.buildAuthParams(true)
                        if (wIds != null && wIds.isNotEmpty()) {
                            params["word_ids"] = wIds
                        }
                        if (gIds != null && gIds.isNotEmpty()) {
                            params["grammar_ids"] = gIds
                        }
                        // signParams runs after word_ids and grammar_ids are added, so both are in
                        // params when it signs. The api path and params log are set on the
                        // callback before subscribing.
                        callBack.api = "/v6/knowl/user"
                        ApiClient.signParams(params)
                        callBack.setParamsLog(params)
                        ApiClient.subscribeObservable(
                            callBack,
                            ApiClient.getApiInterface().knowlUser(params)
                        )
                    }
                    // switchPage(false) runs whether or not an upload was started.
                    switchPage(false)
                }
                4 -> beforeExit(ResultActionCallback(activity, 7))
                else -> {
                    beforeExit(ResultActionCallback(activity, 6))
                }
            }
        }
    }

}
