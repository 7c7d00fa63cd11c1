/*
 * Maps RemindBean objects onto rows of the class_RemindBean table in a Realm database. The proxy
 * subclass overrides every field accessor so that reads and writes go straight to the row held in
 * proxyState, at column positions that RemindBeanColumnInfo looks up by name. validateTable checks
 * a stored table against the 29 expected columns before that column info is used, and
 * createRealmObjectSchema declares the same fields for a new schema. Static helpers bring data in
 * from unmanaged objects, JSON objects, JSON streams and bulk native writes, and
 * createDetachedCopy copies rows back out into plain objects. remindId is the primary key and is
 * fixed when a row is created, so the helpers that create rows pass it in first and then fill the
 * other 28 fields.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelvavio.vring.entity.reminder.RemindBean;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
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
 * Instances wrap exactly one row: every realmGet$ and realmSet$ override reads or writes that row
 * instead of the superclass fields. An instance is usable only after realm$injectObjectContext has
 * filled columnInfo and proxyState, which happens through the thread-local BaseRealm.objectContext
 * set by whoever constructs it.
 */
public class RemindBeanRealmProxy extends RemindBean
    implements RemindBeanRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds the table column position of each of the 29 persisted fields. Positions are resolved
     * by column name, not assumed from declaration order, so the accessors keep working when the
     * stored table lists its columns in a different order. Proxies get an instance through the
     * object context, and the static helpers get one from realm.schema.getColumnInfo.
     */
    static final class RemindBeanColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each ...Index field is a column position in class_RemindBean, set once by name lookup or
         * by copyColumnInfoFrom. The accessors and native writes pass these numbers straight to
         * Row and Table calls, so a wrong value would silently read or write a different column.
         */
        public long audioPathIndex;
        public long audioTrackIndex;
        public long createTimeIndex;
        public long multimediaIdIndex;
        public long multimediaPathIndex;
        public long originatorUserIdIndex;
        public long picturePathIndex;
        public long receiveStateIndex;
        public long recipientPhoneNumberIndex;
        public long remindIdIndex;
        public long remindTimeIndex;
        public long remindTypeIndex;
        public long replyAudioPathIndex;
        public long replySubtitlesIndex;
        public long replySubtitlesPathIndex;
        public long sessionIdIndex;
        public long subtitlesIndex;
        public long subtitlesPathIndex;
        public long subtitlesEffectIndex;
        public long statusIndex;
        /**
         * The capital T matches the column name "TotalSize" exactly, as used in FIELD_NAMES, the
         * schema and the JSON keys; the lookups match names exactly, so renaming either side alone
         * breaks the lookup.
         */
        public long TotalSizeIndex;
        public long audioNameIndex;
        public long txtNameIndex;
        public long audioFilePathIndex;
        public long txtFilePathIndex;
        public long updateTimeIndex;
        public long loadTypeIndex;
        public long audioTypeIndex;
        public long replyAudioTypeIndex;

        /**
         * Resolves all 29 columns through getValidColumnIndex with the Realm path, table, class
         * name and field name, and records each result twice: in its typed field for the
         * accessors, and in a name-to-index map for callers that look columns up by field name.
         */
        RemindBeanColumnInfo(String path, Table table) {
            // Sized for the 29 entries added below, one per persisted field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(29);
            this.audioPathIndex = getValidColumnIndex(path, table, "RemindBean", "audioPath");
            indicesMap.put("audioPath", audioPathIndex);
            this.audioTrackIndex = getValidColumnIndex(path, table, "RemindBean", "audioTrack");
            indicesMap.put("audioTrack", audioTrackIndex);
            this.createTimeIndex = getValidColumnIndex(path, table, "RemindBean", "createTime");
            indicesMap.put("createTime", createTimeIndex);
            this.multimediaIdIndex = getValidColumnIndex(path, table, "RemindBean", "multimediaId");
            indicesMap.put("multimediaId", multimediaIdIndex);
            this.multimediaPathIndex = getValidColumnIndex(path, table, "RemindBean", "multimediaPath");
            indicesMap.put("multimediaPath", multimediaPathIndex);
            this.originatorUserIdIndex = getValidColumnIndex(path, table, "RemindBean", "originatorUserId");
            indicesMap.put("originatorUserId", originatorUserIdIndex);
            this.picturePathIndex = getValidColumnIndex(path, table, "RemindBean", "picturePath");
            indicesMap.put("picturePath", picturePathIndex);
            this.receiveStateIndex = getValidColumnIndex(path, table, "RemindBean", "receiveState");
            indicesMap.put("receiveState", receiveStateIndex);
            this.recipientPhoneNumberIndex = getValidColumnIndex(path, table, "RemindBean", "recipientPhoneNumber");
            indicesMap.put("recipientPhoneNumber", recipientPhoneNumberIndex);
            this.remindIdIndex = getValidColumnIndex(path, table, "RemindBean", "remindId");
            indicesMap.put("remindId", remindIdIndex);
            this.remindTimeIndex = getValidColumnIndex(path, table, "RemindBean", "remindTime");
            indicesMap.put("remindTime", remindTimeIndex);
            this.remindTypeIndex = getValidColumnIndex(path, table, "RemindBean", "remindType");
            indicesMap.put("remindType", remindTypeIndex);
            this.replyAudioPathIndex = getValidColumnIndex(path, table, "RemindBean", "replyAudioPath");
            indicesMap.put("replyAudioPath", replyAudioPathIndex);
            this.replySubtitlesIndex = getValidColumnIndex(path, table, "RemindBean", "replySubtitles");
            indicesMap.put("replySubtitles", replySubtitlesIndex);
            this.replySubtitlesPathIndex = getValidColumnIndex(path, table, "RemindBean", "replySubtitlesPath");
            indicesMap.put("replySubtitlesPath", replySubtitlesPathIndex);
            this.sessionIdIndex = getValidColumnIndex(path, table, "RemindBean", "sessionId");
            indicesMap.put("sessionId", sessionIdIndex);
            this.subtitlesIndex = getValidColumnIndex(path, table, "RemindBean", "subtitles");
            indicesMap.put("subtitles", subtitlesIndex);
            this.subtitlesPathIndex = getValidColumnIndex(path, table, "RemindBean", "subtitlesPath");
            indicesMap.put("subtitlesPath", subtitlesPathIndex);
            this.subtitlesEffectIndex = getValidColumnIndex(path, table, "RemindBean", "subtitlesEffect");
            indicesMap.put("subtitlesEffect", subtitlesEffectIndex);
            this.statusIndex = getValidColumnIndex(path, table, "RemindBean", "status");
            indicesMap.put("status", statusIndex);
            this.TotalSizeIndex = getValidColumnIndex(path, table, "RemindBean", "TotalSize");
            indicesMap.put("TotalSize", TotalSizeIndex);
            this.audioNameIndex = getValidColumnIndex(path, table, "RemindBean", "audioName");
            indicesMap.put("audioName", audioNameIndex);
            this.txtNameIndex = getValidColumnIndex(path, table, "RemindBean", "txtName");
            indicesMap.put("txtName", txtNameIndex);
            this.audioFilePathIndex = getValidColumnIndex(path, table, "RemindBean", "audioFilePath");
            indicesMap.put("audioFilePath", audioFilePathIndex);
            this.txtFilePathIndex = getValidColumnIndex(path, table, "RemindBean", "txtFilePath");
            indicesMap.put("txtFilePath", txtFilePathIndex);
            this.updateTimeIndex = getValidColumnIndex(path, table, "RemindBean", "updateTime");
            indicesMap.put("updateTime", updateTimeIndex);
            this.loadTypeIndex = getValidColumnIndex(path, table, "RemindBean", "loadType");
            indicesMap.put("loadType", loadTypeIndex);
            this.audioTypeIndex = getValidColumnIndex(path, table, "RemindBean", "audioType");
            indicesMap.put("audioType", audioTypeIndex);
            this.replyAudioTypeIndex = getValidColumnIndex(path, table, "RemindBean", "replyAudioType");
            indicesMap.put("replyAudioType", replyAudioTypeIndex);

            // Hands the finished map to the ColumnInfo base, so lookups by field name return the
            // same positions as the typed fields.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance in place rather than creating a new one, so any proxy or helper
         * still holding a reference to this object sees the new positions. The cast throws
         * ClassCastException if other is column info for another class.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final RemindBeanColumnInfo otherInfo = (RemindBeanColumnInfo) other;
            this.audioPathIndex = otherInfo.audioPathIndex;
            this.audioTrackIndex = otherInfo.audioTrackIndex;
            this.createTimeIndex = otherInfo.createTimeIndex;
            this.multimediaIdIndex = otherInfo.multimediaIdIndex;
            this.multimediaPathIndex = otherInfo.multimediaPathIndex;
            this.originatorUserIdIndex = otherInfo.originatorUserIdIndex;
            this.picturePathIndex = otherInfo.picturePathIndex;
            this.receiveStateIndex = otherInfo.receiveStateIndex;
            this.recipientPhoneNumberIndex = otherInfo.recipientPhoneNumberIndex;
            this.remindIdIndex = otherInfo.remindIdIndex;
            this.remindTimeIndex = otherInfo.remindTimeIndex;
            this.remindTypeIndex = otherInfo.remindTypeIndex;
            this.replyAudioPathIndex = otherInfo.replyAudioPathIndex;
            this.replySubtitlesIndex = otherInfo.replySubtitlesIndex;
            this.replySubtitlesPathIndex = otherInfo.replySubtitlesPathIndex;
            this.sessionIdIndex = otherInfo.sessionIdIndex;
            this.subtitlesIndex = otherInfo.subtitlesIndex;
            this.subtitlesPathIndex = otherInfo.subtitlesPathIndex;
            this.subtitlesEffectIndex = otherInfo.subtitlesEffectIndex;
            this.statusIndex = otherInfo.statusIndex;
            this.TotalSizeIndex = otherInfo.TotalSizeIndex;
            this.audioNameIndex = otherInfo.audioNameIndex;
            this.txtNameIndex = otherInfo.txtNameIndex;
            this.audioFilePathIndex = otherInfo.audioFilePathIndex;
            this.txtFilePathIndex = otherInfo.txtFilePathIndex;
            this.updateTimeIndex = otherInfo.updateTimeIndex;
            this.loadTypeIndex = otherInfo.loadTypeIndex;
            this.audioTypeIndex = otherInfo.audioTypeIndex;
            this.replyAudioTypeIndex = otherInfo.replyAudioTypeIndex;

            // The name map is replaced along with the 29 typed fields, keeping the two views
            // consistent after the copy.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type to RemindBeanColumnInfo so callers receive the subtype without
         * casting.
         */
        @Override
        public final RemindBeanColumnInfo clone() {
            return (RemindBeanColumnInfo) super.clone();
        }

    }
    /**
     * Set only by realm$injectObjectContext; every accessor reads its column positions from here.
     */
    private RemindBeanColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; afterwards it carries the Realm, the row,
     * the accept-default-value flag and the excluded field list that the setters consult.
     */
    private ProxyState<RemindBean> proxyState;
    /**
     * The 29 field names in the same order as createRealmObjectSchema and validateTable use them;
     * exposed through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("audioPath");
        fieldNames.add("audioTrack");
        fieldNames.add("createTime");
        fieldNames.add("multimediaId");
        fieldNames.add("multimediaPath");
        fieldNames.add("originatorUserId");
        fieldNames.add("picturePath");
        fieldNames.add("receiveState");
        fieldNames.add("recipientPhoneNumber");
        fieldNames.add("remindId");
        fieldNames.add("remindTime");
        fieldNames.add("remindType");
        fieldNames.add("replyAudioPath");
        fieldNames.add("replySubtitles");
        fieldNames.add("replySubtitlesPath");
        fieldNames.add("sessionId");
        fieldNames.add("subtitles");
        fieldNames.add("subtitlesPath");
        fieldNames.add("subtitlesEffect");
        fieldNames.add("status");
        fieldNames.add("TotalSize");
        fieldNames.add("audioName");
        fieldNames.add("txtName");
        fieldNames.add("audioFilePath");
        fieldNames.add("txtFilePath");
        fieldNames.add("updateTime");
        fieldNames.add("loadType");
        fieldNames.add("audioType");
        fieldNames.add("replyAudioType");
        // The wrapped list is referenced nowhere else, so once wrapped its contents cannot change
        // and getFieldNames can hand out the same instance to every caller.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run for
     * this instance; it would otherwise throw NullPointerException. Marking construction finished
     * switches every setter from the default-value branch to the managed-write branch.
     */
    RemindBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the row described by the current thread's BaseRealm.objectContext;
     * copyOrUpdate and createOrUpdateUsingJsonObject fill that context just before calling the
     * constructor and clear it in a finally block right after.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A non-null proxyState means the proxy is already bound, so repeated calls keep the first
        // binding instead of rereading a context that may since have been cleared or refilled.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast relies on the context having been filled with RemindBean column info, as the
        // callers in this file do with realm.schema.getColumnInfo(RemindBean.class).
        this.columnInfo = (RemindBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RemindBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default-value flag decides whether setters called while the proxy is still
        // under construction write to the row or are ignored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded field names travel with the proxy state; the setters in this file do not
        // consult them.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the stored text, or null when the column holds null, which String columns allow
     * because validateTable requires them to be nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$audioPath() {
        // checkIfValid stops reads through a closed Realm or from a thread that does not own it
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.audioPathIndex);
    }

    /**
     * Writes audioPath in one of two modes. While the proxy is under construction, the value is
     * written only if default values are accepted. Once construction has finished, it is written
     * through the managed row.
     */
    @Override
    public void realmSet$audioPath(String value) {
        if (proxyState.isUnderConstruction()) {
            // With the flag false, as copyOrUpdate and createOrUpdateUsingJsonObject set it when
            // wrapping an existing row, a value assigned during construction is dropped and the
            // stored value survives.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null String is written through setNull, which takes no value
            // argument.
            if (value == null) {
                row.getTable().setNull(columnInfo.audioPathIndex, row.getIndex(), true);
            } else {
                // During construction the write goes through the Table with an explicit row index,
                // and the trailing true marks it as a default value, in contrast to the false
                // passed by the native insert paths further down.
                row.getTable().setString(columnInfo.audioPathIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction, a write needs a valid Realm on its owning thread; Realm also rejects
        // it unless a write transaction is open.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Managed null writes clear the column rather than storing an empty string; a later
            // getter call returns null.
            proxyState.getRow$realm().setNull(columnInfo.audioPathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.audioPathIndex, value);
        }
    }

    /**
     * The column holds a 64-bit integer and the cast keeps only the low 32 bits. Values written
     * through the int setter round-trip unchanged; for example, 7 is stored as 7L and read back as
     * 7.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$audioTrack() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.audioTrackIndex);
    }

    /**
     * Same two-mode write as the String setters, but with no null branch, because an int cannot be
     * null and the column is required to be non-nullable.
     */
    @Override
    public void realmSet$audioTrack(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.audioTrackIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Widens the int to long for the integer column; negative values keep their sign, so -1 is
        // stored as -1L.
        proxyState.getRow$realm().setLong(columnInfo.audioTrackIndex, (long) value);
    }

    /**
     * createTime is kept as text, unlike remindTime and updateTime, which are 64-bit integers; it
     * may read back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createTimeIndex);
    }

    /**
     * Stores createTime as nullable text; a null goes through setNull in both the construction and
     * the managed branch.
     */
    @Override
    public void realmSet$createTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.createTimeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.createTimeIndex, value);
        }
    }

    /**
     * Reads multimediaId from its integer column, truncated to int as described for audioTrack.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$multimediaId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.multimediaIdIndex);
    }

    /**
     * multimediaId is a plain int column. A null from JSON is rejected before this setter is
     * reached, so here the value is always a real number.
     */
    @Override
    public void realmSet$multimediaId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.multimediaIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.multimediaIdIndex, (long) value);
    }

    /**
     * Returns multimediaPath, or null when the column is null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$multimediaPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.multimediaPathIndex);
    }

    /**
     * Writes multimediaPath; null is allowed and stored as a null cell, not as an empty string.
     */
    @Override
    public void realmSet$multimediaPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.multimediaPathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.multimediaPathIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.multimediaPathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.multimediaPathIndex, value);
        }
    }

    /**
     * Reads originatorUserId; the narrowing cast matches the int type declared for it in
     * validateTable's messages.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$originatorUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.originatorUserIdIndex);
    }

    /**
     * Writes originatorUserId; during construction it is written only if default values are
     * accepted.
     */
    @Override
    public void realmSet$originatorUserId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.originatorUserIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.originatorUserIdIndex, (long) value);
    }

    /**
     * Returns picturePath, or null for a null cell.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$picturePath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.picturePathIndex);
    }

    /**
     * Writes picturePath; the null check picks setNull because setString is given a non-null value
     * in every call in this file.
     */
    @Override
    public void realmSet$picturePath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.picturePathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.picturePathIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.picturePathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.picturePathIndex, value);
        }
    }

    /**
     * receiveState is stored as text, not as an integer, so comparisons against it are string
     * comparisons.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$receiveState() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.receiveStateIndex);
    }

    /**
     * Writes receiveState, using setNull for null in both modes.
     */
    @Override
    public void realmSet$receiveState(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.receiveStateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.receiveStateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.receiveStateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.receiveStateIndex, value);
        }
    }

    /**
     * Returns recipientPhoneNumber exactly as stored, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$recipientPhoneNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.recipientPhoneNumberIndex);
    }

    /**
     * Writes recipientPhoneNumber as nullable text.
     */
    @Override
    public void realmSet$recipientPhoneNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.recipientPhoneNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.recipientPhoneNumberIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.recipientPhoneNumberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.recipientPhoneNumberIndex, value);
        }
    }

    /**
     * Reads the primary key. It is always present on a managed row, because every row-creating
     * path here supplies it when the row is added.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$remindId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.remindIdIndex);
    }

    /**
     * remindId can be supplied only when the row is created; after that, this setter is the one
     * place where a managed field assignment throws instead of writing.
     */
    @Override
    public void realmSet$remindId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field and should never be updated
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so on a closed Realm the caller gets the Realm-validity error
        // rather than this RealmException. copy and update leave remindId out of their field
        // copies so that they never reach this line.
        throw new RealmException("Primary key field 'remindId' cannot be changed after object was created.");
    }

    /**
     * remindTime is a full 64-bit value, so unlike the int fields nothing is lost in the cast.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$remindTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.remindTimeIndex);
    }

    /**
     * Writes remindTime as a 64-bit integer; the (long) cast in the managed branch has no effect
     * on a value that is already long.
     */
    @Override
    public void realmSet$remindTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.remindTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.remindTimeIndex, (long) value);
    }

    /**
     * Reads remindType, narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$remindType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.remindTypeIndex);
    }

    /**
     * Writes remindType; under construction without accepted defaults the call does nothing.
     */
    @Override
    public void realmSet$remindType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.remindTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.remindTypeIndex, (long) value);
    }

    /**
     * Returns replyAudioPath or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$replyAudioPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.replyAudioPathIndex);
    }

    /**
     * Writes replyAudioPath as nullable text.
     */
    @Override
    public void realmSet$replyAudioPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.replyAudioPathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.replyAudioPathIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.replyAudioPathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.replyAudioPathIndex, value);
        }
    }

    /**
     * Returns replySubtitles or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$replySubtitles() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.replySubtitlesIndex);
    }

    /**
     * Writes replySubtitles; a null clears the cell.
     */
    @Override
    public void realmSet$replySubtitles(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.replySubtitlesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.replySubtitlesIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.replySubtitlesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.replySubtitlesIndex, value);
        }
    }

    /**
     * Returns replySubtitlesPath or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$replySubtitlesPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.replySubtitlesPathIndex);
    }

    /**
     * Writes replySubtitlesPath as nullable text.
     */
    @Override
    public void realmSet$replySubtitlesPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.replySubtitlesPathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.replySubtitlesPathIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.replySubtitlesPathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.replySubtitlesPathIndex, value);
        }
    }

    /**
     * sessionId is stored as text, not as a number, and may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$sessionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sessionIdIndex);
    }

    /**
     * Writes sessionId; null is stored as a null cell.
     */
    @Override
    public void realmSet$sessionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sessionIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sessionIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sessionIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sessionIdIndex, value);
        }
    }

    /**
     * Returns subtitles or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$subtitles() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subtitlesIndex);
    }

    /**
     * Writes subtitles as nullable text.
     */
    @Override
    public void realmSet$subtitles(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subtitlesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subtitlesIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitlesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subtitlesIndex, value);
        }
    }

    /**
     * Returns subtitlesPath or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$subtitlesPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subtitlesPathIndex);
    }

    /**
     * Writes subtitlesPath; a null clears the cell.
     */
    @Override
    public void realmSet$subtitlesPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subtitlesPathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subtitlesPathIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitlesPathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subtitlesPathIndex, value);
        }
    }

    /**
     * subtitlesEffect is an int column read back with the same 32-bit narrowing as the other int
     * fields.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$subtitlesEffect() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.subtitlesEffectIndex);
    }

    /**
     * Writes subtitlesEffect; null cannot reach it because the JSON paths throw on a null value
     * first.
     */
    @Override
    public void realmSet$subtitlesEffect(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.subtitlesEffectIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.subtitlesEffectIndex, (long) value);
    }

    /**
     * Reads status as an int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * Writes status, widened to long in the managed branch.
     */
    @Override
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, (long) value);
    }

    /**
     * TotalSize is a full 64-bit value, so sizes beyond the int range are kept intact.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$TotalSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.TotalSizeIndex);
    }

    /**
     * Writes TotalSize without narrowing; for example, 5000000000 is stored unchanged.
     */
    @Override
    public void realmSet$TotalSize(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.TotalSizeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.TotalSizeIndex, (long) value);
    }

    /**
     * Returns audioName or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$audioName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.audioNameIndex);
    }

    /**
     * Writes audioName as nullable text.
     */
    @Override
    public void realmSet$audioName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.audioNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.audioNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.audioNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.audioNameIndex, value);
        }
    }

    /**
     * Returns txtName or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$txtName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.txtNameIndex);
    }

    /**
     * Writes txtName; a null clears the cell.
     */
    @Override
    public void realmSet$txtName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.txtNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.txtNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.txtNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.txtNameIndex, value);
        }
    }

    /**
     * Returns audioFilePath or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$audioFilePath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.audioFilePathIndex);
    }

    /**
     * Writes audioFilePath as nullable text.
     */
    @Override
    public void realmSet$audioFilePath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.audioFilePathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.audioFilePathIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.audioFilePathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.audioFilePathIndex, value);
        }
    }

    /**
     * Returns txtFilePath or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$txtFilePath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.txtFilePathIndex);
    }

    /**
     * Writes txtFilePath; a null clears the cell.
     */
    @Override
    public void realmSet$txtFilePath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.txtFilePathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.txtFilePathIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.txtFilePathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.txtFilePathIndex, value);
        }
    }

    /**
     * updateTime is a 64-bit integer, while createTime is text.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updateTimeIndex);
    }

    /**
     * Writes updateTime as a full long value.
     */
    @Override
    public void realmSet$updateTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updateTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updateTimeIndex, (long) value);
    }

    /**
     * loadType is stored as text and may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$loadType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.loadTypeIndex);
    }

    /**
     * Writes loadType as nullable text.
     */
    @Override
    public void realmSet$loadType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.loadTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.loadTypeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.loadTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.loadTypeIndex, value);
        }
    }

    /**
     * Reads audioType, narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$audioType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.audioTypeIndex);
    }

    /**
     * Writes audioType; under construction it is written only if default values are accepted.
     */
    @Override
    public void realmSet$audioType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.audioTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.audioTypeIndex, (long) value);
    }

    /**
     * Reads replyAudioType, narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$replyAudioType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.replyAudioTypeIndex);
    }

    /**
     * Writes replyAudioType, the last of the 29 fields in column-list order.
     */
    @Override
    public void realmSet$replyAudioType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.replyAudioTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.replyAudioTypeIndex, (long) value);
    }

    /**
     * Declares the RemindBean class with its 29 fields when the schema does not have it yet. If
     * the class already exists, the existing definition is returned untouched, so changing the
     * field list here does not alter a schema that already contains RemindBean.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("RemindBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("RemindBean");
            // The last boolean is true for exactly the INTEGER fields, matching validateTable,
            // which requires those columns to be non-nullable and every String column to be
            // nullable.
            realmObjectSchema.add("audioPath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("audioTrack", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("createTime", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("multimediaId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("multimediaPath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("originatorUserId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("picturePath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("receiveState", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("recipientPhoneNumber", RealmFieldType.STRING, false, false, false);
            // remindId is the only field with true in the first two positions. validateTable
            // requires table.getPrimaryKey() to match this column and table.hasSearchIndex(...) to be true for it.
            realmObjectSchema.add("remindId", RealmFieldType.INTEGER, true, true, true);
            realmObjectSchema.add("remindTime", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("remindType", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("replyAudioPath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("replySubtitles", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("replySubtitlesPath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("sessionId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("subtitles", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("subtitlesPath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("subtitlesEffect", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("status", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("TotalSize", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("audioName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("txtName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("audioFilePath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("txtFilePath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("updateTime", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("loadType", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("audioType", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("replyAudioType", RealmFieldType.INTEGER, false, false, true);
            // The new definition is returned so the caller can keep using it without looking it up
            // again.
            return realmObjectSchema;
        }
        // An existing definition is returned as is, without comparing it to the field list above.
        return realmSchema.get("RemindBean");
    }

    /**
     * Checks that the stored table matches what this proxy expects: the table exists, it has
     * enough columns, remindId is the primary key, and each field has the right name, type and
     * nullability. The first mismatch throws, so one call reports one problem. On success it
     * returns the column positions that the accessors will use.
     */
    public static RemindBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_RemindBean")) {
            // The table name carries the class_ prefix, the same string getTableName returns.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RemindBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RemindBean");
        final long columnCount = table.getColumnCount();
        // Exactly 29 columns passes silently. Fewer always fails. More fails unless
        // allowExtraColumns is set. For example, 30 columns with allowExtraColumns true only logs
        // a debug line and validation continues.
        if (columnCount != 29) {
            if (columnCount < 29) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 29 but was " + columnCount);
            }
            if (allowExtraColumns) {
                // The %1$d placeholder is filled with columnCount by the logger.
                RealmLog.debug("Field count is more than expected - expected 29 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 29 but was " + columnCount);
            }
        }
        // Records the type of every column, extras included, by name. The field checks then look
        // names up here, so the checks do not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column positions are resolved by name before the per-field checks run, and the field
        // checks then use them for the nullability tests.
        final RemindBeanColumnInfo columnInfo = new RemindBeanColumnInfo(sharedRealm.getPath(), table);

        // A table with no primary key fails even when every column is otherwise correct.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'remindId' in existing Realm file. @PrimaryKey was added.");
        }
        // The column reported by table.getPrimaryKey() must be remindId's. If not, the message names the
        // column found at table.getColumnName(table.getPrimaryKey()).
        if (table.getPrimaryKey() != columnInfo.remindIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field remindId");
        }

        // Each field goes through the same three checks in FIELD_NAMES order: the name exists, the
        // stored type matches, and the nullability matches the Java type. A failure names the
        // field in the message.
        if (!columnTypes.containsKey("audioPath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'audioPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The message quotes the expected Java type, String, while the comparison is against the
        // stored RealmFieldType.STRING.
        if (columnTypes.get("audioPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'audioPath' in existing Realm file.");
        }
        // For String fields the test is !table.isColumnNullable(...): the column must report true, and the
        // message calls the opposite case "required".
        if (!table.isColumnNullable(columnInfo.audioPathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'audioPath' is required. Either set @Required to field 'audioPath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("audioTrack")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'audioTrack' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // int and long fields are both stored as RealmFieldType.INTEGER, so the type check cannot
        // tell them apart; only the Java type in the message differs.
        if (columnTypes.get("audioTrack") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'audioTrack' in existing Realm file.");
        }
        // For int and long fields the test is inverted: table.isColumnNullable(...) must be false, because a
        // primitive field cannot hold null.
        if (table.isColumnNullable(columnInfo.audioTrackIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'audioTrack' does support null values in the existing Realm file. Use corresponding boxed type for field 'audioTrack' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'createTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.createTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createTime' is required. Either set @Required to field 'createTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("multimediaId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'multimediaId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("multimediaId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'multimediaId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.multimediaIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'multimediaId' does support null values in the existing Realm file. Use corresponding boxed type for field 'multimediaId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("multimediaPath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'multimediaPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("multimediaPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'multimediaPath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.multimediaPathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'multimediaPath' is required. Either set @Required to field 'multimediaPath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("originatorUserId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'originatorUserId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("originatorUserId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'originatorUserId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.originatorUserIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'originatorUserId' does support null values in the existing Realm file. Use corresponding boxed type for field 'originatorUserId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("picturePath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'picturePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("picturePath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'picturePath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.picturePathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'picturePath' is required. Either set @Required to field 'picturePath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("receiveState")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'receiveState' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("receiveState") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'receiveState' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.receiveStateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'receiveState' is required. Either set @Required to field 'receiveState' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("recipientPhoneNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'recipientPhoneNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recipientPhoneNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'recipientPhoneNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.recipientPhoneNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'recipientPhoneNumber' is required. Either set @Required to field 'recipientPhoneNumber' or migrate using RealmObjectSchema.setNullable().");
        }
        // The primary key gets the usual presence and type checks, then a null-data check and a
        // search-index check that no other field has.
        if (!columnTypes.containsKey("remindId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'remindId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remindId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'remindId' in existing Realm file.");
        }
        // This is the only check here that throws IllegalStateException instead of
        // RealmMigrationNeededException. Both conditions must hold, so table.isColumnNullable(...) being true
        // alone passes when table.findFirstNull(...) returns -1.
        if (table.isColumnNullable(columnInfo.remindIdIndex) && table.findFirstNull(columnInfo.remindIdIndex) != -1) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'remindId'. Either maintain the same type for primary key field 'remindId', or remove the object with null value before migration.");
        }
        // remindId must also pass table.q for its column, which is looked up by name via
        // table.getColumnIndex("remindId").
        if (!table.hasSearchIndex(table.getColumnIndex("remindId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'remindId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("remindTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'remindTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // remindTime's message names long, though the stored-type test is the same INTEGER test
        // used for the int fields.
        if (columnTypes.get("remindTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'remindTime' in existing Realm file.");
        }
        // A nullable remindTime column would let a null value reach a long getter, which cannot
        // return null, so such a table is rejected.
        if (table.isColumnNullable(columnInfo.remindTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'remindTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'remindTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("remindType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'remindType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remindType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'remindType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.remindTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'remindType' does support null values in the existing Realm file. Use corresponding boxed type for field 'remindType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("replyAudioPath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'replyAudioPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("replyAudioPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'replyAudioPath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.replyAudioPathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'replyAudioPath' is required. Either set @Required to field 'replyAudioPath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("replySubtitles")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'replySubtitles' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("replySubtitles") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'replySubtitles' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.replySubtitlesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'replySubtitles' is required. Either set @Required to field 'replySubtitles' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("replySubtitlesPath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'replySubtitlesPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("replySubtitlesPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'replySubtitlesPath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.replySubtitlesPathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'replySubtitlesPath' is required. Either set @Required to field 'replySubtitlesPath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sessionId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sessionId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sessionId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sessionId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sessionIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sessionId' is required. Either set @Required to field 'sessionId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subtitles")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subtitles' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subtitles") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'subtitles' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.subtitlesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subtitles' is required. Either set @Required to field 'subtitles' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subtitlesPath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subtitlesPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subtitlesPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'subtitlesPath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.subtitlesPathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subtitlesPath' is required. Either set @Required to field 'subtitlesPath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subtitlesEffect")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subtitlesEffect' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subtitlesEffect") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'subtitlesEffect' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.subtitlesEffectIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subtitlesEffect' does support null values in the existing Realm file. Use corresponding boxed type for field 'subtitlesEffect' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'status' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using RealmObjectSchema.setNullable().");
        }
        // TotalSize is checked with its capitalised name, the same string used as the column name
        // everywhere else.
        if (!columnTypes.containsKey("TotalSize")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'TotalSize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("TotalSize") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'TotalSize' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.TotalSizeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'TotalSize' does support null values in the existing Realm file. Use corresponding boxed type for field 'TotalSize' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("audioName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'audioName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audioName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'audioName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.audioNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'audioName' is required. Either set @Required to field 'audioName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("txtName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'txtName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("txtName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'txtName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.txtNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'txtName' is required. Either set @Required to field 'txtName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("audioFilePath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'audioFilePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audioFilePath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'audioFilePath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.audioFilePathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'audioFilePath' is required. Either set @Required to field 'audioFilePath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("txtFilePath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'txtFilePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("txtFilePath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'txtFilePath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.txtFilePathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'txtFilePath' is required. Either set @Required to field 'txtFilePath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updateTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'updateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updateTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'updateTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.updateTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'updateTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'updateTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("loadType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'loadType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("loadType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'loadType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.loadTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'loadType' is required. Either set @Required to field 'loadType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("audioType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'audioType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audioType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'audioType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.audioTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'audioType' does support null values in the existing Realm file. Use corresponding boxed type for field 'audioType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("replyAudioType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'replyAudioType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("replyAudioType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'replyAudioType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.replyAudioTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'replyAudioType' does support null values in the existing Realm file. Use corresponding boxed type for field 'replyAudioType' or migrate using RealmObjectSchema.setNullable().");
        }
        // Returned only after all 29 fields have passed, so callers can rely on every index field
        // being set.
        return columnInfo;
    }

    /**
     * The stored table name: the class name with the class_ prefix, matching the name
     * validateTable looks up.
     */
    public static String getTableName() {
        return "class_RemindBean";
    }

    /**
     * Returns the shared, unmodifiable list; callers cannot add or remove names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes a managed RemindBean from a JSONObject. With update set and a row
     * already holding the JSON's remindId, that row is reused; otherwise a new row is created,
     * which requires a remindId key. Only keys present in the JSON are written. For example,
     * {"remindId":5,"status":2} with update true and row 5 present changes status to 2 and leaves
     * the other 27 fields as stored.
     */
    @SuppressWarnings("cast")
    public static RemindBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passes an empty exclude list to createObjectInternal, so no fields are left out.
        final List<String> excludeFields = Collections.<String> emptyList();
        RemindBean obj = null;
        if (update) {
            // The lookup uses the table's declared primary-key column rather than the column-info
            // index; validateTable has checked that both refer to remindId.
            Table table = realm.getTable(RemindBean.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a JSON null and for a missing key, so either case
            // skips the lookup and falls through to creation.
            if (!json.isNull("remindId")) {
                // getLong converts numeric values, and numeric strings such as "5", to a long
                // before searching.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("remindId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false is the accept-default-value flag that injectObjectContext copies
                    // into proxyState. Assignments made while the proxy is being constructed are
                    // therefore dropped, and the existing row keeps its stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(RemindBean.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RemindBeanRealmProxy();
                } finally {
                    // Clearing in finally keeps a stale row out of the thread-local context, even
                    // if the constructor throws, so the next proxy built on this thread is not
                    // bound to it.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when no row has this key, or when the key was null or
        // missing.
        if (obj == null) {
            if (json.has("remindId")) {
                if (json.isNull("remindId")) {
                    // A JSON null key is passed on as a null primary key; the stream reader
                    // rejects a null remindId instead.
                    obj = (io.realm.RemindBeanRealmProxy) realm.createObjectInternal(RemindBean.class, null, true, excludeFields);
                } else {
                    // getInt reads the key for the new row, while the lookup above read it with
                    // getLong.
                    obj = (io.realm.RemindBeanRealmProxy) realm.createObjectInternal(RemindBean.class, json.getInt("remindId"), true, excludeFields);
                }
            } else {
                // A key that is missing entirely is rejected before any field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'remindId'.");
            }
        }
        // String fields map a JSON null to a null cell, and any other value is read with
        // getString, which turns numbers into their text form.
        if (json.has("audioPath")) {
            if (json.isNull("audioPath")) {
                ((RemindBeanRealmProxyInterface) obj).realmSet$audioPath(null);
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$audioPath((String) json.getString("audioPath"));
            }
        }
        // Integer fields reject a JSON null. Fields earlier in this sequence have already been
        // written to the row when this throws.
        if (json.has("audioTrack")) {
            if (json.isNull("audioTrack")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'audioTrack' to null.");
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$audioTrack((int) json.getInt("audioTrack"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                ((RemindBeanRealmProxyInterface) obj).realmSet$createTime(null);
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$createTime((String) json.getString("createTime"));
            }
        }
        if (json.has("multimediaId")) {
            if (json.isNull("multimediaId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'multimediaId' to null.");
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$multimediaId((int) json.getInt("multimediaId"));
            }
        }
        if (json.has("multimediaPath")) {
            if (json.isNull("multimediaPath")) {
                ((RemindBeanRealmProxyInterface) obj).realmSet$multimediaPath(null);
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$multimediaPath((String) json.getString("multimediaPath"));
            }
        }
        if (json.has("originatorUserId")) {
            if (json.isNull("originatorUserId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'originatorUserId' to null.");
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$originatorUserId((int) json.getInt("originatorUserId"));
            }
        }
        if (json.has("picturePath")) {
            if (json.isNull("picturePath")) {
                ((RemindBeanRealmProxyInterface) obj).realmSet$picturePath(null);
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$picturePath((String) json.getString("picturePath"));
            }
        }
        if (json.has("receiveState")) {
            if (json.isNull("receiveState")) {
                ((RemindBeanRealmProxyInterface) obj).realmSet$receiveState(null);
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$receiveState((String) json.getString("receiveState"));
            }
        }
        if (json.has("recipientPhoneNumber")) {
            if (json.isNull("recipientPhoneNumber")) {
                ((RemindBeanRealmProxyInterface) obj).realmSet$recipientPhoneNumber(null);
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$recipientPhoneNumber((String) json.getString("recipientPhoneNumber"));
            }
        }
        // remindTime is read with getLong so values beyond the int range survive; the int fields
        // use getInt.
        if (json.has("remindTime")) {
            if (json.isNull("remindTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'remindTime' to null.");
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$remindTime((long) json.getLong("remindTime"));
            }
        }
        if (json.has("remindType")) {
            if (json.isNull("remindType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'remindType' to null.");
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$remindType((int) json.getInt("remindType"));
            }
        }
        if (json.has("replyAudioPath")) {
            if (json.isNull("replyAudioPath")) {
                ((RemindBeanRealmProxyInterface) obj).realmSet$replyAudioPath(null);
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$replyAudioPath((String) json.getString("replyAudioPath"));
            }
        }
        if (json.has("replySubtitles")) {
            if (json.isNull("replySubtitles")) {
                ((RemindBeanRealmProxyInterface) obj).realmSet$replySubtitles(null);
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$replySubtitles((String) json.getString("replySubtitles"));
            }
        }
        if (json.has("replySubtitlesPath")) {
            if (json.isNull("replySubtitlesPath")) {
                ((RemindBeanRealmProxyInterface) obj).realmSet$replySubtitlesPath(null);
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$replySubtitlesPath((String) json.getString("replySubtitlesPath"));
            }
        }
        if (json.has("sessionId")) {
            if (json.isNull("sessionId")) {
                ((RemindBeanRealmProxyInterface) obj).realmSet$sessionId(null);
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$sessionId((String) json.getString("sessionId"));
            }
        }
        if (json.has("subtitles")) {
            if (json.isNull("subtitles")) {
                ((RemindBeanRealmProxyInterface) obj).realmSet$subtitles(null);
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$subtitles((String) json.getString("subtitles"));
            }
        }
        if (json.has("subtitlesPath")) {
            if (json.isNull("subtitlesPath")) {
                ((RemindBeanRealmProxyInterface) obj).realmSet$subtitlesPath(null);
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$subtitlesPath((String) json.getString("subtitlesPath"));
            }
        }
        if (json.has("subtitlesEffect")) {
            if (json.isNull("subtitlesEffect")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subtitlesEffect' to null.");
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$subtitlesEffect((int) json.getInt("subtitlesEffect"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$status((int) json.getInt("status"));
            }
        }
        // TotalSize is read as a long, like remindTime and updateTime.
        if (json.has("TotalSize")) {
            if (json.isNull("TotalSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'TotalSize' to null.");
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$TotalSize((long) json.getLong("TotalSize"));
            }
        }
        if (json.has("audioName")) {
            if (json.isNull("audioName")) {
                ((RemindBeanRealmProxyInterface) obj).realmSet$audioName(null);
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$audioName((String) json.getString("audioName"));
            }
        }
        if (json.has("txtName")) {
            if (json.isNull("txtName")) {
                ((RemindBeanRealmProxyInterface) obj).realmSet$txtName(null);
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$txtName((String) json.getString("txtName"));
            }
        }
        if (json.has("audioFilePath")) {
            if (json.isNull("audioFilePath")) {
                ((RemindBeanRealmProxyInterface) obj).realmSet$audioFilePath(null);
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$audioFilePath((String) json.getString("audioFilePath"));
            }
        }
        if (json.has("txtFilePath")) {
            if (json.isNull("txtFilePath")) {
                ((RemindBeanRealmProxyInterface) obj).realmSet$txtFilePath(null);
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$txtFilePath((String) json.getString("txtFilePath"));
            }
        }
        // updateTime rejects null, like the other integer fields.
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$updateTime((long) json.getLong("updateTime"));
            }
        }
        if (json.has("loadType")) {
            if (json.isNull("loadType")) {
                ((RemindBeanRealmProxyInterface) obj).realmSet$loadType(null);
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$loadType((String) json.getString("loadType"));
            }
        }
        if (json.has("audioType")) {
            if (json.isNull("audioType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'audioType' to null.");
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$audioType((int) json.getInt("audioType"));
            }
        }
        if (json.has("replyAudioType")) {
            if (json.isNull("replyAudioType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'replyAudioType' to null.");
            } else {
                ((RemindBeanRealmProxyInterface) obj).realmSet$replyAudioType((int) json.getInt("replyAudioType"));
            }
        }
        // The result is managed: either the proxy for the matched row or the object created by
        // createObjectInternal.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged RemindBean and then copies it into
     * the Realm. Keys may come in any order; unknown keys are skipped; a null for an integer field
     * or for remindId throws. The object must contain remindId, which is checked only after the
     * whole object has been read.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RemindBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain RemindBean, not a proxy, so every setter here, including realmSet$remindId, just
        // stores into the object's own fields with no Realm involved.
        final RemindBean obj = new RemindBean();
        // Records whether remindId was seen at all, because a missing key is caught only after the
        // loop.
        boolean hasRemindId = false;
        // The next token must be the start of an object; otherwise JsonReader throws
        // IllegalStateException.
        reader.beginObject();
        // Each pass reads one name and consumes exactly one value for it, so the reader always
        // stays aligned on the next name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("audioPath")) {
                // peek inspects the token without consuming it; skipValue then consumes the null
                // so that the reader moves past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RemindBeanRealmProxyInterface) obj).realmSet$audioPath(null);
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$audioPath((String) reader.nextString());
                }
            } else if (name.equals("audioTrack")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing, so the reader already stands after
                    // this value when the exception propagates.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'audioTrack' to null.");
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$audioTrack((int) reader.nextInt());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RemindBeanRealmProxyInterface) obj).realmSet$createTime(null);
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$createTime((String) reader.nextString());
                }
            } else if (name.equals("multimediaId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'multimediaId' to null.");
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$multimediaId((int) reader.nextInt());
                }
            } else if (name.equals("multimediaPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RemindBeanRealmProxyInterface) obj).realmSet$multimediaPath(null);
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$multimediaPath((String) reader.nextString());
                }
            } else if (name.equals("originatorUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'originatorUserId' to null.");
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$originatorUserId((int) reader.nextInt());
                }
            } else if (name.equals("picturePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RemindBeanRealmProxyInterface) obj).realmSet$picturePath(null);
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$picturePath((String) reader.nextString());
                }
            } else if (name.equals("receiveState")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RemindBeanRealmProxyInterface) obj).realmSet$receiveState(null);
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$receiveState((String) reader.nextString());
                }
            } else if (name.equals("recipientPhoneNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RemindBeanRealmProxyInterface) obj).realmSet$recipientPhoneNumber(null);
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$recipientPhoneNumber((String) reader.nextString());
                }
            } else if (name.equals("remindId")) {
                // Unlike createOrUpdateUsingJsonObject, a null remindId is rejected here rather
                // than becoming a null key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'remindId' to null.");
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$remindId((int) reader.nextInt());
                }
                // Set after the value has been read successfully; a null key has already thrown
                // above.
                hasRemindId = true;
            } else if (name.equals("remindTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'remindTime' to null.");
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$remindTime((long) reader.nextLong());
                }
            } else if (name.equals("remindType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'remindType' to null.");
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$remindType((int) reader.nextInt());
                }
            } else if (name.equals("replyAudioPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RemindBeanRealmProxyInterface) obj).realmSet$replyAudioPath(null);
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$replyAudioPath((String) reader.nextString());
                }
            } else if (name.equals("replySubtitles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RemindBeanRealmProxyInterface) obj).realmSet$replySubtitles(null);
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$replySubtitles((String) reader.nextString());
                }
            } else if (name.equals("replySubtitlesPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RemindBeanRealmProxyInterface) obj).realmSet$replySubtitlesPath(null);
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$replySubtitlesPath((String) reader.nextString());
                }
            } else if (name.equals("sessionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RemindBeanRealmProxyInterface) obj).realmSet$sessionId(null);
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$sessionId((String) reader.nextString());
                }
            } else if (name.equals("subtitles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RemindBeanRealmProxyInterface) obj).realmSet$subtitles(null);
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$subtitles((String) reader.nextString());
                }
            } else if (name.equals("subtitlesPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RemindBeanRealmProxyInterface) obj).realmSet$subtitlesPath(null);
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$subtitlesPath((String) reader.nextString());
                }
            } else if (name.equals("subtitlesEffect")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subtitlesEffect' to null.");
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$subtitlesEffect((int) reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("TotalSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'TotalSize' to null.");
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$TotalSize((long) reader.nextLong());
                }
            } else if (name.equals("audioName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RemindBeanRealmProxyInterface) obj).realmSet$audioName(null);
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$audioName((String) reader.nextString());
                }
            } else if (name.equals("txtName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RemindBeanRealmProxyInterface) obj).realmSet$txtName(null);
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$txtName((String) reader.nextString());
                }
            } else if (name.equals("audioFilePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RemindBeanRealmProxyInterface) obj).realmSet$audioFilePath(null);
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$audioFilePath((String) reader.nextString());
                }
            } else if (name.equals("txtFilePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RemindBeanRealmProxyInterface) obj).realmSet$txtFilePath(null);
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$txtFilePath((String) reader.nextString());
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$updateTime((long) reader.nextLong());
                }
            } else if (name.equals("loadType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RemindBeanRealmProxyInterface) obj).realmSet$loadType(null);
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$loadType((String) reader.nextString());
                }
            } else if (name.equals("audioType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'audioType' to null.");
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$audioType((int) reader.nextInt());
                }
            } else if (name.equals("replyAudioType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'replyAudioType' to null.");
                } else {
                    ((RemindBeanRealmProxyInterface) obj).realmSet$replyAudioType((int) reader.nextInt());
                }
            } else {
                // skipValue consumes the whole value of an unknown key, nested objects and arrays
                // included.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; extra tokens before it would make endObject throw.
        reader.endObject();
        // Checked only after the full object has been consumed, so even a rejected object leaves
        // the reader positioned after it.
        if (!hasRemindId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'remindId'.");
        }
        // Hands the filled unmanaged object to copyToRealm and returns the managed object that it
        // produces; fields absent from the JSON keep whatever values the new RemindBean started
        // with.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed RemindBean for object. An object already managed by this Realm is returned
     * as is. With update set and a row holding the same remindId, that row is overwritten through
     * update; otherwise copy creates a new row. The cache maps each source object to its managed
     * result, so an object seen earlier in the same operation is not copied twice.
     */
    public static RemindBean copyOrUpdate(Realm realm, RemindBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check runs before the path check, so an object from this same Realm file on
        // another thread is rejected rather than returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same Realm file and same thread: the object is already managed here and needs no copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already handled in this operation returns its earlier result and is not
        // looked up or copied again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RemindBean) cachedRealmObject;
        }

        RemindBean realmObject = null;
        // canUpdate starts as the caller's flag and is cleared when no row matches, which routes
        // the object to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RemindBean.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The int key is widened to long for the search; for example, remindId 7 looks for 7L
            // in the primary-key column.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((RemindBeanRealmProxyInterface) object).realmGet$remindId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Same binding as in createOrUpdateUsingJsonObject: the false flag keeps
                    // values assigned during construction from overwriting the matched row before
                    // update runs.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(RemindBean.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RemindBeanRealmProxy();
                    // Cached before the fields are copied, so a repeat visit to this source object
                    // during the same operation finds the managed result.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // The caller's update flag is passed on to copy unchanged even though no matching row was
        // found.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's remindId and copies the other 28 fields into it
     * through the managed setters. remindId is not set again, because its managed setter throws.
     */
    public static RemindBean copy(Realm realm, RemindBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RemindBean) cachedRealmObject;
        }

        // The key is given at creation, and the false presumably keeps values assigned during
        // construction out of the new row; every field is then set explicitly from newObject.
        RemindBean realmObject = realm.createObjectInternal(RemindBean.class, ((RemindBeanRealmProxyInterface) newObject).realmGet$remindId(), false, Collections.<String> emptyList());
        // The cache entry is made before any field is copied, so the mapping exists as soon as the
        // row does.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$audioPath(((RemindBeanRealmProxyInterface) newObject).realmGet$audioPath());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$audioTrack(((RemindBeanRealmProxyInterface) newObject).realmGet$audioTrack());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$createTime(((RemindBeanRealmProxyInterface) newObject).realmGet$createTime());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$multimediaId(((RemindBeanRealmProxyInterface) newObject).realmGet$multimediaId());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$multimediaPath(((RemindBeanRealmProxyInterface) newObject).realmGet$multimediaPath());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$originatorUserId(((RemindBeanRealmProxyInterface) newObject).realmGet$originatorUserId());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$picturePath(((RemindBeanRealmProxyInterface) newObject).realmGet$picturePath());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$receiveState(((RemindBeanRealmProxyInterface) newObject).realmGet$receiveState());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$recipientPhoneNumber(((RemindBeanRealmProxyInterface) newObject).realmGet$recipientPhoneNumber());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$remindTime(((RemindBeanRealmProxyInterface) newObject).realmGet$remindTime());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$remindType(((RemindBeanRealmProxyInterface) newObject).realmGet$remindType());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$replyAudioPath(((RemindBeanRealmProxyInterface) newObject).realmGet$replyAudioPath());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$replySubtitles(((RemindBeanRealmProxyInterface) newObject).realmGet$replySubtitles());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$replySubtitlesPath(((RemindBeanRealmProxyInterface) newObject).realmGet$replySubtitlesPath());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$sessionId(((RemindBeanRealmProxyInterface) newObject).realmGet$sessionId());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$subtitles(((RemindBeanRealmProxyInterface) newObject).realmGet$subtitles());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$subtitlesPath(((RemindBeanRealmProxyInterface) newObject).realmGet$subtitlesPath());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$subtitlesEffect(((RemindBeanRealmProxyInterface) newObject).realmGet$subtitlesEffect());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$status(((RemindBeanRealmProxyInterface) newObject).realmGet$status());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$TotalSize(((RemindBeanRealmProxyInterface) newObject).realmGet$TotalSize());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$audioName(((RemindBeanRealmProxyInterface) newObject).realmGet$audioName());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$txtName(((RemindBeanRealmProxyInterface) newObject).realmGet$txtName());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$audioFilePath(((RemindBeanRealmProxyInterface) newObject).realmGet$audioFilePath());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$txtFilePath(((RemindBeanRealmProxyInterface) newObject).realmGet$txtFilePath());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$updateTime(((RemindBeanRealmProxyInterface) newObject).realmGet$updateTime());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$loadType(((RemindBeanRealmProxyInterface) newObject).realmGet$loadType());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$audioType(((RemindBeanRealmProxyInterface) newObject).realmGet$audioType());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$replyAudioType(((RemindBeanRealmProxyInterface) newObject).realmGet$replyAudioType());
        // A managed object bound to the new row.
        return realmObject;
    }

    /**
     * Writes object into a new row straight through native Table calls, without creating a proxy,
     * and returns the row index. An object already managed by this Realm is not written; its row
     * index is returned instead. A key that already exists throws a duplicate-key exception
     * instead of overwriting.
     */
    public static long insert(Realm realm, RemindBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Returns the existing row's position without writing anything, and without adding the
            // object to the cache.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RemindBean.class);
        // The native pointer lets the writes below use the static Table.native* calls, skipping
        // per-field proxy checks.
        long tableNativePtr = table.getNativeTablePointer();
        RemindBeanColumnInfo columnInfo = (RemindBeanColumnInfo) realm.schema.getColumnInfo(RemindBean.class);
        long pkColumnIndex = table.getPrimaryKey();
        Integer primaryKeyValue = ((RemindBeanRealmProxyInterface) object).realmGet$remindId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // Looks for an existing row with the same key before adding one.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RemindBeanRealmProxyInterface) object).realmGet$remindId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key already set, and every later write in this method
            // targets this index.
            rowIndex = table.addEmptyRowWithPrimaryKey(((RemindBeanRealmProxyInterface) object).realmGet$remindId(), false);
        } else {
            // A row with the same remindId already exists, so the insert is refused rather than
            // overwriting that row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Maps the source object to its new row index so the batch version can skip it if it
        // appears again.
        cache.put(object, rowIndex);
        String realmGet$audioPath = ((RemindBeanRealmProxyInterface)object).realmGet$audioPath();
        // A null String is skipped rather than written, leaving the new row's cell at whatever
        // value the row was created with.
        if (realmGet$audioPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioPathIndex, rowIndex, realmGet$audioPath, false);
        }
        // Integer fields are written unconditionally; a primitive always has a value, 0 if never
        // set.
        Table.nativeSetLong(tableNativePtr, columnInfo.audioTrackIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$audioTrack(), false);
        String realmGet$createTime = ((RemindBeanRealmProxyInterface)object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.multimediaIdIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$multimediaId(), false);
        String realmGet$multimediaPath = ((RemindBeanRealmProxyInterface)object).realmGet$multimediaPath();
        if (realmGet$multimediaPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.multimediaPathIndex, rowIndex, realmGet$multimediaPath, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.originatorUserIdIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$originatorUserId(), false);
        String realmGet$picturePath = ((RemindBeanRealmProxyInterface)object).realmGet$picturePath();
        if (realmGet$picturePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picturePathIndex, rowIndex, realmGet$picturePath, false);
        }
        String realmGet$receiveState = ((RemindBeanRealmProxyInterface)object).realmGet$receiveState();
        if (realmGet$receiveState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.receiveStateIndex, rowIndex, realmGet$receiveState, false);
        }
        String realmGet$recipientPhoneNumber = ((RemindBeanRealmProxyInterface)object).realmGet$recipientPhoneNumber();
        if (realmGet$recipientPhoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipientPhoneNumberIndex, rowIndex, realmGet$recipientPhoneNumber, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.remindTimeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$remindTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.remindTypeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$remindType(), false);
        String realmGet$replyAudioPath = ((RemindBeanRealmProxyInterface)object).realmGet$replyAudioPath();
        if (realmGet$replyAudioPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyAudioPathIndex, rowIndex, realmGet$replyAudioPath, false);
        }
        String realmGet$replySubtitles = ((RemindBeanRealmProxyInterface)object).realmGet$replySubtitles();
        if (realmGet$replySubtitles != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replySubtitlesIndex, rowIndex, realmGet$replySubtitles, false);
        }
        String realmGet$replySubtitlesPath = ((RemindBeanRealmProxyInterface)object).realmGet$replySubtitlesPath();
        if (realmGet$replySubtitlesPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replySubtitlesPathIndex, rowIndex, realmGet$replySubtitlesPath, false);
        }
        String realmGet$sessionId = ((RemindBeanRealmProxyInterface)object).realmGet$sessionId();
        if (realmGet$sessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, realmGet$sessionId, false);
        }
        String realmGet$subtitles = ((RemindBeanRealmProxyInterface)object).realmGet$subtitles();
        if (realmGet$subtitles != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitlesIndex, rowIndex, realmGet$subtitles, false);
        }
        String realmGet$subtitlesPath = ((RemindBeanRealmProxyInterface)object).realmGet$subtitlesPath();
        if (realmGet$subtitlesPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitlesPathIndex, rowIndex, realmGet$subtitlesPath, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.subtitlesEffectIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$subtitlesEffect(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.TotalSizeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$TotalSize(), false);
        String realmGet$audioName = ((RemindBeanRealmProxyInterface)object).realmGet$audioName();
        if (realmGet$audioName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioNameIndex, rowIndex, realmGet$audioName, false);
        }
        String realmGet$txtName = ((RemindBeanRealmProxyInterface)object).realmGet$txtName();
        if (realmGet$txtName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.txtNameIndex, rowIndex, realmGet$txtName, false);
        }
        String realmGet$audioFilePath = ((RemindBeanRealmProxyInterface)object).realmGet$audioFilePath();
        if (realmGet$audioFilePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioFilePathIndex, rowIndex, realmGet$audioFilePath, false);
        }
        String realmGet$txtFilePath = ((RemindBeanRealmProxyInterface)object).realmGet$txtFilePath();
        if (realmGet$txtFilePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.txtFilePathIndex, rowIndex, realmGet$txtFilePath, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$updateTime(), false);
        String realmGet$loadType = ((RemindBeanRealmProxyInterface)object).realmGet$loadType();
        if (realmGet$loadType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loadTypeIndex, rowIndex, realmGet$loadType, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.audioTypeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$audioType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.replyAudioTypeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$replyAudioType(), false);
        // The index of the row that was just filled.
        return rowIndex;
    }

    /**
     * Inserts many objects with one lookup each of the table, native pointer, column info and
     * primary-key column. Each object follows the same rules as the single-object insert, and an
     * object already in the cache is skipped, so an object that appears twice in the iterator is
     * inserted once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RemindBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        RemindBeanColumnInfo columnInfo = (RemindBeanColumnInfo) realm.schema.getColumnInfo(RemindBean.class);
        long pkColumnIndex = table.getPrimaryKey();
        RemindBean object = null;
        while (objects.hasNext()) {
            object = (RemindBean) objects.next();
            // Objects inserted earlier in this or an enclosing operation are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed by this Realm are only recorded in the cache with
                    // their row index, then skipped.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((RemindBeanRealmProxyInterface) object).realmGet$remindId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RemindBeanRealmProxyInterface) object).realmGet$remindId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((RemindBeanRealmProxyInterface) object).realmGet$remindId(), false);
                } else {
                    // A duplicate key throws in the middle of the batch; objects handled earlier
                    // in the loop have already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before the fields are written, matching the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$audioPath = ((RemindBeanRealmProxyInterface)object).realmGet$audioPath();
                if (realmGet$audioPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioPathIndex, rowIndex, realmGet$audioPath, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.audioTrackIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$audioTrack(), false);
                String realmGet$createTime = ((RemindBeanRealmProxyInterface)object).realmGet$createTime();
                if (realmGet$createTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.multimediaIdIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$multimediaId(), false);
                String realmGet$multimediaPath = ((RemindBeanRealmProxyInterface)object).realmGet$multimediaPath();
                if (realmGet$multimediaPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.multimediaPathIndex, rowIndex, realmGet$multimediaPath, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.originatorUserIdIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$originatorUserId(), false);
                String realmGet$picturePath = ((RemindBeanRealmProxyInterface)object).realmGet$picturePath();
                if (realmGet$picturePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picturePathIndex, rowIndex, realmGet$picturePath, false);
                }
                String realmGet$receiveState = ((RemindBeanRealmProxyInterface)object).realmGet$receiveState();
                if (realmGet$receiveState != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.receiveStateIndex, rowIndex, realmGet$receiveState, false);
                }
                String realmGet$recipientPhoneNumber = ((RemindBeanRealmProxyInterface)object).realmGet$recipientPhoneNumber();
                if (realmGet$recipientPhoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recipientPhoneNumberIndex, rowIndex, realmGet$recipientPhoneNumber, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.remindTimeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$remindTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.remindTypeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$remindType(), false);
                String realmGet$replyAudioPath = ((RemindBeanRealmProxyInterface)object).realmGet$replyAudioPath();
                if (realmGet$replyAudioPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replyAudioPathIndex, rowIndex, realmGet$replyAudioPath, false);
                }
                String realmGet$replySubtitles = ((RemindBeanRealmProxyInterface)object).realmGet$replySubtitles();
                if (realmGet$replySubtitles != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replySubtitlesIndex, rowIndex, realmGet$replySubtitles, false);
                }
                String realmGet$replySubtitlesPath = ((RemindBeanRealmProxyInterface)object).realmGet$replySubtitlesPath();
                if (realmGet$replySubtitlesPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replySubtitlesPathIndex, rowIndex, realmGet$replySubtitlesPath, false);
                }
                String realmGet$sessionId = ((RemindBeanRealmProxyInterface)object).realmGet$sessionId();
                if (realmGet$sessionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, realmGet$sessionId, false);
                }
                String realmGet$subtitles = ((RemindBeanRealmProxyInterface)object).realmGet$subtitles();
                if (realmGet$subtitles != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitlesIndex, rowIndex, realmGet$subtitles, false);
                }
                String realmGet$subtitlesPath = ((RemindBeanRealmProxyInterface)object).realmGet$subtitlesPath();
                if (realmGet$subtitlesPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitlesPathIndex, rowIndex, realmGet$subtitlesPath, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.subtitlesEffectIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$subtitlesEffect(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.TotalSizeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$TotalSize(), false);
                String realmGet$audioName = ((RemindBeanRealmProxyInterface)object).realmGet$audioName();
                if (realmGet$audioName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioNameIndex, rowIndex, realmGet$audioName, false);
                }
                String realmGet$txtName = ((RemindBeanRealmProxyInterface)object).realmGet$txtName();
                if (realmGet$txtName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.txtNameIndex, rowIndex, realmGet$txtName, false);
                }
                String realmGet$audioFilePath = ((RemindBeanRealmProxyInterface)object).realmGet$audioFilePath();
                if (realmGet$audioFilePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioFilePathIndex, rowIndex, realmGet$audioFilePath, false);
                }
                String realmGet$txtFilePath = ((RemindBeanRealmProxyInterface)object).realmGet$txtFilePath();
                if (realmGet$txtFilePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.txtFilePathIndex, rowIndex, realmGet$txtFilePath, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$updateTime(), false);
                String realmGet$loadType = ((RemindBeanRealmProxyInterface)object).realmGet$loadType();
                if (realmGet$loadType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.loadTypeIndex, rowIndex, realmGet$loadType, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.audioTypeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$audioType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.replyAudioTypeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$replyAudioType(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same remindId is reused and overwritten instead of
     * raising a duplicate-key error. Every column is written, including null Strings, so the row
     * ends up matching the object exactly. For example, if row 3 has audioPath "a" and the object
     * with remindId 3 has a null audioPath, the cell becomes null.
     */
    public static long insertOrUpdate(Realm realm, RemindBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RemindBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        RemindBeanColumnInfo columnInfo = (RemindBeanColumnInfo) realm.schema.getColumnInfo(RemindBean.class);
        long pkColumnIndex = table.getPrimaryKey();
        Integer primaryKeyValue = ((RemindBeanRealmProxyInterface) object).realmGet$remindId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RemindBeanRealmProxyInterface) object).realmGet$remindId());
        }
        // A missing key adds a new row, and an existing key keeps its row; neither case throws.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((RemindBeanRealmProxyInterface) object).realmGet$remindId(), false);
        }
        cache.put(object, rowIndex);
        String realmGet$audioPath = ((RemindBeanRealmProxyInterface)object).realmGet$audioPath();
        if (realmGet$audioPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioPathIndex, rowIndex, realmGet$audioPath, false);
        } else {
            // Writing null explicitly clears any value the reused row held, which insert does not
            // need for a new row.
            Table.nativeSetNull(tableNativePtr, columnInfo.audioPathIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.audioTrackIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$audioTrack(), false);
        String realmGet$createTime = ((RemindBeanRealmProxyInterface)object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.multimediaIdIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$multimediaId(), false);
        String realmGet$multimediaPath = ((RemindBeanRealmProxyInterface)object).realmGet$multimediaPath();
        if (realmGet$multimediaPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.multimediaPathIndex, rowIndex, realmGet$multimediaPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.multimediaPathIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.originatorUserIdIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$originatorUserId(), false);
        String realmGet$picturePath = ((RemindBeanRealmProxyInterface)object).realmGet$picturePath();
        if (realmGet$picturePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picturePathIndex, rowIndex, realmGet$picturePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.picturePathIndex, rowIndex, false);
        }
        String realmGet$receiveState = ((RemindBeanRealmProxyInterface)object).realmGet$receiveState();
        if (realmGet$receiveState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.receiveStateIndex, rowIndex, realmGet$receiveState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.receiveStateIndex, rowIndex, false);
        }
        String realmGet$recipientPhoneNumber = ((RemindBeanRealmProxyInterface)object).realmGet$recipientPhoneNumber();
        if (realmGet$recipientPhoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipientPhoneNumberIndex, rowIndex, realmGet$recipientPhoneNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recipientPhoneNumberIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.remindTimeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$remindTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.remindTypeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$remindType(), false);
        String realmGet$replyAudioPath = ((RemindBeanRealmProxyInterface)object).realmGet$replyAudioPath();
        if (realmGet$replyAudioPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyAudioPathIndex, rowIndex, realmGet$replyAudioPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replyAudioPathIndex, rowIndex, false);
        }
        String realmGet$replySubtitles = ((RemindBeanRealmProxyInterface)object).realmGet$replySubtitles();
        if (realmGet$replySubtitles != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replySubtitlesIndex, rowIndex, realmGet$replySubtitles, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replySubtitlesIndex, rowIndex, false);
        }
        String realmGet$replySubtitlesPath = ((RemindBeanRealmProxyInterface)object).realmGet$replySubtitlesPath();
        if (realmGet$replySubtitlesPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replySubtitlesPathIndex, rowIndex, realmGet$replySubtitlesPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replySubtitlesPathIndex, rowIndex, false);
        }
        String realmGet$sessionId = ((RemindBeanRealmProxyInterface)object).realmGet$sessionId();
        if (realmGet$sessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, realmGet$sessionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, false);
        }
        String realmGet$subtitles = ((RemindBeanRealmProxyInterface)object).realmGet$subtitles();
        if (realmGet$subtitles != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitlesIndex, rowIndex, realmGet$subtitles, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitlesIndex, rowIndex, false);
        }
        String realmGet$subtitlesPath = ((RemindBeanRealmProxyInterface)object).realmGet$subtitlesPath();
        if (realmGet$subtitlesPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitlesPathIndex, rowIndex, realmGet$subtitlesPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitlesPathIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.subtitlesEffectIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$subtitlesEffect(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.TotalSizeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$TotalSize(), false);
        String realmGet$audioName = ((RemindBeanRealmProxyInterface)object).realmGet$audioName();
        if (realmGet$audioName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioNameIndex, rowIndex, realmGet$audioName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.audioNameIndex, rowIndex, false);
        }
        String realmGet$txtName = ((RemindBeanRealmProxyInterface)object).realmGet$txtName();
        if (realmGet$txtName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.txtNameIndex, rowIndex, realmGet$txtName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.txtNameIndex, rowIndex, false);
        }
        String realmGet$audioFilePath = ((RemindBeanRealmProxyInterface)object).realmGet$audioFilePath();
        if (realmGet$audioFilePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioFilePathIndex, rowIndex, realmGet$audioFilePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.audioFilePathIndex, rowIndex, false);
        }
        String realmGet$txtFilePath = ((RemindBeanRealmProxyInterface)object).realmGet$txtFilePath();
        if (realmGet$txtFilePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.txtFilePathIndex, rowIndex, realmGet$txtFilePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.txtFilePathIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$updateTime(), false);
        String realmGet$loadType = ((RemindBeanRealmProxyInterface)object).realmGet$loadType();
        if (realmGet$loadType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loadTypeIndex, rowIndex, realmGet$loadType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.loadTypeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.audioTypeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$audioType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.replyAudioTypeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$replyAudioType(), false);
        // The index of the new or reused row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, resolving the table, native pointer and column info once for
     * all objects. Objects already in the cache are skipped, and each of the others either fills a
     * new row or overwrites the row holding its remindId, including setting null Strings to null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RemindBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        RemindBeanColumnInfo columnInfo = (RemindBeanColumnInfo) realm.schema.getColumnInfo(RemindBean.class);
        long pkColumnIndex = table.getPrimaryKey();
        RemindBean object = null;
        while (objects.hasNext()) {
            object = (RemindBean) objects.next();
            // A repeated object in the iterator is written only the first time it is seen.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed by this Realm are cached with their current row
                    // index and not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((RemindBeanRealmProxyInterface) object).realmGet$remindId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RemindBeanRealmProxyInterface) object).realmGet$remindId());
                }
                // Unlike the batch insert, an existing key here reuses that row rather than
                // throwing.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((RemindBeanRealmProxyInterface) object).realmGet$remindId(), false);
                }
                // The cache maps the object to its row index whether the row is new or reused.
                cache.put(object, rowIndex);
                String realmGet$audioPath = ((RemindBeanRealmProxyInterface)object).realmGet$audioPath();
                if (realmGet$audioPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioPathIndex, rowIndex, realmGet$audioPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.audioPathIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.audioTrackIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$audioTrack(), false);
                String realmGet$createTime = ((RemindBeanRealmProxyInterface)object).realmGet$createTime();
                if (realmGet$createTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createTimeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.multimediaIdIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$multimediaId(), false);
                String realmGet$multimediaPath = ((RemindBeanRealmProxyInterface)object).realmGet$multimediaPath();
                if (realmGet$multimediaPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.multimediaPathIndex, rowIndex, realmGet$multimediaPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.multimediaPathIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.originatorUserIdIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$originatorUserId(), false);
                String realmGet$picturePath = ((RemindBeanRealmProxyInterface)object).realmGet$picturePath();
                if (realmGet$picturePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picturePathIndex, rowIndex, realmGet$picturePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.picturePathIndex, rowIndex, false);
                }
                String realmGet$receiveState = ((RemindBeanRealmProxyInterface)object).realmGet$receiveState();
                if (realmGet$receiveState != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.receiveStateIndex, rowIndex, realmGet$receiveState, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.receiveStateIndex, rowIndex, false);
                }
                String realmGet$recipientPhoneNumber = ((RemindBeanRealmProxyInterface)object).realmGet$recipientPhoneNumber();
                if (realmGet$recipientPhoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recipientPhoneNumberIndex, rowIndex, realmGet$recipientPhoneNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.recipientPhoneNumberIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.remindTimeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$remindTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.remindTypeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$remindType(), false);
                String realmGet$replyAudioPath = ((RemindBeanRealmProxyInterface)object).realmGet$replyAudioPath();
                if (realmGet$replyAudioPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replyAudioPathIndex, rowIndex, realmGet$replyAudioPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.replyAudioPathIndex, rowIndex, false);
                }
                String realmGet$replySubtitles = ((RemindBeanRealmProxyInterface)object).realmGet$replySubtitles();
                if (realmGet$replySubtitles != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replySubtitlesIndex, rowIndex, realmGet$replySubtitles, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.replySubtitlesIndex, rowIndex, false);
                }
                String realmGet$replySubtitlesPath = ((RemindBeanRealmProxyInterface)object).realmGet$replySubtitlesPath();
                if (realmGet$replySubtitlesPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replySubtitlesPathIndex, rowIndex, realmGet$replySubtitlesPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.replySubtitlesPathIndex, rowIndex, false);
                }
                String realmGet$sessionId = ((RemindBeanRealmProxyInterface)object).realmGet$sessionId();
                if (realmGet$sessionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, realmGet$sessionId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, false);
                }
                String realmGet$subtitles = ((RemindBeanRealmProxyInterface)object).realmGet$subtitles();
                if (realmGet$subtitles != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitlesIndex, rowIndex, realmGet$subtitles, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitlesIndex, rowIndex, false);
                }
                String realmGet$subtitlesPath = ((RemindBeanRealmProxyInterface)object).realmGet$subtitlesPath();
                if (realmGet$subtitlesPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitlesPathIndex, rowIndex, realmGet$subtitlesPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitlesPathIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.subtitlesEffectIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$subtitlesEffect(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.TotalSizeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$TotalSize(), false);
                String realmGet$audioName = ((RemindBeanRealmProxyInterface)object).realmGet$audioName();
                if (realmGet$audioName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioNameIndex, rowIndex, realmGet$audioName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.audioNameIndex, rowIndex, false);
                }
                String realmGet$txtName = ((RemindBeanRealmProxyInterface)object).realmGet$txtName();
                if (realmGet$txtName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.txtNameIndex, rowIndex, realmGet$txtName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.txtNameIndex, rowIndex, false);
                }
                String realmGet$audioFilePath = ((RemindBeanRealmProxyInterface)object).realmGet$audioFilePath();
                if (realmGet$audioFilePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioFilePathIndex, rowIndex, realmGet$audioFilePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.audioFilePathIndex, rowIndex, false);
                }
                String realmGet$txtFilePath = ((RemindBeanRealmProxyInterface)object).realmGet$txtFilePath();
                if (realmGet$txtFilePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.txtFilePathIndex, rowIndex, realmGet$txtFilePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.txtFilePathIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$updateTime(), false);
                String realmGet$loadType = ((RemindBeanRealmProxyInterface)object).realmGet$loadType();
                if (realmGet$loadType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.loadTypeIndex, rowIndex, realmGet$loadType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.loadTypeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.audioTypeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$audioType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.replyAudioTypeIndex, rowIndex, ((RemindBeanRealmProxyInterface)object).realmGet$replyAudioType(), false);
            }
        }
    }

    /**
     * Copies a managed RemindBean into a plain RemindBean that is no longer tied to the Realm. The
     * depth limits and the cache let a caller copy a graph: a source already copied at the same or
     * a shallower depth is reused unchanged, and one now reached at a shallower depth is refilled.
     * All 29 fields are copied, remindId included, because the target is not managed.
     */
    public static RemindBean createDetachedCopy(RemindBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null both for a null source and past the depth limit; for example, currentDepth
        // 2 with maxDepth 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RemindBean unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // First seen at depth 1 and seen again at depth 2: the existing copy is returned
                // without refilling.
                return (RemindBean)cachedObject.object;
            } else {
                // First seen at depth 2 and now at depth 1: the same unmanaged object is refilled
                // below, and the recorded depth drops to 1.
                unmanagedObject = (RemindBean)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new plain object is cached with the current depth before its fields are filled.
            unmanagedObject = new RemindBean();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$audioPath(((RemindBeanRealmProxyInterface) realmObject).realmGet$audioPath());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$audioTrack(((RemindBeanRealmProxyInterface) realmObject).realmGet$audioTrack());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$createTime(((RemindBeanRealmProxyInterface) realmObject).realmGet$createTime());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$multimediaId(((RemindBeanRealmProxyInterface) realmObject).realmGet$multimediaId());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$multimediaPath(((RemindBeanRealmProxyInterface) realmObject).realmGet$multimediaPath());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$originatorUserId(((RemindBeanRealmProxyInterface) realmObject).realmGet$originatorUserId());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$picturePath(((RemindBeanRealmProxyInterface) realmObject).realmGet$picturePath());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$receiveState(((RemindBeanRealmProxyInterface) realmObject).realmGet$receiveState());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$recipientPhoneNumber(((RemindBeanRealmProxyInterface) realmObject).realmGet$recipientPhoneNumber());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$remindId(((RemindBeanRealmProxyInterface) realmObject).realmGet$remindId());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$remindTime(((RemindBeanRealmProxyInterface) realmObject).realmGet$remindTime());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$remindType(((RemindBeanRealmProxyInterface) realmObject).realmGet$remindType());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$replyAudioPath(((RemindBeanRealmProxyInterface) realmObject).realmGet$replyAudioPath());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$replySubtitles(((RemindBeanRealmProxyInterface) realmObject).realmGet$replySubtitles());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$replySubtitlesPath(((RemindBeanRealmProxyInterface) realmObject).realmGet$replySubtitlesPath());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$sessionId(((RemindBeanRealmProxyInterface) realmObject).realmGet$sessionId());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$subtitles(((RemindBeanRealmProxyInterface) realmObject).realmGet$subtitles());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$subtitlesPath(((RemindBeanRealmProxyInterface) realmObject).realmGet$subtitlesPath());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$subtitlesEffect(((RemindBeanRealmProxyInterface) realmObject).realmGet$subtitlesEffect());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$status(((RemindBeanRealmProxyInterface) realmObject).realmGet$status());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$TotalSize(((RemindBeanRealmProxyInterface) realmObject).realmGet$TotalSize());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$audioName(((RemindBeanRealmProxyInterface) realmObject).realmGet$audioName());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$txtName(((RemindBeanRealmProxyInterface) realmObject).realmGet$txtName());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$audioFilePath(((RemindBeanRealmProxyInterface) realmObject).realmGet$audioFilePath());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$txtFilePath(((RemindBeanRealmProxyInterface) realmObject).realmGet$txtFilePath());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$updateTime(((RemindBeanRealmProxyInterface) realmObject).realmGet$updateTime());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$loadType(((RemindBeanRealmProxyInterface) realmObject).realmGet$loadType());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$audioType(((RemindBeanRealmProxyInterface) realmObject).realmGet$audioType());
        ((RemindBeanRealmProxyInterface) unmanagedObject).realmSet$replyAudioType(((RemindBeanRealmProxyInterface) realmObject).realmGet$replyAudioType());
        // The returned object is not managed, so changing it does not change the stored row.
        return unmanagedObject;
    }

    /**
     * Copies the 28 non-key fields from newObject onto the managed realmObject through the managed
     * setters, which check the Realm and need an open write transaction. remindId is left alone
     * because both objects already share it and its managed setter throws.
     */
    static RemindBean update(Realm realm, RemindBean realmObject, RemindBean newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$audioPath(((RemindBeanRealmProxyInterface) newObject).realmGet$audioPath());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$audioTrack(((RemindBeanRealmProxyInterface) newObject).realmGet$audioTrack());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$createTime(((RemindBeanRealmProxyInterface) newObject).realmGet$createTime());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$multimediaId(((RemindBeanRealmProxyInterface) newObject).realmGet$multimediaId());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$multimediaPath(((RemindBeanRealmProxyInterface) newObject).realmGet$multimediaPath());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$originatorUserId(((RemindBeanRealmProxyInterface) newObject).realmGet$originatorUserId());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$picturePath(((RemindBeanRealmProxyInterface) newObject).realmGet$picturePath());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$receiveState(((RemindBeanRealmProxyInterface) newObject).realmGet$receiveState());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$recipientPhoneNumber(((RemindBeanRealmProxyInterface) newObject).realmGet$recipientPhoneNumber());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$remindTime(((RemindBeanRealmProxyInterface) newObject).realmGet$remindTime());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$remindType(((RemindBeanRealmProxyInterface) newObject).realmGet$remindType());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$replyAudioPath(((RemindBeanRealmProxyInterface) newObject).realmGet$replyAudioPath());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$replySubtitles(((RemindBeanRealmProxyInterface) newObject).realmGet$replySubtitles());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$replySubtitlesPath(((RemindBeanRealmProxyInterface) newObject).realmGet$replySubtitlesPath());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$sessionId(((RemindBeanRealmProxyInterface) newObject).realmGet$sessionId());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$subtitles(((RemindBeanRealmProxyInterface) newObject).realmGet$subtitles());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$subtitlesPath(((RemindBeanRealmProxyInterface) newObject).realmGet$subtitlesPath());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$subtitlesEffect(((RemindBeanRealmProxyInterface) newObject).realmGet$subtitlesEffect());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$status(((RemindBeanRealmProxyInterface) newObject).realmGet$status());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$TotalSize(((RemindBeanRealmProxyInterface) newObject).realmGet$TotalSize());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$audioName(((RemindBeanRealmProxyInterface) newObject).realmGet$audioName());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$txtName(((RemindBeanRealmProxyInterface) newObject).realmGet$txtName());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$audioFilePath(((RemindBeanRealmProxyInterface) newObject).realmGet$audioFilePath());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$txtFilePath(((RemindBeanRealmProxyInterface) newObject).realmGet$txtFilePath());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$updateTime(((RemindBeanRealmProxyInterface) newObject).realmGet$updateTime());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$loadType(((RemindBeanRealmProxyInterface) newObject).realmGet$loadType());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$audioType(((RemindBeanRealmProxyInterface) newObject).realmGet$audioType());
        ((RemindBeanRealmProxyInterface) realmObject).realmSet$replyAudioType(((RemindBeanRealmProxyInterface) newObject).realmGet$replyAudioType());
        // Returns the same managed instance that was passed in, now holding newObject's values.
        return realmObject;
    }

    /**
     * Renders all 29 fields as "RemindBean = [{audioPath:...},{audioTrack:...},...]" in
     * column-list order, printing null Strings as the word null; for example, a null audioPath and
     * audioTrack 3 start the text as "RemindBean = [{audioPath:null},{audioTrack:3}". A proxy
     * whose object is no longer valid prints only "Invalid object".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, because each getter below would otherwise throw on a closed Realm or a
        // deleted row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RemindBean = [");
        stringBuilder.append("{audioPath:");
        // Each String getter is called twice, once for the null test and once for the value, and
        // both read the row.
        stringBuilder.append(realmGet$audioPath() != null ? realmGet$audioPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioTrack:");
        stringBuilder.append(realmGet$audioTrack());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime() != null ? realmGet$createTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{multimediaId:");
        stringBuilder.append(realmGet$multimediaId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{multimediaPath:");
        stringBuilder.append(realmGet$multimediaPath() != null ? realmGet$multimediaPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originatorUserId:");
        stringBuilder.append(realmGet$originatorUserId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{picturePath:");
        stringBuilder.append(realmGet$picturePath() != null ? realmGet$picturePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receiveState:");
        stringBuilder.append(realmGet$receiveState() != null ? realmGet$receiveState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recipientPhoneNumber:");
        stringBuilder.append(realmGet$recipientPhoneNumber() != null ? realmGet$recipientPhoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remindId:");
        stringBuilder.append(realmGet$remindId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remindTime:");
        stringBuilder.append(realmGet$remindTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remindType:");
        stringBuilder.append(realmGet$remindType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyAudioPath:");
        stringBuilder.append(realmGet$replyAudioPath() != null ? realmGet$replyAudioPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replySubtitles:");
        stringBuilder.append(realmGet$replySubtitles() != null ? realmGet$replySubtitles() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replySubtitlesPath:");
        stringBuilder.append(realmGet$replySubtitlesPath() != null ? realmGet$replySubtitlesPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionId:");
        stringBuilder.append(realmGet$sessionId() != null ? realmGet$sessionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitles:");
        stringBuilder.append(realmGet$subtitles() != null ? realmGet$subtitles() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitlesPath:");
        stringBuilder.append(realmGet$subtitlesPath() != null ? realmGet$subtitlesPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitlesEffect:");
        stringBuilder.append(realmGet$subtitlesEffect());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TotalSize:");
        stringBuilder.append(realmGet$TotalSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioName:");
        stringBuilder.append(realmGet$audioName() != null ? realmGet$audioName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{txtName:");
        stringBuilder.append(realmGet$txtName() != null ? realmGet$txtName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioFilePath:");
        stringBuilder.append(realmGet$audioFilePath() != null ? realmGet$audioFilePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{txtFilePath:");
        stringBuilder.append(realmGet$txtFilePath() != null ? realmGet$txtFilePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTime:");
        stringBuilder.append(realmGet$updateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loadType:");
        stringBuilder.append(realmGet$loadType() != null ? realmGet$loadType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioType:");
        stringBuilder.append(realmGet$audioType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyAudioType:");
        stringBuilder.append(realmGet$replyAudioType());
        stringBuilder.append("}");
        // Closes the list after the last field, replyAudioType, with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state to the RealmObjectProxy checks in copyOrUpdate, insert and
     * insertOrUpdate; it is null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values: Realm path, table name and row index. Two
     * proxies over the same row therefore hash alike, matching equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; for example,
        // row 5 contributes 5, since its high half is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass, not instanceof, so only another RemindBeanRealmProxy can be equal; a
        // plain RemindBean with the same values is not.
        if (o == null || getClass() != o.getClass()) return false;

        RemindBeanRealmProxy aRemindBean = (RemindBeanRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRemindBean.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, while null against non-null does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRemindBean.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but a different row index means a different object.
        if (proxyState.getRow$realm().getIndex() != aRemindBean.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
