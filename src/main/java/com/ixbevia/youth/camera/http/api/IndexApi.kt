package com.ixbevia.youth.camera.http.api

import com.hjq.http.RequestApi

/** The content list of one tab: home items, portfolio categories or profile rows. */
class IndexApi(val tabId: String) : RequestApi {

    override fun getApi() = "index/list"
}
