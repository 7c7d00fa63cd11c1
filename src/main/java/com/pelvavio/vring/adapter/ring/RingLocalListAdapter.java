/*
 * Lists rings stored on the device in one of two modes. In browse mode, releasing a touch on a row
 * opens it through the item listener. In delete mode, the same touch toggles that row's checkbox.
 * A CheckedType list kept parallel to the data holds each row's selection so it survives
 * recycling, and addData and deleteState both rebuild it with every entry unchecked. The row at
 * index 0 and any item whose id is -2 never show a checkbox; touching them in delete mode shows a
 * toast instead.
 */
package com.pelvavio.vring.adapter.ring;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavio.vring.R;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.db.RingDBManager;
import com.elnefen.commoncomponents.InterceptRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RingLocalListAdapter extends RecyclerView.Adapter<RingLocalListAdapter.LocalHolder> {

    private OnListenerLocalItem mListener;
    private OnCheckedListener mCheckedListener;
    private Context mContext;
    private boolean isDelete = false;//是否处于删除状态
    private List<CheckedType> mCheckList = new ArrayList<>();//选择列表
    private List<RingDBManager> mData = new ArrayList<>();

    public interface OnListenerLocalItem {
        void onClickItem(RingDBManager item);
    }

    public interface OnCheckedListener {
        void onChecked(int position, CheckedType type);
    }

    public RingLocalListAdapter(OnListenerLocalItem listener, OnCheckedListener checkedListener) {
        mListener = listener;
        mCheckedListener = checkedListener;
    }

    /**
     * Rebuilds the selection list as one UnCheck per data item, so both lists have the same length
     * for the index lookups in binding and touch handling.
     */
    private void initCheckedList() {
        mCheckList.clear();
        for (RingDBManager item : mData) {
            mCheckList.add(CheckedType.UnCheck);
        }
    }

    public void addData(List<RingDBManager> list) {
        mData.clear();
        mData.addAll(list);
        // Replaces both lists without notifying the RecyclerView; deleteState is the method here
        // that follows with notifyDataSetChanged.
        initCheckedList();
    }

    public void deleteState(boolean delete) {
        isDelete = delete;
        // Switching into or out of delete mode discards any earlier selection, then redraws every
        // row so checkbox visibility matches the mode.
        initCheckedList();
        notifyDataSetChanged();
    }

    public List<CheckedType> getCheckedList() {
        // Returns the live list itself, lined up with the data by index; for example, entry 2
        // holds the selection of the third ring.
        return mCheckList;
    }


    @Override
    public LocalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new LocalHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ring_local_all, parent, false));
    }

    @Override
    public void onBindViewHolder(LocalHolder holder, int position) {
        // The index comes from the holder's adapter position at bind time and is captured by the
        // touch handler below.
        final int index = holder.getAdapterPosition();
        final RingDBManager info = mData.get(index);
        holder.title.setText(info.getMultimediaTitle());
        //1.设置封面
        String coverPath = info.getLocalPicturePath();
        if (!TextUtils.isEmpty(coverPath) && new File(coverPath).exists()) {
            ImageLoader.loadImage(mContext, holder.cover, coverPath);
        } else {
            ImageLoader.loadImage(mContext, holder.cover, info.getPicturePath());
        }

        /**
         * 拦截parent控件的事件
         */
        holder.parent.setInterceptListener(new InterceptRelativeLayout.InterceptListener() {
            @Override
            public void interceptTouch(MotionEvent event) {
                // Only ACTION_UP acts, so a tap counts on release; ACTION_DOWN and every other
                // action do nothing.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isDelete) {
                            //2.设置铃声点击事件
                            mListener.onClickItem(info);
                        }
                        if (isDelete) {
                            // The first row is refused with a toast rather than toggled.
                            if (index == 0) {
                                Toast.makeText(mContext, "不可删除当前铃声", Toast.LENGTH_SHORT).show();
                            } else {
                                //当前条目是默认铃声
                                if (info.getMultimediaId() == -2) {
                                    Toast.makeText(mContext, "不可删除默认铃声", Toast.LENGTH_SHORT).show();
                                } else if (holder.checkBox.isChecked()) {
                                    holder.checkBox.setChecked(false);
                                    mCheckList.set(index, CheckedType.UnCheck);
                                    mCheckedListener.onChecked(index, CheckedType.UnCheck);
                                } else {
                                    holder.checkBox.setChecked(true);
                                    mCheckList.set(index, CheckedType.Checked);
                                    mCheckedListener.onChecked(index, CheckedType.Checked);
                                }
                            }
                        }
                        break;
                }
            }
        });


        //5.设置删除选项
        if (isDelete) {
            // Same rule as the touch handler: in delete mode only rows after index 0 whose id is
            // not -2 show a checkbox.
            if (index != 0 && info.getMultimediaId() != -2) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        // Restores the checkbox from mCheckList on every bind, so a recycled row does not keep
        // another item's check mark.
        CheckedType checkedType = mCheckList.get(index);
        if (checkedType == CheckedType.Checked) {
            holder.checkBox.setChecked(true);
        } else if (checkedType == CheckedType.UnCheck) {
            holder.checkBox.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class LocalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_ring_parent)
        InterceptRelativeLayout parent;
        @BindView(R.id.local_item_cover)
        ImageView cover;
        @BindView(R.id.local_item_title)
        TextView title;
        @BindView(R.id.local_item_set_num)
        TextView set_number;
        @BindView(R.id.local_item_delete_box)
        CheckBox checkBox;


        LocalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
