/*
 * Pages through saved creations by URI and builds one ImagePageFragment per URI, with
 * FragmentStatePagerAdapter keeping only nearby fragments alive and saving the state of the rest.
 */
package com.cyletec.cardscreator.ui.adapters;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cyletec.cardscreator.ui.fragments.ImagePageFragment;

import java.util.List;

public class MyCreationsPagerAdapter extends FragmentStatePagerAdapter {
    private List<Uri> uris;

    public MyCreationsPagerAdapter(FragmentManager fm, List<Uri> uris) {
        super(fm);
        // The caller's list is kept as a reference, so the page count follows its current size.
        this.uris = uris;
    }

    @Override
    public Fragment getItem(int position) {
        return ImagePageFragment.newInstance(uris.get(position));
    }

    @Override
    public int getCount() {
        return uris.size();
    }
}
