package vendor.channel.reader.core

import android.content.Context
import java.io.IOException
import java.util.zip.ZipFile

/**
 * Stand-in for the channel reader library: reads the channel that a channel tool stamped into the
 * installed package file as its zip comment; null when there is none.
 */
object ChannelReader {

    fun getChannel(context: Context): String? {
        val packageFile = context.applicationInfo.sourceDir ?: return null
        return try {
            ZipFile(packageFile).use { zip -> zip.comment?.trim()?.takeIf { it.isNotEmpty() } }
        } catch (e: IOException) {
            null
        }
    }
}
