/*
 * Binds R.layout.fragment_card_emojis: a LinearLayout root holding a background ImageView, two
 * RelativeLayouts, a ViewPager with previous and next icons, and a ProgressBar. Callers create a
 * new tree through inflate or wrap an existing one with bind, and both inflate overloads lead to
 * bind. bind looks up the seven children in a fixed order inside a labeled block. The first lookup
 * that returns null leaves the block with id still set, so the thrown NullPointerException names
 * that view. A binding is built only when every lookup succeeds.
 */
package com.cyletec.cardscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyletec.cardscreator.R;

public final class FragmentCardEmojisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * backgroundImage and editionLayout use the same IDs as in FragmentCardTextBinding.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RelativeLayout editionLayout;

  @NonNull
  public final RelativeLayout emojisLayout;

  @NonNull
  public final ViewPager imagesViewPager;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView prevIcon;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentCardEmojisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull RelativeLayout editionLayout,
      @NonNull RelativeLayout emojisLayout, @NonNull ViewPager imagesViewPager,
      @NonNull ImageView nextIcon, @NonNull ImageView prevIcon, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.editionLayout = editionLayout;
    this.emojisLayout = emojisLayout;
    this.imagesViewPager = imagesViewPager;
    this.nextIcon = nextIcon;
    this.prevIcon = prevIcon;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardEmojisBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; it is attached below only when asked,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_card_emojis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardEmojisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order decides the message: with backgroundImage and progressBar both absent, only
      // backgroundImage is named.
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.editionLayout;
      RelativeLayout editionLayout = ViewBindings.findChildViewById(rootView, id);
      if (editionLayout == null) {
        break missingId;
      }

      id = R.id.emojisLayout;
      RelativeLayout emojisLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojisLayout == null) {
        break missingId;
      }

      id = R.id.imagesViewPager;
      // findChildViewById is generic, so a view of another class under this ID fails with
      // ClassCastException at this assignment instead of being reported as missing.
      ViewPager imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.nextIcon;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.prevIcon;
      ImageView prevIcon = ViewBindings.findChildViewById(rootView, id);
      if (prevIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentCardEmojisBinding((LinearLayout) rootView, backgroundImage, editionLayout,
          emojisLayout, imagesViewPager, nextIcon, prevIcon, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
