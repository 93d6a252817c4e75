/*
 * Runs the picker and camera flows end to end on files written into the emulated external storage,
 * handing results back by hand.
 */
package com.ixbevia.youth.camera

import android.app.Activity
import android.os.Environment
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixbevia.beauty.camera.R
import com.ixbevia.youth.camera.base.recycler.models
import com.ixbevia.youth.camera.photoalbum.api.PhotoActivityForResult
import com.ixbevia.youth.camera.photoalbum.api.PhotoAlbum
import com.ixbevia.youth.camera.photoalbum.bean.LocalMedia
import com.ixbevia.youth.camera.photoalbum.camerax.TakeCameraActivity
import com.ixbevia.youth.camera.photoalbum.selecter.PictureSelectorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PickerTest {

    /**
     * This is the root the picker walks.
     */
    private val storage = Environment.getExternalStorageDirectory()
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Creates the missing folders and writes a one-byte file, so the scan finds it as a picture.
     */
    private fun picture(path: String) = File(storage, path).apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)) }.path

    /** The screen the activity just started for a result, built from that intent. */
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        // The ghost fragment starts the screen from its onCreate, after its transaction commits,
        // so the start has to be awaited.
        waitUntil { shadowOf(from).peekNextStartedActivityForResult() != null }
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component!!.className)
        // The screen is built from the started intent, so it receives the extras that were set.
        return Robolectric.buildActivity(type, started.intent).setup().get()
    }

    /** Hands the finished screen's result back to the activity that started it. */
    private fun returnResult(from: Activity, screen: Activity) {
        assertTrue(screen.isFinishing)
        // The result goes back to the starting activity, which passes it on to its ghost fragment.
        shadowOf(from).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    private fun shown(picker: PictureSelectorActivity, filter: Int): Set<String> {
        picker.findViewById<View>(filter).performClick()
        val grid = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.photoRecycleView)
        settle()
        // The grid's models after a filter tap and a settle are the pictures that filter shows.
        return grid.models!!.map { (it as LocalMedia).path }.toSet()
    }

    @Test
    fun filtersByFolderAndReturnsTheTappedPicture() {
        val camera = picture("DCIM/Camera/a.jpg")
        val pictures = picture("Pictures/b.png")
        val weixin = picture("Pictures/WeiXin/c.jpg")
        val download = picture("Download/d.jpeg")
        // "none" tells an unanswered callback apart from a null path.
        var picked: String? = "none"
        PhotoAlbum.with(host).start { picked = it }
        val picker = opened(host, PictureSelectorActivity::class.java)

        assertEquals(setOf(camera, pictures, weixin, download), shown(picker, R.id.btn_filter_all))
        // The camera filter keeps DCIM/Camera and Pictures but drops Pictures/WeiXin and Download.
        assertEquals(setOf(camera, pictures), shown(picker, R.id.btn_filter_camera))
        assertEquals(setOf(weixin), shown(picker, R.id.btn_filter_weixin))

        val grid = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.photoRecycleView)
        waitUntil { grid.findViewHolderForAdapterPosition(0) != null }
        // The WeiXin filter is still active, so position 0 holds c.jpg.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        returnResult(host, picker)
        waitUntil { picked != "none" }
        assertEquals(weixin, picked)
    }

    @Test
    fun closingThePickerGivesNoPath() {
        var picked: String? = "none"
        PhotoAlbum.with(host).start { picked = it }
        val picker = opened(host, PictureSelectorActivity::class.java)
        // Finishing without a result reaches start's callback as a null path.
        picker.finish()
        returnResult(host, picker)
        waitUntil { picked != "none" }
        assertNull(picked)
    }

    @Test
    fun aPhotoTakenInThePickerGoesToTheAlbumAndIsPicked() {
        var picked: String? = null
        PhotoAlbum.with(host).start { picked = it }
        val picker = opened(host, PictureSelectorActivity::class.java)
        picker.findViewById<View>(R.id.btn_camera).performClick()
        val camera = opened(picker, TakeCameraActivity::class.java)
        camera.findViewById<View>(R.id.btn_capture).performClick()
        // The camera answers the picker first, and the picker then answers the host.
        returnResult(picker, camera)
        returnResult(host, picker)
        waitUntil { picked != null }

        // The album copy keeps the file name of the picked photo.
        val album = File(storage, "DCIM/超美相机/" + File(picked!!).name)
        assertTrue(album.isFile)
        val again = Robolectric.buildActivity(PictureSelectorActivity::class.java).setup().get()
        // A new picker's camera filter lists the album copy as its only picture.
        assertEquals(setOf(album.path), shown(again, R.id.btn_filter_camera))
    }

    @Test
    fun aDirectCameraStartReturnsThePhoto() {
        var taken: String? = null
        PhotoActivityForResult.takePhoto(host) { taken = it }
        val camera = opened(host, TakeCameraActivity::class.java)
        camera.findViewById<View>(R.id.btn_capture).performClick()
        returnResult(host, camera)
        waitUntil { taken != null }
        // A non-empty file shows that the capture was saved before its path was returned.
        assertTrue(File(taken!!).length() > 0)
    }
}
