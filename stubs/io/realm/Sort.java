// Stand-in for Realm 3.x (io.realm): the served io.realm needs its native library and has another internal API
// than the generated proxies in src/main/java/io/realm; this replacement keeps the data in memory per process.
package io.realm;

/** Sort order for {@link RealmResults#sort(String, Sort)}. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
