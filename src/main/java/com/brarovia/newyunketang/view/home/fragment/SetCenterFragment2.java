/*
 * Shows the stored user's name, avatar and VIP state, and turns taps into navigation or server
 * requests. VIP taps set openVipMode and vipLoaded, then call vipPresenter.loadVip. showVip then
 * either stores the new VIP details and redraws the header, or opens the VIP purchase or VIP
 * detail screen. Those screens report back through onActivityResult, which redraws the header or
 * reloads the VIP details in update-only mode. Most navigation reuses the single intent field and
 * changes only its target class.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.RequestOptions;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.dao.VipDetailManager;
import com.brarovia.newyunketang.di.component.SetCenterFragment2Component;
import com.brarovia.newyunketang.di.module.ApiModule2;
import com.brarovia.newyunketang.di.module.FragmentComponentModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.DistributeEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.presenter.DistributePresenterImpl;
import com.brarovia.newyunketang.presenter.DistributeView;
import com.brarovia.newyunketang.presenter.VipPresenterImpl;
import com.brarovia.newyunketang.presenter.VipView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.utils.CircleCropTransformation;
import com.brarovia.newyunketang.view.manage.activity.AboutUsActivity;
import com.brarovia.newyunketang.view.manage.activity.BindActiveCodeActivity;
import com.brarovia.newyunketang.view.manage.activity.CouponActivity;
import com.brarovia.newyunketang.view.manage.activity.DistributeSaleActivity;
import com.brarovia.newyunketang.view.manage.activity.EditAccountActivity;
import com.brarovia.newyunketang.view.manage.activity.FeedBackActivity;
import com.brarovia.newyunketang.view.manage.activity.MessageActivity;
import com.brarovia.newyunketang.view.manage.activity.OpenVipActivity;
import com.brarovia.newyunketang.view.manage.activity.SetActivity;
import com.brarovia.newyunketang.view.manage.activity.VipDetailActivity;
import com.brarovia.newyunketang.view.myCollect.activity.MyCollectActivity;
import com.brarovia.newyunketang.view.myCollect.activity.StudyRecordActivity;
import com.brarovia.newyunketang.view.myOrder.activity.MyOrderActivity;

public class SetCenterFragment2 extends BaseFragment implements VipView, DistributeView {
    /**
     * Not assigned in this class; both must be set before a VIP or distribute tap reaches onClick.
     */
    VipPresenterImpl vipPresenter;
    DistributePresenterImpl distributePresenter;
    /**
     * Filled by SetCenterFragment2_ViewBinding; goVIPTV and openVIPTV are also click targets.
     */
    TextView goVIPTV;
    ImageView userHeadIV;
    TextView userNameTV;
    TextView vipLevelTV;
    TextView openVIPTV;
    /**
     * Shared by most launches, which change only the target class. Extras are never cleared, so
     * once showVip puts the VIP list in, that list rides along on every later launch from this
     * intent.
     */
    private final Intent intent = new Intent();
    /**
     * onClick sets this just before each loadVip, and showVip reads it when the answer arrives.
     */
    boolean openVipMode = false; //为true时加载vip信息后打开开通页,否则打开vip详情页

    /**
     * When true, the next successful showVip only stores the new VIP details and redraws the
     * header, with no navigation. onActivityResult sets it after OpenVipActivity returns
     * RESULT_OK, and the VIP taps clear it.
     */
    private boolean vipLoaded = false;


    //更新用户信息
    private void refreshUserInfo() {
        // Needs a stored user. For a VIP the stored VIP detail must also be present, since its
        // name is shown as the level.
        UserInfo userInfo = UserManager2.getInstance().getUserInfo();
        LogUtils.log("开始更新头像" + userInfo.getUserface());
        userNameTV.setText(userInfo.getUname());
        LogUtils.log("userVip:" + UserManager2.getInstance().isVip());
        if (UserManager2.getInstance().isVip()) {
            vipLevelTV.setText(userInfo.getVipDetailInfo().getName()); //显示当前vip等级
            goVIPTV.setVisibility(View.VISIBLE);
            openVIPTV.setVisibility(View.GONE);
        } else {
            LogUtils.log("endTime" + userInfo.getVipDetailInfo());
            // Non-VIP users see the open-VIP tip and the open button instead of the VIP entry.
            vipLevelTV.setText(getString(R.string.vip_open_tips));
            goVIPTV.setVisibility(View.GONE);
            openVIPTV.setVisibility(View.VISIBLE);
        }
        // Loads the avatar as a bitmap and crops it into a circle with CircleCropTransformation,
        // which is given 1.0F and white.
        GlideUtils.getRequestManager(getContext()).asBitmap().apply(RequestOptions.bitmapTransform(new CircleCropTransformation(1.0F, getResources().getColor(R.color.white)))).load(userInfo.getUserface()).into(userHeadIV);
    }

    /**
     * Empty: this page keeps no loading display to clear.
     */
    @Override
    public void hideLoading11() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_set_center4;
    }

    @Override
    protected void initInjector() {
        // Builds the component from an API module and a fragment module, both bound to this
        // fragment, plus the app component, then injects.
        SetCenterFragment2Component.Builder builder = SetCenterFragment2Component.builder();
        builder.setAppComponent(new ApiModule2(this));
        builder.setFragmentComponent(new FragmentComponentModule(this));
        builder.setActivityModule(AppModule.getAppComponent());
        builder.build().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log("更新一下头像" + requestCode);
        // 999 comes from EditAccountActivity and 1002 from VipDetailActivity, both started in this
        // class. 1002 has no break, so it logs and then falls into 999's header redraw; both
        // redraw whatever the result code.
        switch (requestCode) {
            case 1002:
                LogUtils.log("开始更新用户数据：" + resultCode);
            case 999:
                refreshUserInfo();
                break;
            // 101 comes from OpenVipActivity. Only on RESULT_OK is the VIP state reloaded, and in
            // update-only mode, so showVip refreshes the level instead of opening another page.
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    openVipMode = false;
                    vipLoaded = true;
                    vipPresenter.loadVip(null,null);
                }
                break;
        }
    }

    @Override
    public void showDistribute(DistributeEntity distributeEntity) { //开通分销
        // Any other value shows the server message instead of opening the screen.
        if (distributeEntity.getData() == 1) { //data为1时直接跳转
            intent.setClass(getContext(), DistributeSaleActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getContext().getApplicationContext(), distributeEntity.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showVip(VIPEntity vipEntity) {
        if (vipEntity.getCode() == 0) {
            VIPEntity.VIPInfo info = vipEntity.getData();
            // Non-null details are saved in every mode, before the branch.
            if (info != null ) {
                VipDetailManager.getInstance().saveVipDetailInfo(info.getInfo()); //本地保存最新的vip信息
            }
            // Update-only mode copies the details into the stored user, saves that user and
            // redraws the header; a null info leaves everything unchanged.
            if (vipLoaded) {
                //只是更新一下vip等级
                if (info == null) {
                    return;
                }
                UserInfo originalUserInfo = UserManager2.getInstance().getUserInfo();
                LogUtils.log("请求更新vip信息：" + info.getInfo());
                originalUserInfo.setVipDetailInfo(info.getInfo());
                UserManager2.getInstance().saveUserInfo(originalUserInfo);
                refreshUserInfo();
            } else {
                // Navigation mode: status false stops with a toast and nothing opens. A null info
                // still reaches the detail page but not the purchase page, which needs the VIP
                // list. Trace: an open_vip tap sets openVipMode true and vipLoaded false, a
                // status-true answer opens OpenVipActivity with request 101, and its RESULT_OK
                // brings the update-only reload.
                if (info != null && !info.isStatus()) {
                    Toast.makeText(getContext().getApplicationContext(), "该网校未开放VIP功能,请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (openVipMode) { //直接开通vip
                    if (info == null) {
                        return;
                    }
                    intent.putParcelableArrayListExtra(OpenVipActivity.EXTRA_OPEN_VIPS, info.getVipList()); //vip level info
                    intent.setClass(getContext(), OpenVipActivity.class);
                    startActivityForResult(intent,101);
                } else { //跳转到vip主页
                    intent.setClass(getContext(), VipDetailActivity.class);
                    startActivityForResult(intent,1002); //vip的详情页面需要回调
                }
            }
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), vipEntity);
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Pads decor_view for the status bar. The header is filled only when the user is logged
        // in; otherwise the layout's own defaults stay.
        SystemBarUtils.applyStatusBarPadding(getActivity(), rootView.findViewById(R.id.decor_view));
        if (UserManager2.getInstance().isLoggedIn()) {
            refreshUserInfo();
        }
    }

    @Override
    public void hideLoading() {
    }

    public void onClick(View view) {
        // A logged-out user is stopped only in offline mode; a logged-out user who is not offline
        // goes on to the switch below.
        if (!UserManager2.getInstance().isLoggedIn()) {
            if (UserManager.getInstance().isOfflineMode()) { //真正的离线状态
                Toast.makeText(getContext().getApplicationContext(), "您当前处于离线模式，该功能不可用", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        switch (view.getId()) {
            case R.id.top_container:
                intent.setClass(getContext(), EditAccountActivity.class);
                startActivityForResult(intent, 999);
                break;
            case R.id.go_message:
                intent.setClass(getContext(), MessageActivity.class);
                startActivity(intent);
                break;
            // vip loads the VIP state in detail mode, while go_vip opens the detail page directly
            // without a request.
            case R.id.vip:
                openVipMode = false;
                vipLoaded = false;
                vipPresenter.loadVip(null,null);
                break;
            case R.id.distribute_sale:
                // The answer arrives in showDistribute; the school id comes from the stored user.
                distributePresenter.loadDistribute(UserManager2.getInstance().getUserInfo().getAboutSchoolId());
                break;
            case R.id.coupon:
                intent.setClass(getContext(), CouponActivity.class);
                startActivity(intent);
                break;
            case R.id.order_manager:
                intent.setClass(getContext(), MyOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.collect:
                intent.setClass(getContext(), MyCollectActivity.class);
                startActivity(intent);
                break;
            case R.id.alredy_study:
                intent.setClass(getContext(), StudyRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.feed_back:
                intent.setClass(getContext(), FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.about_school:
                intent.setClass(getContext(), AboutUsActivity.class);
                startActivity(intent);
                break;
            // Uses a fresh intent, so extras on the shared intent do not reach this screen.
            case R.id.bind_active_code:
                startActivity(new Intent(getContext(), BindActiveCodeActivity.class));
                break;
            // Purchase mode: showVip opens OpenVipActivity if VIP is enabled.
            case R.id.open_vip:
                openVipMode = true;
                vipLoaded = false;
                vipPresenter.loadVip(null,null);
                break;
            case R.id.go_vip:
                intent.setClass(getContext(), VipDetailActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Bound to go_set; unlike onClick, it has no login or offline check.
     */
    public void onClickOutline(View view) {
        switch (view.getId()) {
            case R.id.go_set:
                intent.setClass(getContext(), SetActivity.class);
                startActivity(intent);
                break;
        }
    }
}
