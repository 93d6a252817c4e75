package com.ixbevia.youth.camera.mvp.main

import com.hjq.http.HttpCallback
import com.ixbevia.youth.camera.user.UserManager
import org.greenrobot.eventbus.EventBus
import vendor.toast.util.Toaster

/** Keeps the uploaded avatar's url and tells the screens with USER_REFRESH. */
class UploadAvatarCallback : HttpCallback<String> {

    override fun onSucceed(result: String) {
        UserManager.getInstance().setAvatar(result)
        EventBus.getDefault().post("USER_REFRESH")
    }

    override fun onFail(e: Exception) {
        Toaster.show("头像上传失败")
    }
}
