package com.ixbevia.youth.camera.manager.ad

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.ixbevia.beauty.camera.R

/** Offers a reward video to unlock a work: the button closes it and asks the callback to load the ad. */
class RewardAdDialog(activity: Activity, title: String) : Dialog(activity) {

    interface AdDialogCallback {
        fun loadAd()
    }

    var callback: AdDialogCallback? = null

    private val titleView: TextView

    init {
        setContentView(R.layout.dialog_reward_ad)
        titleView = findViewById(R.id.tv_ad_title)
        titleView.text = title
        findViewById<TextView>(R.id.btn_watch_ad).setOnClickListener {
            dismiss()
            callback?.loadAd()
        }
    }

    fun setAdTitleText(text: String, bold: Boolean) {
        titleView.text = text
        titleView.paint.isFakeBoldText = bold
    }
}
