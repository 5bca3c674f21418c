/*
 * Binds R.layout.fragment_card_text: a LinearLayout root holding a background ImageView, an
 * EditText, a TextView, a RelativeLayout, a LinearLayout of controls, and three ImageButtons for
 * colour, font and text size. Both inflate overloads build the tree and pass it to bind. bind
 * looks up the eight children one by one and stores the current ID before each search. On the
 * first miss it leaves the labeled block and throws a NullPointerException naming that view. The
 * constructor is private, so a binding exists only after all eight lookups succeed.
 */
package com.cyletec.cardscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletec.cardscreator.R;

public final class FragmentCardTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final EditText cardText;

  @NonNull
  public final ImageButton colorBt;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final TextView customText;

  @NonNull
  public final RelativeLayout editionLayout;

  @NonNull
  public final ImageButton fontBt;

  @NonNull
  public final ImageButton textSizeBt;

  private FragmentCardTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull EditText cardText,
      @NonNull ImageButton colorBt, @NonNull LinearLayout controls,
      @NonNull TextView customText, @NonNull RelativeLayout editionLayout,
      @NonNull ImageButton fontBt, @NonNull ImageButton textSizeBt) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardText = cardText;
    this.colorBt = colorBt;
    this.controls = controls;
    this.customText = customText;
    this.editionLayout = editionLayout;
    this.fontBt = fontBt;
    this.textSizeBt = textSizeBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the returned view is the layout root;
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs: any break skips past the return straight to the
    // throw below.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // If cardText is absent, the block exits here before colorBt is searched, and the message
      // names cardText even if later views are missing too.
      id = R.id.cardText;
      EditText cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.colorBt;
      // A view under this ID that is not an ImageButton fails with ClassCastException at this
      // assignment, because findChildViewById is generic.
      ImageButton colorBt = ViewBindings.findChildViewById(rootView, id);
      if (colorBt == null) {
        break missingId;
      }

      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.customText;
      TextView customText = ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }

      id = R.id.editionLayout;
      RelativeLayout editionLayout = ViewBindings.findChildViewById(rootView, id);
      if (editionLayout == null) {
        break missingId;
      }

      id = R.id.fontBt;
      ImageButton fontBt = ViewBindings.findChildViewById(rootView, id);
      if (fontBt == null) {
        break missingId;
      }

      id = R.id.textSizeBt;
      ImageButton textSizeBt = ViewBindings.findChildViewById(rootView, id);
      if (textSizeBt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentCardTextBinding((LinearLayout) rootView, backgroundImage, cardText,
          colorBt, controls, customText, editionLayout, fontBt, textSizeBt);
    }
    // Turns the failed numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
