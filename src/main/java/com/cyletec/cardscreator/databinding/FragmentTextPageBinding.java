/*
 * Binds the fragment_text_page layout: a RelativeLayout root exposed both through getRoot and as
 * fragmentScreenSlidePage, plus an ImageView and a TextView child. inflate creates the root
 * detached and passes it to bind. bind casts the root first and then looks up the image before the
 * text. The first lookup that returns null decides which id the exception reports.
 */
package com.cyletec.cardscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletec.cardscreator.R;

public final class FragmentTextPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, so it equals what getRoot returns.
   */
  @NonNull
  public final RelativeLayout fragmentScreenSlidePage;

  @NonNull
  public final ImageView imageViewTour;

  @NonNull
  public final TextView textViewTour;

  private FragmentTextPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentScreenSlidePage, @NonNull ImageView imageViewTour,
      @NonNull TextView textViewTour) {
    this.rootView = rootView;
    this.fragmentScreenSlidePage = fragmentScreenSlidePage;
    this.imageViewTour = imageViewTour;
    this.textViewTour = textViewTour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_text_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextPageBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type throws ClassCastException before
      // either child is checked.
      RelativeLayout fragmentScreenSlidePage = (RelativeLayout) rootView;

      id = R.id.imageViewTour;
      ImageView imageViewTour = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTour == null) {
        break missingId;
      }

      // Reached only when the image was found; if both children are missing, the message names
      // imageViewTour, not this one.
      id = R.id.textViewTour;
      TextView textViewTour = ViewBindings.findChildViewById(rootView, id);
      if (textViewTour == null) {
        break missingId;
      }

      return new FragmentTextPageBinding((RelativeLayout) rootView, fragmentScreenSlidePage,
          imageViewTour, textViewTour);
    }
    // id is one of the two child ids, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
