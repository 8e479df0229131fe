/*
 * Lets the user confirm a photo and upload it for a person. On create it reads the
 * PhotoConfirmModel from the intent, decodes the photo at its Uri and shows it. Confirm compresses
 * the bitmap to JPEG and encodes it with BitmapEncoder. It sends the result only when both the
 * encoded image and the model's name are non-empty. On success, onStart2 posts the bitmap on the
 * default EventBus and moves on to a page chosen by the model's index.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.push.PushEmptyView;
import cn.lansatec.smartbusiness.event.ImageInfo;
import cn.lansatec.smartbusiness.model.local.PhotoConfirmModel;
import cn.lansatec.smartbusiness.presenter.push.PhotoConfirmPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseMvpActivity;
import cn.lansatec.smartbusiness.util.BitmapEncoder;
import cn.lansatec.smartbusiness.util.ImageUtils;
import cn.lansatec.smartbusiness.util.Logger;

import java.io.FileNotFoundException;

/**
 * 照片确认界面
 */
public class PhotoConfirmActivity extends BaseMvpActivity<PushEmptyView, PhotoConfirmPresenter> implements PushEmptyView {
    @BindView(R.id.img_photo)
    ImageView mImgPhoto;

    private Bitmap photoBitmap;
    private Unbinder unbinder2;
    private PhotoConfirmModel photoModel = new PhotoConfirmModel();

    private void loadPhotoFromIntent() {
        Intent intent = getIntent();
        photoModel = intent.getParcelableExtra("PHOTO_CONFIRM_MODEL");
        setTitle(getString(R.string.confirm_photo));
        setLeftImageRes(R.drawable.back);
        try {
            // The decoded bitmap is kept for the confirm step and the success event, not only for
            // display.
            photoBitmap = ImageUtils.decodeBitmap(getContentResolver().openInputStream(photoModel.getPhotoUri()), 480, 640);
            mImgPhoto.setImageBitmap(photoBitmap);
        } catch (FileNotFoundException e) {
            // A Uri that cannot be opened only logs the trace; photoBitmap stays null and the
            // image view stays empty.
            e.printStackTrace();
        }
    }

    @Override
    public void onStart2() {
        Logger.debug("PhotoConfirmFragment", "loadData");
        // The same bitmap that was uploaded is posted as an ImageInfo with an empty string and 1.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ImageInfo(photoBitmap, "", 1));
        showShortErrorToast(getString(R.string.error_confirm));
        // Index 1 leads to VipDetailActivity and any other index to FrequentDeActivity.
        navigateTo(1 == photoModel.getIndex() ? VipDetailActivity.class : FrequentDeActivity.class, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_confirm);
        // Bound through unbinder2, a binding this class owns, and released in onDestroy.
        unbinder2 = ButterKnife.bind(this);
        loadPhotoFromIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder2.unbind();
        photoBitmap = null;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public PhotoConfirmPresenter createPresenter() {
        return new PhotoConfirmPresenter();
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        byte[] data = ImageUtils.toByteArray(photoBitmap, Bitmap.CompressFormat.JPEG);
        String encodedImage = BitmapEncoder.encode(data);
        // If either value is empty, the tap does nothing and shows no message.
        if (!TextUtils.isEmpty(encodedImage) && !TextUtils.isEmpty(photoModel.getName())) {
            presenter.updateFrequentImage(photoModel.getName(), encodedImage);
        }

    }
}
