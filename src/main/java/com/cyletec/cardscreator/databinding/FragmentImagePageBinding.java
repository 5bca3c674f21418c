/*
 * Binds the fragment_image_page layout, whose RelativeLayout root is exposed both through getRoot
 * and as fragmentScreenSlidePage. Its single required child is the ImageView imageViewTour.
 * inflate produces a detached root and delegates to bind. bind casts the root and then looks up
 * that one child by id, throwing with the child's resource name if it is absent.
 */
package com.cyletec.cardscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletec.cardscreator.R;

public final class FragmentImagePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, not to a child view.
   */
  @NonNull
  public final RelativeLayout fragmentScreenSlidePage;

  @NonNull
  public final ImageView imageViewTour;

  private FragmentImagePageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentScreenSlidePage, @NonNull ImageView imageViewTour) {
    this.rootView = rootView;
    this.fragmentScreenSlidePage = fragmentScreenSlidePage;
    this.imageViewTour = imageViewTour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_page, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePageBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before id is assigned, so a root that is not a RelativeLayout fails here
      // with ClassCastException and never reaches the named-id message.
      RelativeLayout fragmentScreenSlidePage = (RelativeLayout) rootView;

      id = R.id.imageViewTour;
      ImageView imageViewTour = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTour == null) {
        break missingId;
      }

      return new FragmentImagePageBinding((RelativeLayout) rootView, fragmentScreenSlidePage,
          imageViewTour);
    }
    // The only break out of the block follows the imageViewTour lookup, so id always equals
    // R.id.imageViewTour when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
