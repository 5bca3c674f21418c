/*
 * Pages through a list of images in a ViewPager and creates one ImagePageFragment per image. The
 * fragment is told whether the images are emoji, and a fractional page width lets several pages
 * show at once.
 */
package com.cyletec.cardscreator.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cyletec.cardscreator.model.CyletecImage;
import com.cyletec.cardscreator.ui.fragments.ImagePageFragment;

import java.util.List;

public class ImagesPagerAdapter extends FragmentStatePagerAdapter {

    private List<CyletecImage> mCyletecImages;
    private float pageWidth;
    boolean isEmoji;

    public ImagesPagerAdapter(FragmentManager fm, List<CyletecImage> images) {
        super(fm);
        mCyletecImages = images;
        // Defaults are full-width pages and non-emoji images.
        pageWidth = 1.0f;
        isEmoji = false;
    }

    public ImagesPagerAdapter(FragmentManager fm, List<CyletecImage> images, float pageWidth, boolean isEmoji) {
        super(fm);
        mCyletecImages = images;
        this.pageWidth = pageWidth;
        this.isEmoji = isEmoji;
    }

    @Override
    public Fragment getItem(int position) {
        // The emoji flag is read when each fragment is created, so every page made by this adapter
        // gets the same flag.
        return ImagePageFragment.newInstance(mCyletecImages.get(position), isEmoji);
    }

    @Override
    public int getCount() {
        return mCyletecImages.size();
    }

    @Override
    public float getPageWidth(int position) {
        // Every page gets the same width. ViewPager treats the value as a fraction of its own
        // width, so 0.25f shows four pages side by side.
        return pageWidth;
    }
}
