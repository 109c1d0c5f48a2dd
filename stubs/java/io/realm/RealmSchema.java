// Stands in for Realm Java's io.realm.RealmSchema. Every model is part of the in-memory store's
// schema; the primary keys are those that the models' proxies flag (ArticleRealmProxy etc.).
package io.realm;

import io.realm.internal.ColumnInfo;

import java.util.Map;

public class RealmSchema {
    private static final Map<String, String> PRIMARY_KEYS =
            Map.of("Article", "id", "ArticleMeta", "id", "ArticleList", "gp", "Schedule", "id");

    public RealmObjectSchema get(String className) {
        // Unknown classes get a schema without a key here; Realm returns null.
        return new RealmObjectSchema(PRIMARY_KEYS.get(className));
    }

    // Only the proxies name it; the stand-in keeps no native columns.
    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("no native columns");
    }
}
