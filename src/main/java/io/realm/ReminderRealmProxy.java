/*
 * Keeps a Reminder in one row of the class_Reminder table, reading and writing each field through
 * proxyState's row at column indices held in a ReminderColumnInfo. validateTable checks a stored
 * table field by field and returns those indices; createRealmObjectSchema declares the same 27
 * fields when the schema lacks them. Data arrives in one of four ways: a JSONObject applied to a
 * new managed object, a JsonReader read into a plain Reminder then passed to copyToRealm, copy's
 * setters, or insert and insertOrUpdate, which write cells with native Table calls.
 * createDetachedCopy reads a row back into a plain Reminder; equals and hashCode compare realm
 * path, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelvavio.vring.model.reminder.Reminder;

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
 * Managed form of Reminder. Every field lives in a column of the "class_Reminder" table and is
 * read and written through proxyState's row rather than plain Java fields. Adding a field means
 * updating FIELD_NAMES, ReminderColumnInfo (its fields, constructor and copyColumnInfoFrom), the
 * accessors, createRealmObjectSchema, validateTable with its count of 27, both JSON readers, copy,
 * all four insert methods and createDetachedCopy.
 */
public class ReminderRealmProxy extends Reminder
        implements ReminderRealmProxyInterface, RealmObjectProxy {
    /**
     * Shared list of the 27 persisted field names; getFieldNames returns this same instance, so
     * callers can read it, but any add or remove call on it throws UnsupportedOperationException.
     * Its order matches the add calls in createRealmObjectSchema, the lookups in
     * ReminderColumnInfo's constructor and the branches of the JSON stream reader, though no code
     * ties those lists together; each one has to be edited by hand.
     */
    private static final List<String> FIELD_NAMES;

    static {
        // Filled in a local list and assigned to FIELD_NAMES only once all 27 names are in. That
        // count of 27 is the exact column count validateTable demands when extra columns are not
        // allowed, so a name added here without a matching table column makes validation throw.
        List<String> fields = new ArrayList<String>();
        fields.add("reminderId");
        fields.add("audioPath");
        fields.add("audioFilePath");
        fields.add("audioTrack");
        fields.add("multimediaId");
        fields.add("multimediaPath");
        fields.add("picturePath");
        fields.add("originatorUserId");
        fields.add("recipientPhoneNumber");
        fields.add("recipientUserId");
        fields.add("remindType");
        fields.add("remindTime");
        fields.add("subtitlesPath");
        fields.add("subtitlesFilePath");
        fields.add("subtitles");
        fields.add("replySubtitles");
        fields.add("replySubtitlesPath");
        fields.add("replyAudioPath");
        fields.add("remindId");
        fields.add("isReply");
        fields.add("userFaceImage");
        fields.add("selectUserName");
        fields.add("recordingNumber");
        fields.add("subtitlesEffect");
        fields.add("audioType");
        fields.add("replyAudioType");
        fields.add("subscribeId");
        // unmodifiableList wraps the local list rather than copying it, but no other reference to
        // that list survives this block, so the wrapped view cannot change after this line.
        FIELD_NAMES = Collections.unmodifiableList(fields);
    }

    /**
     * Column indices for the 27 fields of one table. Each index comes from getValidColumnIndex(path, table,
     * "Reminder", name) for its field name and is also put into a name-to-index map that the
     * constructor passes to setIndicesMap at the end. The long values come from the table, so they need
     * not follow the order of FIELD_NAMES.
     */
    static final class ReminderColumnInfo extends ColumnInfo
            implements Cloneable {
            /**
             * Each long is a column position in the Reminder table, set by the constructor and
             * replaced only by copyColumnInfoFrom. Getters and setters hand these to Row, the
             * insert methods hand them to the native Table setters, and validateTable passes them
             * to isColumnNullable, so a stale value would address a different column.
             */
            public long reminderIdIndex;
            public long audioPathIndex;
            public long audioFilePathIndex;
            public long audioTrackIndex;
            public long multimediaIdIndex;
            public long multimediaPathIndex;
            public long picturePathIndex;
            public long originatorUserIdIndex;
            public long recipientPhoneNumberIndex;
            public long recipientUserIdIndex;
            public long remindTypeIndex;
            public long remindTimeIndex;
            public long subtitlesPathIndex;
            public long subtitlesFilePathIndex;
            public long subtitlesIndex;
            public long replySubtitlesIndex;
            public long replySubtitlesPathIndex;
            public long replyAudioPathIndex;
            public long remindIdIndex;
            public long isReplyIndex;
            public long userFaceImageIndex;
            public long selectUserNameIndex;
            public long recordingNumberIndex;
            public long subtitlesEffectIndex;
            public long audioTypeIndex;
            public long replyAudioTypeIndex;
            public long subscribeIdIndex;

        /**
         * clone() goes through duplicate(), so the result is cast to ReminderColumnInfo.
         */
        @Override
        public ReminderColumnInfo clone() {
            return duplicate();
        }
    
            /**
             * Looks up all 27 columns by name in FIELD_NAMES order and stores each result twice:
             * in its public field for direct use, and in indicesMap under the same name. Each pair
             * comes from a single lookup, so the fields and the map agree when the constructor
             * returns. validateTable builds this object before checking any types, so these
             * lookups can run on a table that fails validation right afterwards. The 27 passed to
             * HashMap is only a sizing hint.
             */
            ReminderColumnInfo(String path, Table table) {
                final Map<String, Long> indicesMap = new HashMap<String, Long>(27);
                // The realm path and the class name "Reminder" go along with every lookup, so
                // getValidColumnIndex has both for anything it reports; validateTable still runs
                // its own presence, type and nullability checks after this constructor returns.
                this.reminderIdIndex = getValidColumnIndex(path, table, "Reminder", "reminderId");
                indicesMap.put("reminderId", this.reminderIdIndex);
                this.audioPathIndex = getValidColumnIndex(path, table, "Reminder", "audioPath");
                indicesMap.put("audioPath", this.audioPathIndex);
                this.audioFilePathIndex = getValidColumnIndex(path, table, "Reminder", "audioFilePath");
                indicesMap.put("audioFilePath", this.audioFilePathIndex);
                this.audioTrackIndex = getValidColumnIndex(path, table, "Reminder", "audioTrack");
                indicesMap.put("audioTrack", this.audioTrackIndex);
                this.multimediaIdIndex = getValidColumnIndex(path, table, "Reminder", "multimediaId");
                indicesMap.put("multimediaId", this.multimediaIdIndex);
                this.multimediaPathIndex = getValidColumnIndex(path, table, "Reminder", "multimediaPath");
                indicesMap.put("multimediaPath", this.multimediaPathIndex);
                this.picturePathIndex = getValidColumnIndex(path, table, "Reminder", "picturePath");
                indicesMap.put("picturePath", this.picturePathIndex);
                this.originatorUserIdIndex = getValidColumnIndex(path, table, "Reminder", "originatorUserId");
                indicesMap.put("originatorUserId", this.originatorUserIdIndex);
                this.recipientPhoneNumberIndex = getValidColumnIndex(path, table, "Reminder", "recipientPhoneNumber");
                indicesMap.put("recipientPhoneNumber", this.recipientPhoneNumberIndex);
                this.recipientUserIdIndex = getValidColumnIndex(path, table, "Reminder", "recipientUserId");
                indicesMap.put("recipientUserId", this.recipientUserIdIndex);
                this.remindTypeIndex = getValidColumnIndex(path, table, "Reminder", "remindType");
                indicesMap.put("remindType", this.remindTypeIndex);
                this.remindTimeIndex = getValidColumnIndex(path, table, "Reminder", "remindTime");
                indicesMap.put("remindTime", this.remindTimeIndex);
                this.subtitlesPathIndex = getValidColumnIndex(path, table, "Reminder", "subtitlesPath");
                indicesMap.put("subtitlesPath", this.subtitlesPathIndex);
                this.subtitlesFilePathIndex = getValidColumnIndex(path, table, "Reminder", "subtitlesFilePath");
                indicesMap.put("subtitlesFilePath", this.subtitlesFilePathIndex);
                this.subtitlesIndex = getValidColumnIndex(path, table, "Reminder", "subtitles");
                indicesMap.put("subtitles", this.subtitlesIndex);
                this.replySubtitlesIndex = getValidColumnIndex(path, table, "Reminder", "replySubtitles");
                indicesMap.put("replySubtitles", this.replySubtitlesIndex);
                this.replySubtitlesPathIndex = getValidColumnIndex(path, table, "Reminder", "replySubtitlesPath");
                indicesMap.put("replySubtitlesPath", this.replySubtitlesPathIndex);
                this.replyAudioPathIndex = getValidColumnIndex(path, table, "Reminder", "replyAudioPath");
                indicesMap.put("replyAudioPath", this.replyAudioPathIndex);
                this.remindIdIndex = getValidColumnIndex(path, table, "Reminder", "remindId");
                indicesMap.put("remindId", this.remindIdIndex);
                this.isReplyIndex = getValidColumnIndex(path, table, "Reminder", "isReply");
                indicesMap.put("isReply", this.isReplyIndex);
                this.userFaceImageIndex = getValidColumnIndex(path, table, "Reminder", "userFaceImage");
                indicesMap.put("userFaceImage", this.userFaceImageIndex);
                this.selectUserNameIndex = getValidColumnIndex(path, table, "Reminder", "selectUserName");
                indicesMap.put("selectUserName", this.selectUserNameIndex);
                this.recordingNumberIndex = getValidColumnIndex(path, table, "Reminder", "recordingNumber");
                indicesMap.put("recordingNumber", this.recordingNumberIndex);
                this.subtitlesEffectIndex = getValidColumnIndex(path, table, "Reminder", "subtitlesEffect");
                indicesMap.put("subtitlesEffect", this.subtitlesEffectIndex);
                this.audioTypeIndex = getValidColumnIndex(path, table, "Reminder", "audioType");
                indicesMap.put("audioType", this.audioTypeIndex);
                this.replyAudioTypeIndex = getValidColumnIndex(path, table, "Reminder", "replyAudioType");
                indicesMap.put("replyAudioType", this.replyAudioTypeIndex);
                this.subscribeIdIndex = getValidColumnIndex(path, table, "Reminder", "subscribeId");
                indicesMap.put("subscribeId", this.subscribeIdIndex);
                // Runs once, after all 27 puts, so the map handed over already holds every field
                // name.
                setIndicesMap(indicesMap);
            }

        /**
         * Overwrites every index with the other instance's, then passes the other's getIndicesMap()
         * on through setIndicesMap(), as the constructor passes its map. other must be a ReminderColumnInfo, or the cast
         * throws ClassCastException. A new field needs a line here too; otherwise an instance
         * refreshed this way keeps its old index for that field.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast is the first statement, so an argument of the wrong class throws before any
            // of this instance's indices is overwritten, and the instance keeps its previous
            // state.
            final ReminderColumnInfo otherInfo = (ReminderColumnInfo) other;
            this.reminderIdIndex = otherInfo.reminderIdIndex;
            this.audioPathIndex = otherInfo.audioPathIndex;
            this.audioFilePathIndex = otherInfo.audioFilePathIndex;
            this.audioTrackIndex = otherInfo.audioTrackIndex;
            this.multimediaIdIndex = otherInfo.multimediaIdIndex;
            this.multimediaPathIndex = otherInfo.multimediaPathIndex;
            this.picturePathIndex = otherInfo.picturePathIndex;
            this.originatorUserIdIndex = otherInfo.originatorUserIdIndex;
            this.recipientPhoneNumberIndex = otherInfo.recipientPhoneNumberIndex;
            this.recipientUserIdIndex = otherInfo.recipientUserIdIndex;
            this.remindTypeIndex = otherInfo.remindTypeIndex;
            this.remindTimeIndex = otherInfo.remindTimeIndex;
            this.subtitlesPathIndex = otherInfo.subtitlesPathIndex;
            this.subtitlesFilePathIndex = otherInfo.subtitlesFilePathIndex;
            this.subtitlesIndex = otherInfo.subtitlesIndex;
            this.replySubtitlesIndex = otherInfo.replySubtitlesIndex;
            this.replySubtitlesPathIndex = otherInfo.replySubtitlesPathIndex;
            this.replyAudioPathIndex = otherInfo.replyAudioPathIndex;
            this.remindIdIndex = otherInfo.remindIdIndex;
            this.isReplyIndex = otherInfo.isReplyIndex;
            this.userFaceImageIndex = otherInfo.userFaceImageIndex;
            this.selectUserNameIndex = otherInfo.selectUserNameIndex;
            this.recordingNumberIndex = otherInfo.recordingNumberIndex;
            this.subtitlesEffectIndex = otherInfo.subtitlesEffectIndex;
            this.audioTypeIndex = otherInfo.audioTypeIndex;
            this.replyAudioTypeIndex = otherInfo.replyAudioTypeIndex;
            this.subscribeIdIndex = otherInfo.subscribeIdIndex;
            // Comes after the 27 field assignments, so both the index fields and the indices map
            // have been replaced by the time the method returns.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * The cast throws ClassCastException unless super.clone() yields a ReminderColumnInfo.
         */
        public final ReminderColumnInfo duplicate() {
            return (ReminderColumnInfo) super.clone();
        }
    }
    /**
     * Like proxyState, this stays null until realm$injectObjectContext runs. Every getter, setter,
     * hashCode and equals call dereferences these fields, so calling any of them on a proxy before
     * injection throws NullPointerException.
     */
    private ReminderColumnInfo columnInfo;
    /**
     * Holds this proxy's realm, row, accept-default flag and excluded field names, all taken from
     * the object context during injection. realmGet$proxyState returns it as is, and the copy and
     * insert methods read its realm and path to tell whether an object is already stored in the
     * target file.
     */
    private ProxyState<Reminder> proxyState;

    /**
     * Java runs the Reminder constructor before this body, and this line dereferences proxyState,
     * so proxyState must already be set by then or NullPointerException is thrown; within this
     * class only realm$injectObjectContext assigns it. The setters test
     * proxyState.isUnderConstruction() to choose between writing through the table and writing
     * through the row.
     */
    ReminderRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The null check makes every call after the first return at once, so a later call cannot swap
     * in another realm or row. The column info from the context is cast to ReminderColumnInfo; if
     * the context carries another kind, ClassCastException is thrown before proxyState is
     * assigned.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is read at the moment injection runs, so it must already describe this
        // object's realm, row and column info then; because of the early return above, values
        // placed in it later never reach this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ReminderColumnInfo) context.getColumnInfo();
        // columnInfo is assigned before proxyState, and proxyState is created before its four
        // properties are set. The accept-default flag stored here is the one each setter reads
        // back through getAcceptDefaultValue$realm() while the proxy is under construction.
        this.proxyState = new ProxyState<Reminder>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

        /**
         * checkIfValid() runs on the realm before the read, as in every getter here. Returns null when the
         * column holds null.
         */
        @Override
        public String realmGet$reminderId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.reminderIdIndex);
    }

        /**
         * Two write paths, shared by every setter in this class. When
         * proxyState.isUnderConstruction() holds, the value goes to the row's table, addressed by
         * column and row index through its set...(..., true), but only if
         * getAcceptDefaultValue$realm() also holds; with it false the call returns having written
         * nothing. Otherwise checkIfValid() runs on the realm first, and then the row itself is written. Null is
         * accepted on both paths and stored as null, which validateTable requires this String
         * column to allow.
         */
        @Override
        public void realmSet$reminderId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    // The trailing true goes with each table write in the construction branch, for
                    // null and non-null values alike; the finished branch calls the Row methods
                    // instead, which take no such flag.
                    row.getTable().setNull(columnInfo.reminderIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.reminderIdIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reminderIdIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.reminderIdIndex, value);
    }

        /**
         * Same shape as realmGet$reminderId: checkIfValid() first, then one column read, which may return
         * null.
         */
        @Override
        public String realmGet$audioPath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.audioPathIndex);
    }

        /**
         * Null goes to setNull and any other value to setString, so an empty string is stored as
         * "" and reads back as "", while null reads back as null; the column keeps the two apart.
         */
        @Override
        public void realmSet$audioPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.audioPathIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.audioPathIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.audioPathIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.audioPathIndex, value);
    }

        /**
         * The proxy keeps no copy of the value: each call reads columnInfo.audioFilePathIndex from
         * the row again, so a null stored by a setter or by insertOrUpdate comes back as null.
         */
        @Override
        public String realmGet$audioFilePath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.audioFilePathIndex);
    }

        /**
         * Outside construction, checkIfValid() comes before the null test, so a call on an invalid
         * realm fails the check even when value is null. Under construction neither branch calls
         * checkIfValid().
         */
        @Override
        public void realmSet$audioFilePath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.audioFilePathIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.audioFilePathIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.audioFilePathIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.audioFilePathIndex, value);
    }

        /**
         * Reads the String column at audioTrackIndex; the row, not this object, holds the value,
         * so two proxies over the same row return the same text.
         */
        @Override
        public String realmGet$audioTrack() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.audioTrackIndex);
    }

        /**
         * Same two-path write as the other String setters. While under construction without
         * accepting defaults, the value is dropped.
         */
        @Override
        public void realmSet$audioTrack(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.audioTrackIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.audioTrackIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.audioTrackIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.audioTrackIndex, value);
    }

        /**
         * Returns the stored text unchanged. Nothing in this class checks that the value is
         * non-empty or unique, and validateTable rejects a table with a primary key, so several
         * rows may hold the same multimediaId.
         */
        @Override
        public String realmGet$multimediaId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.multimediaIdIndex);
    }

        /**
         * Trace for a finished proxy and value "m1": checkIfValid() runs, the null test fails, and
         * setString writes "m1" at multimediaIdIndex. With value null the same call stops at
         * setNull and returns, so setString is not reached.
         */
        @Override
        public void realmSet$multimediaId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.multimediaIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.multimediaIdIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.multimediaIdIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.multimediaIdIndex, value);
    }

        /**
         * One column read after checkIfValid(); may return null.
         */
        @Override
        public String realmGet$multimediaPath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.multimediaPathIndex);
    }

        /**
         * In the construction branch the Row is fetched once into row, which supplies both the
         * table for the write and the row index that picks the cell in it.
         */
        @Override
        public void realmSet$multimediaPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.multimediaPathIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.multimediaPathIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.multimediaPathIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.multimediaPathIndex, value);
    }

        /**
         * One column read after checkIfValid(); may return null.
         */
        @Override
        public String realmGet$picturePath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.picturePathIndex);
    }

        /**
         * createOrUpdateUsingJsonObject and copy call this setter on a managed proxy.
         * createUsingJsonStream and createDetachedCopy call the method of the same name on a plain
         * Reminder, and Java dispatches those calls to Reminder's own method, not to this code.
         */
        @Override
        public void realmSet$picturePath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.picturePathIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.picturePathIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.picturePathIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.picturePathIndex, value);
    }

        /**
         * Null here means the cell holds null, as after a setter given null or insertOrUpdate
         * reading a null from its source; insert skips null Strings and leaves the cell as
         * nativeAddEmptyRow created it.
         */
        @Override
        public String realmGet$originatorUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.originatorUserIdIndex);
    }

        /**
         * The given value replaces the previous one outright; nothing is merged with what the row
         * held, and no check is made that the text matches any other row.
         */
        @Override
        public void realmSet$originatorUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.originatorUserIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.originatorUserIdIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originatorUserIdIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.originatorUserIdIndex, value);
    }

        /**
         * Stored and returned as text, so formatting survives the round trip: a value such as
         * "+0012" comes back with its plus sign and leading zeros intact.
         */
        @Override
        public String realmGet$recipientPhoneNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.recipientPhoneNumberIndex);
    }

        /**
         * No trimming or normalising happens before the write, so " 555 1234" is stored with its
         * spaces exactly as given.
         */
        @Override
        public void realmSet$recipientPhoneNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.recipientPhoneNumberIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.recipientPhoneNumberIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.recipientPhoneNumberIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.recipientPhoneNumberIndex, value);
    }

        /**
         * Reads the recipientUserIdIndex column, which validateTable requires to be a nullable
         * STRING, so the result can be null.
         */
        @Override
        public String realmGet$recipientUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.recipientUserIdIndex);
    }

        /**
         * Writes this one column only; recipientPhoneNumber and originatorUserId are separate
         * columns and stay as they were, so nothing here keeps the three consistent with each
         * other.
         */
        @Override
        public void realmSet$recipientUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.recipientUserIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.recipientUserIdIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.recipientUserIdIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.recipientUserIdIndex, value);
    }

        /**
         * Returned as the stored String; no mapping to an enum or constant happens in this class,
         * so any text a writer stored is handed back unchanged.
         */
        @Override
        public String realmGet$remindType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.remindTypeIndex);
    }

        /**
         * Accepts any text, with no check against a set of allowed values; whatever is passed is
         * what realmGet$remindType returns afterwards.
         */
        @Override
        public void realmSet$remindType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.remindTypeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.remindTypeIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remindTypeIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.remindTypeIndex, value);
    }

        /**
         * The column is STRING, so the time comes back as text; no parsing or time zone handling
         * takes place in this getter.
         */
        @Override
        public String realmGet$remindTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.remindTimeIndex);
    }

        /**
         * createOrUpdateUsingJsonObject reaches this setter with json.getString("remindTime"), so
         * a JSON number there arrives as its text form, and nothing in this class turns it into a
         * date.
         */
        @Override
        public void realmSet$remindTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.remindTimeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.remindTimeIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remindTimeIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.remindTimeIndex, value);
    }

        /**
         * One column read after checkIfValid(); may return null.
         */
        @Override
        public String realmGet$subtitlesPath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subtitlesPathIndex);
    }

        /**
         * subtitlesPath and subtitlesFilePath are separate columns; writing one never changes the
         * other, so a caller that wants them in step has to set both.
         */
        @Override
        public void realmSet$subtitlesPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.subtitlesPathIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.subtitlesPathIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitlesPathIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.subtitlesPathIndex, value);
    }

        /**
         * Reads a column distinct from subtitlesPath; the two may hold different text, or one may
         * be null while the other is not, and this getter returns only its own column.
         */
        @Override
        public String realmGet$subtitlesFilePath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subtitlesFilePathIndex);
    }

        /**
         * copy calls this once per new row with the source's realmGet$subtitlesFilePath(), so a
         * null in the source becomes a null cell here, whereas insert would skip that cell.
         */
        @Override
        public void realmSet$subtitlesFilePath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.subtitlesFilePathIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.subtitlesFilePathIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitlesFilePathIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.subtitlesFilePathIndex, value);
    }

            /**
             * One column read after checkIfValid(); may return null.
             */
            @Override
            public String realmGet$subtitles() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subtitlesIndex);
    }

            /**
             * The whole text goes into one String cell, with no length check in this method.
             */
            @Override
            public void realmSet$subtitles(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.subtitlesIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.subtitlesIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitlesIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.subtitlesIndex, value);
    }

        /**
         * Read from its own column, separate from subtitles; this getter never falls back to
         * subtitles when this column is null.
         */
        @Override
        public String realmGet$replySubtitles() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.replySubtitlesIndex);
    }

        /**
         * Setting replySubtitles does not touch isReply; that boolean column is written only
         * through realmSet$isReply, so the two columns are not kept in step here.
         */
        @Override
        public void realmSet$replySubtitles(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.replySubtitlesIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.replySubtitlesIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.replySubtitlesIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.replySubtitlesIndex, value);
    }

        /**
         * One column read after checkIfValid(); may return null.
         */
        @Override
        public String realmGet$replySubtitlesPath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.replySubtitlesPathIndex);
    }

        /**
         * Independent of replyAudioPath and subtitlesPath; each setter changes exactly one column,
         * at its own index from ReminderColumnInfo.
         */
        @Override
        public void realmSet$replySubtitlesPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.replySubtitlesPathIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.replySubtitlesPathIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.replySubtitlesPathIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.replySubtitlesPathIndex, value);
    }

        /**
         * One column read after checkIfValid(); may return null.
         */
        @Override
        public String realmGet$replyAudioPath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.replyAudioPathIndex);
    }

        /**
         * A null here sets the cell to null; in insert, by contrast, a null from the source leaves
         * the new row's cell as nativeAddEmptyRow created it.
         */
        @Override
        public void realmSet$replyAudioPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.replyAudioPathIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.replyAudioPathIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.replyAudioPathIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.replyAudioPathIndex, value);
    }

        /**
         * remindId and reminderId are separate columns with their own indices, remindIdIndex and
         * reminderIdIndex; this getter reads only the former.
         */
        @Override
        public String realmGet$remindId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.remindIdIndex);
    }

        /**
         * Writes remindIdIndex only; a value passed here leaves reminderId unchanged, since the
         * two names share no column.
         */
        @Override
        public void realmSet$remindId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.remindIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.remindIdIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remindIdIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.remindIdIndex, value);
    }

        /**
         * getBoolean reads a column that validateTable requires to be a non-nullable BOOLEAN, so
         * the result is a plain boolean with no null case.
         */
        @Override
        public boolean realmGet$isReply() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isReplyIndex);
    }

        /**
         * A primitive boolean cannot be null, so unlike the String setters there is no setNull
         * branch: under construction the value goes to setBoolean on the table, otherwise to
         * setBoolean on the row after checkIfValid().
         */
        @Override
        public void realmSet$isReply(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.isReplyIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isReplyIndex, value);
    }

        /**
         * One column read after checkIfValid(); may return null.
         */
        @Override
        public String realmGet$userFaceImage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userFaceImageIndex);
    }

        /**
         * Stores the given String as is; nothing here opens, checks or deletes anything the text
         * may refer to.
         */
        @Override
        public void realmSet$userFaceImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.userFaceImageIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.userFaceImageIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userFaceImageIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.userFaceImageIndex, value);
    }

        /**
         * One column read after checkIfValid(); may return null.
         */
        @Override
        public String realmGet$selectUserName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.selectUserNameIndex);
    }

        /**
         * A name written here changes this row only; other rows keep the names they were given.
         */
        @Override
        public void realmSet$selectUserName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.selectUserNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.selectUserNameIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.selectUserNameIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.selectUserNameIndex, value);
    }

        /**
         * The column is an INTEGER read through getLong and narrowed with an int cast, which keeps
         * the low 32 bits: a stored 4294967297 would come back as 1. Values written through
         * realmSet$recordingNumber start as int, so they come back unchanged.
         */
        @Override
        public int realmGet$recordingNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.recordingNumberIndex);
    }

        /**
         * Under construction the int widens implicitly to long for the table's setLong; on the
         * finished path the (long) cast does the same explicitly, so -1 is stored as -1L either
         * way.
         */
        @Override
        public void realmSet$recordingNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.recordingNumberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.recordingNumberIndex, (long) value);
    }

        /**
         * No null case: validateTable rejects a nullable subtitlesEffect column, and the int cast
         * narrows the stored long, so only values within int range come back exactly as stored.
         */
        @Override
        public int realmGet$subtitlesEffect() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.subtitlesEffectIndex);
    }

        /**
         * Any int is accepted, including 0 and negatives; no range of allowed values is checked in
         * this class.
         */
        @Override
        public void realmSet$subtitlesEffect(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.subtitlesEffectIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.subtitlesEffectIndex, (long) value);
    }

    
    // 音频类型
            @Override
            public int realmGet$audioType() {
        // Narrows the stored long to int, as the other int getters do; 0 is a stored value like
        // any other, with no special meaning given to it here.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.audioTypeIndex);
    }

    
    // 音频类型
            @Override
            public void realmSet$audioType(int value) {
        // Takes the same widening route as the other int setters; audioType and replyAudioType are
        // separate columns, so setting one leaves the other unchanged.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.audioTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.audioTypeIndex, (long) value);
    }

        /**
         * Reads replyAudioTypeIndex, not audioTypeIndex; a row can hold different values in the
         * two columns, and no fallback between them happens here.
         */
        @Override
        public int realmGet$replyAudioType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.replyAudioTypeIndex);
    }

        /**
         * Outside construction the write happens even when the value is the same: no comparison
         * with the current value is made, so setting the same number again still calls
         * checkIfValid() and setLong.
         */
        @Override
        public void realmSet$replyAudioType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.replyAudioTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.replyAudioTypeIndex, (long) value);
    }

        /**
         * One column read after checkIfValid(); may return null.
         */
        @Override
        public String realmGet$subscribeId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subscribeIdIndex);
    }

        /**
         * A value passed here is stored under subscribeIdIndex only; an empty string takes the
         * setString branch and is kept as "", not turned into null.
         */
        @Override
        public void realmSet$subscribeId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.subscribeIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.subscribeIdIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subscribeIdIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.subscribeIdIndex, value);
    }

    /**
     * Returns the "Reminder" entry of realmSchema, creating it with its 27 fields only when
     * contains("Reminder") is false. An entry that already exists is returned as found, without
     * comparing its fields to the ones below; validateTable is where a stored table is compared
     * field by field.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("Reminder")) {
            realmObjectSchema = realmSchema.create("Reminder");
            // Fields are added in FIELD_NAMES order, with RealmFieldType.STRING for each Java
            // String, BOOLEAN for isReply and INTEGER for the four int fields, the same types
            // validateTable tests with columnTypes.get(). The first two flags are false for all 27
            // fields.
            realmObjectSchema.add("reminderId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("audioPath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("audioFilePath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("audioTrack", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("multimediaId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("multimediaPath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("picturePath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("originatorUserId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("recipientPhoneNumber", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("recipientUserId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("remindType", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("remindTime", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("subtitlesPath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("subtitlesFilePath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("subtitles", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("replySubtitles", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("replySubtitlesPath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("replyAudioPath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("remindId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("isReply", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("userFaceImage", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("selectUserName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("recordingNumber", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("subtitlesEffect", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("audioType", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("replyAudioType", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("subscribeId", RealmFieldType.STRING, false, false, false);
        } else {
            // Nothing is added on this path, so a second call on the same schema returns the entry
            // made by the first call and never adds the fields twice.
            realmObjectSchema = realmSchema.get("Reminder");
        }
        return realmObjectSchema;
    }

    /**
     * Checks the existing "class_Reminder" table against this model before any proxy reads it.
     * Returns the column indices that every getter and setter uses. Every mismatch throws
     * RealmMigrationNeededException carrying the realm's path. Columns are matched by field name, so
     * their order in the table may differ from FIELD_NAMES.
     */
    public static ReminderColumnInfo validateTable(SharedRealm realm, boolean allowExtraColumns) {
        // Checked before getTable, so a missing table is reported by class name as a migration
        // need before any table lookup is attempted.
        if (!realm.hasTable("class_Reminder")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "The 'Reminder' class is missing from the schema for this Realm.");
        }
        Table table = realm.getTable("class_Reminder");
        // Counts are compared before any names. With 25 columns the method throws the "less than
        // expected" message; with 29 it throws "more than expected" unless allowExtraColumns is
        // true, in which case it logs and goes on; with exactly 27 neither branch runs.
        long columnCount = table.getColumnCount();
        if (columnCount != 27L) {
            if (columnCount < 27L) {
                throw new RealmMigrationNeededException(realm.getPath(),
                        "Field count is less than expected - expected 27 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(realm.getPath(),
                        "Field count is more than expected - expected 27 but was " + columnCount);
            }
            // Logged at debug level only, and validation continues. The extra columns get no index
            // in ReminderColumnInfo and no checks below, so their names and types are never
            // examined.
            RealmLog.debug("Field count is more than expected - expected 27 but was %1$d", Long.valueOf(columnCount));
        }
        // Maps each column name, extra ones included, to its type, so each field below is found by
        // name wherever it sits in the table; with 29 distinctly named columns the map gets 29
        // entries.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0L; i < columnCount; i += 1L) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // Built before the primary key and per-field checks, so getValidColumnIndex runs for all
        // 27 names first; the indices it yields are what isColumnNullable() receives below and
        // what the method finally returns.
        final ReminderColumnInfo columnInfo = new ReminderColumnInfo(realm.getPath(), table);
        // This model declares no primary key. A table for which hasPrimaryKey() holds fails, and the message
        // names the column found at getPrimaryKey().
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        // Each field goes through the same three checks in order: present in columnTypes, expected
        // RealmFieldType, expected nullability. The first failure throws, and fields are checked
        // in FIELD_NAMES order, so a table where both reminderId and audioPath are INTEGER reports
        // only the reminderId type error.
        if (!columnTypes.containsKey("reminderId")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'reminderId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Enum constants compare exactly with !=. A missing key cannot reach this test, because
        // the containsKey check above has already thrown. The message names the expected Java
        // type, String, not the type that was found.
        if (columnTypes.get("reminderId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'reminderId' in existing Realm file.");
        }
        // String columns must pass table.isColumnNullable(index). The setters and insertOrUpdate store null in
        // these columns, and createRealmObjectSchema declares them with false as the last flag.
        if (!table.isColumnNullable(columnInfo.reminderIdIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'reminderId' is required. Either set @Required to field 'reminderId' or migrate using RealmObjectSchema.setNullable().");
        }
        // audioPath and the fields after it repeat the reminderId pattern; the index given to
        // isColumnNullable comes from columnInfo, since columnTypes holds only names and types.
        if (!columnTypes.containsKey("audioPath")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'audioPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audioPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'audioPath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.audioPathIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'audioPath' is required. Either set @Required to field 'audioPath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("audioFilePath")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'audioFilePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audioFilePath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'audioFilePath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.audioFilePathIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'audioFilePath' is required. Either set @Required to field 'audioFilePath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("audioTrack")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'audioTrack' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audioTrack") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'audioTrack' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.audioTrackIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'audioTrack' is required. Either set @Required to field 'audioTrack' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("multimediaId")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'multimediaId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("multimediaId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'multimediaId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.multimediaIdIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'multimediaId' is required. Either set @Required to field 'multimediaId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("multimediaPath")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'multimediaPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("multimediaPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'multimediaPath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.multimediaPathIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'multimediaPath' is required. Either set @Required to field 'multimediaPath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("picturePath")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'picturePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("picturePath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'picturePath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.picturePathIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'picturePath' is required. Either set @Required to field 'picturePath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("originatorUserId")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'originatorUserId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("originatorUserId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'originatorUserId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.originatorUserIdIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'originatorUserId' is required. Either set @Required to field 'originatorUserId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("recipientPhoneNumber")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'recipientPhoneNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recipientPhoneNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'recipientPhoneNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.recipientPhoneNumberIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'recipientPhoneNumber' is required. Either set @Required to field 'recipientPhoneNumber' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("recipientUserId")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'recipientUserId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recipientUserId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'recipientUserId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.recipientUserIdIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'recipientUserId' is required. Either set @Required to field 'recipientUserId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("remindType")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'remindType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remindType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'remindType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.remindTypeIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'remindType' is required. Either set @Required to field 'remindType' or migrate using RealmObjectSchema.setNullable().");
        }
        // remindTime is checked as a STRING column like the path fields, so a table that stores it
        // as any other type fails the type test here.
        if (!columnTypes.containsKey("remindTime")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'remindTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remindTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'remindTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.remindTimeIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'remindTime' is required. Either set @Required to field 'remindTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subtitlesPath")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'subtitlesPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subtitlesPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'subtitlesPath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.subtitlesPathIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'subtitlesPath' is required. Either set @Required to field 'subtitlesPath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subtitlesFilePath")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'subtitlesFilePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subtitlesFilePath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'subtitlesFilePath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.subtitlesFilePathIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'subtitlesFilePath' is required. Either set @Required to field 'subtitlesFilePath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subtitles")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'subtitles' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subtitles") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'subtitles' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.subtitlesIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'subtitles' is required. Either set @Required to field 'subtitles' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("replySubtitles")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'replySubtitles' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("replySubtitles") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'replySubtitles' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.replySubtitlesIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'replySubtitles' is required. Either set @Required to field 'replySubtitles' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("replySubtitlesPath")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'replySubtitlesPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("replySubtitlesPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'replySubtitlesPath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.replySubtitlesPathIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'replySubtitlesPath' is required. Either set @Required to field 'replySubtitlesPath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("replyAudioPath")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'replyAudioPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("replyAudioPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'replyAudioPath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.replyAudioPathIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'replyAudioPath' is required. Either set @Required to field 'replyAudioPath' or migrate using RealmObjectSchema.setNullable().");
        }
        // remindId is checked here and reminderId at the top; the two are separate entries in
        // columnTypes, so a table that holds only one of them fails for the other.
        if (!columnTypes.containsKey("remindId")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'remindId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remindId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'remindId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.remindIdIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'remindId' is required. Either set @Required to field 'remindId' or migrate using RealmObjectSchema.setNullable().");
        }
        // isReply is the first field whose type is not STRING: it must be BOOLEAN and, by the
        // check after it, must not be nullable, in line with the primitive boolean getter, which
        // cannot return null.
        if (!columnTypes.containsKey("isReply")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'isReply' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isReply") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'boolean' for field 'isReply' in existing Realm file.");
        }
        // The boolean and int columns are checked the opposite way: they must fail table.isColumnNullable(index).
        // This matches the true last flag they get in createRealmObjectSchema, their primitive
        // Java types, and both JSON readers rejecting null for them.
        if (table.isColumnNullable(columnInfo.isReplyIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'isReply' does support null values in the existing Realm file. Use corresponding boxed type for field 'isReply' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userFaceImage")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'userFaceImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userFaceImage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'userFaceImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userFaceImageIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'userFaceImage' is required. Either set @Required to field 'userFaceImage' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("selectUserName")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'selectUserName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("selectUserName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'selectUserName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.selectUserNameIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'selectUserName' is required. Either set @Required to field 'selectUserName' or migrate using RealmObjectSchema.setNullable().");
        }
        // The four int fields from here on, recordingNumber, subtitlesEffect, audioType and
        // replyAudioType, each require INTEGER and a non-nullable column; the getters read INTEGER
        // through getLong and narrow it to int.
        if (!columnTypes.containsKey("recordingNumber")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'recordingNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recordingNumber") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'int' for field 'recordingNumber' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.recordingNumberIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'recordingNumber' does support null values in the existing Realm file. Use corresponding boxed type for field 'recordingNumber' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subtitlesEffect")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'subtitlesEffect' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subtitlesEffect") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'int' for field 'subtitlesEffect' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.subtitlesEffectIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'subtitlesEffect' does support null values in the existing Realm file. Use corresponding boxed type for field 'subtitlesEffect' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("audioType")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'audioType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audioType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'int' for field 'audioType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.audioTypeIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'audioType' does support null values in the existing Realm file. Use corresponding boxed type for field 'audioType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("replyAudioType")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'replyAudioType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("replyAudioType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'int' for field 'replyAudioType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.replyAudioTypeIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'replyAudioType' does support null values in the existing Realm file. Use corresponding boxed type for field 'replyAudioType' or migrate using RealmObjectSchema.setNullable().");
        }
        // subscribeId is the last field checked; a field added to FIELD_NAMES also needs its own
        // presence, type and nullability checks in this method.
        if (!columnTypes.containsKey("subscribeId")) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Missing field 'subscribeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subscribeId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Invalid type 'String' for field 'subscribeId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.subscribeIdIndex)) {
            throw new RealmMigrationNeededException(realm.getPath(),
                    "Field 'subscribeId' is required. Either set @Required to field 'subscribeId' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only after all 27 fields pass their checks; the returned object is the one built
        // above, which the checks only read.
        return columnInfo;
    }

    /**
     * Returns the same literal that validateTable passes to hasTable and getTable; changing one
     * without the others would make them refer to different tables.
     */
    public static String getTableName() {
        return "class_Reminder";
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy; its 27 names are in the same order
     * in which the JSON stream reader tests them.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates one managed Reminder through realm.createObjectInternal(Reminder.class, true, no excluded fields) and
     * fills it from json. Only keys present in json are touched; a missing key leaves the field as
     * the new object starts. Keys are applied in field order, not in the order they appear in
     * json. Keys that name no field are ignored.
     */
    @SuppressWarnings("cast")
    public static Reminder createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list means no field is left out when createObjectInternal builds the
        // object; the second argument, true, is passed as is, and its effect lies inside
        // createObjectInternal.
        final List<String> excludeFields = Collections.<String> emptyList();
        Reminder obj =
            realm.createObjectInternal(Reminder.class, true, excludeFields);

        // The managed object is used through ReminderRealmProxyInterface, so this proxy's
        // realmSet$ methods run, and each write follows the setter rules, including whichever
        // branch isUnderConstruction() selects.
        final ReminderRealmProxyInterface objProxy = (ReminderRealmProxyInterface) obj;
        if (json.has("reminderId")) {
            // has() is tested before isNull() because isNull() also reports true for a key that is
            // missing; testing it alone would write null into fields json never mentioned.
            if (json.isNull("reminderId")) {
                objProxy.realmSet$reminderId(null);
            } else {
                // getString already returns a String, so the cast has no effect; org.json hands a
                // non-string value such as the number 12 back as its text "12", so a numeric
                // reminderId is stored as text.
                objProxy.realmSet$reminderId((String) json.getString("reminderId"));
            }
        }
        if (json.has("audioPath")) {
            if (json.isNull("audioPath")) {
                objProxy.realmSet$audioPath(null);
            } else {
                objProxy.realmSet$audioPath((String) json.getString("audioPath"));
            }
        }
        if (json.has("audioFilePath")) {
            if (json.isNull("audioFilePath")) {
                objProxy.realmSet$audioFilePath(null);
            } else {
                objProxy.realmSet$audioFilePath((String) json.getString("audioFilePath"));
            }
        }
        if (json.has("audioTrack")) {
            if (json.isNull("audioTrack")) {
                objProxy.realmSet$audioTrack(null);
            } else {
                objProxy.realmSet$audioTrack((String) json.getString("audioTrack"));
            }
        }
        if (json.has("multimediaId")) {
            if (json.isNull("multimediaId")) {
                objProxy.realmSet$multimediaId(null);
            } else {
                objProxy.realmSet$multimediaId((String) json.getString("multimediaId"));
            }
        }
        if (json.has("multimediaPath")) {
            if (json.isNull("multimediaPath")) {
                objProxy.realmSet$multimediaPath(null);
            } else {
                objProxy.realmSet$multimediaPath((String) json.getString("multimediaPath"));
            }
        }
        if (json.has("picturePath")) {
            if (json.isNull("picturePath")) {
                objProxy.realmSet$picturePath(null);
            } else {
                objProxy.realmSet$picturePath((String) json.getString("picturePath"));
            }
        }
        if (json.has("originatorUserId")) {
            if (json.isNull("originatorUserId")) {
                objProxy.realmSet$originatorUserId(null);
            } else {
                objProxy.realmSet$originatorUserId((String) json.getString("originatorUserId"));
            }
        }
        if (json.has("recipientPhoneNumber")) {
            if (json.isNull("recipientPhoneNumber")) {
                objProxy.realmSet$recipientPhoneNumber(null);
            } else {
                objProxy.realmSet$recipientPhoneNumber((String) json.getString("recipientPhoneNumber"));
            }
        }
        if (json.has("recipientUserId")) {
            if (json.isNull("recipientUserId")) {
                objProxy.realmSet$recipientUserId(null);
            } else {
                objProxy.realmSet$recipientUserId((String) json.getString("recipientUserId"));
            }
        }
        if (json.has("remindType")) {
            if (json.isNull("remindType")) {
                objProxy.realmSet$remindType(null);
            } else {
                objProxy.realmSet$remindType((String) json.getString("remindType"));
            }
        }
        if (json.has("remindTime")) {
            if (json.isNull("remindTime")) {
                objProxy.realmSet$remindTime(null);
            } else {
                objProxy.realmSet$remindTime((String) json.getString("remindTime"));
            }
        }
        if (json.has("subtitlesPath")) {
            if (json.isNull("subtitlesPath")) {
                objProxy.realmSet$subtitlesPath(null);
            } else {
                objProxy.realmSet$subtitlesPath((String) json.getString("subtitlesPath"));
            }
        }
        if (json.has("subtitlesFilePath")) {
            if (json.isNull("subtitlesFilePath")) {
                objProxy.realmSet$subtitlesFilePath(null);
            } else {
                objProxy.realmSet$subtitlesFilePath((String) json.getString("subtitlesFilePath"));
            }
        }
        if (json.has("subtitles")) {
            if (json.isNull("subtitles")) {
                objProxy.realmSet$subtitles(null);
            } else {
                objProxy.realmSet$subtitles((String) json.getString("subtitles"));
            }
        }
        if (json.has("replySubtitles")) {
            if (json.isNull("replySubtitles")) {
                objProxy.realmSet$replySubtitles(null);
            } else {
                objProxy.realmSet$replySubtitles((String) json.getString("replySubtitles"));
            }
        }
        if (json.has("replySubtitlesPath")) {
            if (json.isNull("replySubtitlesPath")) {
                objProxy.realmSet$replySubtitlesPath(null);
            } else {
                objProxy.realmSet$replySubtitlesPath((String) json.getString("replySubtitlesPath"));
            }
        }
        if (json.has("replyAudioPath")) {
            if (json.isNull("replyAudioPath")) {
                objProxy.realmSet$replyAudioPath(null);
            } else {
                objProxy.realmSet$replyAudioPath((String) json.getString("replyAudioPath"));
            }
        }
        if (json.has("remindId")) {
            if (json.isNull("remindId")) {
                objProxy.realmSet$remindId(null);
            } else {
                objProxy.realmSet$remindId((String) json.getString("remindId"));
            }
        }
        // For isReply and the four int fields, a JSON null throws IllegalArgumentException instead
        // of calling a setter, since a primitive setter has no way to store null. Fields handled
        // before the throw keep the values already written to the managed object.
        if (json.has("isReply")) {
            if (json.isNull("isReply")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isReply' to null.");
            } else {
                // getBoolean also accepts the strings "true" and "false", so "isReply": "true"
                // sets true; a value such as 1 makes it throw JSONException.
                objProxy.realmSet$isReply((boolean) json.getBoolean("isReply"));
            }
        }
        if (json.has("userFaceImage")) {
            if (json.isNull("userFaceImage")) {
                objProxy.realmSet$userFaceImage(null);
            } else {
                objProxy.realmSet$userFaceImage((String) json.getString("userFaceImage"));
            }
        }
        if (json.has("selectUserName")) {
            if (json.isNull("selectUserName")) {
                objProxy.realmSet$selectUserName(null);
            } else {
                objProxy.realmSet$selectUserName((String) json.getString("selectUserName"));
            }
        }
        if (json.has("recordingNumber")) {
            if (json.isNull("recordingNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recordingNumber' to null.");
            } else {
                // getInt returns the value as an int; a value that org.json cannot turn into one,
                // such as "abc", makes getInt throw JSONException, which this method declares and
                // passes on.
                objProxy.realmSet$recordingNumber((int) json.getInt("recordingNumber"));
            }
        }
        if (json.has("subtitlesEffect")) {
            if (json.isNull("subtitlesEffect")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subtitlesEffect' to null.");
            } else {
                objProxy.realmSet$subtitlesEffect((int) json.getInt("subtitlesEffect"));
            }
        }
        if (json.has("audioType")) {
            if (json.isNull("audioType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'audioType' to null.");
            } else {
                objProxy.realmSet$audioType((int) json.getInt("audioType"));
            }
        }
        if (json.has("replyAudioType")) {
            if (json.isNull("replyAudioType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'replyAudioType' to null.");
            } else {
                objProxy.realmSet$replyAudioType((int) json.getInt("replyAudioType"));
            }
        }
        if (json.has("subscribeId")) {
            if (json.isNull("subscribeId")) {
                objProxy.realmSet$subscribeId(null);
            } else {
                objProxy.realmSet$subscribeId((String) json.getString("subscribeId"));
            }
        }
        // Returns the managed object created at the top. If a key threw earlier, that object had
        // already been created and keeps the fields set before the failure.
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged Reminder and only afterwards hands it to
     * realm.copyToRealm(obj). An exception while reading ends the method before obj reaches copyToRealm. If a
     * name appears twice, the later value wins, because each occurrence overwrites the field.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static Reminder createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain Reminder, not a proxy: its realmSet$ methods are the ones Reminder declares, so
        // nothing reaches the realm until copyToRealm at the end. The cast on the next line relies
        // on Reminder itself implementing ReminderRealmProxyInterface.
        Reminder obj = new Reminder();
        final ReminderRealmProxyInterface objProxy = (ReminderRealmProxyInterface) obj;
        // beginObject fails unless the reader is positioned at the start of an object, so the
        // caller must leave the reader just before the opening brace of this Reminder.
        reader.beginObject();
        // The loop ends once hasNext() reports no more names in this object; each pass consumes
        // one name and its value, whichever branch runs.
        while (reader.hasNext()) {
            // Names are matched with equals, so matching is case-sensitive: "ReminderId" matches
            // none of the branches, and its value is skipped by the final else.
            String name = reader.nextName();
            if (name.equals("reminderId")) {
                // peek() is checked before reading because nextString, nextBoolean and nextInt do
                // not accept a JSON null; skipValue consumes the null token so the loop resumes at
                // the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$reminderId(null);
                } else {
                    // nextString accepts a JSON number as well as a string and returns the
                    // number's text, so "reminderId": 42 is stored as "42".
                    objProxy.realmSet$reminderId((String) reader.nextString());
                }
            } else if (name.equals("audioPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$audioPath(null);
                } else {
                    objProxy.realmSet$audioPath((String) reader.nextString());
                }
            } else if (name.equals("audioFilePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$audioFilePath(null);
                } else {
                    objProxy.realmSet$audioFilePath((String) reader.nextString());
                }
            } else if (name.equals("audioTrack")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$audioTrack(null);
                } else {
                    objProxy.realmSet$audioTrack((String) reader.nextString());
                }
            } else if (name.equals("multimediaId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$multimediaId(null);
                } else {
                    objProxy.realmSet$multimediaId((String) reader.nextString());
                }
            } else if (name.equals("multimediaPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$multimediaPath(null);
                } else {
                    objProxy.realmSet$multimediaPath((String) reader.nextString());
                }
            } else if (name.equals("picturePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$picturePath(null);
                } else {
                    objProxy.realmSet$picturePath((String) reader.nextString());
                }
            } else if (name.equals("originatorUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$originatorUserId(null);
                } else {
                    objProxy.realmSet$originatorUserId((String) reader.nextString());
                }
            } else if (name.equals("recipientPhoneNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$recipientPhoneNumber(null);
                } else {
                    objProxy.realmSet$recipientPhoneNumber((String) reader.nextString());
                }
            } else if (name.equals("recipientUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$recipientUserId(null);
                } else {
                    objProxy.realmSet$recipientUserId((String) reader.nextString());
                }
            } else if (name.equals("remindType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$remindType(null);
                } else {
                    objProxy.realmSet$remindType((String) reader.nextString());
                }
            } else if (name.equals("remindTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$remindTime(null);
                } else {
                    objProxy.realmSet$remindTime((String) reader.nextString());
                }
            } else if (name.equals("subtitlesPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subtitlesPath(null);
                } else {
                    objProxy.realmSet$subtitlesPath((String) reader.nextString());
                }
            } else if (name.equals("subtitlesFilePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subtitlesFilePath(null);
                } else {
                    objProxy.realmSet$subtitlesFilePath((String) reader.nextString());
                }
            } else if (name.equals("subtitles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subtitles(null);
                } else {
                    objProxy.realmSet$subtitles((String) reader.nextString());
                }
            } else if (name.equals("replySubtitles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$replySubtitles(null);
                } else {
                    objProxy.realmSet$replySubtitles((String) reader.nextString());
                }
            } else if (name.equals("replySubtitlesPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$replySubtitlesPath(null);
                } else {
                    objProxy.realmSet$replySubtitlesPath((String) reader.nextString());
                }
            } else if (name.equals("replyAudioPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$replyAudioPath(null);
                } else {
                    objProxy.realmSet$replyAudioPath((String) reader.nextString());
                }
            } else if (name.equals("remindId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$remindId(null);
                } else {
                    objProxy.realmSet$remindId((String) reader.nextString());
                }
            } else if (name.equals("isReply")) {
                // The null token is consumed by skipValue before the throw, so the reader sits
                // past that value when IllegalArgumentException leaves this method; the plain
                // object built so far is dropped, and copyToRealm is not called.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isReply' to null.");
                } else {
                    // nextBoolean requires a JSON true or false; a quoted "true" is a string token
                    // and makes it throw.
                    objProxy.realmSet$isReply((boolean) reader.nextBoolean());
                }
            } else if (name.equals("userFaceImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userFaceImage(null);
                } else {
                    objProxy.realmSet$userFaceImage((String) reader.nextString());
                }
            } else if (name.equals("selectUserName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$selectUserName(null);
                } else {
                    objProxy.realmSet$selectUserName((String) reader.nextString());
                }
            } else if (name.equals("recordingNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recordingNumber' to null.");
                } else {
                    // nextInt also accepts a quoted number, so "7" becomes 7, but a value such as
                    // 7.5 that has no exact int form makes it throw NumberFormatException.
                    objProxy.realmSet$recordingNumber((int) reader.nextInt());
                }
            } else if (name.equals("subtitlesEffect")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subtitlesEffect' to null.");
                } else {
                    objProxy.realmSet$subtitlesEffect((int) reader.nextInt());
                }
            } else if (name.equals("audioType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'audioType' to null.");
                } else {
                    objProxy.realmSet$audioType((int) reader.nextInt());
                }
            } else if (name.equals("replyAudioType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'replyAudioType' to null.");
                } else {
                    objProxy.realmSet$replyAudioType((int) reader.nextInt());
                }
            } else if (name.equals("subscribeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subscribeId(null);
                } else {
                    objProxy.realmSet$subscribeId((String) reader.nextString());
                }
            } else {
                // skipValue skips the whole value, including any nested object or array, so an
                // unknown key with a structured value does not leave the reader inside it.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; without it the reader would stay inside this object, and a
        // caller going on to the next element of an enclosing array would fail.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a Reminder managed by realm for object. An object already managed by a realm with
     * the same getPath() path is returned unchanged. An object found in cache returns its earlier copy.
     * Anything else is copied through copy. The update flag is only passed on.
     */
    public static Reminder copyOrUpdate(Realm realm, Reminder object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Objects managed on another thread are rejected first, by comparing threadId values. An
        // object whose proxyState holds no realm counts as unmanaged and skips both this check and
        // the path check below.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }

        // Because the thread check came first, only same-thread objects reach this test; one
        // already stored in a file with the same getPath() is returned as is, with no copy and no
        // cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Reached by unmanaged objects and by objects managed in a different file on this thread.
        // A hit returns the Reminder produced earlier for the same source in this cache.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Reminder) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Adds a new row through realm.createObjectInternal(Reminder.class, false, no exclusions) and copies all 27
     * fields from newObject. Nothing here searches for an existing row with the same values, so
     * every call for an uncached object adds one row.
     */
    public static Reminder copy(Realm realm, Reminder newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A hit returns the earlier copy, so a source passed twice with the same cache adds only
        // one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Reminder) cachedRealmObject;
        } else {
            // createObjectInternal adds the new object with no fields excluded; false is passed as
            // the second argument here, where createOrUpdateUsingJsonObject passes true.
            Reminder realmObject =
                realm.createObjectInternal(Reminder.class, false, Collections.<String>emptyList());
            // The source is mapped to its copy before any field is read, so a later lookup with
            // the same cache returns this object instead of adding another row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final ReminderRealmProxyInterface realmObjectSource = (ReminderRealmProxyInterface) newObject;
            final ReminderRealmProxyInterface realmObjectCopy = (ReminderRealmProxyInterface) realmObject;
                    // The copy goes through the setters, so each write follows the target proxy's
                    // isUnderConstruction()/getAcceptDefaultValue$realm() rule. The source may be managed or unmanaged, since it is read only
                    // through the interface getters.
                    realmObjectCopy.realmSet$reminderId(realmObjectSource.realmGet$reminderId());
                        realmObjectCopy.realmSet$audioPath(realmObjectSource.realmGet$audioPath());
                        realmObjectCopy.realmSet$audioFilePath(realmObjectSource.realmGet$audioFilePath());
                        realmObjectCopy.realmSet$audioTrack(realmObjectSource.realmGet$audioTrack());
                        realmObjectCopy.realmSet$multimediaId(realmObjectSource.realmGet$multimediaId());
                        realmObjectCopy.realmSet$multimediaPath(realmObjectSource.realmGet$multimediaPath());
                        realmObjectCopy.realmSet$picturePath(realmObjectSource.realmGet$picturePath());
                        realmObjectCopy.realmSet$originatorUserId(realmObjectSource.realmGet$originatorUserId());
                        realmObjectCopy.realmSet$recipientPhoneNumber(realmObjectSource.realmGet$recipientPhoneNumber());
                        realmObjectCopy.realmSet$recipientUserId(realmObjectSource.realmGet$recipientUserId());
                        realmObjectCopy.realmSet$remindType(realmObjectSource.realmGet$remindType());
                        realmObjectCopy.realmSet$remindTime(realmObjectSource.realmGet$remindTime());
                        realmObjectCopy.realmSet$subtitlesPath(realmObjectSource.realmGet$subtitlesPath());
                        realmObjectCopy.realmSet$subtitlesFilePath(realmObjectSource.realmGet$subtitlesFilePath());
                        realmObjectCopy.realmSet$subtitles(realmObjectSource.realmGet$subtitles());
                        realmObjectCopy.realmSet$replySubtitles(realmObjectSource.realmGet$replySubtitles());
                        realmObjectCopy.realmSet$replySubtitlesPath(realmObjectSource.realmGet$replySubtitlesPath());
                        realmObjectCopy.realmSet$replyAudioPath(realmObjectSource.realmGet$replyAudioPath());
                        realmObjectCopy.realmSet$remindId(realmObjectSource.realmGet$remindId());
                        // isReply is passed as a primitive, so the copy receives true or false and
                        // never null.
                        realmObjectCopy.realmSet$isReply(realmObjectSource.realmGet$isReply());
                        realmObjectCopy.realmSet$userFaceImage(realmObjectSource.realmGet$userFaceImage());
                        realmObjectCopy.realmSet$selectUserName(realmObjectSource.realmGet$selectUserName());
                        // The four int fields are read as int from the source and widened to long
                        // inside the setters, so no value is lost on this path.
                        realmObjectCopy.realmSet$recordingNumber(realmObjectSource.realmGet$recordingNumber());
                        realmObjectCopy.realmSet$subtitlesEffect(realmObjectSource.realmGet$subtitlesEffect());
                        realmObjectCopy.realmSet$audioType(realmObjectSource.realmGet$audioType());
                        realmObjectCopy.realmSet$replyAudioType(realmObjectSource.realmGet$replyAudioType());
                        realmObjectCopy.realmSet$subscribeId(realmObjectSource.realmGet$subscribeId());
                    // Returns the managed copy, not newObject; later changes made to newObject do
                    // not reach this row.
                    return realmObject;
        }
    }

    /**
     * Writes one object directly with native Table calls, bypassing the setters and their
     * construction rules, and returns the row index used. Null Strings are skipped rather than
     * written, while the boolean and the four ints are written on each call.
     */
    public static long insert(Realm realm, Reminder object, Map<RealmModel,Long> cache) {
        // An object already managed in a file with the same getPath() is not written again; its
        // existing row index is returned, and cache is left untouched.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, its native pointer and the column info are fetched once per call; the column
        // info is cast to ReminderColumnInfo, so the schema must hold the Reminder info for this
        // class.
        Table table = realm.getTable(Reminder.class);
        long tableNativePtr = table.getNativeTablePointer();
        ReminderColumnInfo columnInfo = (ReminderColumnInfo) realm.schema.getColumnInfo(Reminder.class);
        // Adds exactly one empty row and uses its returned index for each cell below. The cache
        // records it before any cell is written, so a throw midway leaves the row added with some
        // cells unwritten and the cache still pointing at it.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$reminderId = ((ReminderRealmProxyInterface)object).realmGet$reminderId();
        // A null String is skipped, so the cell keeps whatever nativeAddEmptyRow gave it;
        // insertOrUpdate writes an explicit null in the same place.
        if (realmGet$reminderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reminderIdIndex, rowIndex, realmGet$reminderId, false);
        }
        String realmGet$audioPath = ((ReminderRealmProxyInterface)object).realmGet$audioPath();
        if (realmGet$audioPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioPathIndex, rowIndex, realmGet$audioPath, false);
        }
        String realmGet$audioFilePath = ((ReminderRealmProxyInterface)object).realmGet$audioFilePath();
        if (realmGet$audioFilePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioFilePathIndex, rowIndex, realmGet$audioFilePath, false);
        }
        String realmGet$audioTrack = ((ReminderRealmProxyInterface)object).realmGet$audioTrack();
        if (realmGet$audioTrack != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioTrackIndex, rowIndex, realmGet$audioTrack, false);
        }
        String realmGet$multimediaId = ((ReminderRealmProxyInterface)object).realmGet$multimediaId();
        if (realmGet$multimediaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.multimediaIdIndex, rowIndex, realmGet$multimediaId, false);
        }
        String realmGet$multimediaPath = ((ReminderRealmProxyInterface)object).realmGet$multimediaPath();
        if (realmGet$multimediaPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.multimediaPathIndex, rowIndex, realmGet$multimediaPath, false);
        }
        String realmGet$picturePath = ((ReminderRealmProxyInterface)object).realmGet$picturePath();
        if (realmGet$picturePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picturePathIndex, rowIndex, realmGet$picturePath, false);
        }
        String realmGet$originatorUserId = ((ReminderRealmProxyInterface)object).realmGet$originatorUserId();
        if (realmGet$originatorUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originatorUserIdIndex, rowIndex, realmGet$originatorUserId, false);
        }
        String realmGet$recipientPhoneNumber = ((ReminderRealmProxyInterface)object).realmGet$recipientPhoneNumber();
        if (realmGet$recipientPhoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipientPhoneNumberIndex, rowIndex, realmGet$recipientPhoneNumber, false);
        }
        String realmGet$recipientUserId = ((ReminderRealmProxyInterface)object).realmGet$recipientUserId();
        if (realmGet$recipientUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipientUserIdIndex, rowIndex, realmGet$recipientUserId, false);
        }
        String realmGet$remindType = ((ReminderRealmProxyInterface)object).realmGet$remindType();
        if (realmGet$remindType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remindTypeIndex, rowIndex, realmGet$remindType, false);
        }
        String realmGet$remindTime = ((ReminderRealmProxyInterface)object).realmGet$remindTime();
        if (realmGet$remindTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remindTimeIndex, rowIndex, realmGet$remindTime, false);
        }
        String realmGet$subtitlesPath = ((ReminderRealmProxyInterface)object).realmGet$subtitlesPath();
        if (realmGet$subtitlesPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitlesPathIndex, rowIndex, realmGet$subtitlesPath, false);
        }
        String realmGet$subtitlesFilePath = ((ReminderRealmProxyInterface)object).realmGet$subtitlesFilePath();
        if (realmGet$subtitlesFilePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitlesFilePathIndex, rowIndex, realmGet$subtitlesFilePath, false);
        }
        String realmGet$subtitles = ((ReminderRealmProxyInterface)object).realmGet$subtitles();
        if (realmGet$subtitles != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitlesIndex, rowIndex, realmGet$subtitles, false);
        }
        String realmGet$replySubtitles = ((ReminderRealmProxyInterface)object).realmGet$replySubtitles();
        if (realmGet$replySubtitles != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replySubtitlesIndex, rowIndex, realmGet$replySubtitles, false);
        }
        String realmGet$replySubtitlesPath = ((ReminderRealmProxyInterface)object).realmGet$replySubtitlesPath();
        if (realmGet$replySubtitlesPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replySubtitlesPathIndex, rowIndex, realmGet$replySubtitlesPath, false);
        }
        String realmGet$replyAudioPath = ((ReminderRealmProxyInterface)object).realmGet$replyAudioPath();
        if (realmGet$replyAudioPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyAudioPathIndex, rowIndex, realmGet$replyAudioPath, false);
        }
        String realmGet$remindId = ((ReminderRealmProxyInterface)object).realmGet$remindId();
        if (realmGet$remindId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remindIdIndex, rowIndex, realmGet$remindId, false);
        }
        // isReply has no null case, so it is written without a test; the primitive getter supplies
        // true or false.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReplyIndex, rowIndex, ((ReminderRealmProxyInterface)object).realmGet$isReply(), false);
        String realmGet$userFaceImage = ((ReminderRealmProxyInterface)object).realmGet$userFaceImage();
        if (realmGet$userFaceImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userFaceImageIndex, rowIndex, realmGet$userFaceImage, false);
        }
        String realmGet$selectUserName = ((ReminderRealmProxyInterface)object).realmGet$selectUserName();
        if (realmGet$selectUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectUserNameIndex, rowIndex, realmGet$selectUserName, false);
        }
        // Each int goes straight to nativeSetLong and widens to long, so -5 is stored as -5L.
        Table.nativeSetLong(tableNativePtr, columnInfo.recordingNumberIndex, rowIndex, ((ReminderRealmProxyInterface)object).realmGet$recordingNumber(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.subtitlesEffectIndex, rowIndex, ((ReminderRealmProxyInterface)object).realmGet$subtitlesEffect(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioTypeIndex, rowIndex, ((ReminderRealmProxyInterface)object).realmGet$audioType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.replyAudioTypeIndex, rowIndex, ((ReminderRealmProxyInterface)object).realmGet$replyAudioType(), false);
        String realmGet$subscribeId = ((ReminderRealmProxyInterface)object).realmGet$subscribeId();
        if (realmGet$subscribeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subscribeIdIndex, rowIndex, realmGet$subscribeId, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that fetches the table and column info once for all objects. Unlike the
     * single-object insert, it reads cache before writing, so an object that appears twice in the
     * iterator, or is already in cache from an earlier call, gets only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Reminder.class);
        long tableNativePtr = table.getNativeTablePointer();
        ReminderColumnInfo columnInfo = (ReminderColumnInfo) realm.schema.getColumnInfo(Reminder.class);
        // Each element is cast to Reminder, so the iterator must yield only Reminder objects, or
        // ClassCastException stops the loop partway with the earlier rows already added.
        Reminder object = null;
        while (objects.hasNext()) {
            object = (Reminder) objects.next();
            if(!cache.containsKey(object)) {
                // Same-file managed objects are recorded under their existing row index instead of
                // being written, and continue moves to the next element, so no row is added for
                // them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The cache gets the object's own row index, the same value the single-object
                    // insert would return for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here on the body matches the single-object insert: one row added and cached
                // at once, null Strings skipped, primitives written on every pass.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$reminderId = ((ReminderRealmProxyInterface)object).realmGet$reminderId();
                if (realmGet$reminderId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reminderIdIndex, rowIndex, realmGet$reminderId, false);
                }
                String realmGet$audioPath = ((ReminderRealmProxyInterface)object).realmGet$audioPath();
                if (realmGet$audioPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioPathIndex, rowIndex, realmGet$audioPath, false);
                }
                String realmGet$audioFilePath = ((ReminderRealmProxyInterface)object).realmGet$audioFilePath();
                if (realmGet$audioFilePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioFilePathIndex, rowIndex, realmGet$audioFilePath, false);
                }
                String realmGet$audioTrack = ((ReminderRealmProxyInterface)object).realmGet$audioTrack();
                if (realmGet$audioTrack != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioTrackIndex, rowIndex, realmGet$audioTrack, false);
                }
                String realmGet$multimediaId = ((ReminderRealmProxyInterface)object).realmGet$multimediaId();
                if (realmGet$multimediaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.multimediaIdIndex, rowIndex, realmGet$multimediaId, false);
                }
                String realmGet$multimediaPath = ((ReminderRealmProxyInterface)object).realmGet$multimediaPath();
                if (realmGet$multimediaPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.multimediaPathIndex, rowIndex, realmGet$multimediaPath, false);
                }
                String realmGet$picturePath = ((ReminderRealmProxyInterface)object).realmGet$picturePath();
                if (realmGet$picturePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picturePathIndex, rowIndex, realmGet$picturePath, false);
                }
                String realmGet$originatorUserId = ((ReminderRealmProxyInterface)object).realmGet$originatorUserId();
                if (realmGet$originatorUserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originatorUserIdIndex, rowIndex, realmGet$originatorUserId, false);
                }
                String realmGet$recipientPhoneNumber = ((ReminderRealmProxyInterface)object).realmGet$recipientPhoneNumber();
                if (realmGet$recipientPhoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recipientPhoneNumberIndex, rowIndex, realmGet$recipientPhoneNumber, false);
                }
                String realmGet$recipientUserId = ((ReminderRealmProxyInterface)object).realmGet$recipientUserId();
                if (realmGet$recipientUserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recipientUserIdIndex, rowIndex, realmGet$recipientUserId, false);
                }
                String realmGet$remindType = ((ReminderRealmProxyInterface)object).realmGet$remindType();
                if (realmGet$remindType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remindTypeIndex, rowIndex, realmGet$remindType, false);
                }
                String realmGet$remindTime = ((ReminderRealmProxyInterface)object).realmGet$remindTime();
                if (realmGet$remindTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remindTimeIndex, rowIndex, realmGet$remindTime, false);
                }
                String realmGet$subtitlesPath = ((ReminderRealmProxyInterface)object).realmGet$subtitlesPath();
                if (realmGet$subtitlesPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitlesPathIndex, rowIndex, realmGet$subtitlesPath, false);
                }
                String realmGet$subtitlesFilePath = ((ReminderRealmProxyInterface)object).realmGet$subtitlesFilePath();
                if (realmGet$subtitlesFilePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitlesFilePathIndex, rowIndex, realmGet$subtitlesFilePath, false);
                }
                String realmGet$subtitles = ((ReminderRealmProxyInterface)object).realmGet$subtitles();
                if (realmGet$subtitles != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitlesIndex, rowIndex, realmGet$subtitles, false);
                }
                String realmGet$replySubtitles = ((ReminderRealmProxyInterface)object).realmGet$replySubtitles();
                if (realmGet$replySubtitles != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replySubtitlesIndex, rowIndex, realmGet$replySubtitles, false);
                }
                String realmGet$replySubtitlesPath = ((ReminderRealmProxyInterface)object).realmGet$replySubtitlesPath();
                if (realmGet$replySubtitlesPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replySubtitlesPathIndex, rowIndex, realmGet$replySubtitlesPath, false);
                }
                String realmGet$replyAudioPath = ((ReminderRealmProxyInterface)object).realmGet$replyAudioPath();
                if (realmGet$replyAudioPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replyAudioPathIndex, rowIndex, realmGet$replyAudioPath, false);
                }
                String realmGet$remindId = ((ReminderRealmProxyInterface)object).realmGet$remindId();
                if (realmGet$remindId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remindIdIndex, rowIndex, realmGet$remindId, false);
                }
                // Written for each new row whatever its value, like the four int columns below it.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isReplyIndex, rowIndex, ((ReminderRealmProxyInterface)object).realmGet$isReply(), false);
                String realmGet$userFaceImage = ((ReminderRealmProxyInterface)object).realmGet$userFaceImage();
                if (realmGet$userFaceImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userFaceImageIndex, rowIndex, realmGet$userFaceImage, false);
                }
                String realmGet$selectUserName = ((ReminderRealmProxyInterface)object).realmGet$selectUserName();
                if (realmGet$selectUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.selectUserNameIndex, rowIndex, realmGet$selectUserName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.recordingNumberIndex, rowIndex, ((ReminderRealmProxyInterface)object).realmGet$recordingNumber(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.subtitlesEffectIndex, rowIndex, ((ReminderRealmProxyInterface)object).realmGet$subtitlesEffect(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.audioTypeIndex, rowIndex, ((ReminderRealmProxyInterface)object).realmGet$audioType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.replyAudioTypeIndex, rowIndex, ((ReminderRealmProxyInterface)object).realmGet$replyAudioType(), false);
                String realmGet$subscribeId = ((ReminderRealmProxyInterface)object).realmGet$subscribeId();
                if (realmGet$subscribeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subscribeIdIndex, rowIndex, realmGet$subscribeId, false);
                }
            }
        }
    }

    /**
     * Despite the name, no existing row is looked up: a table that passes validateTable has no
     * primary key, so there is nothing to match on, and each unmanaged object gets a new row as in
     * insert. The difference is that null Strings are written explicitly with nativeSetNull.
     */
    public static long insertOrUpdate(Realm realm, Reminder object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Reminder.class);
        long tableNativePtr = table.getNativeTablePointer();
        ReminderColumnInfo columnInfo = (ReminderColumnInfo) realm.schema.getColumnInfo(Reminder.class);
        // The row is added and cached before any cell is written, as in insert, and the same index
        // is returned at the end.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$reminderId = ((ReminderRealmProxyInterface)object).realmGet$reminderId();
        if (realmGet$reminderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reminderIdIndex, rowIndex, realmGet$reminderId, false);
        } else {
            // Writes null explicitly where insert would skip the cell, so the cell is null
            // whatever nativeAddEmptyRow put there.
            Table.nativeSetNull(tableNativePtr, columnInfo.reminderIdIndex, rowIndex, false);
        }
        String realmGet$audioPath = ((ReminderRealmProxyInterface)object).realmGet$audioPath();
        if (realmGet$audioPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioPathIndex, rowIndex, realmGet$audioPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.audioPathIndex, rowIndex, false);
        }
        String realmGet$audioFilePath = ((ReminderRealmProxyInterface)object).realmGet$audioFilePath();
        if (realmGet$audioFilePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioFilePathIndex, rowIndex, realmGet$audioFilePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.audioFilePathIndex, rowIndex, false);
        }
        String realmGet$audioTrack = ((ReminderRealmProxyInterface)object).realmGet$audioTrack();
        if (realmGet$audioTrack != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioTrackIndex, rowIndex, realmGet$audioTrack, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.audioTrackIndex, rowIndex, false);
        }
        String realmGet$multimediaId = ((ReminderRealmProxyInterface)object).realmGet$multimediaId();
        if (realmGet$multimediaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.multimediaIdIndex, rowIndex, realmGet$multimediaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.multimediaIdIndex, rowIndex, false);
        }
        String realmGet$multimediaPath = ((ReminderRealmProxyInterface)object).realmGet$multimediaPath();
        if (realmGet$multimediaPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.multimediaPathIndex, rowIndex, realmGet$multimediaPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.multimediaPathIndex, rowIndex, false);
        }
        String realmGet$picturePath = ((ReminderRealmProxyInterface)object).realmGet$picturePath();
        if (realmGet$picturePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picturePathIndex, rowIndex, realmGet$picturePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.picturePathIndex, rowIndex, false);
        }
        String realmGet$originatorUserId = ((ReminderRealmProxyInterface)object).realmGet$originatorUserId();
        if (realmGet$originatorUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originatorUserIdIndex, rowIndex, realmGet$originatorUserId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originatorUserIdIndex, rowIndex, false);
        }
        String realmGet$recipientPhoneNumber = ((ReminderRealmProxyInterface)object).realmGet$recipientPhoneNumber();
        if (realmGet$recipientPhoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipientPhoneNumberIndex, rowIndex, realmGet$recipientPhoneNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recipientPhoneNumberIndex, rowIndex, false);
        }
        String realmGet$recipientUserId = ((ReminderRealmProxyInterface)object).realmGet$recipientUserId();
        if (realmGet$recipientUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipientUserIdIndex, rowIndex, realmGet$recipientUserId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recipientUserIdIndex, rowIndex, false);
        }
        String realmGet$remindType = ((ReminderRealmProxyInterface)object).realmGet$remindType();
        if (realmGet$remindType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remindTypeIndex, rowIndex, realmGet$remindType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remindTypeIndex, rowIndex, false);
        }
        String realmGet$remindTime = ((ReminderRealmProxyInterface)object).realmGet$remindTime();
        if (realmGet$remindTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remindTimeIndex, rowIndex, realmGet$remindTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remindTimeIndex, rowIndex, false);
        }
        String realmGet$subtitlesPath = ((ReminderRealmProxyInterface)object).realmGet$subtitlesPath();
        if (realmGet$subtitlesPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitlesPathIndex, rowIndex, realmGet$subtitlesPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitlesPathIndex, rowIndex, false);
        }
        String realmGet$subtitlesFilePath = ((ReminderRealmProxyInterface)object).realmGet$subtitlesFilePath();
        if (realmGet$subtitlesFilePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitlesFilePathIndex, rowIndex, realmGet$subtitlesFilePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitlesFilePathIndex, rowIndex, false);
        }
        String realmGet$subtitles = ((ReminderRealmProxyInterface)object).realmGet$subtitles();
        if (realmGet$subtitles != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitlesIndex, rowIndex, realmGet$subtitles, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitlesIndex, rowIndex, false);
        }
        String realmGet$replySubtitles = ((ReminderRealmProxyInterface)object).realmGet$replySubtitles();
        if (realmGet$replySubtitles != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replySubtitlesIndex, rowIndex, realmGet$replySubtitles, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replySubtitlesIndex, rowIndex, false);
        }
        String realmGet$replySubtitlesPath = ((ReminderRealmProxyInterface)object).realmGet$replySubtitlesPath();
        if (realmGet$replySubtitlesPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replySubtitlesPathIndex, rowIndex, realmGet$replySubtitlesPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replySubtitlesPathIndex, rowIndex, false);
        }
        String realmGet$replyAudioPath = ((ReminderRealmProxyInterface)object).realmGet$replyAudioPath();
        if (realmGet$replyAudioPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyAudioPathIndex, rowIndex, realmGet$replyAudioPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replyAudioPathIndex, rowIndex, false);
        }
        String realmGet$remindId = ((ReminderRealmProxyInterface)object).realmGet$remindId();
        if (realmGet$remindId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remindIdIndex, rowIndex, realmGet$remindId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remindIdIndex, rowIndex, false);
        }
        // The boolean and int columns are non-nullable and written unconditionally, so they have
        // no else branch.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReplyIndex, rowIndex, ((ReminderRealmProxyInterface)object).realmGet$isReply(), false);
        String realmGet$userFaceImage = ((ReminderRealmProxyInterface)object).realmGet$userFaceImage();
        if (realmGet$userFaceImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userFaceImageIndex, rowIndex, realmGet$userFaceImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userFaceImageIndex, rowIndex, false);
        }
        String realmGet$selectUserName = ((ReminderRealmProxyInterface)object).realmGet$selectUserName();
        if (realmGet$selectUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectUserNameIndex, rowIndex, realmGet$selectUserName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.selectUserNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.recordingNumberIndex, rowIndex, ((ReminderRealmProxyInterface)object).realmGet$recordingNumber(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.subtitlesEffectIndex, rowIndex, ((ReminderRealmProxyInterface)object).realmGet$subtitlesEffect(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioTypeIndex, rowIndex, ((ReminderRealmProxyInterface)object).realmGet$audioType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.replyAudioTypeIndex, rowIndex, ((ReminderRealmProxyInterface)object).realmGet$replyAudioType(), false);
        String realmGet$subscribeId = ((ReminderRealmProxyInterface)object).realmGet$subscribeId();
        if (realmGet$subscribeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subscribeIdIndex, rowIndex, realmGet$subscribeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subscribeIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch insertOrUpdate: like the batch insert it skips objects already in cache and records
     * same-file managed objects by their row index, but for new rows it writes nulls explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Reminder.class);
        long tableNativePtr = table.getNativeTablePointer();
        ReminderColumnInfo columnInfo = (ReminderColumnInfo) realm.schema.getColumnInfo(Reminder.class);
        Reminder object = null;
        while (objects.hasNext()) {
            object = (Reminder) objects.next();
            // containsKey runs first for each element, so an object listed twice produces one row:
            // with [a, a], the first a adds a row and the second is skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // One new row per object that is neither cached nor managed in this file; its
                // index goes into cache before any cell, so the mapping exists even if a later
                // getter throws.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$reminderId = ((ReminderRealmProxyInterface)object).realmGet$reminderId();
                if (realmGet$reminderId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reminderIdIndex, rowIndex, realmGet$reminderId, false);
                } else {
                    // nativeSetNull clears the cell for a null String, so each String column of
                    // the new row is set one way or the other.
                    Table.nativeSetNull(tableNativePtr, columnInfo.reminderIdIndex, rowIndex, false);
                }
                String realmGet$audioPath = ((ReminderRealmProxyInterface)object).realmGet$audioPath();
                if (realmGet$audioPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioPathIndex, rowIndex, realmGet$audioPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.audioPathIndex, rowIndex, false);
                }
                String realmGet$audioFilePath = ((ReminderRealmProxyInterface)object).realmGet$audioFilePath();
                if (realmGet$audioFilePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioFilePathIndex, rowIndex, realmGet$audioFilePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.audioFilePathIndex, rowIndex, false);
                }
                String realmGet$audioTrack = ((ReminderRealmProxyInterface)object).realmGet$audioTrack();
                if (realmGet$audioTrack != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioTrackIndex, rowIndex, realmGet$audioTrack, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.audioTrackIndex, rowIndex, false);
                }
                String realmGet$multimediaId = ((ReminderRealmProxyInterface)object).realmGet$multimediaId();
                if (realmGet$multimediaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.multimediaIdIndex, rowIndex, realmGet$multimediaId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.multimediaIdIndex, rowIndex, false);
                }
                String realmGet$multimediaPath = ((ReminderRealmProxyInterface)object).realmGet$multimediaPath();
                if (realmGet$multimediaPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.multimediaPathIndex, rowIndex, realmGet$multimediaPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.multimediaPathIndex, rowIndex, false);
                }
                String realmGet$picturePath = ((ReminderRealmProxyInterface)object).realmGet$picturePath();
                if (realmGet$picturePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picturePathIndex, rowIndex, realmGet$picturePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.picturePathIndex, rowIndex, false);
                }
                String realmGet$originatorUserId = ((ReminderRealmProxyInterface)object).realmGet$originatorUserId();
                if (realmGet$originatorUserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originatorUserIdIndex, rowIndex, realmGet$originatorUserId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originatorUserIdIndex, rowIndex, false);
                }
                String realmGet$recipientPhoneNumber = ((ReminderRealmProxyInterface)object).realmGet$recipientPhoneNumber();
                if (realmGet$recipientPhoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recipientPhoneNumberIndex, rowIndex, realmGet$recipientPhoneNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.recipientPhoneNumberIndex, rowIndex, false);
                }
                String realmGet$recipientUserId = ((ReminderRealmProxyInterface)object).realmGet$recipientUserId();
                if (realmGet$recipientUserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recipientUserIdIndex, rowIndex, realmGet$recipientUserId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.recipientUserIdIndex, rowIndex, false);
                }
                String realmGet$remindType = ((ReminderRealmProxyInterface)object).realmGet$remindType();
                if (realmGet$remindType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remindTypeIndex, rowIndex, realmGet$remindType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remindTypeIndex, rowIndex, false);
                }
                String realmGet$remindTime = ((ReminderRealmProxyInterface)object).realmGet$remindTime();
                if (realmGet$remindTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remindTimeIndex, rowIndex, realmGet$remindTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remindTimeIndex, rowIndex, false);
                }
                String realmGet$subtitlesPath = ((ReminderRealmProxyInterface)object).realmGet$subtitlesPath();
                if (realmGet$subtitlesPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitlesPathIndex, rowIndex, realmGet$subtitlesPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitlesPathIndex, rowIndex, false);
                }
                String realmGet$subtitlesFilePath = ((ReminderRealmProxyInterface)object).realmGet$subtitlesFilePath();
                if (realmGet$subtitlesFilePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitlesFilePathIndex, rowIndex, realmGet$subtitlesFilePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitlesFilePathIndex, rowIndex, false);
                }
                String realmGet$subtitles = ((ReminderRealmProxyInterface)object).realmGet$subtitles();
                if (realmGet$subtitles != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitlesIndex, rowIndex, realmGet$subtitles, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitlesIndex, rowIndex, false);
                }
                String realmGet$replySubtitles = ((ReminderRealmProxyInterface)object).realmGet$replySubtitles();
                if (realmGet$replySubtitles != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replySubtitlesIndex, rowIndex, realmGet$replySubtitles, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.replySubtitlesIndex, rowIndex, false);
                }
                String realmGet$replySubtitlesPath = ((ReminderRealmProxyInterface)object).realmGet$replySubtitlesPath();
                if (realmGet$replySubtitlesPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replySubtitlesPathIndex, rowIndex, realmGet$replySubtitlesPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.replySubtitlesPathIndex, rowIndex, false);
                }
                String realmGet$replyAudioPath = ((ReminderRealmProxyInterface)object).realmGet$replyAudioPath();
                if (realmGet$replyAudioPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replyAudioPathIndex, rowIndex, realmGet$replyAudioPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.replyAudioPathIndex, rowIndex, false);
                }
                String realmGet$remindId = ((ReminderRealmProxyInterface)object).realmGet$remindId();
                if (realmGet$remindId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remindIdIndex, rowIndex, realmGet$remindId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remindIdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isReplyIndex, rowIndex, ((ReminderRealmProxyInterface)object).realmGet$isReply(), false);
                String realmGet$userFaceImage = ((ReminderRealmProxyInterface)object).realmGet$userFaceImage();
                if (realmGet$userFaceImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userFaceImageIndex, rowIndex, realmGet$userFaceImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userFaceImageIndex, rowIndex, false);
                }
                String realmGet$selectUserName = ((ReminderRealmProxyInterface)object).realmGet$selectUserName();
                if (realmGet$selectUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.selectUserNameIndex, rowIndex, realmGet$selectUserName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.selectUserNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.recordingNumberIndex, rowIndex, ((ReminderRealmProxyInterface)object).realmGet$recordingNumber(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.subtitlesEffectIndex, rowIndex, ((ReminderRealmProxyInterface)object).realmGet$subtitlesEffect(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.audioTypeIndex, rowIndex, ((ReminderRealmProxyInterface)object).realmGet$audioType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.replyAudioTypeIndex, rowIndex, ((ReminderRealmProxyInterface)object).realmGet$replyAudioType(), false);
                String realmGet$subscribeId = ((ReminderRealmProxyInterface)object).realmGet$subscribeId();
                if (realmGet$subscribeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subscribeIdIndex, rowIndex, realmGet$subscribeId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subscribeIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain Reminder holding the current values of realmObject, guarded by depth and by a
     * cache keyed on the source. This model has no link fields, so depth only decides whether a
     * copy is made at all.
     */
    public static Reminder createDetachedCopy(Reminder realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at currentDepth 0 copies and one at currentDepth 1 returns null;
        // a null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cached entry means this source was copied earlier with the same cache; its minDepth
        // records the shallowest depth at which that happened.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Reminder unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Reminder)cachedObject.object;
            }
            // Example: first reached at depth 3, the copy is cached with minDepth 3. Reached again
            // at depth 1, 1 < 3, so the same unmanaged instance is refilled below and minDepth
            // becomes 1; reached at depth 5, it is returned as is.
            unmanagedObject = (Reminder)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A new copy is cached before its fields are filled, with currentDepth as its
            // minDepth, so a repeat lookup with this cache finds it.
            unmanagedObject = new Reminder();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // unmanagedCopy is a plain Reminder, so the setters below are Reminder's own methods
        // rather than this proxy's row writers; realmSource's getters read the row when
        // realmObject is a proxy.
        final ReminderRealmProxyInterface unmanagedCopy = (ReminderRealmProxyInterface) unmanagedObject;
        final ReminderRealmProxyInterface realmSource = (ReminderRealmProxyInterface) realmObject;
            // Deep copy of reminderId
            unmanagedCopy.realmSet$reminderId(realmSource.realmGet$reminderId());
            // Deep copy of audioPath
            unmanagedCopy.realmSet$audioPath(realmSource.realmGet$audioPath());
            // Deep copy of audioFilePath
            unmanagedCopy.realmSet$audioFilePath(realmSource.realmGet$audioFilePath());
            // Deep copy of audioTrack
            unmanagedCopy.realmSet$audioTrack(realmSource.realmGet$audioTrack());
            // Deep copy of multimediaId
            unmanagedCopy.realmSet$multimediaId(realmSource.realmGet$multimediaId());
            // Deep copy of multimediaPath
            unmanagedCopy.realmSet$multimediaPath(realmSource.realmGet$multimediaPath());
            // Deep copy of picturePath
            unmanagedCopy.realmSet$picturePath(realmSource.realmGet$picturePath());
            // Deep copy of originatorUserId
            unmanagedCopy.realmSet$originatorUserId(realmSource.realmGet$originatorUserId());
            // Deep copy of recipientPhoneNumber
            unmanagedCopy.realmSet$recipientPhoneNumber(realmSource.realmGet$recipientPhoneNumber());
            // Deep copy of recipientUserId
            unmanagedCopy.realmSet$recipientUserId(realmSource.realmGet$recipientUserId());
            // Deep copy of remindType
            unmanagedCopy.realmSet$remindType(realmSource.realmGet$remindType());
            // Deep copy of remindTime
            unmanagedCopy.realmSet$remindTime(realmSource.realmGet$remindTime());
            // Deep copy of subtitlesPath
            unmanagedCopy.realmSet$subtitlesPath(realmSource.realmGet$subtitlesPath());
            // Deep copy of subtitlesFilePath
            unmanagedCopy.realmSet$subtitlesFilePath(realmSource.realmGet$subtitlesFilePath());
            // Deep copy of subtitles
            unmanagedCopy.realmSet$subtitles(realmSource.realmGet$subtitles());
            // Deep copy of replySubtitles
            unmanagedCopy.realmSet$replySubtitles(realmSource.realmGet$replySubtitles());
            // Deep copy of replySubtitlesPath
            unmanagedCopy.realmSet$replySubtitlesPath(realmSource.realmGet$replySubtitlesPath());
            // Deep copy of replyAudioPath
            unmanagedCopy.realmSet$replyAudioPath(realmSource.realmGet$replyAudioPath());
            // Deep copy of remindId
            unmanagedCopy.realmSet$remindId(realmSource.realmGet$remindId());
            // Deep copy of isReply
            unmanagedCopy.realmSet$isReply(realmSource.realmGet$isReply());
            // Deep copy of userFaceImage
            unmanagedCopy.realmSet$userFaceImage(realmSource.realmGet$userFaceImage());
            // Deep copy of selectUserName
            unmanagedCopy.realmSet$selectUserName(realmSource.realmGet$selectUserName());
            // Deep copy of recordingNumber
            unmanagedCopy.realmSet$recordingNumber(realmSource.realmGet$recordingNumber());
            // Deep copy of subtitlesEffect
            unmanagedCopy.realmSet$subtitlesEffect(realmSource.realmGet$subtitlesEffect());
            // Deep copy of audioType
            unmanagedCopy.realmSet$audioType(realmSource.realmGet$audioType());
            // Deep copy of replyAudioType
            unmanagedCopy.realmSet$replyAudioType(realmSource.realmGet$replyAudioType());
            // Deep copy of subscribeId
            unmanagedCopy.realmSet$subscribeId(realmSource.realmGet$subscribeId());
        // Returns the same instance that sits in the cache, so callers sharing this cache receive
        // one object per source.
        return unmanagedObject;
    }

    /**
     * Returns the field directly, so it is null on a proxy that was never injected; the copy and
     * insert methods call realmGet$proxyState().getRealm$realm() on each RealmObjectProxy they
     * receive.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses exactly the three values equals compares: the realm's getPath() path, the
        // table's getName() name and the row index. Two distinct proxy objects over the same row of the
        // same file hash alike. The hash follows the row, not the field values, so changing a
        // field through a setter does not move this object inside a HashSet or HashMap.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // With rowIndex 5 the last step adds (int)(5 ^ 0) = 5. The fold of rowIndex mixes both
        // halves: for 4294967297, 4294967297 ^ 1 = 4294967296, which casts to 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only to another ReminderRealmProxy whose realm path, table name and row index all
     * match; field values are never compared, so two rows holding identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is used rather than instanceof, so a plain Reminder never equals a proxy even
        // when it holds the same values, and a subclass of this proxy does not equal it either.
        if (o == null || getClass() != o.getClass()) return false;

        ReminderRealmProxy aReminder = (ReminderRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aReminder.proxyState.getRealm$realm().getPath();
        // A null path equals only a null path; any other mismatch in path ends the comparison
        // before the table names are read.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aReminder.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last; with path and table equal, proxies over rows 4 and 4 are
        // equal, those over rows 4 and 5 are not.
        if (proxyState.getRow$realm().getIndex() != aReminder.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
