/*
 * Base for screens that let the user pick a picture from the gallery or take one with the camera,
 * tied to a presenter that is created in onCreate and detached in onDestroy. showPickPopup offers
 * both sources. Each source first checks a runtime permission; if the permission is missing it
 * only makes the request, so the user has to tap again after granting it. Both paths call
 * prepareCameraFile to reset a single face.jpg in the cache folder and point photoUri at it; the
 * capture, gallery and crop intents then use that Uri as their output. Results return through
 * startActivityForResult under request code 1 for the gallery, 2 for the camera and 3 for the
 * crop.
 */
package cn.lansatec.smartbusiness.ui.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.thirdview.FloatingPopup;
import cn.lansatec.smartbusiness.util.FileUtil;
import cn.lansatec.smartbusiness.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 调用系统相册和相机的Activity基类
 */
public abstract class BaseCameraActivity<V, T extends BasePresenter<V>> extends BaseActivity {


    protected Bitmap bitmap;
    protected FloatingPopup pickPopup;
    public T presenter;
    /**
     * Output Uri for the current picture: a file Uri, or for camera capture on API 24 and above a
     * FileProvider content Uri.
     */
    protected Uri photoUri;
    protected String photoPath = "";
    protected File cameraFile;

    /**
     * Called once from onCreate; the result must not be null, because setView and clearView are
     * called on it without a check.
     */
    protected abstract T createPresenter();

    /**
     * Asks the package manager whether any activity answers a bare intent with this action. An
     * empty list means no app can handle it, and callers then show the not-supported toast.
     */
    protected boolean isIntentAvailable(Context context, String action) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(action);
        List<ResolveInfo> list =
                packageManager.queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter is assigned only after super.onCreate, so it is still null while BaseActivity
        // sets up. The unchecked cast assumes that the subclass implements V.
        this.presenter = createPresenter();
        presenter.setView((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view so the presenter stops calling back into a destroyed activity.
        presenter.clearView();
    }

    /**
     * 重新创建照片文件并更新其Uri
     */
    protected void prepareCameraFile() {
        // The path is the same on every call, so each new pick or capture replaces the previous
        // picture. A file left by an earlier call is deleted first. A new empty file is created
        // when FileUtil.isFileAvailable rejects the File; otherwise the existing one is reused. If
        // createNewFile throws, photoUri keeps its previous value.
        photoPath = FileUtil.getCachePath(this) + "/face.jpg";
        if (cameraFile != null && cameraFile.exists()) {
            cameraFile.delete();
            Logger.debug("BaseCameraActivity", "delete file success");
        }
        cameraFile = new File(photoPath);
        if (!FileUtil.isFileAvailable(cameraFile)) {
            try {
                cameraFile.createNewFile();
                photoUri = Uri.fromFile(cameraFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            photoUri = Uri.fromFile(cameraFile);
        }
    }

    /**
     * Asks a crop app, through a chooser, to crop photoUri to a 3:4 aspect scaled to 480x640 and
     * write the JPEG back to the same Uri. Because return-data is false, the image is not returned
     * inside the result intent. The grant flags let the crop app read and write a content Uri.
     */
    protected void cropImage() {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(photoUri, "image/*");
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 3);
        cropIntent.putExtra("aspectY", 4);
        cropIntent.putExtra("outputX", 480);
        cropIntent.putExtra("outputY", 640);
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true);
        startActivityForResult(Intent.createChooser(cropIntent, getString(R.string.clip_photo)), 3);
    }

    protected void pickFromGallery() {
        // Without storage permission only the request is made, with request code 0, and no picker
        // opens.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
        } else {
            if (!isIntentAvailable(this, Intent.ACTION_PICK)) {
                Toast.makeText(this, R.string.not_support_tips, Toast.LENGTH_SHORT).show();
                return;
            }
            // The file is prepared before the intent so that EXTRA_OUTPUT carries the fresh Uri.
            prepareCameraFile();
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.fromAlbum)), 1);
        }
    }

    protected void takePhoto() {
        // Without camera permission only the request is made, with request code 0, and no camera
        // opens.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    0);
        } else {
            if (!isIntentAvailable(this, MediaStore.ACTION_IMAGE_CAPTURE)) {
                Toast.makeText(this, R.string.not_support_tips, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            prepareCameraFile();
            // From API 24 a file Uri cannot be handed to another app, so the file is exposed
            // through the FileProvider registered under the package name plus .provider.
            if (Build.VERSION.SDK_INT >= 24) {
                photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
            }
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intentFromCapture, 2);
        }
    }

    /**
     * Builds a new popup on each call, full width and anchored to the bottom of the window. Each
     * button dismisses it after its action runs.
     */
    protected void showPickPopup() {
        pickPopup = new FloatingPopup(this);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View popUpView = layoutInflater.inflate(R.layout.popup_set_avatar, null);
        Button btnPickFromGallery = popUpView.findViewById(R.id.btn_pick_photo);
        Button btnTakePhoto = popUpView.findViewById(R.id.btn_take_pc);
        Button btnCancel = popUpView.findViewById(R.id.btn_cancel);
        btnPickFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickFromGallery();
                pickPopup.dismiss();
            }
        });
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto();
                pickPopup.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickPopup.dismiss();
            }
        });
        pickPopup.setFocusable(true);
        pickPopup.setContentView(popUpView);
        pickPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pickPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pickPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, -2);
        pickPopup.update();
    }

}
