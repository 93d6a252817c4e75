/*
 * Drives the main screen to its "me" tab under Robolectric and checks the header, the operation
 * rows, the ad slot and the account actions against a local server. That server is loaded with two
 * rows for one tab and two users: one plain user and one member of level 2. Sign-in goes through
 * the sign-in screen started by an avatar tap. Logoff, member refresh and avatar upload each make
 * a real HTTP round trip. Each assertion is taken only after the main looper has been run until
 * the asynchronous result shows up.
 */
package com.ixbevia.youth.camera

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixbevia.beauty.camera.R
import com.ixbevia.youth.camera.mvp.main.MeFragment
import com.ixbevia.youth.camera.mvp.main.UserViewModel
import com.ixbevia.youth.camera.user.UserManager
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val server = serve(
        """{"tabs": {"chaomeicamera_mine_list": [{"name": "帮助", "url": "/main/Help"}, {"name": "反馈", "url": "/main/Feedback"}]},
           "users": [{"phone": "13812345678"}, {"phone": "13800000002", "member": {"level": 2, "expireTime": "2027-12-31"}}]}"""
    )
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var me: MeFragment
    /**
     * Read through a getter on every use, so it always reflects the fragment's current binding and
     * not a copy taken earlier.
     */
    private val header get() = me.binding

    @After
    fun stop() = server.stop()

    private fun open() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.tabMe).performClick()
        // The fragment switch is not immediate, so the fragment is looked up only after the looper
        // has run until it is in the container.
        waitUntil { controller.get().supportFragmentManager.findFragmentById(R.id.container) is MeFragment }
        me = controller.get().supportFragmentManager.findFragmentById(R.id.container) as MeFragment
    }

    /**
     * Acts on the most recently shown dialog, so each call must come right after the click that
     * opens that dialog.
     */
    private fun tapInDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    private fun assertGuest() {
        assertEquals("点击登录", header.tvUserName.text)
        // A guest sees the open-member button, while the member name and the member tag stay
        // hidden.
        assertTrue(header.btnOpenVip.isShown && !header.tvVipName.isShown && !header.ivVipTag.isShown)
    }

    @Test
    fun guestSignsInFromTheAvatarAndLogsOutFromTheMenu() {
        open()
        assertGuest()
        header.ivAvatar.performClick()
        // The avatar tap has just started the sign-in screen; signInAs takes it as the next
        // started activity and submits this phone number.
        signInAs("13812345678")
        // A user with no nickname is shown by phone with the middle four digits masked:
        // 13812345678 becomes 138****5678.
        assertEquals("138****5678", header.tvUserName.text)
        assertTrue(header.btnOpenVip.isShown && !header.ivVipTag.isShown)

        header.layoutTitle.performClick()
        tapInDialog(R.id.btn_logout)
        assertFalse(UserManager.getInstance().isLogin())
        assertEquals("用户已退出登录", ShadowToast.getTextOfLatestToast())
        assertGuest()
    }

    @Test
    fun vipHeaderShowsTheExpiryOrForever() {
        // Stored straight into UserManager before open(), so the very first render already shows a
        // member.
        signIn("""{"token": "t", "nickName": "小美", "member": {"level": 2, "expireTime": "2027-12-31"}}""")
        open()
        assertEquals("小美", header.tvVipName.text)
        assertTrue(header.tvVipName.isShown && header.ivVipTag.isShown && !header.btnOpenVip.isShown)
        assertEquals("会员到期：2027-12-31", header.tvVipExpire.text)

        signIn("""{"token": "t", "phone": "13800000003", "member": {"level": 3}}""")
        // Posting this string makes the header re-render without reopening. With no nickName the
        // name falls back to the masked phone, and a member with no expireTime shows as a
        // permanent member.
        EventBus.getDefault().post("USER_REFRESH")
        assertEquals("138****0003", header.tvVipName.text)
        assertEquals("永久会员", header.tvVipExpire.text)
    }

    @Test
    fun operationRowsComeOnceAndNavigate() {
        open()
        waitUntil { header.layoutOperation.childCount == 2 }
        // Pausing and resuming must not add the rows a second time. settle() gives a duplicate
        // time to appear before the texts are counted.
        controller.pause().resume()
        settle()
        // Each row contributes its name and a "›", so two rows give four texts.
        assertEquals(listOf("帮助", "›", "反馈", "›"), texts(header.layoutOperation))
        header.layoutOperation.getChildAt(1).performClick()
        assertEquals("ixbevia://route/main/Feedback", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        // This text is the stub ad placeholder for this slot.
        assertEquals(listOf("广告 chaomei_me_feed"), texts(header.meVAdvertisement))
    }

    @Test
    fun logoffAsksFirstThenDeletesTheAccount() {
        open()
        header.ivAvatar.performClick()
        signInAs("13800000002")
        header.layoutTitle.performClick()
        tapInDialog(R.id.btn_logoff)
        // Cancelling must leave the user signed in. settle() lets any stray logoff request finish
        // before the check.
        tapInDialog(R.id.btn_cancel)
        settle()
        assertTrue(UserManager.getInstance().isLogin())

        header.layoutTitle.performClick()
        tapInDialog(R.id.btn_logoff)
        tapInDialog(R.id.btn_confirm)
        // The analytics event is logged when the user confirms, before the sign-out completes.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("MemberUnsubscribe {user_duration=") })
        waitUntil { !UserManager.getInstance().isLogin() }
        // The account is gone from the server's store, not only signed out locally.
        assertNull(server.user("13800000002"))
        assertGuest()
    }

    @Test
    fun memberInfoRefreshesAndAFailureKeepsTheLast() {
        open()
        header.ivAvatar.performClick()
        signInAs("13800000002")
        val viewModel = ViewModelProvider(me)[UserViewModel::class.java]
        viewModel.fetchMemberInfo()
        waitUntil { viewModel.getMemberLiveData().value?.getLevel() == 2 }
        // With the server stopped, the next fetch fails. The last member info must then survive in
        // both the LiveData and UserManager.
        server.stop()
        viewModel.fetchMemberInfo()
        settle()
        assertEquals("2027-12-31", viewModel.getMemberLiveData().value!!.getExpireTime())
        assertEquals(2, UserManager.getInstance().getMember()!!.getLevel())
    }

    @Test
    fun anAvatarFromTheAlbumIsUploadedAndShown() {
        open()
        header.ivAvatar.performClick()
        signInAs("13812345678")
        val picture = folder.newFile("red.png")
        // A solid-red 8×8 PNG, so any decoded copy has red at pixel (0, 0).
        val red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        picture.outputStream().use { red.compress(Bitmap.CompressFormat.PNG, 100, it) }

        header.ivAvatar.performClick()
        tapInDialog(R.id.btn_album)
        answerPicker(controller.get(), picture.path)
        waitUntil { UserManager.getInstance().getAvatar() != null }
        val avatar = UserManager.getInstance().getAvatar()!!
        // The server answers with a URL under its files/ path and also serves the file there.
        assertTrue(avatar.startsWith(server.url + "files/"))
        // Waits until the header shows an image loaded from that URL.
        waitUntil { (header.ivAvatar.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == Color.RED }
        assertNotNull(server.user("13812345678")!!.get("avatar"))
    }
}
