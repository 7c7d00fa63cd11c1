// Stand-in for Realm 3.x (io.realm): the served io.realm needs its native library and has another internal API
// than the generated proxies in src/main/java/io/realm; this replacement keeps the data in memory per process.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.util.List;

/**
 * Base class of the app's stored classes. Building a generated proxy binds it to its row here,
 * before the model's own constructor runs, which Realm's bytecode transformer does in every
 * model constructor.
 */
public abstract class RealmObject implements RealmModel {
    /** The store that keeps this object, for a class without a proxy. */
    private transient SharedRealm keptBy;

    public RealmObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    static void markKept(Object object, SharedRealm store) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).keptBy = store;
        }
    }

    /** Removes this object from its Realm; needs a write transaction. */
    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    static void deleteFromRealm(RealmModel object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
            state.getRealm$realm().checkIfValid();
            Row row = state.getRow$realm();
            if (!row.isAttached()) {
                throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
            }
            row.getTable().removeRow(row.getIndex());
            return;
        }
        SharedRealm store = object instanceof RealmObject ? ((RealmObject) object).keptBy : null;
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkInTransaction();
        synchronized (store) {
            List<Object> stored = store.getKeptObjects(object.getClass());
            for (int i = 0; i < stored.size(); i++) {
                if (stored.get(i) == object) {
                    stored.remove(i);
                    break;
                }
            }
            store.changed();
        }
        ((RealmObject) object).keptBy = null;
    }

    /** false for a managed object whose row is deleted or whose Realm is closed; true otherwise. */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
            BaseRealm realm = state.getRealm$realm();
            Row row = state.getRow$realm();
            return realm != null && !realm.isClosed() && row != null && row.isAttached();
        }
        return true;
    }
}
