/*
 * Drives the home tab against a fake server: the rows, how they look, where taps go, and how the
 * member entry follows sign-in and logout.
 */
package com.ixbevia.youth.camera

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbevia.beauty.camera.R
import com.ixbevia.youth.camera.mvp.main.IndexFragment
import com.youth.banner.Banner
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * The server holds one banner row with two slides, an empty row, a valid item, an invalid
     * item, and a user whose membership is level 2.
     */
    private val server = serve(
        """{"tabs": {"chaomeicamera_index_list": [
            {"bannerList": [{"url": "/main/S1"}, {"url": "/main/S2"}]},
            {"title": "empty"},
            {"title": "A", "titleColor": "#FF0000", "bgColor": "#00FF00", "url": "/main/A"},
            {"title": "B", "isValid": false, "url": "/main/B"}]},
           "users": [{"phone": "13800000002", "member": {"level": 2, "expireTime": "2027-12-31"}}]}"""
    )
    private val application = shadowOf(RuntimeEnvironment.getApplication())
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Home is the fragment shown first in the container.
     */
    private val home = activity.supportFragmentManager.findFragmentById(R.id.container) as IndexFragment
    private val list = home.binding.recycleView

    @After
    fun stop() = server.stop()

    /**
     * Consumes the next started activity and returns its route, or null when nothing was started.
     */
    private fun startedRoute() = application.nextStartedActivity?.dataString

    /**
     * Waits until the row has been laid out, since its view holder exists only after that.
     */
    private fun row(position: Int): View {
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun showsTheServersRowsAndTapsGoWhereTheyPoint() {
        waitUntil { list.adapter!!.itemCount == 4 }
        // The title "empty" selects the empty layout; the other untitled rows depend on
        // bannerList.
        assertEquals(
            listOf(R.layout.item_banner, R.layout.item_index_empty, R.layout.item_index, R.layout.item_index),
            (0 until 4).map { list.adapter!!.getItemViewType(it) }
        )
        val spans = (list.layoutManager as GridLayoutManager).spanSizeLookup
        // The banner and empty rows take two spans each, and the item cells one span each.
        assertEquals(listOf(2, 2, 1, 1), (0 until 4).map { spans.getSpanSize(it) })

        val banner = row(0).findViewById<Banner<*, *>>(R.id.indexBanner)
        assertEquals(2, banner.realCount)
        // The slides live inside ViewPager2's inner RecyclerView, its first child.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(banner.viewPager2.currentItem)!!.itemView.performClick()
        assertEquals("ixbevia://route/main/S1", startedRoute())

        val cell = row(2)
        assertEquals("A", cell.findViewById<TextView>(R.id.title).text)
        // "#FF0000" is parsed as opaque red, 0xFFFF0000.
        assertEquals(0xFFFF0000.toInt(), cell.findViewById<TextView>(R.id.title).currentTextColor)
        assertEquals(0xFF00FF00.toInt(), (cell.findViewById<View>(R.id.itemBg).background as ColorDrawable).color)
        assertEquals(View.GONE, cell.findViewById<View>(R.id.icExpect).visibility)
        cell.performClick()
        assertEquals("ixbevia://route/main/A", startedRoute())

        val comingSoon = row(3)
        // An item with isValid false shows the coming-soon mark, and tapping it starts nothing.
        assertEquals(View.VISIBLE, comingSoon.findViewById<View>(R.id.icExpect).visibility)
        comingSoon.performClick()
        assertNull(startedRoute())
    }

    @Test
    fun memberEntryFollowsSignInAndLogout() {
        val entry = home.binding.layoutMemberEnter
        assertEquals(View.VISIBLE, entry.visibility)
        // Closing the entry hides it, and LOGIN_OUT brings it back.
        home.binding.tvCloseMember.performClick()
        assertEquals(View.GONE, entry.visibility)
        EventBus.getDefault().post("LOGIN_OUT")
        assertEquals(View.VISIBLE, entry.visibility)

        // A one-row list is loaded in advance, so the reload after sign-in can be seen as a count
        // of 1.
        server.load("""{"tabs": {"chaomeicamera_index_list": [{"title": "after sign-in"}]}}""")
        entry.performClick()
        // This phone number belongs to the level 2 member, so the entry hides once the user is
        // signed in.
        signInAs("13800000002")
        waitUntil { entry.visibility == View.GONE && list.adapter!!.itemCount == 1 }
        // Signing in from the entry leads on to the member screen.
        assertEquals("ixbevia://route/main/MemberActivity", startedRoute())
        EventBus.getDefault().post("LOGIN_OUT")
        assertEquals(View.VISIBLE, entry.visibility)
    }
}
