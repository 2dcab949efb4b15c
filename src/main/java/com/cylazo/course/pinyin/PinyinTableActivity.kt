/*
 * Shows the pinyin chart: initView requests the grid from the server through a DispatchCallBack,
 * and populateTable turns a Tone into rows of PinYinTableModel cells for a scrollable panel. The
 * first populate creates a PinyinChartAdapter; later calls reuse it, swapping its rows and
 * refreshing the panel. updateToneTabs highlights one of five tab images for positions zero to
 * four. The other initView logs the analytics event and sets up the top bar.
 */
package com.cylazo.course.pinyin

import android.os.Bundle
import android.text.TextUtils
import app.binding2.PinyinTableBinding
import com.cylazo.R
import com.cylazo.ai.DispatchCallBack
import com.cylazo.api.ApiClient
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.PinYinTableModel
import com.cylazo.model.Tone
import com.cylazo.util.AppSettings
import pinyin.chart.PinyinChartAdapter

class PinyinTableActivity : BaseAudioActivity() {

    val binding by lazy { ActivityBindingInflater(this, 3).invoke() as PinyinTableBinding }

    companion object {
        /**
         * Java-callable static entry point that only delegates to populateTable on the given
         * activity.
         */
        @JvmStatic
        fun showTone(activity: PinyinTableActivity, tone: Tone) = activity.populateTable(tone)

        @JvmStatic
        fun PinyinTableActivity.populateTable(tone: Tone) {
            val items = ArrayList<List<PinYinTableModel>>()
            val row1 = ArrayList<PinYinTableModel>()
            // Empty corner cell of type 3 so the final headers line up above the item columns.
            row1.add(PinYinTableModel().apply { text = ""; type = 3; isTitle = true })
            tone.finals.forEach {
                row1.add(PinYinTableModel().apply { text = it.text.toString(); audio = it.audio.toString(); isTitle = true; type = 1 })
            }
            items.add(row1)

            tone.initials.forEachIndexed { index, initial ->
                val row = ArrayList<PinYinTableModel>()

                row.add(PinYinTableModel().apply {
                    // TextUtils.isEmpty is true for null and empty text; such an initial shows "-"
                    // and gets no audio.
                    if (TextUtils.isEmpty(initial.text) ) {
                        text = "-"
                    } else {
                        text = initial.text.toString()
                        audio = initial.audio.toString()
                    }
                    isTitle = true; type = 2
                })
                // The row for initial index takes items from the same index; a null entry leaves
                // the row with only its header cell.
                tone.items[index]?.forEach {
                    // A null item becomes an empty cell so later cells stay under their final's
                    // column.
                    if (it == null) row.add(PinYinTableModel().apply { text = "" })
                    else {
                        // Any exception while building a cell leaves an empty placeholder, so one
                        // bad item never shortens its row.
                        try {
                            row.add(PinYinTableModel().apply { text = it.text.toString(); audio = it.audio.toString(); item = it })
                        } catch (e: Exception) {
                            e.printStackTrace()
                            row.add(PinYinTableModel().apply { text = "" })
                        }
                    }
                }
                items.add(row)
            }
            // The cast assumes the adapter was set by the else branch below; reuse keeps the panel
            // and replaces only its rows.
            if (binding.scrollablePanel.panelAdapter != null) {
                (binding.scrollablePanel.panelAdapter as PinyinChartAdapter).apply {
                    this.items = items
                    this.panel.refresh()
                }
            } else {
                binding.scrollablePanel.setPanelAdapter(PinyinChartAdapter(items, this@populateTable, binding.scrollablePanel))
            }
        }


        @JvmStatic
        fun PinyinTableActivity.updateToneTabs(position: Int) {
            // Position 0 selects the "all" tab and 1 to 4 select the numbered tabs: the chosen one
            // gets the _y image and the rest _n. Any other position leaves the images unchanged.
            when (position) {
                0 -> {
                    binding.pinyin1.setImageResource(R.mipmap.pinyin_1_n)
                    binding.pinyin2.setImageResource(R.mipmap.pinyin_2_n)
                    binding.pinyin3.setImageResource(R.mipmap.pinyin_3_n)
                    binding.pinyin4.setImageResource(R.mipmap.pinyin_4_n)
                    binding.pinyinAll.setImageResource(R.mipmap.pinyin_all_y)
                }
                1 -> {
                    binding.pinyin1.setImageResource(R.mipmap.pinyin_1_y)
                    binding.pinyin2.setImageResource(R.mipmap.pinyin_2_n)
                    binding.pinyin3.setImageResource(R.mipmap.pinyin_3_n)
                    binding.pinyin4.setImageResource(R.mipmap.pinyin_4_n)
                    binding.pinyinAll.setImageResource(R.mipmap.pinyin_all_n)
                }
                2 -> {
                    binding.pinyin1.setImageResource(R.mipmap.pinyin_1_n)
                    binding.pinyin2.setImageResource(R.mipmap.pinyin_2_y)
                    binding.pinyin3.setImageResource(R.mipmap.pinyin_3_n)
                    binding.pinyin4.setImageResource(R.mipmap.pinyin_4_n)
                    binding.pinyinAll.setImageResource(R.mipmap.pinyin_all_n)
                }
                3 -> {
                    binding.pinyin1.setImageResource(R.mipmap.pinyin_1_n)
                    binding.pinyin2.setImageResource(R.mipmap.pinyin_2_n)
                    binding.pinyin3.setImageResource(R.mipmap.pinyin_3_y)
                    binding.pinyin4.setImageResource(R.mipmap.pinyin_4_n)
                    binding.pinyinAll.setImageResource(R.mipmap.pinyin_all_n)
                }
                4 -> {
                    binding.pinyin1.setImageResource(R.mipmap.pinyin_1_n)
                    binding.pinyin2.setImageResource(R.mipmap.pinyin_2_n)
                    binding.pinyin3.setImageResource(R.mipmap.pinyin_3_n)
                    binding.pinyin4.setImageResource(R.mipmap.pinyin_4_y)
                    binding.pinyinAll.setImageResource(R.mipmap.pinyin_all_n)
                }
            }
        }

    }

    override fun initView() {
        // Signs the auth params, logs them on the callback and subscribes it to getPinyinGrid; the
        // response handling lives in the callback.
        val callBack = DispatchCallBack(this, 16)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/pinyin/grid")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getPinyinGrid(params))
    }

    override fun initView(savedInstanceState: Bundle?) {
        androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "pinyinChart")

        binding.topBarLayout.topTitle.text = getString(R.string.pinyin_list)
        binding.topBarLayout.back.setOnClickListener { onBackPressed() }
    }

    /*************************** theme ***************************/
    override fun isWebAlphaActivity(): Boolean = !(AppSettings.nightMode ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false))
}
