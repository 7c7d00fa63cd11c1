// Stand-in for xUtils 2 (com.lidroid.xutils; not served on Maven Central): entity storage on Android's SQLite.
// Table = @Table name (else class name), columns = @Column name (else field name) of every non-static,
// non-transient field of a simple type; an int/long field "id" (or "_id") is the auto-increment key.
// All values go to SQLite as bound parameters / ContentValues.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class DbUtils {
    private static final String DB_NAME = "xUtils.db";
    private static DbUtils instance;
    private static Context instanceContext;

    private final SQLiteOpenHelper helper;

    private DbUtils(Context context) {
        helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static DbUtils create(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (DbUtils.class) {
            // one database per application (a new application, as in each test, gets its own)
            if (instance == null || instanceContext != app) {
                instance = new DbUtils(app);
                instanceContext = app;
            }
            return instance;
        }
    }

    // ---- table description -------------------------------------------------------------

    private static final class Col {
        final Field field;
        final String name;

        Col(Field field, String name) {
            this.field = field;
            this.name = name;
            field.setAccessible(true);
        }
    }

    private static final class Info {
        String table;
        Col id;
        boolean autoId;
        final List<Col> cols = new ArrayList<Col>();
    }

    private static final Map<Class<?>, Info> INFOS = new WeakHashMap<Class<?>, Info>();

    private static Info info(Class<?> type) {
        synchronized (INFOS) {
            Info info = INFOS.get(type);
            if (info != null) return info;
            info = new Info();
            Table table = type.getAnnotation(Table.class);
            info.table = table != null && table.name().length() > 0 ? table.name() : type.getName().replace('.', '_').replace('$', '_');
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                    Column column = f.getAnnotation(Column.class);
                    String name = column != null && column.column().length() > 0 ? column.column() : f.getName();
                    Col col = new Col(f, name);
                    // The key is found only by the column name "id" or "_id" (the first match,
                    // walking from the class up its superclasses); xUtils also takes a field
                    // marked with its @Id annotation.
                    if (info.id == null && ("id".equals(name) || "_id".equals(name))) {
                        info.id = col;
                        Class<?> t = f.getType();
                        info.autoId = t == int.class || t == Integer.class || t == long.class || t == Long.class;
                    } else {
                        info.cols.add(col);
                    }
                }
            }
            INFOS.put(type, info);
            return info;
        }
    }

    /**
     * Only String, the integer and floating-point wrappers and primitives, boolean and Date give a
     * column type here, so fields such as byte[], char or byte give null and are skipped entirely;
     * xUtils stores byte[] fields as BLOB columns and also maps char and byte fields.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class || t == Date.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return null;
    }

    private static String q(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private SQLiteDatabase db() throws DbException {
        try {
            return helper.getWritableDatabase();
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    // ---- tables ---------------------------------------------------------------------

    public void createTableIfNotExist(Class<?> type) throws DbException {
        Info info = info(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(q(info.table)).append(" (");
        boolean first = true;
        if (info.id != null) {
            sql.append(q(info.id.name)).append(info.autoId ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " " + sqlType(info.id.field.getType()) + " PRIMARY KEY");
            first = false;
        }
        for (Col c : info.cols) {
            if (!first) sql.append(", ");
            sql.append(q(c.name)).append(' ').append(sqlType(c.field.getType()));
            first = false;
        }
        sql.append(')');
        exec(sql.toString());
    }

    public boolean tableIsExist(Class<?> type) throws DbException {
        Cursor c = null;
        try {
            c = db().rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{info(type).table});
            return c.moveToFirst() && c.getInt(0) > 0;
        } catch (SQLException e) {
            throw new DbException(e);
        } finally {
            if (c != null) c.close();
        }
    }

    public void dropTable(Class<?> type) throws DbException {
        exec("DROP TABLE IF EXISTS " + q(info(type).table));
    }

    private void exec(String sql) throws DbException {
        try {
            db().execSQL(sql);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    // ---- writes -----------------------------------------------------------------------

    /** Inserts the entity; an auto-increment id is left to SQLite and not copied back. */
    public void save(Object entity) throws DbException {
        insert(entity, false);
    }

    /** Inserts the entity and copies the new row id into its id field. */
    public boolean saveBindingId(Object entity) throws DbException {
        long rowId = insert(entity, false);
        if (rowId == -1) return false;
        Info info = info(entity.getClass());
        if (info.id != null && info.autoId) setValue(entity, info.id, rowId);
        return true;
    }

    /** Replaces the row with the entity's id, or inserts (binding the id) when it has none yet. */
    public void saveOrUpdate(Object entity) throws DbException {
        Info info = info(entity.getClass());
        if (info.id != null && info.autoId && isUnset(getValue(entity, info.id))) {
            saveBindingId(entity);
        } else {
            insert(entity, true);
        }
    }

    private long insert(Object entity, boolean replace) throws DbException {
        Info info = info(entity.getClass());
        createTableIfNotExist(entity.getClass());
        ContentValues values = new ContentValues();
        if (info.id != null && (replace || !info.autoId)) put(values, info.id.name, getValue(entity, info.id));
        for (Col c : info.cols) put(values, c.name, getValue(entity, c));
        try {
            return db().insertWithOnConflict(q(info.table), null, values,
                    replace ? SQLiteDatabase.CONFLICT_REPLACE : SQLiteDatabase.CONFLICT_ABORT);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public void delete(Object entity) throws DbException {
        Info info = info(entity.getClass());
        if (info.id == null) throw new DbException("no id column in " + info.table);
        deleteById(entity.getClass(), getValue(entity, info.id));
    }

    public void deleteById(Class<?> type, Object idValue) throws DbException {
        Info info = info(type);
        if (info.id == null) throw new DbException("no id column in " + info.table);
        delete(type, WhereBuilder.b(info.id.name, "=", idValue));
    }

    public void delete(Class<?> type, WhereBuilder where) throws DbException {
        if (!tableIsExist(type)) return;
        try {
            db().delete(q(info(type).table), where == null ? null : where.getSql(), where == null ? null : where.getArgs());
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    // ---- reads ------------------------------------------------------------------------

    public <T> List<T> findAll(Class<T> type) throws DbException {
        return findAll(Selector.from(type));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        return (List<T>) query(selector, null);
    }

    public <T> T findFirst(Class<T> type) throws DbException {
        return findFirst(Selector.from(type));
    }

    public <T> T findFirst(Selector selector) throws DbException {
        List<T> list = query(selector, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> query(Selector selector, String limit) throws DbException {
        Class<T> type = (Class<T>) selector.getEntityType();
        List<T> out = new ArrayList<T>();
        // When the table does not exist yet, findAll gets an empty list and findFirst gets null
        // here, whereas xUtils's findAll returns null in that case.
        if (!tableIsExist(type)) return out;
        Info info = info(type);
        WhereBuilder where = selector.getWhere();
        Cursor c = null;
        try {
            c = db().query(q(info.table), null, where == null ? null : where.getSql(),
                    where == null ? null : where.getArgs(), null, null, selector.getOrderBy(), limit);
            while (c.moveToNext()) {
                T entity = newInstance(type);
                if (info.id != null) read(c, entity, info.id);
                for (Col col : info.cols) read(c, entity, col);
                out.add(entity);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } finally {
            if (c != null) c.close();
        }
        return out;
    }

    // ---- field access ----------------------------------------------------------------------

    private static <T> T newInstance(Class<T> type) throws DbException {
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private static Object getValue(Object entity, Col col) throws DbException {
        try {
            return col.field.get(entity);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    private static boolean isUnset(Object id) {
        return id == null || ((Number) id).longValue() == 0;
    }

    private static void setValue(Object entity, Col col, long number) throws DbException {
        Class<?> t = col.field.getType();
        try {
            if (t == int.class || t == Integer.class) col.field.set(entity, (int) number);
            else col.field.set(entity, number);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    private static void put(ContentValues values, String name, Object v) {
        if (v == null) values.putNull(name);
        else if (v instanceof String) values.put(name, (String) v);
        else if (v instanceof Boolean) values.put(name, ((Boolean) v) ? 1 : 0);
        else if (v instanceof Date) values.put(name, ((Date) v).getTime());
        else if (v instanceof Float || v instanceof Double) values.put(name, ((Number) v).doubleValue());
        else values.put(name, ((Number) v).longValue());
    }

    private static void read(Cursor c, Object entity, Col col) throws DbException {
        int i = c.getColumnIndex(col.name);
        if (i < 0 || c.isNull(i)) return;
        Class<?> t = col.field.getType();
        Object v;
        if (t == String.class) v = c.getString(i);
        else if (t == int.class || t == Integer.class) v = c.getInt(i);
        else if (t == long.class || t == Long.class) v = c.getLong(i);
        else if (t == short.class || t == Short.class) v = c.getShort(i);
        else if (t == boolean.class || t == Boolean.class) v = c.getInt(i) != 0;
        else if (t == Date.class) v = new Date(c.getLong(i));
        else if (t == float.class || t == Float.class) v = c.getFloat(i);
        else v = c.getDouble(i);
        try {
            col.field.set(entity, v);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }
}
