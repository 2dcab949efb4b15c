/*
 * Builds and holds the app's Retrofit clients and assembles the signed request parameters that API
 * calls send. When the object is first touched, its init block runs init(), which configures one
 * OkHttp client with 60-second timeouts for ApiService and a second with 30-second timeouts for
 * AiApi, both sharing the base URL and logging interceptor. Callers build a parameter map with
 * buildBaseParams or getParamsWithUser from stored preferences, then pass it to sign, which adds
 * an apisign entry computed over the sorted keys. Streaming AI replies go through streamAi, whose
 * body callback reads lines prefixed with data: and hands each decoded AiData to the caller, then
 * a done marker on completion or error.
 */
package com.cylazo.api

import android.os.Build
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.cylazo.ext.logMessage
import com.cylazo.base.App
import com.cylazo.ext.fromJson
import com.cylazo.main.util.StoreChannelUtil
import com.cylazo.model.AiData
import com.cylazo.util.AppSettings
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.ConnectionPool
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import kotlin.jvm.internal.Ref

object HttpUtil {
    /**
     * Assigned by init(), which the object's init block calls, so these four are set before any
     * member can be reached; calling init() again replaces them.
     */
    lateinit var retrofit: Retrofit
    lateinit var retrofitAi: Retrofit
    lateinit var apiInterface: ApiService
    lateinit var aiApiInterface: AiApi
    /**
     * Sent as the schemeFrom parameter only while it is non-empty.
     */
    var schemeFrom = ""
    //设备名称_产品名_SDK版本_手机厂商_手机型号
    val clientInfo = "${Build.DEVICE}_${Build.PRODUCT}_SDK${Build.VERSION.SDK_INT}_${Build.MANUFACTURER}_${Build.MODEL}"

    /**
     * Default client with no interceptors or custom timeouts; in this object only download2 uses
     * it.
     */
    private val client = OkHttpClient.Builder().build()

    fun download2(action: String, apiCallBack: Callback<ResponseBody>): Call<ResponseBody> {
        var baseUrl = action.substring(0, action.lastIndexOf("/") + 1)
        var url = action.substring(action.lastIndexOf("/") + 1)
        val retrofit = Retrofit.Builder().client(client).baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        var call = retrofit.create(ApiService::class.java).downloadFile(url)
        call.enqueue(apiCallBack)
        return call
    }

    //添加 Basic 认证拦截器
    private fun addBasicAuth(builder: OkHttpClient.Builder) {
        val username = ""
        val password = ""
        // The interceptor is added only when both values are non-empty.
        if (username.length > 0 && password.length > 0) {
            val credential = Credentials.basic(username, password)
            builder.addInterceptor(AuthInterceptor(credential))
        }
    }

    /**
     * header() replaces any Authorization header already on the request; because it runs before
     * interceptors added later, they see the modified request.
     */
    private class AuthInterceptor(private val authorization: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            val request = originalRequest.newBuilder()
                .header("Authorization", authorization)
                .build()
            return chain.proceed(request)
        }
    }

    /**
     * XORs each character with the key character at i % 128; where that index is past the key's
     * end, getOrElse supplies char 0, and XOR with 0 leaves the character unchanged. Applying the
     * function twice restores the input, which is why decrypt simply calls it.
     */
    fun xorCrypt(text: String): String {
        val key = ""
        val textChars = text.toCharArray()
        val keyChars = key.toCharArray()

        return String(CharArray(textChars.size) { i ->
            (textChars[i].code xor keyChars.getOrElse(i % 128) { Char(0) }.code).toChar()
        })
    }

    /**
     * Error path of a stream: it first tells the caller the reply with this id is finished with
     * error_status "1", then logs the throwable.
     */
    internal class AiStreamErrorCallback(
        private val callBack: (AiData) -> Unit,
        private val id: String,
        private val scope: CoroutineScope
    ) : Function1<Throwable?, Unit> {
        override fun invoke(t: Throwable?) {
            callBack.invoke(AiData(id, done = true, error_status = "1"))
            scope.logMessage("===========error:${t?.message}")
            t?.printStackTrace()
        }
    }

    /**
     * Reads the whole response body line by line inside the single onNext call; bufferData carries
     * text that failed to parse so it is joined with the next line.
     */
    internal class AiStreamBodyCallback(
        private val scope: CoroutineScope,
        private val bufferData: Ref.ObjectRef<String>,
        private val prefix: String,
        private val id: String,
        private val callBack: (AiData) -> Unit
    ) : Function1<ResponseBody?, Unit> {
        override fun invoke(body: ResponseBody?) {
            if (body == null) {
                return
            }
            val startTime = System.currentTimeMillis()
            scope.logMessage("===========body:${startTime}")
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(InputStreamReader(body.byteStream()))
                while (true) {
                    val line = reader.readLine() ?: break
                    scope.logMessage("=======line:${System.currentTimeMillis()}:${line}")
                    // Prepends any unparsed remainder from the previous line, then clears it so it
                    // is used once.
                    var chatStr = bufferData.element + line.trim()
                    bufferData.element = ""
                    var isTele = chatStr.contains("\r") || chatStr.contains("\n")
                    val items = chatStr.trim().split(Regex(""))

                    // Only the first segment of a combined text that contained CR or LF gets a
                    // leading newline in its content.
                    val needSkipInitialNl = isTele
                    var segIndex = 0
                    for (it in items) {
                        // Segments not starting with the prefix are skipped but still counted in
                        // segIndex.
                        if (it.startsWith(prefix)) {
                            try {
                                // Drops six characters, the length of the "data: " prefix that
                                // streamAi passes; only the rest starting with "{" is parsed as
                                // JSON.
                                val substring = it.substring(6)
                                if (substring.startsWith("{")) {
                                    val aiModel = substring.fromJson(AiData::class.java)
                                    scope.logMessage("=====aiModel:${aiModel}")
                                    if (aiModel != null) {
                                        // Each parsed chunk is tagged with the request id so the
                                        // caller can match it to its message.
                                        aiModel.id = id
                                        if (needSkipInitialNl && segIndex == 0) {
                                            aiModel.content = "\n" + aiModel.content
                                        }
                                        callBack.invoke(aiModel)
                                    }
                                }
                            } catch (e: Exception) {
                                // On a parse failure the whole combined text is kept in
                                // bufferData, to be retried with the next line appended.
                                e.printStackTrace()
                                //尝试解决数据不完整的问题
                                bufferData.element = chatStr
                            }
                        }
                        segIndex++
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Closing the reader also closes the body's stream; the elapsed time since the
                // body arrived is then logged.
                reader?.close()
                val nowTime = System.currentTimeMillis()
                scope.logMessage("${nowTime}${nowTime - startTime}")
            }
        }
    }

    /**
     * 用于AI请求流式处理
     *
     * @param observable io.reactivex.Observable
     * @param callBack Function1
     */
    fun streamAi(
        observable: io.reactivex.Observable<ResponseBody>,
        map: HashMap<String, String>,
        id: String,
        callBack: (AiData) -> Unit,
        disposableBack: (Disposable) -> Unit = {}
    ) {
        // Runs on GlobalScope, so the subscription is not tied to any caller lifecycle; the
        // returned Disposable handed to disposableBack is the way to stop it.
        GlobalScope.launch {
            async {
                var bufferData: Ref.ObjectRef<String> = Ref.ObjectRef()
                bufferData.element = ""

                var prefix = "data: "
                // The three handlers are the body reader, the error callback and a completion
                // lambda that sends AiData(id, done = true).
                val disposable = observable.subscribe(
                    AiStreamBodyCallback(this, bufferData, prefix, id, callBack),
                    AiStreamErrorCallback(callBack, id, this),
                    {
                        callBack.invoke(AiData(id, done = true))
                    }
                )
                disposableBack(disposable)
            }
        }
    }

    fun decrypt(encryptedText: String): String = xorCrypt(encryptedText)

    //参数按 key 升序拼接后生成 apisign
    fun sign(
        map: HashMap<String, String>
    ) {
        // Sorts keys in ascending String.compareTo order (by UTF-16 code unit, so "Z" sorts before
        // "a") and joins them as "&key=value". For {uid=5, lang=en} this gives "&lang=en&uid=5",
        // which paramSignature turns into a token stored lowercased under apisign. Call it last,
        // since a key added after signing is not covered.
        val list = ArrayList<String>()
        for (i in map) {
            list.add(i.key)
        }
        fun sort(list: ArrayList<String>): ArrayList<String> {
            for (i in 0 until list.size - 1) {
                for (j in 0 until list.size - i - 1) {
                    if (list.get(j).compareTo(list.get(j + 1)) > 0) {
                        val tmp = list.get(j)
                        list.set((j), list.get(j + 1))
                        list.set(j + 1, tmp)
                    }
                }
            }
            return list
        }
        var signStr = ""
        for (key in sort(list)) {
            val value = map[key];
            signStr += "&$key=$value"
        }
        val signToken = App.instance.paramSignature(signStr)
        map["apisign"] = signToken.lowercase(Locale.ENGLISH)
    }

    fun getCommonParams(): HashMap<String, String> {
        return getParamsWithUser(true)
    }

    fun getParamsWithUser(
        level: Boolean = true,
    ): HashMap<String, String> {
        // pBuilder is the same map as params, so the entries below land in the returned map.
        val params: HashMap<String, String> = buildBaseParams(level)
        val pBuilder: HashMap<String, String> = params

        // uid and access_token are added only when stored and non-empty, so a signed-out user gets
        // the base parameters alone.
        if (!TextUtils.isEmpty(AppSettings.getStringPref("uid"))) {
            pBuilder["uid"] = AppSettings.getStringPref("uid")
        }
        if (!TextUtils.isEmpty(AppSettings.getStringPref("access_token"))) {
            pBuilder["access_token"] = AppSettings.getStringPref("access_token")
        }
        return params
    }

    /**
     * Same as getParamsWithUser minus the user credentials, and always includes level.
     */
    fun getDefaultParams(): HashMap<String, String> {
        return buildBaseParams()
    }

    fun buildBaseParams(level: Boolean = true): HashMap<String, String> {
        val pBuilder: HashMap<String, String> = HashMap()

        val lang = AppSettings.getStringPref("lang")
        when {
            lang == "" -> pBuilder["lang"] = ""
            lang == "" -> pBuilder["lang"] = "zh-Hant"
            else -> pBuilder["lang"] = lang
        }

        if (!TextUtils.isEmpty(AppSettings.getStringPref("last_update"))) {
            pBuilder["last_update"] = AppSettings.getStringPref("last_update")
        }
        pBuilder["uuid"] = AppSettings.getStringPref("local_uuid")
        // level is sent only when requested by the caller.
        if (level) {
            pBuilder["level"] = AppSettings.getStringPref("level")
        }
        var studyLang = AppSettings.getStringPrefOrDefault("studyLang", "")
        if (studyLang == "") {
            pBuilder["study_lang"] = "zh-Hant"
        } else {
            studyLang = ""
            pBuilder["study_lang"] = studyLang
        }
        pBuilder["app_channel"] = StoreChannelUtil.getChannel()
        pBuilder["app_name"] = "CylaZo"
        pBuilder["is_night"] = if (AppSettings.isNightMode()) "1" else "0"
        pBuilder["client_type"] = "Android"
        pBuilder[""] = "1.0.5"
        pBuilder[""] = App.versionName
        pBuilder["app_ver_code"] = App.versionCode
        pBuilder["client_info"] = clientInfo
        pBuilder["client_model"] = Build.MODEL
        // Seconds since the epoch, e.g. 12345678 ms becomes "12345"; with the random UUID below,
        // each call yields a distinct map.
        pBuilder["apitime"] = "${System.currentTimeMillis() / 1000}"
        pBuilder["ticker"] = UUID.randomUUID().toString()
        pBuilder["timezone"] = TimeZone.getDefault()?.id.toString()
        pBuilder["signtype"] = "release"
        if (schemeFrom.length > 0) {
            pBuilder["schemeFrom"] = schemeFrom
        }
        return pBuilder
    }

    /** The signed-in request's parameters (= [getParamsWithUser]). */
    fun params(level: Boolean = true): HashMap<String, String> = getParamsWithUser(level)

    /**
     * Returns the ApiService built by init().
     */
    fun service(): ApiService = apiInterface

    /**
     * Subscribes and unsubscribes on the io scheduler and delivers results on the Android main
     * thread; subscribeSafely runs the same pipeline with a Subscriber fixed to T.
     */
    fun <T> enqueue(callback: Subscriber<in T>, observable: Observable<T>) {
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback)
    }

    fun <T> subscribeSafely(originalObservable: Observable<T>, callback: Subscriber<T>) {
        originalObservable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback)
    }

    /**
     * Runs when the object is first accessed, building both Retrofit instances before any other
     * member can be used.
     */
    init {
        init()
    }
    fun init() {
        val builder = OkHttpClient.Builder()

        //添加 认证拦截器
        addBasicAuth(builder)

        // Added after the auth interceptor, so it receives the request after the Authorization
        // header is set.
        builder.addInterceptor(LogInterceptor())

        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)
        builder.connectionPool(ConnectionPool())
        // If building the SSL context throws, the exception is printed and the client keeps
        // OkHttp's default TLS setup.
        try {
            val sslContext = SSLContext.getInstance("")
            val sslSocketFactory = sslContext.socketFactory
            builder.sslSocketFactory(
                sslSocketFactory,
                SafeTrustManager()
            ) //设置证书信任管理器
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //Retrofit 2
        retrofit = Retrofit.Builder()
            .client(builder.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
            .baseUrl(ApiConfig.baseUrl())
            .build()

        // Converter order matters: scalars come first so plain String bodies stay text, while Gson
        // accepts every type and must be last.
        apiInterface = retrofit.create(ApiService::class.java)

        //AI
        val builderAi = OkHttpClient.Builder()
        addBasicAuth(builderAi)
        builderAi.addInterceptor(LogInterceptor())
        builderAi.connectTimeout(30, TimeUnit.SECONDS)
        builderAi.readTimeout(30, TimeUnit.SECONDS)
        builderAi.writeTimeout(30, TimeUnit.SECONDS)
        // Both RxJava 2 and RxJava 1 call adapters are registered; Retrofit picks the first
        // factory that handles a method's return type, so io.reactivex types such as streamAi's
        // input use RxJava 2 and rx.Observable uses RxJava 1.
        retrofitAi = Retrofit.Builder().baseUrl(ApiConfig.baseUrl())
            .client(builderAi.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
        aiApiInterface = retrofitAi.create(AiApi::class.java)
    }
}
