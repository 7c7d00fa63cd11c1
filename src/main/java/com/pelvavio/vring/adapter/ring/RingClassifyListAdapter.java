/*
 * Lists ring categories as cover, title and set-count rows, and reports taps on a cover to the
 * listener given in the constructor. addData copies the caller's items into the adapter's own list
 * and redraws every row. Binding reads that list by position and attaches a click handler that
 * hands the bound item back. The context used for image loading is taken from the parent in
 * onCreateViewHolder, so it is set only after a holder has been created.
 */
package com.pelvavio.vring.adapter.ring;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavio.vring.R;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.entity.ring.MultimediaVO;

import java.util.ArrayList;
import java.util.List;

public class RingClassifyListAdapter extends RecyclerView.Adapter<RingClassifyListAdapter.ClassifyHolder> {

    private OnListenerClassifyItem mListener;
    private Context mContext;
    private List<MultimediaVO> data = new ArrayList<>();

    public interface OnListenerClassifyItem {
        void onClickItem(MultimediaVO item);
    }

    public RingClassifyListAdapter(OnListenerClassifyItem listener) {
        mListener = listener;
    }

    public void addData(List<MultimediaVO> list) {
        // Clears and copies instead of keeping the caller's list, so later edits to that list have
        // no effect until addData is called again.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ClassifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new ClassifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ring_classify_all, parent, false));
    }

    @Override
    public void onBindViewHolder(ClassifyHolder holder, int position) {
        final MultimediaVO info = this.data.get(position);
        // Null entries are skipped, so a recycled holder keeps its previous text, image and click
        // handler.
        if (info != null) {
            holder.title.setText(info.getMultimediaTitle());
            // The set total is numeric and is turned into text first, because setText with an int
            // would be read as a string resource id.
            holder.set_number.setText(String.valueOf(info.getSetTotal()));
            ImageLoader.loadImage(mContext, holder.cover, info.getPicturePath());
            holder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClickItem(info);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    class ClassifyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classify_item_cover)
        ImageView cover;
        @BindView(R.id.classify_item_title)
        TextView title;
        @BindView(R.id.classify_item_set_num)
        TextView set_number;


        ClassifyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
