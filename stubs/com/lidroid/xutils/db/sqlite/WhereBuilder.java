// Stand-in for xUtils 2 (com.lidroid.xutils; not served on Maven Central): a WHERE clause whose values go out as bound parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Values go out as ? placeholders listed by getArgs in this stub, whereas the xUtils 2
 * WhereBuilder writes them into the SQL text itself.
 */
public class WhereBuilder {
    private static final List<String> OPERATORS = Arrays.asList("=", "!=", "<>", "<", "<=", ">", ">=", "LIKE");

    private final StringBuilder sql = new StringBuilder();
    private final List<String> args = new ArrayList<String>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        WhereBuilder w = new WhereBuilder();
        w.append(null, columnName, op, value);
        return w;
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        append("AND", columnName, op, value);
        return this;
    }

    public WhereBuilder and(WhereBuilder other) {
        if (sql.length() > 0) sql.append(" AND ");
        sql.append('(').append(other.sql).append(')');
        args.addAll(other.args);
        return this;
    }

    private void append(String joiner, String columnName, String op, Object value) {
        String operator = op.trim().toUpperCase();
        // Any operator outside these eight throws here; xUtils 2 also accepts IN and BETWEEN and
        // offers or() joins, which this stub lacks.
        if (!OPERATORS.contains(operator)) throw new IllegalArgumentException("operator " + op);
        if (joiner != null && sql.length() > 0) sql.append(' ').append(joiner).append(' ');
        sql.append(quote(columnName));
        if (value == null) {
            sql.append("=".equals(operator) ? " IS NULL" : " IS NOT NULL");
            return;
        }
        sql.append(' ').append(operator).append(" ?");
        args.add(toArg(value));
    }

    static String quote(String name) {
        if (!name.matches("[A-Za-z_][A-Za-z0-9_]*")) throw new IllegalArgumentException("column " + name);
        return "\"" + name + "\"";
    }

    static String toArg(Object value) {
        if (value instanceof Boolean) return ((Boolean) value) ? "1" : "0";
        if (value instanceof java.util.Date) return String.valueOf(((java.util.Date) value).getTime());
        return String.valueOf(value);
    }

    public String getSql() {
        return sql.toString();
    }

    public String[] getArgs() {
        return args.toArray(new String[0]);
    }
}
