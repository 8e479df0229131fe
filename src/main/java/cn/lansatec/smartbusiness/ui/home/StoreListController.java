/*
 * Drives the store picker inside a navigation drawer. It builds a flat list of sectioned rows from
 * the StoreRepository tree: a title row, org rows, a footer row, then the store rows of the first
 * group. It shows the list in a StoreListAdapter and swaps the list for a filtered one as the user
 * types. Tapping an org row or a store row fills the shared ResultHolder, posts it on the default
 * EventBus and closes the drawer. The tree must already be loaded in StoreRepository before
 * construction, because the list is read once there and again only on search changes.
 */
package cn.lansatec.smartbusiness.ui.home;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.StoreListAdapter;
import cn.lansatec.smartbusiness.event.ResultHolder;
import cn.lansatec.smartbusiness.model.local.section.SectionFooterItem;
import cn.lansatec.smartbusiness.model.local.section.SectionGroupList;
import cn.lansatec.smartbusiness.model.local.section.SectionItemBase;
import cn.lansatec.smartbusiness.model.local.section.SectionTextItem;
import cn.lansatec.smartbusiness.model.local.section.SectionTitleItem;
import cn.lansatec.smartbusiness.model.local.section.StoreItem;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class StoreListController {
    private BaseActivity context;
    private RecyclerView recycler;
    private EditText searchInput;
    private ResultHolder selectedEvent;
    private DrawerLayout drawer;


    /**
     * The field initializer for items has already run at this point, so setUp can clear it. The
     * adapter is null until setUp calls initAdapter.
     */
    public StoreListController(BaseActivity context, RecyclerView recycler, EditText editText,
                               ResultHolder selectedEvent, DrawerLayout drawer, ImageView imgMenu) {
        this.context = context;
        this.recycler = recycler;
        this.searchInput = editText;
        this.selectedEvent = selectedEvent;
        this.drawer = drawer;
        dress();
        setUp();
        setUpMenuButton(imgMenu);

    }

    /**
     * Replaces the list reference without notifying any adapter, so it must run before
     * initAdapter, which is the order setUp uses.
     */
    private void onRefresh() {
        items.clear();
        items = loadAllItems();
    }


    private void dress() {
        drawer.setScrimColor(ContextCompat.getColor(context, R.color.scrim));

    }

    /**
     * Non-empty text is filtered in onTextChanged and empty text reloads the full list in
     * afterTextChanged. Each edit therefore takes exactly one of the two paths and hands the
     * adapter a fresh list.
     */
    private void setupSearchListener() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    items = filterItems(String.valueOf(s));
                    adapter.setNewData(items);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.length() == 0) {
                    items = loadAllItems();
                    adapter.setNewData(items);
                }
            }
        });
    }

    /**
     * Closing only when open avoids starting a close on a drawer that is already shut.
     */
    private void close() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }


    /**
     * The adapter is given the current items list; later updates go through setNewData rather than
     * changes to this list.
     */
    private void initAdapter() {
        adapter = new StoreListAdapter(items);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SectionItemBase bean = (SectionItemBase) adapter.getItem(position);
                // Types 2 and 4 fill selectedEvent from the tapped row. Types 1 and 3 are title
                // and footer rows, so a tap on them posts nothing and leaves the drawer open.
                switch (bean.getItemType()) {
                    case 1:
                        return;
                    case 2:
                        SectionTextItem org = (SectionTextItem) adapter.getItem(position);
                        selectedEvent = buildOrgSelection(org);
                        break;
                    case 3:
                        return;
                    case 4:
                        StoreItem store = (StoreItem) adapter.getItem(position);
                        selectedEvent = buildStoreSelection(store);
                        break;
                }
                // The same ResultHolder instance is changed and posted on every tap, so
                // subscribers that keep it will see later selections overwrite earlier ones.
                EventBus.getDefault().post(selectedEvent);
                close();
            }
        });
    }

    /**
     * Created in initAdapter; the search listener relies on it being set before any text change
     * arrives.
     */
    StoreListAdapter adapter;

    public void setUp() {
        onRefresh();
        initAdapter();
        setupSearchListener();
    }

    private void setUpMenuButton(ImageView imgMenu) {

        // The menu button is optional; with null, no listener is attached.
        if (imgMenu == null) {
            return;
        }

        // The button only closes an open drawer and never opens it.
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
            }
        });
    }


    private List<SectionItemBase> items = new ArrayList<>();

    /**
     * Code 1 marks an org selection. The title comes from getFirstText, the same value
     * getStoreIdsForOrg compares against group names to collect that org's store ids.
     */
    private ResultHolder buildOrgSelection(SectionTextItem org) {
        selectedEvent.setTitle(org.getFirstText());
        selectedEvent.setMessage(org.getSecondText());
        selectedEvent.setCode(1);
        selectedEvent.setItems(StoreRepository.getInstance().getStoreIdsForOrg(org));
        return selectedEvent;
    }

    /**
     * Code 2 marks a single store: the title and the only item are both the store id.
     */
    private ResultHolder buildStoreSelection(StoreItem store) {
        selectedEvent.setTitle(store.getId());
        selectedEvent.setMessage(store.getName());
        selectedEvent.setCode(2);
        List<String> stringList = new ArrayList<>();
        stringList.add(store.getId());
        selectedEvent.setItems(stringList);
        return selectedEvent;
    }


    /**
     * Row layout: one title row, one text row per group, then a footer row and the first group's
     * children as store rows. For example, two groups whose first group has three children give 1
     * + 2 + 1 + 3 = 7 rows. An empty tree yields just the title row, and a first group with no
     * children yields no footer.
     */
    public List<SectionItemBase> loadAllItems() {
        List<SectionItemBase> items = new ArrayList<>();
        items.add(new SectionTitleItem());
        SectionGroupList sectionGroupList = StoreRepository.getInstance().getStoreTree();

        if (sectionGroupList == null || sectionGroupList.getItems() == null || sectionGroupList.getItems().size() == 0) {
            return items;
        }
        for (SectionGroupList.SectionGroup group : sectionGroupList.getItems()) {
            items.add(new SectionTextItem(group.getName(), group.getCode(), group.getRemark()));

        }
        if (sectionGroupList.getItems() == null || sectionGroupList.getItems().size() == 0) {
            return items;
        }
        if (sectionGroupList.getItems().get(0).getChildren() == null || sectionGroupList.getItems().get(0).getChildren().size() == 0) {
            return items;
        }
        items.add(new SectionFooterItem());
        // Only the first group's children are listed. StoreRepository puts the current org first,
        // so these are its stores when such an org exists.
        for (SectionGroupList.SectionGroup.SectionGroupChild child : sectionGroupList.getItems().get(0).getChildren()) {
            items.add(new StoreItem(child.getLabel(), child.getContent(), child.getDetail()));


        }
        return items;
    }

    /**
     * Groups match on getCode and stores on getContent, with a case-sensitive substring test. The
     * title and footer rows are added only before the first match of each kind, so no matches at
     * all gives an empty list. For example, key "A" with group codes "AB" and "CD" and no matching
     * stores gives a title row plus one text row.
     */
    public List<SectionItemBase> filterItems(String key) {
        List<SectionItemBase> items = new ArrayList<>();
        SectionGroupList sectionGroupList = StoreRepository.getInstance().getStoreTree();
        if (sectionGroupList == null || sectionGroupList.getItems() == null || sectionGroupList.getItems().size() == 0) {
            return items;
        }

        boolean firstFlag = true;
        for (SectionGroupList.SectionGroup group : sectionGroupList.getItems()) {
            if (!TextUtils.isEmpty(group.getCode()) && group.getCode().contains(key)) {
                if (firstFlag) {
                    items.add(new SectionTitleItem());
                    firstFlag = false;
                }
                items.add(new SectionTextItem(group.getName(), group.getCode(), group.getRemark()));
            }
        }

        if (sectionGroupList.getItems() == null || sectionGroupList.getItems().size() == 0) {
            return items;
        }
        if (sectionGroupList.getItems().get(0).getChildren() == null || sectionGroupList.getItems().get(0).getChildren().size() == 0) {
            return items;
        }

        boolean secondFlag = true;
        for (SectionGroupList.SectionGroup.SectionGroupChild child : sectionGroupList.getItems().get(0).getChildren()) {
            if (!TextUtils.isEmpty(child.getContent()) && child.getContent().contains(key)) {
                if (secondFlag) {
                    items.add(new SectionFooterItem());
                    secondFlag = false;
                }
                items.add(new StoreItem(child.getLabel(), child.getContent(), child.getDetail()));
            }
        }
        return items;
    }
}
