package com.ixbevia.youth.camera

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hjq.http.EasyHttp
import org.robolectric.Shadows.shadowOf
import vendor.server.LocalServer
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The server replacement in-process on 127.0.0.1 with the test's data; the app pointed at it. */
fun serve(json: String = "{}"): LocalServer {
    val server = LocalServer().start()
    server.load(json)
    EasyHttp.server = server.url
    return server
}

/** Runs the main looper (and the frames it draws) until the condition holds; fails after 10 s. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
}

/** Lets the main looper run a little while, for things that should not happen. */
fun settle() = repeat(20) { waitUntil { true }; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }

/** The texts of the shown text views under a view, in layout order. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Makes the installed package file one whose zip comment (the channel stamp) is the given one. */
fun stampChannel(apk: File, channel: String?) {
    ZipOutputStream(apk.outputStream()).use {
        it.putNextEntry(ZipEntry("AndroidManifest.xml"))
        it.closeEntry()
        channel?.let(it::setComment)
    }
    RuntimeEnvironment.getApplication().applicationInfo.sourceDir = apk.path
}

/** Signs a user in as the sign-in screen does, from the server's answer. */
fun signIn(userJson: String) = com.ixbevia.youth.camera.user.UserManager.getInstance()
    .login(com.google.gson.Gson().fromJson(userJson, com.ixbevia.youth.camera.bean.UserBean::class.java))
