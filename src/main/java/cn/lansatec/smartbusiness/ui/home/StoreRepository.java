/*
 * Process-wide singleton holding the store tree built from the store-list response, plus the store
 * ids of the current organisation. updateStores turns the response into groups, with current orgs
 * first and their stores, then each other org with the stores whose path contains its code.
 * Readers such as the store picker call getStoreTree and getStoreIdsForOrg afterwards, so
 * updateStores must run before the lists mean anything. Both fields are replaced or changed in
 * place with no locking beyond instance creation.
 */
package cn.lansatec.smartbusiness.ui.home;

import android.text.TextUtils;

import cn.lansatec.smartbusiness.model.local.section.SectionGroupList;
import cn.lansatec.smartbusiness.model.local.section.SectionTextItem;
import cn.lansatec.smartbusiness.model.net.response.home.StoreListResponseBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreRepository {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile StoreRepository instance = null;
    //当前机构的门店id列表
    private List<String> selectedStoreIds;
    private SectionGroupList storeTree;

    private StoreRepository() {
        this.selectedStoreIds = new ArrayList<>();
        this.storeTree = new SectionGroupList();
    }

    public static StoreRepository getInstance() {
        if (instance == null) {
            synchronized (StoreRepository.class) {
                if (instance == null) {
                    instance = new StoreRepository();
                }
            }
        }
        return instance;
    }

    /**
     * A null response, null data or an empty org list returns early and leaves the previous tree
     * and ids unchanged. Groups store nodeId as name, nodeName as code and the org code as remark;
     * other classes rely on this mapping when they match and filter.
     */
    public void updateStores(StoreListResponseBean storeListResponseBean) {
        if (storeListResponseBean == null || storeListResponseBean.getData() == null) {
            return;
        }
        List<StoreListResponseBean.DataBean.OrgsBean> orgs = storeListResponseBean.getData().getOrgs();
        if (orgs == null || orgs.size() == 0) {
            return;
        }

        List<StoreListResponseBean.DataBean.StoresBean> stores = storeListResponseBean.getData().getStores();
        List<SectionGroupList.SectionGroup> groups = new ArrayList<>();
        //先取当前机构
        for (StoreListResponseBean.DataBean.OrgsBean orgsBean : storeListResponseBean.getData().getOrgs()) {
            if (orgsBean.isCurrentOrg()) {
                SectionGroupList.SectionGroup group = new SectionGroupList.SectionGroup();
                group.setRemark(orgsBean.getCode());
                group.setName(orgsBean.getNodeId());
                group.setCode(orgsBean.getNodeName());
                group.setExpanded(true);
                // Every current org gets all stores as children. With several current orgs, the id
                // list is cleared and refilled once for each, so it ends up holding one copy of
                // the stores.
                group.setChildren(collectStores(stores));
                groups.add(group);
            }
        }
        //再取其它机构
        for (StoreListResponseBean.DataBean.OrgsBean orgsBean : storeListResponseBean.getData().getOrgs()) {
            if (!orgsBean.isCurrentOrg()) {
                SectionGroupList.SectionGroup group = new SectionGroupList.SectionGroup();
                group.setRemark(orgsBean.getCode());
                group.setName(orgsBean.getNodeId());
                group.setCode(orgsBean.getNodeName());
                // If no org is current, collectStores never runs and the id list keeps whatever
                // the previous update left.
                group.setChildren(buildOrgNodes(orgsBean.getCode(), stores));
                groups.add(group);
            }

        }

        // The list of groups is swapped inside the existing tree object, so holders of
        // getStoreTree see the new groups.
        storeTree.setItems(groups);
    }

    public SectionGroupList getStoreTree() {
        return storeTree;
    }

    /**
     * Clears the current-org id list before the empty check, so an empty store list leaves no ids
     * and returns null children.
     */
    private List<SectionGroupList.SectionGroup.SectionGroupChild> collectStores(List<StoreListResponseBean.DataBean.StoresBean> storesBeans) {
        selectedStoreIds.clear();
        if (storesBeans == null || storesBeans.size() == 0) {
            return null;
        }
        List<SectionGroupList.SectionGroup.SectionGroupChild> storeChildren = new ArrayList<>();
        for (StoreListResponseBean.DataBean.StoresBean storesBean : storesBeans) {
            SectionGroupList.SectionGroup.SectionGroupChild child = new SectionGroupList.SectionGroup.SectionGroupChild();
            child.setLabel(storesBean.getNodeId());
            child.setContent(storesBean.getNodeName());
            child.setDetail(storesBean.getParentName());
            storeChildren.add(child);
            selectedStoreIds.add(storesBean.getNodeId());
        }
        return storeChildren;
    }

    /**
     * Collects the stores that belong to the org whose code is key, judged by each store's
     * slash-separated path. It returns null for an empty store list and an empty list when nothing
     * matches.
     */
    private List<SectionGroupList.SectionGroup.SectionGroupChild> buildOrgNodes(String key, List<StoreListResponseBean.DataBean.StoresBean> storesBeans) {
        if (storesBeans == null || storesBeans.size() == 0) {
            return null;
        }
        List<SectionGroupList.SectionGroup.SectionGroupChild> storeChildren = new ArrayList<>();
        for (StoreListResponseBean.DataBean.StoresBean storesBean : storesBeans) {
            // The code must be a whole segment of the path, so a code of "10" does not match "100".
            // Stores with an empty path never match.
            if (TextUtils.isEmpty(storesBean.getPath()) || !Arrays.asList(storesBean.getPath().split("/")).contains(key)) {
                continue;
            }
            SectionGroupList.SectionGroup.SectionGroupChild child = new SectionGroupList.SectionGroup.SectionGroupChild();
            child.setLabel(storesBean.getNodeId());
            child.setContent(storesBean.getNodeName());
            child.setDetail(storesBean.getParentName());
            storeChildren.add(child);
        }
        return storeChildren;
    }


    /**
     * Matches the row's first text against group names, which hold org node ids, and adds every
     * child's id from each matching group. An empty first text returns an empty list.
     */
    public List<String> getStoreIdsForOrg(SectionTextItem org) {
        List<String> ids = new ArrayList<>();
        if (storeTree == null || TextUtils.isEmpty(org.getFirstText())) {
            return ids;
        }
        for (SectionGroupList.SectionGroup group : storeTree.getItems()) {
            if (org.getFirstText().equals(group.getName()) && group.getChildren() != null) {
                for (SectionGroupList.SectionGroup.SectionGroupChild child : group.getChildren()) {
                    ids.add(child.getLabel());
                }
            }
        }
        return ids;
    }

    //当前机构的门店id列表
    public List<String> getSelectedStoreIds() {
        // Returns the internal list itself, not a copy, so its contents change when a later
        // updateStores rebuilds the current-org stores.
        return selectedStoreIds;
    }
}
