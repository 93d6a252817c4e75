/*
 * Relays a camera capture back through the picture selector. The camera path is sent again under
 * the output-path key in camera result mode, the selector finishes, and the ghost fragment is
 * removed.
 */
package com.ixbevia.youth.camera.photoalbum.selecter

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.ixbevia.youth.camera.photoalbum.api.PhotoActivityForResult

class CameraResultCallback(
    private val hostActivity: FragmentActivity,
    private val fragment: PhotoActivityForResult.GhostFragment,
    private val activity: PictureSelectorActivity
) : (Int, Intent?) -> Unit {

    override fun invoke(resultCode: Int, result: Intent?) {
        onCameraResult(resultCode, result)
    }

    fun onCameraResult(resultCode: Int, result: Intent?) {
        val path: String? = result?.getStringExtra("com.ixbevia.beauty.camera.CameraPath")
        val resultIntent = Intent()
        resultIntent.putExtra(
            "extra_result_mode",
            "extra_result_mode_camera"
        )
        // A null path, from a missing result or extra, is still sent with RESULT_OK.
        resultIntent.putExtra("com.ixbevia.beauty.camera.OutputPath", path)
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
        hostActivity.supportFragmentManager.beginTransaction().remove(fragment).commit()
    }

}
