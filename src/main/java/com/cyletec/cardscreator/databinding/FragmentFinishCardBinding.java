/*
 * Holds typed references to the fragment_finish_card layout: an ImageView, two ImageButtons, a
 * LinearLayout child, and the root. inflate creates the layout detached and passes its root to
 * bind. bind checks the four child ids in order and throws on the first one that is missing. The
 * root is exposed a second time as finishCardLayout, so that field and getRoot return the same
 * object.
 */
package com.cyletec.cardscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletec.cardscreator.R;

public final class FragmentFinishCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView createdCard;

  /**
   * Same view as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final LinearLayout finishCardLayout;

  @NonNull
  public final ImageButton saveBt;

  @NonNull
  public final ImageButton shareBt;

  @NonNull
  public final LinearLayout topControls;

  private FragmentFinishCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView createdCard,
      @NonNull LinearLayout finishCardLayout, @NonNull ImageButton saveBt,
      @NonNull ImageButton shareBt, @NonNull LinearLayout topControls) {
    this.rootView = rootView;
    this.createdCard = createdCard;
    this.finishCardLayout = finishCardLayout;
    this.saveBt = saveBt;
    this.shareBt = shareBt;
    this.topControls = topControls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_finish_card, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishCardBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.created_card;
      ImageView createdCard = ViewBindings.findChildViewById(rootView, id);
      if (createdCard == null) {
        break missingId;
      }

      // No lookup is done for this field, because the root is reused. So id still holds
      // created_card here, and a root that is not a LinearLayout raises ClassCastException instead
      // of the missing-view error.
      LinearLayout finishCardLayout = (LinearLayout) rootView;

      id = R.id.saveBt;
      ImageButton saveBt = ViewBindings.findChildViewById(rootView, id);
      if (saveBt == null) {
        break missingId;
      }

      id = R.id.shareBt;
      ImageButton shareBt = ViewBindings.findChildViewById(rootView, id);
      if (shareBt == null) {
        break missingId;
      }

      id = R.id.topControls;
      LinearLayout topControls = ViewBindings.findChildViewById(rootView, id);
      if (topControls == null) {
        break missingId;
      }

      return new FragmentFinishCardBinding((LinearLayout) rootView, createdCard, finishCardLayout,
          saveBt, shareBt, topControls);
    }
    // id holds whichever of the four looked-up ids failed last, for example saveBt when only that
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
