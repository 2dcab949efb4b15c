/*
 * Shows one kind of AI history record per adapter instance, picked by the integer given to the
 * first constructor, or a list of exercise tips when built from a list. The viewType chooses both
 * the row layout handed to SingleBindingAdapter and the branch in onBindItem that casts each entry
 * of items to its model and fills the row. Delete buttons get an ActionClickListener carrying the
 * item. The delete functions drop the row through removeRow and, when the record has an id, send a
 * server delete. Rows are counted and bound from items alone.
 */
package com.cylazo.ai.adapter

import androidx.viewbinding.ViewBinding
import android.graphics.Color
import android.view.ViewGroup
import app.adapter.SingleBindingAdapter
import androidx.media3.ui.i_2
import app.binding2.AdapterAiQaBinding
import app.binding2.AdapterAiTranslationHistoryBinding
import app.binding2.AdapterImageRecognitionHistoryBinding
import app.binding2.AdapterSceneHistoryBinding
import app.binding2.AiEssayHistoryItemBinding
import app.binding2.AiRecordTipsBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.api.AiSpecialApi
import com.cylazo.api.ApiCallback
import com.cylazo.api.ApiClient
import com.cylazo.api.ChatApi
import com.cylazo.ext.loadImage as loadImageSized
import com.cylazo.font.FontRole
import com.cylazo.model.AiExerciseSubject
import com.cylazo.model.AiRecognitionDetail
import com.cylazo.model.AiSpecialData
import com.cylazo.model.AiTrans
import com.cylazo.model.Essay
import com.cylazo.model.TalkSessionScenesHistory
import com.cylazo.util.AppSettings
import com.cylazo.util.DateFormatUtil
import ui.hide
import app.ui3.setVisibleOrGone as setVisibility
import ui.show
import app.ui3.setTextOrHide as showText
import util.DensityUtils

class AiHistoryAdapter: SingleBindingAdapter<ViewBinding> {

    /**
     *  0：Ai作文
     *  1：图片识别
     *  2：AI学习
     *  3：AI提示
     *  4：虚拟演练
     */
    val viewType: Int
    /**
     * The first constructor starts this empty for the caller to fill; the list constructor keeps
     * the caller's list itself, so removals here also change that list.
     */
    val items: ArrayList<Any>

    /**
     * Picks the row layout from viewType: 1 image recognition, 2 AI QA, 4 scene practice, 5
     * translation; every other value, 0 included, inflates the essay row.
     */
    constructor(viewType: Int) : super(
        when (viewType) {
            1 -> AdapterImageRecognitionHistoryBinding::inflate
            2 -> AdapterAiQaBinding::inflate
            4 -> AdapterSceneHistoryBinding::inflate
            5 -> AdapterAiTranslationHistoryBinding::inflate
            else -> AiEssayHistoryItemBinding::inflate
        }
    ) {
        this.viewType = viewType
        items = arrayListOf()
    }

    /**
     * Builds the tips variant: the layout is always the record tips row and viewType is fixed at
     * 3, so onBindItem takes its AiExerciseSubject branch.
     */
    constructor(list: ArrayList<Any>): super(
        AiRecordTipsBinding::inflate
    ) {
        viewType = 3
        this.items = list
    }

    /**
     * Sets row backgrounds that don't depend on the bound item; types other than 2 and 4 keep
     * SingleBindingAdapter's default handling.
     */
    override fun onBindingCreated(binding: ViewBinding, group: ViewGroup) {
        when (viewType) {
            2 -> {
                val itemBinding = binding as AdapterAiQaBinding
                // The cached night-mode flag wins; only when it is null is the stored nightSwitch
                // preference read, defaulting to day.
                val night = AppSettings.nightModeCache ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                val color = if (night) "#303132" else "#FFFFFF"
                // 13 dp converted to pixels for the current screen density, used as the corner
                // radius.
                val radius = DensityUtils.dpToPx(group.context, 13)
                val drawable = PrefsHelper.createDrawable(color, "color")
                PrefsHelper.setRoundBackground(color, drawable, radius, itemBinding.aiQaItemView, drawable)
            }
            4 -> {
                val itemBinding = binding as AdapterSceneHistoryBinding
                val radius = DensityUtils.dpToPx(group.context, 13)
                val drawable = PrefsHelper.createDrawable("#1A19B0F8", "color")
                drawable.setColor(Color.parseColor("#1A19B0F8"))
                drawable.cornerRadius = radius.toFloat()
                // Only the continue button gets the tinted rounded fill; the rest of the scene row
                // keeps its layout background.
                itemBinding.sparringHistoryItemContinueView.background = drawable
            }
            else -> {
                super.onBindingCreated(binding, group)
            }
        }
    }

    /**
     * Each branch casts both the binding and items[i] to the pair that matches viewType; any
     * exception while filling a row is caught and printed, so one bad record doesn't stop the list
     * from drawing.
     */
    override fun onBindItem(binding: ViewBinding, i: Int) {
        when (viewType) {
            0 -> {
                val itemBinding = binding as AiEssayHistoryItemBinding
                try {
                    val item = items[i] as Essay
                    // A null or zero created_at hides the time label instead of showing a
                    // formatted zero: null becomes 0L, which fails the > 0 test.
                    if((item.created_at ?: 0L) > 0) {
                        itemBinding.aiEssayHistoryItemTimeView.showText(DateFormatUtil.formatDate(itemBinding.root.context, item.created_at ?: 0L))
                    } else {
                        itemBinding.aiEssayHistoryItemTimeView.hide()
                    }
                    itemBinding.aiEssayHistoryItemTextView.showText(item.content)
                    // Both listeners capture the item itself rather than the position, so they
                    // still point at the right record after earlier rows are removed.
                    itemBinding.aiEssayHistoryItemLayout.setOnClickListener(i_2(item, 9))
                    itemBinding.removeView.setOnClickListener(ActionClickListener(0, this, item))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                val itemBinding = binding as AdapterImageRecognitionHistoryBinding
                try {
                    val item = items[i] as AiRecognitionDetail
                    // Unlike the essay and translation rows, the time is always shown; a missing
                    // created_at is formatted as 0L.
                    itemBinding.aiImageRecognitionHistoryItemTimeView.setText(DateFormatUtil.formatDate(itemBinding.root.context, item.created_at ?: 0L))
                    // The image is requested at 200 by 200.
                    itemBinding.aiImageRecognitionHistoryImageView.loadImageSized(item.image, 200, 200)
                    itemBinding.aiImageRecognitionHistoryItemTitleView.setText(item.content ?: "")
                    itemBinding.aiImageRecognitionHistoryItemLayout.setOnClickListener(i_2(item, 10))
                    itemBinding.removeView.setOnClickListener(ActionClickListener(1, this, item))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                val itemBinding = binding as AdapterAiQaBinding
                try {
                    val item = items[i] as AiSpecialData
                    itemBinding.aiItemTimeView.setText(DateFormatUtil.formatDate(itemBinding.root.context, item.created_at ?: 0L))
                    itemBinding.aiQaItemTextView.setText(item.title ?: "")
                    // Progress reads answered over total, e.g. 3 answered of 10 exercises gives
                    // 3/10; missing counts show as 0.
                    itemBinding.aiQaItemNumView.setText("${item.total_answer ?: 0}/${item.total_exercise ?: 0}")
                    itemBinding.aiQaItemExpView.setText("+${item.exp_num ?: 0}")
                    itemBinding.aiQaItemCoinView.setText("+${item.coin_num ?: 0}")
                    itemBinding.aiQaHistoryItemLayout.setOnClickListener(i_2(item, 11))
                    itemBinding.removeView.setOnClickListener(ActionClickListener(2, this, item))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val itemBinding = binding as AiRecordTipsBinding
                try {
                    val item = items[i] as AiExerciseSubject
                    itemBinding.tipsFlowLayout.setFontRoles(FontRole.TEXT_AI, FontRole.PINYIN_AI, false)
                    itemBinding.tipsFlowLayout.setData(16, item.text, item.pinyin)
                    // The divider shows under every tip but the last: with 3 items, positions 0
                    // and 1 show it and position 2 hides it.
                    itemBinding.tipsLineView.setVisibility(i < items.size - 1)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            4 -> {
                val itemBinding = binding as AdapterSceneHistoryBinding
                try {
                    val item = items[i] as TalkSessionScenesHistory
                    itemBinding.sparringHistoryItemTimeView.setText(DateFormatUtil.formatDate(itemBinding.root.context, item.created_at ?: 0L))
                    itemBinding.sparringHistoryItemTitleView.setText(item.scene?.title ?: "")
                    itemBinding.aiSceneHistoryItemLayout.setOnClickListener(SessionHistoryClickListener(item, 0))
                    // is_over is compared as the string "1"; any other value, null included,
                    // counts as unfinished and shows the continue button instead of the stars.
                    if (item.is_over == "1"){
                        itemBinding.sparringHistoryItemContinueView.hide()
                        itemBinding.sparringHistoryItemStarLayout.show()
                        // star sets how many of the three images, from the left, use
                        // sparring_star_y, the rest using sparring_star_n; e.g. 2 gives y, y, n,
                        // and any value outside 1 to 3 gives all n.
                        when (item.star) {
                            1 -> {
                                itemBinding.sparringHistoryItemStar1View.setImageResource(R.mipmap.sparring_star_y)
                                itemBinding.sparringHistoryItemStar2View.setImageResource(R.mipmap.sparring_star_n)
                                itemBinding.sparringHistoryItemStar3View.setImageResource(R.mipmap.sparring_star_n)
                            }
                            2 -> {
                                itemBinding.sparringHistoryItemStar1View.setImageResource(R.mipmap.sparring_star_y)
                                itemBinding.sparringHistoryItemStar2View.setImageResource(R.mipmap.sparring_star_y)
                                itemBinding.sparringHistoryItemStar3View.setImageResource(R.mipmap.sparring_star_n)
                            }
                            3 -> {
                                itemBinding.sparringHistoryItemStar1View.setImageResource(R.mipmap.sparring_star_y)
                                itemBinding.sparringHistoryItemStar2View.setImageResource(R.mipmap.sparring_star_y)
                                itemBinding.sparringHistoryItemStar3View.setImageResource(R.mipmap.sparring_star_y)
                            }
                            else -> {
                                itemBinding.sparringHistoryItemStar1View.setImageResource(R.mipmap.sparring_star_n)
                                itemBinding.sparringHistoryItemStar2View.setImageResource(R.mipmap.sparring_star_n)
                                itemBinding.sparringHistoryItemStar3View.setImageResource(R.mipmap.sparring_star_n)
                            }
                        }
                    } else {
                        itemBinding.sparringHistoryItemContinueView.show()
                        itemBinding.sparringHistoryItemStarLayout.hide()
                    }
                    itemBinding.removeView.setOnClickListener(ActionClickListener(3, this, item))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Every viewType not handled above lands here and is read as a translation row,
                // matching the layout the constructor picks for 5.
                val itemBinding = binding as AdapterAiTranslationHistoryBinding
                try {
                    val t = items[i] as AiTrans
                    if((t.created_at ?: 0L) > 0) {
                        itemBinding.timeView.showText(DateFormatUtil.formatDate(itemBinding.root.context, t.created_at ?: 0L))
                    } else {
                        itemBinding.timeView.hide()
                    }
                    itemBinding.sourceView.setText(t.source ?: "")
                    itemBinding.trView.setText(t.translation ?: "")
                    itemBinding.translationItemLayout.setOnClickListener(i_2(t, 12))
                    itemBinding.removeView.setOnClickListener(ActionClickListener(4, this, t))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Every branch returns items.size, so the count always follows the backing list.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            1 -> items.size
            2 -> items.size
            3 -> items.size
            4 -> items.size
            else -> {
                return items.size
            }
        }
    }

    /**
     * The delete buttons' confirmed actions: the row leaves the list at once, and the server
     * delete is sent only when the record has an id; its answer is not read.
     */
    fun deleteEssay(m: Essay) {
        val id = m.id
        // When removeRow returns false, e.g. on a second tap for a row already gone, the request
        // is skipped, so the same record is not sent for deletion twice.
        if (removeRow(m) && !id.isNullOrEmpty()) AiSpecialApi.deleteEssay(id, object : ApiCallback<String>() {})
    }

    fun deleteRecognition(m: AiRecognitionDetail) {
        val id = m.id
        if (removeRow(m) && !id.isNullOrEmpty()) AiSpecialApi.deleteRecognitionDetail(id, object : ApiCallback<String>() {})
    }

    fun deleteSpecial(m: AiSpecialData) {
        // Specials are deleted by special_id rather than an id field.
        val id = m.special_id
        if (removeRow(m) && !id.isNullOrEmpty()) AiSpecialApi.deleteSpecial(id, object : ApiCallback<String>() {})
    }

    fun deleteScenes(m: TalkSessionScenesHistory) {
        val id = m.session_id
        // Scene sessions are deleted through ChatApi by session_id.
        if (removeRow(m) && !id.isNullOrEmpty()) ChatApi.deleteSession(id, object : ApiCallback<String>() {})
    }

    fun deleteTrans(m: AiTrans) {
        val id = m.id
        if (removeRow(m) && !id.isNullOrEmpty()) {
            val call = object : ApiCallback<String>() {}
            // Unlike the other deletes, the request is assembled here: auth parameters, then the
            // id, then signing, so the id is already in params when signParams runs.
            val params = ApiClient.buildAuthParams(true)
            params["id"] = id
            // The path and the parameter set are attached to the callback before
            // subscribeObservable starts the call.
            call.setApi("/v2/ai/translate/del")
            ApiClient.signParams(params)
            call.setParamsLog(params)
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().deleteAiTranslate(params))
        }
    }

    /**
     * Removes the first entry equal to item and notifies only that position, so the rows below
     * shift without a full rebind; returns false when the item is no longer in the list, e.g.
     * after an earlier removal.
     */
    private fun removeRow(item: Any): Boolean {
        val index = items.indexOf(item)
        if (index < 0) return false
        items.removeAt(index)
        notifyItemRemoved(index)
        return true
    }

}
