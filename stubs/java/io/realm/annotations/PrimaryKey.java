// Stand-in for Realm's io.realm.annotations.PrimaryKey (realm-android-library is native Android code and cannot run on the JVM).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the field whose value keys a stored object; the in-memory Realm stand-in reads it by
 * reflection, hence the runtime retention.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
