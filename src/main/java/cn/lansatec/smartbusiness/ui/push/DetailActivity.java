/*
 * Base screen for a visitor's detail view. Subclasses supply the presenter, a user type and the
 * handler for deleting a label or product. This class fills the profile fields, shows two tag rows
 * (interest labels and products) and wires clicks that open the portrait, label, product, arrival
 * and cross-store screens. onCreate creates the presenter and attaches this activity as its view,
 * and onDestroy detaches it. bindDetail sets detailId and visitorKey, which later clicks read;
 * bindLabelData rebuilds labelList and productList with fresh adapters, and removeItem shrinks
 * those same lists after a deletion.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.constant.DateFormats;
import cn.lansatec.smartbusiness.data.entity.PushDetailBean;
import cn.lansatec.smartbusiness.model.local.DetailModel;
import cn.lansatec.smartbusiness.model.local.HeadPortraitModel;
import cn.lansatec.smartbusiness.model.local.ProductModel;
import cn.lansatec.smartbusiness.model.local.TextRecord;
import cn.lansatec.smartbusiness.model.local.VisitorModel;
import cn.lansatec.smartbusiness.model.net.request.push.ArriveAndCrossRequestBean;
import cn.lansatec.smartbusiness.model.net.response.push.LabelDetailBean;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.net.GlideRequestBuilder;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;
import cn.lansatec.smartbusiness.util.DateUtils;
import cn.lansatec.smartbusiness.util.StringUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.common.CompleteListener;

import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
* packageName:cn.lansatec.smartbusiness.ui.push
* 描述:  详情页展示数据
*/
public abstract class DetailActivity<V, T extends BasePresenter<V>> extends BaseActivity {

    /**
     * Created by createPresenter in onCreate and detached with clearView in onDestroy.
     */
    protected T presenter; //控制层
    @BindView(R.id.img_regis)
    ImageView mImgRegis;  //头像
    @BindView(R.id.tv_regis_time)
    TextView mTvRegisTime; //注册时间
    @BindView(R.id.tv_firsted_time)
    TextView mTvFirstedTime; //首次时间
    @BindView(R.id.tv_lasted_time)
    TextView mTvLastedTime; //末次时间
    @BindView(R.id.tv_age)
    TextView mTvAge; //年龄
    @BindView(R.id.tv_sex)
    TextView mTvSex; //性别
    @BindView(R.id.label_add)
    TextView mLabelAdd; //标签添加
    @BindView(R.id.label_flowlayout)
    TagFlowLayout mLabelFlowLayout; //标签展示
    @BindView(R.id.img_add)
    TextView mImgAdd; //产品添加
    @BindView(R.id.img_flowlayout)
    TagFlowLayout mImgFlowLayout; //产品展示
    @BindView(R.id.rl_arrive)
    RelativeLayout mRlArrive; //到店容器
    @BindView(R.id.rl_cross)
    RelativeLayout mRlCross; //潜在容器
    @BindView(R.id.tv_no_label)
    TextView mTvNoLabel; //无标签
    @BindView(R.id.tv_no_product)
    TextView mTvNoProduct; //无产品
    @BindView(R.id.tv_description)
    TextView mTvDescription; //描述
    @BindView(R.id.tv_modify)
    TextView mTvModify; //描述修改
    @BindView(R.id.tv_arrive_count)
    TextView mTvArriveCount; //到店次数
    @BindView(R.id.tv_cross_count)
    TextView mTvCrossCount; //潜在次数
    @BindView(R.id.img_arrive)
    ImageView mImgArrive;//到店ImageBtn
    @BindView(R.id.img_cross)
    ImageView mImgCross;//潜在ImageBtn
    /**
     * Store id taken from the detail bean in bindDetail and passed to the portrait, label and
     * product screens; it is null until bindDetail runs.
     */
    protected String detailId; //详情Id
    /**
     * Filled by bindDetail and sent as the visitor phone in the arrival and cross-store models.
     */
    protected String visitorKey; //visitorKey
    /**
     * Both adapters are replaced each time bindLabelData runs, so keep no older reference to them.
     */
    protected TagAdapter<TextRecord> labelAdapter, productAdapter;//标签，产品。
    protected List<TextRecord> labelList = new ArrayList<>();//标签
    protected List<TextRecord> productList = new ArrayList<>();//产品
    /**
     * Tracks productList.size(): bindLabelData counts at most 3 products and removeItem resets it
     * from the list size. The product add button compares it against 3.
     */
    protected int productCount = 0;//产品个数
    /**
     * Nothing in this class raises these counts above 0, and the arrival and cross clicks open
     * their lists only when the matching count is positive.
     */
    protected int arriveCount = 0;//到店次数
    protected int crossCount = 0;//潜在次数
    /**
     * Its remark is used as the person id and visitor name, and its content is compared with
     * DateFormats.detailTag to hide product delete buttons.
     */
    protected DetailModel detailModel = new DetailModel();
    /**
     * Shown by the right-side title click only when a subclass has built it; while it is null that
     * click does nothing.
     */
    protected BubbleDialog bubbleDialog3;
    protected BubbleLayout bubbleLayout;
    /**
     * Nothing in this class assigns it, so the portrait click opens the full-size screen only
     * after a subclass stores a non-empty URL.
     */
    protected String portraitUrl = "";
    protected boolean enabled2 =false ;
    /*头像click*/
    private void initHeadPortraitClick() {
        mImgRegis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isEmpty(portraitUrl)) {
                    HeadPortraitModel headPortraitModel = new HeadPortraitModel(detailModel.getRemark(),
                            portraitUrl, detailId, getUserType());
                    Intent intent = new Intent(DetailActivity.this, HeadPortraitActivity.class);
                    intent.putExtra("HEAD_PORTRAIT_MODEL", headPortraitModel);
                    startActivity(intent);
                }

            }
        });
    }

    /*标签列表数据转换*/
    protected void bindLabelData(List<LabelDetailBean.DataBean> dataBeanList) {
        labelList.clear();
        productList.clear();
        productCount = 0;
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (Integer.parseInt(dataBeanList.get(i).getInterestType()) == 1 && labelList.size() < 7) {
                TextRecord record = new TextRecord(dataBeanList.get(i).getId(), dataBeanList.get(i).getInterestLabel(),
                        dataBeanList.get(i).getInterestGoodsUrl());
                labelList.add(record);
            } else if (Integer.parseInt(dataBeanList.get(i).getInterestType()) == 2 && productCount < 3) {
                TextRecord productRecord = new TextRecord(dataBeanList.get(i).getId(), dataBeanList.get(i).getInterestGoodsUrl(),
                        dataBeanList.get(i).getInterestGoodsRemark(), dataBeanList.get(i).getInterestId());
                productList.add(productRecord);
                productCount++;
            }
        }
        // The "no label" and "no product" hints show only when nothing of that kind was kept.
        mTvNoLabel.setVisibility(labelList.size() > 0 ? View.GONE : View.VISIBLE);
        mTvNoProduct.setVisibility(productList.size() > 0 ? View.GONE : View.VISIBLE);
        initLabelAdapter();
        initProductAdapter();
    }

    /*错误弹窗*/
    protected void showErrorDialog(String message) {
        dismissProgress();
        new AlertDialog.Builder(this).setMessage(message).
                setCancelable(false).setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before setView. The cast is unchecked, so the subclass itself
        // must implement V.
        presenter = createPresenter();
        presenter.setView((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.clearView();
    }


    /**
     * The delete control of a label tag calls this with type 1, and that of a product tag with
     * type 2, passing the record key and the adapter position. removeItem takes the same position
     * and type.
     */
    protected abstract void handleLabelAction(String key, int position, int type);

    /**
     * Passed into the HeadPortraitModel when the portrait screen opens.
     */
    protected abstract int getUserType();

    public abstract T createPresenter();

    @Override
    public void onRightClick(View view) {
        if (bubbleDialog3 != null) {
            bubbleDialog3.show();
        }
    }


    /*构建请求bean*/
    public ArriveAndCrossRequestBean buildRequestBean() {
        ArriveAndCrossRequestBean requestBean = new ArriveAndCrossRequestBean();
        Calendar endTime = Calendar.getInstance();
        // The upper bound is read before the calendar is shifted, so it stays the current instant.
        requestBean.setAlarmTimeLT(endTime.getTimeInMillis());
        //年份减10
        endTime.add(Calendar.YEAR, -10);
        //按天第一天
        endTime.set(Calendar.DAY_OF_YEAR, 1);
        //设置小时
        endTime.set(Calendar.HOUR_OF_DAY, 0);
        //设置分钟
        endTime.set(Calendar.MINUTE, 0);
        //设置秒
        endTime.set(Calendar.SECOND, 0);
        //获取此时时间戳
        requestBean.setAlarmTimeGT(endTime.getTimeInMillis());
        requestBean.setPersonId(detailModel.getRemark());
        return requestBean;
    }

    /*到店数量点击*/
    protected void setArriveClick() {
        mRlArrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arriveCount > 0) {
                    VisitorModel visitorModel = new VisitorModel();
                    ArriveAndCrossRequestBean arriveAndCrossRequestBean = buildRequestBean();
                    visitorModel.setVisitorName(detailModel.getRemark());
                    visitorModel.setVisitorPhone(visitorKey);
                    visitorModel.setFrequent(false);
                    visitorModel.setEnterTime(arriveAndCrossRequestBean.getAlarmTimeGT());
                    visitorModel.setLeaveTime(arriveAndCrossRequestBean.getAlarmTimeLT());
                    Intent intent = new Intent(DetailActivity.this, ArriveDetailActivity.class);
                    intent.putExtra("VISITOR_MODEL", visitorModel);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Call this once the views are bound. In mode two it wires the add buttons and the portrait
     * click; otherwise the add and modify controls become INVISIBLE, so they keep their layout
     * space. The arrival, cross and portrait long-press handlers are wired in both modes.
     */
    protected void initEvents() {

        if (AppHelper.isModeTwo()) {
            initAddClicks();
            initHeadPortraitClick();
        } else {
            mLabelAdd.setVisibility(View.INVISIBLE);
            mImgAdd.setVisibility(View.INVISIBLE);
            mTvModify.setVisibility(View.INVISIBLE);
        }
        setArriveClick();
        setCrossClick();
        initRegisLongClick();
    }

    /*潜在客户点击*/
    protected void setCrossClick() {
        mRlCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the arrival click, but it opens the cross-store list with frequent
                // set to true.
                if (crossCount > 0) {
                    VisitorModel visitorModel = new VisitorModel();
                    ArriveAndCrossRequestBean arriveAndCrossRequestBean = buildRequestBean();
                    visitorModel.setVisitorName(detailModel.getRemark());
                    visitorModel.setVisitorPhone(visitorKey);
                    visitorModel.setFrequent(true);
                    visitorModel.setEnterTime(arriveAndCrossRequestBean.getAlarmTimeGT());
                    visitorModel.setLeaveTime(arriveAndCrossRequestBean.getAlarmTimeLT());
                    Intent intent = new Intent(DetailActivity.this, CrossDetailActivity.class);
                    intent.putExtra("VISITOR_MODEL", visitorModel);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The adapter reads labelList directly, so removeItem can change the list and refresh it with
     * notifyDataChanged. Each tag captures its own position when its view is built.
     */
    protected void initLabelAdapter() {
        labelAdapter = new TagAdapter<TextRecord>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, TextRecord s) {
                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(DetailActivity.this).inflate(R.layout.item_flowlayout_label, mLabelFlowLayout, false);
                TextView tv = relativeLayout.findViewById(R.id.text_content);
                tv.setText(s.getSummary());
                ImageView img = relativeLayout.findViewById(R.id.img);
                // In any mode other than two, the delete icon is removed with GONE, so the tag
                // shrinks to its text.
                if (AppHelper.isModeTwo()) {
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleLabelAction(s.getKey(), position, 1);
                        }
                    });
                } else {
                    img.setVisibility(View.GONE);
                }

                return relativeLayout;
            }
        };
        mLabelFlowLayout.setAdapter(labelAdapter);
    }

    /**
     * The label add button always opens LabelActivity. The product add button opens
     * ProductLabelActivity only while fewer than 3 products are shown, and otherwise shows a
     * toast.
     */
    protected void initAddClicks() {
        mLabelAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductModel productModel = new ProductModel(detailModel.getRemark(), detailId);
                Intent intent = new Intent(DetailActivity.this, LabelActivity.class);
                intent.putExtra("LABEL_MODEL", productModel);
                startActivity(intent);
            }
        });
        mImgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productCount < 3) {
                    ProductModel productModel = new ProductModel(detailModel.getRemark(), detailId);
                    Intent intent = new Intent(DetailActivity.this, ProductLabelActivity.class);
                    intent.putExtra("PRODUCT_MODEL", productModel);
                    startActivity(intent);
                } else {
                    showShortErrorToast(getString(R.string.str_max_num_picture));
                }
            }
        });
    }

    /**
     * A long press shows a bubble dialog anchored at the portrait. When its completion callback
     * runs and the dialog is still showing, a toast appears and the dialog closes.
     */
    protected void initRegisLongClick() {
        mImgRegis.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                bubbleDialog = AppHelper.showBubbleDialog(DetailActivity.this, mImgRegis, new CompleteListener() {
                    @Override
                    public void onComplete() {
                        if (bubbleDialog != null && bubbleDialog.isShowing()) {
                            showShortErrorToast(getString(R.string.dismiss));
                            bubbleDialog.dismiss();
                        }
                    }
                });
                // Returning true consumes the long press, so the portrait's normal click does not
                // run on release.
                return true;
            }
        });
    }

    /*产品列表*/
    protected void initProductAdapter() {
        productAdapter = new TagAdapter<TextRecord>(productList) {
            @Override
            public View getView(FlowLayout parent, int position, TextRecord s) {
                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(DetailActivity.this).inflate(R.layout.item_flowlayout_img, mImgFlowLayout, false);
                TextView tv = relativeLayout.findViewById(R.id.text_content);
                tv.setText(s.getSummary());
                ImageView img_content = relativeLayout.findViewById(R.id.img_content);
                GlideRequestBuilder<Drawable> request = GlideApp.withActivity(DetailActivity.this).loadString(s.getTitle());
                request.placeholder(R.mipmap.ic_default_product);
                request.into(img_content);
                TextView delete = relativeLayout.findViewById(R.id.img);

                // Delete is offered only in mode two and only when the detail content is not
                // DateFormats.detailTag. INVISIBLE keeps every tag the same size.
                if (AppHelper.isModeTwo() && !DateFormats.detailTag.equals(detailModel.getContent())) {
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleLabelAction(s.getKey(), position, 2);
                            // productCount and productList both shrink only in removeItem.
                        }
                    });
                } else {
                    delete.setVisibility(View.INVISIBLE);
                }

                return relativeLayout;
            }
        };

        // In mode two, a tag tap opens the product editor with the tag's image URL, remark, key
        // and detail. In other modes it does nothing.
        mImgFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (AppHelper.isModeTwo()) {
                    /*
                     * 首先先获取每个产品的key，,然后进行每个产品的详情获取
                     * */
                    ProductModel productModel = new ProductModel(detailModel.getRemark(), detailId,
                            productAdapter.getItem(position).getTitle(), productAdapter.getItem(position).getSummary(), productAdapter.getItem(position).getKey(),
                            productAdapter.getItem(position).getDetail());
                    Intent intent = new Intent(DetailActivity.this, ProductLabelActivity.class);
                    intent.putExtra("PRODUCT_MODEL", productModel);
                    startActivity(intent);
                }
                return false;
            }
        });

        mImgFlowLayout.setAdapter(productAdapter);
    }

    /*基本信息*/
    protected void bindDetail(PushDetailBean pushDetailBean) {
        detailId = pushDetailBean.getStoreId();
        if (!TextUtils.isEmpty(pushDetailBean.getDescription())) {
            mTvDescription.setText("\u3000\u3000" + pushDetailBean.getDescription());
        }
        mTvRegisTime.setText(DateUtils.formatDate(pushDetailBean.getRegisterTime()));
        mTvFirstedTime.setText(DateUtils.formatDate(pushDetailBean.getFirstTime()));
        mTvLastedTime.setText(DateUtils.formatDate(pushDetailBean.getLastTime()));
        GlideRequestBuilder<Drawable> request = GlideApp.withActivity(this).loadString(pushDetailBean.getImageUrl());
        // Width and height are read at call time and are 0 if the portrait has not been laid out
        // yet.
        request.override(mImgRegis.getWidth(), mImgRegis.getHeight());
        request.placeholder(R.drawable.ic_default_head);
        request.into(mImgRegis);
        visitorKey = pushDetailBean.getVisitorKey();
    }

    /**
     * position must be in range or List.remove throws IndexOutOfBoundsException. Type 1 removes a
     * label and any other value removes a product. Resyncing productCount re-enables the add
     * button; for example, removing one of 3 products leaves 2, which is below the limit.
     */
    protected void removeItem(int position, int type) {
        if (type == 1) {
            labelList.remove(position);
            mTvNoLabel.setVisibility(labelList.size() > 0 ? View.GONE : View.VISIBLE);
            labelAdapter.notifyDataChanged();
        } else {
            productList.remove(position);
            productCount = productList.size();
            mTvNoProduct.setVisibility(productList.size() > 0 ? View.GONE : View.VISIBLE);
            productAdapter.notifyDataChanged();
        }

    }

    @Override
    public void onErrorMessage(String message) {
        // Errors arriving after the screen has begun finishing are dropped, so no dialog or toast
        // appears on a closing activity.
        if (isFinishing()) {
            return;
        }
        super.onErrorMessage(message);
        dismissProgress();
    }

    @Override
    public void onErrorCode(int errorCode) {
        // Error codes get the same guard and clean-up as error messages.
        if (isFinishing()) {
            return;
        }
        super.onErrorCode(errorCode);
        dismissProgress();
    }
}
