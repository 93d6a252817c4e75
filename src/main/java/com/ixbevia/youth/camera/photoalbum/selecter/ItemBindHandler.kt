/*
 * Binds each photo grid item. It loads the item's image and, on tap, returns its path to the host
 * activity as an OK result and closes that activity.
 */
package com.ixbevia.youth.camera.photoalbum.selecter

import android.app.Activity
import android.content.Intent

import com.ixbevia.beauty.camera.R
import com.ixbevia.youth.camera.base.adapter.BindingAdapterSetup
import com.ixbevia.youth.camera.base.image.ImageLoader
import com.ixbevia.youth.camera.photoalbum.bean.LocalMedia
import com.ixbevia.youth.camera.widget.rclayout.RCImageView

internal class ItemBindHandler(
    private val fragment: PictureSelectFragment
) : (BindingAdapterSetup.Holder) -> Unit {

    override fun invoke(holder: BindingAdapterSetup.Holder) {
        val info = holder.getModel<LocalMedia>()
        val imageView = holder.findView<RCImageView>(R.id.item_image_view_photo)
        ImageLoader.load(imageView, info.path, ItemImageCallback(fragment))
        with(holder) {
            onClick {
                val resultIntent = Intent()
                // This uses the same mode and key as CameraResultCallback, so a picked photo and a
                // new capture come back the same way.
                resultIntent.putExtra(
                    "extra_result_mode",
                    "extra_result_mode_camera"
                )
                resultIntent.putExtra("com.ixbevia.beauty.camera.OutputPath", info.path)
                // When the fragment is detached, activity is null and the tap does nothing.
                fragment.activity?.setResult(Activity.RESULT_OK, resultIntent)
                fragment.activity?.finish()
            }
        }
    }

}
