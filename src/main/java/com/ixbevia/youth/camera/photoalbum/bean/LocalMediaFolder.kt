package com.ixbevia.youth.camera.photoalbum.bean

/** The pictures of one folder; name is the folder's own name (DCIM, Camera, WeiXin, ...). */
data class LocalMediaFolder(val name: String, val data: List<LocalMedia>)
