/*
 * Shows one tab of portfolio content: a horizontal strip of categories above a two-column grid of
 * one category's items, with feed ads taking a full row. The tab type comes from the arguments
 * written by create and is passed to IndexViewModel.loadCategories. The observed category list
 * fills both lists, and the grid starts with the first category's children. Clicks go to
 * CategoryClick and ChildNodeClick, which receive this fragment and can reach the internal isVip,
 * loadingDialog, selectedPosition, openEffectLoading and requestRewardAd. openEffectLoading picks
 * a photo and routes to the effect loading screen with the selected category.
 */
package com.ixbevia.youth.camera.mvp.main

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbevia.beauty.camera.R
import com.ixbevia.youth.camera.base.BindingFragment
import com.ixbevia.youth.camera.base.recycler.grid
import com.ixbevia.youth.camera.base.recycler.linear
import com.ixbevia.youth.camera.base.recycler.models
import com.ixbevia.youth.camera.base.recycler.setup
import com.ixbevia.youth.camera.bean.ADChannelInfo
import com.ixbevia.youth.camera.channel.Router
import com.ixbevia.youth.camera.user.UserManager
import com.ixbevia.youth.camera.databinding.PortfolioTabBinding
import com.ixbevia.youth.camera.dialog.LoadingDialog
import com.ixbevia.youth.camera.manager.ad.AdRequestManager
import com.ixbevia.youth.camera.manager.ad.RewardAdDialog
import com.ixbevia.youth.camera.mvp.main.bean.CategoryInfo
import com.ixbevia.youth.camera.mvp.main.bean.ChildNode
import com.ixbevia.youth.camera.photoalbum.api.PhotoAlbum

class PortfolioTabFragment : BindingFragment<PortfolioTabBinding>() {

    private var tabType = 0

    private var viewModel: IndexViewModel? = null

    private var rewardAdDialog: RewardAdDialog? = null
    internal var isVip: Boolean = false
    internal var loadingDialog: LoadingDialog? = null
    internal var selectedPosition = 0

    companion object Factory {

        /**
         * The type is stored under "TAG_TYPE" and initView reads it back with a default of 0, so a
         * fragment made without create behaves as tab type 0.
         */
        fun create(type: Int): PortfolioTabFragment {

            val fragment = PortfolioTabFragment()
            val bundle = Bundle()
            bundle.putInt("TAG_TYPE",type)
            fragment.arguments = bundle
            return fragment

        }

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PortfolioTabBinding {
        return PortfolioTabBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {

        arguments?.let {

            tabType = it.getInt("TAG_TYPE",0)

        }

        // Scoped to this fragment, so each tab instance gets its own IndexViewModel and categories
        // LiveData.
        viewModel = ViewModelProvider(this)[IndexViewModel::class.java]

        // Both dialogs stay null if no activity is attached here, and every later use goes through
        // ?. so it then does nothing.
        rewardAdDialog = activity?.let {
            RewardAdDialog(it, "换背景")
        }

        loadingDialog = activity?.let {
            LoadingDialog(it, "加载中...")
        }

        isVip = UserManager.getInstance().isVip()

        setupTabRecycler()
        setupListRecycler()

        // On an empty list neither recycler is updated and both keep their earlier contents.
        viewModel?.categories?.observe(this) { resourceCategories: List<CategoryInfo> ->

            //如果返回数据不为空时，显示第一个分类的数据
            if (resourceCategories.size > 0) {
                binding.tabRecycleView.models = resourceCategories
                // The grid always shows the first category's children on each emission, whichever
                // category is flagged isSelect.
                binding.listRecycleView.models = resourceCategories[0].childNodeList
            }

        }

        viewModel?.loadCategories(tabType,true)

    }

    private fun setupTabRecycler() {

        binding.tabRecycleView.linear(RecyclerView.HORIZONTAL).setup {
            addType<CategoryInfo>(R.layout.item_portfolio_category)
            onBind {

                val data = getModel<CategoryInfo>()
                setText(R.id.category, data.category)

                // A selected category gets white text on the select background, and any other gets
                // grey text on the plain background.
                if (data.isSelect) {
                    setTextColor(R.id.category, Color.WHITE)
                    setBackgroundResource(R.id.categoryLayout, R.drawable.item_por_category_bg_select)
                } else {
                    setTextColor(R.id.category, Color.parseColor("#666666"))
                    setBackgroundResource(R.id.categoryLayout, R.drawable.item_por_category_bg)
                }

                // CategoryClick receives the adapter, the bound category and this fragment.
                onClick(CategoryClick(this@setup, data, this@PortfolioTabFragment))

            }
        }

    }

    private fun setupListRecycler() {

        // 作品项占一列，其余类型（广告）占满整行
        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With spanCount 2, a portfolio item takes one span, so two share a row, and any other
            // type takes both. A null adapter also gives 2. For example, types [item, item, ad,
            // item] lay out as rows [0,1], [2], [3].
            override fun getSpanSize(position: Int): Int {

                return when (binding.listRecycleView.adapter?.getItemViewType(position)) {
                    R.layout.item_portfolio -> 1
                    else -> 2
                }

            }
        }

        binding.listRecycleView.grid(spanCount = 2, spanSizeLookup = spanSizeLookup).setup {

            addType<ChildNode> {

                // The layout id doubles as the view type. Type 0 is a normal item and any other
                // value is an ad row, and getSpanSize and onBind both compare against these ids.
                if (type == 0) {
                    R.layout.item_portfolio
                } else {
                    R.layout.item_portfolio_ad
                }

            }

            onBind {

                if (itemViewType == R.layout.item_portfolio) {

                    val data = getModel<ChildNode>()
                    setImageUrl(R.id.porCover, data.cover)
                    setText(R.id.porBtn, data.btn)

                    // Only the exact string "vip" shows the icon. It is set both ways because
                    // bound views are reused.
                    if (data.limit == "vip") {
                        findView<View>(R.id.vipIcon).isVisible = true
                    } else {
                        findView<View>(R.id.vipIcon).isVisible = false
                    }

                    onClick(ChildNodeClick(data, this@PortfolioTabFragment))

                }else {

                    val adLayout = findView<FrameLayout>(R.id.adLayout)

                    // Each time an ad row is bound, a feed ad is requested into that row's
                    // adLayout.
                    activity?.let {

                        AdRequestManager.with(it)
                            .setAdKey(ADChannelInfo.getAdChannel()?.resourceListFlowSlot)
                            .setAdLayout(adLayout)
                            .showFeedAd()

                    }

                }

            }

        }

    }

    internal fun openEffectLoading(data: ChildNode) {

        // A null or empty path from the picker means nothing was chosen, so no navigation happens.
        PhotoAlbum.with(activity)
            .setEffectType(3)
            .setTabType(tabType)
            .setParams("tabId=facetrans")
            .start { path ->

                if (path.isNullOrEmpty()) {
                    return@start
                }

                // This needs a category flagged isSelect, and the first one found supplies the
                // category name passed on.
                val category: CategoryInfo = binding.tabRecycleView.models?.firstOrNull {
                    (it as CategoryInfo).isSelect
                } as CategoryInfo

                val bundle = Bundle().apply {
                    putString("IMAGE_PATH", path)
                    putString("FROM", "PortfolioTabFragment")
                    putString("itemChildCategory", category.category)
                    putSerializable("itemChildNode", data)
                    putSerializable("TabType", tabType)
                    putInt("EFFECT_TYPE", 3)
                }

                Router.navigate("/main/EffectLoadingActivity", bundle)
                // After navigating, VIP status is read again and selectedPosition goes back to 0.
                isVip = UserManager.getInstance().isVip()
                selectedPosition = 0

            }

    }

    internal fun requestRewardAd() {

        // If the dialog is already visible, the call returns early and its callback is not
        // replaced.
        if (rewardAdDialog?.isShowing == true) {
            return
        }

        // The callback is set again on every call. loadAd shows the loading dialog first, then
        // requests a reward video with business type 3, and the result goes to RewardAdCallback
        // for this fragment.
        rewardAdDialog?.callback = object : RewardAdDialog.AdDialogCallback {
            override fun loadAd() {
                activity?.let {

                    loadingDialog?.show()

                    AdRequestManager.with(it)
                        .setAdKey(ADChannelInfo.getAdChannel()?.businessVideoSlot)
                        .setBusinessType(3)
                        .setRewardAdCallback(RewardAdCallback(this@PortfolioTabFragment))
                        .showRewardVideoAd()
                }
            }
        }

        rewardAdDialog?.show()
        // The title is set after show, using selectedPosition as text.
        rewardAdDialog?.setAdTitleText(selectedPosition.toString(), false)

    }

}
