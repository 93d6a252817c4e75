/*
 * Checks Router.navigate. A full https link goes out as an ACTION_VIEW intent carrying the same
 * URL. A path route starts the activity that handles it. A route that no activity handles ends in
 * a toast naming the route.
 */
package com.ixbevia.youth.camera

import android.content.Intent
import com.ixbevia.youth.camera.channel.Router
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RouterTest {

    private val application = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun linksOpenInABrowser() {
        Router.navigate("https://example.com/help")
        val started = application.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.com/help", started.dataString)
    }

    @Test
    fun aRouteStartsItsScreenAndAMissingOneIsTold() {
        // With activity checks on, Robolectric rejects intents that no declared activity resolves.
        // The first route must therefore resolve to MainActivity, and the second must be handled
        // by Router itself.
        application.checkActivities(true)
        Router.navigate("/main/MainActivity")
        val route = application.nextStartedActivity
        assertEquals(MainActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(route, 0)!!.activityInfo.name)

        Router.navigate("/main/EffectLoadingActivity")
        assertEquals("无法打开：/main/EffectLoadingActivity", ShadowToast.getTextOfLatestToast())
    }
}
