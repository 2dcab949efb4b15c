/*
 * Shows a developer settings screen whose controls read and write flags in Prefs.LoginManager,
 * along with a study-time record from the greenDAO database. In create, most controls are first
 * set from their stored value and only then given the listener that writes changes back, so
 * filling them in does not store anything; the score field is the exception, as its watcher is
 * attached before its text is set. Row taps only flip their switch, and the switch's listener does
 * the saving; four of those listeners are the stateless objects in this package. The study-time
 * record is loaded in create, edited in memory by two text fields and written to the database in
 * onPause.
 */
package com.cylazo.setting

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.jalvemex.library.util.ViewUtil
import com.jalvemex.library.listener.TextWatcherAdapter
import com.suke.widget.SwitchButton
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.BaseActivity
import com.cylazo.db.bean.UserStudyTime
import com.cylazo.db.gen.UserStudyTimeDao
import com.cylazo.db.getUserStudyTimeFormat
import com.cylazo.encourage.EncourageMiddleActivity
import com.cylazo.ext.resetGuide
import com.cylazo.guide.GuideStartActivity
import com.cylazo.me.vip.VipDetailActivity
import com.cylazo.me.vip.WebPayActivity
import com.cylazo.model.UserSetting
import com.cylazo.util.DialogUtil
import com.cylazo.util.Prefs
import kotlinx.android.synthetic.main.activity_debug.*
import java.util.Date

class DebugActivity : BaseActivity() {

    /**
     * Assigned only by loadOrCreateStudyTime, which runs only in the debug branch of create; read
     * by the two duration fields and by onPause.
     */
    lateinit var bean:UserStudyTime

    override fun getLayoutId(): Int {
        return R.layout.activity_debug
    }

    override fun getPageName(): String {
        return "Debug"
    }

    override fun showBack(): Boolean {
        return true
    }

    /**
     * The full control list appears only when the "model" extra is a UserSetting whose debug flag
     * is true; any other extra, or none, shows the empty view instead. The listeners set after the
     * if/else are attached in both cases.
     */
    override fun create(savedInstanceState: Bundle?) {
        val model  = intent.getSerializableExtra("model") as? UserSetting
        if(model != null && model?.debug == true) {
            ViewUtil.gone(emptyView)
            ViewUtil.visible(scrollView)
            loadOrCreateStudyTime()

            // The stored state is applied before the listener is attached, so restoring it writes
            // nothing back.
            switchButton.setChecked(Prefs.LoginManager.getBoolean("openDebug", false))
            switchButton.setOnCheckedChangeListener(object: SwitchButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: SwitchButton, z: Boolean) {
                    // Turning the main switch off also clears the lesson flag and unchecks its
                    // switch, so lesson debugging cannot stay on by itself.
                    if(!z) {
                        Prefs.LoginManager.putBoolean("openLessonDebug", false)
                        switchLessonButton.setChecked(false)
                    }
                    Prefs.LoginManager.putBoolean("openDebug", z)
                }
            })
            // A tap on the row only toggles the switch, and the switch's listener then saves the
            // new state.
            debugLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    switchButton.setChecked(!switchButton.isChecked())
                }
            })
            switchLessonButton.setChecked(Prefs.LoginManager.getBoolean("openLessonDebug", false))
            switchLessonButton.setOnCheckedChangeListener(LessonSwitchListener)
            lessonLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    switchLessonButton.setChecked(!switchLessonButton.isChecked())
                }
            })

            switchfastAnswerButton.setChecked(Prefs.LoginManager.getBoolean("openFastAnswerDebug", false))
            switchfastAnswerButton.setOnCheckedChangeListener(FastAnswerSwitchListener)
            fastAnswerLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    switchfastAnswerButton.setChecked(!switchfastAnswerButton.isChecked())
                }
            })

            switchDownloadButton.setChecked(Prefs.LoginManager.getBoolean("dialogDownloadMessageCheckBox", false))
            switchDownloadButton.setOnCheckedChangeListener(DownloadSwitchListener)
            downloadMessageCheckBox.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    switchDownloadButton.setChecked(!switchDownloadButton.isChecked())
                }
            })

            guideLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    resetGuide()
                    ViewUtil.toast(this@DebugActivity, "引导已重置")
                }
            })
            chivoxLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    ViewUtil.openActivity(this@DebugActivity, ChiVoxTestActivity::class.java)
                }
            })
            vipLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    val bundle = Bundle()
                    bundle.putBoolean("isGuide", true)
                    ViewUtil.openActivityWithBundle(this@DebugActivity, VipDetailActivity::class.java,bundle)
                }
            })

            // Stored choice, used as a position in list below: 0, 1 or 2. Both showVoiceMessage
            // and the dialog callback read this local, so the callback must update it before it
            // calls showVoiceMessage.
            var index = Prefs.LoginManager.getInt("user_voice_hand", 0)
            // Positions 1 and 2 each map to a fixed message. Position 0 falls back to the
            // "user_voice" value: 1 gives the same text as position 1, and any other value gives
            // the text of position 2.
            fun showVoiceMessage() {
                val voiceWay = Prefs.LoginManager.getInt("user_voice", 0)
                when(index) {
                    1 -> {
                        voiceLayoutMessage.text = "当前使用腾讯语音评测"
                    }
                    2 -> {
                        voiceLayoutMessage.text = "当前使用驰声语音评测"
                    }
                    0 -> {
                        if(voiceWay == 1) {
                            voiceLayoutMessage.text = "当前使用腾讯语音评测"
                        } else {
                            voiceLayoutMessage.text = "当前使用驰声语音评测"
                        }
                    }
                }
            }
            showVoiceMessage()

            var list = ArrayList<String>()
            list.add("服务器自动分配")
            list.add("腾讯语音评测")
            list.add("驰声语音评测")
            voiceView.text = list[index]
            voiceLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The dialog preselects the value read again from prefs, which is the same
                    // value the callback last stored in index.
                    DialogUtil.showSelectDialog(Prefs.LoginManager.getInt("user_voice_hand", 0), this@DebugActivity, list, callback = object :
                        DialogUtil.DialogCallback {
                        override fun onItemSelected(i: Int, d: Dialog) {
                            index = i
                            Prefs.LoginManager.putInt("user_voice_hand", index)
                            voiceView.text = list[index]
                            showVoiceMessage()
                        }
                    })
                }
            })


            showScoreDetailSwitchButton.setChecked(Prefs.LoginManager.getBoolean("openScoreDetailLayout", false))
            showScoreDetailSwitchButton.setOnCheckedChangeListener(ScoreDetailSwitchListener)
            showScoreDetailLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    showScoreDetailSwitchButton.setChecked(!showScoreDetailSwitchButton.isChecked())
                }
            })

            // Accepts only 1 through 99. For example, 40 shows the threshold message, while 0, 100
            // or null show the range message.
            fun checkScoreMessage(score:Int?) {
                if(score != null && score in 1..99) {
                    scoreMessage.text = "语音评测分数低于${score}分，则标红色"
                } else {
                    scoreMessage.text = "分数必须在0~100分之间"
                }
            }
            // Nonempty text that parses as a number updates the message, and if it is in range it
            // is also stored. For example, typing "150" shows the range message and keeps the old
            // stored score. Clearing the field shows the range message.
            scoreNumber.addTextChangedListener(object: TextWatcherAdapter() {
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if(p0 != null && p0.length > 0) {
                        val score = p0.toString()?.toIntOrNull()
                        // Text that is not a number leaves the message unchanged
                        if(score == null) {
                            return
                        }
                        checkScoreMessage(score)
                        if(score != null && score in 1..99) {
                            Prefs.LoginManager.putInt("user_voice_score", score)
                        }
                    } else {
                        checkScoreMessage(null)
                    }
                }
            })

            // The watcher is already attached, so setting this text also fills in the message and
            // stores the value again (40 when nothing has been saved yet).
            scoreNumber.setText(Prefs.LoginManager.getInt("user_voice_score", 40).toString())


            // This text is set before the watcher is attached, so the initial value is not parsed
            // back into bean.
            allStudyTime.setText(bean.duration.toString())
            // Each nonempty keystroke replaces duration in memory. Text that is not a number
            // throws in toLong and is ignored. Empty text keeps the last value: backspacing "120"
            // leaves 1. The value reaches the database only in onPause.
            allStudyTime.addTextChangedListener(object: TextWatcherAdapter() {
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if(p0 != null && p0.length > 0) {
                        try {
                            bean.duration = p0.toString().toLong()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })

            // As with duration, payDuration changes only in memory and is saved in onPause.
            payStudyTime.setText(bean.payDuration.toString())
            payStudyTime.addTextChangedListener(object: TextWatcherAdapter() {
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if(p0 != null && p0.length > 0) {
                        try {
                            bean.payDuration = p0.toString().toLong()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })

            // The free-time value is read once here, in seconds, and is not refreshed while the
            // screen stays open.
            freeTimeToDay.setText("今日可用免费学习时长${Prefs.LoginManager.getInt("vip_free_time", 0)}秒")

        } else {
            ViewUtil.visible(emptyView)
            ViewUtil.gone(scrollView)
        }
        levelTestLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                ViewUtil.openActivity(this@DebugActivity, GuideStartActivity::class.java)
            }
        })

        // A true "showAppStore" flag, which is the default, yields "否" and false yields "是". The
        // two counters default to 0.
        fun showStudyStats() {
            val goodMessage = if(Prefs.LoginManager.getBoolean("showAppStore", true)) "否" else "是"

            // 課程
            val lessonCount = Prefs.LoginManager.getInt("lessonCount",0)
            // 拼音
            val pinyinCount = Prefs.LoginManager.getInt("pinyinCount",0)
            showGoodMessageView.text = """
                    是否评价过或者吐槽过:$goodMessage
                    已进入课程报表次数:$lessonCount
                    已进入拼音报表次数:$pinyinCount
                """.trimIndent() + "\n"
        }
        showStudyStats()

        // The counter is bumped and the stats are redrawn before the rating dialog opens with type
        // 1; the pinyin button below does the same with type 2.
        addLessonCount.setOnClickListener {
            Prefs.LoginManager.addLessonCount()
            showStudyStats()
            DialogUtil.showRatingDialog(this@DebugActivity, true, type = 1)
        }

        addPinYinCount.setOnClickListener {
            Prefs.LoginManager.addPinyinCount()
            showStudyStats()
            DialogUtil.showRatingDialog(this@DebugActivity, true, type = 2)
        }

        // All three values go back to the defaults that showStudyStats reads, so the display shows
        // "否" and two zeros.
        resetCount.setOnClickListener {
            Prefs.LoginManager.putBoolean("showAppStore", true)
            Prefs.LoginManager.putInt("lessonCount", 0)
            Prefs.LoginManager.putInt("pinyinCount",0)
            showStudyStats()
        }

        // The button reads this captured variable, which the watcher updates on every keystroke,
        // so it opens the current text without reading prefs again.
        var urlAddress = Prefs.LoginManager.getString("openDebugWebAddress")
        addressView.setText(urlAddress)
        addressView.addTextChangedListener(object:TextWatcherAdapter() {
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // The text is trimmed before it is both kept and stored, so surrounding spaces
                // never reach the stored address.
                urlAddress = sequence.toString().trim()
                Prefs.LoginManager.putString("openDebugWebAddress", urlAddress)
            }
        })
        addressBtn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                ViewUtil.openActivityWithString(this@DebugActivity, WebPayActivity::class.java, "url", urlAddress)
            }

        })

        encourageBoxLayout.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                ViewUtil.openActivity(this@DebugActivity, EncourageMiddleActivity::class.java)
            }

        })
    }
    /**
     * Finds the record for the stored uid and a date key formatted from the time two hours ago
     * (1000·60·60·2 = 7,200,000 ms), not from now. If no row matches, unique() gives null and a
     * new record is built in memory; it is first written in onPause.
     */
    private fun loadOrCreateStudyTime() {
        val time = System.currentTimeMillis() - 1000 * 60 * 60 * 2
        val date = getUserStudyTimeFormat().format(Date(time))
        var studyTime = App.instance().getDaoSession().getUserStudyTimeDao()
            .queryBuilder()
            .where(
                UserStudyTimeDao.Properties.Uid.eq(Prefs.LoginManager.getString("uid")),
                UserStudyTimeDao.Properties.Date.eq(date)
            )
            .unique()
        if(studyTime != null) {
            this.bean = studyTime
        } else {
            this.bean = UserStudyTime()
            this.bean.level = Prefs.LoginManager.getString("level")
            this.bean.uid = Prefs.LoginManager.getString("uid")
            this.bean.date = date
            // The timestamp is in seconds, while the date key is taken from the time in
            // milliseconds.
            this.bean.timestamp = System.currentTimeMillis() / 1000
        }
    }
    override fun onPause() {
        super.onPause()
        // The record is only loaded when debugging is enabled
        if(::bean.isInitialized) {
            // insertOrReplace writes the in-memory record on every pause, saving both a newly
            // built record and any edits to the duration fields.
            App.instance().getDaoSession().getUserStudyTimeDao().insertOrReplace(bean)
        }
    }

}
