package com.ixbevia.youth.camera.http.api

import com.hjq.http.RequestApi
import com.ixbevia.youth.camera.user.UserManager

/** The membership of the signed-in user. */
class MemberInfoApi : RequestApi {

    val token = UserManager.getInstance().getToken()

    override fun getApi() = "user/member"
}
