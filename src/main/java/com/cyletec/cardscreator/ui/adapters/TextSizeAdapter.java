/*
 * Lists text sizes in a RecyclerView and reports the tapped size. Each view holder forwards its
 * clicked position through ITextSizeViewHolderClicks to a listener made in onCreateViewHolder, and
 * that listener looks up the size at that position and passes it to ITextSizeAdapterClicks.
 */
package com.cyletec.cardscreator.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyletec.cardscreator.R;

public class TextSizeAdapter extends RecyclerView.Adapter<TextSizeAdapter.ViewHolder> {
    /**
     * Sizes are shown and reported as plain integers, and the unit is left to the listener.
     */
    private int[] mDataset;

    private ITextSizeAdapterClicks mTextSizeAdapterClicks;

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView mTextView;
        public ITextSizeViewHolderClicks mTextSizeViewHolderClicks;

        public ViewHolder(View v, ITextSizeViewHolderClicks textSizeViewHolderClicks) {
            super(v);
            mTextSizeViewHolderClicks = textSizeViewHolderClicks;
            mTextView = v.findViewById(android.R.id.text1);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the holder's position, not the size, and the adapter's listener turns the
            // position into a size.
            mTextSizeViewHolderClicks.onItemClick(getPosition());
        }

        public interface ITextSizeViewHolderClicks {
            void onItemClick(int position);
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public TextSizeAdapter(int[] myDataset, ITextSizeAdapterClicks textSizeAdapterClicks) {
        mDataset = myDataset;
        mTextSizeAdapterClicks = textSizeAdapterClicks;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public TextSizeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_simple_list_item, parent, false);

        ViewHolder vh = new ViewHolder(v, new ViewHolder.ITextSizeViewHolderClicks() {
            @Override
            public void onItemClick(int position) {
                // For example, with the dataset {12, 16, 20}, a tap on the second row passes 16 to
                // the listener.
                mTextSizeAdapterClicks.onItemClick(mDataset[position]);
            }
        });

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Appending an empty string turns the int into text, because passing the bare int to
        // setText would pick the overload that takes a string resource id.
        holder.mTextView.setText(mDataset[position] + "");
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.length;
    }

    public interface ITextSizeAdapterClicks {
        /**
         * Receives the chosen size value itself, not its row position.
         */
        void onItemClick(int textSize);
    }
}
