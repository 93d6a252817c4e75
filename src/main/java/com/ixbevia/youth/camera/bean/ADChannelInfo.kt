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

        /** res/raw/ad_channel.json: the slots of each channel, read once. */
        private val channels: Map<String, ADChannelInfo> by lazy {
            val json = AppContextHolder.getContext().resources.openRawResource(R.raw.ad_channel)
                .bufferedReader().use { it.readText() }
            Gson().fromJson(json, object : TypeToken<Map<String, ADChannelInfo>>() {}.type)
        }

        /** The slots of the current channel; null when it has none. */
        fun getAdChannel(): ADChannelInfo? = channels[ChannelConfig.getChannel()]
    }
}
