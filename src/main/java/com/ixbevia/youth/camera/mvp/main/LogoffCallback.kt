package com.ixbevia.youth.camera.mvp.main

import com.hjq.http.HttpCallback
import com.ixbevia.youth.camera.user.UserLogout
import vendor.toast.util.Toaster

/** The account is gone on the server: sign out here too. */
class LogoffCallback : HttpCallback<Boolean> {

    override fun onSucceed(result: Boolean) {
        UserLogout.logout()
        Toaster.show("账号已注销")
    }

    override fun onFail(e: Exception) {
        Toaster.show("注销失败")
    }
}
