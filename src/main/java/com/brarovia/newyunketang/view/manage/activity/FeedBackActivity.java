/*
 * Collects a required feedback text, an optional contact string and images picked from the
 * gallery, then sends them to a presenter and reacts to its reply. initInjector fills presenter,
 * the layout binding fills the views, and initRecyclerView wires the grid adapter to imagePaths,
 * which both the activity and the adapter work from. Picking an image runs openAlbum, then
 * onActivityResult with request code 102, then handleImageOnKitKat and getImagePath to turn the
 * returned Uri into a file path. displayImage appends that path unless it is already in the list.
 * Sending runs from onClick through submitFeedBack to the presenter, which reports back through
 * showFeedbackResult.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.FeedBackActivityComponent;
import com.brarovia.newyunketang.di.module.FeedBackModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.presenter.FeedbackPresenterImpl;
import com.brarovia.newyunketang.presenter.FeedbackView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.manage.adapter.FeedBackAdapter;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class FeedBackActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, FeedbackView {
    /**
     * Tag used for the log lines in displayImage and showFeedbackResult.
     */
    private static final String TAG = FeedBackActivity.class.getCanonicalName();

    /**
     * Assigned by the inject call in initInjector; submitFeedBack calls it, so injection must have
     * run before the send button is used.
     */
    FeedbackPresenterImpl presenter;

    RecyclerView recyclerView;
    EditText contentET;
    EditText contactET;

    /**
     * Paths of the chosen images, in the order they were picked. The add, delete and
     * duplicate-check code all read or change this list, and each change is followed by
     * notifyDataSetChanged on the adapter built from it.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Field initializers run in textual order, so imagePaths has to stay declared above this line;
     * otherwise the adapter would be built with null.
     */
    private FeedBackAdapter adapter = new FeedBackAdapter(imagePaths);

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initInjector() {
        // Builds the component from the app-wide component and a module holding this activity as
        // its view, then injects presenter.
        FeedBackActivityComponent.Builder builder = FeedBackActivityComponent.builder();
        builder.appComponent(AppModule.getAppComponent());
        builder.feedBackModule(new FeedBackModule(this));
        builder.build().inject(this);
    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        initRecyclerView();

        // 检查权限
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Request code 103 must match the check in onPermissionsDenied(...) below, or a permanent denial would
            // no longer close the screen.
            EasyPermissions.requestPermissions(this, "此功能需求读取您的存储设备", 103, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    private void initRecyclerView() {
        // Four thumbnails per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        // The adapter's add tile starts the gallery pick whose result arrives in onActivityResult.
        adapter.setOnAddListener(new FeedBackAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                openAlbum();
            }
        });
        adapter.setOnDeleteListener(new FeedBackAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removes by the position the adapter reports, then redraws the whole grid so
                // later items shift left.
                imagePaths.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    // 提交反馈
    private void submitFeedBack() {
        // Contact may be left empty; only the content field is required.
        String contact = contactET.getText().toString();
        String content = contentET.getText().toString();
        // isEmpty is true only for null or a zero-length string, so text made only of spaces
        // passes this check.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getApplicationContext(), "请填写您要反馈的问题", Toast.LENGTH_LONG).show();
            return;
        }

        // The presenter gets the live path list, which may be empty.
        presenter.submitFeedback(contact, content, imagePaths);
    }

    // 展示图片
    private void displayImage(String imagePath) {
        // A null path here means the Uri could not be resolved to a file, for example when the
        // query found no row.
        if (TextUtils.isEmpty(imagePath)) {
            Log.e(TAG, "displayImage: ImagePath is null");
            return;
        }
        imagePaths.add(imagePath);

        // Whole-grid refresh so the new thumbnail appears at the end.
        adapter.notifyDataSetChanged();
    }

    private String getImagePath(Uri uri, String selection, String[] selectionArgs) {
        String path = null;
        // A null projection returns every column; only the DATA column of the first row is read,
        // and the result stays null when the cursor is null or empty.
        Cursor cursor = getContentResolver().query(uri, null, selection, selectionArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            // The cursor is closed on both the found and not-found paths before returning.
            cursor.close();
        }
        return path;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private String handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        // Document Uris carry an id that has to be looked up in a provider, while plain content
        // Uris can be queried directly.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的uri,则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // The document id has the form prefix:number, so a docId of "image:42" splits into
                // "image" and "42", and "42" is matched against _ID.
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=?";
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的uri，则使用普通方式处理
            imagePath = getImagePath(uri, null, null);
        }
        return imagePath;
    }

    // 选择相册中的图片
    private void openAlbum() {
        // Request code 102 is the one onActivityResult matches to handle the picked image.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 102);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request is handled. A result that carries no Intent returns before any
        // path lookup.
        switch (requestCode) {
            case 102:
                if (data == null) {
                    return;
                }
                String imagePath = handleImageOnKitKat(data);

                // The scan compares against every stored path. A null path never matches, because
                // displayImage keeps nulls out of the list, so it falls through to displayImage,
                // which logs it.
                boolean isSelected = false;
                for (int i = 0; i < imagePaths.size(); i++) {
                    if (TextUtils.equals(imagePath, imagePaths.get(i))) {
                        isSelected = true;
                    }
                }
                if (isSelected) {
                    Toast.makeText(getApplicationContext(), "已经选择过该图片", Toast.LENGTH_SHORT).show();
                } else {
                    displayImage(imagePath);
                }
                break;
        }
    }

    /**
     * Reached through the debounced click listeners set up by the view binding for the back and
     * send views.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send:
                submitFeedBack();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing the result on to EasyPermissions makes it call onPermissionsGranted or
        // onPermissionsDenied for this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // A denial that can still be asked again leaves the screen open; only a permanent denial
        // shows the toast and closes it.
        if (requestCode == 103) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                // 获取权限失败
                Toast.makeText(getApplicationContext(), "获取权限失败", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    public void showFeedbackResult(BaseEntity entity) {
        Log.d(TAG, "showFeedBack: " + entity);
        // Code 0 counts as success and closes the screen. Any other code is passed to the shared
        // error handler and the screen stays open.
        if (entity.getCode() == 0) {
            Toast.makeText(getApplicationContext(), "反馈已提交", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
        }
    }
}
