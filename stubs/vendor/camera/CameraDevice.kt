package vendor.camera

import android.graphics.Bitmap
import android.graphics.Color
import java.io.File

/** Stand-in for the camera device, which is not rebuilt: a capture writes a plain grey image. */
object CameraDevice {

    fun takePicture(file: File, onSaved: (String) -> Unit) {
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.GRAY)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        onSaved(file.absolutePath)
    }
}
