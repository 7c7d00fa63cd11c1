/*
 * Holds the data for one banner ad page (id, title, picture link, click link, position index, ad
 * type and show type) and lets it pass between Android components as a Parcelable. Parceling
 * writes only title, picUrl, clickUrl and order, and the protected constructor reads them back in
 * the same order. Because of this, id, type and showType are not carried across and come back as 0
 * on the receiving side.
 */
package com.elnefen.banner;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 广告页信息
 */
public class AdPageInfo implements Parcelable {
    private int id;     //id 标识
    public String title;    //标题
    public String picUrl;   //图片链接
    public String clickUrl; //点击链接

    public int order;   //位置索引
    private int type;   //广告类型
    private int showType;

    /**
     * order, type and showType are not set here and stay at their default of 0 until their setters
     * are called.
     */
    public AdPageInfo(int id, String title, String picUrl, String clickUlr) {
        this.id = id;
        this.title = title;
        this.picUrl = picUrl;
        this.clickUrl = clickUlr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public int getOrder() {
        return order;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    @Override
    public String toString() {
        return "AdPageInfo{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", clickUlr='" + clickUrl + '\'' +
                ", order=" + order +
                ", type=" + type +
                ", showType=" + showType +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in AdPageInfo(Parcel). Adding a field here
        // without reading it at the same place there shifts every later value.
        dest.writeString(this.title);
        dest.writeString(this.picUrl);
        dest.writeString(this.clickUrl);
        dest.writeInt(this.order);
    }

    /**
     * Reads the four values in the order writeToParcel wrote them. Fields not in the parcel keep
     * their defaults, so id is 0 and the strings other than these three are not restored.
     */
    protected AdPageInfo(Parcel in) {
        this.title = in.readString();
        this.picUrl = in.readString();
        this.clickUrl = in.readString();
        this.order = in.readInt();
    }

    /**
     * The Parcelable framework uses this to rebuild instances. newArray returns an array of nulls
     * of the requested size.
     */
    public static final Parcelable.Creator<AdPageInfo> CREATOR = new Parcelable.Creator<AdPageInfo>() {
        @Override
        public AdPageInfo createFromParcel(Parcel source) {
            return new AdPageInfo(source);
        }

        @Override
        public AdPageInfo[] newArray(int size) {
            return new AdPageInfo[size];
        }
    };
}
