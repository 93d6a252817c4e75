/*
 * Checks that the main screen opens on home and that each tab shows its own fragment.
 */
package com.ixbevia.youth.camera

import com.ixbevia.beauty.camera.R
import com.ixbevia.youth.camera.mvp.main.IndexFragment
import com.ixbevia.youth.camera.mvp.main.MeFragment
import com.ixbevia.youth.camera.mvp.main.PortfolioTabFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsWithThreeTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This reads the container's fragment again on each call, so it always reflects the latest
        // switch.
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(shown() is IndexFragment)
        activity.findViewById<android.view.View>(R.id.tabPortfolio).performClick()
        // Tab switches are committed asynchronously, so the main looper must run before the
        // container changes.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertTrue(shown() is PortfolioTabFragment)
        activity.findViewById<android.view.View>(R.id.tabMe).performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertTrue(shown() is MeFragment)
    }
}
