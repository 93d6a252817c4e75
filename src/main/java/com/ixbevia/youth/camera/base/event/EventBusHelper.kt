/*
 * Registers and unregisters with the default EventBus, checking first so a repeated call is
 * skipped instead of reaching EventBus.
 */
package com.ixbevia.youth.camera.base.event

import org.greenrobot.eventbus.EventBus

/** The default EventBus, registering each subscriber once. */
object EventBusHelper {

    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }
}
