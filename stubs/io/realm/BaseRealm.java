// Stand-in for Realm 3.x (io.realm): the served io.realm needs its native library and has another internal API
// than the generated proxies in src/main/java/io/realm; this replacement keeps the data in memory per process.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A thread's handle on the store of one path. It also does the part of Realm's generated mediator:
 * a model class X is managed through io.realm.XRealmProxy when that class exists (its static
 * createRealmObjectSchema and validateTable set the table up, its instances read and write rows);
 * a model class without a proxy is kept as the objects themselves.
 */
public abstract class BaseRealm implements Closeable {

    /** Handed from the code that builds a proxy to the proxy's realm$injectObjectContext. */
    public static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    private static final Map<Class<?>, Class<?>> PROXY_CLASSES = new HashMap<Class<?>, Class<?>>();

    public final long threadId;
    public final RealmSchema schema;
    final SharedRealm sharedRealm;
    boolean closed;

    BaseRealm(String path) {
        this.sharedRealm = SharedRealm.getInstance(path);
        this.threadId = Thread.currentThread().getId();
        this.schema = new RealmSchema(this);
    }

    public String getPath() {
        return sharedRealm.getPath();
    }

    public boolean isClosed() {
        return closed;
    }

    /** Throws unless this instance is open and used on the thread that opened it. */
    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public void beginTransaction() {
        checkIfValid();
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.commitTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        sharedRealm.cancelTransaction();
    }

    // ---- mediator ----

    /** The model class of an object (a proxy's superclass). */
    static Class<?> modelClass(Object object) {
        return object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
    }

    /** io.realm.XRealmProxy for model class X, or null when the class has none. */
    static Class<?> proxyClass(Class<?> modelClass) {
        synchronized (PROXY_CLASSES) {
            if (!PROXY_CLASSES.containsKey(modelClass)) {
                Class<?> proxy = null;
                try {
                    Class<?> candidate = Class.forName("io.realm." + modelClass.getSimpleName() + "RealmProxy",
                            false, modelClass.getClassLoader());
                    if (candidate.getSuperclass() == modelClass && RealmObjectProxy.class.isAssignableFrom(candidate)) {
                        proxy = candidate;
                    }
                } catch (ClassNotFoundException ignored) {
                    // kept as plain objects
                }
                PROXY_CLASSES.put(modelClass, proxy);
            }
            return PROXY_CLASSES.get(modelClass);
        }
    }

    /** Sets up the table of a proxied class on first use (schema, then validation) and returns its column info. */
    ColumnInfo columnInfo(Class<?> modelClass) {
        Class<?> proxy = proxyClass(modelClass);
        if (proxy == null) {
            throw new IllegalArgumentException(modelClass.getSimpleName() + " is not part of the schema for this Realm");
        }
        synchronized (sharedRealm) {
            ColumnInfo info = sharedRealm.getColumnInfos().get(modelClass);
            if (info == null) {
                invokeStatic(proxy, "createRealmObjectSchema", schema);
                info = (ColumnInfo) invokeStatic(proxy, "validateTable", sharedRealm, false);
                sharedRealm.getColumnInfos().put(modelClass, info);
            }
            return info;
        }
    }

    /** A proxy of the given class bound to row, built the way Realm's mediator builds it. */
    <E extends RealmModel> E newProxy(Class<E> modelClass, Row row, boolean acceptDefaultValue, List<String> excludeFields) {
        final RealmObjectContext context = objectContext.get();
        context.set(this, row, columnInfo(modelClass), acceptDefaultValue, excludeFields);
        try {
            Constructor<?> constructor = proxyClass(modelClass).getDeclaredConstructor();
            constructor.setAccessible(true);
            return modelClass.cast(constructor.newInstance());
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build a proxy of " + modelClass.getName(), e);
        } finally {
            context.clear();
        }
    }

    static Object invokeStatic(Class<?> type, String name, Object... args) {
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                try {
                    method.setAccessible(true);
                    return method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw rethrow(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException(type.getName() + " has no method " + name);
    }

    static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new IllegalStateException(t);
    }

    /** What a proxy under construction picks up in realm$injectObjectContext. */
    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }
}
