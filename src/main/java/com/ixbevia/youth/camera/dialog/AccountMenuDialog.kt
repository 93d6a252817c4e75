package com.ixbevia.youth.camera.dialog

import android.content.Context
import android.view.View
import com.ixbevia.beauty.camera.R

/** The account menu: logout, logoff, cancel. */
class AccountMenuDialog(context: Context, listener: (View) -> Unit) : ButtonDialog(
    context, R.layout.dialog_account_menu, intArrayOf(R.id.btn_logout, R.id.btn_logoff, R.id.btn_cancel), listener
)
