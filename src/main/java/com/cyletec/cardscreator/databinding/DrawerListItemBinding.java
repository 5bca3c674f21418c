/*
 * Binds R.layout.drawer_list_item, whose root is a single TextView exposed both as the root and as
 * text1. bind performs no lookup; it rejects a null root and casts it.
 */
package com.cyletec.cardscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyletec.cardscreator.R;

public final class DrawerListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private DrawerListItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerListItemBinding bind(@NonNull View rootView) {
    // Needed because a null root would pass both casts below and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is text1; this throws ClassCastException if it is not a TextView.
    TextView text1 = (TextView) rootView;

    return new DrawerListItemBinding((TextView) rootView, text1);
  }
}
