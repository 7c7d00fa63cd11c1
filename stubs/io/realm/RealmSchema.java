// Stand-in for Realm 3.x (io.realm): the served io.realm needs its native library and has another internal API
// than the generated proxies in src/main/java/io/realm; this replacement keeps the data in memory per process.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.SharedRealm;

/**
 * The classes stored in a realm. Class "X" lives in table "class_X".
 */
public class RealmSchema {
    static final String TABLE_PREFIX = "class_";

    private final BaseRealm realm;

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    private SharedRealm store() {
        return realm.sharedRealm;
    }

    public boolean contains(String className) {
        return store().hasTable(TABLE_PREFIX + className);
    }

    public RealmObjectSchema create(String className) {
        if (contains(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        return new RealmObjectSchema(store().getTable(TABLE_PREFIX + className));
    }

    /** null when the class is not in the schema. */
    public RealmObjectSchema get(String className) {
        return contains(className) ? new RealmObjectSchema(store().getTable(TABLE_PREFIX + className)) : null;
    }

    /** Column indices of a model class that has a generated proxy; sets its table up on first use. */
    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return realm.columnInfo(clazz);
    }

}
