// Stand-in for Realm 3.x (io.realm): the served io.realm needs its native library and has another internal API
// than the generated proxies in src/main/java/io/realm; this replacement keeps the data in memory per process.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The app's database. Instances are per thread and counted: every getDefaultInstance() on a thread
 * returns the same open instance, and it closes when close() has been called as often. Writes
 * need a write transaction.
 */
public class Realm extends BaseRealm {
    private static final String DEFAULT_REALM_NAME = "default.realm";
    private static final ThreadLocal<Map<String, Realm>> OPEN = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<String, Realm>();
        }
    };
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "RealmAsyncTransaction");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static String defaultPath;
    private static Context initContext;

    private int referenceCount;

    private Realm(String path) {
        super(path);
    }

    /**
     * Must be called once, before the first getDefaultInstance(); later calls from the same
     * application change nothing. A new application (a new process on a device) opens the file in
     * its own files folder.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (defaultPath == null || initContext != context.getApplicationContext()) {
            initContext = context.getApplicationContext();
            defaultPath = new File(context.getFilesDir(), DEFAULT_REALM_NAME).getAbsolutePath();
        }
    }

    public static Realm getDefaultInstance() {
        String path;
        synchronized (Realm.class) {
            path = defaultPath;
        }
        if (path == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(path);
    }

    private static Realm getInstance(String path) {
        Map<String, Realm> open = OPEN.get();
        Realm realm = open.get(path);
        if (realm == null) {
            realm = new Realm(path);
            open.put(path, realm);
        }
        realm.referenceCount++;
        return realm;
    }

    /** Closes this thread's instance when every getDefaultInstance() on it has been matched. */
    @Override
    public void close() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (closed) {
            return;
        }
        if (--referenceCount > 0) {
            return;
        }
        if (sharedRealm.isInTransaction()) {
            sharedRealm.cancelTransaction();
        }
        closed = true;
        OPEN.get().remove(getPath());
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    /** The table of a class that has a generated proxy. */
    public Table getTable(Class<? extends RealmModel> clazz) {
        columnInfo(clazz);
        return sharedRealm.getTable(RealmSchema.TABLE_PREFIX + clazz.getSimpleName());
    }

    /** A new stored object; its class must not have a primary key. */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        sharedRealm.checkInTransaction();
        if (proxyClass(clazz) == null) {
            E object = newPlainObject(clazz);
            keep(object, false);
            return object;
        }
        if (getTable(clazz).hasPrimaryKey()) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has a primary key, use"
                    + " 'createObject(Class<E>, Object)' instead.");
        }
        return createObjectInternal(clazz, true, Collections.<String>emptyList());
    }

    /** A managed object in a new row of a class without a primary key. */
    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfValid();
        Table table = getTable(clazz);
        long rowIndex = table.addEmptyRow();
        return newProxy(clazz, table.getUncheckedRow(rowIndex), acceptDefaultValue, excludeFields);
    }

    /** A managed object in a new row holding primaryKeyValue; a value already stored throws. */
    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue,
                                                        List<String> excludeFields) {
        checkIfValid();
        Table table = getTable(clazz);
        long rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, true);
        return newProxy(clazz, table.getUncheckedRow(rowIndex), acceptDefaultValue, excludeFields);
    }

    /** Stores a copy of an unmanaged object (or the object itself for a class without a proxy). */
    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    /** Like copyToRealm, but a stored object with the same primary key is overwritten. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E object, boolean update) {
        checkIfValid();
        sharedRealm.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Class<? extends RealmModel> modelClass = (Class<? extends RealmModel>) modelClass(object);
        boolean hasKey = proxyClass(modelClass) == null ? primaryKeyField(modelClass) != null : getTable(modelClass).hasPrimaryKey();
        if (update && !hasKey) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + modelClass);
        }
        if (proxyClass(modelClass) == null) {
            keep(object, update);
            return object;
        }
        Map<RealmModel, RealmObjectProxy> cache = new HashMap<RealmModel, RealmObjectProxy>();
        return (E) invokeStatic(proxyClass(modelClass), "copyOrUpdate", this, object, update, cache);
    }

    // ---- classes without a proxy: the stored objects are the app's own instances ----

    private static <E> E newPlainObject(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    /** Adds object to its class's stored objects; with update an object of equal primary key is replaced. */
    private void keep(Object object, boolean update) {
        synchronized (sharedRealm) {
            List<Object> stored = sharedRealm.getKeptObjects(object.getClass());
            for (Object o : stored) {
                if (o == object) {
                    return;
                }
            }
            Field key = primaryKeyField(object.getClass());
            if (key != null) {
                Object value = RealmQuery.readField(key, object);
                for (int i = 0; i < stored.size(); i++) {
                    Object other = RealmQuery.readField(key, stored.get(i));
                    if (value == null ? other == null : value.equals(other)) {
                        if (!update) {
                            Table.throwDuplicatePrimaryKeyException(value);
                        }
                        stored.set(i, object);
                        RealmObject.markKept(object, sharedRealm);
                        sharedRealm.changed();
                        return;
                    }
                }
            }
            stored.add(object);
            RealmObject.markKept(object, sharedRealm);
            sharedRealm.changed();
        }
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    // ---- transactions ----

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /** Runs transaction in a write transaction; an exception cancels the writes and is rethrown. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (sharedRealm.isInTransaction()) {
                cancelTransaction();
            }
            throw rethrow(e);
        }
    }

    /**
     * Runs transaction on a background thread with that thread's own instance, then calls
     * onSuccess or onError on this thread's looper. Without onError a failure is thrown there.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Callback cannot be delivered on current thread: it has no Looper.");
        }
        final Handler handler = new Handler(looper);
        final String path = getPath();
        ASYNC.execute(new Runnable() {
            @Override
            public void run() {
                Throwable failure = null;
                Realm background = getInstance(path);
                try {
                    background.executeTransaction(transaction);
                } catch (Throwable t) {
                    failure = t;
                } finally {
                    background.close();
                }
                final Throwable error = failure;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            if (onSuccess != null) {
                                onSuccess.onSuccess();
                            }
                        } else if (onError != null) {
                            onError.onError(error);
                        } else {
                            throw new RealmException("Async transaction failed", error);
                        }
                    }
                });
            }
        });
    }
}
