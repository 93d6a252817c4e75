/*
 * Banner click handler: routes to the slide's url; a null banner or a null url does nothing.
 */
package com.ixbevia.youth.camera.mvp.main

import android.view.View
import com.ixbevia.youth.camera.channel.Router
import com.ixbevia.youth.camera.mvp.main.bean.IndexBanner

/** A slide goes where it points. */
class BannerClickListener(private val data: IndexBanner?) : (View) -> Unit {

    override fun invoke(view: View) {
        data?.url?.let { Router.navigate(it) }
    }
}
