package com.ixbevia.youth.camera

import org.robolectric.RuntimeEnvironment
import com.ixbevia.youth.camera.channel.ChannelConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class ChannelConfigTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun installPackage(comment: String?) {
        val apk = folder.newFile("app.apk")
        ZipOutputStream(apk.outputStream()).use {
            it.putNextEntry(ZipEntry("AndroidManifest.xml"))
            it.closeEntry()
            comment?.let(it::setComment)
        }
        RuntimeEnvironment.getApplication().applicationInfo.sourceDir = apk.path
    }

    @Test
    fun readsTheStampedChannel() {
        installPackage("huawei")
        assertEquals("huawei", ChannelConfig.getChannel())
    }

    @Test
    fun fallsBackToTheDefaultChannel() {
        installPackage(null)
        assertEquals("chaomei_default", ChannelConfig.getChannel())
    }
}
