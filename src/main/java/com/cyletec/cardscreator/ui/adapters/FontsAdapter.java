/*
 * Lists font names in a RecyclerView, draws each row in its own typeface and reports the chosen
 * name on tap. Each view holder forwards its clicked position through IFontViewHolderClicks to a
 * listener made in onCreateViewHolder, and that listener maps the position to a name in the
 * dataset and passes it to IFontAdapterClicks.
 */
package com.cyletec.cardscreator.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyletec.cardscreator.R;

public class FontsAdapter extends RecyclerView.Adapter<FontsAdapter.ViewHolder> {
    /**
     * Font names, each of which must match an asset file fonts/<name>.ttf, because
     * onBindViewHolder loads the typeface from there.
     */
    private String[] mDataset;

    private Context mCtx;
    private IFontAdapterClicks mFontAdapterClicks;

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView mTextView;
        public IFontViewHolderClicks mFontViewHolderClicks;

        public ViewHolder(View v, IFontViewHolderClicks fontViewHolderClicks) {
            super(v);
            mFontViewHolderClicks = fontViewHolderClicks;
            mTextView = v.findViewById(android.R.id.text1);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the row position, not the font name, and the listener set up by the adapter
            // turns that position into a name.
            mFontViewHolderClicks.onItemClick(getPosition());
        }

        public interface IFontViewHolderClicks {
            void onItemClick(int position);
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public FontsAdapter(Context ctx, String[] myDataset, IFontAdapterClicks fontAdapterClicks) {
        mCtx = ctx;
        mDataset = myDataset;
        mFontAdapterClicks = fontAdapterClicks;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public FontsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_simple_list_item, parent, false);

        // Mapping position to name in this listener keeps the holder free of the dataset, so one
        // holder class can serve any array.
        ViewHolder vh = new ViewHolder(v, new ViewHolder.IFontViewHolderClicks() {
            @Override
            public void onItemClick(int position) {
                mFontAdapterClicks.onItemClick(mDataset[position]);
            }
        });

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTextView.setText(mDataset[position]);
        // The typeface is loaded from assets on every bind, so a font named Roboto loads
        // fonts/Roboto.ttf each time a row shows it.
        Typeface tf = Typeface.createFromAsset(mCtx.getAssets(), "fonts/" + mDataset[position] + ".ttf");
        holder.mTextView.setTypeface(tf);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.length;
    }

    public interface IFontAdapterClicks {
        void onItemClick(String font);
    }
}
