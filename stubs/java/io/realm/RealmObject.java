// Stand-in for Realm's io.realm.RealmObject (realm-android-library is native Android code and cannot run on the JVM).
package io.realm;

import java.util.Map;

/**
 * Base of the stored model classes. An object handed out by a query remembers the store and key
 * it was read from, so that deleteFromRealm can remove it; the caller's own objects have neither.
 */
public abstract class RealmObject {

    transient Map<Object, RealmObject> store;
    transient Object key;

    /**
     * Removes this object from the store it was read from. Does nothing for an object that did not
     * come from a query.
     */
    public void deleteFromRealm() {
        if (store != null) {
            synchronized (store) {
                store.remove(key);
            }
            store = null;
        }
    }
}
