package com.hjq.http.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Stand-in for the HTTP client's application-wide lifecycle owner: always resumed, so requests bound
 * to it are never dropped for a closed screen.
 */
class ApplicationLifecycle private constructor() : LifecycleOwner {

    private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }

    override fun getLifecycle(): Lifecycle = registry

    companion object {
        private val INSTANCE by lazy { ApplicationLifecycle() }

        @JvmStatic
        fun getInstance(): ApplicationLifecycle = INSTANCE
    }
}
