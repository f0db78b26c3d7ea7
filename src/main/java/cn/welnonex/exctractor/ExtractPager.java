/*
 * Supplies the extractor's two tab fragments to a ViewPager, creating each one on first request
 * and returning the same instance afterwards. The page count comes from the constructor, and any
 * position other than 0 or 1 yields null.
 */
package cn.welnonex.exctractor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ExtractPager extends FragmentStatePagerAdapter {
    private int tabCount;
    private ExtractTab1 tab1;
    private ExtractTab2 tab2;

    public ExtractPager(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                // Caching the fragment in a field keeps a single instance per tab across repeated
                // getItem calls.
                if (tab1 == null) {
                    tab1 = new ExtractTab1();
                }
                fragment = tab1;
                break;
            case 1:
                if (tab2 == null) {
                    tab2 = new ExtractTab2();
                }
                fragment = tab2;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
