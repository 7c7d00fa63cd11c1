/*
 * Holds app-wide static values: state tag strings, local storage directories, server endpoint
 * addresses and a list of drawable resources. All fields are public, static and not final, so any
 * code can reassign them; each is computed once when the class is initialised.
 */
package com.pelvavio.vring.Util;

import android.os.Environment;

import com.pelvavio.vring.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 全局通用变量类
 */
public class CommonVariable {
    /**
     * Each state string's value is its own name, so it can serve directly as a tag or key.
     */
    public static String HTTPCLIENTSTATE_POST_ONFAILURE = "HTTPCLIENTSTATE_POST_ONFAILURE";
    public static String HTTPCLIENTSTATE_POST_ONSUCCESS = "HTTPCLIENTSTATE_POST_ONSUCCESS";

    public static String DOWNLOAD_STATE_COMPLETE = "DOWNLOAD_STATE_COMPLETE";
    public static String DOWNLOAD_STATE_UNFINISHED = "DOWNLOAD_STATE_UNFINISHED";

    /**
     * Every directory path ends with a separator so callers can append a file name directly, as
     * CallingVringManager does with callId plus an extension.
     */
    public static String VLING_VIDEOLOCALPATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "vring" + File.separator + "video" + File.separator;
    public static String VLING_CALLINGLOCALPATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "vring" + File.separator + "callVideo" + File.separator;
    public static String VLING_ADPICLOCALPATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "vring" + File.separator + "adPic" + File.separator;

    /**
     * The base address can be overridden through the system property vring.legacy.url; every
     * endpoint below is concatenated from it at class initialisation, so reassigning this field
     * later does not change them.
     */
    public static String HTTPCONNECT_DOMAINNAME = System.getProperty("vring.legacy.url", "http://www.ringservice.example/vp");
    /**
     * Each endpoint is the same index.php script on the base address, with the cmd query parameter
     * choosing the server action.
     */
    public static String HTTPCONNECT_CAROUSELIMAGES = HTTPCONNECT_DOMAINNAME + "/provision/index.php?cmd=lunbo_pic";
    public static String HTTPCONNECT_HOMEPAGELIST = HTTPCONNECT_DOMAINNAME + "/provision/index.php?cmd=faxian";
    public static String HTTPCONNECT_SEARCHLIST = HTTPCONNECT_DOMAINNAME + "/provision/index.php?cmd=search_list";
    public static String HTTPCONNECT_CATEGORY = HTTPCONNECT_DOMAINNAME + "/provision/index.php?cmd=category_all";
    public static String HTTPCONNECT_CATEGORYCONTENT = HTTPCONNECT_DOMAINNAME + "/provision/index.php?cmd=category_list";
    public static String HTTPCONNECT_SUBMITCOLLECTION = HTTPCONNECT_DOMAINNAME + "/provision/index.php?cmd=submit_collection";
    /**
     * Resolves to the same address as HTTPCONTENT_SUBJECTDETAIL below.
     */
    public static String HTTPCONNECT_SUBJECT = HTTPCONNECT_DOMAINNAME + "/provision/index.php?cmd=subject_detail";
    public static String HTTPCONTENT_GAINUSERLOVE = HTTPCONNECT_DOMAINNAME + "/provision/index.php?cmd=user_fancy";
    public static String HTTPCONTENT_USERLOGIN = HTTPCONNECT_DOMAINNAME + "/provision/index.php?cmd=login";
    public static String HTTPCONTENT_USERSSUBMITLOVE = HTTPCONNECT_DOMAINNAME + "/provision/index.php?cmd=submit_user_fancy";
    public static String HTTPCONTENT_PRAISEDLIST = HTTPCONNECT_DOMAINNAME + "/provision/index.php?cmd=user_collection";
    public static String HTTPCONTENT_USERSEARCH = HTTPCONNECT_DOMAINNAME + "/provision/index.php?cmd=djdzt";
    public static String HTTPCONTENT_RANKING = HTTPCONNECT_DOMAINNAME + "/provision/index.php?cmd=ranking_list";
    public static String HTTPCONTENT_RELATION = HTTPCONNECT_DOMAINNAME + "/provision/index.php?cmd=relation";
    public static String HTTPCONTENT_USERREGISTER = HTTPCONNECT_DOMAINNAME + "/provision/index.php?cmd=register_code";
    public static String HTTPCONTENT_SUBJECTDETAIL = HTTPCONNECT_DOMAINNAME + "/provision/index.php?cmd=subject_detail";
    public static String HTTPCONTENT_BEHAVIOUR = HTTPCONNECT_DOMAINNAME + "/provision/index.php?cmd=behaviour";
    /**
     * Queried by requestCallingDownloadInfo to fetch one new calling ring entry.
     */
    public static String HTTPCONTENT_USERCABLEDOWN = HTTPCONNECT_DOMAINNAME + "/provision/index.php?cmd=user_cable_down";
    public static String HTTPCONTENT_SUBMITCABLELIST = HTTPCONNECT_DOMAINNAME + "/provision/index.php?cmd=submit_cable_list";
    public static String HTTPCONTENT_APPVERSIONUPDATE = HTTPCONNECT_DOMAINNAME + "/provision/index.php?cmd=appupdate";


    /**
     * A raw, mutable ArrayList of drawable resource ids in the order listed; being raw, its
     * elements come out as Object and must be cast to Integer.
     */
    public static List RINGINGVIEW_LIST = new ArrayList<>(Arrays.asList(
            R.drawable.jiemian1_03,
            R.drawable.jiemian2_03,
            R.drawable.jiemian3_03,
            R.drawable.jiemian4_07,
            R.drawable.jiemian5_07,
            R.drawable.jiemian6_07

    ));
}
