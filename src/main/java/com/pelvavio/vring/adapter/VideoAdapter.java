/*
 * Lists Video entries with their name, size, duration and a thumbnail, and expands an operations
 * bar (delete, set, share, rename) under the row at newPosition. The adapter is the click listener
 * for every button in every row, and onClick tells the buttons apart by view id. The operation
 * buttons act on newPosition, while a thumbnail click uses the row index stored in the image's
 * tag. After a delete, the list changes in place and the host activity, if it is
 * LocalScanningActivity or AutodyneActivity, is told to refresh through upLoderViews.
 */
package com.pelvavio.vring.Adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvavio.vring.Activity.AutodyneActivity;
import com.pelvavio.vring.Activity.LocalScanningActivity;
import com.pelvavio.vring.Activity.RenameActivity;
import com.pelvavio.vring.Entity.Video;
import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.CommonFunctions;
import com.pelvavio.vring.Util.CommonVariable;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class VideoAdapter extends BaseAdapter implements View.OnClickListener {
	
	private LayoutInflater mInflater;
	public Context myContext;
	private List videoList;
	/**
	 * Index of the row whose operation bar is expanded; -1 means none, and each delete resets it
	 * to -1.
	 */
	public int newPosition = -1;
	public boolean isAutodyne = false; //判断是在AutodyneActivity中还是在LocalScanningActivity中
	/**
	 * When contactName is non-empty, set assigns the ringtone to that contact, and
	 * contactVringIndex marks which row shows as already set.
	 */
	public String contactName = null;
	public int contactVringIndex = -1;
	
	/**
	 * Event name sent to MobclickAgent when rename is pressed.
	 */
	public String UMVringType = null;
	public String UMVringName = null;
	
	public VideoAdapter(Context ct, List<Video> videoList){
		this.myContext=ct;
		this.videoList=videoList;
		mInflater = (LayoutInflater) ct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public int getCount() {
		return videoList.size();
	}
	public Object getItem(int arg0) {
		return videoList.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}
	
	@TargetApi(16)
	public View getView(final int pos, View v, ViewGroup vg) {
		VideoHolder videoHolder = null;
		if (v == null) {
			v = mInflater.inflate(R.layout.layout_videoitem, null);
			videoHolder = new VideoHolder();
			videoHolder.tv_videoName=(TextView) v.findViewById(R.id.tv_videoName);
			videoHolder.tv_videoTime=(TextView) v.findViewById(R.id.tv_videoTime);
			videoHolder.tv_videoSize=(TextView) v.findViewById(R.id.tv_videoSize);
			videoHolder.img_videoImg=(ImageView) v.findViewById(R.id.img_videoImg);
			videoHolder.ll_videoOperation=(LinearLayout) v.findViewById(R.id.ll_videoOperation);
			videoHolder.ll_delete=(LinearLayout) v.findViewById(R.id.ll_delete);

			videoHolder.ll_set=(LinearLayout) v.findViewById(R.id.ll_set);
			videoHolder.ll_seted=(LinearLayout) v.findViewById(R.id.ll_seted);
			videoHolder.ll_share=(LinearLayout) v.findViewById(R.id.ll_share);
			videoHolder.ll_rename=(LinearLayout) v.findViewById(R.id.ll_rename);

			// Listeners are attached only when a row view is first inflated; recycled views keep
			// this adapter as their listener.
			videoHolder.img_videoImg.setOnClickListener(this);
			videoHolder.ll_delete.setOnClickListener(this);
			videoHolder.ll_set.setOnClickListener(this);
			videoHolder.ll_share.setOnClickListener(this);
			videoHolder.ll_rename.setOnClickListener(this);
			v.setTag(videoHolder);
		} else {
			videoHolder = (VideoHolder) v.getTag();
		}

		videoHolder.tv_videoName.setText(((Video)videoList.get(pos)).getName());
		videoHolder.tv_videoSize.setText("大小："+((Video)videoList.get(pos)).getDownfilesize());
		videoHolder.tv_videoTime.setText("时长："+((Video)videoList.get(pos)).getTimelong());
		// The tag carries the current position, so both the thumbnail click and LoadImagesTask
		// resolve the row the view shows now, even after it has been recycled.
		videoHolder.img_videoImg.setTag(Integer.valueOf(pos));
        // A new task starts on every bind; it reads the tag only when its background work runs, so
        // it loads whatever position the view holds by then.
        LoadImagesTask updateTextTask = new LoadImagesTask(videoHolder.img_videoImg);
        updateTextTask.execute();
		// Hidden first so that a recycled view does not keep an expanded bar from an earlier
		// position.
		videoHolder.ll_videoOperation.setVisibility(View.GONE);
		if(pos==newPosition){
			videoHolder.ll_videoOperation.setVisibility(View.VISIBLE);
			// With a contact name, the set/seted pair follows contactVringIndex; without one, this
			// row's voiceurl is compared with the default Vring URL.
			if(contactName != null && contactName.equals("") == false){
				if(pos==contactVringIndex){
					videoHolder.ll_set.setVisibility(View.GONE);
					videoHolder.ll_seted.setVisibility(View.VISIBLE);
				}
				else{
					videoHolder.ll_seted.setVisibility(View.GONE);
					videoHolder.ll_set.setVisibility(View.VISIBLE);
				}
			}
			else{
				if(((Video)videoList.get(pos)).getVoiceurl().equals(CommonFunctions.accessRelevantVring(myContext, null).getDefaultVringUrl())){
					videoHolder.ll_set.setVisibility(View.GONE);
					videoHolder.ll_seted.setVisibility(View.VISIBLE);
				}
				else{
					videoHolder.ll_seted.setVisibility(View.GONE);
					videoHolder.ll_set.setVisibility(View.VISIBLE);
				}
			}
		}
		return v;
	}
	
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ll_delete:
			System.out.println("++++++++++++++++ll_delete Click "+newPosition);
			// In autodyne mode a confirmed delete removes the database row matching voiceurl, the
			// file on disk and the MediaStore entry; otherwise only the in-memory list entry goes.
			if(isAutodyne){
				// 确认删除
				AlertDialog.Builder builder = new AlertDialog.Builder(myContext);  
				builder.setTitle("Vring提示");  
				builder.setMessage("是否删除此文件？");  
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						try{
							DbUtils db= DbUtils.create(myContext);
							// newPosition is read when the confirm button is pressed, not when the
							// dialog was opened.
							String filePath = ((Video)videoList.get(newPosition)).getVoiceurl();
					        // 同时删除数据库记录和本地文件
							db.delete(Video.class, WhereBuilder.b("voiceurl", "=", filePath));
					        CommonFunctions.deleteFile(filePath);
					        // A MediaStore failure is caught here, so the list entry is still
					        // removed.
					        try {
					            myContext.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA +" = ?", new String[]{filePath});
					        } catch (Exception e) {
					            e.printStackTrace();
					        }
					        // Removes by int index, then resets newPosition so that no row stays
					        // expanded after the redraw.
					        videoList.remove(newPosition);
					        newPosition = -1;
							notifyDataSetChanged();

							if(myContext instanceof LocalScanningActivity){
								((LocalScanningActivity)myContext).upLoderViews();
							}
							else if(myContext instanceof AutodyneActivity){
								((AutodyneActivity)myContext).upLoderViews();
							}
						}catch(Exception e){
							// A failure at any step shows a toast, and steps already done are not
							// undone.
							e.printStackTrace();
							Toast.makeText(myContext, "删除失败！", Toast.LENGTH_SHORT).show();
						}
					}
				});  
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
					}
				});  
				builder.show();
			}
			else{
				videoList.remove(newPosition);
				newPosition = -1;
				notifyDataSetChanged();
				if(myContext instanceof LocalScanningActivity){
					((LocalScanningActivity)myContext).upLoderViews();
				}
				else if(myContext instanceof AutodyneActivity){
					((AutodyneActivity)myContext).upLoderViews();
				}
			}
			break;
		case R.id.ll_set:
			System.out.println("++++++++++++++++ll_set Click "+newPosition);
			// With a contact name, the selected file is assigned to that contact, the row is
			// recorded and the host is finished, which casts myContext to Activity; otherwise the
			// file becomes the default Vring.
			if(contactName != null && contactName.equals("") == false){
				CommonFunctions.setContactsVring(myContext, contactName, ((Video)videoList.get(newPosition)).getVoiceurl());
				contactVringIndex = newPosition;
				((Activity)myContext).finish();
			}
			else
				CommonFunctions.setDefaultVring(myContext,((Video)videoList.get(newPosition)).getVoiceurl(),-1);
			// Redraws so that the set/seted pair reflects the new choice.
			notifyDataSetChanged();
			break;
		case R.id.ll_share:
			System.out.println("++++++++++++++++ll_share Click "+newPosition);
			break;
		case R.id.ll_rename:
			UMVringType = "VringRename";
			MobclickAgent.onEvent(myContext, UMVringType);
			System.out.println("++++++++++++++++ll_rename Click "+newPosition);
			// The bundled default file vring.mp4 under VLING_VIDEOLOCALPATH cannot be renamed;
			// break leaves the switch before RenameActivity starts.
			if(((Video)videoList.get(newPosition)).getVoiceurl().equals(CommonVariable.VLING_VIDEOLOCALPATH+ "vring.mp4")){
				Toast.makeText(myContext, "默认Vring无法重命名！", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent it=new Intent(myContext,RenameActivity.class);
			// FLAG_ACTIVITY_NEW_TASK lets the start succeed when myContext is not an Activity.
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			it.putExtra("oldPath", ((Video)videoList.get(newPosition)).getVoiceurl());
			myContext.startActivity(it);
			break;
		case R.id.img_videoImg:
			System.out.println("++++++++++++++++img_videoImg Click");
			Object typeCode = v.getTag();
			// The row index comes from the tag set in getView, not from newPosition, so any row's
			// thumbnail opens its own preview.
			int index = Integer.parseInt(typeCode==null?"":typeCode.toString());
			String path = ((Video)videoList.get(index)).getVoiceurl();
			Intent intent = CommonFunctions.previewVideoFromUri(path, false);
            myContext.startActivity(intent);
			break;
		default:
			break;
		}
	}
	
    /**
     * Loads a 54x54 thumbnail for one ImageView off the UI thread and sets it on the UI thread.
     */
    class LoadImagesTask extends AsyncTask {
    	private ImageView imageView;
    	LoadImagesTask(ImageView imageView){
    		this.imageView = imageView;
    	}
        @Override
        protected Object doInBackground(Object[] params) {
               Drawable dr = null;
            try{
                // If anything throws, dr stays null, and onPostExecute then sets a null drawable,
                // which clears the image.
                dr=CommonFunctions.accordingPathToDrawable(((Video)videoList.get(Integer.parseInt(imageView.getTag().toString()))).getVoiceurl(),54,54);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dr;
        }
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            imageView.setImageDrawable((Drawable) result);
        }
    }
	
	/**
	 * Cached child views of one row, stored in the row's tag so that recycled rows skip the
	 * findViewById lookups.
	 */
	static class VideoHolder{
		public TextView tv_videoName;
		public TextView tv_videoSize;
		public TextView tv_videoTime;
		public ImageView img_videoImg;
		
		public LinearLayout ll_videoOperation;
		public LinearLayout ll_delete;
		public LinearLayout ll_set;
		public LinearLayout ll_seted;
		public LinearLayout ll_share;
		public LinearLayout ll_rename;
	}
}
