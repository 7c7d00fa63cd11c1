/*
 * Holds one row of the CallingVring table, mapped field by field through xUtils @Table and @Column
 * annotations, with a plain getter and setter per field. Each row combines a voice clip (source
 * URL, local save path, file size, download flag) with play scheduling (start and end time, play
 * count, priority) and ad data (picture URL and local path, target URL, duration, ad flag). The
 * times are kept as strings, so any ordering or range checks happen in the code that reads them.
 */
package com.pelvavio.vring.Entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "CallingVring")
public class CallingVring {
	@Column(column = "id")
	private int id;
	@Column(column = "voiceurl")
	private String voiceurl;
	@Column(column = "callId")
	private int callId;
	@Column(column = "callingVring_savePath")
	private String callingVring_savePath;
	@Column(column = "start_time")
	private String start_time;
	@Column(column = "end_time")
	private String end_time;
	@Column(column = "task_playtimes")
	private int task_playtimes;
	@Column(column = "task_playpriority")
	private int task_playpriority;
	@Column(column = "ad_pic")
	private String ad_pic;
	@Column(column = "adPic_savePath")
	private String adPic_savePath;
	@Column(column = "ad_url")
	private String ad_url;
	@Column(column = "ad_timelong")
	private int ad_timelong;
	/**
	 * isAd and isPlay are int columns rather than booleans, matching the other flags in this
	 * package.
	 */
	@Column(column = "isAd")
	private int isAd;
	@Column(column = "isPlay")
	private int isPlay;
	/**
	 * The field is isdownLoad but the column is "isDownLoad". The annotation, not the field name,
	 * sets what is stored, so renaming the field leaves the schema alone while editing the
	 * annotation changes it.
	 */
	@Column(column = "isDownLoad")
	private int isdownLoad;
	/**
	 * Stored as a long, so sizes beyond the int range are kept intact.
	 */
	@Column(column = "filesize")
	private long filesize;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCallId() {
		return callId;
	}

	public void setCallId(int callId) {
		this.callId = callId;
	}

	public String getVoiceurl() {
		return voiceurl;
	}

	public void setVoiceurl(String voiceurl) {
		this.voiceurl = voiceurl;
	}

	public String getCallingVring_savePath() {
		return callingVring_savePath;
	}

	public void setCallingVring_savePath(String callingVring_savePath) {
		this.callingVring_savePath = callingVring_savePath;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public int getTask_playtimes() {
		return task_playtimes;
	}

	public void setTask_playtimes(int task_playtimes) {
		this.task_playtimes = task_playtimes;
	}

	public int getTask_playpriority() {
		return task_playpriority;
	}

	public void setTask_playpriority(int task_playpriority) {
		this.task_playpriority = task_playpriority;
	}

	public String getAd_pic() {
		return ad_pic;
	}

	public void setAd_pic(String ad_pic) {
		this.ad_pic = ad_pic;
	}

	public String getAdPic_savePath() {
		return adPic_savePath;
	}

	public void setAdPic_savePath(String adPic_savePath) {
		this.adPic_savePath = adPic_savePath;
	}

	public String getAd_url() {
		return ad_url;
	}

	public void setAd_url(String ad_url) {
		this.ad_url = ad_url;
	}

	public int getIsAd() {
		return isAd;
	}

	public void setIsAd(int isAd) {
		this.isAd = isAd;
	}

	public int getIsPlay() {
		return isPlay;
	}

	public void setIsPlay(int isPlay) {
		this.isPlay = isPlay;
	}

	public int getIsdownLoad() {
		return isdownLoad;
	}

	public void setIsdownLoad(int isdownLoad) {
		this.isdownLoad = isdownLoad;
	}

	public long getFilesize() {
		return filesize;
	}

	public void setFilesize(long filesize) {
		this.filesize = filesize;
	}

	public int getAd_timelong() {
		return ad_timelong;
	}

	public void setAd_timelong(int ad_timelong) {
		this.ad_timelong = ad_timelong;
	}

}
