/*
 * Builds the picker's intent and starts PictureSelectorActivity through PhotoActivityForResult's
 * headless fragment. The setters chain through apply and only store values that start later puts
 * into the extras, so they must be called before start. When the result arrives, the fragment is
 * removed and the result intent goes to OutputPathCallback.
 */
package com.ixbevia.youth.camera.photoalbum.api

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.ixbevia.youth.camera.photoalbum.selecter.PictureSelectorActivity

/** Opens the photo picker; the picked path (null when none) reaches start's callback. */
class PhotoAlbum private constructor(private val activity: FragmentActivity?) {

    companion object {
        fun with(activity: FragmentActivity?) = PhotoAlbum(activity)
    }

    private var effectType = 0
    private var tabType = 0
    private var params: String? = null

    fun setEffectType(effectType: Int) = apply { this.effectType = effectType }

    fun setTabType(tabType: Int) = apply { this.tabType = tabType }

    fun setParams(params: String) = apply { this.params = params }

    fun start(callback: (String?) -> Unit) {
        // A null activity ends start at once, and the callback is never called.
        val activity = activity ?: return
        val intent = Intent(activity, PictureSelectorActivity::class.java)
            .putExtra("EFFECT_TYPE", effectType)
            .putExtra("TabType", tabType)
            .putExtra("params", params)
        // This callback removes its own fragment first, so each start leaves no fragment behind
        // once its result arrives.
        PhotoActivityForResult.start(activity, intent) { fragment ->
            { _, result ->
                activity.supportFragmentManager.beginTransaction().remove(fragment).commit()
                OutputPathCallback(callback)(result)
            }
        }
    }
}
