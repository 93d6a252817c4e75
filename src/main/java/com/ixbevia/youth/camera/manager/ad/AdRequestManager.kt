/*
 * Builder-style front for the ad SDK. with() makes an instance, and the setters store the key,
 * container, business type and reward callback. showFeedAd or showRewardVideoAd then asks the SDK.
 */
package com.ixbevia.youth.camera.manager.ad

import android.app.Activity
import android.view.ViewGroup
import vendor.ad.AdSdk

/** Fronts the ad service. Without an ad key (no ad channel) no ad is asked for. */
class AdRequestManager private constructor(private val activity: Activity) {

    companion object {
        fun with(activity: Activity) = AdRequestManager(activity)
    }

    private var adKey: String? = null
    private var adLayout: ViewGroup? = null
    private var businessType = 0
    private var rewardAdCallback: ((Boolean) -> Unit)? = null

    fun setAdKey(adKey: String?) = apply { this.adKey = adKey }

    fun setAdLayout(adLayout: ViewGroup) = apply { this.adLayout = adLayout }

    fun setBusinessType(businessType: Int) = apply { this.businessType = businessType }

    /** Told whether the reward was earned. */
    fun setRewardAdCallback(callback: (Boolean) -> Unit) = apply { rewardAdCallback = callback }

    fun showFeedAd() {
        // No key means no feed ad; a missing layout also skips it silently.
        val key = adKey ?: return
        adLayout?.let { AdSdk.showFeed(activity, key, it) }
    }

    fun showRewardVideoAd() {
        val key = adKey
        // Without a key the callback hears false at once, so callers still get an answer.
        if (key == null) {
            rewardAdCallback?.invoke(false)
            return
        }
        AdSdk.showRewardVideo(activity, key, businessType) { rewardAdCallback?.invoke(it) }
    }
}
