// Stand-in for Realm 3.x (io.realm): the served io.realm needs its native library and has another internal API
// than the generated proxies in src/main/java/io/realm; this replacement keeps the data in memory per process.
package io.realm;

import io.realm.internal.Row;

import java.util.List;

/**
 * What a generated proxy knows about its managed object: the realm, the row, whether values set
 * while it is built count as defaults, and whether it is still being built. The one-letter
 * methods are the obfuscated names used by ReminderRealmProxy: a() realm, b() row,
 * c() accept-default flag, f() under construction, g() construction finished, a(x) setters.
 */
public final class ProxyState<E extends RealmModel> {
    private final E model;
    private BaseRealm realm;
    private Row row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;
    private boolean underConstruction = true;

    public ProxyState(E model) {
        this.model = model;
    }

    public BaseRealm getRealm$realm() {
        return realm;
    }

    public BaseRealm a() {
        return getRealm$realm();
    }

    public void setRealm$realm(BaseRealm realm) {
        this.realm = realm;
    }

    public void a(BaseRealm realm) {
        setRealm$realm(realm);
    }

    public Row getRow$realm() {
        return row;
    }

    public Row b() {
        return getRow$realm();
    }

    public void setRow$realm(Row row) {
        this.row = row;
    }

    public void a(Row row) {
        setRow$realm(row);
    }

    public boolean getAcceptDefaultValue$realm() {
        return acceptDefaultValue;
    }

    public boolean c() {
        return getAcceptDefaultValue$realm();
    }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public void a(boolean acceptDefaultValue) {
        setAcceptDefaultValue$realm(acceptDefaultValue);
    }

    public void setExcludeFields$realm(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    public void a(List<String> excludeFields) {
        setExcludeFields$realm(excludeFields);
    }

    public boolean isUnderConstruction() {
        return underConstruction;
    }

    public boolean f() {
        return isUnderConstruction();
    }

    public void setConstructionFinished() {
        underConstruction = false;
        excludeFields = null;
    }

    public void g() {
        setConstructionFinished();
    }
}
