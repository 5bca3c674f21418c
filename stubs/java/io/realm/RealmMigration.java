// Stand-in for Realm's io.realm.RealmMigration (realm-android-library is native Android code and cannot run on the JVM).
package io.realm;

/**
 * Upgrades a stored schema from oldVersion to newVersion. The in-memory stand-in keeps nothing
 * between runs, so it never calls it.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
