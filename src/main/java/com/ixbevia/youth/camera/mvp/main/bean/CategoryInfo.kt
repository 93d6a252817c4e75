package com.ixbevia.youth.camera.mvp.main.bean

/** One portfolio category (a tab) with its works. */
data class CategoryInfo(
    val category: String? = null,
    var isSelect: Boolean = false,
    val childNodeList: List<ChildNode> = emptyList(),
)
