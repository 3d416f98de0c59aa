package club.miviria.app

import org.junit.Test

/**
 * The start command (./start): the backend stand-in on this machine, then the app from its
 * launcher under Robolectric; prints what the first screen shows. Not part of the test run.
 */
class StartApp : AppTestBase() {
    @Test
    fun start() {
        val activity = startLauncher().get()
        println("backend stand-in: ${server.baseUrl()}")
        println("first screen: ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }
}
