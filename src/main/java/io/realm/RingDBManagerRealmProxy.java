/*
 * Maps the RingDBManager model onto a 17-column table named class_RingDBManager, which holds media
 * ids, titles, names, remote and local paths, width, height and a creation time. A proxy instance
 * wraps one table row through proxyState. It reads or writes each field by the column index cached
 * in RingDBManagerColumnInfo, so every accessor depends on realm$injectObjectContext having run
 * first. Static helpers build or verify the table schema, create managed objects from a JSON
 * object or a JSON stream, copy unmanaged objects into a realm, bulk-insert through native table
 * calls, and copy managed rows back out into detached objects. equals and hashCode identify a
 * proxy by realm path, table name and row index, not by field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelvavio.vring.db.RingDBManager;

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
 * Each instance stands for one stored row. The realmGet$ and realmSet$ accessors here never touch
 * state held by RingDBManager itself; they read and write the bound row directly, so a value is
 * visible to any other proxy of the same row as soon as it is written.
 */
public class RingDBManagerRealmProxy extends RingDBManager
    implements RealmObjectProxy, RingDBManagerRealmProxyInterface {

    /**
     * Holds the column position of every persisted field, so accessors never look a column up by
     * name on each access. Proxies receive an instance through the object context, and the static
     * insert helpers fetch one from realm.schema. copyColumnInfoFrom refreshes the positions in
     * place on an existing instance.
     */
    static final class RingDBManagerColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each index is a column position in class_RingDBManager, resolved once by name in the
         * constructor. Getters, setters and the native insert helpers pass it unchanged to Row or
         * Table calls, so a stale index would read or write the wrong column.
         */
        public long multimediaIdIndex;
        public long multimediaTitleIndex;
        public long videoTitleIndex;
        public long videoNameIndex;
        public long videoPathIndex;
        public long widthIndex;
        public long heightIndex;
        public long audioTitleIndex;
        public long audioNameIndex;
        public long audioPathIndex;
        public long singerIndex;
        public long albumIndex;
        public long picturePathIndex;
        public long localVideoPathIndex;
        public long localAudioPathIndex;
        public long localPicturePathIndex;
        public long createTimeIndex;

        /**
         * Resolves all 17 columns by name, in the same order as FIELD_NAMES, and records each one
         * twice: in its typed field for fast access, and in a name-to-index map handed to the base
         * class for lookups by name.
         */
        RingDBManagerColumnInfo(String path, Table table) {
            // The initial capacity matches the 17 columns. A wrong capacity only costs a rehash,
            // but the literal 17 also appears in the column-count checks of validateTable and has
            // to stay in step with the field list.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(17);
            // Each lookup passes the realm path and the model name RingDBManager together with the
            // column name. The result is stored in the typed field first and then put in the map,
            // so both views hold the same value.
            this.multimediaIdIndex = getValidColumnIndex(path, table, "RingDBManager", "multimediaId");
            indicesMap.put("multimediaId", this.multimediaIdIndex);

            this.multimediaTitleIndex = getValidColumnIndex(path, table, "RingDBManager", "multimediaTitle");
            indicesMap.put("multimediaTitle", this.multimediaTitleIndex);

            // videoTitle through localPicturePath follow the same pattern: one lookup per column,
            // and the typed field and map entry are always set from the same call.
            this.videoTitleIndex = getValidColumnIndex(path, table, "RingDBManager", "videoTitle");
            indicesMap.put("videoTitle", this.videoTitleIndex);

            this.videoNameIndex = getValidColumnIndex(path, table, "RingDBManager", "videoName");
            indicesMap.put("videoName", this.videoNameIndex);

            this.videoPathIndex = getValidColumnIndex(path, table, "RingDBManager", "videoPath");
            indicesMap.put("videoPath", this.videoPathIndex);

            this.widthIndex = getValidColumnIndex(path, table, "RingDBManager", "width");
            indicesMap.put("width", this.widthIndex);

            this.heightIndex = getValidColumnIndex(path, table, "RingDBManager", "height");
            indicesMap.put("height", this.heightIndex);

            this.audioTitleIndex = getValidColumnIndex(path, table, "RingDBManager", "audioTitle");
            indicesMap.put("audioTitle", this.audioTitleIndex);

            this.audioNameIndex = getValidColumnIndex(path, table, "RingDBManager", "audioName");
            indicesMap.put("audioName", this.audioNameIndex);

            this.audioPathIndex = getValidColumnIndex(path, table, "RingDBManager", "audioPath");
            indicesMap.put("audioPath", this.audioPathIndex);

            this.singerIndex = getValidColumnIndex(path, table, "RingDBManager", "singer");
            indicesMap.put("singer", this.singerIndex);

            this.albumIndex = getValidColumnIndex(path, table, "RingDBManager", "album");
            indicesMap.put("album", this.albumIndex);

            this.picturePathIndex = getValidColumnIndex(path, table, "RingDBManager", "picturePath");
            indicesMap.put("picturePath", this.picturePathIndex);

            this.localVideoPathIndex = getValidColumnIndex(path, table, "RingDBManager", "localVideoPath");
            indicesMap.put("localVideoPath", this.localVideoPathIndex);

            this.localAudioPathIndex = getValidColumnIndex(path, table, "RingDBManager", "localAudioPath");
            indicesMap.put("localAudioPath", this.localAudioPathIndex);

            this.localPicturePathIndex = getValidColumnIndex(path, table, "RingDBManager", "localPicturePath");
            indicesMap.put("localPicturePath", this.localPicturePathIndex);

            // createTime is the last of the 17 lookups. After it the map holds exactly one entry
            // per persisted field.
            this.createTimeIndex = getValidColumnIndex(path, table, "RingDBManager", "createTime");
            indicesMap.put("createTime", this.createTimeIndex);

            // Publishing the map lets name-based lookups in the base class find the same indices
            // the typed fields hold.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index with another instance's values, so anything already holding this
         * object sees the refreshed column positions without the reference itself being replaced.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if other is a different ColumnInfo subclass, so
            // only column info built for this same model may be passed in.
            final RingDBManagerColumnInfo src = (RingDBManagerColumnInfo) other;
            this.multimediaIdIndex = src.multimediaIdIndex;
            this.multimediaTitleIndex = src.multimediaTitleIndex;
            this.videoTitleIndex = src.videoTitleIndex;
            this.videoNameIndex = src.videoNameIndex;
            this.videoPathIndex = src.videoPathIndex;
            this.widthIndex = src.widthIndex;
            this.heightIndex = src.heightIndex;
            this.audioTitleIndex = src.audioTitleIndex;
            this.audioNameIndex = src.audioNameIndex;
            this.audioPathIndex = src.audioPathIndex;
            this.singerIndex = src.singerIndex;
            this.albumIndex = src.albumIndex;
            this.picturePathIndex = src.picturePathIndex;
            this.localVideoPathIndex = src.localVideoPathIndex;
            this.localAudioPathIndex = src.localAudioPathIndex;
            this.localPicturePathIndex = src.localPicturePathIndex;
            this.createTimeIndex = src.createTimeIndex;

            // The name map is taken from src as well. Without it, name-based lookups would keep
            // the old positions while the typed fields held the new ones.
            setIndicesMap(src.getIndicesMap());
        }

        /**
         * Returns the base clone narrowed to this type, so callers get RingDBManagerColumnInfo
         * without a cast of their own.
         */
        @Override
        public final RingDBManagerColumnInfo clone() {
            return (RingDBManagerColumnInfo) super.clone();
        }

    }
    /**
     * Assigned only in realm$injectObjectContext. Every getter and setter dereferences it to find
     * its column.
     */
    private RingDBManagerColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm and row and carries the construction-time flags. Its
     * isUnderConstruction state decides which branch each setter takes.
     */
    private ProxyState<RingDBManager> proxyState;
    /**
     * The persisted field names in column order, exposed through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The order here matches the lookups in RingDBManagerColumnInfo and the entries in
        // createRealmObjectSchema. Keep all three in step when a field is added or removed.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("multimediaId");
        fieldNames.add("multimediaTitle");
        fieldNames.add("videoTitle");
        fieldNames.add("videoName");
        fieldNames.add("videoPath");
        fieldNames.add("width");
        fieldNames.add("height");
        fieldNames.add("audioTitle");
        fieldNames.add("audioName");
        fieldNames.add("audioPath");
        fieldNames.add("singer");
        fieldNames.add("album");
        fieldNames.add("picturePath");
        fieldNames.add("localVideoPath");
        fieldNames.add("localAudioPath");
        fieldNames.add("localPicturePath");
        fieldNames.add("createTime");
        // Wrapped as unmodifiable, so any add, remove or set by a caller throws
        // UnsupportedOperationException instead of changing the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState has no field initializer, so a value assigned to it while the RingDBManager
     * constructor runs is kept. This constructor expects it to be set by then. Marking
     * construction finished switches every setter from the default-value branch to the normal
     * checked branch.
     */
    RingDBManagerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info and construction flags from the current object context
     * into this proxy. It takes effect at most once per instance, because a non-null proxyState
     * makes any later call return at once.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Guards against a second injection, which would otherwise replace the ProxyState and its
        // row binding with whatever the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // The caller must fill in the object context before this object is created. Its column
        // info is cast to this model's type, which fails if the context was prepared for another
        // class.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RingDBManagerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RingDBManager>(this);
        // Realm and row are bound before the flags are set. The getters need both as soon as
        // construction completes.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made while the object is still under
        // construction are written to the row or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded field names are stored on the ProxyState; no accessor in this class reads
        // them.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the integer column as a long and narrows it to int. A stored value outside the int
     * range would wrap: 4294967297 reads back as 1. Values written through the setters here always
     * fit.
     */
    @SuppressWarnings("cast")
    public int realmGet$multimediaId() {
        // The owning realm's validity check runs before the row is read. Every getter and every
        // post-construction write in this class does the same.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.multimediaIdIndex);
    }

    /**
     * Two branches. While proxyState reports the object as under construction, the value goes
     * straight to the table and is flagged as a default. Otherwise it goes through the row after
     * the realm check.
     */
    public void realmSet$multimediaId(int value) {
        if (proxyState.isUnderConstruction()) {
            // During construction with acceptDefaultValue false, values assigned while the object
            // is being built are discarded, so they never reach the row. copy relies on this when
            // it creates objects with defaults rejected and then writes every field itself.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table, using the bound row's index and a trailing true that flags
            // the value as a default.
            row.getTable().setLong(columnInfo.multimediaIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Normal branch: a plain row write with no default flag. It is reached only after
        // construction has finished.
        proxyState.getRow$realm().setLong(columnInfo.multimediaIdIndex, value);
    }

    /**
     * Returns the stored text. The result can be null, since the setters write null and
     * validateTable requires this column to be nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$multimediaTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.multimediaTitleIndex);
    }

    /**
     * Same construction-time split as realmSet$multimediaId. In both branches a null value is
     * routed to setNull and never passed to setString.
     */
    public void realmSet$multimediaTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults rejected, a title set during construction is silently dropped.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this null as a default value written during
                // construction.
                row.getTable().setNull(columnInfo.multimediaTitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.multimediaTitleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, null clears the column through the row rather than the table.
            proxyState.getRow$realm().setNull(columnInfo.multimediaTitleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.multimediaTitleIndex, value);
        }
    }

    /**
     * Same nullable-string read as multimediaTitle. A cleared column comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$videoTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.videoTitleIndex);
    }

    /**
     * videoTitle setter: construction branch first, then the checked row write, with null mapped
     * to setNull in each.
     */
    public void realmSet$videoTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction, null is written as a default null.
                row.getTable().setNull(columnInfo.videoTitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.videoTitleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A cleared videoTitle reads back as null through realmGet$videoTitle.
            proxyState.getRow$realm().setNull(columnInfo.videoTitleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.videoTitleIndex, value);
        }
    }

    /**
     * Reads videoName as a nullable string after the realm check.
     */
    @SuppressWarnings("cast")
    public String realmGet$videoName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.videoNameIndex);
    }

    /**
     * Follows the same two-branch rule as the other String setters.
     */
    public void realmSet$videoName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null and non-null values take separate table calls, both flagged as defaults.
            if (value == null) {
                row.getTable().setNull(columnInfo.videoNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.videoNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videoNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.videoNameIndex, value);
        }
    }

    /**
     * Reads videoPath. Nothing here checks or normalizes the path text; it is stored exactly as
     * given.
     */
    @SuppressWarnings("cast")
    public String realmGet$videoPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.videoPathIndex);
    }

    /**
     * The value is stored verbatim. An empty string stays an empty string and is not turned into
     * null.
     */
    public void realmSet$videoPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null during construction becomes a default null.
            if (value == null) {
                row.getTable().setNull(columnInfo.videoPathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.videoPathIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videoPathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.videoPathIndex, value);
        }
    }

    /**
     * Narrowed to int like multimediaId. width, height and multimediaId all store an int inside a
     * long column.
     */
    @SuppressWarnings("cast")
    public int realmGet$width() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.widthIndex);
    }

    /**
     * Int setter with the same construction split. The int widens to long without loss, so what is
     * written reads back exactly.
     */
    public void realmSet$width(int value) {
        if (proxyState.isUnderConstruction()) {
            // A width assigned during construction is dropped when defaults are rejected; copy
            // then writes the source's width itself.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.widthIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.widthIndex, value);
    }

    /**
     * Reads height the same way as width, long narrowed to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$height() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.heightIndex);
    }

    /**
     * Same pattern as realmSet$width. There is no null branch because the column is required.
     */
    public void realmSet$height(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Default-flagged table write for height during construction.
            row.getTable().setLong(columnInfo.heightIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.heightIndex, value);
    }

    /**
     * Reads audioTitle as a nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$audioTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.audioTitleIndex);
    }

    /**
     * audioTitle setter, with the same construction and null handling as the other text fields.
     */
    public void realmSet$audioTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null audioTitle during construction is stored as a default null.
            if (value == null) {
                row.getTable().setNull(columnInfo.audioTitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.audioTitleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.audioTitleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.audioTitleIndex, value);
        }
    }

    /**
     * Reads audioName after the realm check. The result may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$audioName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.audioNameIndex);
    }

    /**
     * audioName setter, following the shared String pattern.
     */
    public void realmSet$audioName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The null and non-null branches differ only in the table call used.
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
     * Reads audioPath, returning null when it was cleared.
     */
    @SuppressWarnings("cast")
    public String realmGet$audioPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.audioPathIndex);
    }

    /**
     * audioPath setter. The text is stored as given, with null clearing the column.
     */
    public void realmSet$audioPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null during construction goes to setNull with the default flag.
            if (value == null) {
                row.getTable().setNull(columnInfo.audioPathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.audioPathIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.audioPathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.audioPathIndex, value);
        }
    }

    /**
     * Reads singer as a nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$singer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.singerIndex);
    }

    /**
     * singer setter, using the same two branches as the other text fields.
     */
    public void realmSet$singer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction, a null singer is stored as a default null.
            if (value == null) {
                row.getTable().setNull(columnInfo.singerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.singerIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.singerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.singerIndex, value);
        }
    }

    /**
     * Reads album. A cleared column reads back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$album() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.albumIndex);
    }

    /**
     * album setter, with the same construction split and null mapping.
     */
    public void realmSet$album(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null album during construction becomes a default null.
            if (value == null) {
                row.getTable().setNull(columnInfo.albumIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.albumIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.albumIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.albumIndex, value);
        }
    }

    /**
     * Reads picturePath as a nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$picturePath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.picturePathIndex);
    }

    /**
     * picturePath setter, following the shared String pattern.
     */
    public void realmSet$picturePath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null during construction goes to setNull with the default flag.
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
     * Reads localVideoPath. It may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$localVideoPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localVideoPathIndex);
    }

    /**
     * localVideoPath setter. The value is stored verbatim or cleared by null.
     */
    public void realmSet$localVideoPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null localVideoPath during construction is written as a default null.
            if (value == null) {
                row.getTable().setNull(columnInfo.localVideoPathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.localVideoPathIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.localVideoPathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.localVideoPathIndex, value);
        }
    }

    /**
     * Reads localAudioPath as a nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$localAudioPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localAudioPathIndex);
    }

    /**
     * localAudioPath setter, using the same two branches as the other text fields.
     */
    public void realmSet$localAudioPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Construction-time null becomes a default null.
            if (value == null) {
                row.getTable().setNull(columnInfo.localAudioPathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.localAudioPathIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.localAudioPathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.localAudioPathIndex, value);
        }
    }

    /**
     * Reads localPicturePath. A cleared value reads back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$localPicturePath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localPicturePathIndex);
    }

    /**
     * localPicturePath setter, with the same construction and null handling.
     */
    public void realmSet$localPicturePath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null during construction is stored as a default null.
            if (value == null) {
                row.getTable().setNull(columnInfo.localPicturePathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.localPicturePathIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.localPicturePathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.localPicturePathIndex, value);
        }
    }

    /**
     * Stored and returned at full long width, so unlike the int fields nothing is narrowed; the
     * cast to long does nothing.
     */
    @SuppressWarnings("cast")
    public long realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.createTimeIndex);
    }

    /**
     * Long setter with the same construction split. There is no null branch because the column is
     * required.
     */
    public void realmSet$createTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Default-flagged write of createTime during construction.
            row.getTable().setLong(columnInfo.createTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Normal row write of the full 64-bit value.
        proxyState.getRow$realm().setLong(columnInfo.createTimeIndex, value);
    }

    /**
     * Returns the schema definition for RingDBManager, creating it with the 17 fields on first
     * call. If a definition already exists it is returned unchanged, without comparing its fields
     * to the list below.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("RingDBManager")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("RingDBManager");
            // No field is a primary key or indexed. The int and long fields are required, and
            // every String field is optional; validateTable enforces the same split as
            // non-nullable and nullable columns.
            realmObjectSchema.add("multimediaId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("multimediaTitle", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("videoTitle", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("videoName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("videoPath", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("width", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("height", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("audioTitle", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("audioName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("audioPath", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("singer", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("album", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("picturePath", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("localVideoPath", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("localAudioPath", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("localPicturePath", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("createTime", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            return realmObjectSchema;
        }
        return realmSchema.get("RingDBManager");
    }

    /**
     * Checks that an existing table matches this model and returns the resolved column indices.
     * Any mismatch throws RealmMigrationNeededException carrying the realm path: a missing table,
     * too few columns, extra columns when not allowed, a primary key, or a field with the wrong
     * name, type or nullability.
     */
    public static RingDBManagerColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table must already exist. This method never creates one.
        if (!sharedRealm.hasTable("class_RingDBManager")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RingDBManager' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RingDBManager");
        final long columnCount = table.getColumnCount();
        // Column count check, for example: 16 columns always throws. 18 columns throws unless
        // allowExtraColumns is true; in that case it is logged at debug level, and the extra
        // column is then ignored by the per-field checks.
        if (columnCount != 17) {
            if (columnCount < 17) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 17 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 17 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 17 but was " + columnCount);
            }
        }
        // Map from name to type of every existing column, extras included. The per-field checks
        // below consult it.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved before the per-field checks, because the nullability tests
        // need the index of each column.
        final RingDBManagerColumnInfo columnInfo = new RingDBManagerColumnInfo(sharedRealm.getPath(), table);

        // This model declares no primary key, so a primary key on the stored table counts as a
        // schema mismatch and is reported by its column name.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field gets three checks in order: present, then of the right type, then of the
        // right nullability. The first failure ends validation.
        if (!columnTypes.containsKey("multimediaId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'multimediaId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("multimediaId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'multimediaId' in existing Realm file.");
        }
        // An int field must be a non-nullable column. A nullable one means the stored file expects
        // a boxed type.
        if (table.isColumnNullable(columnInfo.multimediaIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'multimediaId' does support null values in the existing Realm file. Use corresponding boxed type for field 'multimediaId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("multimediaTitle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'multimediaTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("multimediaTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'multimediaTitle' in existing Realm file.");
        }
        // String fields are the opposite case: the column must be nullable, and a non-nullable one
        // throws.
        if (!table.isColumnNullable(columnInfo.multimediaTitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'multimediaTitle' is required. Either set @Required to field 'multimediaTitle' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("videoTitle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'videoTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("videoTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'videoTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.videoTitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'videoTitle' is required. Either set @Required to field 'videoTitle' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("videoName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'videoName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("videoName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'videoName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.videoNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'videoName' is required. Either set @Required to field 'videoName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("videoPath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'videoPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("videoPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'videoPath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.videoPathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'videoPath' is required. Either set @Required to field 'videoPath' or migrate using RealmObjectSchema.setNullable().");
        }

        // width and height get the same int checks as multimediaId: INTEGER type and not nullable.
        if (!columnTypes.containsKey("width")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'width' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("width") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'width' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.widthIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'width' does support null values in the existing Realm file. Use corresponding boxed type for field 'width' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("height")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'height' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("height") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'height' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.heightIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'height' does support null values in the existing Realm file. Use corresponding boxed type for field 'height' or migrate using RealmObjectSchema.setNullable().");
        }

        // audioTitle through localPicturePath repeat the String checks: present, STRING type,
        // nullable.
        if (!columnTypes.containsKey("audioTitle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'audioTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audioTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'audioTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.audioTitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'audioTitle' is required. Either set @Required to field 'audioTitle' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("audioPath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'audioPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audioPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'audioPath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.audioPathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'audioPath' is required. Either set @Required to field 'audioPath' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("singer")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'singer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("singer") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'singer' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.singerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'singer' is required. Either set @Required to field 'singer' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("album")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'album' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("album") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'album' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.albumIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'album' is required. Either set @Required to field 'album' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("localVideoPath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'localVideoPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("localVideoPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'localVideoPath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.localVideoPathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'localVideoPath' is required. Either set @Required to field 'localVideoPath' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("localAudioPath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'localAudioPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("localAudioPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'localAudioPath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.localAudioPathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'localAudioPath' is required. Either set @Required to field 'localAudioPath' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("localPicturePath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'localPicturePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("localPicturePath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'localPicturePath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.localPicturePathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'localPicturePath' is required. Either set @Required to field 'localPicturePath' or migrate using RealmObjectSchema.setNullable().");
        }

        // createTime is an INTEGER column like the int fields. Here it must hold a long, and it
        // must not be nullable.
        if (!columnTypes.containsKey("createTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'createTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.createTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'createTime' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all 17 fields passed. The returned info holds the indices resolved
        // before the checks.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The class_ prefix plus the model name gives the table name that validateTable looks up.
     */
    public static String getTableName() {
        return "class_RingDBManager";
    }

    /**
     * Creates a new managed object and fills it from the keys present in json. Absent keys keep
     * the value set during construction, and unknown keys are never read. An explicit JSON null is
     * accepted only for String fields.
     */
    @SuppressWarnings("cast")
    public static RingDBManager createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, so an empty list is passed along.
        final List<String> excludeFields = Collections.emptyList();
        // true accepts default values: values assigned while RingDBManager is constructed are
        // written to the new row, and the JSON keys below overwrite only the fields they name.
        RingDBManager obj = realm.createObjectInternal(RingDBManager.class, true, excludeFields);
        final RingDBManagerRealmProxyInterface objProxy = (RingDBManagerRealmProxyInterface) obj;
        // A missing key leaves the field untouched. An explicit null for an int or long field
        // throws IllegalArgumentException, since those columns cannot hold null.
        if (json.has("multimediaId")) {
            if (json.isNull("multimediaId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'multimediaId' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
                objProxy.realmSet$multimediaId((int) json.getInt("multimediaId"));
            }
        }
        if (json.has("multimediaTitle")) {
            if (json.isNull("multimediaTitle")) {
                // An explicit null clears the string column.
                objProxy.realmSet$multimediaTitle(null);
            } else {
                objProxy.realmSet$multimediaTitle((String) json.getString("multimediaTitle"));
            }
        }
        if (json.has("videoTitle")) {
            if (json.isNull("videoTitle")) {
                objProxy.realmSet$videoTitle(null);
            } else {
                objProxy.realmSet$videoTitle((String) json.getString("videoTitle"));
            }
        }
        if (json.has("videoName")) {
            if (json.isNull("videoName")) {
                objProxy.realmSet$videoName(null);
            } else {
                objProxy.realmSet$videoName((String) json.getString("videoName"));
            }
        }
        if (json.has("videoPath")) {
            if (json.isNull("videoPath")) {
                objProxy.realmSet$videoPath(null);
            } else {
                objProxy.realmSet$videoPath((String) json.getString("videoPath"));
            }
        }
        if (json.has("width")) {
            if (json.isNull("width")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'width' to null.");
            } else {
                objProxy.realmSet$width((int) json.getInt("width"));
            }
        }
        if (json.has("height")) {
            if (json.isNull("height")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'height' to null.");
            } else {
                objProxy.realmSet$height((int) json.getInt("height"));
            }
        }
        if (json.has("audioTitle")) {
            if (json.isNull("audioTitle")) {
                objProxy.realmSet$audioTitle(null);
            } else {
                objProxy.realmSet$audioTitle((String) json.getString("audioTitle"));
            }
        }
        if (json.has("audioName")) {
            if (json.isNull("audioName")) {
                objProxy.realmSet$audioName(null);
            } else {
                objProxy.realmSet$audioName((String) json.getString("audioName"));
            }
        }
        if (json.has("audioPath")) {
            if (json.isNull("audioPath")) {
                objProxy.realmSet$audioPath(null);
            } else {
                objProxy.realmSet$audioPath((String) json.getString("audioPath"));
            }
        }
        if (json.has("singer")) {
            if (json.isNull("singer")) {
                objProxy.realmSet$singer(null);
            } else {
                objProxy.realmSet$singer((String) json.getString("singer"));
            }
        }
        if (json.has("album")) {
            if (json.isNull("album")) {
                objProxy.realmSet$album(null);
            } else {
                objProxy.realmSet$album((String) json.getString("album"));
            }
        }
        if (json.has("picturePath")) {
            if (json.isNull("picturePath")) {
                objProxy.realmSet$picturePath(null);
            } else {
                objProxy.realmSet$picturePath((String) json.getString("picturePath"));
            }
        }
        if (json.has("localVideoPath")) {
            if (json.isNull("localVideoPath")) {
                objProxy.realmSet$localVideoPath(null);
            } else {
                objProxy.realmSet$localVideoPath((String) json.getString("localVideoPath"));
            }
        }
        if (json.has("localAudioPath")) {
            if (json.isNull("localAudioPath")) {
                objProxy.realmSet$localAudioPath(null);
            } else {
                objProxy.realmSet$localAudioPath((String) json.getString("localAudioPath"));
            }
        }
        if (json.has("localPicturePath")) {
            if (json.isNull("localPicturePath")) {
                objProxy.realmSet$localPicturePath(null);
            } else {
                objProxy.realmSet$localPicturePath((String) json.getString("localPicturePath"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            } else {
                // createTime is read with getLong, so values beyond the int range are kept intact.
                objProxy.realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        // For {"width":640,"singer":null,"extra":1}, width becomes 640 and singer null; extra is
        // never read, and every other field keeps its construction-time value.
        return obj;
    }

    /**
     * Parses one JSON object from the stream into a plain RingDBManager and then copies it into
     * the realm. The realm is touched only by the final copyToRealm call.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RingDBManager createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Built with new, outside any realm call, so the setters below act on this object before
        // it is copied.
        RingDBManager obj = new RingDBManager();
        final RingDBManagerRealmProxyInterface objProxy = (RingDBManagerRealmProxyInterface) obj;
        // The stream must be positioned at the start of an object. beginObject and endObject
        // bracket the loop over names and values.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("multimediaId")) {
                // The null token is consumed before throwing, so the reader has moved past the
                // offending value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'multimediaId' to null.");
                } else {
                    // nextInt throws if the token cannot be read as an int.
                    objProxy.realmSet$multimediaId((int) reader.nextInt());
                }
            } else if (name.equals("multimediaTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$multimediaTitle(null);
                } else {
                    // JsonReader.nextString also returns numeric tokens in string form, so a
                    // number given for a text field is stored as its text.
                    objProxy.realmSet$multimediaTitle((String) reader.nextString());
                }
            } else if (name.equals("videoTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$videoTitle(null);
                } else {
                    objProxy.realmSet$videoTitle((String) reader.nextString());
                }
            } else if (name.equals("videoName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$videoName(null);
                } else {
                    objProxy.realmSet$videoName((String) reader.nextString());
                }
            } else if (name.equals("videoPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$videoPath(null);
                } else {
                    objProxy.realmSet$videoPath((String) reader.nextString());
                }
            } else if (name.equals("width")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'width' to null.");
                } else {
                    // width and height accept only int-readable values, and a JSON null for them
                    // throws after the token is skipped.
                    objProxy.realmSet$width((int) reader.nextInt());
                }
            } else if (name.equals("height")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'height' to null.");
                } else {
                    objProxy.realmSet$height((int) reader.nextInt());
                }
            } else if (name.equals("audioTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$audioTitle(null);
                } else {
                    objProxy.realmSet$audioTitle((String) reader.nextString());
                }
            } else if (name.equals("audioName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$audioName(null);
                } else {
                    objProxy.realmSet$audioName((String) reader.nextString());
                }
            } else if (name.equals("audioPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$audioPath(null);
                } else {
                    objProxy.realmSet$audioPath((String) reader.nextString());
                }
            } else if (name.equals("singer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$singer(null);
                } else {
                    objProxy.realmSet$singer((String) reader.nextString());
                }
            } else if (name.equals("album")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$album(null);
                } else {
                    objProxy.realmSet$album((String) reader.nextString());
                }
            } else if (name.equals("picturePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$picturePath(null);
                } else {
                    objProxy.realmSet$picturePath((String) reader.nextString());
                }
            } else if (name.equals("localVideoPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$localVideoPath(null);
                } else {
                    objProxy.realmSet$localVideoPath((String) reader.nextString());
                }
            } else if (name.equals("localAudioPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$localAudioPath(null);
                } else {
                    objProxy.realmSet$localAudioPath((String) reader.nextString());
                }
            } else if (name.equals("localPicturePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$localPicturePath(null);
                } else {
                    objProxy.realmSet$localPicturePath((String) reader.nextString());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    // createTime is read with nextLong, so values beyond the int range survive.
                    objProxy.realmSet$createTime((long) reader.nextLong());
                }
            } else {
                // Unknown names have their value skipped, whatever its shape, so extra keys and
                // nested objects do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy produced by copyToRealm, not the parsed obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed counterpart of object in realm. It refuses objects from other threads,
     * returns objects already managed by a realm at the same path, and otherwise reuses a cached
     * copy or delegates to copy.
     */
    public static RingDBManager copyOrUpdate(Realm realm, RingDBManager object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only a proxy bound to a realm takes this branch. Unmanaged objects go straight to
            // the cache lookup.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // An object managed on another thread is rejected with IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by a realm at the same path: the object is returned as is, with
                // no copy and no field writes. A proxy from a realm at another path falls through
                // and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made earlier in the same operation, so the same
        // source passed twice yields one row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (RingDBManager) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with defaults rejected and copies all 17 field values from newObject. A
     * source already in the cache returns its existing copy instead.
     */
    public static RingDBManager copy(Realm realm, RingDBManager newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RingDBManager) cachedRealmObject;
        } else {
            // rejecting default values
            RingDBManager realmObject = realm.createObjectInternal(RingDBManager.class, false, Collections.<String>emptyList());
            // The copy is registered before its fields are set, so a revisit of the same source
            // during this copy finds it in the cache rather than creating a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final RingDBManagerRealmProxyInterface realmObjectSource = (RingDBManagerRealmProxyInterface) newObject;
            final RingDBManagerRealmProxyInterface realmObjectCopy = (RingDBManagerRealmProxyInterface) realmObject;

            // Each value is read through the source's accessor and written through the new proxy.
            // Its construction has finished, so these writes take the normal row branch.
            realmObjectCopy.realmSet$multimediaId(realmObjectSource.realmGet$multimediaId());
            realmObjectCopy.realmSet$multimediaTitle(realmObjectSource.realmGet$multimediaTitle());
            realmObjectCopy.realmSet$videoTitle(realmObjectSource.realmGet$videoTitle());
            realmObjectCopy.realmSet$videoName(realmObjectSource.realmGet$videoName());
            realmObjectCopy.realmSet$videoPath(realmObjectSource.realmGet$videoPath());
            realmObjectCopy.realmSet$width(realmObjectSource.realmGet$width());
            realmObjectCopy.realmSet$height(realmObjectSource.realmGet$height());
            realmObjectCopy.realmSet$audioTitle(realmObjectSource.realmGet$audioTitle());
            realmObjectCopy.realmSet$audioName(realmObjectSource.realmGet$audioName());
            realmObjectCopy.realmSet$audioPath(realmObjectSource.realmGet$audioPath());
            realmObjectCopy.realmSet$singer(realmObjectSource.realmGet$singer());
            realmObjectCopy.realmSet$album(realmObjectSource.realmGet$album());
            realmObjectCopy.realmSet$picturePath(realmObjectSource.realmGet$picturePath());
            realmObjectCopy.realmSet$localVideoPath(realmObjectSource.realmGet$localVideoPath());
            realmObjectCopy.realmSet$localAudioPath(realmObjectSource.realmGet$localAudioPath());
            realmObjectCopy.realmSet$localPicturePath(realmObjectSource.realmGet$localPicturePath());
            // createTime is copied at full long width; the int fields are copied as ints.
            realmObjectCopy.realmSet$createTime(realmObjectSource.realmGet$createTime());
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native calls, skipping the proxy setters,
     * and returns its row index. String fields that are null are left unwritten.
     */
    public static long insert(Realm realm, RingDBManager object, Map<RealmModel,Long> cache) {
        // An object already managed by a realm at this path is not written again; its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RingDBManager.class);
        // The native calls below use this raw table pointer together with column indices.
        long tableNativePtr = table.getNativeTablePointer();
        // Column indices come from the realm's schema, because the input may be an unmanaged
        // object with no column info of its own.
        RingDBManagerColumnInfo columnInfo = (RingDBManagerColumnInfo) realm.schema.getColumnInfo(RingDBManager.class);
        // Appends exactly one empty row. Its index is both the cache entry and the return value.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        // The trailing false marks each write as an ordinary value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.multimediaIdIndex, rowIndex, ((RingDBManagerRealmProxyInterface)object).realmGet$multimediaId(), false);
        String realmGet$multimediaTitle = ((RingDBManagerRealmProxyInterface)object).realmGet$multimediaTitle();
        // A null string is skipped, leaving the column as the empty row had it.
        if (realmGet$multimediaTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.multimediaTitleIndex, rowIndex, realmGet$multimediaTitle, false);
        }
        String realmGet$videoTitle = ((RingDBManagerRealmProxyInterface)object).realmGet$videoTitle();
        if (realmGet$videoTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoTitleIndex, rowIndex, realmGet$videoTitle, false);
        }
        String realmGet$videoName = ((RingDBManagerRealmProxyInterface)object).realmGet$videoName();
        if (realmGet$videoName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoNameIndex, rowIndex, realmGet$videoName, false);
        }
        String realmGet$videoPath = ((RingDBManagerRealmProxyInterface)object).realmGet$videoPath();
        if (realmGet$videoPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoPathIndex, rowIndex, realmGet$videoPath, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, rowIndex, ((RingDBManagerRealmProxyInterface)object).realmGet$width(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, rowIndex, ((RingDBManagerRealmProxyInterface)object).realmGet$height(), false);
        String realmGet$audioTitle = ((RingDBManagerRealmProxyInterface)object).realmGet$audioTitle();
        if (realmGet$audioTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioTitleIndex, rowIndex, realmGet$audioTitle, false);
        }
        String realmGet$audioName = ((RingDBManagerRealmProxyInterface)object).realmGet$audioName();
        if (realmGet$audioName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioNameIndex, rowIndex, realmGet$audioName, false);
        }
        String realmGet$audioPath = ((RingDBManagerRealmProxyInterface)object).realmGet$audioPath();
        if (realmGet$audioPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioPathIndex, rowIndex, realmGet$audioPath, false);
        }
        String realmGet$singer = ((RingDBManagerRealmProxyInterface)object).realmGet$singer();
        if (realmGet$singer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.singerIndex, rowIndex, realmGet$singer, false);
        }
        String realmGet$album = ((RingDBManagerRealmProxyInterface)object).realmGet$album();
        if (realmGet$album != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.albumIndex, rowIndex, realmGet$album, false);
        }
        String realmGet$picturePath = ((RingDBManagerRealmProxyInterface)object).realmGet$picturePath();
        if (realmGet$picturePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picturePathIndex, rowIndex, realmGet$picturePath, false);
        }
        String realmGet$localVideoPath = ((RingDBManagerRealmProxyInterface)object).realmGet$localVideoPath();
        if (realmGet$localVideoPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localVideoPathIndex, rowIndex, realmGet$localVideoPath, false);
        }
        String realmGet$localAudioPath = ((RingDBManagerRealmProxyInterface)object).realmGet$localAudioPath();
        if (realmGet$localAudioPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localAudioPathIndex, rowIndex, realmGet$localAudioPath, false);
        }
        String realmGet$localPicturePath = ((RingDBManagerRealmProxyInterface)object).realmGet$localPicturePath();
        if (realmGet$localPicturePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localPicturePathIndex, rowIndex, realmGet$localPicturePath, false);
        }
        // createTime is written last. Ints and longs are always written, since they cannot be
        // null.
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((RingDBManagerRealmProxyInterface)object).realmGet$createTime(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert. It writes each object of the iterator that is not yet in cache, and
     * returns nothing; the row indices are reported only through cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RingDBManager.class);
        long tableNativePtr = table.getNativeTablePointer();
        // Table pointer and column info are fetched once, before the loop, and shared by every
        // row.
        RingDBManagerColumnInfo columnInfo = (RingDBManagerColumnInfo) realm.schema.getColumnInfo(RingDBManager.class);
        RingDBManager object = null;
        // The cast fails with ClassCastException if the iterator yields a model of another class.
        while (objects.hasNext()) {
            object = (RingDBManager) objects.next();
            // Objects already in cache are skipped, so an object repeated in the iterator is
            // written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm is only recorded under its existing row
                    // index; no new row is added.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each unmanaged object gets a fresh row, recorded in cache before its fields are
                // written.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.multimediaIdIndex, rowIndex, ((RingDBManagerRealmProxyInterface)object).realmGet$multimediaId(), false);
                String realmGet$multimediaTitle = ((RingDBManagerRealmProxyInterface)object).realmGet$multimediaTitle();
                // As in the single insert, null strings are left unwritten.
                if (realmGet$multimediaTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.multimediaTitleIndex, rowIndex, realmGet$multimediaTitle, false);
                }
                String realmGet$videoTitle = ((RingDBManagerRealmProxyInterface)object).realmGet$videoTitle();
                if (realmGet$videoTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoTitleIndex, rowIndex, realmGet$videoTitle, false);
                }
                String realmGet$videoName = ((RingDBManagerRealmProxyInterface)object).realmGet$videoName();
                if (realmGet$videoName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoNameIndex, rowIndex, realmGet$videoName, false);
                }
                String realmGet$videoPath = ((RingDBManagerRealmProxyInterface)object).realmGet$videoPath();
                if (realmGet$videoPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoPathIndex, rowIndex, realmGet$videoPath, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, rowIndex, ((RingDBManagerRealmProxyInterface)object).realmGet$width(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, rowIndex, ((RingDBManagerRealmProxyInterface)object).realmGet$height(), false);
                String realmGet$audioTitle = ((RingDBManagerRealmProxyInterface)object).realmGet$audioTitle();
                if (realmGet$audioTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioTitleIndex, rowIndex, realmGet$audioTitle, false);
                }
                String realmGet$audioName = ((RingDBManagerRealmProxyInterface)object).realmGet$audioName();
                if (realmGet$audioName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioNameIndex, rowIndex, realmGet$audioName, false);
                }
                String realmGet$audioPath = ((RingDBManagerRealmProxyInterface)object).realmGet$audioPath();
                if (realmGet$audioPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioPathIndex, rowIndex, realmGet$audioPath, false);
                }
                String realmGet$singer = ((RingDBManagerRealmProxyInterface)object).realmGet$singer();
                if (realmGet$singer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.singerIndex, rowIndex, realmGet$singer, false);
                }
                String realmGet$album = ((RingDBManagerRealmProxyInterface)object).realmGet$album();
                if (realmGet$album != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.albumIndex, rowIndex, realmGet$album, false);
                }
                String realmGet$picturePath = ((RingDBManagerRealmProxyInterface)object).realmGet$picturePath();
                if (realmGet$picturePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picturePathIndex, rowIndex, realmGet$picturePath, false);
                }
                String realmGet$localVideoPath = ((RingDBManagerRealmProxyInterface)object).realmGet$localVideoPath();
                if (realmGet$localVideoPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localVideoPathIndex, rowIndex, realmGet$localVideoPath, false);
                }
                String realmGet$localAudioPath = ((RingDBManagerRealmProxyInterface)object).realmGet$localAudioPath();
                if (realmGet$localAudioPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localAudioPathIndex, rowIndex, realmGet$localAudioPath, false);
                }
                String realmGet$localPicturePath = ((RingDBManagerRealmProxyInterface)object).realmGet$localPicturePath();
                if (realmGet$localPicturePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localPicturePathIndex, rowIndex, realmGet$localPicturePath, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((RingDBManagerRealmProxyInterface)object).realmGet$createTime(), false);
            }
        }
    }

    /**
     * Works like insert, except that null strings are written as explicit nulls. The model has no
     * primary key, so no existing row is looked up; each unmanaged object still gets a new row.
     */
    public static long insertOrUpdate(Realm realm, RingDBManager object, Map<RealmModel,Long> cache) {
        // A managed object of this realm returns its current row index untouched; none of its
        // fields are rewritten.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RingDBManager.class);
        long tableNativePtr = table.getNativeTablePointer();
        RingDBManagerColumnInfo columnInfo = (RingDBManagerColumnInfo) realm.schema.getColumnInfo(RingDBManager.class);
        // A new row is appended unconditionally once the managed check has failed.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.multimediaIdIndex, rowIndex, ((RingDBManagerRealmProxyInterface)object).realmGet$multimediaId(), false);
        String realmGet$multimediaTitle = ((RingDBManagerRealmProxyInterface)object).realmGet$multimediaTitle();
        if (realmGet$multimediaTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.multimediaTitleIndex, rowIndex, realmGet$multimediaTitle, false);
        } else {
            // Explicit null write for the column, where insert would skip the write.
            Table.nativeSetNull(tableNativePtr, columnInfo.multimediaTitleIndex, rowIndex, false);
        }
        String realmGet$videoTitle = ((RingDBManagerRealmProxyInterface)object).realmGet$videoTitle();
        if (realmGet$videoTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoTitleIndex, rowIndex, realmGet$videoTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoTitleIndex, rowIndex, false);
        }
        String realmGet$videoName = ((RingDBManagerRealmProxyInterface)object).realmGet$videoName();
        if (realmGet$videoName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoNameIndex, rowIndex, realmGet$videoName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoNameIndex, rowIndex, false);
        }
        String realmGet$videoPath = ((RingDBManagerRealmProxyInterface)object).realmGet$videoPath();
        if (realmGet$videoPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoPathIndex, rowIndex, realmGet$videoPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoPathIndex, rowIndex, false);
        }
        // width, height and createTime are written the same way here as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, rowIndex, ((RingDBManagerRealmProxyInterface)object).realmGet$width(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, rowIndex, ((RingDBManagerRealmProxyInterface)object).realmGet$height(), false);
        String realmGet$audioTitle = ((RingDBManagerRealmProxyInterface)object).realmGet$audioTitle();
        if (realmGet$audioTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioTitleIndex, rowIndex, realmGet$audioTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.audioTitleIndex, rowIndex, false);
        }
        String realmGet$audioName = ((RingDBManagerRealmProxyInterface)object).realmGet$audioName();
        if (realmGet$audioName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioNameIndex, rowIndex, realmGet$audioName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.audioNameIndex, rowIndex, false);
        }
        String realmGet$audioPath = ((RingDBManagerRealmProxyInterface)object).realmGet$audioPath();
        if (realmGet$audioPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioPathIndex, rowIndex, realmGet$audioPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.audioPathIndex, rowIndex, false);
        }
        String realmGet$singer = ((RingDBManagerRealmProxyInterface)object).realmGet$singer();
        if (realmGet$singer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.singerIndex, rowIndex, realmGet$singer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.singerIndex, rowIndex, false);
        }
        String realmGet$album = ((RingDBManagerRealmProxyInterface)object).realmGet$album();
        if (realmGet$album != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.albumIndex, rowIndex, realmGet$album, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.albumIndex, rowIndex, false);
        }
        String realmGet$picturePath = ((RingDBManagerRealmProxyInterface)object).realmGet$picturePath();
        if (realmGet$picturePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picturePathIndex, rowIndex, realmGet$picturePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.picturePathIndex, rowIndex, false);
        }
        String realmGet$localVideoPath = ((RingDBManagerRealmProxyInterface)object).realmGet$localVideoPath();
        if (realmGet$localVideoPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localVideoPathIndex, rowIndex, realmGet$localVideoPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localVideoPathIndex, rowIndex, false);
        }
        String realmGet$localAudioPath = ((RingDBManagerRealmProxyInterface)object).realmGet$localAudioPath();
        if (realmGet$localAudioPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localAudioPathIndex, rowIndex, realmGet$localAudioPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localAudioPathIndex, rowIndex, false);
        }
        String realmGet$localPicturePath = ((RingDBManagerRealmProxyInterface)object).realmGet$localPicturePath();
        if (realmGet$localPicturePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localPicturePathIndex, rowIndex, realmGet$localPicturePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localPicturePathIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((RingDBManagerRealmProxyInterface)object).realmGet$createTime(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It adds one row per unmanaged object not yet in cache and
     * writes explicit nulls for null strings.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RingDBManager.class);
        long tableNativePtr = table.getNativeTablePointer();
        RingDBManagerColumnInfo columnInfo = (RingDBManagerColumnInfo) realm.schema.getColumnInfo(RingDBManager.class);
        RingDBManager object = null;
        while (objects.hasNext()) {
            object = (RingDBManager) objects.next();
            // The cache check makes repeated objects in the iterator produce one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm only gets a cache entry for its existing row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Fresh row per remaining object, recorded in cache before the field writes.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.multimediaIdIndex, rowIndex, ((RingDBManagerRealmProxyInterface)object).realmGet$multimediaId(), false);
                String realmGet$multimediaTitle = ((RingDBManagerRealmProxyInterface)object).realmGet$multimediaTitle();
                if (realmGet$multimediaTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.multimediaTitleIndex, rowIndex, realmGet$multimediaTitle, false);
                } else {
                    // A null title becomes an explicit null rather than being skipped.
                    Table.nativeSetNull(tableNativePtr, columnInfo.multimediaTitleIndex, rowIndex, false);
                }
                String realmGet$videoTitle = ((RingDBManagerRealmProxyInterface)object).realmGet$videoTitle();
                if (realmGet$videoTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoTitleIndex, rowIndex, realmGet$videoTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.videoTitleIndex, rowIndex, false);
                }
                String realmGet$videoName = ((RingDBManagerRealmProxyInterface)object).realmGet$videoName();
                if (realmGet$videoName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoNameIndex, rowIndex, realmGet$videoName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.videoNameIndex, rowIndex, false);
                }
                String realmGet$videoPath = ((RingDBManagerRealmProxyInterface)object).realmGet$videoPath();
                if (realmGet$videoPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoPathIndex, rowIndex, realmGet$videoPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.videoPathIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, rowIndex, ((RingDBManagerRealmProxyInterface)object).realmGet$width(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, rowIndex, ((RingDBManagerRealmProxyInterface)object).realmGet$height(), false);
                String realmGet$audioTitle = ((RingDBManagerRealmProxyInterface)object).realmGet$audioTitle();
                if (realmGet$audioTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioTitleIndex, rowIndex, realmGet$audioTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.audioTitleIndex, rowIndex, false);
                }
                String realmGet$audioName = ((RingDBManagerRealmProxyInterface)object).realmGet$audioName();
                if (realmGet$audioName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioNameIndex, rowIndex, realmGet$audioName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.audioNameIndex, rowIndex, false);
                }
                String realmGet$audioPath = ((RingDBManagerRealmProxyInterface)object).realmGet$audioPath();
                if (realmGet$audioPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioPathIndex, rowIndex, realmGet$audioPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.audioPathIndex, rowIndex, false);
                }
                String realmGet$singer = ((RingDBManagerRealmProxyInterface)object).realmGet$singer();
                if (realmGet$singer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.singerIndex, rowIndex, realmGet$singer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.singerIndex, rowIndex, false);
                }
                String realmGet$album = ((RingDBManagerRealmProxyInterface)object).realmGet$album();
                if (realmGet$album != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.albumIndex, rowIndex, realmGet$album, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.albumIndex, rowIndex, false);
                }
                String realmGet$picturePath = ((RingDBManagerRealmProxyInterface)object).realmGet$picturePath();
                if (realmGet$picturePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picturePathIndex, rowIndex, realmGet$picturePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.picturePathIndex, rowIndex, false);
                }
                String realmGet$localVideoPath = ((RingDBManagerRealmProxyInterface)object).realmGet$localVideoPath();
                if (realmGet$localVideoPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localVideoPathIndex, rowIndex, realmGet$localVideoPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.localVideoPathIndex, rowIndex, false);
                }
                String realmGet$localAudioPath = ((RingDBManagerRealmProxyInterface)object).realmGet$localAudioPath();
                if (realmGet$localAudioPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localAudioPathIndex, rowIndex, realmGet$localAudioPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.localAudioPathIndex, rowIndex, false);
                }
                String realmGet$localPicturePath = ((RingDBManagerRealmProxyInterface)object).realmGet$localPicturePath();
                if (realmGet$localPicturePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localPicturePathIndex, rowIndex, realmGet$localPicturePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.localPicturePathIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((RingDBManagerRealmProxyInterface)object).realmGet$createTime(), false);
            }
        }
    }

    /**
     * Copies a managed object's 17 field values into a plain RingDBManager, using cache to return
     * one copy per source. currentDepth and maxDepth bound how deep the copy may go.
     */
    public static RingDBManager createDetachedCopy(RingDBManager realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null input, null is returned. For example, currentDepth 3 with
        // maxDepth 2 yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RingDBManager standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, a cached minDepth of 1 and a currentDepth of 2 return the earlier
                // copy as it is.
                return (RingDBManager)cachedObject.object;
            }
            // The object was found again at a shallower depth, for example first seen at 2 and now
            // at 0. The same copy is refilled below and its minDepth lowered to the new depth.
            standaloneObject = (RingDBManager)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new RingDBManager();
            // A new copy is cached together with the depth at which it was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        final RingDBManagerRealmProxyInterface standaloneObjectProxy = (RingDBManagerRealmProxyInterface) standaloneObject;
        final RingDBManagerRealmProxyInterface realmObjectProxy = (RingDBManagerRealmProxyInterface) realmObject;
        // All 17 fields are copied by value. There are no link fields, so depth matters only for
        // the checks above.
        standaloneObjectProxy.realmSet$multimediaId(realmObjectProxy.realmGet$multimediaId());
        standaloneObjectProxy.realmSet$multimediaTitle(realmObjectProxy.realmGet$multimediaTitle());
        standaloneObjectProxy.realmSet$videoTitle(realmObjectProxy.realmGet$videoTitle());
        standaloneObjectProxy.realmSet$videoName(realmObjectProxy.realmGet$videoName());
        standaloneObjectProxy.realmSet$videoPath(realmObjectProxy.realmGet$videoPath());
        standaloneObjectProxy.realmSet$width(realmObjectProxy.realmGet$width());
        standaloneObjectProxy.realmSet$height(realmObjectProxy.realmGet$height());
        standaloneObjectProxy.realmSet$audioTitle(realmObjectProxy.realmGet$audioTitle());
        standaloneObjectProxy.realmSet$audioName(realmObjectProxy.realmGet$audioName());
        standaloneObjectProxy.realmSet$audioPath(realmObjectProxy.realmGet$audioPath());
        standaloneObjectProxy.realmSet$singer(realmObjectProxy.realmGet$singer());
        standaloneObjectProxy.realmSet$album(realmObjectProxy.realmGet$album());
        standaloneObjectProxy.realmSet$picturePath(realmObjectProxy.realmGet$picturePath());
        standaloneObjectProxy.realmSet$localVideoPath(realmObjectProxy.realmGet$localVideoPath());
        standaloneObjectProxy.realmSet$localAudioPath(realmObjectProxy.realmGet$localAudioPath());
        standaloneObjectProxy.realmSet$localPicturePath(realmObjectProxy.realmGet$localPicturePath());
        standaloneObjectProxy.realmSet$createTime(realmObjectProxy.realmGet$createTime());
        return standaloneObject;
    }

    /**
     * Exposes the ProxyState. copyOrUpdate, insert and insertOrUpdate call this on incoming
     * objects to tell managed objects from unmanaged ones.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash depends only on where the row lives, so changing a field leaves it unchanged, while
     * a different row with equal fields hashes differently.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Each part is folded in with the 17/31 scheme, and null parts count as 0. The 64-bit row
        // index is folded to 32 bits by XOR of its halves: rowIndex 5 contributes 5, and rowIndex
        // 4294967296 contributes 1.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * path, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another RingDBManagerRealmProxy can be equal; a plain RingDBManager never is.
        if (o == null || getClass() != o.getClass()) return false;

        RingDBManagerRealmProxy aRingDBManager = (RingDBManagerRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRingDBManager.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, while one null path against a
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRingDBManager.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path, same table and same row index identify the same stored object, even across
        // two distinct proxy instances.
        if (proxyState.getRow$realm().getIndex() != aRingDBManager.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
