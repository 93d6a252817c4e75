package com.ixbevia.youth.camera.dialog

import android.content.Context
import android.view.View
import com.ixbevia.beauty.camera.R

/** Asks again before the account is deleted: confirm or cancel. */
class LogoffDialog(context: Context, listener: (View) -> Unit) : ButtonDialog(
    context, R.layout.dialog_logoff, intArrayOf(R.id.btn_confirm, R.id.btn_cancel), listener
)
