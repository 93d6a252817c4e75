/*
 * Lists the device's pictures in a grid and reloads them each time a filter button is tapped.
 * onViewCreated builds the grid, wires each button to showFilter with its index, and then shows
 * mode 0. showFilter stores the mode, marks the tapped button as selected, and scans storage on
 * the IO dispatcher. The scanned folders pass through FilteredMediaEmitter, which is given this
 * fragment, before they become the grid's models.
 */
package com.ixbevia.youth.camera.photoalbum.selecter

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ixbevia.beauty.camera.R
import com.ixbevia.youth.camera.base.recycler.grid
import com.ixbevia.youth.camera.base.recycler.models
import com.ixbevia.youth.camera.base.recycler.setup
import com.ixbevia.youth.camera.photoalbum.bean.LocalMedia
import com.ixbevia.youth.camera.photoalbum.bean.LocalMediaFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/** The device's pictures, by folder, filtered: 0 all, 1 camera folders, 2 WeiXin. */
class PictureSelectFragment : Fragment() {

    /**
     * A button's index in this array is its filter mode, so reordering the array changes which
     * button means which mode.
     */
    private val filters = intArrayOf(R.id.btn_filter_all, R.id.btn_filter_camera, R.id.btn_filter_weixin)
    private var filterMode = 0
    private lateinit var recyclerView: RecyclerView

    fun getFilterMode() = filterMode

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_picture_select, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must be assigned before showFilter runs, because its collector writes the models
        // here.
        recyclerView = view.findViewById(R.id.photoRecycleView)
        recyclerView.grid(4).setup {
            addType<LocalMedia>(ItemLayoutProvider)
            onBind(ItemBindHandler(this@PictureSelectFragment))
        }
        filters.forEachIndexed { mode, id ->
            view.findViewById<View>(id).setOnClickListener { showFilter(mode) }
        }
        showFilter(0)
    }

    private fun showFilter(mode: Int) {
        filterMode = mode
        // Only the button whose index equals mode stays selected; for example, mode 2 selects just
        // the WeiXin button.
        filters.forEachIndexed { index, id -> requireView().findViewById<View>(id).isSelected = index == mode }
        // The view's lifecycle scope ends the collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // flowOn moves only the storage walk to IO, while the collector, and so the write to
            // the grid, stays on the launching dispatcher.
            flow { emit(loadFolders()) }
                .flowOn(Dispatchers.IO)
                .collect(FilteredMediaEmitter(FlowCollector { recyclerView.models = it }, this@PictureSelectFragment))
        }
    }

    /** Every picture file under the external storage, grouped by the folder that holds it. */
    private fun loadFolders(): List<LocalMediaFolder> {
        // Folders are keyed by name alone, so two Camera folders in different places merge into
        // one; for example, DCIM/Camera/a.jpg and Pictures/b.png become the folders Camera and
        // Pictures.
        return Environment.getExternalStorageDirectory().walkTopDown()
            .filter { it.isFile && it.extension.lowercase() in setOf("jpg", "jpeg", "png", "webp", "gif") }
            .groupBy { it.parentFile!!.name }
            .map { (name, files) -> LocalMediaFolder(name, files.map { LocalMedia(it.absolutePath) }) }
    }
}
