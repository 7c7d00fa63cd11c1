// Stand-in for Realm 3.x (io.realm): the served io.realm needs its native library and has another internal API
// than the generated proxies in src/main/java/io/realm; this replacement keeps the data in memory per process.
package io.realm.internal;

/** One row of a {@link Table}, as a managed object's proxy reads and writes it. */
public class Row {
    private final Table table;
    final Table.RowData data;

    Row(Table table, Table.RowData data) {
        this.table = table;
        this.data = data;
    }

    public Table getTable() {
        return table;
    }

    /** The row's current position in its table, or -1 once it is deleted. */
    public long getIndex() {
        return table.indexOf(data);
    }

    public boolean isAttached() {
        return data.attached;
    }

    public long getLong(long columnIndex) {
        Object value = table.get(data, columnIndex);
        return value == null ? 0L : (Long) value;
    }

    public boolean getBoolean(long columnIndex) {
        Object value = table.get(data, columnIndex);
        return value != null && (Boolean) value;
    }

    public String getString(long columnIndex) {
        return (String) table.get(data, columnIndex);
    }

    public boolean isNull(long columnIndex) {
        return table.get(data, columnIndex) == null;
    }

    public void setLong(long columnIndex, long value) {
        table.set(data, columnIndex, value);
    }

    public void setBoolean(long columnIndex, boolean value) {
        table.set(data, columnIndex, value);
    }

    public void setString(long columnIndex, String value) {
        table.set(data, columnIndex, value);
    }

    public void setNull(long columnIndex) {
        table.set(data, columnIndex, null);
    }
}
