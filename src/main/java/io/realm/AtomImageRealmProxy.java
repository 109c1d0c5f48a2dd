/*
 * Binds the AtomImage model to a database row holding a caption string and a link named image to
 * an Image row. Column indices and proxy state come from the thread-local object context through
 * realm$injectObjectContext, and every getter and setter afterwards depends on both. While the
 * object is under construction, setting the image honours the accept flag and excluded fields and
 * can first copy an unmanaged Image into the same Realm. The static copy and createDetachedCopy
 * methods handle the linked Image through the matching ImageRealmProxy methods, passing the same
 * cache along. equals and hashCode are based on Realm path, table name and row index.
 */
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

/**
 * Overrides the accessors of AtomImage so that caption and image come from the bound row.
 */
public class AtomImageRealmProxy extends AtomImage
    implements RealmObjectProxy {

    /**
     * Keeps the column index of caption and of the image link, each found by name in the AtomImage
     * object schema.
     */
    static final class AtomImageColumnInfo extends ColumnInfo {
        long captionIndex;
        long imageIndex;

        AtomImageColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            // The class name must match the one in createExpectedObjectSchemaInfo and
            // getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AtomImage");
            this.captionIndex = addColumnDetails("caption", objectSchemaInfo);
            this.imageIndex = addColumnDetails("image", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Casts fail for another ColumnInfo type. Only the two indices are copied, so a new
            // column needs a line here too.
            final AtomImageColumnInfo srcInfo = (AtomImageColumnInfo) src;
            final AtomImageColumnInfo dstInfo = (AtomImageColumnInfo) dst;
            dstInfo.captionIndex = srcInfo.captionIndex;
            dstInfo.imageIndex = srcInfo.imageIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    // column indices, set in realm$injectObjectContext()
    private AtomImageColumnInfo columnInfo;
    // state of this managed object, set in realm$injectObjectContext()
    private ProxyState<AtomImage> proxyState;
    /**
     * Field names in schema order, read-only once the static block has run.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(2);
        fieldNames.add("caption");
        fieldNames.add("image");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Dereferences proxyState, so realm$injectObjectContext must have run first or this throws
     * NullPointerException. From here on the setters take their branch for a constructed object.
     */
    AtomImageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Idempotent: the check on proxyState stops a second run, and columnInfo is already set
     * whenever proxyState is non-null.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) return;
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the thread's current context to have been prepared for AtomImage.
        columnInfo = (AtomImageColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<AtomImage>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$caption() {
        // The Realm is checked before the caption column is read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.captionIndex);
    }

    @Override
    public void realmSet$caption(String value) {
        // In this branch a false proxyState.getAcceptDefaultValue$realm() makes the call return
        // without writing or throwing.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the caption is written through the table at this row's index,
            // with no Realm check.
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.captionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.captionIndex, row.getIndex(), (String) value, true);
            }
        } else {
            // Once constructed, the Realm is checked first and a null caption is stored with
            // setNull.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.captionIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.captionIndex, (String) value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Image realmGet$image() {
        // A null link gives null. Otherwise realm.get returns an Image object for the row index
        // held in the link.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.imageIndex)) {
            return null;
        }
        return (Image) proxyState.getRealm$realm().get(Image.class, proxyState.getRow$realm().getLink(columnInfo.imageIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$image(Image value) {
        // Construction branch of the link setter. It can drop the value or copy it into the Realm
        // before linking.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An assignment to "image" is ignored when that name is in
            // proxyState.getExcludeFields$realm().
            if (proxyState.getExcludeFields$realm().contains("image")) {
                return;
            }
            // An unmanaged Image is passed to copyToRealm on the owning Realm first, and the link
            // points to the result.
            if (value != null && !RealmObject.isManaged(value)) {
                // The owning BaseRealm must be a Realm for this cast, otherwise ClassCastException
                // is thrown.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.imageIndex);
            } else {
                // proxyState.checkValidObject(value) runs before the linked row index is read. A
                // null value instead clears the link with nullifyLink.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.imageIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // Once constructed, an unmanaged Image is not copied first, so it reaches
            // checkValidObject unchanged.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.imageIndex);
            } else {
                proxyState.checkValidObject(value);
                // The link stores the Image's row index, read from its proxy state after
                // checkValidObject.
                proxyState.getRow$realm().setLink(columnInfo.imageIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AtomImage", 2, 0);
        builder.addPersistedProperty("caption", RealmFieldType.STRING, false, false, false);
        // image links to the Image class, which must be in the same schema under that name.
        builder.addPersistedLinkProperty("image", RealmFieldType.OBJECT, "Image");
        return builder.build();
    }

    // Creates the column indices for this class from the schema.
    public static AtomImageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AtomImageColumnInfo(schemaInfo);
    }

    // Expected schema of this class.
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    // Simple class name of the model.
    public static String getSimpleClassName() {
        return "AtomImage";
    }

    // Copies an object and its linked image into the given Realm.
    public static AtomImage copy(Realm realm, AtomImage newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already copied in this pass returns its earlier copy instead of a new row.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (AtomImage) realmObjectProxy;
        }

        AtomImage realmObject;
        // Cached before the caption and image are set, so a path that leads back to newObject
        // reuses this object.
        realmObject = realm.createObjectInternal(AtomImage.class, false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        realmObject.realmSet$caption(newObject.realmGet$caption());

        // A null image clears the link, and a cached Image is reused, so two AtomImage objects
        // sharing one Image keep sharing one target row.
        Image imageObj = newObject.realmGet$image();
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
            ProxyState proxyState = realmProxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null) {
                BaseRealm realm$object = proxyState.getRealm$realm();
                // Objects bound to a Realm on another thread are rejected before any path
                // comparison.
                if (realm$object.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy already at this Realm's path is returned unchanged. Everything else goes
                // through the cache and copy.
                if (realm$object.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext threadLocalRealmObjectContext = BaseRealm.objectContext.get();
        // The cache check means an object already handled in this pass is not copied again.
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (AtomImage) realmObjectProxy;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    // Creates an unmanaged copy down to the given depth.
    public static AtomImage createDetachedCopy(AtomImage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source or a depth beyond maxDepth yields null. With maxDepth 0 the caption is
        // copied but image stays null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        AtomImage unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new AtomImage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a smaller depth is returned as is. If this call is
            // shallower, the same instance is refilled and minDepth is lowered, so its image is
            // copied one level closer to the root.
            if (currentDepth >= cachedObject.minDepth) {
                return (AtomImage) cachedObject.object;
            } else {
                unmanagedObject = (AtomImage) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        unmanagedObject.realmSet$caption(realmObject.realmGet$caption());

        // The linked Image is copied at currentDepth + 1 with the shared cache, so one Image
        // reached twice becomes one unmanaged instance.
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
        // Only the linked object's class name is printed, not its contents.
        stringBuilder.append(realmGet$image() != null ? "Image" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Built from the values equals compares. The index fold maps 4294967298 (2^32 + 2) to
        // 4294967298 ^ 1 = 4294967299, which casts to int 3.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long index = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so objects of other classes never compare equal even
        // with matching row indices.
        if (o == null || getClass() != o.getClass()) return false;

        AtomImageRealmProxy aAtomImage = (AtomImageRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAtomImage.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAtomImage.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aAtomImage.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
