/*
 * Stores the app's settings row in the VringConfigration table through xUtils annotations, with
 * getters, setters and two constructors. The widget provider reads vringModel 1 as model on and
 * isMute 1 as muted. It also keeps the ringtone it replaces in systemRingtone so that ringtone can
 * be put back later.
 */
package com.pelvavio.vring.Entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "VringConfigration")
public class VringConfigration {
	@Column(column = "id")
	private int id;
	@Column(column = "userId")
	private String userId;//用户id
	@Column(column = "phoneSimCard")
	private String phoneSimCard;//用户电话号码
	@Column(column = "vringModel")
	private int vringModel;//铃声风格
	@Column(column = "ringingVolume")
	private int ringingVolume;//响铃音量
	@Column(column = "callingVolume")
	private int callingVolume;//通话音量
	@Column(column = "isMute")
	private int isMute;//是否静音
	@Column(column = "isProximity")
	private int isProximity;//是否近距离停止播放
	@Column(column = "ringingViewTag")
	private int ringingViewTag;//悬浮窗口位置标志
	@Column(column = "downloadScene")
	private int downloadScene;//下载场景
	/**
	 * Holds a ringtone URI as text. The widget writes it with Uri.toString and reads it back with
	 * Uri.parse when the model is turned off.
	 */
	@Column(column = "systemRingtone")
	private String systemRingtone;//当前系统铃声
	/**
	 * The field dbVersion maps to the column "DbVersion"; the annotation decides the stored name.
	 */
	@Column(column = "DbVersion")
	private int dbVersion;//数据库版本
	@Column(column = "defaultVringId")
	private int defaultVringId;
	@Column(column = "defaultVringUrl")
	private String defaultVringUrl;
	
	/**
	 * Leaves every field at its Java default, so vringModel, isMute and isProximity all start as
	 * 0, unlike the values set by the other constructor.
	 */
	public VringConfigration(){
		super(); 
	}
	/**
	 * isInit is never read, so passing true or false gives the same defaults. id, userId,
	 * phoneSimCard, systemRingtone, dbVersion and both default vring fields stay unset.
	 */
	public VringConfigration(boolean isInit){
		setVringModel(1);
		// Nothing in this class bounds the two volume values.
		setRingingVolume(15);//默认加满
		setCallingVolume(15);//默认加满
		setDownloadScene(0);
		setIsMute(0);//默认为不静音
		setIsProximity(1);//默认为开启
		setRingingViewTag(0);
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getVringModel() {
		return vringModel;
	}
	public void setVringModel(int vringModel) {
		this.vringModel = vringModel;
	}
	public int getRingingVolume() {
		return ringingVolume;
	}
	public void setRingingVolume(int ringingVolume) {
		this.ringingVolume = ringingVolume;
	}
	public int getCallingVolume() {
		return callingVolume;
	}
	public void setCallingVolume(int callingVolume) {
		this.callingVolume = callingVolume;
	}
	public int getDownloadScene() {
		return downloadScene;
	}
	public void setDownloadScene(int downloadScene) {
		this.downloadScene = downloadScene;
	}
	public String getSystemRingtone() {
		return systemRingtone;
	}
	public void setSystemRingtone(String systemRingtone) {
		this.systemRingtone = systemRingtone;
	}
	public int getDefaultVringId() {
		return defaultVringId;
	}
	public void setDefaultVringId(int defaultVringId) {
		this.defaultVringId = defaultVringId;
	}
	public String getDefaultVringUrl() {
		return defaultVringUrl;
	}
	public void setDefaultVringUrl(String defaultVringUrl) {
		this.defaultVringUrl = defaultVringUrl;
	}
	public String getPhoneSimCard() {
		return phoneSimCard;
	}
	public void setPhoneSimCard(String phoneSimCard) {
		this.phoneSimCard = phoneSimCard;
	}
	public int getIsMute() {
		return isMute;
	}
	public void setIsMute(int isMute) {
		this.isMute = isMute;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public int getIsProximity() {
		return isProximity;
	}
	public void setIsProximity(int isProximity) {
		this.isProximity = isProximity;
	}
	public int getRingingViewTag() {
		return ringingViewTag;
	}
	public void setRingingViewTag(int ringingViewTag) {
		this.ringingViewTag = ringingViewTag;
	}
	public int getDbVersion() {
		return dbVersion;
	}
	public void setDbVersion(int dbVersion) {
		this.dbVersion = dbVersion;
	}
}
