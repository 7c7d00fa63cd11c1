/*
 * Fills a list view from one mixed list holding section headers (Subject), each with a "more"
 * button, and video rows (Video), each with a thumbnail, counts and a hidden operations bar. Only
 * the row whose index equals newPosition shows that bar. getView keeps that row's holder in
 * currentVideoHandler, and onClick acts on the video at newPosition, so newPosition must be set
 * and the list redrawn before an operation button is used. Praise and unpraise POST a JSON form
 * parameter; download queues a file and then polls its state. The other buttons start activities,
 * open a video preview or open the share panel, and record the action in public fields.
 */
package com.pelvavio.vring.Adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelvavio.vring.Activity.AboutActivity;
import com.pelvavio.vring.Activity.CategoryActivity;
import com.pelvavio.vring.Activity.DownloadActivity;
import com.pelvavio.vring.Entity.Subject;
import com.pelvavio.vring.Entity.Video;
import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.BehaviorStatisticsUtils;
import com.pelvavio.vring.Util.CommonFunctions;
import com.pelvavio.vring.Util.CommonVariable;
import com.pelvavio.vring.Util.DownloadManager;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class NetWorkVideoAdapter extends BaseAdapter implements View.OnClickListener
{
	/**
	 * Used as a plain Context and also cast to Activity for the share panel, the "set" transition
	 * and the "more" transition, so those paths need the adapter to be built with an Activity.
	 */
	public Context myContext;
	/**
	 * Raw list mixing Video and Subject. getView treats every non-Video element as a Subject, so
	 * any other element type fails with ClassCastException.
	 */
	private List contentList;
	Intent intent;
	private LayoutInflater mInflater;
	/**
	 * Holder of the row last drawn at newPosition. The download click animates this holder, so it
	 * only matches the selected row after getView has drawn that row.
	 */
	private NetWorkVideoHolder currentVideoHandler;
	public BitmapUtils bitmapUtils;

	/**
	 * Index of the expanded row in contentList, or -1 for none. Every operation case in onClick
	 * reads it, and several cases reset it to -1 so the next redraw collapses the row.
	 */
	public int newPosition = -1;
	private Runnable downRunnable;

	// 赞操作所使用变量
	private String url;
	/**
	 * Overwritten by each praise or unpraise click.
	 */
	private RequestParams params;
	private HttpUtils postHttp;
	/**
	 * Praise requests are sent only while this is false.
	 */
	private boolean isClickedPraise = false;

	// 已赞操作所使用变量
	private boolean isClickedPraised = false;
	/**
	 * Parsed JSON body of the last unpraise response.
	 */
	private Map<String, Object> maps;
	/**
	 * Action name and video id of the last about, share or set click, kept in public fields.
	 */
	public String UMVringType2 = null;
	public int UMVringId2;
	/**
	 * True when the list shows praised videos. Unpraise requests are sent only in that case, and a
	 * successful one removes the row.
	 */
	public boolean isPraisedView = false;

	/**
	 * The caller's list is kept by reference, so the removal in the unpraise callback also changes
	 * the caller's list. Thumbnails show the launcher item image while loading and when loading
	 * fails.
	 */
	public NetWorkVideoAdapter(Context context, List list)
	{
		myContext = context;
		contentList = list;

		bitmapUtils = new BitmapUtils(myContext);
		bitmapUtils.configDefaultLoadingImage(R.drawable.ic_launcher_item);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.ic_launcher_item);

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		// The count covers header rows and video rows alike.
		return contentList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return contentList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is the index, so ids shift when the unpraise callback removes an element.
		return position;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// videoHolder stays null for header rows. The second instanceof check below uses the same
		// element, so the holder is only dereferenced for video rows.
		NetWorkVideoHolder videoHolder = null;
		View currentView;
		if (contentList.get(position) instanceof Video)
		{
			// convertView is not reused, so each call inflates a new row and a new holder.
			currentView = mInflater.inflate(R.layout.layout_networkvideoitem, null);
			videoHolder = new NetWorkVideoHolder();

			videoHolder.tv_videoName = (TextView) currentView.findViewById(R.id.tv_videoName);
			videoHolder.tv_videoPraise = (TextView) currentView.findViewById(R.id.tv_videoPraise);
			videoHolder.tv_videoDown = (TextView) currentView.findViewById(R.id.tv_videoDown);
			videoHolder.img_videoImg = (ImageView) currentView.findViewById(R.id.img_videoImg);
			videoHolder.ll_videoOperation = (LinearLayout) currentView.findViewById(R.id.ll_videoOperation);
			videoHolder.ll_praise = (LinearLayout) currentView.findViewById(R.id.ll_praise);
			videoHolder.ll_praised = (LinearLayout) currentView.findViewById(R.id.ll_praised);
			videoHolder.ll_download = (LinearLayout) currentView.findViewById(R.id.ll_download);
			videoHolder.ll_share = (LinearLayout) currentView.findViewById(R.id.ll_share);
			videoHolder.ll_about = (LinearLayout) currentView.findViewById(R.id.ll_about);
			videoHolder.ll_downloading = (LinearLayout) currentView.findViewById(R.id.ll_downloading);
			videoHolder.img_downloading = (ImageView) currentView.findViewById(R.id.img_downloading);
			videoHolder.ll_set = (LinearLayout) currentView.findViewById(R.id.ll_set);

			// The share button carries the video's name and id as tags, and the share click reads
			// them from the clicked view.
			videoHolder.ll_share.setTag(R.id.tag_filename, ((Video) contentList.get(position)).getName());
			videoHolder.ll_share.setTag(R.id.tag_fileid, ((Video) contentList.get(position)).getId());

			videoHolder.tv_videoName.setText(((Video) contentList.get(position)).getName());
			videoHolder.tv_videoDown.setText(((Video) contentList.get(position)).getDownNum() + "");
			videoHolder.tv_videoPraise.setText(((Video) contentList.get(position)).getPraiseNum() + "");
			// The row index is stored as an Integer tag. The thumbnail click parses it back, so
			// previews work on any video row, not only the expanded one.
			videoHolder.img_videoImg.setTag(position);
			bitmapUtils.display(videoHolder.img_videoImg, ((Video) contentList.get(position)).getIcon());

			videoHolder.img_videoImg.setOnClickListener(this);
			videoHolder.ll_praise.setOnClickListener(this);
			videoHolder.ll_praised.setOnClickListener(this);
			videoHolder.ll_download.setOnClickListener(this);
			videoHolder.ll_share.setOnClickListener(this);
			videoHolder.ll_about.setOnClickListener(this);
			videoHolder.ll_downloading.setOnClickListener(this);
			videoHolder.ll_set.setOnClickListener(this);

			currentView.setTag(videoHolder);
		}
		else
		{
			currentView = mInflater.inflate(R.layout.layout_headeritem, null);
			HeaderHolder headerHolder = new HeaderHolder();
			headerHolder.tv_header = (TextView) currentView.findViewById(R.id.tv_header);
			headerHolder.btn_more = (Button) currentView.findViewById(R.id.btn_more);
			// The Subject itself becomes the button's tag, and the "more" click reads the category
			// id and title from it.
			headerHolder.tv_header.setText(((Subject) contentList.get(position)).getSubject_name());
			headerHolder.btn_more.setTag(contentList.get(position));
			headerHolder.btn_more.setOnClickListener(this);
			currentView.setTag(headerHolder);
		}

		if (contentList.get(position) instanceof Video)
		{
			// The bar is hidden first, so only the row at newPosition ends up with a visible bar.
			videoHolder.ll_videoOperation.setVisibility(View.GONE);
			if (position == newPosition)
			{
				currentVideoHandler = videoHolder;
				videoHolder.ll_videoOperation.setVisibility(View.VISIBLE);
				DownloadManager dm = new DownloadManager(myContext);
				// The state string from DownloadManager chooses which of the download, downloading
				// and set buttons is shown. See startDrawableAnimation.
				startDrawableAnimation(currentVideoHandler, dm.existenceOfDownLoadList(((Video) contentList.get(position)).getName()));
				// "1" marks a praised video. The praise and unpraise buttons are swapped so that
				// exactly one of them is visible.
				if (((Video) contentList.get(position)).getIs_praise().equals("1"))
				{
					videoHolder.ll_praise.setVisibility(View.GONE);
					videoHolder.ll_praised.setVisibility(View.VISIBLE);
				}
				else
				{
					videoHolder.ll_praise.setVisibility(View.VISIBLE);
					videoHolder.ll_praised.setVisibility(View.GONE);
				}
			}
		}

		return currentView;
	}

	@Override
	public void onClick(View v)
	{
		// Every case except img_videoImg and btn_more reads contentList at newPosition, so those
		// buttons expect newPosition to point at a Video.
		switch (v.getId())
		{
		case R.id.ll_praise://赞
			System.out.println("++++++++++++++++ll_praise Click " + newPosition);
			// The count and the flag change locally before the request is sent, and the redraw
			// swaps the buttons at once. The success callback does nothing and a failure is only
			// logged, so the raised count stays either way.
			if (isClickedPraise == false)
			{
				((Video) contentList.get(newPosition)).setPraiseNum(((Video) contentList.get(newPosition)).getPraiseNum() + 1);
				((Video) contentList.get(newPosition)).setIs_praise("1");
				notifyDataSetChanged();

				url = CommonVariable.HTTPCONNECT_SUBMITCOLLECTION;

				params = new RequestParams();
				// The JSON is built by string concatenation. Channel and IMEI are quoted strings,
				// the id is a bare number, and flag 1 means praise while the unpraise case sends
				// 2. For example, id 42 ends the body with "id":42,"flag":1}.
				params.addBodyParameter("requestParams",
						"{\"channelcode\":\"" + myContext.getString(R.string.APP_CHANNEL_VALUE) + "\",\"imei\":\"" + CommonFunctions.getImei(myContext) + "\",\"id\":"
								+ ((Video) contentList.get(newPosition)).getId() + ",\"flag\":1}");
				postHttp = new HttpUtils();

				postHttp.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>()
				{
					@Override
					public void onFailure(HttpException error, String msg)
					{
						Log.d("MYC", "请求失败！");
					}
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo)
					{
					}
				});
			}
			break;

		case R.id.ll_praised://取消赞
			// isClickedPraised blocks a second unpraise until the callback clears it, in onFailure
			// or in the finally block.
			if (isPraisedView && isClickedPraised == false)
			{
				isClickedPraised = true;
				// The Video is captured now so that the callback updates the element that was
				// clicked, even if newPosition changes before the reply arrives.
				final Video praisedVideo = (Video) contentList.get(newPosition);
				url = CommonVariable.HTTPCONNECT_SUBMITCOLLECTION;

				params = new RequestParams();
				params.addBodyParameter("requestParams",
						"{\"channelcode\":\"" + myContext.getString(R.string.APP_CHANNEL_VALUE) + "\",\"imei\":\"" + CommonFunctions.getImei(myContext) + "\",\"id\":"
								+ ((Video) contentList.get(newPosition)).getId() + ",\"flag\":2}");
				postHttp = new HttpUtils();

				postHttp.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>()
				{
					@Override
					public void onFailure(HttpException error, String msg)
					{
						Log.d("MYC", "请求失败！");
						isClickedPraised = false;
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo)
					{
						maps = null;
						ObjectMapper objectMapper = new ObjectMapper();
						try
						{
							maps = objectMapper.readValue(responseInfo.result, Map.class);
							// Only errorcode 0 changes state. Any other code leaves the flag and
							// the list as they were. A non-numeric code throws
							// NumberFormatException, which the IOException handler does not catch,
							// but the finally block still clears the guard.
							if (Integer.parseInt(maps.get("errorcode").toString()) == 0)
							{
								praisedVideo.setIs_praise("0");
								if (isPraisedView)//在已赞列表中
								{
									// This removes the video captured at click time. newPosition is
									// reset because the index may no longer refer to the same row.
									contentList.remove(praisedVideo);
									newPosition = -1;
								}
								notifyDataSetChanged();
							}
						}
						catch (IOException e)
						{
							e.printStackTrace();
							Log.d("MYC", e.getMessage());
						}
						finally
						{
							isClickedPraised = false;
						}
					}
				});
			}
			break;

		case R.id.ll_download://下载
			System.out.println("++++++++++++++++ll_download Click " + newPosition);
			DownloadManager downloadManager = new DownloadManager(myContext);
			// A download is queued when the download scene is 1 or the device is on Wi-Fi.
			// Otherwise only a toast appears. Both queueing branches do the same work.
			if (CommonFunctions.accessRelevantVring(myContext, null).getDownloadScene() == 1)
			{
				BehaviorStatisticsUtils.BehaviorStatistConnected(myContext, 4, -1, ((Video) contentList.get(newPosition)).getId());
				Video current = (Video) contentList.get(newPosition);
				Log.d("MYC", CommonVariable.VLING_VIDEOLOCALPATH);
				CommonFunctions.createFileDir(CommonVariable.VLING_VIDEOLOCALPATH);
				// The name is appended directly to the folder string. isWithinFolder then rejects
				// names that resolve outside that folder. For example, folder "/a/b/" and name
				// "../x" give "/a/b/../x.fvr", which resolves to "/a/x.fvr" whose parent "/a" is
				// not "/a/b".
				String storagePath = CommonVariable.VLING_VIDEOLOCALPATH + current.getName() + ".fvr";
				if (isWithinFolder(CommonVariable.VLING_VIDEOLOCALPATH, storagePath))
				{
					downloadManager.addNewDownLoad(current.getId(), current.getVoiceurl(), current.getName(), storagePath, current.getTimelong(), current.getDownfilesize(), current.getFilesize());
					// "O" switches the expanded row to the animated downloading button without
					// waiting for a redraw.
					startDrawableAnimation(currentVideoHandler, "O");
				}
			}
			else if (CommonFunctions.isWIFINetwork(myContext))
			{
				BehaviorStatisticsUtils.BehaviorStatistConnected(myContext, 4, -1, ((Video) contentList.get(newPosition)).getId());
				Video current = (Video) contentList.get(newPosition);
				Log.d("MYC", CommonVariable.VLING_VIDEOLOCALPATH);
				CommonFunctions.createFileDir(CommonVariable.VLING_VIDEOLOCALPATH);
				String storagePath = CommonVariable.VLING_VIDEOLOCALPATH + current.getName() + ".fvr";
				if (isWithinFolder(CommonVariable.VLING_VIDEOLOCALPATH, storagePath))
				{
					downloadManager.addNewDownLoad(current.getId(), current.getVoiceurl(), current.getName(), storagePath, current.getTimelong(), current.getDownfilesize(), current.getFilesize());
					startDrawableAnimation(currentVideoHandler, "O");
				}
			}
			else
			{
				Toast.makeText(myContext, "网络连接失败,请开启3G/4G开关或打开WIFI", Toast.LENGTH_SHORT).show();
			}

			// 每2秒检查一次下载状态，下载完成后刷新列表
			Handler down = new Handler();
			// The name is captured now because newPosition can be reset to -1 or shifted by
			// removals before the poll runs.
			final String clickedName = ((Video) contentList.get(newPosition)).getName();
			// The poll is scheduled on every download click, whichever branch ran above. It checks
			// every 2000 ms, and once the state is "Y" it refreshes once and stops rescheduling.
			// Handler() binds to the looper of the clicking thread.
			down.postDelayed(downRunnable = new Runnable()
			{
				@Override
				public void run()
				{
					if (downloadManager.existenceOfDownLoadList(clickedName).equals("Y"))
					{
						notifyDataSetChanged();
					}
					else
					{
						down.postDelayed(this, 2000);
					}
				}
			}, 2000);
			break;

		case R.id.ll_downloading://下载中
			System.out.println("++++++++++++++++ll_downloading Click " + newPosition);
			// Resetting newPosition collapses the expanded row when notifyDataSetChanged redraws
			// the list.
			newPosition = -1;
			intent = new Intent(myContext, DownloadActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			myContext.startActivity(intent);
			notifyDataSetChanged();
			break;

		case R.id.ll_set://设置
			System.out.println("++++++++++++++++ll_set Click " + newPosition);
			// The set button records the action and then opens the same download screen as the
			// downloading button.
			UMVringType2 = "VringSetDefault";
			UMVringId2 = ((Video) contentList.get(newPosition)).getId();
			newPosition = -1;
			intent = new Intent(myContext, DownloadActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			myContext.startActivity(intent);
			((Activity) myContext).overridePendingTransition(R.anim.move_in, R.anim.move_out);
			notifyDataSetChanged();

			break;

		case R.id.ll_share://分享
			System.out.println("++++++++++++++++ll_share Click " + newPosition);
			// Name and id come from the tags set in getView, while the recorded id below comes
			// from newPosition.
			String name = v.getTag(R.id.tag_filename).toString();
			String id = v.getTag(R.id.tag_fileid).toString();
			// Both platforms are registered again on every share click, before the content is set
			// and the panel opens.
			addWXPlatform();
			addQQQZonePlatform();
			setShareContent(name, id);
			Log.i("aaaaaaaaaaaaaaaaaaaaaaa", name);
			Log.i("aaaaaaaaaaaaaaaaaaaaaaa", id);
			UMVringType2 = "VringShare";
			UMVringId2 = ((Video) contentList.get(newPosition)).getId();
			break;

		case R.id.ll_about://相关
			System.out.println("++++++++++++++++ll_about Click " + newPosition);
			Intent intent2 = new Intent();
			Bundle bundle = new Bundle();
			Video current = (Video) contentList.get(newPosition);
			UMVringType2 = "VringAbout";
			UMVringId2 = current.getId();
			bundle.putSerializable("video", current);
			intent2.setClass(myContext, AboutActivity.class);
			intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent2.putExtras(bundle);
			myContext.startActivity(intent2);
			break;

		case R.id.img_videoImg://点击铃声视频图片预览

			System.out.println("++++++++++++++++img_videoImg Click");
			String tag = v.getTag() == null ? "" : v.getTag().toString();
			// The tag set in getView is parsed back into the row index, independent of
			// newPosition.
			int position = Integer.parseInt(tag);
			BehaviorStatisticsUtils.BehaviorStatistConnected(myContext, 3, -1, ((Video) contentList.get(position)).getId());
			String VRINGname = ((Video) contentList.get(position)).getVoiceurl();
			boolean isVideo = true;
			// The video's voice URL is handed to the preview helper with the video flag set, and
			// the helper returns the intent to start.
			intent = CommonFunctions.previewVideoFromUri(VRINGname, isVideo);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			myContext.startActivity(intent);
			break;

		case R.id.btn_more:
			// The Subject stored as the button tag supplies the category id and title. Type 4 is
			// passed as given.
			Intent intent = new Intent(myContext, CategoryActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("id", ((Subject) v.getTag()).getSubject_id());
			intent.putExtra("title", ((Subject) v.getTag()).getSubject_name());
			intent.putExtra("type", 4);
			myContext.startActivity(intent);
			((Activity) myContext).overridePendingTransition(R.anim.move_in, R.anim.move_out);
			System.out.println("++++++++++++++++ll_more Click " + v.getTag());
			break;
		default:
			break;
		}
	}

	/**
	 * All three download buttons are hidden first, then one is shown by state: "O" the downloading
	 * button with a looping animation, "N" the download button, "Y" the set button. Any other
	 * state leaves all three hidden.
	 */
	public void startDrawableAnimation(NetWorkVideoHolder nvh, String downloadState)
	{
		nvh.ll_download.setVisibility(View.GONE);
		nvh.ll_downloading.setVisibility(View.GONE);
		nvh.ll_set.setVisibility(View.GONE);

		if (downloadState.equals("O"))
		{
			nvh.ll_downloading.setVisibility(View.VISIBLE);
			AnimationDrawable mAnimationDrawable = new AnimationDrawable();
			// i runs over 1 and 2, loading drawables downloading_1 and downloading_2 by name at
			// 500 ms each, so one loop lasts one second. A missing name gives id 0, and
			// getDrawable then throws Resources.NotFoundException.
			for (int i = 1; i < 3; i++)
			{
				int resourcesId = this.myContext.getResources().getIdentifier("downloading_" + i, "drawable", this.myContext.getPackageName());
				Drawable mDrawable = this.myContext.getResources().getDrawable(resourcesId);
				mAnimationDrawable.addFrame(mDrawable, 500);
			}
			mAnimationDrawable.setOneShot(false);
			nvh.img_downloading.setImageDrawable(mAnimationDrawable);
			mAnimationDrawable.start();
		}
		else if (downloadState.equals("N"))
		{
			nvh.ll_download.setVisibility(View.VISIBLE);
		}
		else if (downloadState.equals("Y"))
		{
			nvh.ll_set.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Both paths are made canonical, then the walk climbs the target's parents. It returns true
	 * only when some ancestor equals the base, so a target equal to the base itself gives false. A
	 * null or empty folder means the current directory, and any IOException gives false.
	 */
	private static boolean isWithinFolder(String folder, String path)
	{
		try
		{
			File base = new File(folder == null || folder.isEmpty() ? "." : folder).getCanonicalFile();
			File target = new File(path).getCanonicalFile();
			for (File f = target.getParentFile(); f != null; f = f.getParentFile())
			{
				if (f.equals(base))
				{
					return true;
				}
			}
			return false;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	static class NetWorkVideoHolder
	{
		/**
		 * View references kept as the tag of each video row.
		 */
		public TextView tv_videoName, tv_videoPraise, tv_videoDown;
		public ImageView img_videoImg, img_downloading;
		public LinearLayout ll_videoOperation, ll_praise, ll_praised, ll_about, ll_share, ll_download, ll_set, ll_downloading;
	}

	static class HeaderHolder
	{
		/**
		 * View references kept as the tag of each header row.
		 */
		public TextView tv_header;
		public Button btn_more;
	}

	/**
	 * 分享部分
	 */
	private void setShareContent(String name, String id)
	{
		// QZone, QQ and the Tencent video share link to this header plus the id, while both WeChat
		// entries use a separate share path with the same id.
		String urlHeader = CommonVariable.HTTPCONNECT_DOMAINNAME + "/share/?id=";
		// The share service is taken from the factory under a fixed descriptor. One platform is
		// removed from its config before the content is set.
		UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		mController.getConfig().removePlatform(SHARE_MEDIA.SINA);
		// 设置腾讯微博SSO handler
		mController.getConfig().setSsoHandler(new TencentWBSsoHandler());
		// Every share entry uses this same bundled image.
		Bitmap bitmap = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.tubiao);
		UMImage mResVideoBitmap = new UMImage(myContext, bitmap);

		// 微信
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent("微铃");
		weixinContent.setTitle(name);
		weixinContent.setShareImage(mResVideoBitmap);
		weixinContent.setTargetUrl(CommonVariable.HTTPCONNECT_DOMAINNAME + "/weixinshare/?id=" + id);
		mController.setShareMedia(weixinContent);

		// 微信朋友圈
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent("微铃");
		circleMedia.setTitle(name);
		circleMedia.setShareImage(mResVideoBitmap);
		circleMedia.setTargetUrl(CommonVariable.HTTPCONNECT_DOMAINNAME + "/weixinshare/?id=" + id);
		mController.setShareMedia(circleMedia);

		// 设置QQ空间分享内容
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent("微铃");
		qzone.setTitle(name);
		qzone.setShareImage(mResVideoBitmap);
		qzone.setTargetUrl(urlHeader + id);
		mController.setShareMedia(qzone);

		// QQ
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent("微铃");
		qqShareContent.setTitle(name);
		qqShareContent.setShareImage(mResVideoBitmap);
		qqShareContent.setTargetUrl(urlHeader + id);
		mController.setShareMedia(qqShareContent);

		// 视频分享
		UMVideo umVideo = new UMVideo(urlHeader + id);
		TencentWbShareContent tencentWbShareContent = new TencentWbShareContent(umVideo);
		tencentWbShareContent.setShareContent(name);
		tencentWbShareContent.setTitle("微铃");
		mController.setShareMedia(tencentWbShareContent);

		// Opening the panel needs an Activity, so myContext must be one here.
		mController.openShare((Activity) myContext, false);
	}

	/**
	 * 添加微信平台分享
	 */
	private void addWXPlatform()
	{
		// 添加微信平台
		String appId = "WX_APP_ID_PLACEHOLDER";
		// Two handlers are registered with the same credentials, and the second is set to post to
		// the circle. Both turn off the compress toast.
		String appSecret = "WX_APP_SECRET_PLACEHOLDER";
		UMWXHandler wxHandler = new UMWXHandler(myContext, appId, appSecret);
		wxHandler.showCompressToast(false);
		wxHandler.addToSocialSDK();

		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(myContext, appId, appSecret);
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.showCompressToast(false);
		wxCircleHandler.addToSocialSDK();
	}

	/**
	 * 添加QQ及QQ空间平台支持
	 */
	private void addQQQZonePlatform()
	{
		String appId = "QQ_APP_ID_PLACEHOLDER";
		String appKey = "QQ_APP_KEY_PLACEHOLDER";
		// 添加QQ空间平台
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler((Activity) myContext, appId, appKey);
		// The QZone and QQ handlers share one id and key, and both need myContext to be an
		// Activity.
		qZoneSsoHandler.addToSocialSDK();

		// 添加QQ平台
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler((Activity) myContext, appId, appKey);
		qqSsoHandler.addToSocialSDK();

	}
}
