/*
 * Category tap handler. It marks only the tapped category as selected, redraws the category list,
 * then shows that category's works in the list recycler.
 */
package com.ixbevia.youth.camera.mvp.main

import android.view.View
import com.ixbevia.youth.camera.base.adapter.BindingAdapterSetup
import com.ixbevia.youth.camera.base.recycler.models
import com.ixbevia.youth.camera.mvp.main.bean.CategoryInfo

/** Selects the tapped category alone and shows its works. */
class CategoryClick(
    private val adapter: BindingAdapterSetup,
    private val data: CategoryInfo,
    private val fragment: PortfolioTabFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Compares with === so equal-valued data class copies are not selected together.
        adapter.models?.forEach { (it as CategoryInfo).isSelect = it === data }
        adapter.notifyDataSetChanged()
        fragment.binding.listRecycleView.models = data.childNodeList
    }
}
