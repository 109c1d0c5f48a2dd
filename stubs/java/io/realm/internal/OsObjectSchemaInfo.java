// Stands in for Realm Java's io.realm.internal.OsObjectSchemaInfo and its Builder, which the proxies
// run when they load. The in-memory stand-in needs no native schema: the builder only chains.
package io.realm.internal;

import io.realm.RealmFieldType;

public final class OsObjectSchemaInfo {

    public static final class Builder {
        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            return this;
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo();
        }
    }
}
