package com.ixbevia.youth.camera.mvp.main.bean

/** One slide of a home banner row: its picture and where a tap goes (route or link). */
data class IndexBanner(
    val img: String? = null,
    val url: String? = null,
)
