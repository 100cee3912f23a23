package com.galletec.chliulanqichbb

import android.os.Looper
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Shadows.shadowOf

/** Runs what is due on the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Runs the main looper with [step] until [done] holds: for results that arrive from other threads
 * (OkHttp, Dispatchers.IO, the screens' loaders).
 */
fun waitUntil(step: () -> Unit = ::idle, done: () -> Boolean) {
    // Ten seconds of wall-clock time; the check fails the test with "timed out" rather than
    // letting it hang.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Sleeps before each step so other threads have time to post their results to the main
        // looper.
        Thread.sleep(20)
        step()
    }
}

/** Waits for [done], then lets late requests and callbacks reach the main thread. */
fun settle(done: () -> Boolean) {
    waitUntil(done = done)
    // Twenty-five rounds of 20 ms, about half a second, so a callback that lands after [done]
    // still runs before the test asserts.
    repeat(25) { Thread.sleep(20); idle() }
}

/** Starts this server and points the app's server setting ("app.server") at it. */
fun MockWebServer.startAsAppServer() {
    start()
    System.setProperty("app.server", url("/").toString())
}

/** Clears the app's server setting and shuts this server down. */
fun MockWebServer.stopAsAppServer() {
    System.clearProperty("app.server")
    shutdown()
}
