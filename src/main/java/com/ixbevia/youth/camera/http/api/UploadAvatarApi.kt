package com.ixbevia.youth.camera.http.api

import com.hjq.http.RequestApi
import com.ixbevia.youth.camera.user.UserManager
import java.io.File

/** Uploads a new avatar picture; answers its url. */
class UploadAvatarApi(val file: File) : RequestApi {

    val token = UserManager.getInstance().getToken()

    override fun getApi() = "user/avatar"
}
