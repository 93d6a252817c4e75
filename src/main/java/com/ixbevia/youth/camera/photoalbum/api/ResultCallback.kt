/*
 * Handles the result of the camera screen launched through a ghost fragment. A non-empty camera
 * path goes to the callback, then the fragment is removed.
 */
package com.ixbevia.youth.camera.photoalbum.api

import android.content.Intent

import androidx.fragment.app.FragmentActivity

class ResultCallback(
    private val activity: FragmentActivity,
    private val fragment: PhotoActivityForResult.GhostFragment,
    private val callback: (String) -> Unit
) : (Int, Intent?) -> Unit {

    override fun invoke(resultCode: Int, result: Intent?) {
        onResult(resultCode, result)
    }

    fun onResult(resultCode: Int, result: Intent?) {
        val path: String? = result?.getStringExtra("com.ixbevia.beauty.camera.CameraPath")
        if (!path.isNullOrEmpty()) {
            callback.invoke(path)
        }
        // This runs even when no path came back, because resultCode is not checked.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commit()
    }

}
