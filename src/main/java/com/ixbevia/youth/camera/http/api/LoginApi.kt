package com.ixbevia.youth.camera.http.api

import com.hjq.http.RequestApi

/** Signs in with a phone number; answers the user with its token. */
class LoginApi(val phone: String) : RequestApi {

    override fun getApi() = "user/login"
}
