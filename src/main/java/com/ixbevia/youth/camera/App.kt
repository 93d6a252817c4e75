/*
 * Sets up app-wide state before any screen opens: the shared context, the toaster, and the HTTP
 * server read from resources.
 */
package com.ixbevia.youth.camera

import android.app.Application
import com.hjq.http.EasyHttp
import com.ixbevia.beauty.camera.R
import com.ixbevia.lib.common.core.AppContextHolder
import vendor.toast.util.Toaster

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this)
        Toaster.init(this)
        EasyHttp.server = getString(R.string.server_url)
    }
}
