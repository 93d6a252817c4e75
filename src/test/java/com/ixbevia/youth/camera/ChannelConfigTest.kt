/*
 * Checks that ChannelConfig reads the channel stamped into the app's package file.
 */
package com.ixbevia.youth.camera

import com.ixbevia.youth.camera.channel.ChannelConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelConfigTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun readsTheStampedChannel() {
        // stampChannel writes the given channel into a fresh package file before it is read.
        stampChannel(folder.newFile("app.apk"), "huawei")
        assertEquals("huawei", ChannelConfig.getChannel())
    }

    @Test
    fun fallsBackToTheDefaultChannel() {
        stampChannel(folder.newFile("app.apk"), null)
        // With nothing stamped, the fixed default name is returned.
        assertEquals("chaomei_default", ChannelConfig.getChannel())
    }
}
