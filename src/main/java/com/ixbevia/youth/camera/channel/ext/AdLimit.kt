/*
 * Converts dp to px with the current screen density; dp rounds to the nearest whole pixel.
 */
package com.ixbevia.youth.camera.channel.ext

import com.ixbevia.lib.common.core.AppContextHolder

/** dp to px on this screen. */
object AdLimit {

    private val density get() = AppContextHolder.getContext().resources.displayMetrics.density

    fun dp(value: Int): Int = (value * density + 0.5f).toInt()

    fun dpF(value: Float): Float = value * density
}
