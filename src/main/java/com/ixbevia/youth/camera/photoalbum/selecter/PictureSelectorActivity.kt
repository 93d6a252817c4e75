/*
 * Shows PictureSelectFragment inside the picker screen and lets the camera button start
 * TakeCameraActivity for a result, handled by CameraResultCallback.
 */
package com.ixbevia.youth.camera.photoalbum.selecter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixbevia.beauty.camera.R
import com.ixbevia.youth.camera.photoalbum.api.PhotoActivityForResult
import com.ixbevia.youth.camera.photoalbum.camerax.TakeCameraActivity

/** Hosts the picker; its camera button takes a new photo as the pick. */
class PictureSelectorActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_selector)
        // After a recreation, the fragment manager brings back the earlier fragment, so adding
        // another here would stack two pickers.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.pickerContainer, PictureSelectFragment()).commit()
        }
        findViewById<View>(R.id.btn_camera).setOnClickListener {
            // The tests expect a photo taken here to be copied into the album and returned as the
            // pick.
            PhotoActivityForResult.start(this, Intent(this, TakeCameraActivity::class.java)) {
                CameraResultCallback(this, it, this)
            }
        }
    }
}
