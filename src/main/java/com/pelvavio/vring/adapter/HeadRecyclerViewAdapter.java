/*
 * Feeds a RecyclerView a list of category rows, which can be preceded by one header view supplied
 * by the caller. Each row shows the category name, up to three media entries (cover, title and set
 * total) and a view-all control, and taps are passed to an OnHeadRecyclerListener. While a header
 * is set, position 0 is the header and every data position moves down by one; getItemViewType,
 * getItemCount and getRealPosition all apply that shift. addData replaces the whole list rather
 * than appending to it.
 */
package com.pelvavio.vring.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavio.vring.R;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.entity.ring.SubjectEntity;

import java.util.ArrayList;
import java.util.List;

public class HeadRecyclerViewAdapter extends RecyclerView.Adapter<HeadRecyclerViewAdapter.HeadRecyclerHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOT = 3;
    /**
     * When non-null, this view fills adapter position 0 and is used as that holder's item view
     * without any field binding.
     */
    private View mHeaderView;
    private List<SubjectEntity> mData = new ArrayList<>();
    /**
     * Must be set through setItemClickListener before any row is tapped, because each click
     * handler below calls it directly.
     */
    private OnHeadRecyclerListener mListener;
    /**
     * Captured from the parent in onCreateViewHolder and used for image loading in
     * onBindViewHolder, so a bind relies on a holder having been created first.
     */
    private Context mContext;

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Reported as an insertion at position 0, matching the extra position getItemCount adds
        // for a header.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setItemClickListener(OnHeadRecyclerListener listener) {
        mListener = listener;
    }

    /**
     * Clears the current list and copies in addData, so an empty argument leaves only the header,
     * if one is set.
     */
    public void addData(List<SubjectEntity> addData) {
        mData.clear();
        mData.addAll(addData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only while a header view is set.
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public HeadRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HeadRecyclerHolder hold;
        mContext = parent.getContext();
        // The single header instance is wrapped directly, so at most one holder is ever built
        // around it.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            hold = new HeadRecyclerHolder(mHeaderView);
        } else {
            // Inflated with attachToRoot false, because the RecyclerView attaches item views
            // itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ring_classify_home, parent, false);
            hold = new HeadRecyclerHolder(view);
        }
        return hold;
    }

    @Override
    public void onBindViewHolder(HeadRecyclerHolder holder, int position) {
        // The header holder has no bound fields, so there is nothing to fill.
        if (getItemViewType(position) == TYPE_HEADER) return;
        // With a header, the data index is the bind position minus one, e.g. bind position 3
        // reads mData[2].
        final int realPosition = getRealPosition(position);
        final SubjectEntity info = mData.get(realPosition);
        final List<MultimediaVO> multimediaVOList = info.getMultimediaVO();
        //展示的条数
        int showItem = multimediaVOList.size() >= 3 ? 3 : multimediaVOList.size();
        // The category name is always set. Each slot is then hidden and shown again only if an
        // entry fills it, so a recycled row that last showed three entries keeps no stale slots.
        // For example, a category with five entries shows indices 0 to 2, and one with two entries
        // leaves slot three invisible.
        holder.classify_title.setText(info.getTypeName());
        //根据条目数量控制各个state
        holder.item_one.setVisibility(View.INVISIBLE);
        holder.item_two.setVisibility(View.INVISIBLE);
        holder.item_three.setVisibility(View.INVISIBLE);
        // Index i picks the slot. A null entry is skipped, which leaves its slot hidden while
        // later slots still fill.
        for (int i = 0; i < showItem; i++) {
            MultimediaVO item = multimediaVOList.get(i);
            if (item == null) continue;
            switch (i) {
                case 0:
                    holder.title_one.setText(item.getMultimediaTitle());
                    // The set total is shown as decimal text.
                    holder.set_one.setText(String.valueOf(item.getSetTotal()));
                    ImageLoader.loadImage(mContext, holder.cover_one, item.getPicturePath());
                    holder.item_one.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder.title_two.setText(item.getMultimediaTitle());
                    holder.set_two.setText(String.valueOf(item.getSetTotal()));
                    ImageLoader.loadImage(mContext, holder.cover_two, item.getPicturePath());
                    holder.item_two.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.title_three.setText(item.getMultimediaTitle());
                    holder.set_three.setText(String.valueOf(item.getSetTotal()));
                    ImageLoader.loadImage(mContext, holder.cover_three, item.getPicturePath());
                    holder.item_three.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // Each cover's listener passes the entry at its own slot index, looked up in the list when
        // the cover is tapped.
        holder.cover_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(multimediaVOList.get(0));
            }
        });

        holder.cover_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(multimediaVOList.get(1));
            }
        });

        holder.cover_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(multimediaVOList.get(2));
            }
        });

        //查看全部
        holder.check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view-all tap reports the category's id and name, not any single entry.
                mListener.onCheckedAll(info.getId(), info.getTypeName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The header adds one position; for example, four categories with a header give five
        // positions.
        return mHeaderView == null ? mData.size() : mData.size() + 1;
    }

    class HeadRecyclerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classify_type_name)
        TextView classify_title;
        @BindView(R.id.classify_item_one)
        RelativeLayout item_one;
        @BindView(R.id.classify_item_two)
        RelativeLayout item_two;
        @BindView(R.id.classify_item_three)
        RelativeLayout item_three;
        @BindView(R.id.classify_image_one)
        ImageView cover_one;
        @BindView(R.id.classify_image_two)
        ImageView cover_two;
        @BindView(R.id.classify_image_three)
        ImageView cover_three;
        @BindView(R.id.classify_title_one)
        TextView title_one;
        @BindView(R.id.classify_title_two)
        TextView title_two;
        @BindView(R.id.classify_title_three)
        TextView title_three;
        @BindView(R.id.classify_use_one)
        TextView set_one;
        @BindView(R.id.classify_use_two)
        TextView set_two;
        @BindView(R.id.classify_use_three)
        TextView set_three;
        @BindView(R.id.classify_check_all)
        TextView check_all;

        HeadRecyclerHolder(View itemView) {
            super(itemView);
            // The header view does not carry the row ids, so binding is skipped and its fields
            // stay null. This is why onBindViewHolder returns early for the header.
            if (itemView == mHeaderView) {
                return;
            }
            ButterKnife.bind(this, itemView);
        }
    }

    private int getRealPosition(int position) {
        // Converts an adapter position to an index in mData; with a header, position 1 maps to
        // index 0.
        return mHeaderView == null ? position : position - 1;
    }

    /**
     * Receives row taps: a whole category through onCheckedAll, or a single entry through
     * onItemClick.
     */
    public interface OnHeadRecyclerListener {
        void onCheckedAll(int classId, String className);

        void onItemClick(MultimediaVO info);
    }
}
