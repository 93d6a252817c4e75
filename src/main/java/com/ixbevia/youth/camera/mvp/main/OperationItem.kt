package com.ixbevia.youth.camera.mvp.main

/** One operation row of the profile page. */
data class OperationItem(
    val icon: String? = null,
    val name: String? = null,
    val url: String? = null,
)
