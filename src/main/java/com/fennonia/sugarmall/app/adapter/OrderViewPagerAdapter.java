/*
 * Gives a ViewPager2 four FragmentOrder pages, one per order filter string. createFragment picks
 * the filter from the page position and returns a new fragment each time the pager asks for one.
 */
package com.fennonia.sugarmall.app.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.fennonia.sugarmall.app.pages.order.FragmentOrder;
import com.fennonia.sugarmall.model.bean.ItemOrderBean;

import java.util.ArrayList;

public class OrderViewPagerAdapter extends FragmentStateAdapter {

    private Context context;
    private String searchType = "";
    private TabLayout tabLayout;
    private ArrayList<ItemOrderBean> orderList = new ArrayList<>();
    private int pageNo = 1;
    private FragmentOrder fragmentOrder = new FragmentOrder("all");


    public OrderViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, Context context) {
        super(fragmentActivity);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 maps to "all", 1 to "paid", 2 to "settled", and 3 falls to default as
        // "invalid"; searchType is a field, so it holds only the last requested page's filter.
        switch (position) {
            case 0:
                searchType = "all";
                break;
            case 1:
                searchType = "paid";
                break;
            case 2:
                searchType = "settled";
                break;
            default:
                searchType = "invalid";
                break;
        }
        return new FragmentOrder(searchType);
    }

    /**
     * The default id is the position, which fits fixed pages; containsItem below uses the same
     * scheme, so both need changing together if pages ever become dynamic.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        return super.containsItem(itemId);
    }

    /**
     * Four matches the cases in createFragment; a higher count would add more "invalid" pages
     * through the default branch.
     */
    @Override
    public int getItemCount() {
        return 4;
    }
}
