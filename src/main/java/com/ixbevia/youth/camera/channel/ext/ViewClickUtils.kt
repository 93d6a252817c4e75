/*
 * Sets a view's click listener from a Kotlin lambda.
 */
package com.ixbevia.youth.camera.channel.ext

import android.view.View

object ViewClickUtils {

    fun click(view: View, listener: (View) -> Unit) {
        view.setOnClickListener(listener)
    }
}
