// Stand-in for Realm 3.x (io.realm): the served io.realm needs its native library and has another internal API
// than the generated proxies in src/main/java/io/realm; this replacement keeps the data in memory per process.
package io.realm;

import io.realm.internal.Table;

/** The schema of one model class: adds its fields as columns of its table. */
public class RealmObjectSchema {
    private final Table table;

    RealmObjectSchema(Table table) {
        this.table = table;
    }

    /** required means the column holds no null; a primary key is indexed too. */
    public RealmObjectSchema add(String fieldName, RealmFieldType type, boolean primary, boolean indexed, boolean required) {
        long columnIndex = table.addColumn(type, fieldName, !required);
        if (indexed) {
            table.addSearchIndex(columnIndex);
        }
        if (primary) {
            table.setPrimaryKey(fieldName);
        }
        return this;
    }

}
