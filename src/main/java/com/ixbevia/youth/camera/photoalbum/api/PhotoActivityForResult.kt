package com.ixbevia.youth.camera.photoalbum.api

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixbevia.youth.camera.photoalbum.camerax.TakeCameraActivity

/** Starts a screen for its result from any activity, through a headless fragment added to it. */
object PhotoActivityForResult {

    /** The callback, made for the fragment, gets (resultCode, intent) and removes the fragment. */
    fun start(activity: FragmentActivity, intent: Intent, callback: (GhostFragment) -> (Int, Intent?) -> Unit) {
        val fragment = GhostFragment()
        fragment.intent = intent
        fragment.callback = callback(fragment)
        activity.supportFragmentManager.beginTransaction().add(fragment, "PhotoActivityForResult").commit()
    }

    /** A new photo from the camera; its path reaches the callback. */
    fun takePhoto(activity: FragmentActivity, callback: (String) -> Unit) {
        start(activity, Intent(activity, TakeCameraActivity::class.java)) { ResultCallback(activity, it, callback) }
    }

    class GhostFragment : Fragment() {

        internal var intent: Intent? = null
        internal var callback: ((Int, Intent?) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            intent?.let { startActivityForResult(it, 1) }
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            callback?.invoke(resultCode, data)
        }
    }
}
