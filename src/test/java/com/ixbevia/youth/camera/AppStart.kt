package com.ixbevia.youth.camera

import android.view.View
import com.ixbevia.beauty.camera.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The README's start command (not one of the tests): starts MainActivity against the server
 * replacement with its sample data and prints what each tab shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        serve(File("stubs/vendor/server/sample-data.json").readText())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for ((tab, name) in listOf(R.id.tabHome to "首页", R.id.tabPortfolio to "作品", R.id.tabMe to "我的")) {
            activity.findViewById<View>(tab).performClick()
            settle()
            println("== $name: " + texts(activity.findViewById(R.id.container)).filter { it.isNotBlank() })
        }
    }
}
