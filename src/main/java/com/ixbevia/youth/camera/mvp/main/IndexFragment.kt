/*
 * Builds the home screen: a two-column grid of cards that can include a full-width banner row,
 * plus a member entry bar. IndexViewModel supplies the ItemInfo list. initView registers the view
 * types and bind logic, observes the list, and then asks for a load. Each emitted list goes to
 * RecyclerHelper.submit. String events from EventBus update the member bar and reload the list.
 * The EventBus registration in initView is paired with the unregister in onDestroyView, because
 * the handler uses binding.
 */
package com.ixbevia.youth.camera.mvp.main

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbevia.beauty.camera.R
import com.ixbevia.youth.camera.base.BindingFragment
import com.ixbevia.youth.camera.base.event.EventBusHelper
import com.ixbevia.youth.camera.base.image.ImageLoader
import com.ixbevia.youth.camera.base.recycler.RecyclerHelper
import com.ixbevia.youth.camera.channel.ext.AdLimit
import com.ixbevia.youth.camera.channel.ext.ColorUtils
import com.ixbevia.youth.camera.channel.ext.ViewClickUtils
import com.ixbevia.youth.camera.databinding.FragmentIndexBinding
import com.ixbevia.youth.camera.mvp.main.bean.IndexBanner
import com.ixbevia.youth.camera.mvp.main.bean.ItemInfo
import com.ixbevia.youth.camera.user.UserManager
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IndexFragment : BindingFragment<FragmentIndexBinding>() {

    private var viewModel: IndexViewModel? = null


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentIndexBinding {
        return FragmentIndexBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[IndexViewModel::class.java]
        EventBusHelper.register(this)
        // The grid has 2 spans. getSpanSize gives item_index cards 1 span, so two share a row.
        // Every other type, such as the banner and the empty placeholder, takes both spans. The
        // check works because the types registered below use layout resource ids as view types.
        RecyclerHelper.setup(RecyclerHelper.grid(binding.recycleView, 2, spanSize = object :GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                return if (binding.recycleView.adapter?.getItemViewType(position) == R.layout.item_index) 1 else 2
            }
        })){
            // The view type is chosen in this order. Any item with a non-empty bannerList becomes
            // the banner row, whatever its title. Otherwise a title equal to "empty" selects the
            // placeholder layout. Everything else is a regular card.
            addType<ItemInfo> {
                when {
                    bannerList.isNotEmpty() -> {
                        R.layout.item_banner
                    }
                    title=="empty"->{
                        R.layout.item_index_empty
                    }
                    else -> R.layout.item_index
                }
            }
            onBind {
                if (itemViewType == R.layout.item_banner) {
                    val info = getModel<ItemInfo>()
                    val indexBanner: Banner<IndexBanner, IndexBannerAdapter> = findView(R.id.indexBanner)
                    // A new adapter is built from info.bannerList on every bind, so the slides
                    // always follow the current model. The banner follows the view's lifecycle,
                    // observed once per banner view.
                    if (indexBanner.adapter == null) indexBanner.addBannerLifecycleObserver(viewLifecycleOwner)
                    indexBanner.setAdapter(IndexBannerAdapter(info.bannerList))
                    indexBanner.setIndicator(RectangleIndicator(context))
                    indexBanner.setIndicatorSelectedColor(Color.WHITE)
                    indexBanner.setIndicatorNormalColor(Color.parseColor("#99FFFFFF"))
                    indexBanner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                    indexBanner.setIndicatorSpace(AdLimit.dp(3))
                    indexBanner.setIndicatorMargins(IndicatorConfig.Margins(0,0,AdLimit.dp(12),AdLimit.dp(12)))
                    indexBanner.setIndicatorNormalWidth(AdLimit.dp(5))
                    indexBanner.setIndicatorSelectedWidth(AdLimit.dp(20))
                    indexBanner.setIndicatorRadius(AdLimit.dp(5))
                    indexBanner.setIndicatorHeight(AdLimit.dp(5))
                } else if (itemViewType == R.layout.item_index) {
                    val info = getModel<ItemInfo>()
                    // Horizontal insets depend on whether modelPosition is odd or even. Position 3
                    // gets 15 dp left and 5.5 dp right, and position 4 gets the mirror, so
                    // neighbouring cards have mirrored insets. The float values are cut down to
                    // whole numbers by toInt.
                    val leftPadding = if (modelPosition%2 ==1) AdLimit.dpF(15f) else  AdLimit.dpF(5.5f)
                    val rightPadding = if (modelPosition%2 ==1) AdLimit.dpF(5.5f) else  AdLimit.dpF(15f)
                    setPadding(R.id.itemLayout,leftPadding.toInt(),0,rightPadding.toInt(),AdLimit.dp(11))
                    setImageUrl(R.id.imgCover,info.img)
                    setBackgroundColor(R.id.itemBg, ColorUtils.parseColor(info.bgColor))
                    setText(R.id.title,info.title)
                    setTextColor(R.id.title, ColorUtils.parseColor(info.titleColor))
                    setImageUrl(R.id.imgArrow,info.arrow)
                    // The icExpect marker is shown only when isValid is false.
                    findView<View>(R.id.icExpect).visibility = if (info.isValid) View.GONE else View.VISIBLE
                    onClick(IndexItemListener(info))

                }
            }
        }
        viewModel?.getIndexList()?.observe(this, Observer {
            RecyclerHelper.submit(binding.recycleView, it)
        })
        // The load starts only after the observer is attached. onHandlerEvent triggers it again
        // after a login or user refresh.
        viewModel?.loadData()
        // The member bar shows only for users who are not VIP. The close button hides it for now,
        // but a later login, refresh or logout event sets its visibility again.
        binding.layoutMemberEnter.visibility = if (UserManager.getInstance().isVip()) View.GONE else View.VISIBLE
        ViewClickUtils.click(binding.layoutMemberEnter, listener = IndexLoginListener)
        ViewClickUtils.click(binding.tvCloseMember, listener = { binding.layoutMemberEnter.visibility = View.GONE })
    }

   /**
    * Each banner page is one ImageView that fills the banner. It loads IndexBanner.img and passes
    * taps to BannerClickListener.
    */
   class IndexBannerAdapter(list: List<IndexBanner>) :
        BannerAdapter<IndexBanner, IndexBannerAdapter.ImageViewHolder>(list) {

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val imageView = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,  // 宽度
                    ViewGroup.LayoutParams.MATCH_PARENT   // 高度
                )
                scaleType = ImageView.ScaleType.CENTER_CROP // 保持图片比例并填充
            }
            return ImageViewHolder(imageView)
        }

        override fun onBindView(
            holder: ImageViewHolder?,
            data: IndexBanner?,
            position: Int,
            size: Int
        ) {
            // holder is null-checked but data is not. A null data passes a null image to
            // ImageLoader and null to BannerClickListener.
            holder?.imageView?.let { ImageLoader.load(it,data?.img) }
            holder?.imageView?.let { ViewClickUtils.click(it, listener = BannerClickListener(data)) }
        }

        class ImageViewHolder(val imageView: ImageView) :
            RecyclerView.ViewHolder(imageView)
    }

    /**
     * Events arrive as plain strings. LOGIN_SUCCESS and USER_REFRESH recompute the bar from the
     * VIP flag and reload the list. LOGIN_OUT only shows the bar again, with no reload. Any other
     * string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandlerEvent(event: String?) {
        when (event) {
            "LOGIN_SUCCESS","USER_REFRESH"-> {
                binding.layoutMemberEnter.visibility = if (UserManager.getInstance().isVip()) View.GONE else View.VISIBLE
                viewModel?.loadData()
            }
        }
        when (event) {
            "LOGIN_OUT"-> {
                binding.layoutMemberEnter.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initView, so events stop arriving once the binding is
        // gone.
        EventBusHelper.unregister(this)
    }
}
