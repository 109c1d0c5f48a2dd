/*
 * Realm proxy for ArticleAtomField that reads and writes its three columns directly on a row of
 * the underlying table: two strings, richTextBlock and caption, and a link to an Image.
 * realm$injectObjectContext fills proxyState and columnInfo from BaseRealm.objectContext, and the
 * getters, setters, hashCode and equals all go through them, so it must run first. The static
 * methods build the schema description and the column indices. They also copy objects into a
 * Realm, with copyOrUpdate calling copy and recursing into ImageRealmProxy, and make unmanaged
 * detached copies down to a chosen depth. In both copy paths a shared cache maps each source
 * object to a single result.
 */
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
     * Holds the column index of each persisted field, looked up by name in the ArticleAtomField
     * object schema; the accessors pass these indices to Row and Table calls.
     */
    static final class ArticleAtomFieldColumnInfo extends ColumnInfo {
        long richTextBlockIndex;
        long captionIndex;
        long imageIndex;

        ArticleAtomFieldColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the three addColumnDetails calls below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ArticleAtomField");
            this.richTextBlockIndex = addColumnDetails("richTextBlock", objectSchemaInfo);
            this.captionIndex = addColumnDetails("caption", objectSchemaInfo);
            this.imageIndex = addColumnDetails("image", objectSchemaInfo);
        }

        /**
         * Copies every index field from src to dst; both must be ArticleAtomFieldColumnInfo or the
         * casts throw ClassCastException, and any index field added above must also be copied
         * here.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ArticleAtomFieldColumnInfo src = (ArticleAtomFieldColumnInfo) rawSrc;
            final ArticleAtomFieldColumnInfo dst = (ArticleAtomFieldColumnInfo) rawDst;
            dst.richTextBlockIndex = src.richTextBlockIndex;
            dst.captionIndex = src.captionIndex;
            dst.imageIndex = src.imageIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The field count 3 given here must agree with ArticleAtomFieldColumnInfo and with FIELD_NAMES.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Two string properties and one link to the class named Image; the names must match the
        // strings ArticleAtomFieldColumnInfo looks up, since column indices are resolved by name.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ArticleAtomField", 3, 0);
        builder.addPersistedProperty("richTextBlock", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("caption", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("image", RealmFieldType.OBJECT, "Image");
        return builder.build();
    }

    /**
     * Read-only list of the three persisted names, in the same order as the schema builder.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>(3);
        fieldNames.add("richTextBlock");
        fieldNames.add("caption");
        fieldNames.add("image");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both are null until realm$injectObjectContext sets them from the same context.
     */
    private ArticleAtomFieldColumnInfo columnInfo;
    private ProxyState<ArticleAtomField> proxyState;

    ArticleAtomFieldRealmProxy() {
        // Precondition: proxyState is already non-null here; within this class only
        // realm$injectObjectContext assigns it, and a null value makes this line throw
        // NullPointerException.
        proxyState.setConstructionFinished();
    }

    /**
     * Runs its setup once. Later calls return early because proxyState is already set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        // The column indices, Realm, row and default-value settings all come from this one context
        // object, so they describe the same row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ArticleAtomFieldColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded-field list is consulted later by realmSet$image during construction.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$richTextBlock() {
        // The Realm check runs first, then the string is read from this proxy's row at
        // richTextBlockIndex; the String cast only restates the declared type.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.richTextBlockIndex);
    }

    @Override
    public void realmSet$richTextBlock(String value) {
        // When proxyState.isUnderConstruction() is true and
        // proxyState.getAcceptDefaultValue$realm() is false, the value is dropped without an error.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the row's Table by row index with a
            // trailing true flag, whereas the branch below writes through the Row object after a
            // Realm check.
            io.realm.internal.Row row = proxyState.getRow$realm();
            // A null value clears the column with setNull instead of being passed to setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.richTextBlockIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.richTextBlockIndex, row.getIndex(), value, true);
            }
        } else {
            // Outside construction the Realm is checked before each write.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.richTextBlockIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.richTextBlockIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$caption() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.captionIndex);
    }

    @Override
    public void realmSet$caption(String value) {
        // Same two-phase write as realmSet$richTextBlock, aimed at captionIndex: dropped during
        // construction unless default values are accepted, Table-level during construction and
        // Row-level afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.captionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.captionIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.captionIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.captionIndex, value);
            }
        }
    }

    @Override
    public Image realmGet$image() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link reads as null; otherwise the linked row index is fetched and the Realm
        // builds an Image for that row, with no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.imageIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Image.class, proxyState.getRow$realm().getLink(columnInfo.imageIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$image(Image value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The link is left unchanged when "image" is listed in proxyState.getExcludeFields$realm().
            if (proxyState.getExcludeFields$realm().contains("image")) {
                return;
            }
            // The row key is read through RealmObjectProxy below, so a value that isManaged rejects is first
            // replaced by the result of copyToRealm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value unlinks the column instead of pointing it at a row.
                row.nullifyLink(columnInfo.imageIndex);
            } else {
                // checkValidObject runs before the cast reads the linked row's index.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.imageIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // Unlike the construction branch, this one neither copies an unmanaged value into the
            // Realm nor consults the excluded-field list; value goes straight to checkValidObject.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.imageIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.imageIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the schema class name, the same string used by the schema builder and the column
     * lookup.
     */
    public static String getSimpleClassName() {
        return "ArticleAtomField";
    }

    /**
     * Resolves the column indices against the given schema, which is expected to describe
     * ArticleAtomField with the three named columns.
     */
    public static ArticleAtomFieldColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ArticleAtomFieldColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new managed ArticleAtomField row and fills it from newObject; the cache is checked
     * first, so a source already copied in this pass yields its earlier copy.
     */
    public static ArticleAtomField copy(Realm realm, ArticleAtomField newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (ArticleAtomField) realmObject;
        }

        ArticleAtomField realmSource = newObject;

        ArticleAtomField realmObjectCopy = realm.createObjectInternal(ArticleAtomField.class, false, Collections.<String>emptyList());
        // The copy is cached before its fields are set, so a chain of links leading back to
        // newObject reuses this copy instead of recursing without end.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        ArticleAtomField realmTarget = realmObjectCopy;

        // Strings are copied as values, and a null stays null.
        realmTarget.realmSet$richTextBlock(realmSource.realmGet$richTextBlock());
        realmTarget.realmSet$caption(realmSource.realmGet$caption());

        // The image link resolves in three ways: null stays null, an Image already copied in this
        // pass is linked to its cached copy, and any other goes through
        // ImageRealmProxy.copyOrUpdate with the same update flag and cache.
        Image imageObj = realmSource.realmGet$image();
        if (imageObj == null) {
            realmTarget.realmSet$image(null);
        } else {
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
     * Realm with a different threadId is rejected.
     */
    public static ArticleAtomField copyOrUpdate(Realm realm, ArticleAtomField object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only an object already bound to some Realm takes these checks; an unmanaged object, or a
        // proxy with no Realm, falls through to the cache and copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A same-thread object from a Realm at a different path is not returned here; it is
            // copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The lookup keys on the source object, so repeated calls within one copy pass return the
        // first copy.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (ArticleAtomField) realmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Builds an unmanaged ArticleAtomField copy of realmObject and, through ImageRealmProxy, of
     * its image, stopping past maxDepth. Depths count links from the starting object: starting at
     * 0 with maxDepth 1, this object is copied at 0 and its Image at 1.
     */
    public static ArticleAtomField createDetachedCopy(ArticleAtomField realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth beyond maxDepth or a null source returns null, which is where the recursion
        // stops.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ArticleAtomField unmanagedObject;

        // CacheData records the shallowest depth at which each source was copied; a new source
        // gets a fresh object recorded at currentDepth.
        if (cachedObject == null) {
            unmanagedObject = new ArticleAtomField();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a greater depth, the earlier copy already holds at
            // least as many levels and is returned. Reached at a shallower depth, say first at 2
            // and now at 1, the same object is refilled and its minDepth is lowered, so its links
            // get one more level.
            if (currentDepth >= cachedObject.minDepth) {
                return (ArticleAtomField) cachedObject.object;
            } else {
                unmanagedObject = (ArticleAtomField) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }

        ArticleAtomField unmanagedCopy = unmanagedObject;
        ArticleAtomField realmSource = realmObject;

        unmanagedCopy.realmSet$richTextBlock(realmSource.realmGet$richTextBlock());

        unmanagedCopy.realmSet$caption(realmSource.realmGet$caption());

        // The image is copied one level deeper through the same cache, so an Image reached twice
        // appears as one shared object in the result.
        unmanagedCopy.realmSet$image(ImageRealmProxy.createDetachedCopy(realmSource.realmGet$image(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object yields a fixed text and no column reads.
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
        // The image is shown only as its class name or null, not by its contents, so printing does
        // not follow further links.
        stringBuilder.append(realmGet$image() != null ? "Image" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Identity comes from the Realm path, table name and row index, the same three values
        // equals compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by xoring its high half into its low half: index 5
        // gives 5, and index 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another ArticleAtomFieldRealmProxy can be equal; a plain unmanaged ArticleAtomField
        // never is.
        if (o == null || getClass() != o.getClass()) return false;

        ArticleAtomFieldRealmProxy aArticleAtomField = (ArticleAtomFieldRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aArticleAtomField.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely, and two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aArticleAtomField.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table but a different row means a different object.
        if (proxyState.getRow$realm().getIndex() != aArticleAtomField.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
