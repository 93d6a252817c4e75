package vendor.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

/**
 * Stand-in for the sign-in service's screen, which is not rebuilt: a phone number field and a sign-in
 * button that hands the number to the app and closes.
 */
class LoginActivity : Activity() {

    companion object {
        private var onPhone: ((String) -> Unit)? = null

        fun start(context: Context, onPhone: (String) -> Unit) {
            this.onPhone = onPhone
            context.startActivity(Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val phone = EditText(this).apply {
            hint = "手机号"
            tag = "phone"
            inputType = InputType.TYPE_CLASS_PHONE
        }
        val signIn = Button(this).apply {
            text = "登录"
            tag = "sign_in"
            setOnClickListener {
                onPhone?.invoke(phone.text.toString())
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(phone)
            addView(signIn)
        })
    }
}
