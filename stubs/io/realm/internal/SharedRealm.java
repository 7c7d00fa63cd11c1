// Stand-in for Realm 3.x (io.realm): the served io.realm needs its native library and has another internal API
// than the generated proxies in src/main/java/io/realm; this replacement keeps the data in memory per process.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The store behind one Realm path, shared by every Realm instance and thread that opens that path
 * in this process: its tables, the objects of model classes without a generated proxy (kept as
 * they are), and the single write lock. A write transaction remembers the rows as they were, so
 * cancelTransaction puts them back.
 */
public final class SharedRealm {
    private static final Map<String, SharedRealm> STORES = new HashMap<String, SharedRealm>();

    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<String, Table>();
    private final Map<Class<?>, List<Object>> keptObjects = new HashMap<Class<?>, List<Object>>();
    private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<Class<?>, ColumnInfo>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private long version;

    // State at beginTransaction, restored by cancelTransaction.
    private Map<Table, List<Table.RowData>> savedRows;
    private Map<Table.RowData, Object[]> savedValues;
    private Map<Class<?>, List<Object>> savedKept;

    private SharedRealm(String path) {
        this.path = path;
    }

    public static SharedRealm getInstance(String path) {
        synchronized (STORES) {
            SharedRealm store = STORES.get(path);
            if (store == null) {
                store = new SharedRealm(path);
                STORES.put(path, store);
            }
            return store;
        }
    }

    public String getPath() {
        return path;
    }

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /** Returns the table of that name, creating it empty when missing. */
    public synchronized Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(this, name);
            tables.put(name, table);
        }
        return table;
    }

    /** Column infos validated per model class; guarded by this store. */
    public Map<Class<?>, ColumnInfo> getColumnInfos() {
        return columnInfos;
    }

    /** The stored objects of a model class that has no proxy; guarded by this store. */
    public synchronized List<Object> getKeptObjects(Class<?> modelClass) {
        List<Object> list = keptObjects.get(modelClass);
        if (list == null) {
            list = new ArrayList<Object>();
            keptObjects.put(modelClass, list);
        }
        return list;
    }

    /** Counts every change, so that results know when to query again. */
    public synchronized long getVersion() {
        return version;
    }

    public synchronized void changed() {
        version++;
    }

    public void beginTransaction() {
        writeLock.lock();
        if (writeLock.getHoldCount() > 1) {
            writeLock.unlock();
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        synchronized (this) {
            savedRows = new HashMap<Table, List<Table.RowData>>();
            savedValues = new IdentityHashMap<Table.RowData, Object[]>();
            for (Table table : tables.values()) {
                savedRows.put(table, new ArrayList<Table.RowData>(table.rows));
                for (Table.RowData row : table.rows) {
                    savedValues.put(row, row.values.clone());
                }
            }
            savedKept = new HashMap<Class<?>, List<Object>>();
            for (Map.Entry<Class<?>, List<Object>> e : keptObjects.entrySet()) {
                savedKept.put(e.getKey(), new ArrayList<Object>(e.getValue()));
            }
        }
    }

    public void commitTransaction() {
        checkInTransaction("Can't commit a non-existing write transaction");
        synchronized (this) {
            clearSaved();
            version++;
        }
        writeLock.unlock();
    }

    /** Puts back rows and kept objects as they were at beginTransaction. */
    public void cancelTransaction() {
        checkInTransaction("Can't cancel a non-existing write transaction");
        synchronized (this) {
            for (Table table : tables.values()) {
                List<Table.RowData> before = savedRows.get(table);
                for (Table.RowData row : table.rows) {
                    row.attached = false;
                }
                table.rows = before != null ? before : new ArrayList<Table.RowData>();
                for (Table.RowData row : table.rows) {
                    row.values = savedValues.get(row);
                    row.attached = true;
                }
            }
            keptObjects.clear();
            keptObjects.putAll(savedKept);
            clearSaved();
            version++;
        }
        writeLock.unlock();
    }

    private void clearSaved() {
        savedRows = null;
        savedValues = null;
        savedKept = null;
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    /** Writes are only allowed inside a write transaction of the calling thread. */
    public void checkInTransaction() {
        checkInTransaction("Cannot modify managed objects outside of a write transaction.");
    }

    private void checkInTransaction(String message) {
        if (!isInTransaction()) {
            throw new IllegalStateException(message);
        }
    }
}
