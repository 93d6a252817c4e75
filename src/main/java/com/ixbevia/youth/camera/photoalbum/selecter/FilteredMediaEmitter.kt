/*
 * Turns each emitted folder list into one media list. Folders are narrowed by the fragment's
 * filter mode, their items are flattened in folder order, and the list is emitted downstream.
 */
package com.ixbevia.youth.camera.photoalbum.selecter

import com.ixbevia.youth.camera.photoalbum.bean.LocalMedia
import com.ixbevia.youth.camera.photoalbum.bean.LocalMediaFolder

import kotlinx.coroutines.flow.FlowCollector

class FilteredMediaEmitter(
    private val collector: FlowCollector<List<LocalMedia>>,
    private val fragment: PictureSelectFragment
) : FlowCollector<List<LocalMediaFolder>> {

    override suspend fun emit(value: List<LocalMediaFolder>) {
        // Mode 1 keeps four named folders, 2 keeps only WeiXin and 0 keeps all; any other mode
        // yields an empty list.
        val filterList = when (fragment.getFilterMode()) {
            1 -> value.filter {
                it.name == "DCIM" || it.name == "Camera"
                        || it.name == "Pictures" || it.name == "超美相机"
            }
            2 -> value.filter { it.name == "WeiXin" }
            0 -> value
            else -> emptyList()
        }
        val list = mutableListOf<LocalMedia>()
        filterList.forEach { list.addAll(it.data) }
        collector.emit(list)
    }

}
