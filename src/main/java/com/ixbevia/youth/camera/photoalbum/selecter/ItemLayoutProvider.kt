/*
 * Picks the item layout for the photo list; every media item and view type gets the same
 * single-photo layout.
 */
package com.ixbevia.youth.camera.photoalbum.selecter

import com.ixbevia.beauty.camera.R
import com.ixbevia.youth.camera.photoalbum.bean.LocalMedia

internal object ItemLayoutProvider : (LocalMedia, Int) -> Int {

    override fun invoke(media: LocalMedia, viewType: Int): Int {
        return getItemLayout(media, viewType)
    }

    fun getItemLayout(media: LocalMedia, viewType: Int): Int {
        return R.layout.item_select_photo
    }

}
