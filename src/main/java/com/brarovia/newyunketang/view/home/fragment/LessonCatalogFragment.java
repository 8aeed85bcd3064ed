/*
 * Shows a lesson's chapter catalog as an expandable list that the user can pull to refresh. On
 * view setup it reads the lesson from the arguments, wires the refresh layout and RecyclerView to
 * the adapter, then asks the injected presenter for the catalog. The presenter answers through the
 * CatalogView callbacks showLessonCatalog and hideLoading4. The items list is shared with the
 * adapter, so it is rebuilt in place and the adapter is notified rather than replaced.
 * Storage-permission denials reported by EasyPermissions produce an alert that names the app.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.LessonCatalogComponentImpl;
import com.brarovia.newyunketang.di.module.ActivityModule3;
import com.brarovia.newyunketang.di.module.ActivityModule6;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.presenter.CatalogPresenterImpl;
import com.brarovia.newyunketang.presenter.CatalogView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.adapter.RecordLessonChapterAdapter;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

@Deprecated
public class LessonCatalogFragment extends BaseFragment implements CatalogView, EasyPermissions.PermissionCallbacks {


    /**
     * Id of the shown lesson, taken from the arguments; loadCatalog only sends a request when it
     * is above zero.
     */
    private int lessonId;
    private LessonInfoEntity.LessonInfo lessonInfo;
    /**
     * Backing list handed to the adapter below: chapters are the top-level rows, with each
     * chapter's lessons attached as sub items. It is mutated in place so the adapter sees every
     * change.
     */
    private final ArrayList<MultiItemEntity> items = new ArrayList<>();

    private final RecordLessonChapterAdapter adapter = new RecordLessonChapterAdapter(items);

    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    @Inject
    CatalogPresenterImpl presenter;

    /**
     * App name, filled in by the view binding from string resources and used in the storage denial
     * message.
     */
    String appName;

    public LessonCatalogFragment() {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }


    private void initViews() {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull re-requests the whole catalog; showLessonCatalog replaces the list rather
                // than appending to it.
                loadCatalog();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }


    private void loadArguments() {
        // Precondition: the arguments must carry a LessonInfo parcelable under this key, since
        // lessonId is read from it straight away.
        lessonInfo = getArguments().getParcelable("DiscoverDetailActivity_EXTRA_LESSON_INFO");
        lessonId = lessonInfo.getId();
    }



    private void loadCatalog() {
        // The request carries the device id from DeviceIdUtils along with the lesson id.
        refreshLayout.setRefreshing(true);
        if (lessonId > 0)
            presenter.loadLessonCatalog(lessonId, DeviceIdUtils.getDeviceId(getContext()));
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_lesson_catalog;
    }

    @Override
    protected void initInjector() {
        // Injects presenter, which loadCatalog calls; this fragment is passed to ActivityModule3
        // and ActivityModule6 gets null.
        LessonCatalogComponentImpl.builder()
                .setActivityComponent(AppModule.getAppComponent())
                .setAppComponent(new ActivityModule3(this))
                .setLessonModule(new ActivityModule6(null))
                .build().injectFragment(this);


    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Order matters: the arguments supply lessonId, and initViews wires refreshLayout, before
        // loadCatalog uses both.
        loadArguments();
        initViews();
        loadCatalog();
    }



    @Override
    public void hideLoading4() {
        // Stops the spinner that loadCatalog started.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLessonCatalog(LessonCatalogEntity entity) {
        // Code 0 means success. Any other code goes to UserManager2's shared error handling and
        // leaves the current rows as they are.
        if (entity.getCode() == 0) {
            entity.getData().getAuth();
            ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> lessonCatalogInfos = entity.getData().getVideolist();
            // An empty video list leaves the previous rows in place and does not notify the
            // adapter.
            if (lessonCatalogInfos.size() > 0) {
                if (items.size() > 0) {
                    items.clear();
                }
                for (int i = 0; i < lessonCatalogInfos.size(); i++) {
                    LessonCatalogEntity.LessonInfo.LessonCatalogInfo info = lessonCatalogInfos.get(i);
                    // Each chapter's lessons become its sub items; for example, a chapter whose
                    // data holds 3 lessons gets 3 sub items. A chapter with null data is still
                    // added, with none.
                    if (lessonCatalogInfos.get(i).getData() != null) {
                        for (int j = 0; j < lessonCatalogInfos.get(i).getData().size(); j++) {
                            info.addSubItem(lessonCatalogInfos.get(i).getData().get(j));
                        }
                    }
                    items.add(info);
                }
                // After notifying, the first row is collapsed and then expandAll opens every
                // group, so all chapters end up showing their lessons.
                adapter.notifyDataSetChanged();
                if (items.size() > 0) {
                    adapter.collapse(0);
                }
                adapter.expandAll();
            }
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(),entity);
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a denied read-storage permission shows the dialog; any other denied permission,
        // including write, is passed over.
        if (perms.size() > 0) {
            for (String perm : perms) {
                String message = "";
                if (perm.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    message = "授予读写存储卡权限失败，请到手机设置中心为" + appName + "开启存储卡读写权限";
                    showErrorDialog(message);
                }
            }
        }
    }

    private void showErrorDialog(String message) {
        TipsDialog tipsDialog = new TipsDialog();
        Bundle bundle = new Bundle();
        // The title is the platform's standard alert title; the message goes under TipsDialog's
        // message key.
        bundle.putString(TipsDialog.titleKey, getString(android.R.string.dialog_alert_title));
        bundle.putString(TipsDialog.messageKey, message);
        tipsDialog.setArguments(bundle);
        tipsDialog.show(getFragmentManager(), "errorDialog");
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }


}
