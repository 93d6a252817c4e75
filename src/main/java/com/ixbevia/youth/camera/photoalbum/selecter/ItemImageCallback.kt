package com.ixbevia.youth.camera.photoalbum.selecter

import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** A picture of the picker: a failed one is logged; one that arrives after the picker left is dropped. */
internal class ItemImageCallback(
    private val fragment: PictureSelectFragment
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        Log.w("PictureSelectFragment", "cannot show $model", e)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        return !fragment.isAdded
    }
}
