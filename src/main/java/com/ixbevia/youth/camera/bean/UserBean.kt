package com.ixbevia.youth.camera.bean

/** The signed-in user as the server answers it. */
data class UserBean(
    val token: String? = null,
    val phone: String? = null,
    val nickName: String? = null,
    val avatar: String? = null,
    val registerTime: Long = 0,
    val member: MemberBean? = null,
)
