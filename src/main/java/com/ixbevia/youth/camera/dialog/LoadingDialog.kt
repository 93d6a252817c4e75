/*
 * Modal loading dialog showing the given text. Back presses and outside taps cannot cancel it, so
 * callers must dismiss it.
 */
package com.ixbevia.youth.camera.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.ixbevia.beauty.camera.R

/** A spinner with a text while something loads. */
class LoadingDialog(activity: Activity, text: String) : Dialog(activity) {

    init {
        setContentView(R.layout.dialog_loading)
        findViewById<TextView>(R.id.tv_loading).text = text
        setCancelable(false)
    }
}
