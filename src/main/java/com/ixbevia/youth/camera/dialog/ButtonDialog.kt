package com.ixbevia.youth.camera.dialog

import android.app.Dialog
import android.content.Context
import android.view.View

/** A dialog of buttons: a tap closes it and hands the tapped button to the listener. */
open class ButtonDialog(
    context: Context,
    layoutId: Int,
    buttonIds: IntArray,
    private val listener: (View) -> Unit
) : Dialog(context) {

    init {
        setContentView(layoutId)
        for (id in buttonIds) {
            findViewById<View>(id).setOnClickListener {
                dismiss()
                listener(it)
            }
        }
    }
}
