/*
 * Backs a fragment pager with two parallel lists, one of fragments and one of titles. The page
 * count comes from the fragment list alone. Only addFragmentWithTitle adds a title, so mixing it
 * with addFragment makes the title list shorter. getPageTitle returns an empty title only when no
 * titles exist at all.
 */
package frame.editor.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class FragmentPagesAdapter extends FragmentStatePagerAdapter {
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();


    public FragmentPagesAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Linear search that returns the first page whose title equals the argument, or -1 if no title
     * matches.
     */
    public int indexOfTitle(String title) {
        for (int i = 0; i < this.titles.size(); i++) {
            if (this.titles.get(i).equals(title)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    // POSITION_NONE: pages are recreated on every data change
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only the empty case is handled. Once any title exists, position must also index a title.
        if (this.titles.size() > 0) {
            return this.titles.get(position);
        }
        return "";
    }

    /**
     * Clears both lists. The pager only rebuilds after the caller notifies it of the change.
     */
    public void clearAll() {
        this.titles.clear();
        this.fragments.clear();
    }

    public void addFragment(Fragment fragment) {
        this.fragments.add(fragment);
    }

    public void addFragmentWithTitle(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}
