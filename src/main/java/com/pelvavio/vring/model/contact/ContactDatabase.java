/*
 * Realm table caching registered contacts. To save a contact, build an instance with values and
 * call saveRegisterInfo, which copies them into a new stored row on a background transaction.
 * queryAllData copies every stored row into plain RegisterInfo objects, and deleteAllData empties
 * the table synchronously. Each of these three methods opens the default Realm and closes it once
 * its work is done.
 */
package com.pelvavio.vring.model.contact;

import android.util.Log;

import com.pelvavio.vring.model.register.RegisterInfo;

import io.realm.ContactDatabaseRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：通讯录中已注册用户的本地缓存
 */
public class ContactDatabase extends RealmObject
    implements ContactDatabaseRealmProxyInterface {

    /**
     * Stored by Realm; read and written through the realmGet$/realmSet$ methods.
     */
    private int userId;
    private String phoneNumber;
    private String nickname;
    private String headPortrait;
    /**
     * Nullable, unlike RegisterInfo's int sex, so a stored null must be mapped to 0 when read
     * back.
     */
    private Integer sex;

    /**
     * Realm needs a no-arg constructor to create objects.
     */
    public ContactDatabase() {
    }

    /**
     * Builds a value carrier for saveRegisterInfo, filling each field through the same realmSet$
     * accessors the stored copy uses.
     */
    public ContactDatabase(int userId, String phoneNumber, String nickname, Integer sex, String headPortrait) {
        realmSet$userId(userId);
        realmSet$phoneNumber(phoneNumber);
        realmSet$nickname(nickname);
        realmSet$sex(sex);
        realmSet$headPortrait(headPortrait);
    }

    /**
     * 异步存储方法
     * 把已注册的联系人添加到ContactDatabase表中
     */
    public void saveRegisterInfo() {
        // This instance only carries values; the background write copies them into a new stored
        // object. The instance opened here is closed in the callbacks, after the write.
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm _realm) {
                // Each call adds a new row; nothing here looks for an existing row with the same
                // userId, so saving a contact twice stores it twice.
                ContactDatabase result = _realm.createObject(ContactDatabase.class);
                // These realmGet$ calls read the outer carrier instance, not the new row.
                result.realmSet$userId(realmGet$userId());
                result.realmSet$phoneNumber(realmGet$phoneNumber());
                result.realmSet$nickname(realmGet$nickname());
                result.realmSet$headPortrait(realmGet$headPortrait());
                result.realmSet$sex(realmGet$sex());
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // On failure no row is added, and the realm is still closed.
                Log.i("==TAG==", "保存联系人失败 : " + error);
                realm.close();
            }
        });
    }

    /**
     * 查询存储的所有数据
     */
    public static List<RegisterInfo> queryAllData() {
        // Each stored contact is copied into a plain RegisterInfo; a null sex reads as 0.
        Realm realm = Realm.getDefaultInstance();
        // The results stay readable only while realm is open, so the copy loop must finish before
        // the close below.
        RealmResults<ContactDatabase> results = realm.where(ContactDatabase.class).findAll();
        List<RegisterInfo> datas = new ArrayList<>();
        for (ContactDatabase result : results) {
            RegisterInfo data = new RegisterInfo();
            data.setUserId(result.realmGet$userId());
            data.setPhoneNumber(result.realmGet$phoneNumber());
            data.setNickname(result.realmGet$nickname());
            data.setHeadPortrait(result.realmGet$headPortrait());
            data.setSex(result.realmGet$sex() == null ? 0 : result.realmGet$sex());
            datas.add(data);
        }
        // The close comes after the loop because the RegisterInfo copies no longer depend on the
        // realm.
        realm.close();
        return datas;
    }

    /**
     * 删除存储的所有数据
     */
    public static void deleteAllData() {
        Realm realm = Realm.getDefaultInstance();
        // executeTransaction runs and commits on the calling thread before returning, so the
        // delete is finished before the close below. On an empty table it removes nothing.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(ContactDatabase.class).findAll().deleteAllFromRealm();
            }
        });
        realm.close();
    }

    /**
     * On an instance made with new, these accessors simply read and write the plain fields.
     */
    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String realmGet$headPortrait() {
        return headPortrait;
    }

    @Override
    public void realmSet$headPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    @Override
    public Integer realmGet$sex() {
        return sex;
    }

    @Override
    public void realmSet$sex(Integer sex) {
        this.sex = sex;
    }
}
