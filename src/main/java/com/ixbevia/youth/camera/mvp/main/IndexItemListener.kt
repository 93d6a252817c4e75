package com.ixbevia.youth.camera.mvp.main

import android.view.View
import com.ixbevia.youth.camera.channel.Router
import com.ixbevia.youth.camera.mvp.main.bean.ItemInfo

/** A home item goes where it points; an invalid (coming soon) one goes nowhere. */
class IndexItemListener(private val info: ItemInfo) : (View) -> Unit {

    override fun invoke(view: View) {
        if (info.isValid) {
            info.url?.let { Router.navigate(it) }
        }
    }
}
