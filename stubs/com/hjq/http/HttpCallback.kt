package com.hjq.http

/** Gets the answer parsed into T, or the failure; both on the main thread. */
interface HttpCallback<T> {
    fun onSucceed(result: T)

    fun onFail(e: Exception)
}
