/*
 * Lets the user move one recognized person into the filtered pushes with a remark. onCreate binds
 * the views, sets the back arrow and title, then loads the face image from the launching intent
 * and the store name from AppConstants. Tapping submit builds a request from the stored person id,
 * the remark text and the current store id and hands it to submitFilter.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.event.FrequentToFilterEvent;
import cn.lansatec.smartbusiness.model.net.request.push.FrequentTransferFilterRequestBean;
import cn.lansatec.smartbusiness.model.net.response.push.FrequentToFilterResponseBean;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.net.GlideRequestBuilder;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a person to the filter list. It shows their face and the store name, sends the typed remark
 * with the person id and store id, and announces FrequentToFilterEvent on success.
 */
public class TransferFilterActivity extends BaseActivity {
  @BindView(R.id.tv_store_name)
  TextView mTvStoreName;
  @BindView(R.id.img_recg)
  ImageView mImgRecg;
  @BindView(R.id.ed_description)
  EditText mEdDescription;
  /**
   * Read once from the PERSON_ID extra in initToolbar and sent as the request id; it stays null if
   * the extra is absent.
   */
  private String personId;

  private void initTitle() {
    setLeftImageRes(R.drawable.back);
    setTitle(getString(R.string.transfer_filter));
  }

  /**
   * Uses the long-timeout client. A network failure and a non-success body both go to
   * onErrorCode(0). A null body returns silently and leaves the screen open.
   */
  private void submitFilter(FrequentTransferFilterRequestBean requestBean) {
    LongTimeoutRetrofitManager.getInstance().getApiService()
        .transFilter(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean)))
        .enqueue(new Callback<FrequentToFilterResponseBean>() {
          @Override
          public void onFailure(final Call<FrequentToFilterResponseBean> call, Throwable t) {
            onErrorCode(0);
          }

          @Override
          public void onResponse(final Call<FrequentToFilterResponseBean> call, Response<FrequentToFilterResponseBean> response) {
            FrequentToFilterResponseBean bean = response.body();
            if (bean == null) {
              return;
            }

            if (bean.isSuccess()) {
              // The event carries no data, so subscribers learn only that a transfer succeeded;
              // the activity then closes itself.
              showShortErrorToast(getString(R.string.transfer_to_filter_success));
              EventBus.getDefault().post(new FrequentToFilterEvent());
              finish();
            } else {
              onErrorCode(0);
            }
          }
        });
  }

  private void initToolbar() {
    Intent intent = getIntent();
    // Both values come from the intent that started this screen; the placeholder is shown while
    // the face image loads.
    personId = intent.getStringExtra("PERSON_ID");
    String faceUrl = intent.getStringExtra("FACE_URL");
    GlideRequestBuilder<Drawable> requestBuilder = GlideApp.withActivity(this)
        .loadString(faceUrl);
    requestBuilder.placeholder(R.drawable.glide_placeholder);
    requestBuilder
        .into(mImgRecg);
    mTvStoreName.setText(AppConstants.nodeName);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_transfer_filter);
    // Binding must come before initToolbar, which writes into the bound image and text views.
    unbinder = ButterKnife.bind(this);
    initTitle();
    initToolbar();
  }

  @Override
  public void onLeftClick(View view) {
    finish();
  }

  @Override
  protected boolean hasToolbar() {
    return true;
  }

  @OnClick(R.id.tv_submit)
  public void onViewClicked() {
    FrequentTransferFilterRequestBean requestBean = new FrequentTransferFilterRequestBean();
    requestBean.setId(personId);
    // An empty field sends an empty remark, because nothing here requires text.
    requestBean.setRemark(mEdDescription.getText().toString());
    requestBean.setStoreId(AppConstants.nodeId);
    submitFilter(requestBean);
  }
}
