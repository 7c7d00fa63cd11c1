/*
 * Supplies the rows of a WheelView: it keeps its own list of items and turns each one into a
 * single-line, centred TextView showing the item's String.valueOf text. setData replaces the list
 * and notifies registered observers, which is how WheelView learns that its row count changed.
 */
package com.elnefen.wheelview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel rows showing each item's text, centred.
 */
public class SimpleWheelAdapter<T> extends BaseAdapter {

    private final Context context;
    private List<T> data = new ArrayList<>();

    public SimpleWheelAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the items with a copy of the given list. */
    public void setData(List<T> data) {
        // A null list becomes empty, and any other list is copied, so later edits to the caller's
        // list are not seen until setData is called again.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; any other view is discarded for a
        // new TextView.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setText(String.valueOf(getItem(position)));
        return textView;
    }
}
