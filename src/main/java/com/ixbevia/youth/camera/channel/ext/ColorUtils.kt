package com.ixbevia.youth.camera.channel.ext

import android.graphics.Color

object ColorUtils {

    /** A "#RRGGBB" or "#AARRGGBB" colour; black for a missing or unreadable one. */
    fun parseColor(color: String?): Int {
        return try {
            Color.parseColor(color ?: return Color.BLACK)
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        }
    }
}
