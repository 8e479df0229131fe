/*
 * Lists evaluation templates in pages, lets the user pick one, and returns it. The TEMPLATE_ID
 * extra preselects a template by id. The presenter fetches pages of 20 and calls
 * showEvaluationTemplate, which maps each template onto an AccountSettings row: account holds the
 * id, alias the name, nodeType the score, and enterpriseMode the selected flag. A tap moves the
 * selection and fills templateRecord. Clicking the title posts templateRecord on EventBus and
 * finishes the screen.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.TemplateFirstAdapter;
import cn.lansatec.smartbusiness.callback.application.EvaluationTemplateView;
import cn.lansatec.smartbusiness.model.item.AccountSettings;
import cn.lansatec.smartbusiness.model.local.TemplateRecordModel;
import cn.lansatec.smartbusiness.model.net.request.application.EvaluationTemplatePageRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.EvaluationTemplateResponseBean;
import cn.lansatec.smartbusiness.presenter.application.EvaluationTemplatePresenter;
import cn.lansatec.smartbusiness.ui.base.BaseListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EvaluationTemplateActivity extends
  BaseListActivity<AccountSettings> implements EvaluationTemplateView {

  private EvaluationTemplatePresenter presenter;

  /**
   * True only when the TEMPLATE_ID extra was non-empty, and it guards the id comparison in
   * convertToItems.
   */
  private boolean hasSelection = false;

  /**
   * Starts out holding the preselected id in its title and is overwritten with the tapped
   * template's fields.
   */
  private TemplateRecordModel templateRecord = new TemplateRecordModel();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_evaluation_template);
    ButterKnife.bind(this);
    // Sets the back icon and toolbar title.
    bindRefreshListeners();
    setupAdapter();
  }

  private void setupAdapter() {
    Intent intent = this.getIntent();
    String title = intent.getStringExtra("TEMPLATE_ID");
    templateRecord.setTitle(title);
    hasSelection = !TextUtils.isEmpty(templateRecord.getTitle());
    setupViews();
    // A new presenter is created, and attaching this activity as its view lets the list results
    // come back through showEvaluationTemplate.
    presenter = createEmptyView();
    presenter.setView(this);
  }

  private EvaluationTemplatePresenter createEmptyView() {
    return new EvaluationTemplatePresenter();
  }

  @Override
  public void createAdapter() {
    adapter = new TemplateFirstAdapter(R.layout.item_template_text, null);
  }

  private void bindRefreshListeners() {
    setLeftImageRes(R.drawable.back_white);
    setTitle(getString(R.string.evaluation_template));
  }

  @Override
  protected boolean isLoadAnimationEnabled() {
    return false;
  }

  @Override
  public void loadData(boolean reset) {
    // The reset flag is ignored, so every load requests page pageNumber + 1.
    loadPage();
  }

  @Override
  protected void loadPage() {
    // Page numbers sent are one-based, so pageNumber 0 requests page 1, with a page size of 20.
    presenter.getEvaluationTemplateList(new EvaluationTemplatePageRequestBean(
        pageNumber+1, 20));
  }

  @Override
  public void showEvaluationTemplate(EvaluationTemplateResponseBean bean) {
    EvaluationTemplateResponseBean.DataBean data = bean.getData();
    // Missing data and an empty list are both reported through onLoadFailed instead of dispatching
    // an empty page.
    if (data == null || data.getDatas() == null || data.getDatas().size() == 0) {
      onLoadFailed();
      return;
    }
    List<AccountSettings> items = convertToItems(data.getDatas());
    dispatchData(items);
  }

  @Override
  protected boolean hasToolbar() {
    return true;
  }

  private List<AccountSettings> convertToItems(List<EvaluationTemplateResponseBean.DataBean.DatasBean> data) {
    List<AccountSettings> items = new ArrayList<>();
    for (EvaluationTemplateResponseBean.DataBean.DatasBean bean : data) {
      AccountSettings model = new AccountSettings();
      model.setAccount(bean.getId());
      model.setAlias(bean.getName());
      model.setNodeType(bean.getScore());
      // Marks a row only when its id equals the preselected id; for example, the extra "A" selects
      // only the row whose id is "A".
      model.setEnterpriseMode(hasSelection && templateRecord.getTitle().equals(bean.getId()));
      items.add(model);
    }
    return items;
  }


  @Override
  protected void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
    final List<AccountSettings> items = adapter.getData();
    // Clears the first other selected row and stops there, which keeps the selection single.
    for (int i = 0, n = items.size(); i < n; i++) {
      if (items.get(i).isEnterpriseMode() && i != position) {
        items.get(i).setEnterpriseMode(false);
        break;
      }
    }
    AccountSettings item = items.get(position);
    item.setEnterpriseMode(true);
    templateRecord.setTitle(item.getAccount());
    // Type records the adapter position of the chosen row.
    templateRecord.setType(position);
    templateRecord.setContent(item.getAlias());
    templateRecord.setVersion(item.getNodeType());
    // A full refresh redraws both the newly selected and the deselected rows.
    adapter.notifyDataSetChanged();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaches this activity from the presenter once the screen is destroyed.
    presenter.clearView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // When the inherited enabled flag is set, it is cleared and the current page is requested
    // again.
    if (enabled) {
      enabled = false;
      loadPage();
    }
  }

  @OnClick(R.id.tv_title)
  public void onViewClicked() {
    // Posts the record as it stands, so with no tap it still carries the preselected id in its
    // title.
    EventBus.getDefault().post(templateRecord);
    finish();
  }
}
