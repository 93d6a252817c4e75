/*
 * Generic RecyclerView adapter. Callers register a layout per model class with addType and a bind
 * block with onBind, then assign models. For each position, the model's exact class picks the
 * layout id, which becomes the view type. The holder inflates that layout, and the bind block runs
 * with the holder carrying the model and its position.
 */
package com.ixbevia.youth.camera.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixbevia.youth.camera.base.image.ImageLoader

/**
 * One adapter for many model types: each type gives the layout id of its rows, and that layout id is
 * the view type, so callers tell rows apart by comparing itemViewType with R.layout ids.
 */
class BindingAdapterSetup : RecyclerView.Adapter<BindingAdapterSetup.Holder>() {

    /**
     * Keyed by exact runtime class. getItemViewType looks up model.javaClass, so a subclass of a
     * registered type is not found and getValue throws.
     */
    @PublishedApi
    internal val layouts = mutableMapOf<Class<*>, (Any, Int) -> Int>()
    private var bind: (Holder.() -> Unit)? = null

    var models: List<Any?>? = null
        set(value) {
            field = value
            // Every assignment redraws all rows, even when the same list is set again.
            notifyDataSetChanged()
        }

    inline fun <reified T> addType(layoutId: Int) {
        layouts[T::class.java] = { _, _ -> layoutId }
    }

    /** The layout is picked per model: the block gets the model as receiver and its position. */
    inline fun <reified T> addType(noinline layout: T.(Int) -> Int) {
        layouts[T::class.java] = { model, position -> layout(model as T, position) }
    }

    fun onBind(block: Holder.() -> Unit) {
        bind = block
    }

    override fun getItemCount() = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        // A null list or a null model throws here. The list type allows nulls, but every shown row
        // must be non-null and of a registered class.
        val model = models!![position]!!
        return layouts.getValue(model.javaClass)(model, position)
    }

    /**
     * viewType is the layout id itself, so it is inflated directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Holders are reused across rows, so the model and position are reset before each bind.
        holder.model = models!![position]
        holder.modelPosition = position
        bind?.invoke(holder)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal var model: Any? = null

        var modelPosition = 0
            internal set

        val context: Context get() = itemView.context

        @Suppress("UNCHECKED_CAST")
        fun <T> getModel(): T = model as T

        fun <V : View> findView(id: Int): V = itemView.findViewById(id)

        fun setText(id: Int, text: CharSequence?) {
            findView<TextView>(id).text = text
        }

        fun setTextColor(id: Int, color: Int) {
            findView<TextView>(id).setTextColor(color)
        }

        fun setImageUrl(id: Int, url: String?) {
            ImageLoader.load(findView<ImageView>(id), url)
        }

        fun setBackgroundColor(id: Int, color: Int) {
            findView<View>(id).setBackgroundColor(color)
        }

        fun setBackgroundResource(id: Int, resId: Int) {
            findView<View>(id).setBackgroundResource(resId)
        }

        fun setPadding(id: Int, left: Int, top: Int, right: Int, bottom: Int) {
            findView<View>(id).setPadding(left, top, right, bottom)
        }

        fun onClick(listener: (View) -> Unit) {
            itemView.setOnClickListener(listener)
        }
    }
}
