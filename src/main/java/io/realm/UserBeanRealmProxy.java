/*
 * Binds the UserBean model to a Realm table of 30 columns keyed by the int userId, so that an
 * instance of this subclass acts as a live view of one row. The static helpers bring data into the
 * realm in two ways. copy, copyOrUpdate, update and both JSON readers write through the instance
 * setters, while insert and insertOrUpdate write raw values by column position through the native
 * table pointer. createDetachedCopy copies a row back out into a plain UserBean. validateTable
 * checks an opened file against the expected columns and returns the column positions that every
 * getter and setter uses afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelvavio.vring.entity.reminder.UserBean;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is tied to one row through proxyState. Its getters read from that row and its
 * setters write to it, never to UserBean's own fields. equals and hashCode compare which row the
 * proxy points at, not the field values.
 */
public class UserBeanRealmProxy extends UserBean
    implements RealmObjectProxy, UserBeanRealmProxyInterface {

    /**
     * Caches where each UserBean column sits in the table, so field access never looks up a name
     * on each call. validateTable builds one from an opened table. copyOrUpdate and the JSON path
     * pass the schema's copy into the object context, and realm$injectObjectContext stores it in
     * each new proxy.
     */
    static final class UserBeanColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each position is read from the table by field name, not fixed as a constant. A file
         * whose columns lie in another order still maps each field to its own column.
         */
        public long ageIndex;
        public long areaIdIndex;
        public long areaNameIndex;
        public long birthdayIndex;
        public long cityIdIndex;
        public long cityNameIndex;
        public long deviceTokenIndex;
        public long deviceUuidIndex;
        public long emailIndex;
        public long firstTimeIndex;
        public long headPortraitIndex;
        public long imeiIndex;
        public long lastTimeIndex;
        public long latitudeIndex;
        public long longitudeIndex;
        public long nicknameIndex;
        public long operateSystemIndex;
        public long phoneAddressIndex;
        public long phoneModelIndex;
        public long phoneNumberIndex;
        public long provinceIdIndex;
        public long provinceNameIndex;
        public long registerTimeIndex;
        public long resolutionIndex;
        public long sexIndex;
        public long signatureIndex;
        public long userAddressIndex;
        public long userIdIndex;
        public long versionNumberIndex;
        public long zipCodeIndex;

        /**
         * Resolves each of the 30 fields by name through getValidColumnIndex and records the same
         * positions in a name-to-position map. Lookups by typed field and by field name therefore
         * always agree. The path is passed along with each lookup.
         */
        UserBeanColumnInfo(String path, Table table) {
            // 30 is only the starting capacity handed to HashMap. The map grows if the entries
            // pass its load threshold, so the number is not a limit.
            Map<String, Long> indicesMap = new HashMap<String, Long>(30);
            this.ageIndex = getValidColumnIndex(path, table, "UserBean", "age");
            indicesMap.put("age", Long.valueOf(this.ageIndex));
            this.areaIdIndex = getValidColumnIndex(path, table, "UserBean", "areaId");
            indicesMap.put("areaId", Long.valueOf(this.areaIdIndex));
            this.areaNameIndex = getValidColumnIndex(path, table, "UserBean", "areaName");
            indicesMap.put("areaName", Long.valueOf(this.areaNameIndex));
            this.birthdayIndex = getValidColumnIndex(path, table, "UserBean", "birthday");
            indicesMap.put("birthday", Long.valueOf(this.birthdayIndex));
            this.cityIdIndex = getValidColumnIndex(path, table, "UserBean", "cityId");
            indicesMap.put("cityId", Long.valueOf(this.cityIdIndex));
            this.cityNameIndex = getValidColumnIndex(path, table, "UserBean", "cityName");
            indicesMap.put("cityName", Long.valueOf(this.cityNameIndex));
            this.deviceTokenIndex = getValidColumnIndex(path, table, "UserBean", "deviceToken");
            indicesMap.put("deviceToken", Long.valueOf(this.deviceTokenIndex));
            this.deviceUuidIndex = getValidColumnIndex(path, table, "UserBean", "deviceUuid");
            indicesMap.put("deviceUuid", Long.valueOf(this.deviceUuidIndex));
            this.emailIndex = getValidColumnIndex(path, table, "UserBean", "email");
            indicesMap.put("email", Long.valueOf(this.emailIndex));
            this.firstTimeIndex = getValidColumnIndex(path, table, "UserBean", "firstTime");
            indicesMap.put("firstTime", Long.valueOf(this.firstTimeIndex));
            this.headPortraitIndex = getValidColumnIndex(path, table, "UserBean", "headPortrait");
            indicesMap.put("headPortrait", Long.valueOf(this.headPortraitIndex));
            this.imeiIndex = getValidColumnIndex(path, table, "UserBean", "imei");
            indicesMap.put("imei", Long.valueOf(this.imeiIndex));
            this.lastTimeIndex = getValidColumnIndex(path, table, "UserBean", "lastTime");
            indicesMap.put("lastTime", Long.valueOf(this.lastTimeIndex));
            this.latitudeIndex = getValidColumnIndex(path, table, "UserBean", "latitude");
            indicesMap.put("latitude", Long.valueOf(this.latitudeIndex));
            this.longitudeIndex = getValidColumnIndex(path, table, "UserBean", "longitude");
            indicesMap.put("longitude", Long.valueOf(this.longitudeIndex));
            this.nicknameIndex = getValidColumnIndex(path, table, "UserBean", "nickname");
            indicesMap.put("nickname", Long.valueOf(this.nicknameIndex));
            this.operateSystemIndex = getValidColumnIndex(path, table, "UserBean", "operateSystem");
            indicesMap.put("operateSystem", Long.valueOf(this.operateSystemIndex));
            this.phoneAddressIndex = getValidColumnIndex(path, table, "UserBean", "phoneAddress");
            indicesMap.put("phoneAddress", Long.valueOf(this.phoneAddressIndex));
            this.phoneModelIndex = getValidColumnIndex(path, table, "UserBean", "phoneModel");
            indicesMap.put("phoneModel", Long.valueOf(this.phoneModelIndex));
            this.phoneNumberIndex = getValidColumnIndex(path, table, "UserBean", "phoneNumber");
            indicesMap.put("phoneNumber", Long.valueOf(this.phoneNumberIndex));
            this.provinceIdIndex = getValidColumnIndex(path, table, "UserBean", "provinceId");
            indicesMap.put("provinceId", Long.valueOf(this.provinceIdIndex));
            this.provinceNameIndex = getValidColumnIndex(path, table, "UserBean", "provinceName");
            indicesMap.put("provinceName", Long.valueOf(this.provinceNameIndex));
            this.registerTimeIndex = getValidColumnIndex(path, table, "UserBean", "registerTime");
            indicesMap.put("registerTime", Long.valueOf(this.registerTimeIndex));
            this.resolutionIndex = getValidColumnIndex(path, table, "UserBean", "resolution");
            indicesMap.put("resolution", Long.valueOf(this.resolutionIndex));
            this.sexIndex = getValidColumnIndex(path, table, "UserBean", "sex");
            indicesMap.put("sex", Long.valueOf(this.sexIndex));
            this.signatureIndex = getValidColumnIndex(path, table, "UserBean", "signature");
            indicesMap.put("signature", Long.valueOf(this.signatureIndex));
            this.userAddressIndex = getValidColumnIndex(path, table, "UserBean", "userAddress");
            indicesMap.put("userAddress", Long.valueOf(this.userAddressIndex));
            this.userIdIndex = getValidColumnIndex(path, table, "UserBean", "userId");
            indicesMap.put("userId", Long.valueOf(this.userIdIndex));
            this.versionNumberIndex = getValidColumnIndex(path, table, "UserBean", "versionNumber");
            indicesMap.put("versionNumber", Long.valueOf(this.versionNumberIndex));
            this.zipCodeIndex = getValidColumnIndex(path, table, "UserBean", "zipCode");
            indicesMap.put("zipCode", Long.valueOf(this.zipCodeIndex));
            // The map is registered only after all 30 lookups have succeeded. If any lookup
            // throws, the constructor fails before an incomplete map is set.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every position with those of another UserBeanColumnInfo, so code holding this
         * instance sees the new layout without being handed a new object. Passing any other
         * ColumnInfo subtype fails the cast with ClassCastException before any field changes.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            UserBeanColumnInfo otherInfo = (UserBeanColumnInfo) other;
            this.ageIndex = otherInfo.ageIndex;
            this.areaIdIndex = otherInfo.areaIdIndex;
            this.areaNameIndex = otherInfo.areaNameIndex;
            this.birthdayIndex = otherInfo.birthdayIndex;
            this.cityIdIndex = otherInfo.cityIdIndex;
            this.cityNameIndex = otherInfo.cityNameIndex;
            this.deviceTokenIndex = otherInfo.deviceTokenIndex;
            this.deviceUuidIndex = otherInfo.deviceUuidIndex;
            this.emailIndex = otherInfo.emailIndex;
            this.firstTimeIndex = otherInfo.firstTimeIndex;
            this.headPortraitIndex = otherInfo.headPortraitIndex;
            this.imeiIndex = otherInfo.imeiIndex;
            this.lastTimeIndex = otherInfo.lastTimeIndex;
            this.latitudeIndex = otherInfo.latitudeIndex;
            this.longitudeIndex = otherInfo.longitudeIndex;
            this.nicknameIndex = otherInfo.nicknameIndex;
            this.operateSystemIndex = otherInfo.operateSystemIndex;
            this.phoneAddressIndex = otherInfo.phoneAddressIndex;
            this.phoneModelIndex = otherInfo.phoneModelIndex;
            this.phoneNumberIndex = otherInfo.phoneNumberIndex;
            this.provinceIdIndex = otherInfo.provinceIdIndex;
            this.provinceNameIndex = otherInfo.provinceNameIndex;
            this.registerTimeIndex = otherInfo.registerTimeIndex;
            this.resolutionIndex = otherInfo.resolutionIndex;
            this.sexIndex = otherInfo.sexIndex;
            this.signatureIndex = otherInfo.signatureIndex;
            this.userAddressIndex = otherInfo.userAddressIndex;
            this.userIdIndex = otherInfo.userIdIndex;
            this.versionNumberIndex = otherInfo.versionNumberIndex;
            this.zipCodeIndex = otherInfo.zipCodeIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type of the inherited clone, so callers get a UserBeanColumnInfo
         * without casting at each use.
         */
        @Override
        public final UserBeanColumnInfo clone() {
            return (UserBeanColumnInfo) super.clone();
        }
    }

    /**
     * The field names, in the same alphabetical order as the column lookups and the schema
     * entries. The list is made unmodifiable in the static block, so getFieldNames can return one
     * shared instance without callers altering it.
     */
    private static final List<String> FIELD_NAMES;

    /**
     * Set by realm$injectObjectContext from the object context. Every getter and setter indexes
     * the row with it, so it must be in place before any field access.
     */
    private UserBeanColumnInfo columnInfo;
    /**
     * Holds this instance's realm, row, default-value flag and excluded fields. It stays null
     * until realm$injectObjectContext runs, and the constructor body depends on it already being
     * set.
     */
    private ProxyState<UserBean> proxyState;

    static {
        // Built once when the class loads. Its 30 entries match the column count that
        // validateTable demands.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("age");
        fieldNames.add("areaId");
        fieldNames.add("areaName");
        fieldNames.add("birthday");
        fieldNames.add("cityId");
        fieldNames.add("cityName");
        fieldNames.add("deviceToken");
        fieldNames.add("deviceUuid");
        fieldNames.add("email");
        fieldNames.add("firstTime");
        fieldNames.add("headPortrait");
        fieldNames.add("imei");
        fieldNames.add("lastTime");
        fieldNames.add("latitude");
        fieldNames.add("longitude");
        fieldNames.add("nickname");
        fieldNames.add("operateSystem");
        fieldNames.add("phoneAddress");
        fieldNames.add("phoneModel");
        fieldNames.add("phoneNumber");
        fieldNames.add("provinceId");
        fieldNames.add("provinceName");
        fieldNames.add("registerTime");
        fieldNames.add("resolution");
        fieldNames.add("sex");
        fieldNames.add("signature");
        fieldNames.add("userAddress");
        fieldNames.add("userId");
        fieldNames.add("versionNumber");
        fieldNames.add("zipCode");
        // Wrapping the list blocks add and remove calls through FIELD_NAMES, which every caller of
        // getFieldNames shares.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, which only realm$injectObjectContext assigns from the
     * object context. That context must therefore already hold the realm, row and column info when
     * an instance is built; copyOrUpdate and createOrUpdateUsingJsonObject set it right before
     * calling new. Marking construction finished moves the setters from their construction branch
     * to the branch that writes the row directly.
     */
    UserBeanRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Creates a new row keyed by the source's userId and copies the other 29 fields into it
     * through the managed setters. A source already in the cache returns its earlier copy, so one
     * source met twice in one operation yields one row. The update flag is accepted but not read
     * here.
     */
    public static UserBean copy(Realm realm, UserBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The cache is keyed by the source object, so two distinct sources with the same userId
        // are not matched here.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserBean) cachedRealmObject;
        }
        // acceptDefaultValue is passed as false, so setter calls made while the new proxy is being
        // built skip their writes; the values copied below are what the row ends up holding. The
        // key is fixed at this point, which is why userId is not among the copied fields: its
        // setter throws once construction is finished.
        UserBean realmObject = realm.createObjectInternal(UserBean.class, Integer.valueOf(((UserBeanRealmProxyInterface) newObject).realmGet$userId()), false, Collections.<String>emptyList());
        // The object is cached before its fields are filled, so a repeated request for the same
        // source within this operation gets this object rather than a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        UserBeanRealmProxyInterface target = (UserBeanRealmProxyInterface) realmObject;
        UserBeanRealmProxyInterface source = (UserBeanRealmProxyInterface) newObject;
        // The target is a managed proxy that has finished construction, so each setter call below
        // checks the realm and writes straight into the new row.
        target.realmSet$age(source.realmGet$age());
        target.realmSet$areaId(source.realmGet$areaId());
        target.realmSet$areaName(source.realmGet$areaName());
        target.realmSet$birthday(source.realmGet$birthday());
        target.realmSet$cityId(source.realmGet$cityId());
        target.realmSet$cityName(source.realmGet$cityName());
        target.realmSet$deviceToken(source.realmGet$deviceToken());
        target.realmSet$deviceUuid(source.realmGet$deviceUuid());
        target.realmSet$email(source.realmGet$email());
        target.realmSet$firstTime(source.realmGet$firstTime());
        target.realmSet$headPortrait(source.realmGet$headPortrait());
        target.realmSet$imei(source.realmGet$imei());
        target.realmSet$lastTime(source.realmGet$lastTime());
        target.realmSet$latitude(source.realmGet$latitude());
        target.realmSet$longitude(source.realmGet$longitude());
        target.realmSet$nickname(source.realmGet$nickname());
        target.realmSet$operateSystem(source.realmGet$operateSystem());
        target.realmSet$phoneAddress(source.realmGet$phoneAddress());
        target.realmSet$phoneModel(source.realmGet$phoneModel());
        target.realmSet$phoneNumber(source.realmGet$phoneNumber());
        target.realmSet$provinceId(source.realmGet$provinceId());
        target.realmSet$provinceName(source.realmGet$provinceName());
        target.realmSet$registerTime(source.realmGet$registerTime());
        target.realmSet$resolution(source.realmGet$resolution());
        target.realmSet$sex(source.realmGet$sex());
        target.realmSet$signature(source.realmGet$signature());
        target.realmSet$userAddress(source.realmGet$userAddress());
        target.realmSet$versionNumber(source.realmGet$versionNumber());
        target.realmSet$zipCode(source.realmGet$zipCode());
        return realmObject;
    }

    /**
     * Decides how a UserBean reaches this realm. A managed object from a realm on another thread
     * is refused, and one already managed by a realm with this path is returned unchanged. A
     * cached source returns its cached copy. With update set, an existing row with the same userId
     * is wrapped and overwritten by update; otherwise, or when no row matches, copy makes a new
     * row.
     */
    public static UserBean copyOrUpdate(Realm realm, UserBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check comes first, so an object from another thread is refused even when its
        // realm has the same path.
        if ((object instanceof RealmObjectProxy)
            && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null)
            && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId)) {
            // Thrown before any lookup or write, so a refused object leaves the realm unchanged.
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Path equality counts as the same realm. A managed object from another instance of the
        // same file on this thread is returned as it is rather than copied into a duplicate row.
        if ((object instanceof RealmObjectProxy)
            && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null)
            && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
            return object;
        }
        // This is the context that realm$injectObjectContext reads when the proxy below is
        // constructed. It is fetched up front so it can be set and cleared around that
        // construction.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserBean) cachedRealmObject;
        }
        UserBeanRealmProxy realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row matches. One test
        // afterwards then chooses between update and copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UserBean.class);
            // userId is widened from int to long for the search. -1 means no row has this key.
            long rowIndex = table.findFirstLong(table.getPrimaryKey(), ((UserBeanRealmProxyInterface) object).realmGet$userId());
            if (rowIndex != -1L) {
                try {
                    // The context must carry this row before new UserBeanRealmProxy() runs, since
                    // the new instance takes its realm, row and column info from it.
                    // acceptDefaultValue is false, so construction-time setter calls on the
                    // wrapped row write nothing. The finally block clears the context even if
                    // construction throws, so a later construction cannot pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(UserBean.class), false, Collections.<String>emptyList());
                    realmObject = new UserBeanRealmProxy();
                    // Caching here lets later references to the same source in this operation
                    // resolve to the wrapped row instead of searching again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so control falls through to copy, which creates one. An
                // update request for an unknown key therefore behaves as an insert.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            // update writes through the setters of the wrapped row. Construction is already
            // finished at that point, so each write goes straight to the row.
            return update(realm, realmObject, object, cache);
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Builds an unmanaged UserBean holding the row's current values, including userId. A null
     * input, or a depth past maxDepth, returns null. The cache maps each managed object to its
     * copy and the shallowest depth it was reached at. An object met again at a shallower depth is
     * refilled and its depth lowered; one met at the same or a deeper depth is returned as already
     * filled.
     */
    public static UserBean createDetachedCopy(UserBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at currentDepth 0 copies the object, while a call at
        // currentDepth 1 returns null.
        if ((currentDepth > maxDepth) || (realmObject == null)) {
            return null;
        }
        UserBean unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Example: an object cached at minDepth 2 and reached now at depth 3 returns the
            // cached copy as it is. Reached at depth 1, the same copy object is refilled below and
            // its minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserBean) cachedObject.object;
            }
            unmanagedObject = (UserBean) cachedObject.object;
            // The cached copy object is reused rather than replaced, so references already handed
            // out keep pointing at the refreshed instance.
            cachedObject.minDepth = currentDepth;
        } else {
            // First encounter: the plain object is cached before its fields are filled, with the
            // current depth as its minimum.
            unmanagedObject = new UserBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // The target is a plain UserBean and the source a managed proxy, so each getter reads the
        // live row and each setter stores into the detached object's own fields.
        UserBeanRealmProxyInterface target = (UserBeanRealmProxyInterface) unmanagedObject;
        UserBeanRealmProxyInterface source = (UserBeanRealmProxyInterface) realmObject;
        target.realmSet$age(source.realmGet$age());
        target.realmSet$areaId(source.realmGet$areaId());
        target.realmSet$areaName(source.realmGet$areaName());
        target.realmSet$birthday(source.realmGet$birthday());
        target.realmSet$cityId(source.realmGet$cityId());
        target.realmSet$cityName(source.realmGet$cityName());
        target.realmSet$deviceToken(source.realmGet$deviceToken());
        target.realmSet$deviceUuid(source.realmGet$deviceUuid());
        target.realmSet$email(source.realmGet$email());
        target.realmSet$firstTime(source.realmGet$firstTime());
        target.realmSet$headPortrait(source.realmGet$headPortrait());
        target.realmSet$imei(source.realmGet$imei());
        target.realmSet$lastTime(source.realmGet$lastTime());
        target.realmSet$latitude(source.realmGet$latitude());
        target.realmSet$longitude(source.realmGet$longitude());
        target.realmSet$nickname(source.realmGet$nickname());
        target.realmSet$operateSystem(source.realmGet$operateSystem());
        target.realmSet$phoneAddress(source.realmGet$phoneAddress());
        target.realmSet$phoneModel(source.realmGet$phoneModel());
        target.realmSet$phoneNumber(source.realmGet$phoneNumber());
        target.realmSet$provinceId(source.realmGet$provinceId());
        target.realmSet$provinceName(source.realmGet$provinceName());
        target.realmSet$registerTime(source.realmGet$registerTime());
        target.realmSet$resolution(source.realmGet$resolution());
        target.realmSet$sex(source.realmGet$sex());
        target.realmSet$signature(source.realmGet$signature());
        target.realmSet$userAddress(source.realmGet$userAddress());
        // Unlike copy and update, userId is copied here. The target is a plain UserBean built with
        // new, so its setter is not this class's throwing one.
        target.realmSet$userId(source.realmGet$userId());
        target.realmSet$versionNumber(source.realmGet$versionNumber());
        target.realmSet$zipCode(source.realmGet$zipCode());
        return unmanagedObject;
    }

    /**
     * Declares the UserBean class in a schema if it is absent and returns the existing entry
     * otherwise, so calling it twice never adds fields twice. The flags line up with what
     * validateTable later demands. String fields are added with all three flags off, which keeps
     * their columns nullable. lastTime and registerTime set only the last flag, which keeps those
     * columns non-nullable. userId sets all three and becomes the indexed, non-null primary key.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("UserBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("UserBean");
            realmObjectSchema.add("age", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("areaId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("areaName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("birthday", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("cityId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("cityName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("deviceToken", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("deviceUuid", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("email", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("firstTime", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("headPortrait", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("imei", RealmFieldType.STRING, false, false, false);
            // INTEGER stores the long fields. userId is an int in the model but also uses INTEGER,
            // which is why realmGet$userId narrows the stored value.
            realmObjectSchema.add("lastTime", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("latitude", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("longitude", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("nickname", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("operateSystem", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("phoneAddress", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("phoneModel", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("phoneNumber", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("provinceId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("provinceName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("registerTime", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("resolution", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("sex", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("signature", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("userAddress", RealmFieldType.STRING, false, false, false);
            // The only field with its first two flags on. validateTable requires it to be the
            // table's primary key and to carry a search index.
            realmObjectSchema.add("userId", RealmFieldType.INTEGER, true, true, true);
            realmObjectSchema.add("versionNumber", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("zipCode", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        // An existing entry is returned without checking its fields; validateTable performs that
        // check.
        return realmSchema.get("UserBean");
    }

    /**
     * Writes a JSONObject into the realm and returns the managed object. With update set and a
     * non-null userId matching a row, that row is wrapped and its fields are overwritten;
     * otherwise a new row is created from the JSON userId. A field is touched only when its key is
     * present. A missing key leaves the row's value as it was, and a JSON null clears a string
     * column. A null for lastTime or registerTime throws IllegalArgumentException after the
     * earlier fields have already been written.
     */
    public static UserBean createOrUpdateUsingJsonObject(Realm realm, JSONObject jsonObject, boolean update)
        throws JSONException {
        // Empty list: no field is excluded from a newly created object.
        List<String> excludeFields = Collections.emptyList();
        UserBeanRealmProxy proxy = null;
        if (update) {
            Table table = realm.getTable(UserBean.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // A JSON null key skips the search and leaves rowIndex at -1, so a new object is
            // created below.
            if (!jsonObject.isNull("userId")) {
                // Searched as a long against the INTEGER key column, using the same search
                // copyOrUpdate performs.
                rowIndex = table.findFirstLong(pkColumnIndex, jsonObject.getLong("userId"));
            }
            if (rowIndex != -1L) {
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                try {
                    // Same set-construct-clear sequence as copyOrUpdate, so the proxy binds to the
                    // matched row and the context does not outlive the construction.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(UserBean.class), false, Collections.<String>emptyList());
                    proxy = new UserBeanRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // proxy is still null when update is off or no row matched. Both cases create a new
        // object.
        if (proxy == null) {
            // Reached for every new object. The key must be present, though it may be JSON null.
            if (!jsonObject.has("userId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
            }
            if (jsonObject.isNull("userId")) {
                // A JSON null key is passed on as a null key value.
                proxy = (UserBeanRealmProxy) realm.createObjectInternal(UserBean.class, null, true, excludeFields);
            } else {
                // The third argument is true, unlike in copy. Setter writes made while the proxy
                // is under construction therefore land in the row, and the fields below overwrite
                // only those the JSON names.
                proxy = (UserBeanRealmProxy) realm.createObjectInternal(UserBean.class, Integer.valueOf(jsonObject.getInt("userId")), true, excludeFields);
            }
        }
        // The proxy has finished construction, so each setter below checks the realm and writes
        // directly to the row.
        UserBeanRealmProxyInterface target = (UserBeanRealmProxyInterface) proxy;
        // Every string field follows this pattern. A missing key leaves the column alone and a
        // JSON null stores null. Otherwise getString stores the value, which also turns a JSON
        // number into its text.
        if (jsonObject.has("age")) {
            if (jsonObject.isNull("age")) {
                target.realmSet$age(null);
            } else {
                target.realmSet$age(jsonObject.getString("age"));
            }
        }
        if (jsonObject.has("areaId")) {
            if (jsonObject.isNull("areaId")) {
                target.realmSet$areaId(null);
            } else {
                target.realmSet$areaId(jsonObject.getString("areaId"));
            }
        }
        if (jsonObject.has("areaName")) {
            if (jsonObject.isNull("areaName")) {
                target.realmSet$areaName(null);
            } else {
                target.realmSet$areaName(jsonObject.getString("areaName"));
            }
        }
        if (jsonObject.has("birthday")) {
            if (jsonObject.isNull("birthday")) {
                target.realmSet$birthday(null);
            } else {
                target.realmSet$birthday(jsonObject.getString("birthday"));
            }
        }
        if (jsonObject.has("cityId")) {
            if (jsonObject.isNull("cityId")) {
                target.realmSet$cityId(null);
            } else {
                target.realmSet$cityId(jsonObject.getString("cityId"));
            }
        }
        if (jsonObject.has("cityName")) {
            if (jsonObject.isNull("cityName")) {
                target.realmSet$cityName(null);
            } else {
                target.realmSet$cityName(jsonObject.getString("cityName"));
            }
        }
        if (jsonObject.has("deviceToken")) {
            if (jsonObject.isNull("deviceToken")) {
                target.realmSet$deviceToken(null);
            } else {
                target.realmSet$deviceToken(jsonObject.getString("deviceToken"));
            }
        }
        if (jsonObject.has("deviceUuid")) {
            if (jsonObject.isNull("deviceUuid")) {
                target.realmSet$deviceUuid(null);
            } else {
                target.realmSet$deviceUuid(jsonObject.getString("deviceUuid"));
            }
        }
        if (jsonObject.has("email")) {
            if (jsonObject.isNull("email")) {
                target.realmSet$email(null);
            } else {
                target.realmSet$email(jsonObject.getString("email"));
            }
        }
        if (jsonObject.has("firstTime")) {
            if (jsonObject.isNull("firstTime")) {
                target.realmSet$firstTime(null);
            } else {
                target.realmSet$firstTime(jsonObject.getString("firstTime"));
            }
        }
        if (jsonObject.has("headPortrait")) {
            if (jsonObject.isNull("headPortrait")) {
                target.realmSet$headPortrait(null);
            } else {
                target.realmSet$headPortrait(jsonObject.getString("headPortrait"));
            }
        }
        if (jsonObject.has("imei")) {
            if (jsonObject.isNull("imei")) {
                target.realmSet$imei(null);
            } else {
                target.realmSet$imei(jsonObject.getString("imei"));
            }
        }
        // lastTime is a non-nullable long column, so a JSON null is refused rather than stored.
        // Fields written above stay written in the row when this throws.
        if (jsonObject.has("lastTime")) {
            if (jsonObject.isNull("lastTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastTime' to null.");
            }
            // getLong converts the JSON value to a long, or throws JSONException if it cannot.
            target.realmSet$lastTime(jsonObject.getLong("lastTime"));
        }
        if (jsonObject.has("latitude")) {
            if (jsonObject.isNull("latitude")) {
                target.realmSet$latitude(null);
            } else {
                target.realmSet$latitude(jsonObject.getString("latitude"));
            }
        }
        if (jsonObject.has("longitude")) {
            if (jsonObject.isNull("longitude")) {
                target.realmSet$longitude(null);
            } else {
                target.realmSet$longitude(jsonObject.getString("longitude"));
            }
        }
        if (jsonObject.has("nickname")) {
            if (jsonObject.isNull("nickname")) {
                target.realmSet$nickname(null);
            } else {
                target.realmSet$nickname(jsonObject.getString("nickname"));
            }
        }
        if (jsonObject.has("operateSystem")) {
            if (jsonObject.isNull("operateSystem")) {
                target.realmSet$operateSystem(null);
            } else {
                target.realmSet$operateSystem(jsonObject.getString("operateSystem"));
            }
        }
        if (jsonObject.has("phoneAddress")) {
            if (jsonObject.isNull("phoneAddress")) {
                target.realmSet$phoneAddress(null);
            } else {
                target.realmSet$phoneAddress(jsonObject.getString("phoneAddress"));
            }
        }
        if (jsonObject.has("phoneModel")) {
            if (jsonObject.isNull("phoneModel")) {
                target.realmSet$phoneModel(null);
            } else {
                target.realmSet$phoneModel(jsonObject.getString("phoneModel"));
            }
        }
        if (jsonObject.has("phoneNumber")) {
            if (jsonObject.isNull("phoneNumber")) {
                target.realmSet$phoneNumber(null);
            } else {
                target.realmSet$phoneNumber(jsonObject.getString("phoneNumber"));
            }
        }
        if (jsonObject.has("provinceId")) {
            if (jsonObject.isNull("provinceId")) {
                target.realmSet$provinceId(null);
            } else {
                target.realmSet$provinceId(jsonObject.getString("provinceId"));
            }
        }
        if (jsonObject.has("provinceName")) {
            if (jsonObject.isNull("provinceName")) {
                target.realmSet$provinceName(null);
            } else {
                target.realmSet$provinceName(jsonObject.getString("provinceName"));
            }
        }
        // Same rule as lastTime for the other non-nullable long column. Example: {"registerTime":
        // null} throws even if every other field is valid.
        if (jsonObject.has("registerTime")) {
            if (jsonObject.isNull("registerTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'registerTime' to null.");
            }
            target.realmSet$registerTime(jsonObject.getLong("registerTime"));
        }
        if (jsonObject.has("resolution")) {
            if (jsonObject.isNull("resolution")) {
                target.realmSet$resolution(null);
            } else {
                target.realmSet$resolution(jsonObject.getString("resolution"));
            }
        }
        if (jsonObject.has("sex")) {
            if (jsonObject.isNull("sex")) {
                target.realmSet$sex(null);
            } else {
                target.realmSet$sex(jsonObject.getString("sex"));
            }
        }
        if (jsonObject.has("signature")) {
            if (jsonObject.isNull("signature")) {
                target.realmSet$signature(null);
            } else {
                target.realmSet$signature(jsonObject.getString("signature"));
            }
        }
        if (jsonObject.has("userAddress")) {
            if (jsonObject.isNull("userAddress")) {
                target.realmSet$userAddress(null);
            } else {
                target.realmSet$userAddress(jsonObject.getString("userAddress"));
            }
        }
        // userId gets no block among the fields: a new object took it at creation, and an updated
        // row keeps the key it was found by.
        if (jsonObject.has("versionNumber")) {
            if (jsonObject.isNull("versionNumber")) {
                target.realmSet$versionNumber(null);
            } else {
                target.realmSet$versionNumber(jsonObject.getString("versionNumber"));
            }
        }
        if (jsonObject.has("zipCode")) {
            if (jsonObject.isNull("zipCode")) {
                target.realmSet$zipCode(null);
            } else {
                target.realmSet$zipCode(jsonObject.getString("zipCode"));
            }
        }
        // On a new object, userId came from the JSON. On an update, it is the matched row's
        // unchanged key.
        return proxy;
    }

    /**
     * Reads one JSON object from a stream into a plain UserBean, then hands it to copyToRealm. No
     * row exists until the whole object has been parsed. Keys may arrive in any order, unknown
     * keys are skipped together with their values, and a key that appears twice keeps its last
     * value. userId must be present and non-null. lastTime and registerTime may be absent, keeping
     * whatever a new UserBean holds, but may not be null.
     */
    @TargetApi(11)
    public static UserBean createUsingJsonStream(Realm realm, JsonReader jsonReader)
        throws IOException {
        // A plain object, not a proxy, so its setters only fill Java fields and an exception while
        // reading leaves the realm untouched.
        UserBean userBean = new UserBean();
        UserBeanRealmProxyInterface target = (UserBeanRealmProxyInterface) userBean;
        jsonReader.beginObject();
        // Set only after a non-null userId has been read, and checked once the object closes.
        boolean hasPrimaryKey = false;
        while (jsonReader.hasNext()) {
            // nextName must be followed by exactly one value read or skip in each branch, or the
            // reader falls out of step with the stream.
            String str = jsonReader.nextName();
            if (str.equals("age")) {
                // peek detects a JSON null without consuming it. skipValue then consumes it, so
                // the reader is positioned at the next name either way.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$age(null);
                } else {
                    // nextString also accepts a JSON number and returns its text, so "age": 30
                    // stores "30".
                    target.realmSet$age(jsonReader.nextString());
                }
            } else if (str.equals("areaId")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$areaId(null);
                } else {
                    target.realmSet$areaId(jsonReader.nextString());
                }
            } else if (str.equals("areaName")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$areaName(null);
                } else {
                    target.realmSet$areaName(jsonReader.nextString());
                }
            } else if (str.equals("birthday")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$birthday(null);
                } else {
                    target.realmSet$birthday(jsonReader.nextString());
                }
            } else if (str.equals("cityId")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$cityId(null);
                } else {
                    target.realmSet$cityId(jsonReader.nextString());
                }
            } else if (str.equals("cityName")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$cityName(null);
                } else {
                    target.realmSet$cityName(jsonReader.nextString());
                }
            } else if (str.equals("deviceToken")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$deviceToken(null);
                } else {
                    target.realmSet$deviceToken(jsonReader.nextString());
                }
            } else if (str.equals("deviceUuid")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$deviceUuid(null);
                } else {
                    target.realmSet$deviceUuid(jsonReader.nextString());
                }
            } else if (str.equals("email")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$email(null);
                } else {
                    target.realmSet$email(jsonReader.nextString());
                }
            } else if (str.equals("firstTime")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$firstTime(null);
                } else {
                    target.realmSet$firstTime(jsonReader.nextString());
                }
            } else if (str.equals("headPortrait")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$headPortrait(null);
                } else {
                    target.realmSet$headPortrait(jsonReader.nextString());
                }
            } else if (str.equals("imei")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$imei(null);
                } else {
                    target.realmSet$imei(jsonReader.nextString());
                }
            } else if (str.equals("lastTime")) {
                // skipValue runs before the throw, so the null token has been consumed when the
                // exception leaves the method.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastTime' to null.");
                }
                // nextLong also parses a numeric string, so "1500" gives 1500. A value that is not
                // an exact long throws NumberFormatException.
                target.realmSet$lastTime(jsonReader.nextLong());
            } else if (str.equals("latitude")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$latitude(null);
                } else {
                    target.realmSet$latitude(jsonReader.nextString());
                }
            } else if (str.equals("longitude")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$longitude(null);
                } else {
                    target.realmSet$longitude(jsonReader.nextString());
                }
            } else if (str.equals("nickname")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$nickname(null);
                } else {
                    target.realmSet$nickname(jsonReader.nextString());
                }
            } else if (str.equals("operateSystem")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$operateSystem(null);
                } else {
                    target.realmSet$operateSystem(jsonReader.nextString());
                }
            } else if (str.equals("phoneAddress")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$phoneAddress(null);
                } else {
                    target.realmSet$phoneAddress(jsonReader.nextString());
                }
            } else if (str.equals("phoneModel")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$phoneModel(null);
                } else {
                    target.realmSet$phoneModel(jsonReader.nextString());
                }
            } else if (str.equals("phoneNumber")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$phoneNumber(null);
                } else {
                    target.realmSet$phoneNumber(jsonReader.nextString());
                }
            } else if (str.equals("provinceId")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$provinceId(null);
                } else {
                    target.realmSet$provinceId(jsonReader.nextString());
                }
            } else if (str.equals("provinceName")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$provinceName(null);
                } else {
                    target.realmSet$provinceName(jsonReader.nextString());
                }
            } else if (str.equals("registerTime")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    // The same refusal as for lastTime. By this point the plain object is the only
                    // thing written, so the realm holds nothing from this call.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'registerTime' to null.");
                }
                target.realmSet$registerTime(jsonReader.nextLong());
            } else if (str.equals("resolution")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$resolution(null);
                } else {
                    target.realmSet$resolution(jsonReader.nextString());
                }
            } else if (str.equals("sex")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$sex(null);
                } else {
                    target.realmSet$sex(jsonReader.nextString());
                }
            } else if (str.equals("signature")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$signature(null);
                } else {
                    target.realmSet$signature(jsonReader.nextString());
                }
            } else if (str.equals("userAddress")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$userAddress(null);
                } else {
                    target.realmSet$userAddress(jsonReader.nextString());
                }
            } else if (str.equals("userId")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    // The primary key has no null form here, unlike the JSONObject path, which
                    // passes a null key on.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                }
                // nextInt throws NumberFormatException for a value that does not fit an int
                // exactly, such as 3000000000.
                target.realmSet$userId(jsonReader.nextInt());
                // Flagged only after a successful read. A userId that failed to parse has already
                // thrown, so it never counts.
                hasPrimaryKey = true;
            } else if (str.equals("versionNumber")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$versionNumber(null);
                } else {
                    target.realmSet$versionNumber(jsonReader.nextString());
                }
            } else if (str.equals("zipCode")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    target.realmSet$zipCode(null);
                } else {
                    target.realmSet$zipCode(jsonReader.nextString());
                }
            } else {
                // Unrecognised names are skipped together with any nested object or array under
                // them.
                jsonReader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the reader ready for whatever follows this
        // object in the stream.
        jsonReader.endObject();
        // Checked after endObject, so a missing key is reported only once the whole object has
        // been read and before any row exists.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
        }
        // copyToRealm creates the managed row and returns the managed object, not userBean itself.
        return realm.copyToRealm(userBean);
    }

    /**
     * Must match the literal that validateTable looks up, or validation would fail to find the
     * table.
     */
    public static String getTableName() {
        return "class_UserBean";
    }

    /**
     * Returns the shared unmodifiable list, so every caller gets the same instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Adds one object as a new row by writing raw values through the native table pointer,
     * bypassing the setters. An object already managed by a realm with this path returns its own
     * row index and writes nothing. A userId already in the table makes
     * throwDuplicatePrimaryKeyException raise. Otherwise a row with that key is added, recorded in
     * the cache, filled by setStringsIfPresent, and its index is returned.
     */
    public static long insert(Realm realm, UserBean object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy)
            && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null)
            && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
            // An object already in this realm is not rewritten. Its row index is returned, but it
            // is not put in the cache.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(UserBean.class);
        // The raw pointer and column info let the writes below skip the per-field setter checks.
        long tableNativePtr = table.getNativePtr();
        UserBeanColumnInfo columnInfo = (UserBeanColumnInfo) realm.schema.getColumnInfo(UserBean.class);
        long pkColumnIndex = table.getPrimaryKey();
        UserBeanRealmProxyInterface source = (UserBeanRealmProxyInterface) object;
        long rowIndex;
        Integer primaryKeyValue = source.realmGet$userId();
        if (primaryKeyValue != null) {
            // -1 means no row has this key. Example: with keys 1 and 2 in the table, userId 3 gets
            // -1 and a new row, while userId 2 reaches the duplicate-key throw.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, source.realmGet$userId());
        } else {
            rowIndex = -1L;
        }
        if (rowIndex == -1L) {
            // The row is created together with its key, so the key column is never written
            // separately afterwards.
            rowIndex = table.addEmptyRowWithPrimaryKey(Integer.valueOf(source.realmGet$userId()), false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records which row this object became, so later references to the same object in this
        // operation can reuse the index.
        cache.put(object, rowIndex);
        // Only fresh rows reach this point, so skipping null strings leaves those columns as the
        // new row created them rather than overwriting anything.
        setStringsIfPresent(tableNativePtr, columnInfo, rowIndex, source);
        return rowIndex;
    }

    /**
     * Applies the single insert to each object, but fetches the table, pointer, column info and
     * key column once for the whole iterator. Objects already in the cache are skipped, so one
     * instance listed twice is written once instead of raising a duplicate-key error. Two distinct
     * objects with the same userId still raise it on the second.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UserBean.class);
        long tableNativePtr = table.getNativePtr();
        UserBeanColumnInfo columnInfo = (UserBeanColumnInfo) realm.schema.getColumnInfo(UserBean.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            UserBean object = (UserBean) objects.next();
            // Skipping cached objects covers both repeats within this iterator and objects written
            // earlier by the same caller with the same cache.
            if (cache.containsKey(object)) {
                continue;
            }
            if ((object instanceof RealmObjectProxy)
                && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null)
                && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
                // Unlike the single insert, a managed object's row index is cached here, so later
                // references to it in this batch resolve without touching the table.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            UserBeanRealmProxyInterface source = (UserBeanRealmProxyInterface) object;
            long rowIndex = -1L;
            Integer primaryKeyValue = source.realmGet$userId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, source.realmGet$userId());
            }
            if (rowIndex == -1L) {
                rowIndex = table.addEmptyRowWithPrimaryKey(Integer.valueOf(source.realmGet$userId()), false);
            } else {
                // Raised partway through the batch. Rows written for earlier objects are not
                // removed here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            // Fresh rows only, as in the single insert, so null strings can safely be skipped.
            setStringsIfPresent(tableNativePtr, columnInfo, rowIndex, source);
        }
    }

    /**
     * Works like insert, but an existing row with the same userId is overwritten instead of
     * rejected. setStringsOrNull writes null strings as nulls, so every column ends up matching
     * the source. Example: a row holding email "a" and a source whose email is null ends with
     * email null. insert never meets that case, since a matching key throws there.
     */
    public static long insertOrUpdate(Realm realm, UserBean object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy)
            && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null)
            && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(UserBean.class);
        long tableNativePtr = table.getNativePtr();
        UserBeanColumnInfo columnInfo = (UserBeanColumnInfo) realm.schema.getColumnInfo(UserBean.class);
        long pkColumnIndex = table.getPrimaryKey();
        UserBeanRealmProxyInterface source = (UserBeanRealmProxyInterface) object;
        long rowIndex;
        if (Integer.valueOf(source.realmGet$userId()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, source.realmGet$userId());
        } else {
            rowIndex = -1L;
        }
        // Only a missing key adds a row. Otherwise rowIndex already points at the row to
        // overwrite.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(Integer.valueOf(source.realmGet$userId()), false);
        }
        // The cache records the row whether it was new or existing, so callers can resolve the
        // object either way.
        cache.put(object, rowIndex);
        // Nulls must be written here because the row may hold older values. Skipping them, as
        // insert does, would keep stale strings.
        setStringsOrNull(tableNativePtr, columnInfo, rowIndex, source);
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate. Objects already in the cache are skipped, so one instance
     * listed twice is written once. Two different objects sharing a userId write to the same row,
     * and the later one's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UserBean.class);
        long tableNativePtr = table.getNativePtr();
        UserBeanColumnInfo columnInfo = (UserBeanColumnInfo) realm.schema.getColumnInfo(UserBean.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            UserBean object = (UserBean) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if ((object instanceof RealmObjectProxy)
                && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null)
                && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
                // Managed objects of this realm are recorded by row index and left as they are.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            UserBeanRealmProxyInterface source = (UserBeanRealmProxyInterface) object;
            long rowIndex = -1L;
            if (Integer.valueOf(source.realmGet$userId()) != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, source.realmGet$userId());
            }
            // A row added for an earlier object in this batch is found here, so a later object
            // with the same key overwrites it rather than adding another.
            if (rowIndex == -1L) {
                rowIndex = table.addEmptyRowWithPrimaryKey(Integer.valueOf(source.realmGet$userId()), false);
            }
            // Each object in the batch is cached, so a repeat later in the iterator is skipped by
            // the cache check.
            cache.put(object, rowIndex);
            setStringsOrNull(tableNativePtr, columnInfo, rowIndex, source);
        }
    }

    // Writes every field of the row; null strings are skipped.
    private static void setStringsIfPresent(long tableNativePtr, UserBeanColumnInfo columnInfo, long rowIndex, UserBeanRealmProxyInterface source) {
        // Each value is read into a local first so null can be tested before writing; when source
        // is a proxy, each getter runs once per field.
        String age = source.realmGet$age();
        if (age != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ageIndex, rowIndex, age, false);
        }
        String areaId = source.realmGet$areaId();
        if (areaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaIdIndex, rowIndex, areaId, false);
        }
        String areaName = source.realmGet$areaName();
        if (areaName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaNameIndex, rowIndex, areaName, false);
        }
        String birthday = source.realmGet$birthday();
        if (birthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthdayIndex, rowIndex, birthday, false);
        }
        String cityId = source.realmGet$cityId();
        if (cityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIdIndex, rowIndex, cityId, false);
        }
        String cityName = source.realmGet$cityName();
        if (cityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, cityName, false);
        }
        String deviceToken = source.realmGet$deviceToken();
        if (deviceToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceTokenIndex, rowIndex, deviceToken, false);
        }
        String deviceUuid = source.realmGet$deviceUuid();
        if (deviceUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceUuidIndex, rowIndex, deviceUuid, false);
        }
        String email = source.realmGet$email();
        if (email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, email, false);
        }
        String firstTime = source.realmGet$firstTime();
        if (firstTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstTimeIndex, rowIndex, firstTime, false);
        }
        String headPortrait = source.realmGet$headPortrait();
        if (headPortrait != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headPortraitIndex, rowIndex, headPortrait, false);
        }
        String imei = source.realmGet$imei();
        if (imei != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imeiIndex, rowIndex, imei, false);
        }
        // Long columns have no null case, so lastTime and registerTime are written on every call
        // whatever the source holds.
        Table.nativeSetLong(tableNativePtr, columnInfo.lastTimeIndex, rowIndex, source.realmGet$lastTime(), false);
        String latitude = source.realmGet$latitude();
        if (latitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latitudeIndex, rowIndex, latitude, false);
        }
        String longitude = source.realmGet$longitude();
        if (longitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longitudeIndex, rowIndex, longitude, false);
        }
        String nickname = source.realmGet$nickname();
        if (nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nicknameIndex, rowIndex, nickname, false);
        }
        String operateSystem = source.realmGet$operateSystem();
        if (operateSystem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.operateSystemIndex, rowIndex, operateSystem, false);
        }
        String phoneAddress = source.realmGet$phoneAddress();
        if (phoneAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneAddressIndex, rowIndex, phoneAddress, false);
        }
        String phoneModel = source.realmGet$phoneModel();
        if (phoneModel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneModelIndex, rowIndex, phoneModel, false);
        }
        String phoneNumber = source.realmGet$phoneNumber();
        if (phoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, phoneNumber, false);
        }
        String provinceId = source.realmGet$provinceId();
        if (provinceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.provinceIdIndex, rowIndex, provinceId, false);
        }
        String provinceName = source.realmGet$provinceName();
        if (provinceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.provinceNameIndex, rowIndex, provinceName, false);
        }
        // The other non-nullable long. It is written unconditionally, like lastTime.
        Table.nativeSetLong(tableNativePtr, columnInfo.registerTimeIndex, rowIndex, source.realmGet$registerTime(), false);
        String resolution = source.realmGet$resolution();
        if (resolution != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resolutionIndex, rowIndex, resolution, false);
        }
        String sex = source.realmGet$sex();
        if (sex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sexIndex, rowIndex, sex, false);
        }
        String signature = source.realmGet$signature();
        if (signature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signatureIndex, rowIndex, signature, false);
        }
        String userAddress = source.realmGet$userAddress();
        if (userAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userAddressIndex, rowIndex, userAddress, false);
        }
        String versionNumber = source.realmGet$versionNumber();
        if (versionNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionNumberIndex, rowIndex, versionNumber, false);
        }
        String zipCode = source.realmGet$zipCode();
        if (zipCode != null) {
            // userId has no write here: the row was created with its key by
            // addEmptyRowWithPrimaryKey before this method runs.
            Table.nativeSetString(tableNativePtr, columnInfo.zipCodeIndex, rowIndex, zipCode, false);
        }
    }

    // Writes every field of the row; null strings clear the column.
    private static void setStringsOrNull(long tableNativePtr, UserBeanColumnInfo columnInfo, long rowIndex, UserBeanRealmProxyInterface source) {
        // Each call either stores the string or clears the column, so no column keeps a value the
        // source does not have. userId is not written, because the row already carries its key.
        setStringOrNull(tableNativePtr, columnInfo.ageIndex, rowIndex, source.realmGet$age());
        setStringOrNull(tableNativePtr, columnInfo.areaIdIndex, rowIndex, source.realmGet$areaId());
        setStringOrNull(tableNativePtr, columnInfo.areaNameIndex, rowIndex, source.realmGet$areaName());
        setStringOrNull(tableNativePtr, columnInfo.birthdayIndex, rowIndex, source.realmGet$birthday());
        setStringOrNull(tableNativePtr, columnInfo.cityIdIndex, rowIndex, source.realmGet$cityId());
        setStringOrNull(tableNativePtr, columnInfo.cityNameIndex, rowIndex, source.realmGet$cityName());
        setStringOrNull(tableNativePtr, columnInfo.deviceTokenIndex, rowIndex, source.realmGet$deviceToken());
        setStringOrNull(tableNativePtr, columnInfo.deviceUuidIndex, rowIndex, source.realmGet$deviceUuid());
        setStringOrNull(tableNativePtr, columnInfo.emailIndex, rowIndex, source.realmGet$email());
        setStringOrNull(tableNativePtr, columnInfo.firstTimeIndex, rowIndex, source.realmGet$firstTime());
        setStringOrNull(tableNativePtr, columnInfo.headPortraitIndex, rowIndex, source.realmGet$headPortrait());
        setStringOrNull(tableNativePtr, columnInfo.imeiIndex, rowIndex, source.realmGet$imei());
        // The long columns are written directly, since setStringOrNull handles strings only and
        // these columns cannot hold null.
        Table.nativeSetLong(tableNativePtr, columnInfo.lastTimeIndex, rowIndex, source.realmGet$lastTime(), false);
        setStringOrNull(tableNativePtr, columnInfo.latitudeIndex, rowIndex, source.realmGet$latitude());
        setStringOrNull(tableNativePtr, columnInfo.longitudeIndex, rowIndex, source.realmGet$longitude());
        setStringOrNull(tableNativePtr, columnInfo.nicknameIndex, rowIndex, source.realmGet$nickname());
        setStringOrNull(tableNativePtr, columnInfo.operateSystemIndex, rowIndex, source.realmGet$operateSystem());
        setStringOrNull(tableNativePtr, columnInfo.phoneAddressIndex, rowIndex, source.realmGet$phoneAddress());
        setStringOrNull(tableNativePtr, columnInfo.phoneModelIndex, rowIndex, source.realmGet$phoneModel());
        setStringOrNull(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, source.realmGet$phoneNumber());
        setStringOrNull(tableNativePtr, columnInfo.provinceIdIndex, rowIndex, source.realmGet$provinceId());
        setStringOrNull(tableNativePtr, columnInfo.provinceNameIndex, rowIndex, source.realmGet$provinceName());
        // Same reasoning as lastTime: always overwritten with the source value.
        Table.nativeSetLong(tableNativePtr, columnInfo.registerTimeIndex, rowIndex, source.realmGet$registerTime(), false);
        setStringOrNull(tableNativePtr, columnInfo.resolutionIndex, rowIndex, source.realmGet$resolution());
        setStringOrNull(tableNativePtr, columnInfo.sexIndex, rowIndex, source.realmGet$sex());
        setStringOrNull(tableNativePtr, columnInfo.signatureIndex, rowIndex, source.realmGet$signature());
        setStringOrNull(tableNativePtr, columnInfo.userAddressIndex, rowIndex, source.realmGet$userAddress());
        setStringOrNull(tableNativePtr, columnInfo.versionNumberIndex, rowIndex, source.realmGet$versionNumber());
        // The 27 string columns all go through setStringOrNull, which together with the two longs
        // covers every column except the key.
        setStringOrNull(tableNativePtr, columnInfo.zipCodeIndex, rowIndex, source.realmGet$zipCode());
    }

    /**
     * Shared by setStringsOrNull for the string columns. Its null branch is what lets
     * insertOrUpdate clear a value that insert would leave in place.
     */
    private static void setStringOrNull(long tableNativePtr, long columnIndex, long rowIndex, String value) {
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, value, false);
        } else {
            // Clears the column instead of skipping it. This is the only place in the raw write
            // path that stores a null.
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }
    }

    /**
     * Overwrites every field except userId on a managed row through its setters and returns the
     * same object. The key is left out because the row was found by it, and the managed setter
     * throws on any change. Null strings from the source clear their columns.
     */
    static UserBean update(Realm realm, UserBean realmObject, UserBean newObject, Map<RealmModel, RealmObjectProxy> cache) {
        UserBeanRealmProxyInterface target = (UserBeanRealmProxyInterface) realmObject;
        UserBeanRealmProxyInterface source = (UserBeanRealmProxyInterface) newObject;
        // realmObject has finished construction, so each setter checks the realm and writes
        // straight to the row.
        target.realmSet$age(source.realmGet$age());
        target.realmSet$areaId(source.realmGet$areaId());
        target.realmSet$areaName(source.realmGet$areaName());
        target.realmSet$birthday(source.realmGet$birthday());
        target.realmSet$cityId(source.realmGet$cityId());
        target.realmSet$cityName(source.realmGet$cityName());
        target.realmSet$deviceToken(source.realmGet$deviceToken());
        target.realmSet$deviceUuid(source.realmGet$deviceUuid());
        target.realmSet$email(source.realmGet$email());
        target.realmSet$firstTime(source.realmGet$firstTime());
        target.realmSet$headPortrait(source.realmGet$headPortrait());
        target.realmSet$imei(source.realmGet$imei());
        // Copied as a plain long. The target column accepts no null, and the source getter returns
        // a primitive, so none can arrive.
        target.realmSet$lastTime(source.realmGet$lastTime());
        target.realmSet$latitude(source.realmGet$latitude());
        target.realmSet$longitude(source.realmGet$longitude());
        target.realmSet$nickname(source.realmGet$nickname());
        target.realmSet$operateSystem(source.realmGet$operateSystem());
        target.realmSet$phoneAddress(source.realmGet$phoneAddress());
        target.realmSet$phoneModel(source.realmGet$phoneModel());
        target.realmSet$phoneNumber(source.realmGet$phoneNumber());
        target.realmSet$provinceId(source.realmGet$provinceId());
        target.realmSet$provinceName(source.realmGet$provinceName());
        target.realmSet$registerTime(source.realmGet$registerTime());
        target.realmSet$resolution(source.realmGet$resolution());
        target.realmSet$sex(source.realmGet$sex());
        target.realmSet$signature(source.realmGet$signature());
        target.realmSet$userAddress(source.realmGet$userAddress());
        target.realmSet$versionNumber(source.realmGet$versionNumber());
        target.realmSet$zipCode(source.realmGet$zipCode());
        return realmObject;
    }

    /**
     * Checks an opened file's UserBean table against this model and returns the column positions
     * for later use, throwing on the first mismatch. The checks run in a fixed order: table
     * presence, column count, primary key, then each field's presence, type and nullability in
     * alphabetical order. Extra columns pass only when allowExtraColumns is set. Example: a
     * 31-column table passes the count with a logged warning when extra columns are allowed and
     * throws when they are not; 29 columns always throw.
     */
    public static UserBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_UserBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'UserBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_UserBean");
        // Counted before any field check, so a file missing a whole column fails here with a count
        // message rather than naming the field.
        long columnCount = table.getColumnCount();
        if (columnCount != 30L) {
            if (columnCount < 30L) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 30 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 30 but was " + columnCount);
            }
            // Extra columns are tolerated, but every expected field below must still match.
            RealmLog.warn("Field count is more than expected - expected 30 but was %1$d", Long.valueOf(columnCount));
        }
        // Maps the file's actual column names to their types, so each expected field can be
        // checked by name whatever its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0L; i < columnCount; i += 1L) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // Built before the key checks, because they compare the table's key column with the
        // resolved userId position.
        UserBeanColumnInfo columnInfo = new UserBeanColumnInfo(sharedRealm.getPath(), table);
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'userId' in existing Realm file. @PrimaryKey was added.");
        }
        // Example: if the file's key is the age column, its position differs from userIdIndex and
        // the message names age as the old key field.
        if (table.getPrimaryKey() != columnInfo.userIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field userId");
        }
        // Each string field must exist, be STRING and be nullable, since the model's setters may
        // store null in any of them.
        if (!columnTypes.containsKey("age")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'age' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A get on a missing name would return null; the containsKey check just above keeps that
        // case out, so this only fires on a real type mismatch.
        if (columnTypes.get("age") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'age' in existing Realm file.");
        }
        // Checked through columnInfo's position, which by this point refers to the column named
        // age.
        if (!table.isColumnNullable(columnInfo.ageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'age' is required. Either set @Required to field 'age' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("areaId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'areaId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("areaId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'areaId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.areaIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'areaId' is required. Either set @Required to field 'areaId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("areaName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'areaName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("areaName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'areaName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.areaNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'areaName' is required. Either set @Required to field 'areaName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("birthday")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'birthday' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("birthday") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'birthday' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.birthdayIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'birthday' is required. Either set @Required to field 'birthday' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("cityId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cityId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cityId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cityId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cityIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cityId' is required. Either set @Required to field 'cityId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("cityName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cityName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cityName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cityName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cityNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cityName' is required. Either set @Required to field 'cityName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("deviceToken")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'deviceToken' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deviceToken") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'deviceToken' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.deviceTokenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'deviceToken' is required. Either set @Required to field 'deviceToken' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("deviceUuid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'deviceUuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deviceUuid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'deviceUuid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.deviceUuidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'deviceUuid' is required. Either set @Required to field 'deviceUuid' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'email' is required. Either set @Required to field 'email' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("firstTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'firstTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("firstTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'firstTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.firstTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'firstTime' is required. Either set @Required to field 'firstTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("headPortrait")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'headPortrait' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("headPortrait") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'headPortrait' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.headPortraitIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'headPortrait' is required. Either set @Required to field 'headPortrait' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("imei")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'imei' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imei") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'imei' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imeiIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'imei' is required. Either set @Required to field 'imei' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // lastTime must be an INTEGER column, matching the long field and the schema entry.
        if (columnTypes.get("lastTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'lastTime' in existing Realm file.");
        }
        // The nullability rule is reversed for lastTime: a nullable column is refused, since the
        // model's long cannot hold null.
        if (table.isColumnNullable(columnInfo.lastTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lastTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'lastTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("latitude")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'latitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("latitude") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'latitude' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.latitudeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'latitude' is required. Either set @Required to field 'latitude' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("longitude")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'longitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("longitude") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'longitude' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.longitudeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'longitude' is required. Either set @Required to field 'longitude' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("nickname")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nickname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nickname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nickname' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nicknameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nickname' is required. Either set @Required to field 'nickname' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("operateSystem")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'operateSystem' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("operateSystem") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'operateSystem' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.operateSystemIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'operateSystem' is required. Either set @Required to field 'operateSystem' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("phoneAddress")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'phoneAddress' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phoneAddress") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'phoneAddress' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phoneAddressIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'phoneAddress' is required. Either set @Required to field 'phoneAddress' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("phoneModel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'phoneModel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phoneModel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'phoneModel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phoneModelIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'phoneModel' is required. Either set @Required to field 'phoneModel' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("phoneNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'phoneNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phoneNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'phoneNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phoneNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'phoneNumber' is required. Either set @Required to field 'phoneNumber' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("provinceId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'provinceId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("provinceId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'provinceId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.provinceIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'provinceId' is required. Either set @Required to field 'provinceId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("provinceName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'provinceName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("provinceName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'provinceName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.provinceNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'provinceName' is required. Either set @Required to field 'provinceName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("registerTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'registerTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("registerTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'registerTime' in existing Realm file.");
        }
        // Same reversed rule for registerTime, the other non-nullable long.
        if (table.isColumnNullable(columnInfo.registerTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'registerTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'registerTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("resolution")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'resolution' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("resolution") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'resolution' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.resolutionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'resolution' is required. Either set @Required to field 'resolution' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sex")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sex' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sex") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sex' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sexIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sex' is required. Either set @Required to field 'sex' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("signature")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'signature' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("signature") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'signature' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.signatureIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'signature' is required. Either set @Required to field 'signature' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userAddress")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userAddress' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userAddress") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userAddress' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userAddressIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userAddress' is required. Either set @Required to field 'userAddress' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // userId is stored as INTEGER even though the model field is an int.
        if (columnTypes.get("userId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'userId' in existing Realm file.");
        }
        // A nullable key column is accepted only if no row holds null in it. A null there raises
        // IllegalStateException, not a migration error.
        if ((table.isColumnNullable(columnInfo.userIdIndex)) && (table.findFirstNull(columnInfo.userIdIndex) != -1L)) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'userId'. Either maintain the same type for primary key field 'userId', or remove the object with null value before migration.");
        }
        // The key must carry a search index. This check finds the column by name rather than
        // through columnInfo.
        if (!table.hasSearchIndex(table.getColumnIndex("userId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'userId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("versionNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'versionNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("versionNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'versionNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.versionNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'versionNumber' is required. Either set @Required to field 'versionNumber' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("zipCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'zipCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("zipCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'zipCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.zipCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'zipCode' is required. Either set @Required to field 'zipCode' or migrate using RealmObjectSchema.setNullable().");
        }
        // All 30 fields have passed. The returned positions are what the getters and setters index
        // rows with.
        return columnInfo;
    }

    /**
     * Exposes the row binding. Callers such as copyOrUpdate and insert read the realm and row
     * through it to decide whether an object already belongs to a given realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the object
     * context into this instance. Only the first call has an effect; later calls keep the existing
     * binding even if the context now holds another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            // Reads the values the caller placed there with objectContext.set just before
            // constructing this proxy.
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = ((UserBeanColumnInfo) context.getColumnInfo());
            // proxyState is created before its fields are filled, so the constructor body finds a
            // non-null object when it marks construction finished.
            this.proxyState = new ProxyState<UserBean>(this);
            this.proxyState.setRealm$realm(context.getRealm());
            this.proxyState.setRow$realm(context.getRow());
            // Copies the caller's choice on whether construction-time setter writes reach the row:
            // false in copyOrUpdate, true in the JSON creation path.
            this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(context.getExcludeFields());
        }
    }

    /**
     * Hashes the same three values that equals compares, realm path, table name and row index, so
     * two proxies for one row hash alike. Example with both string hashes 0 and row index 5: j =
     * (0 + 527) * 31 = 16337, then (0 + 16337) * 31 = 506447, and 5 ^ (5 >>> 32) = 5, giving
     * 506452.
     */
    @Override
    public int hashCode() {
        String str = this.proxyState.getRealm$realm().getPath();
        String str2 = this.proxyState.getRow$realm().getTable().getName();
        long l = this.proxyState.getRow$realm().getIndex();
        int i = 0;
        int j;
        // A null path contributes 0 rather than throwing, which matches how equals treats two null
        // paths as equal.
        if (str != null) {
            j = str.hashCode();
        } else {
            j = 0;
        }
        j = (j + 527) * 31;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // The shift binds tighter than ^, so this folds the high half of the row index into the
        // low half before the int cast.
        return (int) ((l ^ l >>> 32) + (i + j) * 31);
    }

    /**
     * Each getter runs checkIfValid before reading, so a realm in a state it rejects fails here
     * rather than returning data. The value comes from the row, never from UserBean's own fields.
     */
    @Override
    public String realmGet$age() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null. validateTable requires every string column to
        // be nullable.
        return proxyState.getRow$realm().getString(columnInfo.ageIndex);
    }

    @Override
    public String realmGet$areaId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.areaIdIndex);
    }

    @Override
    public String realmGet$areaName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.areaNameIndex);
    }

    @Override
    public String realmGet$birthday() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.birthdayIndex);
    }

    @Override
    public String realmGet$cityId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityIdIndex);
    }

    @Override
    public String realmGet$cityName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityNameIndex);
    }

    @Override
    public String realmGet$deviceToken() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceTokenIndex);
    }

    @Override
    public String realmGet$deviceUuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceUuidIndex);
    }

    @Override
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.emailIndex);
    }

    @Override
    public String realmGet$firstTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.firstTimeIndex);
    }

    @Override
    public String realmGet$headPortrait() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.headPortraitIndex);
    }

    @Override
    public String realmGet$imei() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imeiIndex);
    }

    /**
     * Long columns are non-nullable, so getLong always yields a number here.
     */
    @Override
    public long realmGet$lastTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.lastTimeIndex);
    }

    @Override
    public String realmGet$latitude() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.latitudeIndex);
    }

    @Override
    public String realmGet$longitude() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.longitudeIndex);
    }

    @Override
    public String realmGet$nickname() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nicknameIndex);
    }

    @Override
    public String realmGet$operateSystem() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.operateSystemIndex);
    }

    @Override
    public String realmGet$phoneAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.phoneAddressIndex);
    }

    @Override
    public String realmGet$phoneModel() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.phoneModelIndex);
    }

    @Override
    public String realmGet$phoneNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.phoneNumberIndex);
    }

    @Override
    public String realmGet$provinceId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.provinceIdIndex);
    }

    @Override
    public String realmGet$provinceName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.provinceNameIndex);
    }

    @Override
    public long realmGet$registerTime() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the other non-nullable long, so no null check is needed.
        return proxyState.getRow$realm().getLong(columnInfo.registerTimeIndex);
    }

    @Override
    public String realmGet$resolution() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.resolutionIndex);
    }

    @Override
    public String realmGet$sex() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sexIndex);
    }

    @Override
    public String realmGet$signature() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.signatureIndex);
    }

    @Override
    public String realmGet$userAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userAddressIndex);
    }

    /**
     * Keys written by the code shown always come from an int, so the narrowing cast returns them
     * unchanged.
     */
    @Override
    public int realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    @Override
    public String realmGet$versionNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.versionNumberIndex);
    }

    @Override
    public String realmGet$zipCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.zipCodeIndex);
    }

    /**
     * During construction, a write reaches the table only when the context allowed default values;
     * a null check then picks setNull or setString, and with the flag off the value is dropped.
     * Once construction is finished, the realm is checked and the row itself is written, with null
     * clearing the column.
     */
    @Override
    public void realmSet$age(String value) {
        if (proxyState.isUnderConstruction()) {
            // Example: copy passes false, so a setter call made during construction writes nothing
            // and the copied source value is what the row gets. The JSON path passes true, so such
            // a value stays unless the JSON overwrites it.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    // The table-level call addresses the row by index, since the row object is
                    // still being wired up during construction.
                    localRow.getTable().setNull(columnInfo.ageIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.ageIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            // The validity check guards only the direct-write branch. The construction branch runs
            // inside a copy or creation that is already using the realm.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // Clears the column rather than storing an empty string, so a later read returns
                // null.
                proxyState.getRow$realm().setNull(columnInfo.ageIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.ageIndex, value);
        }
    }

    @Override
    public void realmSet$areaId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.areaIdIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.areaIdIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.areaIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.areaIdIndex, value);
        }
    }

    @Override
    public void realmSet$areaName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.areaNameIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.areaNameIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.areaNameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.areaNameIndex, value);
        }
    }

    @Override
    public void realmSet$birthday(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.birthdayIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.birthdayIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.birthdayIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.birthdayIndex, value);
        }
    }

    @Override
    public void realmSet$cityId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.cityIdIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.cityIdIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.cityIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.cityIdIndex, value);
        }
    }

    @Override
    public void realmSet$cityName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.cityNameIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.cityNameIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.cityNameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.cityNameIndex, value);
        }
    }

    @Override
    public void realmSet$deviceToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.deviceTokenIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.deviceTokenIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.deviceTokenIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.deviceTokenIndex, value);
        }
    }

    @Override
    public void realmSet$deviceUuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.deviceUuidIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.deviceUuidIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.deviceUuidIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.deviceUuidIndex, value);
        }
    }

    @Override
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.emailIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.emailIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.emailIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.emailIndex, value);
        }
    }

    @Override
    public void realmSet$firstTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.firstTimeIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.firstTimeIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.firstTimeIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.firstTimeIndex, value);
        }
    }

    @Override
    public void realmSet$headPortrait(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.headPortraitIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.headPortraitIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.headPortraitIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.headPortraitIndex, value);
        }
    }

    @Override
    public void realmSet$imei(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.imeiIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.imeiIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.imeiIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.imeiIndex, value);
        }
    }

    /**
     * No null branch, as the column cannot hold null. Otherwise it follows the same split between
     * construction time and afterwards as the string setters.
     */
    @Override
    public void realmSet$lastTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                // During construction the long is written only when default values are accepted,
                // mirroring the string case.
                localRow.getTable().setLong(columnInfo.lastTimeIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            // After construction, the realm is checked before each write, as in every setter.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.lastTimeIndex, value);
        }
    }

    @Override
    public void realmSet$latitude(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.latitudeIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.latitudeIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.latitudeIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.latitudeIndex, value);
        }
    }

    @Override
    public void realmSet$longitude(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.longitudeIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.longitudeIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.longitudeIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.longitudeIndex, value);
        }
    }

    @Override
    public void realmSet$nickname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.nicknameIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.nicknameIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nicknameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.nicknameIndex, value);
        }
    }

    @Override
    public void realmSet$operateSystem(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.operateSystemIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.operateSystemIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.operateSystemIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.operateSystemIndex, value);
        }
    }

    @Override
    public void realmSet$phoneAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.phoneAddressIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.phoneAddressIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.phoneAddressIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.phoneAddressIndex, value);
        }
    }

    @Override
    public void realmSet$phoneModel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.phoneModelIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.phoneModelIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.phoneModelIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.phoneModelIndex, value);
        }
    }

    @Override
    public void realmSet$phoneNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.phoneNumberIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.phoneNumberIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.phoneNumberIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.phoneNumberIndex, value);
        }
    }

    @Override
    public void realmSet$provinceId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.provinceIdIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.provinceIdIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.provinceIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.provinceIdIndex, value);
        }
    }

    @Override
    public void realmSet$provinceName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.provinceNameIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.provinceNameIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.provinceNameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.provinceNameIndex, value);
        }
    }

    /**
     * Same split as realmSet$lastTime, for the other non-nullable long column.
     */
    @Override
    public void realmSet$registerTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                localRow.getTable().setLong(columnInfo.registerTimeIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.registerTimeIndex, value);
        }
    }

    @Override
    public void realmSet$resolution(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.resolutionIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.resolutionIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.resolutionIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.resolutionIndex, value);
        }
    }

    @Override
    public void realmSet$sex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.sexIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.sexIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.sexIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.sexIndex, value);
        }
    }

    @Override
    public void realmSet$signature(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.signatureIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.signatureIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.signatureIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.signatureIndex, value);
        }
    }

    @Override
    public void realmSet$userAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.userAddressIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.userAddressIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.userAddressIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.userAddressIndex, value);
        }
    }

    /**
     * During construction the call does nothing, because the key was already fixed when the row
     * was created. Afterwards any call, even one passing the current value, throws RealmException
     * after the realm check. This is why copy and update skip userId.
     */
    @Override
    public void realmSet$userId(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            // The realm is checked first, so a call on an unusable realm fails there before this
            // message is reached.
            throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$versionNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.versionNumberIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.versionNumberIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.versionNumberIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.versionNumberIndex, value);
        }
    }

    /**
     * Last of the string setters. Like the others it targets only its own column, here through
     * zipCodeIndex.
     */
    @Override
    public void realmSet$zipCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row localRow = proxyState.getRow$realm();
                if (value == null) {
                    localRow.getTable().setNull(columnInfo.zipCodeIndex, localRow.getIndex(), true);
                    return;
                }
                localRow.getTable().setString(columnInfo.zipCodeIndex, localRow.getIndex(), value, true);
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.zipCodeIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.zipCodeIndex, value);
        }
    }

    /**
     * Two proxies are equal when they point at the same row index in a table of the same name, in
     * a realm at the same path, whatever their field values. A plain UserBean never equals a
     * proxy, because the classes must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison rather than instanceof, so no subclass instance can compare equal
        // to this proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserBeanRealmProxy other = (UserBeanRealmProxy) o;
        String path = this.proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // The comparison tolerates null: two null paths count as equal, while exactly one null
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        // The table name is compared the same way as the path, so rows of the same index in
        // different tables stay unequal.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // Once path and table name match, the row index alone decides. It is the same index that
        // hashCode mixes in.
        return this.proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }
}
