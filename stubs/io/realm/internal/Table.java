// Stand-in for Realm 3.x (io.realm): the served io.realm needs its native library and has another internal API
// than the generated proxies in src/main/java/io/realm; this replacement keeps the data in memory per process.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An in-memory table: typed, named columns and rows of values (Long, Boolean, String or null).
 * The "native" pointer is a number that finds the table again for the static native* calls of
 * the generated insert methods. Every write needs a write transaction of the store; a primary
 * key column holds no value twice.
 */
public class Table {
    public static final long NO_MATCH = -1;
    public static final long NO_PRIMARY_KEY = -2;

    private static final Map<Long, Table> BY_POINTER = new HashMap<Long, Table>();
    private static long nextPointer = 1;

    static final class Column {
        final String name;
        final RealmFieldType type;
        final boolean nullable;
        boolean indexed;

        Column(String name, RealmFieldType type, boolean nullable) {
            this.name = name;
            this.type = type;
            this.nullable = nullable;
        }
    }

    static final class RowData {
        Object[] values;
        boolean attached = true;

        RowData(Object[] values) {
            this.values = values;
        }
    }

    private final SharedRealm sharedRealm;
    private final String name;
    private final long nativePtr;
    private final List<Column> columns = new ArrayList<Column>();
    private long primaryKey = NO_PRIMARY_KEY;
    List<RowData> rows = new ArrayList<RowData>();

    Table(SharedRealm sharedRealm, String name) {
        this.sharedRealm = sharedRealm;
        this.name = name;
        synchronized (BY_POINTER) {
            this.nativePtr = nextPointer++;
            BY_POINTER.put(nativePtr, this);
        }
    }

    private static Table byPointer(long nativePtr) {
        synchronized (BY_POINTER) {
            Table table = BY_POINTER.get(nativePtr);
            if (table == null) {
                throw new IllegalArgumentException("No table at pointer " + nativePtr);
            }
            return table;
        }
    }

    // ---- schema ----

    public String getName() {
        return name;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public long getNativeTablePointer() {
        return nativePtr;
    }

    /** Adds a column; rows already present get its default value. Returns its index. */
    public long addColumn(RealmFieldType type, String columnName, boolean isNullable) {
        // Column names are not length-checked here. Realm's Table rejects names longer than 63
        // characters with IllegalArgumentException.
        synchronized (sharedRealm) {
            if (getColumnIndex(columnName) != NO_MATCH) {
                throw new IllegalArgumentException("Column '" + columnName + "' already exists in " + name);
            }
            Column column = new Column(columnName, type, isNullable);
            columns.add(column);
            for (RowData row : rows) {
                row.values = Arrays.copyOf(row.values, columns.size());
                row.values[columns.size() - 1] = defaultValue(column);
            }
            sharedRealm.changed();
            return columns.size() - 1;
        }
    }

    public long getColumnCount() {
        synchronized (sharedRealm) {
            return columns.size();
        }
    }

    public String getColumnName(long columnIndex) {
        return column(columnIndex).name;
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return column(columnIndex).type;
    }

    /** NO_MATCH when the table has no column of that name. */
    public long getColumnIndex(String columnName) {
        synchronized (sharedRealm) {
            for (int i = 0; i < columns.size(); i++) {
                if (columns.get(i).name.equals(columnName)) {
                    return i;
                }
            }
            return NO_MATCH;
        }
    }

    public boolean isColumnNullable(long columnIndex) {
        return column(columnIndex).nullable;
    }

    public void addSearchIndex(long columnIndex) {
        // Realm builds a search index on the column. Here only a flag read by hasSearchIndex is
        // set, and findFirst still scans every row.
        column(columnIndex).indexed = true;
    }

    public boolean hasSearchIndex(long columnIndex) {
        return column(columnIndex).indexed;
    }

    public void setPrimaryKey(String columnName) {
        synchronized (sharedRealm) {
            long columnIndex = getColumnIndex(columnName);
            if (columnIndex == NO_MATCH) {
                throw new IllegalArgumentException("Field '" + columnName + "' does not exist in " + name);
            }
            primaryKey = columnIndex;
            column(columnIndex).indexed = true;
        }
    }

    public boolean hasPrimaryKey() {
        return getPrimaryKey() != NO_PRIMARY_KEY;
    }

    /** The primary key's column index, or NO_PRIMARY_KEY. */
    public long getPrimaryKey() {
        synchronized (sharedRealm) {
            return primaryKey;
        }
    }

    // ---- rows ----

    public long size() {
        synchronized (sharedRealm) {
            return rows.size();
        }
    }

    public Row getUncheckedRow(long rowIndex) {
        synchronized (sharedRealm) {
            // Realm's unchecked row skips the bounds check. Here an index outside the table makes
            // List.get throw IndexOutOfBoundsException.
            return new Row(this, rows.get((int) rowIndex));
        }
    }

    long indexOf(RowData data) {
        synchronized (sharedRealm) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == data) {
                    return i;
                }
            }
            return NO_MATCH;
        }
    }

    /** Appends a row of default values and returns its index. */
    public long addEmptyRow() {
        synchronized (sharedRealm) {
            if (hasPrimaryKey()) {
                throw new IllegalStateException(name + " has a primary key; rows need a value for it.");
            }
            return appendRow();
        }
    }

    private long appendRow() {
        sharedRealm.checkInTransaction();
        Object[] values = new Object[columns.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = defaultValue(columns.get(i));
        }
        rows.add(new RowData(values));
        sharedRealm.changed();
        return rows.size() - 1;
    }

    /** Appends a row holding the given primary key value; a value already present throws. */
    public long addEmptyRowWithPrimaryKey(Object primaryKeyValue, boolean validation) {
        synchronized (sharedRealm) {
            if (!hasPrimaryKey()) {
                throw new IllegalStateException(name + " has no primary key.");
            }
            Object value = normalize(column(primaryKey), primaryKeyValue);
            if (findFirst(primaryKey, value) != NO_MATCH) {
                throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            sharedRealm.checkInTransaction();
            Object[] values = new Object[columns.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = defaultValue(columns.get(i));
            }
            values[(int) primaryKey] = value;
            rows.add(new RowData(values));
            sharedRealm.changed();
            return rows.size() - 1;
        }
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new IllegalArgumentException("Primary key value already exists: " + value);
    }

    /** Deletes the row at that index; rows after it move up by one. */
    public void removeRow(long rowIndex) {
        synchronized (sharedRealm) {
            sharedRealm.checkInTransaction();
            RowData removed = rows.remove((int) rowIndex);
            removed.attached = false;
            sharedRealm.changed();
        }
    }

    public long findFirstLong(long columnIndex, long value) {
        synchronized (sharedRealm) {
            return findFirst(columnIndex, value);
        }
    }

    public long findFirstNull(long columnIndex) {
        synchronized (sharedRealm) {
            return findFirst(columnIndex, null);
        }
    }

    private long findFirst(long columnIndex, Object value) {
        for (int i = 0; i < rows.size(); i++) {
            Object cell = cell(rows.get(i), (int) columnIndex);
            if (value == null ? cell == null : value.equals(cell)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    // ---- cells ----

    Object get(RowData row, long columnIndex) {
        synchronized (sharedRealm) {
            if (!row.attached) {
                throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
            }
            column(columnIndex);
            return cell(row, (int) columnIndex);
        }
    }

    private Object cell(RowData row, int columnIndex) {
        return columnIndex < row.values.length ? row.values[columnIndex] : defaultValue(columns.get(columnIndex));
    }

    void set(RowData row, long columnIndex, Object value) {
        synchronized (sharedRealm) {
            sharedRealm.checkInTransaction();
            if (!row.attached) {
                throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
            }
            Column column = column(columnIndex);
            Object stored = normalize(column, value);
            if (columnIndex == primaryKey) {
                long found = findFirst(columnIndex, stored);
                if (found != NO_MATCH && rows.get((int) found) != row) {
                    throwDuplicatePrimaryKeyException(value);
                }
            }
            if (row.values.length < columns.size()) {
                int old = row.values.length;
                row.values = Arrays.copyOf(row.values, columns.size());
                for (int i = old; i < columns.size(); i++) {
                    row.values[i] = defaultValue(columns.get(i));
                }
            }
            row.values[(int) columnIndex] = stored;
            sharedRealm.changed();
        }
    }

    private void set(long columnIndex, long rowIndex, Object value) {
        synchronized (sharedRealm) {
            if (rowIndex < 0 || rowIndex >= rows.size()) {
                throw new IndexOutOfBoundsException("Row " + rowIndex + " of " + name);
            }
            set(rows.get((int) rowIndex), columnIndex, value);
        }
    }

    /** Checks the value against the column's type and nullability; numbers are stored as Long. */
    private Object normalize(Column column, Object value) {
        if (value == null) {
            if (!column.nullable) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + column.name + "' to null.");
            }
            return null;
        }
        switch (column.type) {
            case INTEGER:
                if (value instanceof Number && !(value instanceof Float) && !(value instanceof Double)) {
                    return ((Number) value).longValue();
                }
                break;
            case BOOLEAN:
                if (value instanceof Boolean) {
                    return value;
                }
                break;
            case STRING:
                if (value instanceof String) {
                    return value;
                }
                break;
            default:
                break;
        }
        throw new IllegalArgumentException("Field '" + column.name + "' of type " + column.type
                + " cannot hold a " + value.getClass().getSimpleName());
    }

    private static Object defaultValue(Column column) {
        if (column.nullable) {
            return null;
        }
        switch (column.type) {
            case INTEGER:
                return 0L;
            case BOOLEAN:
                return Boolean.FALSE;
            default:
                return "";
        }
    }

    private Column column(long columnIndex) {
        synchronized (sharedRealm) {
            if (columnIndex < 0 || columnIndex >= columns.size()) {
                throw new IllegalArgumentException("No column " + columnIndex + " in " + name);
            }
            return columns.get((int) columnIndex);
        }
    }

    // ---- writes by index; isDefault marks a value set while an object is being built ----

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    /**
     * Like setLong, setString and setNull, this ignores isDefault, which Realm passes on to its
     * native core together with the value.
     */
    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        set(columnIndex, rowIndex, null);
    }

    // ---- the static "native" calls of the generated insert methods ----

    public static long nativeAddEmptyRow(long nativeTablePtr, long rows) {
        Table table = byPointer(nativeTablePtr);
        long first = NO_MATCH;
        for (long i = 0; i < rows; i++) {
            long index = table.addEmptyRow();
            if (first == NO_MATCH) {
                first = index;
            }
        }
        return first;
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) {
        return byPointer(nativeTablePtr).findFirstLong(columnIndex, value);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        byPointer(nativeTablePtr).setLong(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        byPointer(nativeTablePtr).setBoolean(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        byPointer(nativeTablePtr).setString(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        byPointer(nativeTablePtr).setNull(columnIndex, rowIndex, isDefault);
    }
}
