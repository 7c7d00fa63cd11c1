/*
 * Singleton that stores, reads and clears the logged-in LocalUser in the default Realm. Every
 * method opens its own Realm instance, and each write runs inside executeTransaction. isLoginUser
 * is the gate for getUser and exitLogin: it treats any LocalUser row as a logged-in state. getUser
 * does not close the instance it opens, so the LocalUser it returns is a managed object of a
 * still-open Realm.
 */
package com.pelvavio.vring.db;

import com.pelvavio.vring.entity.user.LocalUser;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Holds the logged-in user in the default Realm. At most one LocalUser row is kept, because an
 * update clears the table before inserting.
 */
public class UserDBManager {

    /**
     * volatile makes the double-checked locking in getInstance safe, so no thread can see a
     * half-built instance.
     */
    private static volatile UserDBManager mInitance;

    private UserDBManager() {

    }

    public static UserDBManager getInstance() {
        if (mInitance == null) {
            synchronized (UserDBManager.class) {
                if (mInitance == null) {
                    mInitance = new UserDBManager();
                }
            }
        }
        return mInitance;
    }

    /**
     * 更新本地登录用户数据
     */
    public void updateUserLocalData(final LocalUser user) {
        Realm realm = Realm.getDefaultInstance();
        // The query is built before the transaction starts, but RealmResults is live, so
        // deleteAllFromRealm inside the transaction removes whatever rows exist at that point.
        final RealmResults<LocalUser> results = realm.where(LocalUser.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
                // copyToRealm inserts a managed copy of the passed object, and the returned copy
                // is not used here. Deleting first keeps the single-row rule even when the new
                // user has a different id.
                LocalUser userEntity = realm.copyToRealm(user);
            }
        });
        // Closing only after executeTransaction has returned is safe, because that call commits
        // synchronously on this thread.
        realm.close();
    }

    public LocalUser getUser() {
        if (isLoginUser()) {
            Realm realm = Realm.getDefaultInstance();
            return realm.where(LocalUser.class).findFirst();
        }
        return null;
    }

    /**
     * 退出登录
     */
    public void exitLogin() {
        // With no stored user there is nothing to delete, so no transaction is opened.
        if (!isLoginUser()) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(LocalUser.class).findAll().deleteAllFromRealm();
            }
        });
        realm.close();
    }


    /**
     * 判断是否有登录账户
     */
    public boolean isLoginUser() {
        // This instance is closed before returning, so callers can call this method freely without
        // leaking Realm instances.
        Realm realm = Realm.getDefaultInstance();
        RealmResults results = realm.where(LocalUser.class).findAll();
        // Logged in means at least one LocalUser row exists.
        boolean loggedIn = results.size() > 0;
        realm.close();
        if (loggedIn) {
            return true;
        }
        return false;
    }
}
