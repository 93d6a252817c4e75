/*
 * Drives the works tab against a fake server: the categories, the cells of each work type, the
 * picker and reward-ad gates before the effect screen, and the channel without ads.
 */
package com.ixbevia.youth.camera

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.ixbevia.beauty.camera.R
import com.ixbevia.youth.camera.base.recycler.models
import com.ixbevia.youth.camera.dialog.LoadingDialog
import com.ixbevia.youth.camera.manager.ad.RewardAdDialog
import com.ixbevia.youth.camera.mvp.main.PortfolioTabFragment
import com.ixbevia.youth.camera.mvp.main.bean.CategoryInfo
import com.ixbevia.youth.camera.mvp.main.bean.ChildNode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PortfolioTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The first category holds a free work, an ad row, and a VIP work; the second holds one plain
     * work.
     */
    private val server = serve(
        """{"tabs": {"chaomeicamera_portfolio_0": [
            {"category": "热门", "childNodeList": [
                {"id": "free", "type": 0, "btn": "换背景"}, {"id": "ad", "type": 1}, {"id": "vip", "type": 0, "limit": "vip"}]},
            {"category": "写真", "childNodeList": [{"id": "p1", "type": 0}]}]}}"""
    )
    private val application = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * These are late-initialised because some tests must first sign in or stamp a channel, before
     * open builds the activity.
     */
    private lateinit var activity: MainActivity
    private lateinit var portfolio: PortfolioTabFragment

    @After
    fun stop() = server.stop()

    private fun open() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tabPortfolio).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is PortfolioTabFragment }
        portfolio = activity.supportFragmentManager.findFragmentById(R.id.container) as PortfolioTabFragment
        // The works list fills asynchronously, so its models are awaited before the test reads
        // them.
        waitUntil { portfolio.binding.listRecycleView.models != null }
    }

    private fun work(position: Int): View {
        val list = portfolio.binding.listRecycleView
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Checks the route and extras of the effect screen started after the photo /photo.jpg is
     * picked for the given work from the first category.
     */
    private fun assertEffectStarted(node: String) {
        val effect = application.nextStartedActivity
        assertEquals("ixbevia://route/main/EffectLoadingActivity", effect.dataString)
        assertEquals("/photo.jpg", effect.getStringExtra("IMAGE_PATH"))
        assertEquals("PortfolioTabFragment", effect.getStringExtra("FROM"))
        assertEquals("热门", effect.getStringExtra("itemChildCategory"))
        assertEquals(node, (effect.getSerializableExtra("itemChildNode") as ChildNode).id)
        // The TabType extra is read back as a Serializable, and the boxed 0 must equal 0.
        assertEquals(0, effect.getSerializableExtra("TabType"))
        assertEquals(3, effect.getIntExtra("EFFECT_TYPE", 0))
    }

    @Test
    fun showsCategoriesAndTheSelectedOnesWorks() {
        open()
        val categories = portfolio.binding.tabRecycleView
        // The first category starts selected, and its works fill the list.
        assertEquals(listOf(true, false), categories.models!!.map { (it as CategoryInfo).isSelect })
        assertEquals(listOf("free", "ad", "vip"), portfolio.binding.listRecycleView.models!!.map { (it as ChildNode).id })
        val spans = (portfolio.binding.listRecycleView.layoutManager as GridLayoutManager).spanSizeLookup
        // The ad row spans two columns, while each work cell takes one.
        assertEquals(listOf(1, 2, 1), (0 until 3).map { spans.getSpanSize(it) })
        assertFalse(work(0).findViewById<View>(R.id.vipIcon).isShown)
        // The ad row shows a single text.
        assertEquals(listOf("广告 chaomei_list_feed"), texts(work(1)))
        assertTrue(work(2).findViewById<View>(R.id.vipIcon).isShown)

        waitUntil { categories.findViewHolderForAdapterPosition(1) != null }
        categories.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Tapping the second category moves the selection there and swaps the list to its works.
        assertEquals(listOf(false, true), categories.models!!.map { (it as CategoryInfo).isSelect })
        assertEquals(listOf("p1"), portfolio.binding.listRecycleView.models!!.map { (it as ChildNode).id })
    }

    @Test
    fun aFreeWorkGoesFromThePickedPhotoToTheEffectScreen() {
        open()
        work(0).performClick()
        // A picker closed with no path starts nothing, so the next tap can be checked separately.
        answerPicker(activity, null)
        settle()
        assertNull(application.nextStartedActivity)

        work(0).performClick()
        answerPicker(activity, "/photo.jpg")
        assertEffectStarted("free")
    }

    @Test
    fun aVipWorkNeedsTheRewardAdFirst() {
        open()
        work(2).performClick()
        // A guest tapping a VIP work first gets the reward-ad offer, and no picker is opened yet.
        val offer = ShadowDialog.getLatestDialog() as RewardAdDialog
        assertTrue(offer.isShowing)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        offer.findViewById<View>(R.id.btn_watch_ad).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is LoadingDialog)
        // Once the loading dialog closes after the ad, the picker opens for the VIP work.
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        answerPicker(activity, "/photo.jpg")
        assertEffectStarted("vip")
    }

    @Test
    fun aVipUserOpensAVipWorkAtOnce() {
        // A level 3 member counts as VIP, since the level is at least 2, so no offer appears.
        signIn("""{"token": "t", "member": {"level": 3}}""")
        open()
        work(2).performClick()
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
        answerPicker(activity, "/photo.jpg")
        assertEffectStarted("vip")
    }

    @Test
    fun noAdsWithoutAnAdChannel() {
        // Under the no_ads channel, the ad row is still present but has no children.
        stampChannel(folder.newFile("app.apk"), "no_ads")
        open()
        assertEquals(0, (work(1) as ViewGroup).childCount)
    }
}
