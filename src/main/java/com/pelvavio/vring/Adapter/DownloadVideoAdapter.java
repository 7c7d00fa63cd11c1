/*
 * Binds DownloadInfo rows to the video item layout and handles their clicks itself, since the
 * adapter is the listener for the thumbnail, set and delete buttons of every row. The owner
 * chooses the opened row by writing newPosition, and may set contactName to switch "set" from the
 * default vring to a contact's vring. Delete cancels the running download, removes the database
 * row and the file, then shrinks the shared list and asks a DownloadActivity owner to refresh its
 * views. UMVringType and UMVringId are written on each set for the owner to read.
 */
package com.pelvavio.vring.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelvavio.vring.Activity.DownloadActivity;
import com.pelvavio.vring.Entity.DownloadInfo;
import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.CommonFunctions;
import com.pelvavio.vring.Util.CommonVariable;

import java.util.List;

/**
 * Rows of the download list. The row at newPosition shows its operation bar: a finished download
 * can be set as the default vring (or, with contactName, as that contact's vring) and any row can
 * be deleted with its file. UMVringType/UMVringId record the last "set" for the statistics.
 */
public class DownloadVideoAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context myContext;
    private final LayoutInflater mInflater;
    private final List<DownloadInfo> downloadList;
    /** -1 means no row shows its operation bar. */
    public int newPosition = -1;
    /**
     * When non-empty, set applies to this contact and closes the hosting activity instead of
     * changing the default vring.
     */
    public String contactName = null;
    public String UMVringType = null;
    public int UMVringId = -1;

    public DownloadVideoAdapter(Context context, List<DownloadInfo> downloadList) {
        this.myContext = context;
        this.downloadList = downloadList;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return downloadList.size();
    }

    @Override
    public Object getItem(int position) {
        return downloadList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {
        // Listeners are attached only when a row is inflated. Because they are the adapter itself,
        // recycled rows need no rebinding, and the row index travels in the thumbnail's tag.
        if (v == null) {
            v = mInflater.inflate(R.layout.layout_videoitem, parent, false);
            v.findViewById(R.id.img_videoImg).setOnClickListener(this);
            v.findViewById(R.id.ll_delete).setOnClickListener(this);
            v.findViewById(R.id.ll_set).setOnClickListener(this);
            v.findViewById(R.id.ll_share).setVisibility(View.GONE);
            v.findViewById(R.id.ll_rename).setVisibility(View.GONE);
        }
        DownloadInfo info = downloadList.get(pos);
        // Only a complete download has a file to show, preview or set. Others add their progress
        // after the size, for example "（下载中 45%）".
        boolean complete = CommonVariable.DOWNLOAD_STATE_COMPLETE.equals(info.getDownloadState());
        ((TextView) v.findViewById(R.id.tv_videoName)).setText(info.getFileName());
        ((TextView) v.findViewById(R.id.tv_videoTime)).setText("时长：" + info.getTimelong());
        ((TextView) v.findViewById(R.id.tv_videoSize)).setText("大小：" + info.getDownfilesize()
                + (complete ? "" : "（下载中 " + info.getProgress() + "%）"));
        ImageView img = (ImageView) v.findViewById(R.id.img_videoImg);
        // Reset on every bind because recycled views would otherwise carry an older row's position
        // into onClick.
        img.setTag(Integer.valueOf(pos));
        img.setImageDrawable(complete ? CommonFunctions.accordingPathToDrawable(info.getFileSavePath(), 54, 54) : null);

        LinearLayout operation = (LinearLayout) v.findViewById(R.id.ll_videoOperation);
        // Only one row shows the bar, so the set and seted buttons are updated only for that row.
        operation.setVisibility(pos == newPosition ? View.VISIBLE : View.GONE);
        if (pos == newPosition) {
            // In contact mode isSet is always false, so set stays offered. Otherwise the row
            // counts as set when its saved path equals the current default vring URL.
            boolean isSet = contactName == null || contactName.equals("")
                    ? info.getFileSavePath() != null && info.getFileSavePath().equals(
                            CommonFunctions.accessRelevantVring(myContext, null).getDefaultVringUrl())
                    : false;
            // For example, a complete file that is not the default shows set, while the current
            // default shows seted and hides set.
            v.findViewById(R.id.ll_set).setVisibility(complete && !isSet ? View.VISIBLE : View.GONE);
            v.findViewById(R.id.ll_seted).setVisibility(isSet ? View.VISIBLE : View.GONE);
        }
        return v;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_videoImg) {
            DownloadInfo info = downloadList.get(Integer.parseInt(v.getTag().toString()));
            if (CommonVariable.DOWNLOAD_STATE_COMPLETE.equals(info.getDownloadState())) {
                myContext.startActivity(CommonFunctions.previewVideoFromUri(info.getFileSavePath(), false));
            }
        } else if (id == R.id.ll_set && newPosition >= 0) {
            DownloadInfo info = downloadList.get(newPosition);
            UMVringType = "VringSetDefault";
            UMVringId = info.getVringId();
            if (contactName != null && !contactName.equals("")) {
                CommonFunctions.setContactsVring(myContext, contactName, info.getFileSavePath());
                ((Activity) myContext).finish();
            } else if (!CommonFunctions.setDefaultVring(myContext, info.getFileSavePath(), info.getVringId())) {
                Toast.makeText(myContext, "文件不存在，设置失败", Toast.LENGTH_SHORT).show();
            }
            // Rebinding lets the opened row swap set for seted.
            notifyDataSetChanged();
        } else if (id == R.id.ll_delete && newPosition >= 0) {
            DownloadInfo info = downloadList.get(newPosition);
            try {
                // Cancelling first stops a running download from writing to the file before it is
                // deleted.
                if (info.getDownLoadHandler() != null) {
                    info.getDownLoadHandler().cancel();
                }
                DbUtils.create(myContext).delete(DownloadInfo.class, WhereBuilder.b("id", "=", info.getId()));
                CommonFunctions.deleteFile(info.getFileSavePath());
                // Removing an entry shifts the positions that follow, so newPosition is reset to
                // -1 instead of being left on the next row.
                downloadList.remove(newPosition);
                newPosition = -1;
                notifyDataSetChanged();
                if (myContext instanceof DownloadActivity) {
                    ((DownloadActivity) myContext).upLoderViews();
                }
            } catch (DbException e) {
                // If the database delete throws, the file and the list entry stay, because the
                // later steps are skipped.
                e.printStackTrace();
            }
        }
    }
}
