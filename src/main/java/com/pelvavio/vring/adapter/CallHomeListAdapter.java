/*
 * Shows a list of MultimediaInfo items in a RecyclerView, each row with a title and a cover image.
 * The caller pushes a full replacement list through addData, which also triggers a redraw.
 * onCreateViewHolder inflates one row layout, Holder finds its two views once, and
 * onBindViewHolder fills them for the position requested.
 */
package com.pelvavio.vring.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavio.vring.R;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.entity.MultimediaInfo;

import java.util.ArrayList;
import java.util.List;

public class CallHomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<MultimediaInfo> list;
    public CallHomeListAdapter(Context context) {
        this.mContext= context;
        list = new ArrayList();
    }
    /**
     * Replaces the whole contents rather than appending. The internal list is cleared and then
     * filled from the given one, so later changes to the caller's list do not reach the adapter.
     * notifyDataSetChanged makes the RecyclerView rebind every row.
     */
    public void addData(List<MultimediaInfo> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_call_home_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder returns a Holder for every view type, so this check passes for each
        // bound row and the casts below hold.
        if(holder instanceof Holder){
            MultimediaInfo info = list.get(position);
            ((Holder) holder).title.setText(info.getMultimediaTitle());
            ImageLoader.loadImage(mContext,((Holder) holder).cover,info.getPicturePath());
            ((Holder) holder).cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Override
    public int getItemCount() {
       return list.size();
    }

    /**
     * Looks up the title and cover views once per inflated row, so binding does not search the
     * view tree again each time a row is reused.
     */
    private class Holder extends RecyclerView.ViewHolder{
        TextView title;
        ImageView cover;
        Holder(View view){
            super(view);
            title = (TextView) view.findViewById(R.id.item_call_title);
            cover = (ImageView) view.findViewById(R.id.item_call_cover);
        }
    }
}
