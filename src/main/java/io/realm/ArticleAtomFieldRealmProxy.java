package io.realm;

import com.pelmeren.event.data.ArticleAtomField;
import com.pelmeren.event.data.Image;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ArticleAtomFieldRealmProxy extends ArticleAtomField
    implements RealmObjectProxy {

    /**
     * Column keys for the three ArticleAtomField fields. The count passed to super must match the
     * number of keys read here.
     */
    static final class a_2 extends ColumnInfo {
        long c;
        long d;
        long e;

        a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ArticleAtomField");
            this.c = a("richTextBlock", objectSchemaInfo);
            this.d = a("caption", objectSchemaInfo);
            this.e = a("image", objectSchemaInfo);
        }

        /**
         * Copies every column key. A field added to the constructor must also be copied here.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
        }
    }

    private static final OsObjectSchemaInfo c = g();

    /**
     * The field count 3 given here must agree with a_2 and with the list d.
     */
    private static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ArticleAtomField", 3, 0);
        builder.b("richTextBlock", RealmFieldType.STRING, false, false, false);
        builder.b("caption", RealmFieldType.STRING, false, false, false);
        builder.a("image", RealmFieldType.OBJECT, "Image");
        return builder.c();
    }

    private static final List<String> d;
    static {
        List<String> fieldNames = new ArrayList<>(3);
        fieldNames.add("richTextBlock");
        fieldNames.add("caption");
        fieldNames.add("image");
        d = Collections.unmodifiableList(fieldNames);
    }

    private a_2 a;
    private ProxyState<ArticleAtomField> b;

    ArticleAtomFieldRealmProxy() {
        b.p();
    }

    /**
     * Runs its setup once. Later calls return early because b is already set.
     */
    @Override
    public void b() {
        if (b != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.v.get();
        a = (a_2) context.c();
        b = new ProxyState<>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$richTextBlock() {
        b.f().b();
        return (java.lang.String) b.g().d0(a.c);
    }

    @Override
    public void realmSet$richTextBlock(String value) {
        // When b.i() is true and b.d() is false, the value is dropped without an error.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            io.realm.internal.Row row = b.g();
            if (value == null) {
                row.i().x(a.c, row.f(), true);
            } else {
                row.i().y(a.c, row.f(), value, true);
            }
        } else {
            b.f().b();
            if (value == null) {
                b.g().E(a.c);
            } else {
                b.g().g(a.c, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$caption() {
        b.f().b();
        return (java.lang.String) b.g().d0(a.d);
    }

    @Override
    public void realmSet$caption(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            io.realm.internal.Row row = b.g();
            if (value == null) {
                row.i().x(a.d, row.f(), true);
            } else {
                row.i().y(a.d, row.f(), value, true);
            }
        } else {
            b.f().b();
            if (value == null) {
                b.g().E(a.d);
            } else {
                b.g().g(a.d, value);
            }
        }
    }

    @Override
    public Image realmGet$image() {
        b.f().b();
        // A null link reads as null rather than as a proxy.
        if (b.g().D(a.e)) {
            return null;
        }
        return b.f().g(Image.class, b.g().Q(a.e), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$image(Image value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            // The link is left unchanged when "image" is listed in b.e().
            if (b.e().contains("image")) {
                return;
            }
            // The row key is read through RealmObjectProxy below, so a value that isManaged rejects is first
            // replaced by the result of S.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) b.f()).S(value);
            }

            io.realm.internal.Row row = b.g();
            if (value == null) {
                row.I0(a.e);
            } else {
                b.c(value);
                row.i().v(a.e, row.f(), ((RealmObjectProxy) value).a().g().f(), true);
            }
        } else {
            b.f().b();
            if (value == null) {
                b.g().I0(a.e);
            } else {
                b.c(value);
                b.g().f0(a.e, ((RealmObjectProxy) value).a().g().f());
            }
        }
    }

    @Override
    public ProxyState<?> a() {
        return b;
    }

    public static String i() {
        return "ArticleAtomField";
    }

    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static OsObjectSchemaInfo h() {
        return c;
    }

    /**
     * Copies newObject into realm field by field. The copy is cached before the image link is
     * followed, so reaching newObject again during this copy reuses it instead of recursing.
     */
    public static ArticleAtomField c(Realm realm, ArticleAtomField newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (ArticleAtomField) realmObject;
        }

        ArticleAtomField realmSource = newObject;

        ArticleAtomField realmObjectCopy = realm.l0(ArticleAtomField.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        ArticleAtomField realmTarget = realmObjectCopy;

        realmTarget.realmSet$richTextBlock(realmSource.realmGet$richTextBlock());
        realmTarget.realmSet$caption(realmSource.realmGet$caption());

        Image imageObj = realmSource.realmGet$image();
        if (imageObj == null) {
            realmTarget.realmSet$image(null);
        } else {
            // An Image already copied during this call is linked again rather than duplicated.
            Image cachedimage = (Image) cache.get(imageObj);
            if (cachedimage != null) {
                realmTarget.realmSet$image(cachedimage);
            } else {
                realmTarget.realmSet$image(ImageRealmProxy.copyOrUpdate(realm, imageObj, update, cache));
            }
        }

        return realmObjectCopy;
    }

    /**
     * An object already held by a Realm at the same path is returned unchanged. One held by a
     * Realm with a different e is rejected.
     */
    public static ArticleAtomField d(Realm realm, ArticleAtomField object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().f() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).a().f();
            if (otherRealm.e != realm.e) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.v.get();
        // Each source object is copied at most once per cache.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (ArticleAtomField) realmObject;
        }

        return c(realm, object, update, cache);
    }

    /**
     * Builds a detached copy down to maxDepth links. Past that depth, or for null input, the
     * result is null. Example: with maxDepth 0 the two strings are copied and image is requested
     * at depth 1.
     */
    public static ArticleAtomField f(ArticleAtomField realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ArticleAtomField unmanagedObject;

        // The cache records the shallowest depth at which each object was seen.
        if (cachedObject == null) {
            unmanagedObject = new ArticleAtomField();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An equal or deeper visit reuses the cached copy as it is. A shallower visit refills
            // the same copy so that its links can reach further.
            if (currentDepth >= cachedObject.a) {
                return (ArticleAtomField) cachedObject.b;
            } else {
                unmanagedObject = (ArticleAtomField) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }

        ArticleAtomField unmanagedCopy = unmanagedObject;
        ArticleAtomField realmSource = realmObject;

        unmanagedCopy.realmSet$richTextBlock(realmSource.realmGet$richTextBlock());

        unmanagedCopy.realmSet$caption(realmSource.realmGet$caption());

        unmanagedCopy.realmSet$image(ImageRealmProxy.createDetachedCopy(realmSource.realmGet$image(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // The getters read the row, so an invalid object is reported before any of them run.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ArticleAtomField = proxy[");
        stringBuilder.append("{richTextBlock:");
        stringBuilder.append(realmGet$richTextBlock() != null ? realmGet$richTextBlock() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caption:");
        stringBuilder.append(realmGet$caption() != null ? realmGet$caption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        // Only the linked type name is printed, so the output stays limited to this row.
        stringBuilder.append(realmGet$image() != null ? "Image" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identity is the Realm path, table name and row key, matching equals. The long key is folded
     * to an int: 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0.
     */
    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().i().l();
        long rowIndex = b.g().f();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for the same path, table and row key. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ArticleAtomFieldRealmProxy aArticleAtomField = (ArticleAtomFieldRealmProxy)o;

        String path = b.f().getPath();
        String otherPath = aArticleAtomField.b.f().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;;

        String tableName = b.g().i().l();
        String otherTableName = aArticleAtomField.b.g().i().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.g().f() != aArticleAtomField.b.g().f()) return false;

        return true;
    }
}
