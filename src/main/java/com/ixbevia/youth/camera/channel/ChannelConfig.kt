package com.ixbevia.youth.camera.channel

import com.ixbevia.lib.common.core.AppContextHolder

import vendor.channel.reader.core.ChannelReader

/**
 * Reads the channel on every call; nothing is cached here.
 */
class ChannelConfig {
    companion object {

        fun getChannel(): String {
            // falls back to the default channel when none can be read
            return ChannelReader.getChannel(AppContextHolder.getContext()) ?: "chaomei_default"
        }
    }
}
