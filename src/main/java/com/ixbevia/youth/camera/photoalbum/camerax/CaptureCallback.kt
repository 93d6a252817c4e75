/*
 * Completes the capture screen once a photo is taken. It shows a toast, copies the file into the
 * album, returns the path as an OK result and closes the activity.
 */
package com.ixbevia.youth.camera.photoalbum.camerax

import android.app.Activity
import android.content.Intent
import android.util.Log

import vendor.toast.util.Toaster

import java.io.File

internal class CaptureCallback(
    private val activity: TakeCameraActivity
) : (String) -> Unit {

    override fun invoke(path: String) {
        onCaptured(path)
    }

    fun onCaptured(path: String) {
        Toaster.show("拍照成功")
        activity.copyToAlbum(File(path))
        Log.i("TakeCameraActivity", "复制成功 path = $path")
        val resultIntent = Intent()
        resultIntent.putExtra(
            "extra_result_mode",
            "extra_result_mode_selection"
        )
        // ResultCallback and CameraResultCallback read the path from this same key.
        resultIntent.putExtra("com.ixbevia.beauty.camera.CameraPath", path)
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }

}
