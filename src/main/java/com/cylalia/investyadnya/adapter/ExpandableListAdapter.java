/*
 * Drives a two-level side menu in which header rows come from a list of ExpandedMenuModel, and
 * each header's submenu is looked up in a map keyed by that same header object. The constructor
 * scans the side-menu response once for a "Portfolio Tracker" entry. Its showing flag then decides
 * which header positions get the expand icon and which header index updateItems and
 * updateFundoItems fill. Each update method writes a new child list into the map given to the
 * constructor, then calls notifyDataSetChanged so the list redraws.
 */
package com.cylalia.investyadnya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.model.ExpandedMenuModel;
import com.cylalia.investyadnya.model.SideMenuItem;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<ExpandedMenuModel> mListDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<ExpandedMenuModel, List<ExpandedMenuModel>> mListDataChild;
     ExpandableListView expandList;
     List<SideMenuItem> sideMenuItems;
    /**
     * First entry named "Portfolio Tracker" from the constructor's list, or null; only the
     * constructor assigns it, so later calls with a new response list do not change it.
     */
    SideMenuItem sideMenuItem = null;

    public ExpandableListAdapter(Context context, List<ExpandedMenuModel> listDataHeader,
                                 HashMap<ExpandedMenuModel, List<ExpandedMenuModel>> listChildData, ExpandableListView expandList, List<SideMenuItem> sr) {
        this.mContext = context;
        this.mListDataHeader = listDataHeader;
        // The caller's map is stored by reference, so every later put by the update methods is
        // visible to whoever built it.
        this.mListDataChild = listChildData;
        this.expandList = expandList;
        this.sideMenuItems = sr;
        // With a null or empty response, sideMenuItem stays null and every position choice below
        // takes the "tracker not showing" branch.
        if (sideMenuItems != null && sideMenuItems.size() > 0) {
            sideMenuItem = getPortfolioTrackerObject(sideMenuItems);
        }
    }

    @Override
    public int getGroupCount() {
        // A null header list yields zero groups instead of failing.
        if (mListDataHeader != null && mListDataHeader.size() > 0) {
            return this.mListDataHeader.size();
        }else{
            return 0;
        }

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header with no map entry, or one mapped to null, counts as zero children;
        // updateBasedOnSideMenuResponse can leave header 0 mapped to null.
        return this.mListDataChild.get(this.mListDataHeader.get(groupPosition)) != null ? this.mListDataChild.get(this
                .mListDataHeader.get(groupPosition)).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.mListDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Unlike getChildrenCount, this expects a non-null child list for the header, so it should
        // only be asked for positions below that count.
        return this.mListDataChild.get(this.mListDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are plain positions, which change whenever lists are rebuilt;
        // hasStableIds returning false matches that.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ExpandedMenuModel headerTitle = (ExpandedMenuModel) getGroup(groupPosition);
        // A recycled row is reused as is, and only a missing one is inflated; every field below is
        // reset on each call so no stale text or icon survives reuse.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_header, null);
        }
        TextView txtSubmenu = (TextView) convertView
                .findViewById(R.id.submenu);
        ImageView iconImage = (ImageView) convertView
                .findViewById(R.id.iconimage);
        ImageView iconEx = (ImageView) convertView
                .findViewById(R.id.iconEx);

        // The expand indicator shows only on fixed positions: 0, 3, 4 and 5 when the tracker entry
        // is showing, otherwise 0, 2 and 3. For example, position 3 shows it in both cases, while
        // position 2 shows it only without the tracker.
        if(sideMenuItem != null && sideMenuItem.getShowing() == true){
            if(groupPosition == 0 || groupPosition ==3 || groupPosition == 4 || groupPosition == 5 ){
                iconEx.setVisibility(View.VISIBLE);
            }else{
                iconEx.setVisibility(View.GONE);
            }
        }else{
            if(groupPosition == 0 || groupPosition ==2 || groupPosition == 3 ){
                iconEx.setVisibility(View.VISIBLE);
            }else{
                iconEx.setVisibility(View.GONE);
            }
        }


        txtSubmenu.setText(headerTitle.getItemName());
        iconImage.setImageResource(headerTitle.getIconImg());


        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // Child rows set only the item name; icons put on child models by the update methods are
        // not drawn here.
        ExpandedMenuModel childText = (ExpandedMenuModel) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_submenu, null);
        }

        TextView txtSubmenu = (TextView) convertView
                .findViewById(R.id.submenu);
        txtSubmenu.setText(childText.getItemName());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Rebuilds the submenu under the Fund-O-Meter header (index 5 with Portfolio Tracker showing,
     * else 4). listDataHeader must hold at least that many entries.
     */
    public void updateFundoItems(List<ExpandedMenuModel> listDataHeader, List<SideMenuItem> sr) {
        SharedPreferenceController sharedPreferenceController = SharedPreferenceController.getInstance();
        // planlist may be null, in which case every plan-gated item below is skipped.
        ArrayList<String> planlist = sharedPreferenceController.getUserPlans(mContext);
        List<ExpandedMenuModel> list = new ArrayList<ExpandedMenuModel>();

        // item1 and item2 are always created but only added when the plan matches.
        ExpandedMenuModel item1 = new ExpandedMenuModel();
        ExpandedMenuModel item2 = new ExpandedMenuModel();
        if (planlist != null && planlist.contains(CommonConstants.PLANS.MUTUAL_FUND_YADNYA.name())) {
            item1.setItemName("Dashboard");
            item1.setIconImg(R.drawable.advice);
            list.add(item1);
        }
        if (planlist != null && planlist.contains(CommonConstants.PLANS.MUTUAL_FUND_YADNYA.name())) {
            item2.setItemName("Watchlist");
            item2.setIconImg(R.drawable.advice);
            list.add(item2);
        }

        ExpandedMenuModel item3 = new ExpandedMenuModel();
        item3.setItemName("All Categories");
        item3.setIconImg(R.drawable.ic_dashboard_grey);
        list.add(item3);

        ExpandedMenuModel item4 = new ExpandedMenuModel();
        item4.setItemName("Fund Manager");
        item4.setIconImg(R.drawable.ic_financialprofile_grey);
        list.add(item4);

        ExpandedMenuModel item5 = new ExpandedMenuModel();
        item5.setItemName("Screens");
        item5.setIconImg(R.drawable.ic_financialprofile_grey);
        list.add(item5);

        ExpandedMenuModel item6 = new ExpandedMenuModel();
        item6.setItemName("SIP Calculator");
        item6.setIconImg(R.drawable.ic_financialprofile_grey);
        list.add(item6);

        if (planlist != null && planlist.contains(CommonConstants.PLANS.MUTUAL_FUND_YADNYA.name())) {
            ExpandedMenuModel item7 = new ExpandedMenuModel();
            item7.setItemName("Step-Up SIP Calculator");
            item7.setIconImg(R.drawable.ic_financialprofile_grey);
            list.add(item7);
        }

        ExpandedMenuModel item8 = new ExpandedMenuModel();
        item8.setItemName("AMCs");
        item8.setIconImg(R.drawable.ic_financialprofile_grey);
        list.add(item8);

        ExpandedMenuModel item9 = new ExpandedMenuModel();
        item9.setItemName("Portfolio Overlap");
        item9.setIconImg(R.drawable.ic_financialprofile_grey);
        list.add(item9);

        if (planlist != null && planlist.contains(CommonConstants.PLANS.MUTUAL_FUND_YADNYA.name())) {
            ExpandedMenuModel item10 = new ExpandedMenuModel();
            item10.setItemName("Stocks Held By MF");
            item10.setIconImg(R.drawable.ic_financialprofile_grey);
            list.add(item10);
        }

        ExpandedMenuModel item11 = new ExpandedMenuModel();
        item11.setItemName("Articles");
        item11.setIconImg(R.drawable.ic_financialprofile_grey);
        list.add(item11);

        // Holders of the MUTUAL_FUND_YADNYA plan get 11 children in order (Dashboard, Watchlist,
        // All Categories, Fund Manager, Screens, SIP Calculator, Step-Up SIP Calculator, AMCs,
        // Portfolio Overlap, Stocks Held By MF, Articles); others get 7. The list then replaces
        // the submenu of header 5 if the tracker is showing, else header 4.
        if (sideMenuItem != null && sideMenuItem.getShowing() == true) {
            mListDataChild.put(listDataHeader.get(5), list);
        }else{
            mListDataChild.put(listDataHeader.get(4), list);
        }

        notifyDataSetChanged();
    }

    /**
     * Rebuilds the submenu under header 3 when the tracker entry is showing, else header 2;
     * listDataHeader must hold that index.
     */
    public void updateItems(List<ExpandedMenuModel> listDataHeader, List<SideMenuItem> sr) {
        SharedPreferenceController sharedPreferenceController = SharedPreferenceController.getInstance();
        ArrayList<String> planlist = sharedPreferenceController.getUserPlans(mContext);
        List<ExpandedMenuModel> list = null;

        ExpandedMenuModel item1 = new ExpandedMenuModel();
        item1.setItemName("Stock-O-Meter");
        item1.setIconImg(R.drawable.advice);
        // With VIDEO_SUBSCRIPTION_PLAN, the first item is renamed "Stock Dashboard" and a fifth
        // item is appended below, giving 5 children instead of 4.
        if (planlist != null && planlist.contains(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.name())) {
            item1.setItemName("Stock Dashboard");
            item1.setIconImg(R.drawable.advice);

        }
        list = new ArrayList<ExpandedMenuModel>();
        list.add(item1);

        ExpandedMenuModel item2 = new ExpandedMenuModel();
        item2.setItemName("Screens");
        item2.setIconImg(R.drawable.ic_dashboard_grey);
        list.add(item2);

        ExpandedMenuModel item3 = new ExpandedMenuModel();
        item3.setItemName("Sectors");
        item3.setIconImg(R.drawable.ic_financialprofile_grey);
        list.add(item3);

        ExpandedMenuModel item4 = new ExpandedMenuModel();
        item4.setItemName("Articles");
        item4.setIconImg(R.drawable.ic_financialprofile_grey);
        list.add(item4);

        if (planlist != null && planlist.contains(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.name())) {
            ExpandedMenuModel item5 = new ExpandedMenuModel();
            item5.setItemName("Attachments & free eBooks");
            item5.setIconImg(R.drawable.ic_financialprofile_grey);
            list.add(item5);
        }

        if (sideMenuItem != null && sideMenuItem.getShowing() == true) {
            mListDataChild.put(listDataHeader.get(3), list);
        }else{
            mListDataChild.put(listDataHeader.get(2), list);
        }

        notifyDataSetChanged();
    }

    /**
     * Replaces the submenu of header 0 with items built from the side-menu response.
     */
    public void updateBasedOnSideMenuResponse(List<ExpandedMenuModel> listDataHeader,
                                              Boolean isSuccess,List<SideMenuItem> sr) {
        List<ExpandedMenuModel> list = null;
        // On failure or an empty response, list stays null and header 0 is mapped to null, so
        // getChildrenCount reports no children for it.
        if (isSuccess && sr != null && sr.size() > 0 && listDataHeader != null) {
            if (!(listDataHeader.isEmpty()) && listDataHeader.size() > 0) {
                 list = updateSideMenuBasedOnResponse(sr);
                mListDataChild.put(listDataHeader.get(0), list);
            }

        }
        mListDataChild.put(listDataHeader.get(0), list);
        notifyDataSetChanged();
    }

    /**
     * Builds DashBoard, Financial Profile, an optional calculator item and Advice, in that order,
     * giving 3 or 4 items.
     */
    private List<ExpandedMenuModel> updateSideMenuBasedOnResponse(List<SideMenuItem> sr) {
        List<ExpandedMenuModel> list = new ArrayList<ExpandedMenuModel>();

        ExpandedMenuModel item1 = new ExpandedMenuModel();
        item1.setItemName("DashBoard");
        item1.setIconImg(R.drawable.ic_dashboard_grey);
        list.add(item1);

        ExpandedMenuModel item2 = new ExpandedMenuModel();
        item2.setItemName("Financial Profile");
        item2.setIconImg(R.drawable.ic_financialprofile_grey);
        list.add(item2);

        // The calculator item is inserted third only when the response has a showing "Calculator"
        // entry; its label comes from the response name, and no icon is set.
        SideMenuItem item = getCalcultorObject(sr);
        if (item != null && item.getShowing() == true) {
            ExpandedMenuModel item5 = new ExpandedMenuModel();
            item5.setItemName(item.getName());
            list.add(item5);
        }

        ExpandedMenuModel item6 = new ExpandedMenuModel();
        item6.setItemName("Advice");
        item6.setIconImg(R.drawable.advice);
        list.add(item6);

        return list;
    }
    /**
     * Exact, case-sensitive name match, first hit wins; each entry's getName() must be non-null
     * because equals is called on it.
     */
    private SideMenuItem getPortfolioTrackerObject(List<SideMenuItem> sr){
        if(sr != null && sr.size() > 0) {
            for (SideMenuItem sideMenuItem : sr) {
                if (sideMenuItem.getName().equals("Portfolio Tracker")) {
                    return sideMenuItem;
                }
            }
        }
        return null;
    }

    private SideMenuItem getCalcultorObject(List<SideMenuItem> sr){
        if(sr != null && sr.size() > 0) {
            for (SideMenuItem sideMenuItem : sr) {
                if (sideMenuItem.getName().equals("Calculator")) {
                    return sideMenuItem;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup for the first entry named "Mutual Fund", returning null when absent.
     */
    private SideMenuItem getMutualFundObject(List<SideMenuItem> sr){
        if(sr != null && sr.size() > 0) {
            for (SideMenuItem sideMenuItem : sr) {
                if (sideMenuItem.getName().equals("Mutual Fund")) {
                    return sideMenuItem;
                }
            }
        }
        return null;
    }
}
