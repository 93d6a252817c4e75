/*
 * Turns an Intent result into a path string: it reads the output-path extra and passes it to the
 * wrapped callback, even when it is null.
 */
package com.ixbevia.youth.camera.photoalbum.api

import android.content.Intent

internal class OutputPathCallback(
    private val callback: (String?) -> Unit
) : (Intent?) -> Unit {

    override fun invoke(result: Intent?) {
        parseOutputPath(result)
    }

    fun parseOutputPath(result: Intent?) {
        val path: String? = result?.getStringExtra("com.ixbevia.beauty.camera.OutputPath")
        callback.invoke(path)
    }

}
