/*
 * Request to delete the account at user/logoff, carrying the token read once when this object is
 * built, not when it is sent.
 */
package com.ixbevia.youth.camera.http.api

import com.hjq.http.RequestApi
import com.ixbevia.youth.camera.user.UserManager

/** Deletes the signed-in user's account. */
class LogoffApi : RequestApi {

    val token = UserManager.getInstance().getToken()

    override fun getApi() = "user/logoff"
}
