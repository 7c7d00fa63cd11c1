/*
 * Holds one unsent call or ring report as a row of the CallOrRing table, with plain accessors for
 * DbUtils to fill and read.
 */
package com.pelvavio.vring.Entity;

import com.lidroid.xutils.db.annotation.Table;

/**
 * A call or ring report that could not be sent; stored with DbUtils and resent later.
 */
@Table(name = "CallOrRing")
public class CallOrRing {
    /**
     * Has a getter but no setter, so no code shown here ever assigns it.
     */
    private int id;
    private int vId;
    /**
     * Begin and end times are stored as text, while the duration in timelong is a number.
     */
    private String begintime;
    private String endtime;
    private long timelong;
    private int flag;
    private int type;

    public int getId() {
        return id;
    }

    public int getvId() {
        return vId;
    }

    public void setvId(int vId) {
        this.vId = vId;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public long getTimelong() {
        return timelong;
    }

    public void setTimelong(long timelong) {
        this.timelong = timelong;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
