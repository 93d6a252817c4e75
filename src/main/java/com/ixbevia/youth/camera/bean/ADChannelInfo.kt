package com.ixbevia.youth.camera.bean

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixbevia.beauty.camera.R
import com.ixbevia.lib.common.core.AppContextHolder
import com.ixbevia.youth.camera.channel.ChannelConfig

/** The ad slots of one channel. */
class ADChannelInfo(
    val myPageFlowSlot: String?,
    val resourceListFlowSlot: String?,
    val businessVideoSlot: String?,
) {
    companion object {

        /** The slots of the current channel from res/raw/ad_channel.json; null when it has none. */
        fun getAdChannel(): ADChannelInfo? {
            val json = AppContextHolder.getContext().resources.openRawResource(R.raw.ad_channel)
                .bufferedReader().use { it.readText() }
            val channels: Map<String, ADChannelInfo> =
                Gson().fromJson(json, object : TypeToken<Map<String, ADChannelInfo>>() {}.type)
            return channels[ChannelConfig.getChannel()]
        }
    }
}
