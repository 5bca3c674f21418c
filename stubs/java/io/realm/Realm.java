// Stand-in for Realm's io.realm.Realm (realm-android-library is native Android code and cannot run on the JVM).
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Not a database: an in-memory store that keeps, per configuration name and per model class,
 * copies of the objects keyed by their @PrimaryKey field, for as long as the process runs. Objects
 * go in and come out as copies, so a stored object never changes when the caller's one does.
 * Transactions are not rolled back: a change made before an exception stays.
 */
public class Realm implements Closeable {

    private static final Map<String, Map<Class<?>, Map<Object, RealmObject>>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, Map<Object, RealmObject>> tables;

    private Realm(Map<Class<?>, Map<Object, RealmObject>> tables) {
        this.tables = tables;
    }

    /**
     * Nothing to open: the store lives in memory.
     */
    public static void init(Context context) {
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.setDefaultConfiguration() first");
        }
        Map<Class<?>, Map<Object, RealmObject>> tables = STORES.get(defaultConfiguration.getName());
        if (tables == null) {
            tables = new HashMap<>();
            STORES.put(defaultConfiguration.getName(), tables);
        }
        return new Realm(tables);
    }

    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    /**
     * Stores a copy of the object under its primary key, replacing any object with that key.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        Field keyField = null;
        for (Class<?> k = object.getClass(); k != RealmObject.class && keyField == null; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    keyField = f;
                }
            }
        }
        if (keyField == null) {
            throw new IllegalArgumentException(object.getClass().getName() + " has no @PrimaryKey field");
        }
        Object key = read(keyField, object);
        Map<Object, RealmObject> table = table(object.getClass());
        synchronized (table) {
            table.put(key, copy(object));
        }
        return attach(copy(object), table, key);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(table(clazz), clazz);
    }

    /**
     * Copies that no longer point at the store.
     */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    @Override
    public void close() {
    }

    private Map<Object, RealmObject> table(Class<?> clazz) {
        synchronized (tables) {
            Map<Object, RealmObject> table = tables.get(clazz);
            if (table == null) {
                // Insertion order, so that a query lists objects in the order they were first stored.
                table = new LinkedHashMap<>();
                tables.put(clazz, table);
            }
            return table;
        }
    }

    static <E extends RealmObject> E attach(E object, Map<Object, RealmObject> table, Object key) {
        object.store = table;
        object.key = key;
        return object;
    }

    static Object read(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A shallow copy of the fields that the model classes declare (RealmObject's own are left out).
     */
    @SuppressWarnings("unchecked")
    static <E extends RealmObject> E copy(E source) {
        try {
            Constructor<?> constructor = source.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E target = (E) constructor.newInstance();
            for (Class<?> k = source.getClass(); k != RealmObject.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        f.set(target, f.get(source));
                    }
                }
            }
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + source.getClass().getName(), e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
