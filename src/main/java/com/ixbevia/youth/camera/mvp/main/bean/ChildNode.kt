package com.ixbevia.youth.camera.mvp.main.bean

import java.io.Serializable

/** One work of a category; type 0 is a work cell, any other an ad row. limit "vip" marks VIP works. */
data class ChildNode(
    val id: String? = null,
    val type: Int = 0,
    val cover: String? = null,
    val btn: String? = null,
    val limit: String? = null,
) : Serializable
