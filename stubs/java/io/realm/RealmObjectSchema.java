// Stands in for Realm Java's io.realm.RealmObjectSchema: what app/realm reads of a model's schema.
package io.realm;

public class RealmObjectSchema {
    private final String primaryKey;

    RealmObjectSchema(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public boolean hasPrimaryKey() {
        return primaryKey != null;
    }

    // null for a model without one.
    public String getPrimaryKey() {
        return primaryKey;
    }
}
