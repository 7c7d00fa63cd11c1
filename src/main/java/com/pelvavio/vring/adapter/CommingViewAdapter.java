/*
 * Fills a grid with drawable resources, one cell per list element, and marks the cell at
 * newPosition with an overlay image. imageList must hold Integer resource ids, because getView
 * casts each element. A change to newPosition shows up in the next getView calls. Every cell is
 * sized from the screen width.
 */
package com.pelvavio.vring.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.CommonFunctions;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class CommingViewAdapter extends BaseAdapter {
	/**
	 * -1 matches no position, so no cell shows the overlay until this is set.
	 */
	public int newPosition = -1;
    private LayoutInflater mInflater;
	private Context context;
	private List imageList;
	private BitmapUtils bitmapUtils;

	public CommingViewAdapter(Context context, List imageList) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);// 获得lay装载器对象
		this.context = context;
		bitmapUtils = new BitmapUtils(context);
		bitmapUtils.clearCache();
		this.imageList = imageList;
	}

	@Override
	public int getCount() {
		return imageList.size();
	}

	@Override
	public Object getItem(int position) {
		return imageList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CommingViewHolder commingViewHolder;
		// Only new cells are inflated and get their two image views cached in a holder tag;
		// recycled cells reuse that holder.
		if (convertView == null) {
			commingViewHolder = new CommingViewHolder();
			convertView = mInflater.inflate(
					R.layout.commingview_gridview_item, null);
			
			commingViewHolder.choosedView_imageView = (ImageView) convertView
					.findViewById(R.id.choosedView_imageView);
			commingViewHolder.commingView_imageView = (ImageView) convertView
					.findViewById(R.id.commingView_imageView);

			convertView.setTag(commingViewHolder);
		} else {
			commingViewHolder = (CommingViewHolder) convertView.getTag();
		}
		commingViewHolder.commingView_imageView.setImageResource((Integer)imageList.get(position));
			

		
		// Both branches are needed because a recycled cell may still carry the overlay from the
		// position it showed before.
		if (newPosition == position) {
			commingViewHolder.choosedView_imageView.setVisibility(View.VISIBLE);
		} else {
			commingViewHolder.choosedView_imageView.setVisibility(View.GONE);
		}

		// 每格宽为屏宽的三分之一，高为宽的1.7倍
		int w = CommonFunctions.getScreenHeightOrWidth("w", context) / 3;
		// With a 1080-pixel-wide screen, w is 360 and h is (int)(360 * 1.7) = 612.
		int h = (int) (w * 1.7);
		AbsListView.LayoutParams param = new AbsListView.LayoutParams(w, h);
		convertView.setLayoutParams(param);

		return convertView;
	}

	private class CommingViewHolder {
		private ImageView commingView_imageView, choosedView_imageView;
	}

}
