/*
 * Signs a user in through the vendor sign-in screen and the LoginApi request, then announces the
 * result on the EventBus.
 */
package com.ixbevia.youth.camera.user

import com.hjq.http.EasyHttp
import com.hjq.http.HttpCallback
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.ixbevia.lib.common.core.AppContextHolder
import com.ixbevia.youth.camera.bean.UserBean
import com.ixbevia.youth.camera.channel.Router
import com.ixbevia.youth.camera.http.api.LoginApi
import com.ixbevia.youth.camera.mvp.main.MEMBER_ROUTE
import org.greenrobot.eventbus.EventBus
import vendor.login.LoginActivity
import vendor.toast.util.Toaster

object LoginRedirect {

    /**
     * Opens the sign-in screen; the phone number it gives is signed in on the server, kept, and told
     * with LOGIN_SUCCESS. With toMember the membership screen follows.
     */
    fun toLogin(toMember: Boolean) {
        // The application context starts the screen, so no activity is needed to call this.
        LoginActivity.start(AppContextHolder.getContext()) { phone ->
            EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(LoginApi(phone))
                .request(object : HttpCallback<UserBean> {
                    override fun onSucceed(result: UserBean) {
                        // The user is saved before the event is posted, so LOGIN_SUCCESS
                        // subscribers already see isLogin true.
                        UserManager.getInstance().login(result)
                        EventBus.getDefault().post("LOGIN_SUCCESS")
                        if (toMember) {
                            Router.navigate(MEMBER_ROUTE)
                        }
                    }

                    // On failure nothing is saved and no event is posted; only a toast is shown.
                    override fun onFail(e: Exception) {
                        Toaster.show("登录失败")
                    }
                })
        }
    }
}
