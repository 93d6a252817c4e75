/*
 * Result of a membership lookup: the member data or the failure.
 */
package com.ixbevia.youth.camera.core

import com.ixbevia.youth.camera.bean.MemberBean

interface MemberCallback {

    fun onSuccess(memberBean: MemberBean)

    fun onFail(e: Exception)
}
