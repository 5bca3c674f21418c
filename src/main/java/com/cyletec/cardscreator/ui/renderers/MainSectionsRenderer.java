/*
 * Binds a Section to an item_section row using only local resources. The private constructor
 * inflates the row, tags it with this renderer and finds its views. render sets the drawable with
 * center crop and takes the title from the section's string resource.
 */
package com.cyletec.cardscreator.ui.renderers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyletec.cardscreator.R;
import com.cyletec.cardscreator.ui.viewmodels.Section;

public class MainSectionsRenderer extends Renderer<Section> {

    ImageView imageView;
    TextView nameTextView;

    public MainSectionsRenderer() {
    }

    private MainSectionsRenderer(Section section, LayoutInflater layoutInflater, ViewGroup parent) {
        super(section);
        this.rootView = layoutInflater.inflate(R.layout.item_section, parent, false);

        //Link our view with this class
        rootView.setTag(this);

        //Bind Views
        imageView = rootView.findViewById(R.id.categoryImageView);
        nameTextView = rootView.findViewById(R.id.categoryNameTextView);

    }

    @Override
    public View render(Context context) {
        imageView.setImageResource(getContent().getImageResourceId());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        nameTextView.setText(getContent().getNameResourceId());
        return rootView;
    }

    @Override
    protected <T> Renderer create(T content, LayoutInflater layoutInflater, ViewGroup parent) {
        return new MainSectionsRenderer((Section) content, layoutInflater, parent);
    }
}
