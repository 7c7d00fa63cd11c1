// Stand-in for Realm 3.x (io.realm): the served io.realm needs its native library and has another internal API
// than the generated proxies in src/main/java/io/realm; this replacement keeps the data in memory per process.
package io.realm;

/** Flags the generated createRealmObjectSchema methods pass to RealmObjectSchema.add. */
public final class Property {
    public static final boolean PRIMARY_KEY = true;
    public static final boolean INDEXED = true;
    public static final boolean REQUIRED = true;

    private Property() {
    }
}
