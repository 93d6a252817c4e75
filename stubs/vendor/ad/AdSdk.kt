package vendor.ad

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

/**
 * Stand-in for the ad network's SDK, which is not rebuilt: a feed ad is a plain placeholder naming its
 * slot, and a reward video reports the reward at once.
 */
object AdSdk {

    fun showFeed(activity: Activity, slot: String, container: ViewGroup) {
        container.removeAllViews()
        container.addView(TextView(activity).apply {
            text = "广告 $slot"
            gravity = Gravity.CENTER
            setTextColor(Color.DKGRAY)
            setBackgroundColor(Color.LTGRAY)
            minHeight = (60 * resources.displayMetrics.density).toInt()
        })
    }

    fun showRewardVideo(activity: Activity, slot: String, scene: Int, onResult: (Boolean) -> Unit) {
        Log.i("AdSdk", "reward video $slot for scene $scene in ${activity.localClassName}")
        Handler(Looper.getMainLooper()).post { onResult(true) }
    }
}
