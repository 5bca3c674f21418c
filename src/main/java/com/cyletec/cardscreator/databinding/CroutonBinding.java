/*
 * Binds the R.layout.crouton layout, whose root FrameLayout is itself the croutonHandle, so both
 * fields hold the same object. bind does no ID lookup; it only rejects a null root and casts it.
 */
package com.cyletec.cardscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyletec.cardscreator.R;

public final class CroutonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as rootView, not a child looked up by ID.
   */
  @NonNull
  public final FrameLayout croutonHandle;

  private CroutonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout croutonHandle) {
    this.rootView = rootView;
    this.croutonHandle = croutonHandle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CroutonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CroutonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crouton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CroutonBinding bind(@NonNull View rootView) {
    // The casts below accept null, so without this check bind would return a binding with null
    // fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout croutonHandle = (FrameLayout) rootView;

    return new CroutonBinding((FrameLayout) rootView, croutonHandle);
  }
}
