package com.ixbevia.youth.camera.channel

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ixbevia.lib.common.core.AppContextHolder
import vendor.toast.util.Toaster

/**
 * Opens a route ("/main/MainActivity": the screen that declares it in the manifest) or an http(s) link
 * (in a browser). The route travels as the intent's data, the bundle as its extras.
 */
object Router {

    private const val ROUTE_PREFIX = "ixbevia://route"

    fun navigate(path: String) {
        navigate(path, null)
    }

    fun navigate(path: String, bundle: Bundle?) {
        val context = AppContextHolder.getContext()
        val intent = if (path.startsWith("http://") || path.startsWith("https://")) {
            Intent(Intent.ACTION_VIEW, Uri.parse(path))
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(ROUTE_PREFIX + path)).setPackage(context.packageName)
        }
        bundle?.let { intent.putExtras(it) }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toaster.show("无法打开：$path")
        }
    }
}
