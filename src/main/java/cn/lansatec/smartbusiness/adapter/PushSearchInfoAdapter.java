/*
 * Binds search-result rows with a name, a code, a rank label and a face image. The activity passed
 * to the constructor supplies both the label strings and the Glide request scope.
 */
package cn.lansatec.smartbusiness.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PushSearchInfoAdapter extends BaseQuickAdapter<PushInfoBean, BaseViewHolder> {

    BaseActivity activity;

    public PushSearchInfoAdapter(int layoutResId, @Nullable List<PushInfoBean> data,BaseActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PushInfoBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_adress, item.getCode());
        // The item status is compared with the localized enter_diamond string. An exact match
        // shows that string and anything else, null included, shows type_star. The match therefore
        // depends on the status text being in the device's current language.
        helper.setText(R.id.tv_store_star, activity.getString(activity.getString(R.string.enter_diamond).equals(item.getStatus()) ? R.string.enter_diamond: R.string.type_star));
        // Glide is scoped to the activity, so the load follows that activity's lifecycle.
        GlideApp.withActivity(activity).loadString(item.getFaceUrl())
                .into((ImageView) helper.getView(R.id.left_image_view));
    }

}
