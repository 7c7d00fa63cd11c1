/*
 * Shows each Fancy as a grid cell with its name and network icon, with all icons loaded through
 * one shared BitmapUtils. The selected look comes entirely from fancy_flag, and the adapter keeps
 * no selection of its own. Changing a Fancy's flag and calling notifyDataSetChanged therefore
 * updates its cell.
 */
package com.pelvavio.vring.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.pelvavio.vring.Entity.Fancy;
import com.pelvavio.vring.R;

import java.util.List;

/**
 * Grid of every fancy (ring type) the user may choose; chosen ones (flag 1) are shown fully
 * opaque and marked selected, the others faded.
 */
public class FancyAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<Fancy> fancyList;
    private final BitmapUtils bitmapUtils;

    public FancyAdapter(Context context, List<Fancy> fancyList) {
        this.inflater = LayoutInflater.from(context);
        this.fancyList = fancyList;
        this.bitmapUtils = new BitmapUtils(context);
    }

    @Override
    public int getCount() {
        return fancyList.size();
    }

    @Override
    public Object getItem(int position) {
        return fancyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.gridview_item, parent, false);
        }
        Fancy fancy = fancyList.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.gridview_item_tv);
        ImageView icon = (ImageView) convertView.findViewById(R.id.gridview_item_iv);
        name.setText(fancy.getFancy_name());
        bitmapUtils.display(icon, fancy.getCategoryicon());
        // Only flag 1 counts as chosen; any other value, such as 0 or 2, gets the faded look.
        boolean chosen = fancy.getFancy_flag() == 1;
        // Selected state and alpha are both set on every bind, because a recycled cell would
        // otherwise keep the previous item's look.
        convertView.setSelected(chosen);
        icon.setAlpha(chosen ? 1f : 0.4f);
        return convertView;
    }
}
