// Stand-in for Realm 3.x (io.realm): the served io.realm needs its native library and has another internal API
// than the generated proxies in src/main/java/io/realm; this replacement keeps the data in memory per process.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The objects a query matched, kept up to date: after any write to the realm the query runs
 * again on the next access. Iteration works on the objects as they were when it began.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;
    private List<E> objects;
    private long version = -1;

    RealmResults(Realm realm, RealmQuery<E> query, String sortField, Sort sortOrder) {
        this.realm = realm;
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    private List<E> current() {
        realm.checkIfValid();
        long now = realm.sharedRealm.getVersion();
        if (objects == null || now != version) {
            objects = query.evaluate(sortField, sortOrder);
            version = now;
        }
        return objects;
    }

    @Override
    public E get(int location) {
        return current().get(location);
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<E>(current()).iterator();
    }

    /** The same objects ordered by a field; ascending puts null first. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        query.fieldType(fieldName);
        return new RealmResults<E>(realm, query, fieldName, sortOrder);
    }

    /** Deletes every matched object; needs a write transaction. false when there was none. */
    public boolean deleteAllFromRealm() {
        List<E> matched = new ArrayList<E>(current());
        if (matched.isEmpty()) {
            return false;
        }
        realm.sharedRealm.checkInTransaction();
        for (E object : matched) {
            RealmObject.deleteFromRealm(object);
        }
        return true;
    }
}
