/*
 * Keeps member info and a list of operation items as LiveData, and starts the member, list, logoff
 * and avatar-upload requests. Member info comes from UserManager and is stored only on success, so
 * a failure leaves the old value. The other requests use EasyHttp bound to the application
 * lifecycle and tagged with this model's hash code. The list response goes to
 * IndexRequestCallback, which receives the tab id and this model.
 */
package com.ixbevia.youth.camera.mvp.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixbevia.youth.camera.bean.MemberBean
import com.ixbevia.youth.camera.core.MemberCallback
import com.ixbevia.youth.camera.user.UserManager
import com.ixbevia.youth.camera.gravity.Analytics
import com.ixbevia.youth.camera.http.api.IndexApi
import com.ixbevia.youth.camera.http.api.LogoffApi
import com.ixbevia.youth.camera.http.api.UploadAvatarApi
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import java.io.File

class UserViewModel : ViewModel() {

    private val memberLiveData: MutableLiveData<MemberBean> = MutableLiveData()
    private val categoryLiveData: MutableLiveData<List<OperationItem>> = MutableLiveData()

    fun getMemberLiveData(): MutableLiveData<MemberBean> {
        return memberLiveData
    }

    fun getCategoryLiveData(): MutableLiveData<List<OperationItem>> {
        return categoryLiveData
    }

    fun fetchMemberInfo() {

        UserManager.getInstance().requestMemberInfo(object : MemberCallback {

            override fun onSuccess(memberBean: MemberBean) {
                getMemberLiveData().setValue(memberBean)
            }

            override fun onFail(e: Exception) {

            }

        })

    }

    fun fetchCategories() {

        // The fetch is skipped once the list holds items. A null or empty list triggers a new
        // request, so repeated calls after a load make no request.
        if (!categoryLiveData.value.isNullOrEmpty()) {
            return
        }

        val tabId = "chaomeicamera_mine_list"
        EasyHttp.get(ApplicationLifecycle.getInstance())
            .tag(this.hashCode())
            .api(IndexApi(tabId))
            .request(IndexRequestCallback(tabId, this))

    }

    fun logoff() {

        // The event is tracked before the request, so it is recorded whatever the logoff outcome.
        Analytics.track("MemberUnsubscribe", "user_duration" to UserManager.getInstance().getUserDuration())

        EasyHttp.post(ApplicationLifecycle.getInstance())
            .tag(this.hashCode())
            .api(LogoffApi())
            .request(LogoffCallback())

    }

    fun uploadAvatar(file: File) {

        EasyHttp.post(ApplicationLifecycle.getInstance())
            .tag(this.hashCode())
            .api(UploadAvatarApi(file))
            .request(UploadAvatarCallback())

    }

}
