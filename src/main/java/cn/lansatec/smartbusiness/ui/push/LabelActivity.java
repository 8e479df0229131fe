/*
 * Lets the user pick up to six interest labels for a person and submit them. Setup runs as a chain
 * of callbacks. onCreate reads the ProductModel from the intent and asks the presenter for the
 * person's current labels. showLabelDetail fills mSelectedLabels, builds the chosen-labels flow
 * and requests the full label list. showLabel then builds mAllLabels with matching entries
 * pre-checked and sets up the all-labels flow. The two lists are linked by each item's text.
 * Tapping an unchecked label adds a copy to the chosen flow, and the delete icon on a chosen tile
 * unchecks and removes it. Confirm sends the selected texts, and onStart2 or showLabelName handles
 * the outcome.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.push.LabelView;
import cn.lansatec.smartbusiness.model.local.ProductModel;
import cn.lansatec.smartbusiness.model.local.ToggleItem;
import cn.lansatec.smartbusiness.model.net.response.push.LabelBean;
import cn.lansatec.smartbusiness.model.net.response.push.LabelDetailBean;
import cn.lansatec.smartbusiness.presenter.push.LabelPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseMvpActivity;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣标签设置页
 */
public class LabelActivity extends BaseMvpActivity<LabelView, LabelPresenter> implements LabelView {

    @BindView(R.id.choose_FlowLayout)
    TagFlowLayout mChooseFlowLayout;
    @BindView(R.id.label_FlowLayout)
    TagFlowLayout mLabelFlowLayout;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Every label from the server; an item's checked flag marks whether a copy of it is in
     * mSelectedLabels, and that flag decides how its tile is styled.
     */
    private List<ToggleItem> mAllLabels = new ArrayList<>();
    TagAdapter<ToggleItem> mLabelAdapter;
    TagAdapter<ToggleItem> mChooseAdapter;
    /**
     * Labels currently chosen, in the order they were picked; backs the top flow, and the click
     * handler keeps it at six entries or fewer.
     */
    private List<ToggleItem> mSelectedLabels = new ArrayList<>();
    private ProductModel mProductModel = new ProductModel();
    private View mTitleView;

    /**
     * Builds the all-labels flow over mAllLabels. Clicks can only add to the selection; removal
     * happens through the delete icon in the chosen flow.
     */
    private void initLabelFlow() {
        mLabelAdapter = new TagAdapter<ToggleItem>(mAllLabels) {
            @Override
            public View getView(FlowLayout parent, int position, ToggleItem labelItem) {
                TextView labelView = (TextView) LayoutInflater.from(LabelActivity.this).inflate(R.layout.flow_label_item,
                        mLabelFlowLayout, false);
                TextView tvLabel = labelView.findViewById(R.id.tv_label);
                // The tile shows the item's code; for items built in showLabel that is the label
                // name, while the text holds the label id.
                tvLabel.setText(labelItem.getCode());
                // Unchecked items get the normal colour and background, checked ones the selected
                // style, so a refresh of this adapter redraws the selection state.
                if (!labelItem.isChecked()) {
                    tvLabel.setTextColor(ContextCompat.getColor(LabelActivity.this, R.color.label_choose_color));
                    tvLabel.setBackgroundResource(R.drawable.flow_label_select);
                } else {
                    tvLabel.setTextColor(ContextCompat.getColor(LabelActivity.this, R.color.label_choose_color_selected));
                    tvLabel.setBackgroundResource(R.drawable.flow_label_selected);
                }
                return labelView;
            }
        };
        mLabelFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Taps on an already checked tile fall through and change nothing.
                if (!mLabelAdapter.getItem(position).isChecked()) {
                    //标签未被选择
                    TextView tvLabel = view.findViewById(R.id.tv_label);
                    int labelSize = mSelectedLabels.size();
                    // With six labels already chosen, a seventh tap only shows the limit toast;
                    // the tile stays unchecked and neither list changes.
                    if (labelSize >= 6) {//最大选择6个已选标签
                        showShortErrorToast(getString(R.string.str_label_num_limit_tips));
                    } else {
                        tvLabel.setTextColor(ContextCompat.getColor(LabelActivity.this, R.color.label_choose_color_selected));
                        // The shared item is flagged, and a separate copy with the same code and
                        // text goes into the selection, so the two lists never hold the same
                        // object.
                        mAllLabels.get(position).setChecked(true);
                        ToggleItem labelItem = new ToggleItem(mAllLabels.get(position).getCode(),
                                mAllLabels.get(position).getText(),
                                true);
                        // Inserting at index labelSize, the current size, appends to the end.
                        mSelectedLabels.add(labelSize, labelItem);
                        tvLabel.setBackgroundResource(R.drawable.flow_label_selected);
                        // Relies on mChooseAdapter, which is created in showLabelDetail before the
                        // full label list is shown.
                        mChooseAdapter.notifyDataChanged();
                    }
                }
                return false;
            }
        });
        // 设置adapter
        mLabelFlowLayout.setAdapter(mLabelAdapter);
    }

    /**
     * Builds the chosen-labels flow over mSelectedLabels. Each tile's delete icon unchecks the
     * matching label in mAllLabels and removes the tile's own entry.
     */
    private void initChooseFlow() {
        mChooseAdapter = new TagAdapter<ToggleItem>(mSelectedLabels) {
            @Override
            public View getView(FlowLayout parent, int position, ToggleItem labelItem) {
                RelativeLayout labelView = (RelativeLayout) LayoutInflater
                        .from(LabelActivity.this).inflate(R.layout.flow_choose_item, mChooseFlowLayout, false);
                TextView tvLabel = labelView.findViewById(R.id.tv_label);
                tvLabel.setText(labelItem.getCode());
                ImageView imgDelete = labelView.findViewById(R.id.img_delete);
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (int i = 0; i < mAllLabels.size(); i++) {
                            // Matching is by text, not identity, because the chosen items are
                            // copies; each match also refreshes the label flow so its tile loses
                            // the selected style.
                            if (mAllLabels.get(i).getText().equals(labelItem.getText())) {
                                mAllLabels.get(i).setChecked(false);
                                mLabelAdapter.notifyDataChanged();
                            }
                        }
                        // Removes by the position this tile was built for, so the entry removed is
                        // the one whose tile was tapped only if that position still matches the
                        // list.
                        mSelectedLabels.remove(position);
                        mChooseAdapter.notifyDataChanged();
                    }
                });
                return labelView;
            }
        };
        // 设置adapter
        mChooseFlowLayout.setAdapter(mChooseAdapter);
    }

    private void loadProductFromIntent() {
        Intent intent = getIntent();
        // The model must be in the intent under LABEL_MODEL; its person id starts the load chain
        // whose result arrives in showLabelDetail.
        mProductModel = intent.getParcelableExtra("LABEL_MODEL");
        presenter.getLabelDetail(mProductModel.getPersonId());
    }

    private void initTitleBar() {
        mTitleView = LayoutInflater.from(this).inflate(R.layout.base_title_view, null);
        TextView mTvTitle = mTitleView.findViewById(R.id.tv_title);
        mTvTitle.setText(getText(R.string.label_sub));
        setTitle(getString(R.string.interest_label));
        setLeftImageRes(R.drawable.back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label);
        unbinder = ButterKnife.bind(this);
        initTitleBar();
        // Views must be bound before loading, because the callbacks write to the bound flow
        // layouts.
        loadProductFromIntent();

    }


    /**
     * Sends the text (the server id) of each chosen label, in selection order; an empty selection
     * sends an empty list.
     */
    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < mSelectedLabels.size(); i++) {
            labels.add(mSelectedLabels.get(i).getText());
        }
        // Confirm stays disabled until showLabelName or onStart2 re-enables it, which stops a
        // second submit while one is pending.
        mTvConfirm.setClickable(false);
        presenter.addLabel(mProductModel.getStoreId(), mProductModel.getPersonId(), labels, getString(R.string.add_label_fail));

    }

    /**
     * Failure callback for the submit. Code 0 shows the server message, code 1 shows the
     * no-history string, and any other code only re-enables confirm.
     */
    @Override
    public void showLabelName(int code, String msg) {
        // Callbacks can arrive after the page has started finishing, so views are left alone then.
        if (isFinishing()) {
            return;
        }
        mTvConfirm.setClickable(true);
        switch (code) {
            case 0:
                onErrorMessage(msg);
                break;
            case 1:
                onErrorMessage(getString(R.string.error_no_history));
                break;
        }

    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public LabelPresenter createPresenter() {
        return new LabelPresenter();
    }


    /**
     * Success callback for the submit: re-enables confirm, shows the confirmation toast and closes
     * the page.
     */
    @Override
    public void onStart2() {
        if (isFinishing()) {
            return;
        }
        mTvConfirm.setClickable(true);
        showShortErrorToast(getString(R.string.error_confirm));
        finish();
    }

    @Override
    public void showLabelDetail(LabelDetailBean labelDetailBean) {
        // Starts over on each load; a null response leaves no label preselected.
        mSelectedLabels.clear();
        if (labelDetailBean != null) {
            List<LabelDetailBean.DataBean> details = labelDetailBean.getData();
            for (int i = 0; i < details.size(); i++) {
                // The interest type must parse as an integer or parseInt throws; only type 1
                // entries count as already chosen, with label name as code and interest id as
                // text.
                int type = Integer.parseInt(details.get(i).getInterestType());
                if (type == 1) {
                    ToggleItem labelItem = new ToggleItem(details.get(i).getInterestLabel(),
                            details.get(i).getInterestId(),
                            true);
                    mSelectedLabels.add(labelItem);
                }
            }
        }
        // The full list is requested only after the selection is known, so showLabel can pre-check
        // entries against it.
        presenter.getAllLabel();
        initChooseFlow();
    }

    @Override
    public void showLabel(LabelBean labelBean) {
        // Rebuilds mAllLabels from scratch. A server label is checked when its id equals the text
        // of any chosen item, so a person holding ids A and C sees A and C highlighted among A, B
        // and C.
        mAllLabels.clear();
        List<LabelBean.DataBean> beans = labelBean.getData();
        for (int i = 0; i < beans.size(); i++) {
            ToggleItem labelItem = new ToggleItem(beans.get(i).getLabelName(),
                    beans.get(i).getId(),
                    false);
            if (mSelectedLabels.size() > 0) {//设置已选中标签
                for (int j = 0; j < mSelectedLabels.size(); j++) {
                    if (labelItem.getText().equals(mSelectedLabels.get(j).getText())) {
                        labelItem.setChecked(true);
                    }
                }
            }
            mAllLabels.add(labelItem);
        }
        // The label flow is created only here, after the items exist.
        initLabelFlow();
    }

}
