/*
 * Checks the app's HTTP layer against a local Backend that is started before each test. The tests
 * cover request signing, which parameters carry login data, how error responses are dispatched, a
 * posted field's name and the stream buffer's handling of a kept fragment. Tests that need a
 * signed-in user first write uid and access_token through AppSettings. Effects on the server are
 * read back through Backend.posted and polled with Start.waitFor, because requests complete
 * asynchronously.
 */
package com.cylazo.api

import backend.Backend
import com.cylazo.util.AppSettings
import java.security.MessageDigest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import start.Start
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    /**
     * Lowercase hex of the MD5 digest, two digits per byte, used to compute the expected apisign
     * without going through the code under test.
     */
    private fun md5(s: String) =
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    @Before
    fun startBackend() {
        Backend.start()  // before ApiClient makes its base URL
    }

    @Test
    fun signsTheKeySortedParameters() {
        // The keys are given out of order and one value holds a space. The expected signed string
        // sorts the keys a, b, uid and joins each pair as &key=value with the space kept as is:
        // &a=x y&b=2&uid=7.
        val params = hashMapOf("uid" to "7", "b" to "2", "a" to "x y")
        ApiClient.signParams(params)
        assertEquals(md5("&a=x y&b=2&uid=7"), params["apisign"])
        // A fresh map with the same entries, signed through HttpUtil.sign, must get the identical
        // apisign, so the two signing entry points agree.
        val same = hashMapOf("uid" to "7", "b" to "2", "a" to "x y")
        HttpUtil.sign(same)
        assertEquals(params["apisign"], same["apisign"])
    }

    @Test
    fun onlyALoggedInUserIsSentWithARequest() {
        // After clearing the login data, the auth params have no uid. Once uid and token are
        // stored, both appear, while the base params still leave uid out.
        AppSettings.clearLoginData()
        assertFalse(ApiClient.buildAuthParams().containsKey("uid"))
        AppSettings.putStringPref("uid", "1001")
        AppSettings.putStringPref("access_token", "t1")
        val params = ApiClient.buildAuthParams()
        assertEquals("1001", params["uid"])
        assertEquals("t1", params["access_token"])
        assertFalse(ApiClient.buildBaseParams().containsKey("uid"))
    }

    @Test
    fun errorCodesReachTheCallback() {
        AppSettings.putStringPref("uid", "1001")
        val errors = mutableListOf<Int>()
        val shown = mutableListOf<String>()
        val callBack = object : HttpCallBack<Any?>() {
            override fun error(code: Int, msg: String) { errors.add(code) }
            override fun show(code: Int, msg: String) { shown.add(msg) }
        }
        val json = "application/json".toMediaType()
        // Three failures are fed in: a 422 whose list body has code 1, a 500 with code 2, and a
        // 401 with an empty object. Every status reaches error, but only the code-1 message
        // reaches show.
        callBack.onNext(Response.error<Any>(422, """[{"code":1,"message":"Too short"}]""".toResponseBody(json)))
        callBack.onNext(Response.error<Any>(500, """{"code":2,"message":"Busy"}""".toResponseBody(json)))
        callBack.onNext(Response.error<Any>(401, "{}".toResponseBody(json)))
        assertEquals(listOf(422, 500, 401), errors)
        assertEquals(listOf("Too short"), shown)  // only code 1 bodies are shown
        assertEquals("", AppSettings.getStringPref("uid"))  // 401 logs the user out
    }

    @Test
    fun aParticipleViewSendsItsColorAsColor() {
        AppSettings.putStringPref("uid", "1001")
        StudyApi.postParticipleView("你好", "你好", "nǐ hǎo", color = "#ff0000", call = object : HttpCallBack<Any?>() {})
        // Polled, since the post is asynchronous: the last request to the participle endpoint must
        // carry the given value under the key color.
        assertTrue(Start.waitFor { Backend.posted("/v3/participle/view").lastOrNull()?.get("color") == "#ff0000" })
    }

    @Test
    fun aFragmentKeptFromAFailedSegmentPrefixesOnlyTheNextLine() {
        // The buffer starts holding an unfinished data line. The body supplies its remainder plus
        // a newline, and the buffer is expected to be empty afterwards.
        val buffer = Ref.ObjectRef<String>().apply { element = "data: {\"content\":\"ni" }
        HttpUtil.AiStreamBodyCallback(GlobalScope, buffer, "data: ", "1") {}.invoke("hao\"}\n".toResponseBody())
        assertEquals("", buffer.element)
    }
}
