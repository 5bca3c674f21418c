// Stand-in for Realm's io.realm.RealmQuery (realm-android-library is native Android code and cannot run on the JVM).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Filters the stored objects of one class by field equality. Results are copies that remember
 * their key, so deleteFromRealm on one removes the stored object.
 */
public class RealmQuery<E extends RealmObject> {

    private final Map<Object, RealmObject> table;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Map<Object, RealmObject> table, Class<E> clazz) {
        this.table = table;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        for (Class<?> k = clazz; k != RealmObject.class; k = k.getSuperclass()) {
            try {
                fields.add(k.getDeclaredField(fieldName));
                values.add(value);
                return this;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException(clazz.getName() + " has no field " + fieldName);
    }

    public E findFirst() {
        List<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public List<E> findAll() {
        List<E> results = new ArrayList<>();
        synchronized (table) {
            for (Map.Entry<Object, RealmObject> entry : table.entrySet()) {
                E object = clazz.cast(entry.getValue());
                if (matches(object)) {
                    results.add(Realm.attach(Realm.copy(object), table, entry.getKey()));
                }
            }
        }
        return results;
    }

    private boolean matches(E object) {
        for (int i = 0; i < fields.size(); i++) {
            if (!Objects.equals(Realm.read(fields.get(i), object), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
