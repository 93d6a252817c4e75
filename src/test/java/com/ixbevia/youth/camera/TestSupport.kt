package com.ixbevia.youth.camera

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.hjq.http.EasyHttp
import com.ixbevia.youth.camera.bean.UserBean
import com.ixbevia.youth.camera.photoalbum.selecter.PictureSelectorActivity
import com.ixbevia.youth.camera.user.UserManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import vendor.login.LoginActivity
import vendor.server.LocalServer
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
fun settle() = repeat(20) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    Thread.sleep(10)
}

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

/** Keeps a user as the sign-in does with the server's answer (for users the server needn't know). */
fun signIn(userJson: String) = UserManager.getInstance().login(Gson().fromJson(userJson, UserBean::class.java))

/** Signs in on the sign-in screen that was just started. */
fun signInAs(phone: String) {
    val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    val screen = Robolectric.buildActivity(LoginActivity::class.java, started).setup().get().window.decorView
    screen.findViewWithTag<EditText>("phone").setText(phone)
    screen.findViewWithTag<Button>("sign_in").performClick()
    waitUntil { UserManager.getInstance().isLogin() }
}

/** Answers the photo picker that the activity opened for a result with this photo (null: closed without one). */
fun answerPicker(activity: Activity, path: String?) {
    var picker: ShadowActivity.IntentForResult? = null
    waitUntil {
        picker = shadowOf(activity).nextStartedActivityForResult
        picker?.intent?.component?.className == PictureSelectorActivity::class.java.name
    }
    generateSequence { shadowOf(activity.application).nextStartedActivity }.first { it === picker!!.intent }
    shadowOf(activity).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().putExtra("com.ixbevia.beauty.camera.OutputPath", path))
}
