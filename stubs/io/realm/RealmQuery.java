// Stand-in for Realm 3.x (io.realm): the served io.realm needs its native library and has another internal API
// than the generated proxies in src/main/java/io/realm; this replacement keeps the data in memory per process.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Conditions on the stored objects of one class, all of which must hold. Values are compared as
 * stored: integers as long. A field that the class does not have, or a value of another type than
 * the field's, throws IllegalArgumentException.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<Condition>();

    private static final class Condition {
        final String field;
        final List<Object> accepted;

        Condition(String field, List<Object> accepted) {
            this.field = field;
            this.accepted = accepted;
        }
    }

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        fieldTypesKnown();
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addCondition(fieldName, value);
    }

    /** Matches when the field equals one of values. */
    public RealmQuery<E> in(String fieldName, Integer[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return addCondition(fieldName, (Object[]) values);
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<E>(realm, this, null, null);
    }

    /** The first match in stored order, or null. */
    public E findFirst() {
        realm.checkIfValid();
        List<E> matches = evaluate(null, null);
        return matches.isEmpty() ? null : matches.get(0);
    }

    private RealmQuery<E> addCondition(String fieldName, Object... values) {
        realm.checkIfValid();
        RealmFieldType type = fieldType(fieldName);
        List<Object> accepted = new ArrayList<Object>();
        for (Object value : values) {
            Object stored = normalize(value);
            // A null value passes for any field here and then matches only cells that are null.
            // Realm itself throws IllegalArgumentException when null is compared with a required
            // field.
            if (stored != null && !matchesType(type, stored)) {
                throw new IllegalArgumentException("Field '" + fieldName + "' of type " + type
                        + " cannot be compared with a " + value.getClass().getSimpleName());
            }
            accepted.add(stored);
        }
        conditions.add(new Condition(fieldName, accepted));
        return this;
    }

    private static boolean matchesType(RealmFieldType type, Object stored) {
        switch (type) {
            case INTEGER:
                return stored instanceof Long;
            case BOOLEAN:
                return stored instanceof Boolean;
            default:
                return stored instanceof String;
        }
    }

    // ---- where the objects come from ----

    private boolean managed() {
        return BaseRealm.proxyClass(clazz) != null;
    }

    private void fieldTypesKnown() {
        if (managed()) {
            realm.getTable(clazz);
        }
    }

    /** The stored type of a field; throws for a field the class does not have. */
    RealmFieldType fieldType(String fieldName) {
        if (managed()) {
            Table table = realm.getTable(clazz);
            long column = table.getColumnIndex(fieldName);
            if (column == Table.NO_MATCH) {
                throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                        + clazz.getSimpleName() + "'.");
            }
            return table.getColumnType(column);
        }
        // A class without a generated proxy is queried here through its Java fields, read by
        // reflection, and its objects come from the store's kept list. Realm itself queries only
        // classes in its schema.
        Class<?> type = field(clazz, fieldName).getType();
        if (type == String.class) {
            return RealmFieldType.STRING;
        }
        if (type == boolean.class || type == Boolean.class) {
            return RealmFieldType.BOOLEAN;
        }
        if (type == int.class || type == long.class || type == short.class || type == byte.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Byte.class) {
            return RealmFieldType.INTEGER;
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' of class '"
                + clazz.getSimpleName() + "' cannot be compared.");
    }

    @SuppressWarnings("unchecked")
    private List<E> allObjects() {
        List<E> all = new ArrayList<E>();
        if (managed()) {
            Table table = realm.getTable(clazz);
            synchronized (realm.sharedRealm) {
                for (long i = 0; i < table.size(); i++) {
                    all.add(realm.newProxy(clazz, table.getUncheckedRow(i), false, Collections.<String>emptyList()));
                }
            }
        } else {
            synchronized (realm.sharedRealm) {
                for (Object o : realm.sharedRealm.getKeptObjects(clazz)) {
                    all.add((E) o);
                }
            }
        }
        return all;
    }

    /** The matching objects, ordered by sortField when it is given. */
    List<E> evaluate(final String sortField, Sort sortOrder) {
        List<E> matches = new ArrayList<E>();
        for (E object : allObjects()) {
            boolean ok = true;
            for (Condition condition : conditions) {
                if (!condition.accepted.contains(valueOf(object, condition.field))) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                matches.add(object);
            }
        }
        if (sortField != null) {
            Comparator<E> ascending = new Comparator<E>() {
                @Override
                @SuppressWarnings({"unchecked", "rawtypes"})
                public int compare(E x, E y) {
                    Object a = valueOf(x, sortField);
                    Object b = valueOf(y, sortField);
                    if (a == null || b == null) {
                        return a == null ? (b == null ? 0 : -1) : 1;
                    }
                    return ((Comparable) a).compareTo(b);
                }
            };
            Collections.sort(matches, sortOrder == Sort.DESCENDING ? Collections.reverseOrder(ascending) : ascending);
        }
        return matches;
    }

    /** A field's value as stored (integers as Long): from the row of a managed object, else from the object. */
    private Object valueOf(E object, String fieldName) {
        if (object instanceof RealmObjectProxy) {
            Row row = ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm();
            long column = row.getTable().getColumnIndex(fieldName);
            if (row.isNull(column)) {
                return null;
            }
            switch (row.getTable().getColumnType(column)) {
                case INTEGER:
                    return row.getLong(column);
                case BOOLEAN:
                    return row.getBoolean(column);
                default:
                    return row.getString(column);
            }
        }
        return readField(field(object.getClass(), fieldName), object);
    }

    private static Field field(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Object readField(Field field, Object object) {
        try {
            field.setAccessible(true);
            return normalize(field.get(object));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value;
    }
}
