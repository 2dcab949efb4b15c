/*
 * Holds the app's two Retrofit services and builds the parameter maps their requests send.
 * initRetrofit runs from the init block and again through resetClient. It builds an ApiService on
 * a client with 60-second timeouts, connection retry and an Ipv4FirstDns resolver. It also builds
 * an AiApi on a client with 30-second timeouts that accepts both RxJava 2 and RxJava 1 call types.
 * Callers take a map from buildAuthParams or buildBaseParams, add their own fields, then call
 * signParams last so the signature covers every key. subscribeObservable then runs the call on the
 * io scheduler and delivers results on the Android main thread.
 */
package com.cylazo.api

import android.os.Build
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.main.util.RegionUtil
import com.cylazo.main.util.StoreChannelUtil
import com.cylazo.util.AppSettings
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object ApiClient {

    /**
     * While non-empty, this is copied into every base map under "schemeFrom"; while empty, the key
     * is left out.
     */
    var schemeFrom:String = ""

    /**
     * Assigned only by initRetrofit, which the init block runs when the object is first touched,
     * so the getters below see it already set.
     */
    private lateinit var apiInterface: ApiService
    lateinit var aiApiInterface: AiApi
    val client: OkHttpClient
    /**
     * Built once per process by joining device, product, "SDK" plus the API level, manufacturer
     * and model with underscores; it is sent as client_info.
     */
    private val clientInfo =
        Build.DEVICE + "_" + Build.PRODUCT + "_SDK" + Build.VERSION.SDK_INT + "_" + Build.MANUFACTURER + "_" + Build.MODEL

    init {
        client = OkHttpClient.Builder().build()
        initRetrofit()
    }

    fun xorText(text: String): String {
        val chars = CharArray(text.length)
        for (i in text.indices) {
            chars[i] = (text[i].code xor "".getOrElse(i % 128) { Char(0) }.code).toChar()
        }
        return String(chars)
    }

    /**
     * Subscribes the RxJava 2 body observable inside a GlobalScope coroutine and hands the
     * resulting Disposable to disposableBack, which is how the caller can stop the stream. Each
     * emitted body goes to a ResponseBodyInvoker built with this coroutine's scope, a holder made
     * fresh for this call, the id and callBack. Errors go to HttpUtil.AiStreamErrorCallback with
     * the same id and scope.
     */
    fun launchRequest(
        observable: io.reactivex.Observable<ResponseBody>,
        map: HashMap<String, String>,
        id: String,
        callBack: (Any?) -> Any?,
        disposableBack: (Disposable) -> Unit
    ){
        GlobalScope.launch {
            val resultRef = Ref.ObjectRef<Any>()
            resultRef.element = ""
            val invoker = ResponseBodyInvoker(this, resultRef, id, callBack)
            disposableBack(
                observable
                    .subscribe({ invoker(it) }, HttpUtil.AiStreamErrorCallback({ callBack(it) }, id, this))
            )
        }
    }

    /**
     * Replaces both services each time it runs, so code that kept a reference to an earlier
     * ApiService keeps using the earlier client. The scalars converter is registered before Gson,
     * so String and primitive bodies are read as plain text and everything else goes through Gson.
     */
    fun initRetrofit() {
        var builder = OkHttpClient.Builder()
        builder.addInterceptor(LogInterceptor())
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        builder.dns(Ipv4FirstDns())

        // The RxJava 1 adapter subscribes every call on the io scheduler itself, before any
        // subscribeOn from callers.
        val retrofit = Retrofit.Builder().client(builder.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(
                RxJavaCallAdapterFactory.createWithScheduler(
                    Schedulers.io()
                )
            )
            .baseUrl(ApiConfig.hostUrl("https://api.service.example"))
            .build()
        apiInterface = retrofit.create(ApiService::class.java)
        // The second client has 30-second timeouts and no custom resolver.
        builder = OkHttpClient.Builder()
        builder.addInterceptor(LogInterceptor())
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)

        // Retrofit tries call adapters in order, so methods returning io.reactivex types take the
        // RxJava 2 adapter and rx.Observable methods fall through to the RxJava 1 one.
        val retrofit2 = Retrofit.Builder()
            .baseUrl(ApiConfig.hostUrl("https://api.service.example"))
            .client(builder.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
            .addCallAdapterFactory(
                RxJavaCallAdapterFactory.createWithScheduler(
                    Schedulers.io()
                )
            )
            .build()
        aiApiInterface = retrofit2.create(AiApi::class.java)
    }

    fun getApiInterface(): ApiService {
        return apiInterface
    }

    fun getApiService(): ApiService = apiInterface

    fun service(): ApiService = apiInterface

    fun api(): ApiService = apiInterface

    /**
     * Rebuilds both services; see initRetrofit for what this replaces.
     */
    fun resetClient() = initRetrofit()

    /** The xor form the "...Encrypt" preferences keep (HttpUtil.xorCrypt). */
    fun encrypt(text: String): String = HttpUtil.xorCrypt(text)

    /**
     * These five names each run signParams on the given map in place.
     */
    fun addCommonParams(params: MutableMap<String, String>) = signParams(params)

    fun addSignParams(params: MutableMap<String, String>) = signParams(params)

    fun sign(params: MutableMap<String, String>) = signParams(params)

    fun finalizeParams(params: MutableMap<String, String>) = signParams(params)

    fun prepareParams(params: MutableMap<String, String>) = signParams(params)

    /**
     * These three names each build the same map as buildAuthParams.
     */
    fun baseParams(is_need_uid: Boolean = true): HashMap<String, String> = buildAuthParams(is_need_uid)

    fun createParams(is_need_uid: Boolean = true): HashMap<String, String> = buildAuthParams(is_need_uid)

    fun commonParams(is_need_uid: Boolean = true): HashMap<String, String> = buildAuthParams(is_need_uid)

    fun getApi(): ApiService = getApiInterface()

    /**
     * These three names each forward to subscribeObservable.
     */
    fun <T> request(subscriber: Subscriber<in T>, observable: Observable<T>) = subscribeObservable(subscriber, observable)

    fun <T> execute(subscriber: Subscriber<in T>, observable: Observable<T>) = subscribeObservable(subscriber, observable)

    fun <T> enqueue(subscriber: Subscriber<in T>, observable: Observable<T>) = subscribeObservable(subscriber, observable)

    /**
     * Signs the map in place. The keys are sorted ascending with a bubble sort using
     * String.compareTo, which is case-sensitive, so "Z" sorts before "a". They are joined as
     * "&key=value" pairs and passed to the app's paramSignature, and the result is stored under
     * "apisign". For {uid=7, apitime=100} the signed string is "&apitime=100&uid=7". A key added
     * after this call is not covered by the signature.
     */
    fun signParams(params: MutableMap<String, String>) {
        val _ids = ArrayList<String>()
        for ((key, _) in params) {
            _ids.add(key)
        }
        //排序
        for (index in 0 until _ids.size - 1) {
            // Each pass moves the largest remaining key to the end, so the last index stays
            // settled.
            for (j in 0 until _ids.size - index - 1) {
                if (_ids[j].compareTo(_ids[j + 1]) > 0) {
                    val temp = _ids[j]
                    _ids[j] = _ids[j + 1]
                    _ids[j + 1] = temp
                }
            }
        }
        //拼接字符串
        var argString = ""
        for (key in _ids) {
            argString = argString + "&" + key + "=" + params[key]
        }
        val mappingData = AppContextHolder.getApp().paramSignature(argString)
        // Locale.ENGLISH keeps the lowercasing the same on every device locale, for example
        // Turkish, where "I" would otherwise lowercase to a dotless i.
        params["apisign"] = mappingData.lowercase(Locale.ENGLISH)
    }

    /**
     * The flag is passed on as buildBaseParams's is_need_level, so it decides whether level is
     * sent. uid and access_token are each added only when the stored preference is non-empty.
     */
    fun buildAuthParams(is_need_uid: Boolean = true): HashMap<String, String> {
        val params = buildBaseParams(is_need_uid)
        if (!TextUtils.isEmpty(AppSettings.getStringPref("uid"))) {
            params["uid"] = AppSettings.getStringPref("uid")
        }
        if (!TextUtils.isEmpty(AppSettings.getStringPref("access_token"))) {
            params["access_token"] = AppSettings.getStringPref("access_token")
        }
        return params
    }

    /**
     * Builds a new map on each call from preferences, region, build and device fields. apitime is
     * Unix time in seconds and ticker is a random UUID, so two calls never yield identical maps
     * and each one needs its own signature.
     */
    fun buildBaseParams(is_need_level: Boolean = true): HashMap<String, String> {
        val params = HashMap<String, String>()
        val lang = AppSettings.getStringPref("lang")
        if (lang == "") {
            params["lang"] = ""
        } else if (lang == "") {
            params["lang"] = "zh-Hant"
        } else {
            params["lang"] = lang
        }
        if (!TextUtils.isEmpty(AppSettings.getStringPref("last_update"))) {
            params["last_update"] = AppSettings.getStringPref("last_update")
        }
        params["uuid"] = AppSettings.getStringPref("local_uuid")
        if (is_need_level) {
            params["level"] = AppSettings.getStringPref("level")
        }
        if(AppSettings.getStringPrefOrDefault("studyLang", "") == "") {
            params["study_lang"] = "zh-Hant"
        } else {
            params["study_lang"] = ""
        }
        if(RegionUtil.isJapan){
            params["is_japan_market"] = "1"
        }
        params["app_channel"] = StoreChannelUtil.getChannel()
        params["app_name"] = RegionUtil.getAppName()
        params["is_night"] = if(AppSettings.isNightMode()) "1" else "0"
        // App.sharedLazy.value must be a String, or this cast throws ClassCastException.
        params["client_type"] = App.sharedLazy.value as String
        params[""] = "1.0.5"
        params[""] = App.versionName
        params["app_ver_code"] = App.versionCode
        params["client_info"] = clientInfo
        params["client_model"] = Build.MODEL
        params["apitime"] = ((System.currentTimeMillis() / 1000).toString())
        params["ticker"] = UUID.randomUUID().toString()
        params["timezone"] = TimeZone.getDefault()?.id.toString()
        params["signtype"] = "release"
        if (schemeFrom.isNotEmpty()){
            params["schemeFrom"] = schemeFrom
        }
        // Reloads or creates the id when GuideApi's copy is empty, so the value sent comes from
        // preferences or is freshly generated and stored.
        if (GuideApi.virtualUuid.isEmpty()) {
            GuideApi.loadVirtualUuid()
        }
        params["virtual_uuid"] = GuideApi.virtualUuid
        return params
    }

    /**
     * Subscribes on io and also unsubscribes on io, so cancelling runs its teardown off the main
     * thread; onNext and onError reach the subscriber on the main thread. Because a Subscriber is
     * itself a Subscription, the caller can cancel through the subscriber it passed in.
     */
    fun <T> subscribeObservable(
        subscriber: Subscriber<in T>,
        observable: Observable<T>
    ) {
        observable
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

}
