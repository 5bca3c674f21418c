package com.cyletec.cardscreator.ddbb;

import io.realm.DynamicRealm;

/**
 * Schema upgrades between database versions. Constants.DATABASE_VERSION is 1, the first schema,
 * so there is nothing to migrate yet.
 */
public class RealmMigration implements io.realm.RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }
}
