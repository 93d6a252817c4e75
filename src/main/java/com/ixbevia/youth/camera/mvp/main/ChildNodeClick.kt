package com.ixbevia.youth.camera.mvp.main

import android.view.View
import com.ixbevia.youth.camera.base.recycler.models
import com.ixbevia.youth.camera.mvp.main.bean.ChildNode

/** Opens a work; a VIP work for a non-VIP user needs a reward ad first. */
class ChildNodeClick(
    private val data: ChildNode,
    private val fragment: PortfolioTabFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.selectedPosition = fragment.binding.listRecycleView.models?.indexOf(data) ?: 0
        if (data.limit == "vip" && !fragment.isVip) {
            fragment.requestRewardAd()
        } else {
            fragment.openEffectLoading(data)
        }
    }
}
