/*
 * Lets the user choose a new portrait for a frequent visitor, either from up to five snapshot
 * faces loaded by PushImagePresenter or from a photo returned to onActivityResult. Picking a face
 * in the grid sets faceUrl. The upload button then reloads that image with Glide, encodes it as
 * JPEG and sends it with the model's URL through updateFrequentImage. The presenter answers
 * through onStart2 on success, which posts an ImageInfo event and finishes, or through onErrorCode
 * and onErrorMessage. The submitting flag is set when an upload starts and cleared by each of
 * those callbacks, and photos from onActivityResult go to PhotoConfirmActivity instead.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.HeadPortraitAdapter;
import cn.lansatec.smartbusiness.callback.push.SnapPictureView;
import cn.lansatec.smartbusiness.event.ImageInfo;
import cn.lansatec.smartbusiness.model.local.HeadPortraitModel;
import cn.lansatec.smartbusiness.model.local.NamedSwitch;
import cn.lansatec.smartbusiness.model.local.PhotoConfirmModel;
import cn.lansatec.smartbusiness.model.net.response.push.SnapPictureBean;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.presenter.push.PushImagePresenter;
import cn.lansatec.smartbusiness.ui.base.BaseCameraActivity;
import cn.lansatec.smartbusiness.util.BitmapEncoder;
import cn.lansatec.smartbusiness.util.ImageUtils;
import cn.lansatec.smartbusiness.util.Logger;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HeadPortraitActivity extends BaseCameraActivity<SnapPictureView, PushImagePresenter> implements SnapPictureView {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Starts with no data; showSnapPicture fills it with photoList.
     */
    HeadPortraitAdapter adapter;

    private List<NamedSwitch> photoList = new ArrayList<>();
    // 999 表示未选中
    private int selectedIndex = 999;
    private int selectType;
    private String faceUrl;
    /**
     * Holds BitmapEncoder's string encoding of the JPEG bytes, not a file location.
     */
    private String imagePath;
    /**
     * Replaced by the HEAD_PORTRAIT_MODEL extra in loadIntentModel. Its URL and size key both the
     * snapshot request and the upload.
     */
    private HeadPortraitModel headPortraitModel =new HeadPortraitModel();
    private boolean submitting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_portrait);
        unbinder = ButterKnife.bind(this);
        initViews();
        loadIntentModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraFile != null && cameraFile.exists()) {
            // The camera file, if one exists, is deleted when the screen is destroyed.
            cameraFile.delete();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.debug("HeadPortraitActivity", "onSaveInstanceState");
    }

    private void loadIntentModel() {
        headPortraitModel = getIntent().getParcelableExtra("HEAD_PORTRAIT_MODEL");
        // Requests snapshots for the model's URL and size, and the results arrive in
        // showSnapPicture.
        presenter.snapPicture(5, headPortraitModel.getUrl(), headPortraitModel.getSize());
    }

    private void initRecycler() {
        adapter = new HeadPortraitAdapter(R.layout.recycler_item_image, null, this);
        mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NamedSwitch photoItem = (NamedSwitch) adapter.getData().get(position);
                // Tapping an already selected item does nothing, so a choice can be switched but
                // not cleared from the grid, and at most one item is on at a time.
                if (!photoItem.isOn()) {
                    photoItem.setOn(true);
                    if (selectedIndex != 999 && selectedIndex != position) {
                        // For example, tapping item 2 while item 0 is on turns item 0 off.
                        // selectedIndex then becomes 2, and faceUrl becomes item 2's title, which
                        // holds its face URL.
                        NamedSwitch lastItem = photoList.get(selectedIndex);
                        if (lastItem.isOn()) {
                            lastItem.setOn(false);
                        }
                    }
                    faceUrl = photoItem.getTitle();
                    selectType = 4;
                    selectedIndex = position;
                    // A full refresh redraws both the old and the new checked state.
                    HeadPortraitActivity.this.adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initTitleBar() {
        setTitle(getString(R.string.title_head_portrait));
        setLeftImageRes(R.drawable.icon_back);
    }

    private void initViews() {
        initTitleBar();
        initRecycler();
    }

    @OnClick({R.id.tv_rigth, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rigth:
                showPickPopup();
                break;
            case R.id.tv_left:
                // 点击上传
                uploadPortrait();
                break;
            default:
                break;
        }
    }

    private void uploadPortrait() {
        // Blocks a second upload while one is in flight. onStart2 and the error callbacks
        // reset the flag.
        if (submitting) {
            return;
        }
            // With a face chosen, the image is fetched again and handled asynchronously in
            // onResourceReady. The HUD and the submitting flag are set right after the request
            // starts.
            if (!TextUtils.isEmpty(faceUrl)) {
                GlideApp.withActivity(this).loadString(faceUrl).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        bitmap =  ImageUtils.toBitmap(resource);
                        // Compresses the bitmap to JPEG bytes, encodes them to a string and sends
                        // that with the model's URL. The bitmap reference is dropped afterwards.
                        imagePath = BitmapEncoder.encode(ImageUtils.toByteArray(bitmap, Bitmap.CompressFormat.JPEG));
                        presenter.updateFrequentImage(headPortraitModel.getUrl(), imagePath);
                        bitmap =null;
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed image load reports error code 0, which shows the network
                        // exception toast and clears submitting.
                        onErrorCode(0);
                    }
                });
            } else {
                // Without a grid selection the method returns before the HUD and the flag are set,
                // so nothing is uploaded.
                onErrorMessage("请选择一张照片");
                bitmap =null;
                return;
            }

        secondaryProgressHud.show();
        submitting = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored. Request codes 1 and 3 go to handleResult, and
        // code 2 goes to cropImage.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 3:
                    handleResult(data);
                    break;
                case 2:
                    cropImage();
                    break;
                default:break;
            }
        }
    }

    private void handleResult(Intent data) {
        // Uses the URI in the returned intent, falling back to photoUri when the intent or its
        // data is null.
        Uri uri = data != null ? data.getData() : null;
        if (selectedIndex != 999) {
            // A photo from outside the grid replaces any grid choice. Because the selection and
            // faceUrl are cleared, the upload button prompts for a grid pick until a face is
            // selected again.
            photoList.get(selectedIndex).setOn(false);
        }
        selectedIndex = 999;
        faceUrl = null;
        adapter.notifyDataSetChanged();
        Logger.debug("HeadPortraitActivity", "handleResult mHeadPortraitModel "+headPortraitModel.getUrl()+" mFaceUrl "+faceUrl);
        openPhotoConfirm(uri != null ? uri : photoUri);
    }

    private void openPhotoConfirm(Uri uri) {
        Intent intent = new Intent(this, PhotoConfirmActivity.class);
        intent.putExtra("PHOTO_CONFIRM_MODEL", new PhotoConfirmModel(uri,headPortraitModel.getUrl(),headPortraitModel.getSize()));
        startActivity(intent);
    }

    @Override
    public void showSnapPicture(SnapPictureBean data) {
        photoList.clear();
        List<SnapPictureBean.DataBean> dataBeans = data.getData();
        // Keeps at most the first five faces, in order, all unselected. For example, 8 results
        // give 5 items and 3 results give 3.
        if(dataBeans.size()<=5){
            for (int i = 0; i < dataBeans.size(); i++) {
                NamedSwitch item = new NamedSwitch(dataBeans.get(i).getFaceUrl(), false);
                photoList.add(i, item);
            }
        }else {
            for (int i = 0; i < 5; i++) {
                NamedSwitch item = new NamedSwitch(dataBeans.get(i).getFaceUrl(), false);
                photoList.add(i, item);
            }
        }
        // photoList itself goes to the adapter, which is why the click handler can index photoList
        // with adapter positions.
        adapter.setNewData(photoList);
    }

    @Override
    public PushImagePresenter createPresenter() {
        return new PushImagePresenter();
    }

    @Override
    public void onStart2() {
        // Like the error callbacks, this returns early while finishing and leaves the HUD and the
        // flag untouched.
        if(isFinishing()){
            return;
        }
        dismissSecondaryProgress();
        submitting=false;
        // FrequentDeActivity receives this ImageInfo and sets enabled2, so its next onResume
        // reloads the frequent detail.
        EventBus.getDefault().post(new ImageInfo(null, faceUrl, 2));
        showShortErrorToast(getString(R.string.dialog_update_success));
        finish();
    }

    @Override
    public void onErrorCode(int error) {
        if(isFinishing()){
            return;
        }
        dismissSecondaryProgress();
        submitting=false;
        // Codes 0, 1 and 3 show a toast; any other code only hides the progress indicators.
        switch (error){
            case  0:
                showShortErrorToast(getString(R.string.str_network_exception));
                break;
            case  1:
                showShortErrorToast(getString(R.string.remote_error));
                break;
            case  3:
                showShortErrorToast(getString(R.string.str_picture_choose_tips));
                break;
            default:
                break;
        }
        dismissProgress();
    }

    @Override
    public void onErrorMessage(String message) {
        if(isFinishing()){
            return;
        }
        dismissSecondaryProgress();
        submitting=false;
        dismissProgress();
        showShortErrorToast(message);
    }
    @Override
    public boolean hasToolbar() {
        return true;
    }

}
