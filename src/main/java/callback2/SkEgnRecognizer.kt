package callback2

import android.content.Context
import app.util3.FileDownloader
import audio.AudioFileStore
import com.cylazo.api.ApiClient
import com.cylazo.api.ApiConfig
import com.cylazo.api.UploadFileApi
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.sparring.speech.model.RecognitionMode
import com.cylazo.sparring.speech.model.SpeechErrorCode
import com.ralrato.SkEgnManager
import com.ralrato.setting.RecordSetting
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import recognition.SpeechTask
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import rx.schedulers.Schedulers
import speech.engine.SpeechRecognizer
import speech.provider.AzureFileSpeechConfig
import speech.provider.RecognitionRequest
import speech.provider.SpeechError
import speech.provider.SpeechProviderId
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The file speech recognizer (Azure transcription): the SkEgn recorder records the answer
 * (ItemClickListener is its record listener), the file is uploaded with the configured model,
 * language and prompt, and the returned text is the result (HttpResultHandler 0).
 */
class SkEgnRecognizer(
    val context: Context,
    val config: AzureFileSpeechConfig
) : SpeechRecognizer {

    override val id = SpeechProviderId.azureTranscribe
    override val mode = RecognitionMode.FILE_UPLOAD

    /** Set once the current recording may no longer lead to a recognition. */
    val stopped = AtomicBoolean(true)
    var request = RecognitionRequest(0L, "", "", 0L)
    var task: SpeechRecognizeTask? = null

    /** The recording's time limit: once it has passed, the recording ends as if stopped. */
    val timeoutTask = Runnable { task?.stop() }
    val timer = Timer()

    inner class Timer {
        fun start(task: Runnable) {
            AudioFileStore.post(task, request.timeLimitSeconds * 1000L)
        }
    }

    override fun startRecognition(request: RecognitionRequest, observer: CallbackDispatcher): SpeechTask {
        task?.cancel()
        this.request = request
        val recognizeTask = SpeechRecognizeTask(this, request.operationId, SpeechRecognizeCallback(observer))
        task = recognizeTask
        if (!AudioFileStore.tryAcquire(request.operationId)) throw IllegalStateException("麦克风正在被其他语音任务使用")
        stopped.set(false)
        val setting = RecordSetting()
        setting.isForceRecord = true
        SkEgnManager.getInstance(context).startRecord(setting, ItemClickListener(this, 0))
        observer.onListening(request.operationId)
        return recognizeTask
    }

    fun onError(error: SpeechError) {
        task?.onError(error)
    }

    override fun release() {
        task?.cancel()
        task = null
    }

    companion object {
        private val uploadApi: UploadFileApi by lazy {
            Retrofit.Builder()
                .baseUrl(ApiConfig.hostUrl("https://api.service.example"))
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build()
                )
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(UploadFileApi::class.java)
        }

        /** Uploads the recorded file at [path] for [view]'s current task; the text comes back to the task. */
        @JvmStatic
        fun recognizeFile(view: SkEgnRecognizer, path: String) {
            val task = view.task ?: return
            // The recording is over: the microphone is free for the next request.
            AudioFileStore.release(task.taskId)
            val file = File(path)
            if (!file.exists()) {
                task.onError(SpeechError(SpeechErrorCode.RECORDING_FAILED, "录音文件不存在", null))
                return
            }
            val config = view.config
            val apiKey = FileDownloader.resolve(config.encryptedApiKey)
            if (apiKey.isEmpty()) {
                task.onError(SpeechError(SpeechErrorCode.CONFIGURATION_MISSING, "", null))
                return
            }
            val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
            val description = "".toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val params = HashMap<String, String>()
            params["model"] = config.model
            params["language"] = config.language
            params["prompt"] = config.prompt
            // A silent answer can come back as the prompt itself: that text counts as empty.
            val call = HttpResultHandler(config.prompt, task, path)
            call.api = config.endpoint
            call.setParamsLog(params)
            ApiClient.subscribeObservable(call, uploadApi.uploadFile(config.endpoint, apiKey, description, part, params))
        }
    }
}
