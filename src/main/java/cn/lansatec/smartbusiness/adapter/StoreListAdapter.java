/*
 * Adapts a mixed list of section items, picking each row's layout from its item type. Types 1 to 4
 * map to four store layouts. Type 4 rows show a store's name and detail, and type 2 rows show a
 * section's second text. Types 1 and 3 display only their static layout.
 */
package cn.lansatec.smartbusiness.adapter;

import android.support.annotation.Nullable;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.local.section.SectionItemBase;
import cn.lansatec.smartbusiness.model.local.section.SectionTextItem;
import cn.lansatec.smartbusiness.model.local.section.StoreItem;
import cn.lansatec.smartbusiness.util.Logger;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreListAdapter extends BaseMultiItemQuickAdapter<SectionItemBase, BaseViewHolder> {

    /**
     * The type numbers registered here must match what each SectionItemBase returns from
     * getItemType. An unregistered type has no layout to inflate.
     */
    public StoreListAdapter(@Nullable List<SectionItemBase> data) {
        super(data);
        addItemType(1, R.layout.item_store_normal);
        addItemType(2, R.layout.item_store_title);
        addItemType(3, R.layout.item_store_text);
        addItemType(4, R.layout.item_store_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionItemBase item) {
        Logger.debug(TAG, "convert position " + helper.getAdapterPosition());
        // The casts assume type 4 items are StoreItem and type 2 items are SectionTextItem. Any
        // other class with those types throws ClassCastException.
        switch (item.getItemType()) {
            case 4:
                StoreItem storeItem = (StoreItem) item;
                helper.setText(R.id.tv_name, storeItem.getName());
                helper.setText(R.id.tv_detail_info, storeItem.getDetail());
                break;
            case 2:
                SectionTextItem motherItem = (SectionTextItem)item;
                helper.setText(R.id.tv_name, motherItem.getSecondText());
                break;
        }
    }
}
