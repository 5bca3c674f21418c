/*
 * Binds the R.layout.dialog_font_type layout: a LinearLayout root with a Button closeBt and a
 * RecyclerView recycler_view. inflate creates the tree unattached, adds it to a parent if asked,
 * then calls bind. bind finds both children in that order and throws a NullPointerException naming
 * the first ID it cannot find. The IDs and structure match DialogTextSizeBinding.
 */
package com.cyletec.cardscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletec.cardscreator.R;

public final class DialogFontTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeBt;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogFontTypeBinding(@NonNull LinearLayout rootView, @NonNull Button closeBt,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFontTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFontTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned root is the layout itself; a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_font_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFontTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // closeBt is searched first, so when both views are missing the message names closeBt.
      id = R.id.closeBt;
      Button closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogFontTypeBinding((LinearLayout) rootView, closeBt, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
