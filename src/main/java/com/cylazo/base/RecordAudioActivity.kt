/*
 * Lets subclass screens record a learner reading a text and get back a scored result from the
 * speech-evaluation engine behind SkEgnManager. startRecording stores the caller's text, pinyin,
 * reference audio, uuid and listener, then hands off to prepareRecord and doStartRecording.
 * doStartRecording builds a word list through RecordHelp, configures a RecordSetting and starts
 * the engine. The engine's onRecordEnd callback parses the result into a RecordInfo and passes it
 * to the stored RecordResultListener. The engine is initialised in onCreate before the superclass
 * runs, recording stops on pause, and engine listeners are cleared on destroy, while logText
 * collects a trace of each step.
 */
package com.cylazo.base

import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.cylazo.ext.logMessage
import com.ralrato.SkEgnManager
import com.ralrato.listener.OnInitEngineListener
import com.ralrato.listener.OnRecordListener
import com.ralrato.setting.EngineSetting
import com.ralrato.setting.RecordSetting
import com.cylazo.api.ApiCallback
import com.cylazo.api.ApiService2
import com.cylazo.course.CourseActivity
import app.config.StudyRecordManager
import com.cylazo.course.util.RecordHelp
import com.cylazo.db.dbGetUserStudyTimeModel
import com.cylazo.event.SettingChangeEvent
import com.cylazo.ext.runDelayed
import com.cylazo.ext.toJson
import com.cylazo.main.view.SettingOptionsLayout
import com.cylazo.model.RecordInfo
import com.cylazo.model.RecordSTInfo
import com.cylazo.util.AppLogger
import com.cylazo.util.BluetoothHelper
import com.cylazo.util.DialogUtil
import com.cylazo.util.LocalDataUtil
import com.cylazo.util.PinyinTextUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class RecordAudioActivity : BaseAudioActivity() {

    private var audioPath = ""
    private var text = ""
    private var pinyin = ""
    private var lastText = ""

    private val timeoutMs = 4000
    var uuid = ""
        private set
    var listener: RecordResultListener? = null
        private set
    var count = 0
        private set
    var recordable = true
    private lateinit var bluetoothHelper: BluetoothHelper
    /**
     * Starts from the stored "bluetoothItem" flag and is changed later by onMessageEvent. When
     * true, SCO is set up before recording and disabled in onRecordEnd.
     */
    private var bluetoothEnabled: Boolean = LocalDataUtil.getBoolean2("bluetoothItem", false)
    /**
     * Guards updateStudyTime so only one report is in flight at a time; the request callback's
     * end() clears it again.
     */
    private var studyTimeCounted: Boolean = false;
    /**
     * Lowercases the text, turns '|' into a space and straight quotes into curly ones, then runs
     * the result through PinyinTextUtil.convert. For example, "A|B" becomes "a b" before
     * conversion.
     */
    private fun convertText(str: String): String {
        var nowText = str.lowercase().replace("|", " ").replace("\"", "”").replace("'", "‘")
            .replace("0", "5")
        return PinyinTextUtil.convert(nowText)
    }

    /**
     * Returns early while SkEgnManager.engine is non-zero, so later screens reuse an engine that
     * already exists. Otherwise it configures the shared EngineSetting and requests
     * initialisation. Readiness arrives later through App.instance.recordEngineReady, and
     * exceptions are only printed.
     */
    private fun initEngine2() {
        try {
            // 获取引擎设置实例
            val recordSetting: EngineSetting = EngineSetting.getInstance(this)

            // 判断是否已经初始化
            if (SkEgnManager.engine != 0L) {
                logMessage(this,"已初始化，直接返回")
                logText += "已初始化，直接返回\n"
                return
            }

            // 设置日志级别
            recordSetting.setLogLevel(3)

            // 设置SDK Log是否开启
            recordSetting.setSDKLogEnabled(false)

            // 设置录音VAD
            recordSetting.setVADEnabled(true)

            // 设置引擎初始化监听
            recordSetting.setOnInitEngineListener(object : OnInitEngineListener {
                /**
                 * 引擎初始化失败
                 *
                 * @param errorInfo 返回的失败原因
                 */
                override fun onInitEngineFailed(errorInfo: String?) {
                    // Cleared on failure so other code can tell that no engine is available.
                    App.instance.recordEngineReady = false
                    logMessage(this,"初始化引擎失败:"+errorInfo)
                    logText += "初始化引擎失败:"+errorInfo+"\n"
                }

                /**
                 * 引擎初始化成功
                 */
                override fun onInitEngineSuccess() {
                    logText += "初始化成功\n"
                    App.instance.recordEngineReady = true
                }

                /**
                 * 开始初始化引擎
                 */
                override fun onStartInitEngine() {
                    logText += "开始初始化引擎\n"
                }
            })

            // 设置引擎类型
            recordSetting.setEngineType("multi")

            // 初始化录音引擎
            SkEgnManager.getInstance(applicationContext).initEngine(
                "YOUR_APP_KEY",
                "YOUR_SECRET_KEY",
                LocalDataUtil.getString2("uid"),
                recordSetting
            )
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
    }



    /**
     * Acts as a toggle: while the engine is recording it calls stopRecord, otherwise it builds the
     * word list asynchronously and starts recording in the success callback. A failure while
     * building only appends to logText, and the listener is never called in that case.
     */
    private fun doStartRecording(
        text: String,
        pinyin: String,
        textChiVox: String,
        score: Double?
    ) {
        if (!isRecording2()) {
            logText += "\n处理数据\n"+" text:"+text+"\n pinyin:"+pinyin+"\n textChiVox:"+textChiVox
            RecordHelp.buildChiVoxWords(
                text,
                pinyin,
                textChiVox,
                { listChiVoxWord ->
                    val nowText = convertText(textChiVox)
                    logMessage(this,"===评测文本:"+nowText)
                    logText += "\n声通中文评测文本:$nowText"
                    logText += "\n声通中文评测原数据:\ntext:${text}\npinyin:${pinyin}\ntextChiVox:${textChiVox}"
                    AppLogger.f("评测文本",logText)
                    val recordSetting = RecordSetting()
                    // A '|' in the text selects the cloud choice-recognition core, and anything
                    // else runs native sentence evaluation. For example, "a|b" gives choice.rec.cn
                    // with cloud, while "ab" gives sent.eval.cn with native.
                    if(text.contains("|")){
                        recordSetting.coreType = "choice.rec.cn"
                        recordSetting.coreProvideType = "cloud"
                    }else{
                        recordSetting.coreType = "sent.eval.cn"
                        recordSetting.coreProvideType = "native"
                    }
                    recordSetting.isForceRecord = true
                    recordSetting.seek = 300
                    recordSetting.ref_length = 100

                    // Uses the caller's score when it is non-null; otherwise it uses the stored
                    // "stCNSlack" float, which defaults to RecordHelp.getScore().
                    recordSetting.slack =
                        score ?: LocalDataUtil.getFloat2("stCNSlack", RecordHelp.getScore())
                            .toDouble()
                    // A '/' in textChiVox or a '|' in text sets refText to the trimmed text. A
                    // non-empty textChiVox otherwise sets refPinyin to the converted text. An
                    // empty textChiVox falls back to the trimmed text, so text " ab " with
                    // textChiVox "" gives refText "ab".
                    if (textChiVox.contains("/")||text.contains("|")) {
                        // 模式为 多音字或多题
                        logText += "\n多音字或多答案评测:$textChiVox"
                        recordSetting.refText = text.trim()
                    } else {
                        if(textChiVox.isNotEmpty()){
                            // 模式为 拼音模式
                            recordSetting.refPinyin = nowText
                        }else {
                            // 模式为 汉字模式
                            recordSetting.refText = text.trim()
                        }
                    }
                    logText += "\n开始录音:"+recordSetting.refText
                    SkEgnManager.getInstance(applicationContext)
                        .startRecord(recordSetting, object : OnRecordListener {
                            override fun onRecordStart() {}

                            // A vadStatus of 2 means the end of speech was detected;
                            // stopRecordDelayed then stops the engine after 200 ms.
                            override fun onRecording(vadStatus: Int, volume: Int) {
                                // 2: 检测到说话结束
                                if (vadStatus == 2) {
                                    stopRecordDelayed()
                                }
                            }

                            // Parses the raw result twice: RecordHelp.parseSentenceResult matches
                            // it against the word list, and fastjson maps it into RecordSTInfo,
                            // which is null when parsing throws.
                            override fun onRecordEnd(result: String?) {
                                if (bluetoothEnabled) {
                                    bluetoothHelper.disableSco()
                                }
                                logText += "声通中文 日志信息 += $result"

                                AppLogger.f("声通评测原始结果", result.toString())
                                var info = RecordHelp.parseSentenceResult(result, listChiVoxWord)
                                var stInfo: RecordSTInfo?
                                 stInfo = try {
                                    JSON.parseObject(result, RecordSTInfo::class.java)
                                }catch (e: Exception){
                                    null
                                }
                                // Reads text and pinyin from the fields set by the latest
                                // startRecording call, not from doStartRecording's parameters. A
                                // newer call made before this result arrives therefore changes
                                // what the result reports.
                                val text = this@RecordAudioActivity.text
                                val pinyin = this@RecordAudioActivity.pinyin
                                // 返回数据
                                val recordInfo = RecordInfo(
                                    text,
                                    pinyin,
                                    SkEgnManager.getInstance(applicationContext).lastRecordPath,
                                    audioPath,
                                    uuid,
                                    info,
                                    stInfo
                                )
                                // Counts as an error only when parsing produced a message but no
                                // words. Every other result is a success, which also uploads a
                                // "speech" study record and adds one to the speech count when this
                                // screen is a CourseActivity.
                                if (info.message.isNotEmpty() && info.list.isEmpty()) {
                                    AppLogger.d(this::class.java.name, recordInfo.toJson())
                                    listener?.onError(recordInfo)
                                } else {
                                    AppLogger.f(this::class.java.name,recordInfo.toJson())
                                    listener?.onSuccess(recordInfo)
                                    StudyRecordManager.uploadRecord("speech", "1")
                                    (this@RecordAudioActivity as? CourseActivity)?.addSpeechCount(1)
                                }
                                // Stores the path from recordInfo.path on both the error and the
                                // success branch.
                                recordPath = recordInfo.path
                                // The score detail dialog appears only when the
                                // "openScoreDetailLayout" flag is set. It lists the overall score
                                // and then one line per word: text, score and score list.
                                if(LocalDataUtil.getBoolean2("openScoreDetailLayout",false)){
                                    var msg = "最后得分:${recordInfo.recordScore}\n\n"
                                    recordInfo.chiVoxInfo?.list?.forEach {
                                        msg += "${it.text} => ${it.score} ${it.scoreList}\n"
                                    }
                                    DialogUtil.showSimpleMessage(this@RecordAudioActivity,"声通语音评测结果",msg)
                                }
                            }
                        })
                },
                { throwable ->
                    logText += "\n\n处理数据出错:$throwable"
                })
        } else {
            SkEgnManager.getInstance(applicationContext).stopRecord()
        }
    }

    /**
     * Requests engine initialisation before the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initRecorder()
        super.onCreate(savedInstanceState)
    }

    fun initRecorder() {
        try {
            initEngine2()
            bluetoothHelper = BluetoothHelper(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the engine's activity and init listeners, since SkEgnManager is obtained through
     * getInstance with the application context. It then releases the Bluetooth helper; failures
     * are only printed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            SkEgnManager.getInstance(applicationContext).clearActivityListener()
            SkEgnManager.getInstance(applicationContext).clearInitListener()
            bluetoothHelper.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies the Bluetooth proxy status first when enabled, and passes a null textChiVox on as
     * "".
     */
    private fun prepareRecord(
        text: String,
        pinyin: String,
        textChiVox: String?,
        score: Double?
    ) {
        if (bluetoothEnabled) {
            bluetoothHelper.applyProxyStatus()
        }
        doStartRecording(text, pinyin, textChiVox?:"", score)
    }

    fun isRecording(): Boolean = isRecording2()

    /**
     * Compares the engine status by identity against RECORDING; isRecording delegates here.
     */
    fun isRecording2(): Boolean {
       return SkEgnManager.getInstance(applicationContext)
            .engineStatus === SkEgnManager.engine_status.RECORDING
    }

    /**
     * Stores the listener, uuid, text, pinyin and audio path before starting, so the later end
     * callback reports these values. The user_voice and user_voice_hand settings are only logged.
     */
    fun startRecording(
        value: String,
        pinyin: String,
        textChiVox: String?,
        audio: String,
        uuid: String,
        score: Double?,
        listener: RecordResultListener
    ) {
        this.listener = listener
        this.uuid = uuid
        this.text = value
        this.pinyin = pinyin
        this.audioPath = audio
        val userVoice = LocalDataUtil.getInt2("user_voice", 0)
        val userVoiceHand = LocalDataUtil.getInt2("user_voice_hand", 0)
        logMessage(this,"===recording:value:$value pinyin:$pinyin chiVoxValue:$textChiVox hand:$userVoiceHand voice:$userVoice")
        AppLogger.f(this::class.java.name,"value:${value} pinyin:${pinyin} chiVoxValue:${textChiVox} hand:${userVoiceHand} voice:${userVoice}")
        prepareRecord(value, pinyin, textChiVox, score)
    }

    /**
     * Posts stopRecord 200 ms later through runDelayed instead of stopping at once;
     * scheduleRestart calls this same method.
     */
    fun stopRecordDelayed() {
        runDelayed(this, 200L) {
            SkEgnManager.getInstance(applicationContext).stopRecord()
        }
    }

    fun scheduleRestart() = stopRecordDelayed()

    /**
     * Delivered by EventBus on the main thread. Only the Bluetooth setting is handled; every other
     * setting type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SettingChangeEvent) {
        when (event.type) {
            SettingOptionsLayout.Type.BluetoothItem -> {
                bluetoothEnabled = event.isChecked
            }
            else -> {}
        }
    }

    /**
     * Reads the stored study-time model and reports its date and payDuration. Calls made while a
     * report is pending return at once.
     */
    fun updateStudyTime() {
        if (studyTimeCounted) return
        studyTimeCounted = true;
        val userStudyTime = dbGetUserStudyTimeModel()
        val date = userStudyTime.date
        ApiService2.reportStudyTime(date, userStudyTime.payDuration, object : ApiCallback<String>(this) {
            override fun end() {
                studyTimeCounted = false
            }
        })
    }

    /**
     * Open so subclasses can extend counting; count can only be changed from within this class.
     */
    open fun incrementCount() {
        count++
    }

    /**
     * Stops any running recording so the engine does not keep capturing while the screen is
     * hidden.
     */
    override fun onPause() {
        super.onPause()
        SkEgnManager.getInstance(applicationContext).stopRecord()
    }

    /**
     * Receives the RecordInfo built in onRecordEnd: onError when parsing yields only a message,
     * onSuccess otherwise.
     */
    interface RecordResultListener {
        fun onSuccess(recordInfo: RecordInfo)
        fun onError(recordInfo: RecordInfo)
    }
    /**
     * Starts with a heading and grows with every step. This class never clears it, so it keeps the
     * history of every recording made on this screen.
     */
    var logText = "录音日志:"
    var recordPath = ""
    var recordStartTime: Long = 0;


    /**
     * Runs the base handling first, then forwards the request code and grant results to
     * SpeechEvalHelper.
     */
    override fun onRequestPermissionsResult(requestCode: Int,permissions: Array<out String>,grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        SpeechEvalHelper.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    /** The folder relative audio paths of this screen resolve against: none, its recordings and cards carry full paths. */
    open fun getLocalFileDir(): String = ""
}
