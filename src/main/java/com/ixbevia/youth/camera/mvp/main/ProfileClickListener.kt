package com.ixbevia.youth.camera.mvp.main

import android.view.View
import com.ixbevia.youth.camera.channel.Router
import com.ixbevia.youth.camera.user.LoginRedirect
import com.ixbevia.youth.camera.user.UserManager

/** The membership screen's route; its screen is not part of this code. */
const val MEMBER_ROUTE = "/main/MemberActivity"

/** The member entry: a guest signs in first, a signed-in user goes to the membership screen. */
object ProfileClickListener : (View) -> Unit {

    override fun invoke(view: View) {
        if (UserManager.getInstance().isLogin()) {
            Router.navigate(MEMBER_ROUTE)
        } else {
            LoginRedirect.toLogin(true)
        }
    }
}

/** Home's member entry does the same as the profile's. */
object IndexLoginListener : (View) -> Unit by ProfileClickListener
