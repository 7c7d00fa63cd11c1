/*
 * Feeds a grid with the Fancy entries whose fancy_flag equals 1, showing each entry's name and an
 * icon loaded through xUtils BitmapUtils. getCount rebuilds a filtered copy of the source list on
 * every call, and getView reads positions from that copy. So getView depends on getCount having
 * run since the source list last changed.
 */
package com.pelvavio.vring.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavio.vring.Entity.Fancy;
import com.pelvavio.vring.R;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载用户定义栏目信息
 */
public class UserFancyAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater inflater;
	private List<Fancy> mUSerFancyList;
	private BitmapUtils bitmapUtils;

	/**
	 * Filtered copy of mUSerFancyList, refilled by getCount; the positions passed to getView index
	 * into this list, not into the source list.
	 */
	private List<Fancy> mShowUSerFancyList;

	public UserFancyAdapter(Context context, List<Fancy> mUSerFancyList) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mContext = context;
		this.mUSerFancyList = mUSerFancyList;

		mShowUSerFancyList = new ArrayList<Fancy>();
		// 添加图片
		bitmapUtils = new BitmapUtils(context);
		// 清除缓存
		bitmapUtils.clearCache();
	}

	@Override
	public int getCount() {
		// Example: source flags [1, 0, 1] give a count of 2 and a shown list holding source
		// entries 0 and 2, so position 1 maps to source index 2.
		int length = 0;
		// 每次重新筛选要显示的栏目
		mShowUSerFancyList.clear();
		for (int i = 0; i < mUSerFancyList.size(); i++) {
			if (mUSerFancyList.get(i).getFancy_flag() == 1) {
				length++;
				mShowUSerFancyList.add(mUSerFancyList.get(i));
			}
		}
		return length;
	}

	@Override
	public Object getItem(int item) {
		// Returns the position itself as a boxed Integer, not the Fancy at that position.
		return item;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new ViewHolder();

			convertView = inflater.inflate(R.layout.gridview_item, null);
			viewHolder.gridViewItemTv = (TextView) convertView
					.findViewById(R.id.gridview_item_tv);
			viewHolder.gridVIewItemIv = (ImageView) convertView
					.findViewById(R.id.gridview_item_iv);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// 设置图片
		bitmapUtils.display(viewHolder.gridVIewItemIv,
				mShowUSerFancyList.get(position).getMore_categoryicon());

		viewHolder.gridViewItemTv.setText((mShowUSerFancyList.get(position)
				.getFancy_name()));
		Log.i("ZHOU", "flag1"
				+ (mShowUSerFancyList.get(position).getFancy_name()));
		return convertView;
	}

	/**
	 * Caches the row's text and icon views in the recycled view's tag, so getView looks them up
	 * only when it inflates a new row.
	 */
	public static class ViewHolder {
		public TextView gridViewItemTv;
		private ImageView gridVIewItemIv;
	}

}
