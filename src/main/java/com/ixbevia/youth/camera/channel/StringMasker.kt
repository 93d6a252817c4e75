package com.ixbevia.youth.camera.channel

object StringMasker {

    /** Hides the middle of a phone number: 13812345678 becomes 138****5678. Short input stays as it is. */
    fun mask(phone: String?): String? {
        if (phone == null || phone.length < 8) {
            return phone
        }
        return phone.take(3) + "****" + phone.takeLast(4)
    }
}
