/*
 * Binds each LocalFile to a row showing its folder path and video count. The list is held by
 * reference, so the owner adds folders and then calls notifyDataSetChanged. Row views are reused
 * whenever the list supplies a convertView.
 */
package com.pelvavio.vring.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvavio.vring.Entity.LocalFile;
import com.pelvavio.vring.R;

import java.util.List;

/**
 * Rows of the local folder list: the folder path and how many videos it holds.
 */
public class LocalFileAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<LocalFile> localFileList;

    public LocalFileAdapter(Context context, List<LocalFile> localFileList) {
        this.mInflater = LayoutInflater.from(context);
        this.localFileList = localFileList;
    }

    @Override
    public int getCount() {
        return localFileList.size();
    }

    @Override
    public Object getItem(int position) {
        return localFileList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.old_item_local_file, parent, false);
        }
        LocalFile localFile = localFileList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_localFilePath)).setText(localFile.getFilePath());
        // A folder whose video list is null shows 0 instead of failing. A list with three videos
        // shows 3 before the suffix.
        int count = localFile.getVideoList() == null ? 0 : localFile.getVideoList().size();
        ((TextView) convertView.findViewById(R.id.tv_localFileCount)).setText(count + "个视频");
        return convertView;
    }
}
