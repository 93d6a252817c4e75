package com.ixbevia.youth.camera.photoalbum.bean

/** One picture on the device. */
data class LocalMedia(val path: String)
