// Stands in for Realm Java's io.realm.ProxyState, the state of a managed proxy, under the names the
// proxies call. The in-memory stand-in makes no proxies.
package io.realm;

import io.realm.internal.Row;

import java.util.List;

public final class ProxyState<E extends RealmModel> {
    private BaseRealm realm;
    private Row row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;
    private boolean underConstruction = true;

    /**
     * Ignores the model, which Realm Java's ProxyState keeps.
     */
    public ProxyState(E model) {
    }

    public void setConstructionFinished() {
        underConstruction = false;
    }

    public boolean isUnderConstruction() {
        return underConstruction;
    }

    public BaseRealm getRealm$realm() {
        return realm;
    }

    public Row getRow$realm() {
        return row;
    }

    public boolean getAcceptDefaultValue$realm() {
        return acceptDefaultValue;
    }

    public List<String> getExcludeFields$realm() {
        return excludeFields;
    }

    /**
     * Always throws here; Realm Java's check passes a valid managed object of the same Realm.
     */
    public void checkValidObject(RealmModel value) {
        throw new UnsupportedOperationException("no managed objects");
    }

    public void setRealm$realm(BaseRealm realm) {
        this.realm = realm;
    }

    public void setRow$realm(Row row) {
        this.row = row;
    }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public void setExcludeFields$realm(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }
}
