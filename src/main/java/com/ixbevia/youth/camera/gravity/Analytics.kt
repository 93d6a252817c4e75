package com.ixbevia.youth.camera.gravity

import android.util.Log

/** Fronts the analytics service: each event is recorded with its values in the log. */
object Analytics {

    fun track(event: String, vararg properties: Pair<String, Any?>) {
        Log.i("Analytics", "$event ${properties.toMap()}")
    }
}
