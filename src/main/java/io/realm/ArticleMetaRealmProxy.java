/*
 * Binds ArticleMeta's ten fields to one row of the ArticleMeta table in a Realm database, so each
 * getter reads that row and each setter writes it instead of Java fields. A proxy takes its realm,
 * row and column positions from the thread's object context in realm$injectObjectContext;
 * copyOrUpdate fills that context just before it constructs a proxy for an existing row and clears
 * it right after. Every setter first checks whether the proxy is still under construction: if so,
 * it writes a default value through the table or skips the write, and otherwise it checks the
 * realm and writes the row directly. The static methods copy an unmanaged object into the realm,
 * overwrite a row matched by primary key, or build a detached unmanaged copy down to a link depth,
 * and all of them share an identity cache so that a repeated or cyclic object is handled once.
 */
package io.realm;

import com.pelmeren.event.data.ArticleMeta;
import com.pelmeren.event.data.AtomImage;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Subclasses ArticleMeta so that code holding an ArticleMeta reference transparently reads and
 * writes the database row; the realmGet$ and realmSet$ overrides replace plain field access.
 */
public class ArticleMetaRealmProxy extends ArticleMeta
    implements RealmObjectProxy {

  /**
   * Maps each field to its column position in the ArticleMeta table. The positions are looked up
   * by name from the live schema, so they hold even if the table's column order differs from the
   * order of the fields here.
   */
  static final class ArticleMetaColumnInfo extends ColumnInfo {
    /**
     * Column positions filled in by the constructor, one per persisted field; the getters and
     * setters use these instead of names.
     */
    long idIndex;
    long updatedAtIndex;
    long localeIndex;
    long titleIndex;
    long articleTypeIndex;
    long thumbnailIndex;
    long mediaIconIndex;
    long breakingIndex;
    long tagsIndex;
    long lastUpdatedIndex;

    ArticleMetaColumnInfo(OsSchemaInfo schemaInfo) {
      // Ten matches the number of addColumnDetails calls below; adding a field means raising this
      // count and adding a lookup.
      super(10);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ArticleMeta");
      this.idIndex = addColumnDetails("id", objectSchemaInfo);
      this.updatedAtIndex = addColumnDetails("updatedAt", objectSchemaInfo);
      this.localeIndex = addColumnDetails("locale", objectSchemaInfo);
      this.titleIndex = addColumnDetails("title", objectSchemaInfo);
      this.articleTypeIndex = addColumnDetails("articleType", objectSchemaInfo);
      this.thumbnailIndex = addColumnDetails("thumbnail", objectSchemaInfo);
      this.mediaIconIndex = addColumnDetails("mediaIcon", objectSchemaInfo);
      this.breakingIndex = addColumnDetails("breaking", objectSchemaInfo);
      this.tagsIndex = addColumnDetails("tags", objectSchemaInfo);
      this.lastUpdatedIndex = addColumnDetails("lastUpdated", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ArticleMetaColumnInfo src = (ArticleMetaColumnInfo) rawSrc;
      final ArticleMetaColumnInfo dst = (ArticleMetaColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.updatedAtIndex = src.updatedAtIndex;
      dst.localeIndex = src.localeIndex;
      dst.titleIndex = src.titleIndex;
      dst.articleTypeIndex = src.articleTypeIndex;
      dst.thumbnailIndex = src.thumbnailIndex;
      dst.mediaIconIndex = src.mediaIconIndex;
      dst.breakingIndex = src.breakingIndex;
      dst.tagsIndex = src.tagsIndex;
      dst.lastUpdatedIndex = src.lastUpdatedIndex;
    }
  }

  /**
   * Built once when the class loads, and describes the table layout this proxy expects the realm
   * to have.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Column positions for the bound table, set by realm$injectObjectContext from the thread's
   * object context.
   */
  private ArticleMetaColumnInfo columnInfo;
  /**
   * Holds the realm and row this proxy is bound to; it stays null until realm$injectObjectContext
   * runs, and every accessor dereferences it.
   */
  private ProxyState<ArticleMeta> proxyState;
  /**
   * Unmodifiable list of the ten field names, in the same order as the schema built in
   * createExpectedObjectSchemaInfo.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<>(10);
    fieldNames.add("id");
    fieldNames.add("updatedAt");
    fieldNames.add("locale");
    fieldNames.add("title");
    fieldNames.add("articleType");
    fieldNames.add("thumbnail");
    fieldNames.add("mediaIcon");
    fieldNames.add("breaking");
    fieldNames.add("tags");
    fieldNames.add("lastUpdated");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  ArticleMetaRealmProxy() {
    // The constructor runs before realm$injectObjectContext() has set proxyState, so this call
    // relies on proxyState being filled in by the time it is reached; creating the proxy outside
    // the object-context setup in copyOrUpdate would dereference a null field.
    proxyState.setConstructionFinished();
  }

  /**
   * Binds the proxy to the realm, row, column info, default-value flag and excluded fields held by
   * the current thread's object context. The early return makes a second call a no-op, so an
   * existing binding is never replaced.
   */
  @SuppressWarnings("cast")
  @Override
  public void realm$injectObjectContext() {
    if (proxyState != null) {
      return;
    }
    // The context is per-thread, so the caller must have set it on this same thread just before
    // construction, as copyOrUpdate does.
    final BaseRealm.RealmObjectContext realmThreadState = BaseRealm.objectContext.get();
    columnInfo = (ArticleMetaColumnInfo) realmThreadState.getColumnInfo();
    proxyState = new ProxyState<ArticleMeta>(this);
    proxyState.setRealm$realm(realmThreadState.getRealm());
    proxyState.setRow$realm(realmThreadState.getRow());
    proxyState.setAcceptDefaultValue$realm(realmThreadState.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(realmThreadState.getExcludeFields());
  }

  /**
   * Each string getter works the same way: it checks that the realm is usable, then reads the
   * column at its stored position from the bound row, so a null column comes back as null.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$updatedAt() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedAtIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$locale() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localeIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$title() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$articleType() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.articleTypeIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public AtomImage realmGet$thumbnail() {
    proxyState.getRealm$realm().checkIfValid();
    // An unset link is reported as null without touching the AtomImage table.
    if (proxyState.getRow$realm().isNullLink(columnInfo.thumbnailIndex)) {
      return null;
    }
    // Resolves the link by row index into a managed AtomImage. Passing false and an empty exclude
    // list means that object does not accept default values and excludes no fields.
    return proxyState.getRealm$realm().get(AtomImage.class, proxyState.getRow$realm().getLink(columnInfo.thumbnailIndex), false, Collections.<String>emptyList());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$mediaIcon() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mediaIconIndex);
  }

  /**
   * The column is required (see createExpectedObjectSchemaInfo), so the read always yields a
   * primitive boolean rather than a nullable value.
   */
  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$breaking() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.breakingIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$tags() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagsIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public Date realmGet$lastUpdated() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastUpdatedIndex);
  }

  /**
   * The primary key can be set only while the row is being created, and even then the value is
   * ignored here, because createObjectInternal already stores the key. Any later call throws
   * RealmException after the validity check.
   */
  @Override
  public void realmSet$id(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  /**
   * During construction, the value is written only when the context accepts default values; the
   * trailing true in the Table call marks the write as a default. After construction, the value
   * goes straight to the row, and null clears the nullable column. The locale, title, articleType,
   * mediaIcon and tags setters follow the same pattern.
   */
  @Override
  public void realmSet$updatedAt(String value) {
    if (proxyState.isUnderConstruction()) {
      // When default values are rejected, as in copy, the construction-time write is dropped and
      // the column keeps what createObjectInternal gave it.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.updatedAtIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.updatedAtIndex, row.getIndex(), value, true);
      }
      return;
    }

    // Checks the realm before writing, so a write through a closed or unusable realm fails here
    // rather than reaching the row.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.updatedAtIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.updatedAtIndex, value);
    }
  }

  @Override
  public void realmSet$locale(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.localeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.localeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.localeIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.localeIndex, value);
    }
  }

  @Override
  public void realmSet$title(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.titleIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }
  }

  @Override
  public void realmSet$articleType(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.articleTypeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.articleTypeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.articleTypeIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.articleTypeIndex, value);
    }
  }

  /**
   * Setting a link needs the target to be a managed AtomImage row, because the link stores only
   * that row's index.
   */
  @Override
  public void realmSet$thumbnail(AtomImage value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Fields named in the exclude list are left untouched during construction, even when default
      // values are accepted.
      if (proxyState.getExcludeFields$realm().contains("thumbnail")) {
        return;
      }
      // Only during construction, an unmanaged AtomImage is first copied into this realm so a row
      // index exists to link to. For example, a new AtomImage() becomes a managed copy, and the
      // link points at that copy, not at the caller's object.
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.thumbnailIndex);
      } else {
        // checkValidObject vets the target before its row index is read and stored in the link
        // column.
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.thumbnailIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
      return;
    }

    // Outside construction, the value is not copied into the realm; checkValidObject alone decides
    // whether it can be linked.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.thumbnailIndex);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.thumbnailIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  @Override
  public void realmSet$mediaIcon(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.mediaIconIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.mediaIconIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.mediaIconIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.mediaIconIndex, value);
    }
  }

  /**
   * The column is a primitive boolean with no null case, so both branches write the value as
   * given.
   */
  @Override
  public void realmSet$breaking(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.breakingIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.breakingIndex, value);
  }

  @Override
  public void realmSet$tags(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.tagsIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.tagsIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.tagsIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.tagsIndex, value);
    }
  }

  /**
   * lastUpdated is required, so null is rejected with IllegalArgumentException in both branches.
   * During construction, the null check comes after the default-value check, so with defaults
   * rejected even a null returns silently.
   */
  @Override
  public void realmSet$lastUpdated(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdated' to null.");
      }
      row.getTable().setDate(columnInfo.lastUpdatedIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdated' to null.");
    }
    proxyState.getRow$realm().setDate(columnInfo.lastUpdatedIndex, value);
  }

  /**
   * Describes the expected table: ten persisted properties and no computed ones. The three
   * booleans on each property are primary key, indexed and required.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ArticleMeta", 10, 0);
    // id is the primary key and is indexed, but it is not required, so a null id is a legal key
    // value. copyOrUpdate searches for it with findFirstNull.
    builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
    builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("locale", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("articleType", RealmFieldType.STRING, false, false, false);
    // thumbnail is a link to a row of the AtomImage table rather than a value column.
    builder.addPersistedLinkProperty("thumbnail", RealmFieldType.OBJECT, "AtomImage");
    builder.addPersistedProperty("mediaIcon", RealmFieldType.STRING, false, false, false);
    // breaking and lastUpdated are the only required columns, which is why their setters never
    // write null.
    builder.addPersistedProperty("breaking", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("tags", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("lastUpdated", RealmFieldType.DATE, false, false, true);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves column positions against the given schema; it is called once the realm's actual
   * schema is known.
   */
  public static ArticleMetaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ArticleMetaColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "ArticleMeta";
  }

  /**
   * Returns a managed ArticleMeta for object. It returns object itself if object already belongs
   * to this realm, returns the cached proxy if object was handled earlier in this operation,
   * overwrites the row with the same id when update is set and such a row exists, and otherwise
   * inserts a new row through copy.
   */
  public static ArticleMeta copyOrUpdate(Realm realm, ArticleMeta object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    // Only a proxy that is already bound to a realm can skip the copy; an unmanaged ArticleMeta
    // always falls through.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      // Mixing threads is refused outright, even when both realms share the same file.
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      // Realms are compared by file path, so an object from another instance of the same file on
      // this thread is returned without copying.
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache is keyed by the source object, so an object that is reached twice, for example
    // through a cycle, maps to one managed row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ArticleMeta) cachedRealmObject;
    }

    ArticleMeta realmObject = null;
    boolean canUpdate = update;
    // Looks up the existing row by primary key. A null id matches the first row whose id is null,
    // and a non-null id matches by exact string.
    if (canUpdate) {
      Table table = realm.getTable(ArticleMeta.class);
      long pkColumnIndex = ((ArticleMetaColumnInfo) realm.getSchema().getColumnInfo(ArticleMeta.class)).idIndex;
      String value = object.realmGet$id();
      long rowIndex;
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, value);
      }
      // A match builds a proxy bound to that row and caches it before update runs, so nested
      // references back to object resolve to this row.
      if (rowIndex != Table.NO_MATCH) {
        try {
          // The object context must be set before the proxy is constructed, since
          // realm$injectObjectContext() reads the realm, row and column info from it; the finally
          // block clears it even if construction throws, so a later proxy never picks up stale
          // state.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ArticleMeta.class), false, Collections.<String> emptyList());
          realmObject = new ArticleMetaRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      } else {
        // With no matching row there is nothing to update, so the object is inserted as a new row
        // even though update was requested.
        canUpdate = false;
      }
    }

    if (canUpdate) {
      return update(realm, realmObject, object, cache);
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * Inserts a new row keyed by newObject's id and copies every other field into it. The thumbnail
   * goes through AtomImageRealmProxy.copyOrUpdate with the caller's update flag, unless the cache
   * already holds its managed copy.
   */
  public static ArticleMeta copy(Realm realm, ArticleMeta newObject, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    // Repeats the cache check, since copy can also be called directly and not only from
    // copyOrUpdate.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ArticleMeta) cachedRealmObject;
    }

    // default values are not accepted for the new object.
    ArticleMeta realmObject = realm.createObjectInternal(ArticleMeta.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
    // The cache entry is added before any fields are copied, so a thumbnail whose graph leads back
    // to newObject finds this row instead of inserting a duplicate.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    ArticleMeta realmObjectSource = newObject;
    ArticleMeta realmObjectCopy = realmObject;

    realmObjectCopy.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
    realmObjectCopy.realmSet$locale(realmObjectSource.realmGet$locale());
    realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
    realmObjectCopy.realmSet$articleType(realmObjectSource.realmGet$articleType());

    // A null thumbnail clears the link, a thumbnail already copied in this pass reuses its managed
    // copy, and any other thumbnail is copied or updated first.
    AtomImage thumbnailObj = realmObjectSource.realmGet$thumbnail();
    if (thumbnailObj == null) {
      realmObjectCopy.realmSet$thumbnail(null);
    } else {
      AtomImage cachethumbnail = (AtomImage) cache.get(thumbnailObj);
      if (cachethumbnail != null) {
        realmObjectCopy.realmSet$thumbnail(cachethumbnail);
      } else {
        realmObjectCopy.realmSet$thumbnail(AtomImageRealmProxy.copyOrUpdate(realm, thumbnailObj, update, cache));
      }
    }

    realmObjectCopy.realmSet$mediaIcon(realmObjectSource.realmGet$mediaIcon());
    realmObjectCopy.realmSet$breaking(realmObjectSource.realmGet$breaking());
    realmObjectCopy.realmSet$tags(realmObjectSource.realmGet$tags());
    // lastUpdated is copied last; a source whose lastUpdated is null makes this setter throw
    // IllegalArgumentException after the earlier fields are already written.
    realmObjectCopy.realmSet$lastUpdated(realmObjectSource.realmGet$lastUpdated());
    return realmObject;
  }

  /**
   * Overwrites every non-key field of the existing row with newObject's values; the id stays as it
   * is because it is what matched the row.
   */
  static ArticleMeta update(Realm realm, ArticleMeta realmObject, ArticleMeta newObject,
      Map<RealmModel,RealmObjectProxy> cache) {
    realmObject.realmSet$updatedAt(newObject.realmGet$updatedAt());
    realmObject.realmSet$locale(newObject.realmGet$locale());
    realmObject.realmSet$title(newObject.realmGet$title());
    realmObject.realmSet$articleType(newObject.realmGet$articleType());

    AtomImage thumbnailObj = newObject.realmGet$thumbnail();
    if (thumbnailObj == null) {
      realmObject.realmSet$thumbnail(null);
    } else {
      AtomImage cachethumbnail = (AtomImage) cache.get(thumbnailObj);
      if (cachethumbnail != null) {
        realmObject.realmSet$thumbnail(cachethumbnail);
      } else {
        // Unlike copy, the nested thumbnail is always copied with update set to true, so an
        // AtomImage with a matching key is overwritten rather than duplicated.
        realmObject.realmSet$thumbnail(AtomImageRealmProxy.copyOrUpdate(realm, thumbnailObj, true, cache));
      }
    }

    realmObject.realmSet$mediaIcon(newObject.realmGet$mediaIcon());
    realmObject.realmSet$breaking(newObject.realmGet$breaking());
    realmObject.realmSet$tags(newObject.realmGet$tags());
    realmObject.realmSet$lastUpdated(newObject.realmGet$lastUpdated());
    return realmObject;
  }

  /**
   * Builds an unmanaged ArticleMeta from a managed one, following links to at most maxDepth
   * levels. For example, with maxDepth 0 the article is copied at depth 0, but its thumbnail is
   * requested at depth 1, which exceeds 0, so the copy's thumbnail is null.
   */
  public static ArticleMeta createDetachedCopy(ArticleMeta realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Beyond the allowed depth, or for a null source, the result is null; that null is what a
    // parent stores for a link it may not follow.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ArticleMeta unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ArticleMeta();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // An object already copied at the same or a shallower depth is reused as is, since that
      // earlier copy followed its links at least as deeply.
      if (currentDepth >= cachedObject.minDepth) {
        return (ArticleMeta) cachedObject.object;
      } else {
        // The object was first reached deeper down, for example at depth 2 and now at depth 1. The
        // same instance is refilled and minDepth is lowered to 1, so its links get one more level
        // than before.
        unmanagedObject = (ArticleMeta) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    }
    ArticleMeta unmanagedCopy = unmanagedObject;
    ArticleMeta realmSource = realmObject;
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
    unmanagedCopy.realmSet$locale(realmSource.realmGet$locale());
    unmanagedCopy.realmSet$title(realmSource.realmGet$title());
    unmanagedCopy.realmSet$articleType(realmSource.realmGet$articleType());

    // Deep copy of thumbnail
    unmanagedCopy.realmSet$thumbnail(AtomImageRealmProxy.createDetachedCopy(realmSource.realmGet$thumbnail(), currentDepth + 1, maxDepth, cache));
    // The remaining fields are plain values and are copied without any depth accounting.
    unmanagedCopy.realmSet$mediaIcon(realmSource.realmGet$mediaIcon());
    unmanagedCopy.realmSet$breaking(realmSource.realmGet$breaking());
    unmanagedCopy.realmSet$tags(realmSource.realmGet$tags());
    unmanagedCopy.realmSet$lastUpdated(realmSource.realmGet$lastUpdated());

    // Returns the cached instance, so every reference to the same source inside one detached copy
    // is the same Java object.
    return unmanagedObject;
  }

  /**
   * Reports an invalid proxy as "Invalid object" instead of reading it, because every getter below
   * would otherwise hit the realm checks.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ArticleMeta = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{updatedAt:");
    stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{locale:");
    stringBuilder.append(realmGet$locale() != null ? realmGet$locale() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{articleType:");
    stringBuilder.append(realmGet$articleType() != null ? realmGet$articleType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{thumbnail:");
    // The linked thumbnail is shown only as the type name AtomImage, or as null, and is never
    // expanded.
    stringBuilder.append(realmGet$thumbnail() != null ? "AtomImage" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mediaIcon:");
    stringBuilder.append(realmGet$mediaIcon() != null ? realmGet$mediaIcon() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{breaking:");
    stringBuilder.append(realmGet$breaking());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tags:");
    stringBuilder.append(realmGet$tags() != null ? realmGet$tags() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastUpdated:");
    // lastUpdated is appended without a null check, because its setters never store null.
    stringBuilder.append(realmGet$lastUpdated());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the identity of the row: realm path, table name and row index. For example, row index 5
   * folds to 5 in the last step, so two proxies for the same row of the same file hash alike,
   * whatever their field values.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int by XORing its high and low halves.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they point at the same row index of the same table in the same
   * realm file; field values are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact proxy class, so an unmanaged ArticleMeta is never equal to a proxy, even
    // with identical fields.
    if (o == null || getClass() != o.getClass()) return false;

    ArticleMetaRealmProxy aArticleMeta = (ArticleMetaRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aArticleMeta.proxyState.getRealm$realm().getPath();
    // A null path matches only a null path; otherwise the paths are compared as strings.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aArticleMeta.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row indexes are compared last, after the cheaper path and table-name checks have passed.
    if (proxyState.getRow$realm().getIndex() != aArticleMeta.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}
