// Stands in for Realm Java's io.realm.ProxyState, the state of a managed proxy, under the names the
// proxies call (minified ones and real ones). The in-memory stand-in makes no proxies.
package io.realm;

import io.realm.internal.Row;

import java.util.List;

public final class ProxyState<E extends RealmModel> {
    private BaseRealm realm;
    private Row row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;
    private boolean underConstruction = true;

    public ProxyState(E model) {
    }

    // setConstructionFinished
    public void p() {
        underConstruction = false;
    }

    // isUnderConstruction
    public boolean i() {
        return underConstruction;
    }

    // getRealm$realm
    public BaseRealm f() {
        return realm;
    }

    // getRow$realm
    public Row g() {
        return row;
    }

    // getAcceptDefaultValue$realm
    public boolean d() {
        return acceptDefaultValue;
    }

    // getExcludeFields$realm
    public List<String> e() {
        return excludeFields;
    }

    // checkValidObject
    public void c(RealmModel value) {
        throw new UnsupportedOperationException("no managed objects");
    }

    public void checkValidObject(RealmModel value) {
        c(value);
    }

    public void r(BaseRealm realm) {
        this.realm = realm;
    }

    public void setRealm$realm(BaseRealm realm) {
        r(realm);
    }

    public void s(Row row) {
        this.row = row;
    }

    public void setRow$realm(Row row) {
        s(row);
    }

    public void o(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
        o(acceptDefaultValue);
    }

    public void q(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    public void setExcludeFields$realm(List<String> excludeFields) {
        q(excludeFields);
    }
}
