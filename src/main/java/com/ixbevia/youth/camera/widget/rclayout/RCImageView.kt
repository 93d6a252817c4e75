/*
 * Rounds the corners by clipping the view to an outline rather than by reshaping the bitmap.
 */
package com.ixbevia.youth.camera.widget.rclayout

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.ixbevia.youth.camera.channel.ext.AdLimit

/** An image view with rounded corners. */
class RCImageView(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {

    init {
        val radius = AdLimit.dpF(6f)
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The view's current size is read each time the outline is requested, so the
                // rounding follows resizes.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Without this, the outline would only shape the shadow and the corners would still be
        // drawn.
        clipToOutline = true
    }
}
