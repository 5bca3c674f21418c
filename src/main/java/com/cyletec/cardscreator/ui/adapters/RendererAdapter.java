/*
 * Backs an AdapterView with a growing list of elements and delegates view creation to a Renderer.
 * The add and clear methods change the list and call notifyDataSetChanged so the widget redraws.
 * getView builds the renderer for each element together with the recycled view, then renders it
 * with the stored context.
 */
package com.cyletec.cardscreator.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyletec.cardscreator.ui.renderers.Renderer;

import java.util.ArrayList;
import java.util.List;

public class RendererAdapter<T> extends BaseAdapter{
    private final LayoutInflater layoutInflater;
    private final Renderer renderer;
    private final Context context;
    private List<T> elements;

    public RendererAdapter(LayoutInflater layoutInflater, Renderer renderer, Context context) {
        this.layoutInflater = layoutInflater;
        // The list starts empty, and elements arrive only through addElements and addElement.
        this.elements = new ArrayList<>();
        this.renderer = renderer;
        this.context = context;
    }

    public void addElements(List<? extends T> elements) {
        this.elements.addAll(elements);
        notifyDataSetChanged();
    }

    public void addElement(T element) {
        this.elements.add(element);
        notifyDataSetChanged();
    }

    public void clear(){
        this.elements.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public T getItem(int position) {
        return elements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so after clear and new additions the same id can refer to a
        // different element.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        T element = getItem(position);
        return renderer.build(element, layoutInflater, parent, convertView).render(this.context);
    }
}
