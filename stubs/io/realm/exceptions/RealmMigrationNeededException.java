// Stand-in for Realm 3.x (io.realm): the served io.realm needs its native library and has another internal API
// than the generated proxies in src/main/java/io/realm; this replacement keeps the data in memory per process.
package io.realm.exceptions;

/** The stored schema does not match a model class. */
public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage + " (" + canonicalRealmPath + ")");
    }
}
