/*
 * Shows a photo album as a three-column grid built from a comma-separated list of photo addresses
 * passed in the launching intent. It lets the album's owner pick local pictures to upload and
 * select pictures to remove. start puts the list and the owner id into extras, and initData parses
 * them, fills photoList and binds it to PhotoAdapter. The remove_tv label doubles as the edit
 * state, item clicks toggle each PhotoBean's isSelect flag, and deletion sends the presenter the
 * addresses to keep. Uploads add beans flagged isUpdate, update their progress by path in
 * showUploadProgress, and swap in the returned address in showUploadUrl before the finished list
 * is sent to the presenter.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerPhotoAlbumComponent;
import com.telnemex.pptdaka.di.module.PhotoAlbumModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.adapter.PhotoAdapter;
import com.telnemex.pptdaka.mvp.contract.UploadContract2;
import com.telnemex.pptdaka.mvp.model.bean.main.PhotoBean;
import com.telnemex.pptdaka.mvp.presenter.MyPhotoAlbumPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import photopicker.PhotoPickerActivity;

/**
 * 我的相册界面
 */
public class MyPhotoAlbumActivity extends BaseActivity<MyPhotoAlbumPresenter> implements BaseQuickAdapter.OnItemChildClickListener, TopNavigationLayout.OnNavigationClickListener, PhotoAdapter.OnPhotoActionListener, UploadContract2.View2 {
    /**
     * Extra keys shared by start and isMarshmallowOrLater; the photo string and the owner id must
     * be written and read under the same keys.
     */
    private static String EXTRA_PHOTOS = "photos";
    private static String EXTRA_CUSTOM_ID = "customId";
    @BindView(R.id.title)
    TopNavigationLayout mTitle;
    @BindView(R.id.photo_number_tv)
    TextView mPhotoNumberTv;
    @BindView(R.id.remove_tv)
    TextView mRemoveTv;
    @BindView(R.id.uploading_tv)
    TextView mUploadingTv;
    @BindView(R.id.photo_rv)
    RecyclerView mPhotoRv;
    /**
     * 照片集合
     */
    private ArrayList<PhotoBean> photoList;
    /**
     * 照片适配器
     */
    private PhotoAdapter photoAdapter;
    /**
     * 当前上传的图片地址
     */
    private String pendingPhotoPath;
    /**
     * Id of the album's owner. It is compared with TelnemexApp.customerId to decide whether
     * editing is allowed.
     */
    private String customId;
    /**
     * Held so the permission callback's anonymous class can build the picker intent with this
     * activity as its context.
     */
    private Context context = this;


    /**
     * photoUrlId is stored as the owner id, not as a photo. photos is the comma-joined address
     * list, so "a.jpg,b.jpg" gives a two-photo album.
     */
    public static void start(Context context, String photoUrlId, String photos) {
        Intent intent = new Intent(context, MyPhotoAlbumActivity.class);
        intent.putExtra(EXTRA_PHOTOS, photos);
        intent.putExtra(EXTRA_CUSTOM_ID, photoUrlId);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPhotoAlbumComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .photoAlbumModule(new PhotoAlbumModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isMarshmallowOrLater();
    }

    @Override
    protected Object getLoadSirTarget() {
        return super.getLoadSirTarget();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_photo_album;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 读取传入的照片和用户 id，初始化照片列表和标题
     */
    private void isMarshmallowOrLater() {
        Intent intent = getIntent();
        String photos = intent.getStringExtra(EXTRA_PHOTOS);
        customId = intent.getStringExtra(EXTRA_CUSTOM_ID);
        photoList = new ArrayList<>();
        // A missing or empty extra gives an empty list and the label "0张照片". Otherwise each
        // comma-separated piece becomes one PhotoBean: "a,b,c" gives three beans and "3张照片", while
        // a trailing comma adds nothing because split drops trailing empty pieces.
        if (!TextUtils.isEmpty(photos)) {
            String[] split = photos.split(",");
            for (int i = 0; i < split.length; i++) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.photo = split[i];
                photoList.add(photoBean);
            }
            mPhotoNumberTv.setText(photoList.size() + "张照片");
        } else {
            mPhotoNumberTv.setText("0张照片");
        }
        // The adapter is created only after photoList is filled, because it is handed that list.
        setupPhotoAdapter();
        // When the owner id differs from the logged-in customer id, the remove and upload controls
        // are hidden so only the owner can change the album. TextUtils.equals treats two nulls as
        // equal.
        if (TextUtils.equals(customId, TelnemexApp.customerId)) {
            mTitle.setTitle("我的相册");
        } else {
            mTitle.setTitle("他的相册");
            mRemoveTv.setVisibility(View.GONE);
            mUploadingTv.setVisibility(View.GONE);
        }
        mTitle.setOnClickLiftBtn(this);
    }

    /**
     * Only the left title button is handled, and it closes the screen.
     */
    @Override
    public void onClickLisener(View view) {
        switch (view.getId()) {
            case R.id.top_navigation_lift:
                killMyself();
                break;
        }
    }

    /**
     * 设置照片集合适配器
     */
    private void setupPhotoAdapter() {
        photoAdapter = new PhotoAdapter(R.layout.photo_album_ry_item, photoList, this, this);
        // Three columns. Item child clicks come back to onItemChildClick, and the adapter also
        // receives this activity as its photo action listener.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mPhotoRv.setLayoutManager(layoutManager);
        mPhotoRv.setAdapter(photoAdapter);
        photoAdapter.setOnItemChildClickListener(this);
    }

    @OnClick({R.id.remove_tv, R.id.uploading_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.remove_tv://删除
                // The button text is the edit state. "编辑" turns on edit mode and relabels the
                // button "删除" in red. "删除" either deletes or, if nothing is selected, leaves edit
                // mode.
                if (mRemoveTv.getText().toString().equals("编辑")) {
                    photoAdapter.setEditMode(true);
                    mRemoveTv.setText("删除");
                    mRemoveTv.setTextColor(getResources().getColor(R.color.red));
                } else if (mRemoveTv.getText().toString().equals("删除")) {
                    List<PhotoBean> data1 = photoAdapter.getData();
                    String photo = "";
                    boolean isDelete = false;
                    // Builds the comma-joined addresses of the photos to keep, not of those
                    // removed. For A, B and C with B selected, photo becomes "A,C" and isDelete is
                    // true, so the presenter receives "A,C" with flag 1.
                    for (int i = 0; i < data1.size(); i++) {
                        if (!photoList.get(i).isSelect) {
                            if (TextUtils.isEmpty(photo)) {
                                photo = photoList.get(i).photo;
                            } else {
                                photo = photo + "," + photoList.get(i).photo;
                            }
                        } else {
                            isDelete = true;
                        }
                    }
                    if (isDelete) {
                        mPresenter.deletePhoto(TelnemexApp.customerId, photo, 1);
                    } else {
                        // Nothing is selected, so edit mode is left without contacting the
                        // presenter.
                        photoAdapter.setEditMode(false);
                        mRemoveTv.setText("编辑");
                        mRemoveTv.setTextColor(getResources().getColor(R.color.color_FF9800));
                    }

                }
                break;
            case R.id.uploading_tv://本地上传
                // Camera permission gates the picker. On denial nothing happens, and errors go to
                // the presenter's errorHandler.
                PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // Clears selections left over from edit mode before new photos are added.
                        setSelectedState(false);
                        Intent intent = new Intent(context, PhotoPickerActivity.class);
                        intent.putExtra("is_show_camera", true);
                        intent.putExtra("select_mode", 1);
                        // Caps the pick at nine minus the current count: with 4 photos present,
                        // max_num is 5. Request code 1 is what onActivityResult checks for.
                        intent.putExtra("max_num", 9 - photoList.size());
                        startActivityForResult(intent, 1);

                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {

                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                    }
                }, new RxPermissions(this), mPresenter.errorHandler);
                break;
        }
    }

    /**
     * 把已选中的照片设为给定的选中状态
     *
     * @param isSelect 新的选中状态
     */
    private void setSelectedState(boolean isSelect) {
        // Only already-selected beans are changed, so passing false clears every selection; the
        // whole grid is redrawn afterwards.
        List<PhotoBean> data = photoAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect) {
                data.get(i).isSelect = isSelect;
            }
        }
        photoAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping either the item background or its select icon flips that bean's isSelect, and
        // only that position is redrawn.
        ArrayList data = (ArrayList) adapter.getData();
        switch (view.getId()) {
            case R.id.back_view:
            case R.id.select_img:
                if (((PhotoBean) data.get(position)).isSelect) {
                    ((PhotoBean) data.get(position)).isSelect = false;
                } else {
                    ((PhotoBean) data.get(position)).isSelect = true;
                }
                photoAdapter.notifyItemChanged(position);
                break;
        }
    }

    @Override
    public void onAddClick() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with request code 1 and RESULT_OK are handled; picker_result holds
        // the chosen local paths.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList<String> photos = data.getStringArrayListExtra("picker_result");
            for (int i = 0; i < photos.size(); i++) {
                if (MyPhotoAlbumActivity.this.isFinishing()) {
                    return;
                }
                // Each path is first added as a bean flagged isUpdate, so the grid and the count
                // show it while it uploads. The isFinishing check stops the work once the screen
                // is closing.
                PhotoBean photoBean = new PhotoBean();
                photoBean.photo = photos.get(i);
                photoBean.isUpdate = true;
                photoList.add(photoBean);
                photoAdapter.setNewData(photoList);
                mPhotoNumberTv.setText(photoList.size() + "张照片");
            }
            // A second pass starts one upload per path, so pendingPhotoPath ends up holding the
            // last path started.
            for (int i = 0; i < photos.size(); i++) {
                if (MyPhotoAlbumActivity.this.isFinishing()) {
                    return;
                }
                pendingPhotoPath = photos.get(i);
                mPresenter.uploadImage(photos.get(i));
            }
        }
    }

    /**
     * 删除后刷新数据
     */
    @Override
    public void showLoading3() {
        // Drops every selected bean from the adapter's list, leaves edit mode, restores the "编辑"
        // label, then resets the adapter and the count. For five photos with two selected, the
        // grid and the label end at three.
        photoList = (ArrayList) photoAdapter.getData();
        Iterator<PhotoBean> it = photoList.iterator();
        while (it.hasNext()) {
            PhotoBean x = it.next();
            if (x.isSelect) {
                it.remove();
            }
        }
        photoAdapter.setEditMode(false);
        mRemoveTv.setText("编辑");
        mRemoveTv.setTextColor(getResources().getColor(R.color.color_FF9800));
        photoAdapter.setNewData(photoList);
        mPhotoNumberTv.setText(photoList.size() + "张照片");
    }

    /**
     * 上传完成后，将图片地址拼接
     */
    @Override
    public void showUploadUrl(String url) {
        String photo = "";
        // The uploaded photo is kept under its uploaded address, not its local path.
        for (PhotoBean uploaded : photoList) {
            // The first bean that is no longer isUpdate and still holds a non-http path gets the
            // url. Beans still uploading keep isUpdate true until showUploadProgress clears it at
            // 100 percent.
            if (!uploaded.isUpdate && !uploaded.photo.startsWith("http")) {
                uploaded.photo = url;
                break;
            }
        }
        // Joins every finished photo, the new url included, into a comma list and sends it with
        // flag 0. Beans still uploading are left out, and nothing is sent if the list is empty.
        for (int i = 0; i < photoList.size(); i++) {
            if (!photoList.get(i).isUpdate) {
                if (TextUtils.isEmpty(photo)) {
                    photo = photoList.get(i).photo;
                } else {
                    photo = photo + "," + photoList.get(i).photo;
                }
            }
        }
        if (!TextUtils.isEmpty(photo)) {
            mPresenter.deletePhoto(TelnemexApp.customerId, photo, 0);
        }
        photoAdapter.setNewData(photoList);
        mPhotoNumberTv.setText(photoList.size() + "张照片");
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void showUploadProgress(PutObjectRequest request, long currentSize, long totalSize, String photo) {
        // Beans are matched by path equality, so every bean with the same path receives the
        // progress. A zero current or total size shows 0; otherwise the percentage is
        // current*100/total in long math, so 512 of 2048 bytes gives 25.
        photoList = (ArrayList) photoAdapter.getData();
        for (int i = 0; i < photoList.size(); i++) {
            if (photoList.get(i).photo.equals(photo)) {
                if (currentSize == 0 | totalSize == 0) {
                    photoList.get(i).percentage = 0;
                } else if (currentSize != 0 && totalSize != 0) {
                    long percentage1 = (currentSize * 100) / totalSize;
                    photoList.get(i).percentage = (int) percentage1;
                    //上传成功后取消加载框
                    if (percentage1 == 100) {
                        // Reaching 100 clears isUpdate, which lets showUploadUrl pick this bean
                        // for its returned address.
                        photoList.get(i).isUpdate = false;
                        photoList.get(i).photo = photo;
                    }
                    Log.e("setImgeProgress", "上传进度" + percentage1 + "%" + "" + Thread.currentThread().getName());
                    // setData replaces only position i, so only that item is redrawn.
                    photoAdapter.setData(i, photoList.get(i));
                }
            }
        }
    }


}
