package com.ixbevia.youth.camera.mvp.main

import com.ixbevia.youth.camera.base.recycler.models
import com.ixbevia.youth.camera.mvp.main.bean.ChildNode

/** The reward video's end: once the reward is earned the chosen work opens; otherwise nothing. */
class RewardAdCallback(private val fragment: PortfolioTabFragment) : (Boolean) -> Unit {

    override fun invoke(rewarded: Boolean) {
        fragment.loadingDialog?.dismiss()
        if (rewarded) {
            fragment.openEffectLoading(fragment.binding.listRecycleView.models!![fragment.selectedPosition] as ChildNode)
        }
    }
}
