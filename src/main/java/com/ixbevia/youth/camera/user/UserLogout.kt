package com.ixbevia.youth.camera.user

import org.greenrobot.eventbus.EventBus

object UserLogout {

    /** Forgets the user and tells the screens with LOGIN_OUT. */
    fun logout() {
        UserManager.getInstance().logout()
        EventBus.getDefault().post("LOGIN_OUT")
    }
}
