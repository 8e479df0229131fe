/*
 * Adds a product or edits one, holding a picture and a short description. The intent's
 * ProductModel decides the mode: an empty image URL means a new product. In edit mode the existing
 * description and image are loaded. A new picture comes from the base camera flow through
 * onActivityResult and handlePickedImage. Each path leaves the picture as an encoded JPEG string
 * in encodedImage, which submitProduct sends to the add or edit call. The submitting flag and the
 * progress HUD are set on submit and cleared by the success and error callbacks.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.push.PushCommonView;
import cn.lansatec.smartbusiness.model.local.ProductModel;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.presenter.push.ProductLabelPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseCameraActivity;
import cn.lansatec.smartbusiness.util.BitmapEncoder;
import cn.lansatec.smartbusiness.util.ImageUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;

/**
 * 商品图片及描述编辑
 */
public class ProductLabelActivity extends BaseCameraActivity<PushCommonView, ProductLabelPresenter> implements PushCommonView {

    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.ll_add_pic)
    LinearLayout mLlAddPic;
    @BindView(R.id.tv_change_tips)
    TextView mTvChangeTips;
    @BindView(R.id.ed_description)
    EditText mEdDescription;
    /**
     * Set after a request is sent and cleared by onStart2, onErrorCode and onErrorMessage; while
     * true, further submits are ignored.
     */
    private boolean submitting = false;
    private boolean isNewProduct = true;
    private ProductModel mProductModel = new ProductModel();
    /**
     * The only picture data sent on submit; filled by the Glide load in edit mode or by
     * handlePickedImage, and left as it was if a pick fails.
     */
    private String encodedImage;

    private void submitProduct() {
        if (submitting) {
            return;
        }
        String description = mEdDescription.getText().toString();
        if (TextUtils.isEmpty(encodedImage)) {
            showToast(getString(R.string.error_invalid_picture));
            return;
        }

        // Without a store id, submit returns silently without any toast.
        if (TextUtils.isEmpty(mProductModel.getStoreId())) {
            return;
        }
        if (isNewProduct) {
            presenter.addGoods(mProductModel.getPersonId(), mProductModel.getStoreId(), description, encodedImage, getString(R.string.add_product_fail));

        } else {
            presenter.editGoods(mProductModel.getPersonId(), mProductModel.getStoreId(), description, encodedImage, mProductModel.getGoodsId(), mProductModel.getImageId());
        }
        // The HUD stays up until a success or error callback dismisses it.
        secondaryProgressHud.show();
        submitting = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed picks and captures are ignored, so the current picture and
        // encodedImage stay unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Codes 1 and 3 both go through handlePickedImage, and code 2 goes to the base class's
        // cropImage.
        switch (requestCode) {
            case 1:
                //获取选择器返回的数据
                handlePickedImage(intent);
                break;
            case 2:
                cropImage();
                break;
            case 3:
                //获取选择器返回的数据
                handlePickedImage(intent);
                break;
            default:
                break;
        }
    }

    private void showToast(String text) {
        showShortErrorToast(text);
    }

    private void loadProductFromIntent() {
        Intent intent = getIntent();
        mProductModel = intent.getParcelableExtra("PRODUCT_MODEL");
        // Decides the mode for the whole page: title, which hint views show, and whether addGoods
        // or editGoods is called.
        isNewProduct = TextUtils.isEmpty(mProductModel.getImageUrl());
    }

    private void setupDescriptionWatcher() {

        mEdDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {//监听输入时 edittext的值
                String title = charSequence.toString();
                // 超过8个字时截断
                if (title.length() > 8) {
                    showToast(getString(R.string.error_max_words));
                    title = title.substring(0, 8);
                    mEdDescription.setText(title);
                    mEdDescription.setSelection(title.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void bindProductInfo() {
        mTvChangeTips.setVisibility(isNewProduct ? View.GONE : View.VISIBLE);
        mLlAddPic.setVisibility(isNewProduct ? View.VISIBLE : View.GONE);

        if (!isNewProduct) {
            mEdDescription.setText(mProductModel.getDescription());
            mEdDescription.setSelection(mEdDescription.getText().length());

            // Edit mode loads the current image so a submit without a new picture still sends it;
            // encodedImage stays empty until this load finishes.
            GlideApp.withActivity(this).loadString(mProductModel.getImageUrl())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            bitmap = ImageUtils.toBitmap(resource);

                            byte[] data = ImageUtils.toByteArray(bitmap, Bitmap.CompressFormat.JPEG);
                            encodedImage = BitmapEncoder.encode(data);

                            mImgHead.setImageBitmap(bitmap);
                        }
                    });
        }
    }

    private void setupTitleBar() {
        setTitle(getString(isNewProduct ? R.string.str_add_product : R.string.edit_care_product));
        setLeftImageRes(R.drawable.back);
    }

    private void setupUi() {
        setupTitleBar();
        setupDescriptionWatcher();
        bindProductInfo();
    }

    /**
     * 获取处理后的图片
     *
     * @param data 拍照后的返回值
     */
    private void handlePickedImage(Intent data) {
        // A result carrying a Uri, such as one from a picker, is read from that Uri; otherwise the
        // image is read from photoUri.
        Uri uri = data != null ? data.getData() : null;
        try {
            if (uri != null) {
                bitmap = ImageUtils.decodeBitmap(getContentResolver().openInputStream(uri),
                        480, 640);
            } else {
                bitmap = ImageUtils.decodeBitmap(getContentResolver().openInputStream(photoUri),
                        480, 640);
            }
            //写入文件
            ImageUtils.saveBitmap(cameraFile, bitmap);
            // After a successful decode and save the view switches from the add-picture prompt to
            // the change hint, as in edit mode.
            mImgHead.setImageBitmap(bitmap);
            mLlAddPic.setVisibility(View.GONE);
            mTvChangeTips.setVisibility(View.VISIBLE);

            byte[] data2 = ImageUtils.toByteArray(bitmap, Bitmap.CompressFormat.JPEG);
            encodedImage = BitmapEncoder.encode(data2);
            // Only the encoded string is kept; bitmap is dropped.
            bitmap = null;
        } catch (IOException e) {
            // Any read or save error keeps the previous picture and encodedImage and shows the
            // invalid-picture toast.
            e.printStackTrace();
            showToast(getString(R.string.error_invalid_picture));
        }
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        unbinder = ButterKnife.bind(this);
        loadProductFromIntent();
        setupUi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the capture file written by handlePickedImage when the page goes away.
        if (cameraFile != null) {
            if (cameraFile.exists()) {
                cameraFile.delete();
            }
        }
        bitmap = null;
    }

    @OnClick({R.id.img_head, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                showPickPopup();
                break;
            case R.id.tv_submit:
                submitProduct();
                break;
        }
    }

    @Override
    public ProductLabelPresenter createPresenter() {
        return new ProductLabelPresenter();
    }

    @Override
    public void onStart2() {
        if (isFinishing()) {
            return;
        }
        // Success clears the flag and HUD, picks the toast by mode and closes the page.
        submitting = false;
        dismissSecondaryProgress();
        if (isNewProduct) {
            showToast(getString(R.string.key_add_product));
        } else {
            showToast(getString(R.string.error_confirm));
        }
        finish();

    }

    @Override
    public void onErrorCode(int errorCode) {
        if (isFinishing()) {
            return;
        }
        // Error paths also clear the flag and HUD so the user can submit again, then defer to the
        // base handling.
        submitting = false;
        dismissSecondaryProgress();
        super.onErrorCode(errorCode);
    }

    @Override
    public void onErrorMessage(String message) {
        if (isFinishing()) {
            return;
        }
        submitting = false;
        dismissSecondaryProgress();
        super.onErrorMessage(message);
    }


}
