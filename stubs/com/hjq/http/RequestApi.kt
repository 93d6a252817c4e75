package com.hjq.http

/** What one request asks for: its path under the server address; its fields are the parameters. */
interface RequestApi {
    fun getApi(): String
}
