/*
 * Supplies category rows to a list or grid, each showing an icon loaded through xUtils BitmapUtils
 * and a name. Two lists back the adapter: CategoryTop entries come first and Category entries
 * follow them. Each constructor fills one or both lists, and positions run over the two lists
 * joined end to end.
 */
package com.pelvavio.vring.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavio.vring.Entity.Category;
import com.pelvavio.vring.Entity.CategoryTop;
import com.pelvavio.vring.R;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseAdapter {

	private LayoutInflater mInflater;// 布局装载器对象
	Context mContext;
	List<Category> mList;// 存放内容的集合
	Boolean isTop ;
	List<CategoryTop> mTopList;
	BitmapUtils bitmapUtils;

	public CategoryAdapter(Context context, List<Category> list) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);// 获得lay装载器对象
		this.mContext = context;
		this.mList = list;
		this.mTopList = new ArrayList<CategoryTop>();
		bitmapUtils = new BitmapUtils(mContext);
		
		isTop = false;
		
	}
	
	public CategoryAdapter(Context context, List<CategoryTop> list,Boolean isShowAdd) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);// 获得lay装载器对象
		this.mContext = context;
		this.mTopList = list;
		this.mList = new ArrayList<Category>();
		bitmapUtils = new BitmapUtils(mContext);
		this.isTop = isShowAdd;
	}

	/**
	 * getCount and getView read both lists and bitmapUtils; the other constructors leave the list
	 * they lack empty. This one clears the bitmap cache on every construction.
	 */
	public CategoryAdapter(Context context, List<Category> list, List<CategoryTop> list2) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);// 获得lay装载器对象
		this.mContext = context;
		this.mTopList = list2;
		bitmapUtils = new BitmapUtils(mContext);
		bitmapUtils.clearCache();
		this.mList = list;
	}

	@Override
	public int getCount() {
		// For example, 2 top entries and 5 categories give 7 rows.
		return mList.size() + mTopList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null here and 0 from getItemId for every position, so callers cannot look items
		// up through the adapter.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on each call and convertView is ignored, so rows are never
		// recycled.
		View view = mInflater.inflate(R.layout.layout_categoryitem, null);
		ImageView mIcom = (ImageView) view.findViewById(R.id.iv_icon);
		TextView mName = (TextView) view
				.findViewById(R.id.tv_categoryname);
		
		// Positions below the top count index mTopList, and the rest are shifted back by that
		// count: with 2 top entries, position 4 reads mList.get(2).
		if(position<mTopList.size()){
			bitmapUtils.display(mIcom, mTopList.get(position).getCategoryicon()); 
			mName.setText(mTopList.get(position).getName());
		}else{
			bitmapUtils.display(mIcom, mList.get(position - mTopList.size()).getCategoryicon()); 
			mName.setText(mList.get(position - mTopList.size()).getName());
		}
		return view;
	}

}
