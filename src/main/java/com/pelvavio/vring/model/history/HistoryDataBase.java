/*
 * Keeps history entries (id, title, media path, picture path) as rows of a Realm table and moves
 * them to and from HistoryInfo. saveAsync copies one unmanaged instance into a new row in a
 * background transaction. queryAllData copies every row into plain HistoryInfo objects before
 * closing its Realm. deleteAllData clears the table. The public getters and setters go through the
 * realmGet$/realmSet$ accessors. On an unmanaged instance, such as one built by the four-argument
 * constructor, those accessors read and write the private fields.
 */
package com.pelvavio.vring.model.history;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.HistoryDataBaseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：历史纪录数据
 */
public class HistoryDataBase extends RealmObject
    implements HistoryDataBaseRealmProxyInterface {

    /**
     * Plain backing fields for the four stored columns.
     */
    private String multimediaId;
    private String multimediaTitle;
    private String multimediaPath;
    private String picturePath;

    /**
     * Realm needs this no-argument constructor to create instances. When the instance is a
     * RealmObjectProxy, its object context is injected.
     */
    public HistoryDataBase() {
        //注入Realm对象上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public HistoryDataBase(String multimediaId,String multimediaTitle,String multimediaPath,String picturePath) {
        super();
        //注入Realm对象上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The values stay on this unmanaged object only. Nothing reaches the database until
        // saveAsync copies them into a row.
        realmSet$multimediaId(multimediaId);
        realmSet$multimediaTitle(multimediaTitle);
        realmSet$multimediaPath(multimediaPath);
        realmSet$picturePath(picturePath);
    }

    /**
     * 异步存储方法
     * 把历史纪录添加到HistoryDataBase表中
     */
    public void saveAsync() {
        // The Realm is opened here and closed in the success or error callback, not right after
        // the call below. This keeps it open until the background transaction ends.
        final Realm realm = Realm.getDefaultInstance();
        Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm _realm) {
                //创建历史纪录对象
                HistoryDataBase result = _realm.createObject(HistoryDataBase.class);
                // These getters read the outer unmanaged instance, and their values are copied
                // into the managed row.
                result.setMultimediaId(getMultimediaId());
                result.setMultimediaTitle(getMultimediaTitle());
                result.setMultimediaPath(getMultimediaPath());
                result.setPicturePath(getPicturePath());
            }
        };

        Realm.Transaction.OnSuccess success = new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                realm.close();
            }
        };

        Realm.Transaction.OnError error = new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                realm.close();
            }
        };

        realm.executeTransactionAsync(transaction, success, error);
    }

    /**
     *查询存储的所有数据
     */
    public static List<HistoryInfo> queryAllData() {
        // Each row is copied into a plain HistoryInfo because managed results cannot be read once
        // the Realm is closed. An empty table gives an empty list.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<HistoryDataBase> results = realm.where(HistoryDataBase.class).findAll();
        Log.i("==TAG==", "查询 results : " + results);
        List<HistoryInfo> datas = new ArrayList<>();
        for (HistoryDataBase result : results) {
            HistoryInfo data = new HistoryInfo();
            data.setMultimediaId(result.getMultimediaId());
            data.setMultimediaTitle(result.getMultimediaTitle());
            data.setMultimediaPath(result.getMultimediaPath());
            data.setPicturePath(result.getPicturePath());
            datas.add(data);
        }
        realm.close();
        return datas;
    }

    /**
     *删除存储的所有数据
     */
    public static void deleteAllData() {
        Realm realm = Realm.getDefaultInstance();
        // results is final so the transaction below can use it. Realm allows deletes only inside a
        // write transaction.
        final RealmResults<HistoryDataBase> results = realm.where(HistoryDataBase.class).findAll();
        Log.i("==TAG==", "删除 results : " + results);
        // Unlike saveAsync, this runs synchronously on the calling thread and removes every
        // HistoryDataBase row.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        realm.close();
    }



    public String getMultimediaId() {
        return realmGet$multimediaId();
    }

    public void setMultimediaId(String multimediaId) {
        realmSet$multimediaId(multimediaId);
    }

    public String getMultimediaTitle() {
        return realmGet$multimediaTitle();
    }

    public void setMultimediaTitle(String multimediaTitle) {
        realmSet$multimediaTitle(multimediaTitle);
    }

    public String getMultimediaPath() {
        return realmGet$multimediaPath();
    }

    public void setMultimediaPath(String multimediaPath) {
        realmSet$multimediaPath(multimediaPath);
    }

    public String getPicturePath() {
        return realmGet$picturePath();
    }

    public void setPicturePath(String picturePath) {
        realmSet$picturePath(picturePath);
    }

    @Override
    public String toString() {
        return "HistoryDataBase{" +
            "multimediaId='" + realmGet$multimediaId() + '\'' +
            ", multimediaTitle='" + realmGet$multimediaTitle() + '\'' +
            ", multimediaPath='" + realmGet$multimediaPath() + '\'' +
            ", picturePath='" + realmGet$picturePath() + '\'' +
            '}';
    }

    /**
     * These accessors touch the private fields directly. Every public getter, setter and toString
     * call goes through them.
     */
    @Override
    public String realmGet$multimediaId() {
        return multimediaId;
    }

    @Override
    public String realmGet$multimediaPath() {
        return multimediaPath;
    }

    @Override
    public String realmGet$multimediaTitle() {
        return multimediaTitle;
    }

    @Override
    public String realmGet$picturePath() {
        return picturePath;
    }

    @Override
    public void realmSet$multimediaId(
        String multimediaId) {
        this.multimediaId = multimediaId;
    }

    @Override
    public void realmSet$multimediaPath(
        String multimediaPath) {
        this.multimediaPath = multimediaPath;
    }

    @Override
    public void realmSet$multimediaTitle(
        String multimediaTitle) {
        this.multimediaTitle = multimediaTitle;
    }

    @Override
    public void realmSet$picturePath(
        String picturePath) {
        this.picturePath = picturePath;
    }
}
