/*
 * Click handler for the choice dialog. The album or camera button starts picking, and the
 * resulting path is uploaded through the fragment's UserViewModel. Other buttons, such as cancel,
 * do nothing.
 */
package com.ixbevia.youth.camera.mvp.main

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixbevia.beauty.camera.R
import com.ixbevia.youth.camera.photoalbum.api.PhotoActivityForResult
import com.ixbevia.youth.camera.photoalbum.api.PhotoAlbum
import java.io.File

/** The avatar choice: a picture from the album or a new photo, then uploaded. */
class AccountChoiceListener(private val fragment: MeFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val activity = fragment.requireActivity()
        val upload = { path: String? ->
            if (!path.isNullOrEmpty()) {
                ViewModelProvider(fragment)[UserViewModel::class.java].uploadAvatar(File(path))
            }
        }
        when (view.id) {
            R.id.btn_album -> PhotoAlbum.with(activity).start(upload)
            R.id.btn_camera -> PhotoActivityForResult.takePhoto(activity, upload)
        }
    }
}
