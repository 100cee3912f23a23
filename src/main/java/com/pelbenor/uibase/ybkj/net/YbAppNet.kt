/*
 * Routes every backend call through one private post. The public functions build a body, post adds
 * its fields and sends it, and the unwrapped answer goes to a StringCallback. Wrapper callbacks
 * save what the answer carries before passing it on: the enabled switch and ad config in the
 * library preferences, the blocked flag in YbUserTool, and whether the privacy read was reported.
 * Callers that give a (Boolean) callback learn only success or failure.
 */
package com.pelbenor.uibase.ybkj.net

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelbenor.uibase.basenet.BaseRetrofitServiceProvider
import com.pelbenor.uibase.utils.DevicesIdUtils
import com.pelbenor.uibase.utils.YbSpHelper
import com.pelbenor.uibase.ybkj.StringCallback
import com.pelbenor.uibase.ybkj.YbAppTool
import com.pelbenor.uibase.ybkj.YbUserTool
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Requests to the app backend: JSON POSTs to [baseUrl] + path carrying deviceId, packageName and
 * channel; the answer is `{"code":0,"msg":"","data":...}`, code 0 meaning success.
 * Callbacks run on the main thread.
 */
object YbAppNet {

    /** 应用后台地址 */
    var baseUrl = "https://api.backend.example/api/"

    /**
     * One client serves every request, so all calls share its connection pool and dispatcher
     * threads.
     */
    private val client = OkHttpClient()
    /**
     * Answers arrive on OkHttp's background threads, and posting through this handler moves each
     * callback onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** 注册用户；后台返回 data.enabled，决定下次启动是否做远程检查 */
    fun registerUser(context: Context, callback: (Boolean) -> Unit) {
        // YbAppTool.isAppTotalEnabled reads the stored switch later. The caller here only learns
        // whether the request went through.
        post(context, "user/register", JsonObject(), object : StringCallback() {
            override fun onSuccess(response: Any?) {
                // A data value that has no enabled field, or is not an object, counts as enabled.
                val enabled = (response as? JsonObject)?.get("enabled")?.asBoolean ?: true
                YbSpHelper.sp(context).edit().putBoolean(YbUserTool.KEY_APP_ENABLED, enabled).apply()
                callback(true)
            }

            override fun onError(code: Int, message: String, throwable: Throwable?) {
                // On failure, the stored switch keeps whatever value it had before.
                callback(false)
            }
        })
    }

    /** 屏蔽地区查询；data.blocked 为 true 时直接进入应用 */
    fun queryBlockArea(context: Context, callback: StringCallback) {
        post(context, "area/block", JsonObject(), object : StringCallback() {
            override fun onSuccess(response: Any?) {
                // The flag is set before the caller's callback runs, so that callback can already
                // read it. A missing field means the area is not blocked.
                YbUserTool.canGoToTarget = (response as? JsonObject)?.get("blocked")?.asBoolean ?: false
                callback.onSuccess(response)
            }

            override fun onError(code: Int, message: String, throwable: Throwable?) {
                callback.onError(code, message, throwable)
            }
        })
    }

    /** 广告配置；data 为各开关 {"codeSplashOne": true, ...} */
    fun getAdConfig(context: Context, callback: StringCallback) {
        post(context, "ad/config", JsonObject(), object : StringCallback() {
            override fun onSuccess(response: Any?) {
                // When data is not an object, putString gets null, which removes the stored
                // config. YbUserTool.appSingleOpen then reads every switch as off.
                YbSpHelper.sp(context).edit().putString(YbUserTool.KEY_AD_CONFIG, (response as? JsonObject)?.toString()).apply()
                callback.onSuccess(response)
            }

            override fun onError(code: Int, message: String, throwable: Throwable?) {
                callback.onError(code, message, throwable)
            }
        })
    }

    /** 上报隐私协议阅读记录 */
    fun reportPrivacyRead(context: Context) {
        post(context, "privacy/read", JsonObject(), object : StringCallback() {
            override fun onSuccess(response: Any?) {
                // Only success sets the flag, so checkDeviceAndReport marks the device as pending
                // again on a later start.
                YbSpHelper.sp(context).edit().putBoolean(YbUserTool.KEY_PRIVACY_REPORTED, true).apply()
            }

            // Failures are dropped, and the stored flag stays unset.
            override fun onError(code: Int, message: String, throwable: Throwable?) {}
        })
    }

    /** 上传广告收益 */
    fun uploadRevenue(context: Context, ecpm: String, revenue: Double, callback: (Boolean) -> Unit) {
        // For example, ecpm "12.5" with revenue 0.03 is sent as {"ecpm":"12.5","revenue":0.03}
        // plus the fields post adds.
        val body = JsonObject().apply {
            addProperty("ecpm", ecpm)
            addProperty("revenue", revenue)
        }
        post(context, "ad/revenue", body, succeeded(callback))
    }

    /** 提交意见反馈 */
    fun submitFeedback(context: Context, content: String, callback: (Boolean) -> Unit) {
        val body = JsonObject().apply { addProperty("content", content) }
        post(context, "feedback", body, succeeded(callback))
    }

    /** Tells [callback] only whether the request succeeded. */
    private fun succeeded(callback: (Boolean) -> Unit) = object : StringCallback() {
        override fun onSuccess(response: Any?) = callback(true)
        override fun onError(code: Int, message: String, throwable: Throwable?) = callback(false)
    }

    /**
     * Writes its fields into the caller's JsonObject itself, so sending changes the body and a
     * body shouldn't be reused.
     */
    private fun post(context: Context, path: String, body: JsonObject, callback: StringCallback) {
        DevicesIdUtils.getDeviceID_Oaid(context) { body.addProperty("deviceId", it) }
        body.addProperty("packageName", context.packageName)
        // The channel is "default" when the manifest names none.
        body.addProperty("channel", YbAppTool.getAppChannel(context))
        val request = Request.Builder()
            .url(BaseRetrofitServiceProvider.serverUrl(baseUrl + path))
            .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), body.toString()))
            .build()
        // enqueue returns at once. Each outcome below is posted to the main looper rather than
        // delivered on the network thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Transport failures such as no connection or a timeout report code -1 with the
                // exception.
                mainHandler.post { callback.onError(-1, e.message ?: "", e) }
            }

            override fun onResponse(call: Call, response: Response) {
                // Every outcome reaches the callback, so start-up never waits on a lost answer.
                try {
                    // use closes the response even when reading throws. A missing body throws too,
                    // and both cases reach the catch below.
                    val text = response.use { it.body()!!.string() }
                    if (!response.isSuccessful) {
                        // An HTTP error reports its status and reason phrase, for example 404 with
                        // its message, before any JSON is parsed.
                        mainHandler.post { callback.onError(response.code(), response.message(), null) }
                        return
                    }
                    val json = JsonParser.parseString(text).asJsonObject
                    // A missing code counts as -1, so the answer is treated as an error.
                    val code = json.get("code")?.asInt ?: -1
                    val data: JsonElement? = json.get("data")
                    mainHandler.post {
                        // For example, {"code":0,"data":{"blocked":true}} passes the data object
                        // on, while {"code":3,"msg":"x"} becomes onError(3, "x", null).
                        if (code == 0) callback.onSuccess(data)
                        else callback.onError(code, json.get("msg")?.asString ?: "", null)
                    }
                } catch (e: Exception) {
                    // Text that is not JSON, or JSON that is not an object, ends here and is
                    // reported with the HTTP status code.
                    mainHandler.post { callback.onError(response.code(), e.message ?: "", e) }
                }
            }
        })
    }
}
