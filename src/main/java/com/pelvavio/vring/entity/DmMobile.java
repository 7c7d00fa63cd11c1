/*
 * Serializable holder of one phone number with its area and carrier text and an int ID, read and
 * written through plain getters and setters.
 */
package com.pelvavio.vring.entity;

import java.io.Serializable;

/**
 * 手机号
 */
public class DmMobile implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = -7888960978005143873L;

    private int ID;
    /**
     * 手机号码
     */
    private String MobileNumber;
    /**
     * 归属地
     */
    private String MobileArea;
    /**
     * 服务商
     */
    private String MobileType;

    public DmMobile() {
        super();
    }

    /**
     * Copies each argument into its field with no checks; null strings are kept as null.
     */
    public DmMobile(int iD, String mobileNumber, String mobileArea, String mobileType) {
        super();
        ID = iD;
        MobileNumber = mobileNumber;
        MobileArea = mobileArea;
        MobileType = mobileType;
    }

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getMobileArea() {
        return MobileArea;
    }

    public void setMobileArea(String mobileArea) {
        MobileArea = mobileArea;
    }

    public String getMobileType() {
        return MobileType;
    }

    public void setMobileType(String mobileType) {
        MobileType = mobileType;
    }


}
