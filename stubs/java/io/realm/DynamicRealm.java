// Stand-in for Realm's io.realm.DynamicRealm (realm-android-library is native Android code and cannot run on the JVM).
package io.realm;

/**
 * The handle a RealmMigration receives. The in-memory stand-in has no schema to change, so it has
 * no members.
 */
public class DynamicRealm {
}
