/*
 * Checks YbAppNet's requests against a MockWebServer set as the app's server. Each test queues one
 * reply, starts a call, and waits in await until its callback answers. It then inspects the
 * recorded request or the switches that YbUserTool stored. A 500 reply is expected to reach
 * onError with code 500, and a connection dropped at start with code -1.
 */
package com.pelbenor.uibase.ybkj.net

import com.galletec.chliulanqichbb.startAsAppServer
import com.galletec.chliulanqichbb.stopAsAppServer
import android.app.Application
import android.os.Looper
import com.pelbenor.uibase.ybkj.StringCallback
import com.pelbenor.uibase.ybkj.YbUserTool
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Network-only: a plain Application is enough, the app's start-up is not under test here.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YbAppNetTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.startAsAppServer()
    }

    @After
    fun tearDown() {
        server.stopAsAppServer()
    }

    /** Starts a request and runs the main looper until [call]'s callback answers. */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T? {
        // Stays null until the callback runs. After 10 s, await returns null, so a callback that
        // passes null looks the same as a timeout.
        var result: T? = null
        call { result = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            // Callbacks are expected to arrive on the main looper, so it is idled between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    /** "ok" or "error <code>", as a StringCallback hears it. */
    private fun outcome(done: (String) -> Unit) = object : StringCallback() {
        override fun onSuccess(response: Any?) = done("ok")
        override fun onError(code: Int, message: String, throwable: Throwable?) = done("error $code")
    }

    @Test
    fun adConfigIsFetchedFromTheBackendAndSetsTheSwitches() {
        // One switch is true and one is false; after the call, the stored switches are expected to
        // give back exactly these values.
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"","data":{"codeSplashOne":true,"hotSplash":false}}"""))

        assertEquals("ok", await<String> { YbAppNet.getAdConfig(app, outcome(it)) })

        val request = server.takeRequest()
        assertEquals("/api/ad/config", request.path)
        // The request body is expected to carry the app's package name as JSON.
        assertTrue(request.body.readUtf8().contains("\"packageName\":\"${app.packageName}\""))
        assertTrue(YbUserTool.appSingleOpen(app, "codeSplashOne"))
        assertEquals(false, YbUserTool.appSingleOpen(app, "hotSplash"))
    }

    @Test
    fun serverErrorReachesOnError() {
        server.enqueue(MockResponse().setResponseCode(500))

        assertEquals("error 500", await<String> { YbAppNet.queryBlockArea(app, outcome(it)) })
    }

    @Test
    fun droppedConnectionReachesOnError() {
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))

        assertEquals("error -1", await<String> { YbAppNet.getAdConfig(app, outcome(it)) })
    }

    @Test
    fun failedRevenueUploadAnswersFalse() {
        server.enqueue(MockResponse().setResponseCode(500))
        // uploadRevenue's Boolean goes straight to await; a 500 reply is expected to give false.
        assertEquals(false, await<Boolean> { YbAppNet.uploadRevenue(app, "12.5", 0.0125, it) })
    }
}
