package com.ixbevia.youth.camera.mvp.main

import android.util.Log
import com.hjq.http.HttpCallback

/** Fills the profile's operation rows with the list of the tab; a failure keeps the rows. */
class IndexRequestCallback(
    private val tabId: String,
    private val viewModel: UserViewModel
) : HttpCallback<List<OperationItem>> {

    override fun onSucceed(result: List<OperationItem>) {
        viewModel.getCategoryLiveData().value = result
    }

    override fun onFail(e: Exception) {
        Log.w("IndexRequestCallback", "$tabId: ${e.message}")
    }
}
