/*
 * Extensions that give a RecyclerView a linear or grid layout manager, attach a
 * BindingAdapterSetup configured by a block, and read or write its models. RecyclerHelper offers
 * the same calls as plain functions.
 */
package com.ixbevia.youth.camera.base.recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbevia.youth.camera.base.adapter.BindingAdapterSetup

fun RecyclerView.linear(orientation: Int = RecyclerView.VERTICAL): RecyclerView = apply {
    layoutManager = LinearLayoutManager(context, orientation, false)
}

/**
 * Without a lookup, every item takes one span.
 */
fun RecyclerView.grid(spanCount: Int, spanSizeLookup: GridLayoutManager.SpanSizeLookup? = null): RecyclerView = apply {
    layoutManager = GridLayoutManager(context, spanCount).also { manager ->
        spanSizeLookup?.let { manager.spanSizeLookup = it }
    }
}

/**
 * The block runs before the adapter is attached, so types and the bind block are registered before
 * any row is requested.
 */
fun RecyclerView.setup(block: BindingAdapterSetup.() -> Unit): BindingAdapterSetup =
    BindingAdapterSetup().apply(block).also { adapter = it }

/** The rows' models of a recycler set up with [setup]. */
var RecyclerView.models: List<Any?>?
    get() = (adapter as BindingAdapterSetup?)?.models
    set(value) {
        (adapter as BindingAdapterSetup).models = value
    }

/** The same helpers as plain calls. */
object RecyclerHelper {

    fun grid(recyclerView: RecyclerView, spanCount: Int, spanSize: GridLayoutManager.SpanSizeLookup? = null) =
        recyclerView.grid(spanCount, spanSize)

    fun setup(recyclerView: RecyclerView, block: BindingAdapterSetup.() -> Unit) = recyclerView.setup(block)

    fun submit(recyclerView: RecyclerView, list: List<Any?>?) {
        // Throws if setup was not called first, because the setter's adapter cast is not nullable.
        recyclerView.models = list
    }
}
