/*
 * Runs the profile screen: the account header, member level and expiry line, operation entries,
 * account actions and a feed ad. refreshUserState reads the header state straight from
 * UserManager. It runs once in initView and again on each login, logout or refresh event from
 * EventBus. UserViewModel sends member data to showMemberLevel and categories to the operation
 * list through LiveData, and both are fetched again in every onResume. Taps on the title and
 * avatar open the account menu, a choice dialog or the login screen, depending on whether the user
 * is logged in.
 */
package com.ixbevia.youth.camera.mvp.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixbevia.beauty.camera.R
import com.ixbevia.youth.camera.base.BindingFragment
import com.ixbevia.youth.camera.bean.ADChannelInfo
import com.ixbevia.youth.camera.bean.MemberBean
import com.ixbevia.youth.camera.channel.Router
import com.ixbevia.youth.camera.channel.StringMasker
import com.ixbevia.youth.camera.channel.ext.ViewClickUtils
import com.ixbevia.youth.camera.databinding.FragmentMeBinding
import com.ixbevia.youth.camera.dialog.AccountMenuDialog
import com.ixbevia.youth.camera.dialog.ChoiceDialog
import com.ixbevia.youth.camera.dialog.LogoffDialog
import com.ixbevia.youth.camera.manager.ad.AdRequestManager
import com.ixbevia.youth.camera.user.LoginRedirect
import com.ixbevia.youth.camera.user.UserLogout
import com.ixbevia.youth.camera.user.UserManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vendor.toast.util.Toaster

class MeFragment : BindingFragment<FragmentMeBinding>() {

    private var viewModel: UserViewModel? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMeBinding {
        return FragmentMeBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[UserViewModel::class.java]
        // ImmersionBar treats layoutTitle as the title bar, so the title is offset below the
        // status bar.
        ImmersionBar.with(this)
            .titleBar(binding.layoutTitle)
            .init()
        binding.apply {
            ViewClickUtils.click(binding.btnOpenVip, listener = ProfileClickListener)
            ViewClickUtils.click(binding.layoutTitle){
                showAccountMenu()
            }
            // A logged-in user gets the account choice dialog, with this fragment passed to
            // AccountChoiceListener. Otherwise the tap starts login.
            ViewClickUtils.click(binding.ivAvatar){
                if (UserManager.getInstance().isLogin()){
                    ChoiceDialog(requireActivity(), AccountChoiceListener(this@MeFragment)).show()
                }else{
                    LoginRedirect.toLogin(false)
                }
            }

        }
        // 观察会员信息变化
        viewModel?.getMemberLiveData()?.observe(this, Observer {member ->
            showMemberLevel(member)
        })
        // Each emission rebuilds the operation list from scratch. Clearing the old rows first
        // keeps the repeated fetches in onResume from stacking duplicate rows.
        viewModel?.getCategoryLiveData()?.observe(this, Observer {categories ->
            binding.layoutOperation.removeAllViews()
            for (operationItem in categories) {
                binding.layoutOperation.addView(createOperationView(operationItem))
            }
        })
        
        // 注册EventBus
        EventBus.getDefault().register(this)
        // 设置用户信息显示
        refreshUserState()

        // The feed ad is requested only while the fragment has an activity. It uses myPageFlowSlot
        // from ADChannelInfo.getAdChannel(), which may be null.
        activity?.let {
            AdRequestManager.with(it)
                .setAdKey(ADChannelInfo.getAdChannel()?.myPageFlowSlot)
                .setAdLayout(binding.meVAdvertisement)
                .showFeedAd()
        }
    }

    override fun onResume() {
        super.onResume()
        // 每次页面显示时刷新会员信息
        viewModel?.fetchMemberInfo()
        viewModel?.fetchCategories()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandlerEvent(event: String?) {
        // All three events call refreshUserState, which reads UserManager directly. Nothing here
        // is fetched again through the view model.
        when (event) {
            "LOGIN_SUCCESS"-> {
                refreshUserState()
            }
        }
        when (event) {
            "LOGIN_OUT"-> {
                refreshUserState()
            }
        }
        when (event) {
            "USER_REFRESH"-> {
                refreshUserState()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Picks one of three header states: logged out, logged in without VIP, or VIP. Each branch
     * sets btnOpenVip, tvUserName, tvVipName, ivVipTag and the avatar, so moving between states
     * leaves none of them stale.
     */
    private fun refreshUserState(){
        val userManager = UserManager.getInstance()
        if (userManager.isLogin()) {
            if (userManager.isVip()) {
                binding.btnOpenVip.visibility = View.GONE
                binding.tvUserName.visibility = View.GONE
                binding.tvVipName.apply {
                    visibility =
                        View.VISIBLE
                    // The name shown is the masked phone number when one exists. If the phone is
                    // null or empty, the nickname is shown instead.
                    text =  if(userManager.getPhone().isNullOrEmpty()) userManager.getNickName() else
                        StringMasker.mask(userManager.getPhone())
                }
                binding.ivVipTag.visibility = View.VISIBLE

                // The default head image is shown while the avatar loads and if it fails to load.
                Glide.with(this)
                    .load(userManager.getAvatar())
                    .apply(
                        RequestOptions()
                            .placeholder(R.mipmap.icon_default_head)
                            .error(R.mipmap.icon_default_head)
                    )
                    .into(binding.ivAvatar)
            } else {
                binding.btnOpenVip.visibility = View.VISIBLE
                binding.tvUserName.apply {
                    visibility =
                        View.VISIBLE
                    text =  if(userManager.getPhone().isNullOrEmpty()) userManager.getNickName() else
                        StringMasker.mask(userManager.getPhone())
                }
                binding.tvVipName.visibility = View.GONE
                binding.ivVipTag.visibility = View.GONE

                Glide.with(this)
                    .load(userManager.getAvatar())
                    .apply(
                        RequestOptions()
                            .placeholder(R.mipmap.icon_default_head)
                            .error(R.mipmap.icon_default_head)
                    )
                    .into(binding.ivAvatar)
            }
        } else {
            binding.btnOpenVip.visibility = View.VISIBLE
            binding.tvUserName.apply {
                visibility =
                    View.VISIBLE
                setText(R.string.click_login)
            }
            binding.tvVipName.visibility = View.GONE
            binding.ivVipTag.visibility = View.GONE
            Glide.with(this)
                .load(R.mipmap.icon_default_head)
                .into(binding.ivAvatar)

        }
        // Applies the member cached in UserManager right away, so the expiry line can show before
        // fetchMemberInfo returns.
        showMemberLevel(userManager.getMember())
    }


    /**
     * Only levels 2 and 3 write tvVipExpire. For level 2, an expire time of T gives the expiration
     * label followed by T. Level 3 shows the permanent-membership text. A null member or any other
     * level returns without changing the view, so its earlier text stays.
     */
    private fun showMemberLevel(memberBean: MemberBean?) {
        if (null == memberBean) {
            return
        }
        when (memberBean.getLevel()) {
            2 -> {
                binding.tvVipExpire.isSelected = true
                binding.tvVipExpire.text = "${getString(R.string.me_vip_expiration)}${memberBean.getExpireTime()}"
            }

            3 -> {
                binding.tvVipExpire.text = getString(R.string.me_vip_forever)
            }

            else -> {
            }
        }
    }
    /**
     * A logged-in user gets the account menu. Logoff needs a second confirmation, and
     * viewModel.logoff runs only when btn_confirm is tapped. Logout calls UserLogout.logout at
     * once and shows a toast. Without a login, the login screen opens instead.
     */
    private fun showAccountMenu(){
        if (UserManager.getInstance().isLogin()){
            AccountMenuDialog(requireContext()){ view->
                when (view.id){
                    R.id.btn_logoff->{
                        LogoffDialog(requireContext()){
                            if (it.id== R.id.btn_confirm){
                                viewModel?.logoff()
                            }
                        }.show()
                    }
                    R.id.btn_logout->{
                        UserLogout.logout()
                        Toaster.show("用户已退出登录")
                    }
                }
            }.show()
        }else{
            LoginRedirect.toLogin(false)
        }
    }
    /**
     * Create operation view
     */
    private fun createOperationView(item: OperationItem): View {
        // Each call inflates a new row and loads its icon with Glide.
        val opView = layoutInflater.inflate(R.layout.item_me_operation, null)
        val ivIcon = opView.findViewById<ImageView>(R.id.iv_oper_icon)
        Glide.with(this)
            .load(item.icon)
            .into(ivIcon)
        val tvName = opView.findViewById<TextView>(R.id.tv_oper_name)
        tvName.text = item.name
        // Items with a null url still get a listener, but tapping them does nothing, because
        // onOperationClick navigates only when url is set.
        opView.setOnClickListener { v: View? -> onOperationClick(item, v)}
        return opView
    }

    /**
     * Handle operation click
     */
    private fun onOperationClick(item: OperationItem, view: View?) {
        // 处理点击事件
        item.url?.let { Router.navigate(it) }
    }
}
