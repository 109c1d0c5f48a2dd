// Stands in for Realm Java's io.realm.RealmFieldType: the column types the proxies' schemas name.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, DATE, OBJECT, LIST
}
