/*
 * Shows a membership page with the user's avatar, name, expiry and level badge, or a non-member
 * variant of that header, plus lists of recorded, live and class lessons. initInjector builds
 * every module with this activity, and initViews calls all four injected presenters right away, so
 * injection must be complete first. Replies arrive through the view callbacks. showVip keeps the
 * plan list in vipInfo, saves new detail into the shared UserManager2 user record and redraws the
 * header. The buy buttons need vipInfo and the explanation button needs explainText, so both wait
 * for their callbacks. A successful return from the purchase screen reloads the member data.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.VipDetailActivityInjectorImpl;
import com.brarovia.newyunketang.di.module.ApiModule2;
import com.brarovia.newyunketang.di.module.LessonModule4;
import com.brarovia.newyunketang.di.module.VipExplainModule;
import com.brarovia.newyunketang.di.module.VipModule;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonDetailIntroView;
import com.brarovia.newyunketang.presenter.LessonsPresenterImpl;
import com.brarovia.newyunketang.presenter.MyLessonsFilterView;
import com.brarovia.newyunketang.presenter.VipExplainPresenter;
import com.brarovia.newyunketang.presenter.VipExplainView;
import com.brarovia.newyunketang.presenter.VipPresenterImpl;
import com.brarovia.newyunketang.presenter.VipView;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.table.VIPDetailInfo;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.model.entity.VIPExplainEntity;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceUtils;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.view.manage.adapter.VIPRecordLessonAdapter;
import com.brarovia.newyunketang.view.myLessons.adapter.MyClassLessonAdapter;
import com.brarovia.newyunketang.view.myLessons.adapter.MyLiveLessonAdapter;
import com.brarovia.newyunketang.widget.GridSpacingItemDecoration;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.brarovia.video.local.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class VipDetailActivity extends BaseActivity implements MyLessonsFilterView, VipView, VipExplainView, LessonDetailIntroView {
  ImageView userHeadIV;
  ImageView nounVIPUserHeadIV;
  TextView userNameTV;
  TextView nounVIPUserNameTV;

  TextView deadlineTV;
  ImageView vipLevelIV;
  View vipContainer;
  View noneVIPContainer;

  RecyclerView liveRecycler;
  RecyclerView recordRecycler;
  RecyclerView classRecycler;

  /**
   * Filled by VipDetailActivityMembersInjector during initInjector. These four fields are null
   * until then.
   */
  VipPresenterImpl orderPresenter;
  LessonsPresenterImpl lessonPresenter;
  VipExplainPresenter vipPresenter;
  LessonDetailIntroPresenterImpl livePresenter;

  /**
   * Each list is owned here and shared with its adapter. Callbacks clear and refill the list, then
   * pass that same list back through setNewData.
   */
  private final ArrayList<MyLessonInfo> recordLessons = new ArrayList<>();
  private final VIPRecordLessonAdapter recordAdapter = new VIPRecordLessonAdapter(recordLessons);
  private final ArrayList<MyLessonInfo> liveLessons = new ArrayList<>();
  private final MyLiveLessonAdapter liveAdapter = new MyLiveLessonAdapter(liveLessons);
  private final ArrayList<MyLessonInfo> classLessons = new ArrayList<>();
  private final MyClassLessonAdapter classAdapter = new MyClassLessonAdapter(classLessons);
  /**
   * Null until the first successful showVip. Until then, onClick answers the buy buttons with a
   * loading toast.
   */
  private VIPEntity.VIPInfo vipInfo;
  /**
   * Empty until showVipExplain succeeds. showExplainDialog treats an empty value as not yet
   * loaded.
   */
  private String explainText = "";

  @Override
  protected int attachLayoutRes() {
    return R.layout.activity_vip_detail;
  }

  @Override
  protected void initInjector() {
    // Each module receives this activity, so the presenters built from them report back to it.
    // inject fills the presenter fields that initViews uses at once.
    VipDetailActivityInjectorImpl.Builder builder = VipDetailActivityInjectorImpl.builder();
    builder.setVipComponent(new VipModule(this));
    builder.setUserComponent(new LessonModule4(this));
    builder.setPaymentComponent(new VipExplainModule(this));
    builder.setNetworkComponent(new ApiModule2(this));
    builder.setModule(AppModule.getAppComponent());
    builder.build().inject(this);
  }

  @Override
  protected void initViews() {
    // Member data, the three lesson lists and the explanation text are requested independently.
    // Each reply fills only its own field or list.
    loadVipRecords();

    initRecordList();
    initLiveList();
    initClassList();
    loadLessonLists();

    loadVipDetail();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 101 is the request code onClick uses to open OpenVipActivity. After a successful purchase,
    // member data is reloaded so that vipInfo and the header are refreshed.
    if (requestCode == 101 && resultCode == RESULT_OK) {
      loadVipRecords();
    }
  }

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.buy_vip:
      case R.id.noun_vip_buy_vip:
        UserInfo userInfo = UserManager2.getInstance().getUserInfo();

        // A member whose plan has an etime of 0 is told they are already a lifetime member and is
        // not sent to the purchase screen.
        if (UserManager2.getInstance().isVip() && userInfo.getVipDetailInfo().getEtime() == 0)
          Toast.makeText(getApplicationContext(), "您已经是终身会员", Toast.LENGTH_SHORT).show();
        else {
          if (vipInfo == null)
            Toast.makeText(getApplicationContext(), "数据初始化中...", Toast.LENGTH_SHORT).show();
          else {
            Intent intent = new Intent(VipDetailActivity.this, OpenVipActivity.class);
            // Passes the plan list from the last successful showVip. The result returns to
            // onActivityResult with code 101.
            intent.putParcelableArrayListExtra(OpenVipActivity.EXTRA_OPEN_VIPS, vipInfo.getVipList());
            startActivityForResult(intent, 101);
          }
        }
        break;
      case R.id.vip_description:
        showExplainDialog(explainText);
        break;
    }
  }

  private void loadVipRecords() {
    orderPresenter.loadVip(null, null);
  }

  private void initClassList() {
    classRecycler.setLayoutManager(new LinearLayoutManager(this));
    classRecycler.setAdapter(classAdapter);
    // Nested scrolling is turned off so the list moves with its enclosing scroll container rather
    // than scrolling on its own.
    classRecycler.setNestedScrollingEnabled(false);

    classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent mIntent = new Intent(VipDetailActivity.this, LessonDetailActivity.class);
        mIntent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", classAdapter.getItem(position));
        // The lesson type tells LessonDetailActivity which kind of lesson the item is. The
        // recorded list below sends the same extras with its own type.
        mIntent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_CLASS.getLessonType());
        startActivity(mIntent);
      }
    });
  }

  private void initLiveList() {
    liveRecycler.setLayoutManager(new LinearLayoutManager(this));
    liveRecycler.setAdapter(liveAdapter);
    liveRecycler.setNestedScrollingEnabled(false);

    liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Live lessons do not open directly. The detail intro is fetched first, and
        // showLessonDetailIntro opens LiveActivity once the reply succeeds.
        livePresenter.loadLessonDetailIntro(LessonType.LESSON_TYPE_LIVE, liveAdapter.getItem(position));
      }
    });
  }

  private void initRecordList() {
    int screenWidth = ScreenUtils.getScreenWidth();

    int itemWidth = DimensionUtils.dp2px(170.0F);

    int columnCount;
    // Tablets fit as many 170dp columns as the screen width allows, while phones always use 2. For
    // example, a 2560px tablet at density 2 has itemWidth 340, which gives 7 columns. A 1080px
    // phone at density 3 has itemWidth 510 and uses 2 columns.
    if (DeviceUtils.isTablet()) {
      columnCount = screenWidth / itemWidth;
    } else {
      columnCount = 2;
    }

    GridLayoutManager layoutManager = new GridLayoutManager(this, columnCount);

    // The leftover width is split into columnCount + 1 equal gaps: one before the first column,
    // one between each pair, and one after the last. For the 1080px phone, (1080 - 1020) / 3 =
    // 20px. For the tablet, (2560 - 2380) / 8 = 22px, after integer division.
    int margin = (screenWidth - itemWidth * columnCount) / (columnCount + 1);
    recordRecycler.addItemDecoration(new GridSpacingItemDecoration(margin, 0));
    recordRecycler.setLayoutManager(layoutManager);
    recordRecycler.setAdapter(recordAdapter);
    recordRecycler.setNestedScrollingEnabled(false);

    recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent mIntent = new Intent(VipDetailActivity.this, LessonDetailActivity.class);
        mIntent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", recordAdapter.getItem(position));
        mIntent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
        startActivity(mIntent);
      }
    });
  }

  /**
   * Does nothing when no user is stored. Otherwise it fills and shows exactly one of the two
   * header containers, chosen by isVip.
   */
  private void refreshVipState() {
    UserInfo userInfo = UserManager2.getInstance().getUserInfo();

    if (userInfo == null)
      return;

    if (UserManager2.getInstance().isVip()) {
      showVipUser(userInfo);
      vipContainer.setVisibility(View.VISIBLE);
      noneVIPContainer.setVisibility(View.GONE);
    } else {
      showNonVipUser(userInfo);
      vipContainer.setVisibility(View.GONE);
      noneVIPContainer.setVisibility(View.VISIBLE);
    }
  }

  private void loadLessonLists() {
    // The replies land in different callbacks: showFinishedLessons fills the recorded list,
    // showRecentLessons the live list, and showUnfinishedLessons the class list.
    lessonPresenter.loadLessons(LessonType.LESSON_TYPE_RECORD);
    lessonPresenter.loadLessons(LessonType.LESSON_TYPE_LIVE);
    lessonPresenter.loadLessons(LessonType.LESSON_TYPE_CLASS);
  }

  private void loadVipDetail() {
    vipPresenter.loadVipExplain();
  }

  @Override
  public void showUnfinishedLessons(MyLessonsEntity entity) {
    // On code 0 the list is cleared before it is refilled, so a repeated reply replaces the old
    // items instead of appending to them. Any other code goes to the shared error handler.
    if (entity.getCode() == 0) {
      classLessons.clear();
      List<MyLessonInfo> myLessons = entity.getData();

      classLessons.addAll(myLessons);
      classAdapter.setNewData(classLessons);
    } else {
      UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
    }
  }

  @Override
  public void showFinishedLessons(MyLessonsEntity entity) {
    if (entity.getCode() == 0) {
      recordLessons.clear();
      List<MyLessonInfo> myLessons = entity.getData();

      recordLessons.addAll(myLessons);
      recordAdapter.setNewData(recordLessons);
    } else {
      UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
    }
  }

  /**
   * No loading indicator is used on this page, so this hook and the other hide methods do nothing.
   */
  @Override
  public void hideLoading6() {

  }

  private void showNonVipUser(UserInfo userInfo) {
    nounVIPUserNameTV.setText(userInfo.getUname());

    GlideUtils.getRequestManager(this)
      .load(userInfo.getUserface())
      .circleCrop()
      .into(nounVIPUserHeadIV);
  }

  private void showExplainDialog(String explain) {
    // Checks the explainText field rather than the argument. The only caller passes explainText,
    // so the two are the same.
    if (TextUtils.isEmpty(explainText)) {
      Toast.makeText(getApplicationContext(), "数据初始化中，请稍后重试", Toast.LENGTH_SHORT).show();
    } else {
      TipsDialog dialog = new TipsDialog();
      Bundle bundle = new Bundle();
      // The bundle is attached before it is filled. The keys written afterward still reach the
      // dialog because it holds the same Bundle object.
      dialog.setArguments(bundle);

      bundle.putString(TipsDialog.buttonNameKey, "我知道了");
      bundle.putString(TipsDialog.messageKey, explain);
      bundle.putString(TipsDialog.titleKey, "会员说明");

      dialog.show(getSupportFragmentManager(),"tipsDialog");
    }
  }

  private void showVipUser(UserInfo userInfo) {
    GlideUtils.getRequestManager(this)
      .load(userInfo.getUserface())
      .circleCrop()
      .into(userHeadIV);

    userNameTV.setText(userInfo.getUname());
    // 展示时间
    String deadline = TimeFormatter.formatDate(userInfo.getVipDetailInfo().getEtime() * 1000L);
    deadlineTV.setText(getString(R.string.vip_deadline_format, deadline));
    // 展示对应的图标
    String vipName = userInfo.getVipDetailInfo().getName();
    // level = -1 没有匹配上，不展示VIP图标
    int level = -1;
    // Maps the plan name to a level: the monthly card is 0, the quarterly card 1, the yearly card
    // 2 and the lifetime card 3. Any other name keeps -1.
    switch (vipName) {
      case "月卡会员":
        level = 0;
        break;
      case "季卡会员":
        level = 1;
        break;
      case "年卡会员":
        level = 2;
        break;
      case "终身卡会员":
        level = 3;
    }

    // Level 3 (lifetime) also replaces the deadline text set above with 无 ("none"). An unmatched
    // name hides the badge.
    switch (level) {
      case 0:
        vipLevelIV.setImageResource(R.mipmap.grxb_ic21);
        break;
      case 1:
        vipLevelIV.setImageResource(R.mipmap.grxb_ic22);
        break;
      case 2:
        vipLevelIV.setImageResource(R.mipmap.grxb_ic24);
        break;
      case 3:
        vipLevelIV.setImageResource(R.mipmap.grxb_ic23);
        deadlineTV.setText(getString(R.string.vip_deadline_format, "无"));
        break;
      default:
        vipLevelIV.setVisibility(View.GONE);
    }
  }

  @Override
  public void showVip(VIPEntity entity) {
    // On success, keeps the plan list for the buy buttons. When detail is present, it is merged
    // into the stored user and saved, and RESULT_OK is set so that this activity reports success
    // to whatever started it when it finishes.
    if (entity.getCode() == 0) {
      vipInfo = entity.getData();
      VIPDetailInfo detailInfo = vipInfo.getInfo();
      if (detailInfo != null) {
        UserInfo userInfo = UserManager2.getInstance()
          .getUserInfo();
        userInfo.setVipDetailInfo(detailInfo);

        UserManager2.getInstance()
          .saveUserInfo(userInfo);

        setResult(RESULT_OK);
      }

      // Redraws the header whether or not detail came back, using whatever user record is stored
      // at that moment.
      refreshVipState();
    } else {
      UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
    }
  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void hideMyLessonsFilterLoading() {

  }

  @Override
  public void showVipExplain(VIPExplainEntity entity) {
    if (entity.getCode() == 0) {
      // From now on, showExplainDialog shows this text instead of the loading toast.
      explainText = entity.getData();
    } else {
      UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
    }
  }

  @Override
  public void showLessonDetailIntro(LessonDetailIntroEntity entity, BaseLessonInfo baseLessonInfo) {
    if (entity.getCode() == 0) {
      // Sends both the tapped lesson, carried through from the presenter call in initLiveList, and
      // the fetched detail to LiveActivity.
      Intent intent = new Intent(this, LiveActivity.class);
      intent.putExtra("LiveActivity_EXTRA_LESSON_INFO", baseLessonInfo);
      intent.putExtra("LiveActivity_EXTRA_LESSON_DETAIL_INFO", entity.getData());
      startActivity(intent);
    } else {
      UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
    }
  }

  @Override
  public void hideLoading11() {

  }

  @Override
  public void showRecentLessons(MyLessonsEntity entity) {
    // Same clear-then-refill pattern as the other list callbacks, here for the live list.
    if (entity.getCode() == 0) {
      liveLessons.clear();
      List<MyLessonInfo> myLessons = entity.getData();

      liveLessons.addAll(myLessons);
      liveAdapter.setNewData(liveLessons);
    } else {
      UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
    }
  }
}
