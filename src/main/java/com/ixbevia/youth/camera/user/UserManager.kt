package com.ixbevia.youth.camera.user

import android.content.Context
import com.google.gson.Gson
import com.hjq.http.EasyHttp
import com.hjq.http.HttpCallback
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.ixbevia.lib.common.core.AppContextHolder
import com.ixbevia.youth.camera.bean.MemberBean
import com.ixbevia.youth.camera.bean.UserBean
import com.ixbevia.youth.camera.core.MemberCallback
import com.ixbevia.youth.camera.http.api.MemberInfoApi

/** The signed-in user, kept in the app's preferences so that it outlives a restart. */
class UserManager private constructor() {

    companion object {
        private const val KEY_USER = "user"
        private val INSTANCE = UserManager()

        @JvmStatic
        fun getInstance(): UserManager = INSTANCE
    }

    private val gson = Gson()

    private val preferences
        get() = AppContextHolder.getContext().getSharedPreferences("user", Context.MODE_PRIVATE)

    private fun user(): UserBean? = preferences.getString(KEY_USER, null)?.let { gson.fromJson(it, UserBean::class.java) }

    private fun save(user: UserBean?) {
        preferences.edit().putString(KEY_USER, user?.let { gson.toJson(it) }).apply()
    }

    fun login(user: UserBean) = save(user)

    fun logout() = save(null)

    fun isLogin() = !user()?.token.isNullOrEmpty()

    /** VIP is member level 2 (until its expiry) or 3 (forever), as the server holds it. */
    fun isVip() = (getMember()?.getLevel() ?: 0) >= 2

    fun getToken() = user()?.token

    fun getPhone() = user()?.phone

    fun getNickName() = user()?.nickName

    fun getAvatar() = user()?.avatar

    fun getMember() = user()?.member

    fun setAvatar(url: String) {
        user()?.let { save(it.copy(avatar = url)) }
    }

    /** How long the account has existed, in milliseconds; 0 for a guest. */
    fun getUserDuration(): Long = user()?.let { System.currentTimeMillis() - it.registerTime } ?: 0

    /** Fetches the member from the server and keeps it with the user. */
    fun requestMemberInfo(callback: MemberCallback) {
        EasyHttp.get(ApplicationLifecycle.getInstance())
            .api(MemberInfoApi())
            .request(object : HttpCallback<MemberBean> {
                override fun onSucceed(result: MemberBean) {
                    user()?.let { save(it.copy(member = result)) }
                    callback.onSuccess(result)
                }

                override fun onFail(e: Exception) {
                    callback.onFail(e)
                }
            })
    }
}
