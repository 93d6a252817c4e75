package com.ixbevia.youth.camera.dialog

import android.app.Activity
import android.view.View
import com.ixbevia.beauty.camera.R

/** Album or camera. */
class ChoiceDialog(activity: Activity, listener: (View) -> Unit) : ButtonDialog(
    activity, R.layout.dialog_choice, intArrayOf(R.id.btn_album, R.id.btn_camera, R.id.btn_cancel), listener
)
