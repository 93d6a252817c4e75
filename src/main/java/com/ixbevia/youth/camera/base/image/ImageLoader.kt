/*
 * Both loads tie the Glide request to the image view's lifecycle and show the result in it; the
 * second also reports success or failure to a listener.
 */
package com.ixbevia.youth.camera.base.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

/** Loads pictures into image views through Glide. */
object ImageLoader {

    fun load(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    fun load(imageView: ImageView, path: String?, listener: RequestListener<Drawable>) {
        Glide.with(imageView).load(path).listener(listener).into(imageView)
    }
}
