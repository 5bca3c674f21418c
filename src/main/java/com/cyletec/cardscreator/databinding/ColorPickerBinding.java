/*
 * Binds the R.layout.color_picker layout: a LinearLayout root holding a GridView with ID
 * gridViewColors. Both inflate overloads end in bind, which throws a NullPointerException naming
 * gridViewColors if the grid is not under the root.
 */
package com.cyletec.cardscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletec.cardscreator.R;

public final class ColorPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridViewColors;

  /**
   * Private, so instances come only from bind, after the grid lookup has succeeded.
   */
  private ColorPickerBinding(@NonNull LinearLayout rootView, @NonNull GridView gridViewColors) {
    this.rootView = rootView;
    this.gridViewColors = gridViewColors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout root; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gridViewColors;
      GridView gridViewColors = ViewBindings.findChildViewById(rootView, id);
      if (gridViewColors == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when the grid was found.
      return new ColorPickerBinding((LinearLayout) rootView, gridViewColors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
