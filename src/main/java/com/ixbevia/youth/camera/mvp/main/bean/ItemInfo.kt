package com.ixbevia.youth.camera.mvp.main.bean

/** One row of the home list: a banner row, the "empty" row, or an item cell. */
data class ItemInfo(
    val title: String? = null,
    val img: String? = null,
    val arrow: String? = null,
    val bgColor: String? = null,
    val titleColor: String? = null,
    val isValid: Boolean = true,
    val url: String? = null,
    val bannerList: List<IndexBanner> = emptyList(),
)
