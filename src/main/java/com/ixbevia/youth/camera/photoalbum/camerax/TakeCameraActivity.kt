package com.ixbevia.youth.camera.photoalbum.camerax

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixbevia.beauty.camera.R
import vendor.camera.CameraDevice
import java.io.File

/** Takes a photo: the capture button saves it and hands its path back through CaptureCallback. */
class TakeCameraActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_camera)
        findViewById<View>(R.id.btn_capture).setOnClickListener {
            val file = File(cacheDir, "IMG_${System.currentTimeMillis()}.jpg")
            CameraDevice.takePicture(file, CaptureCallback(this))
        }
    }

    /** Puts a copy of the photo into the app's album folder, DCIM/超美相机 on the storage the picker reads. */
    fun copyToAlbum(file: File) {
        val album = File(Environment.getExternalStorageDirectory(), "DCIM/超美相机")
        file.copyTo(File(album, file.name), overwrite = true)
    }
}
