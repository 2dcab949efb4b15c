/*
 * Base activity for screens that record and score speech. onCreate sets up the shared speech
 * engine once and creates a Bluetooth helper. startRecording stores the current text, pinyin,
 * audio and uuid in fields that RecordResultHandler reads back when the result arrives. It then
 * either starts a new evaluation through the word split or, if the engine is already recording,
 * stops it. Stops are also issued on pause and, 200 ms later, by scheduleRestart. The permission
 * result replays a request parked by RecordPermissionHelper, and Bluetooth routing follows a
 * preference that SettingChangeEvent updates while the app runs.
 */
package com.cylazo.base

import android.content.pm.PackageManager
import android.os.Bundle
import com.cylazo.util.BluetoothHelper
import com.ralrato.SkEgnManager
import com.ralrato.listener.OnInitEngineListener
import com.ralrato.setting.EngineSetting
import com.cylazo.event.SettingChangeEvent
import com.cylazo.ext.logMessage
import com.cylazo.ext.nextAction
import com.cylazo.main.view.SettingOptionsLayout
import com.cylazo.util.AliyunLogger
import app.config.ChiVoxEvaluator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

abstract class SpeechBaseActivity : BaseAudioActivity(), BackNavigationActivity {
    /**
     * Replaced on each startRecording call; the result handler reports score changes, retries and
     * finished results to it.
     */
    internal var resultListener: RecordListener? = null

    internal var recordCount: Int = 0
    private var lastRecordTime: Long = 0
    internal var enabled: Boolean = true
    internal var uuid: String = ""
    /**
     * Appended to by engine setup, startRecording and the result handler; nothing in this class
     * resets it.
     */
    internal var recordLog = "录音日志:"
    internal var path: String = ""
    internal var value: String = ""
    internal var pinyin: String = ""
    internal var audio: String = ""
    internal lateinit var bluetoothHelper: BluetoothHelper
    /**
     * Read once when the activity is constructed; later changes arrive through onMessageEvent.
     */
    internal var bluetoothEnabled = com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "bluetoothItem", false)

    open fun increaseCount() {
        recordCount++
    }

    fun initEngine() {
        try {
            // A non-null engine type means the engine has already been set up, so a repeat
            // onCreate skips initialization.
            if (SkEgnManager.getInstance(applicationContext).currentEngineType != null) {
                logMessage(this@SpeechBaseActivity, "已初始化，直接返回")
                recordLog += "已初始化，直接返回\n"
            } else {
                val engineSetting = EngineSetting.getInstance(this)
                engineSetting.setLogLevel(3)
                engineSetting.setSDKLogEnabled(false)
                engineSetting.setVADEnabled(true)
                // Each outcome only sets App.instance.recordEngineReady and appends to recordLog.
                engineSetting.setOnInitEngineListener(object : OnInitEngineListener {
                    override fun onInitEngineFailed(errorInfo: String?) {
                        App.instance.recordEngineReady = false
                        recordLog += "初始化引擎失败:$errorInfo\n"
                    }

                    override fun onInitEngineSuccess() {
                        recordLog += "初始化成功\n"
                        App.instance.recordEngineReady = true
                    }

                    override fun onStartInitEngine() {
                        recordLog += "开始初始化引擎\n"
                    }
                })
                engineSetting.setEngineType("multi")
                // The user id comes from the uid preference, or an empty string when it is absent.
                SkEgnManager.getInstance(applicationContext).initEngine("YOUR_APP_KEY", "YOUR_SECRET_KEY", AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getString("uid", "") ?: "", engineSetting)
            }
        } catch (e: Throwable) {
            // Any Throwable is printed and swallowed, so activity creation continues.
            e.printStackTrace()
        }
    }

    fun isRecording(): Boolean {
        return SkEgnManager.getInstance(applicationContext).engineStatus == SkEgnManager.engine_status.RECORDING
    }

    fun startRecording(value: String, pinyin: String, chiVoxValue: String?, audio: String, uuid: String, index: Int, listener: RecordListener) {
        resultListener = listener
        this.uuid = uuid
        this.value = value
        this.pinyin = pinyin
        this.audio = audio
        val hand = com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "user_voice_hand")
        logMessage(this@SpeechBaseActivity, "===recording:value:$value pinyin:$pinyin chiVoxValue:$chiVoxValue hand:$hand")
        AliyunLogger.logInfo(javaClass.name, "value:$value pinyin:$pinyin chiVoxValue:$chiVoxValue hand:$hand")
        if (bluetoothEnabled) {
            // switch the audio route according to the helper's current state
            val bluetoothState = bluetoothHelper.proxyStatus
            // Proxy status 0 turns SCO off and 1 turns it on; any other value leaves the route as
            // it is.
            when (bluetoothState) {
                0 -> {
                    bluetoothHelper.setScoEnabled(false)
                }
                1 -> {
                    bluetoothHelper.setScoEnabled(true)
                }
            }
        }
        // A null chiVoxValue is passed on as an empty string.
        val text = chiVoxValue ?: ""
        // A call made while the engine is recording stops it instead of starting another
        // evaluation.
        if (!isRecording()) {
            recordLog += "\n处理数据"
            recordLog += "\n text:"
            recordLog += value
            recordLog += "\n pinyin:"
            recordLog += pinyin
            recordLog += "\n textChiVox:"
            recordLog += text
            ChiVoxEvaluator.splitChiVoxWords(value, pinyin, text, SplitWordsCallback(this, text, value, pinyin, index, 0),
                androidx.camera.camera2.adapter.f(this, 21))
        } else {
            SkEgnManager.getInstance(applicationContext).stopRecord()
        }
    }

    fun scheduleRestart() {
        // The stop runs 200 ms later through nextAction rather than at once.
        nextAction(200L) { SkEgnManager.getInstance(applicationContext).stopRecord() }
    }

    /** The recording panel tapped while recording: the evaluation stops (its result then arrives). */
    override fun navigateBack() = scheduleRestart()

    /** The split-evaluation dialog's panel tapped: the same stop as [navigateBack]. */
    fun onPanelClick() = scheduleRestart()

    /** A recording card's second tap on its panel: the recording stops, as [onPanelClick]. */
    fun recording() = onPanelClick()

    /**
     * The engine and the Bluetooth helper are prepared before super.onCreate, and an exception
     * here does not stop creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            initEngine()
            bluetoothHelper = BluetoothHelper(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The shared engine's listeners are cleared and the helper is released; any failure is
            // only printed.
            SkEgnManager.getInstance(applicationContext).clearActivityListener()
            SkEgnManager.getInstance(applicationContext).clearInitListener()
            bluetoothHelper.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SettingChangeEvent) {
        if(event.type == SettingOptionsLayout.Type.BluetoothItem) {
            bluetoothEnabled = event.isChecked
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground stops any recording that is running.
        SkEgnManager.getInstance(applicationContext).stopRecord()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 0 matches the request made by RecordPermissionHelper.
        if (requestCode == 0) {
            // An empty result array, as from an interrupted request, counts as denied.
            val allGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (allGranted) {
                // The parked host may not be this activity, so recording restarts on it only if it
                // still exists.
                RecordPermissionHelper.pendingRequest?.let { req ->
                    val host = (req.hostRef as WeakReference<*>).get() as SpeechBaseActivity?
                    if (host != null) {
                        host.startRecording(req.value as String, req.pinyin as String, req.chiVoxValue as String?, req.audio as String, req.uuid as String, req.index, req.listener as RecordListener)
                    }
                }
            }
            // Cleared on both grant and denial, so a refused request is never replayed.
            RecordPermissionHelper.pendingRequest = null
        }
    }
}
