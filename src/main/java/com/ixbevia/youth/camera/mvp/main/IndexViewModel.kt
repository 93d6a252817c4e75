/*
 * Holds home items and portfolio categories as LiveData, filled by GET requests to the index/list
 * api with a tab id. Requests are bound to the application lifecycle and tagged with this view
 * model's hash, so onCleared cancels them by that tag instead of relying on a screen's lifecycle.
 */
package com.ixbevia.youth.camera.mvp.main

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hjq.http.EasyHttp
import com.hjq.http.HttpCallback
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.ixbevia.youth.camera.http.api.IndexApi
import com.ixbevia.youth.camera.mvp.main.bean.CategoryInfo
import com.ixbevia.youth.camera.mvp.main.bean.ItemInfo

class IndexViewModel : ViewModel() {

    private val indexList = MutableLiveData<List<ItemInfo>>()

    /** The portfolio categories of the last loadCategories. */
    val categories = MutableLiveData<List<CategoryInfo>>()

    fun getIndexList(): MutableLiveData<List<ItemInfo>> = indexList

    /** Loads the home list; a failure keeps the list shown. */
    fun loadData() {
        EasyHttp.get(ApplicationLifecycle.getInstance())
            .tag(hashCode())
            .api(IndexApi("chaomeicamera_index_list"))
            .request(object : HttpCallback<List<ItemInfo>> {
                override fun onSucceed(result: List<ItemInfo>) {
                    indexList.value = result
                }

                override fun onFail(e: Exception) {
                    Log.w("IndexViewModel", "index list: ${e.message}")
                }
            })
    }

    /** Loads the categories of a portfolio tab type; with selectFirst the first one is selected. */
    fun loadCategories(tabType: Int, selectFirst: Boolean) {
        // The tab id is built from tabType, so type 2 requests chaomeicamera_portfolio_2.
        EasyHttp.get(ApplicationLifecycle.getInstance())
            .tag(hashCode())
            .api(IndexApi("chaomeicamera_portfolio_$tabType"))
            .request(object : HttpCallback<List<CategoryInfo>> {
                override fun onSucceed(result: List<CategoryInfo>) {
                    if (selectFirst) {
                        // The selection is set on the received object before posting, so observers
                        // see the first category already selected. An empty list selects nothing.
                        result.firstOrNull()?.isSelect = true
                    }
                    categories.value = result
                }

                override fun onFail(e: Exception) {
                    Log.w("IndexViewModel", "categories of tab $tabType: ${e.message}")
                }
            })
    }

    override fun onCleared() {
        // Without this, a late response could still write into the LiveData of a cleared model.
        EasyHttp.cancel(hashCode())
    }
}
