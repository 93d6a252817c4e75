package vendor.toast.util

import android.app.Application
import android.widget.Toast

/** Stand-in for the toast library: shows the text as a plain short Toast. */
object Toaster {

    private lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }

    fun show(text: CharSequence?) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show()
    }
}
