package io.realm;

import com.pelmeren.event.data.AtomImage;
import com.pelmeren.event.data.Image;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AtomImageRealmProxy extends AtomImage
    implements RealmObjectProxy {

    /**
     * Column keys for "caption" and the "image" link, looked up by name in the "AtomImage" schema.
     * super(2) matches the two columns.
     */
    static final class a_2 extends ColumnInfo {
        long c; // column of caption
        long d; // column of image

        a_2(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AtomImage");
            this.c = a("caption", objectSchemaInfo);
            this.d = a("image", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            // Both keys must be copied. A column missing here would leave dst with its old key.
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
        }
    }

    private static final OsObjectSchemaInfo c = g();
    // column indices, set in b()
    private a_2 a;
    // state of this managed object, set in b()
    private ProxyState<AtomImage> b;
    private static final List<String> d;
    static {
        List<String> fieldNames = new ArrayList<String>(2);
        fieldNames.add("caption");
        fieldNames.add("image");
        d = Collections.unmodifiableList(fieldNames);
    }

    AtomImageRealmProxy() {
        b.p();
    }

    /**
     * Idempotent: the check on b stops a second run, and a is already set whenever b is non-null.
     */
    @Override
    public void b() {
        if (b != null) return;
        final BaseRealm.RealmObjectContext context = BaseRealm.v.get();
        a = (a_2) context.c();
        b = new ProxyState<AtomImage>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$caption() {
        b.f().b();
        return (java.lang.String) b.g().d0(a.c);
    }

    @Override
    public void realmSet$caption(String value) {
        // In this branch a false b.d() makes the call return without writing or throwing.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = this.b.g();
            if (value == null) {
                row.i().x(a.c, row.f(), true);
            } else {
                row.i().y(a.c, row.f(), (String) value, true);
            }
        } else {
            b.f().b();
            if (value == null) {
                b.g().E(a.c);
            } else {
                b.g().g(a.c, (String) value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Image realmGet$image() {
        b.f().b();
        if (b.g().D(a.d)) {
            return null;
        }
        return (Image) b.f().g(Image.class, b.g().Q(a.d), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$image(Image value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            // An assignment to "image" is ignored when that name is in b.e().
            if (b.e().contains("image")) {
                return;
            }
            // An unmanaged Image is passed to S on the owning Realm first, and the link points to
            // the result.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) b.f()).S(value);
            }

            Row row = this.b.g();
            if (value == null) {
                row.I0(a.d);
            } else {
                // b.c(value) runs before the linked row index is read. A null value instead clears
                // the link with I0.
                b.c(value);
                row.i().v(a.d, row.f(), ((RealmObjectProxy) value).a().g().f(), true);
            }
        } else {
            b.f().b();
            if (value == null) {
                b.g().I0(a.d);
            } else {
                b.c(value);
                b.g().f0(a.d, ((RealmObjectProxy) value).a().g().f());
            }
        }
    }

    private static OsObjectSchemaInfo g() {
        // The builder's count 2 covers the string column and the link added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AtomImage", 2, 0);
        builder.b("caption", RealmFieldType.STRING, false, false, false);
        builder.a("image", RealmFieldType.OBJECT, "Image");
        return builder.c();
    }

    // Creates the column indices for this class from the schema.
    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Expected schema of this class.
    public static OsObjectSchemaInfo h() {
        return c;
    }

    // Simple class name of the model.
    public static String i() {
        return "AtomImage";
    }

    // Copies an object and its linked image into the given Realm.
    public static AtomImage c(Realm realm, AtomImage newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (AtomImage) realmObjectProxy;
        }

        AtomImage realmObject;
        realmObject = realm.l0(AtomImage.class, false, Collections.emptyList());
        // Caching before the image is copied lets a cyclic reference to newObject resolve to this
        // copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        realmObject.realmSet$caption(newObject.realmGet$caption());

        Image imageObj = newObject.realmGet$image();
        // A null image stays null. An Image already copied in this pass is reused instead of
        // copied again.
        if (imageObj == null) {
            realmObject.realmSet$image(null);
        } else {
            Image cacheimage = (Image) cache.get(imageObj);
            if (cacheimage != null) {
                realmObject.realmSet$image(cacheimage);
            } else {
                // An uncached Image goes through ImageRealmProxy.copyOrUpdate, which keeps it as is if it is
                // already in a Realm at this path.
                realmObject.realmSet$image(ImageRealmProxy.copyOrUpdate(realm, imageObj, update, cache));
            }
        }

        return realmObject;
    }

    // Returns the object itself if it is already managed by the given Realm, else a copy in it.
    public static AtomImage copyOrUpdate(Realm realm, AtomImage object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            ProxyState proxyState = realmProxy.a();
            if (proxyState.f() != null) {
                BaseRealm realm$object = proxyState.f();
                if (realm$object.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object is already in the target Realm, so it is returned
                // without a copy.
                if (realm$object.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext threadLocalRealmObjectContext = BaseRealm.v.get();
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (AtomImage) realmObjectProxy;
        } else {
            return c(realm, object, update, cache);
        }
    }

    // Creates an unmanaged copy down to the given depth.
    public static AtomImage createDetachedCopy(AtomImage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null for a null object or when currentDepth exceeds maxDepth. Links one level
        // past the limit therefore come out null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        AtomImage unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new AtomImage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A visit at the same or a greater depth reuses the cached copy. A shallower visit
            // refills it and records the smaller depth, so the image can now be copied deeper.
            if (currentDepth >= cachedObject.a) {
                return (AtomImage) cachedObject.b;
            } else {
                unmanagedObject = (AtomImage) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        unmanagedObject.realmSet$caption(realmObject.realmGet$caption());

        // The image is copied at currentDepth + 1. With maxDepth 0 only the caption is kept.
        unmanagedObject.realmSet$image(ImageRealmProxy.createDetachedCopy(realmObject.realmGet$image(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AtomImage = proxy[");
        stringBuilder.append("{caption:");
        stringBuilder.append(realmGet$caption() != null ? realmGet$caption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        // Only the type name "Image" is printed for a set link.
        stringBuilder.append(realmGet$image() != null ? "Image" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> a() {
        return b;
    }

    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().i().l();
        long index = b.g().f();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The hash uses the same path, table name and row index that equals checks, so equal
        // proxies hash alike.
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AtomImageRealmProxy aAtomImage = (AtomImageRealmProxy)o;

        String path = b.f().getPath();
        String otherPath = aAtomImage.b.f().getPath();
        // Path, table name and row index must all match. Null paths or table names compare equal
        // to each other.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.g().i().l();
        String otherTableName = aAtomImage.b.g().i().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.g().f() != aAtomImage.b.g().f()) return false;

        return true;
    }
}
