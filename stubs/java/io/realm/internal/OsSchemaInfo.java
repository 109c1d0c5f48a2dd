// Stands in for Realm Java's io.realm.internal.OsSchemaInfo (the native schema), under the names the
// proxies call. The in-memory stand-in needs no schema, so nothing implements it.
package io.realm.internal;

public interface OsSchemaInfo {
    OsObjectSchemaInfo getObjectSchemaInfo(String className);
}
