/*
 * Binds a Category to an inflated item_section row. The private constructor inflates the row, tags
 * its root view with this renderer and looks up the image and title views. render then loads the
 * category image through PicassoHelper and sets the title text. The no-argument constructor leaves
 * rootView and the views unset, so such an instance can produce rows through create but cannot
 * render one itself.
 */
package com.cyletec.cardscreator.ui.renderers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyletec.cardscreator.R;
import com.cyletec.cardscreator.helpers.PicassoHelper;
import com.cyletec.cardscreator.model.Category;

public class CategoriesRenderer extends Renderer<Category> {

    ImageView categoryImageView;
    TextView categoryNameTextView;

    public CategoriesRenderer() {
    }

    private CategoriesRenderer(Category category, LayoutInflater layoutInflater, ViewGroup parent) {
        super(category);
        this.rootView = layoutInflater.inflate(R.layout.item_section, parent, false);

        //Link our view with this class
        rootView.setTag(this);

        //Bind Views
        categoryImageView = rootView.findViewById(R.id.categoryImageView);
        categoryNameTextView = rootView.findViewById(R.id.categoryNameTextView);
    }

    @Override
    public View render(Context context) {
        String urlWithHttps = getContent().getImage().replace("http://", "https://");
        PicassoHelper.load(context, urlWithHttps, categoryImageView);
        categoryNameTextView.setText(getContent().getTitle());
        return rootView;
    }

    @Override
    protected <T> Renderer create(T content, LayoutInflater layoutInflater, ViewGroup parent) {
        return new CategoriesRenderer((Category) content, layoutInflater, parent);
    }
}
