// Stands in for Realm Java's io.realm.exceptions.RealmException, which the proxies throw.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
