package app.ui.widgets;

import androidx.fragment.app.Fragment;

import b.n.b.g0;
import b.n.b.z;

import java.util.ArrayList;
import java.util.List;

public class FragmentsPagerAdapter extends g0 {

    /**
     * The count follows fragments, and d reads titles at the same position, so titles needs an
     * entry for every fragment.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public FragmentsPagerAdapter(z fm) {
        super(fm);
    }

    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public CharSequence d(int position) {
        return titles.get(position);
    }

}
