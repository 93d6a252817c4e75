/*
 * View binding for the portfolio tab layout with two recyclers. CategoryClick fills
 * listRecycleView with the chosen category's works.
 */
package com.ixbevia.youth.camera.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixbevia.beauty.camera.R

/** The view binding of portfolio_tab.xml. */
class PortfolioTabBinding private constructor(
    private val rootView: View,
    val tabRecycleView: RecyclerView,
    val listRecycleView: RecyclerView,
) : ViewBinding {

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PortfolioTabBinding {
            val root = inflater.inflate(R.layout.portfolio_tab, parent, false)
            // Same attach rule as the other bindings: inflated unattached and added to the parent
            // only when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return PortfolioTabBinding(root, root.findViewById(R.id.tabRecycleView), root.findViewById(R.id.listRecycleView))
        }
    }
}
