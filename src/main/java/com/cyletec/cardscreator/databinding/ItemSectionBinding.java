/*
 * Binds the item_section layout, giving typed access to a RelativeLayout root, two ImageViews and
 * a TextView. inflate creates the root detached, optionally adds it to a parent, then calls bind.
 * bind checks the three children in a fixed order and builds the binding only when all are
 * present. Otherwise it throws naming the first missing id.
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

public final class ItemSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final TextView categoryNameTextView;

  @NonNull
  public final ImageView dashboardShapeImageView;

  private ItemSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView categoryImageView, @NonNull TextView categoryNameTextView,
      @NonNull ImageView dashboardShapeImageView) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.categoryNameTextView = categoryNameTextView;
    this.dashboardShapeImageView = dashboardShapeImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root equal to the inflated view; the optional
    // addView below then attaches it without changing what bind receives.
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups sets the error reported: with categoryImageView and
      // dashboardShapeImageView both missing, only categoryImageView is named.
      id = R.id.categoryImageView;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.categoryNameTextView;
      TextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.dashboardShapeImageView;
      ImageView dashboardShapeImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardShapeImageView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a root of the wrong type fails here
      // with ClassCastException.
      return new ItemSectionBinding((RelativeLayout) rootView, categoryImageView,
          categoryNameTextView, dashboardShapeImageView);
    }
    // Resolving the id needs the root's Resources; the message then carries the name instead of
    // the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
