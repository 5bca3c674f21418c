// Stand-in for Realm's io.realm.RealmConfiguration (realm-android-library is native Android code and cannot run on the JVM).
package io.realm;

/**
 * Names a store. Objects are kept per name; the module and migration are kept as given but not
 * used, since the in-memory stand-in has no schema and nothing to migrate.
 */
public class RealmConfiguration {

    private final String name;
    private final Object module;
    private final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.module = builder.module;
        this.migration = builder.migration;
    }

    public String getName() {
        return name;
    }

    public static class Builder {
        // Realm's own default file name.
        private String name = "default.realm";
        private Object module;
        private RealmMigration migration;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder modules(Object module) {
            this.module = module;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
