// Stand-in for xUtils 2 (com.lidroid.xutils; not served on Maven Central): query on one entity table (where/and/orderBy).
package com.lidroid.xutils.db.sqlite;

/**
 * This stub only keeps the where builder and the ORDER BY text for callers to read, unlike the
 * xUtils 2 Selector, which renders the whole query as SQL text.
 */
public class Selector {
    private final Class<?> entityType;
    private WhereBuilder where;
    private final StringBuilder orderBy = new StringBuilder();

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public Selector where(String columnName, String op, Object value) {
        where = WhereBuilder.b(columnName, op, value);
        return this;
    }

    public Selector and(WhereBuilder other) {
        if (where == null) where = other;
        else where.and(other);
        return this;
    }

    public Selector orderBy(String columnName, boolean desc) {
        if (orderBy.length() > 0) orderBy.append(", ");
        orderBy.append(WhereBuilder.quote(columnName)).append(desc ? " DESC" : " ASC");
        return this;
    }

    public WhereBuilder getWhere() {
        return where;
    }

    public String getOrderBy() {
        return orderBy.length() == 0 ? null : orderBy.toString();
    }
}
