/*
 * Maps the Article model onto a row of a Realm table, so each field getter and setter reads or
 * writes a column of that row instead of a Java field. Static methods move whole object graphs.
 * copyOrUpdate either returns the object, updates the row with the same id, or calls copy to
 * create a new row, and both paths recurse into the hero link and the body and articleTags lists
 * through the other proxies, sharing one cache so each source object is handled once.
 * createDetachedCopy walks the other way, into plain Article objects, down to a given depth. An
 * instance works only after realm$injectObjectContext has filled proxyState and columnInfo from
 * the object context that its creator sets.
 */
package io.realm;

import com.pelmeren.event.data.Article;
import com.pelmeren.event.data.ArticleAtom;
import com.pelmeren.event.data.ArticleHero;
import com.pelmeren.event.data.ArticleTag;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

public class ArticleRealmProxy extends Article
  implements RealmObjectProxy
{
  /**
   * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
  private static final List<String> fieldNames;
  /**
   * Column indices for this object's table, set by realm$injectObjectContext and read by every
   * accessor, so accessors cannot run before injection.
   */
  private ArticleColumnInfo columnInfo;
  /**
   * Binds this proxy to its Realm and row. It stays null until realm$injectObjectContext runs, and
   * that method returns early once it is set, so the binding happens at most once per instance.
   */
  private ProxyState<Article> proxyState;
  /**
   * Wrappers over the row's link lists, built on first use and kept so repeated getter calls
   * return the same RealmList instance.
   */
  private RealmList<ArticleTag> articleTagsList;
  private RealmList<ArticleAtom> bodyList;
  
  /**
   * Only reachable inside this package. proxyState must already be non-null when this body runs;
   * realm$injectObjectContext is what sets it, from the context that copyOrUpdate sets just before
   * calling new. Marking construction finished ends the under-construction branch in every setter,
   * so later writes go through the validity check.
   */
  ArticleRealmProxy() {
    proxyState.setConstructionFinished();
  }
  
  /**
   * Creates a new row keyed by newObject's id and copies every property into it, recursing into
   * linked objects. cache maps source objects to the managed objects made for them in this pass,
   * so a hit returns at once and a source reached twice still yields one row. The update flag is
   * only passed on to the linked objects' copyOrUpdate; it is not used for this row.
   */
  public static Article copy(Realm realm, Article newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache)
  {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Article)cachedRealmObject;
    }
    // The primary key is given at creation because realmSet$id refuses any change once
    // construction has finished; the empty list means no fields are excluded.
    Article realmObject = (Article)realm.createObjectInternal(Article.class, newObject.realmGet$id(), false, Collections.emptyList());
    // Recorded before links are followed, so a cycle leading back to newObject finds this row in
    // the cache instead of recursing without end.
    cache.put(newObject, (RealmObjectProxy)realmObject);
    
    realmObject.realmSet$createdAt(newObject.realmGet$createdAt());
    realmObject.realmSet$updatedAt(newObject.realmGet$updatedAt());
    realmObject.realmSet$locale(newObject.realmGet$locale());
    realmObject.realmSet$title(newObject.realmGet$title());
    realmObject.realmSet$articleType(newObject.realmGet$articleType());
    realmObject.realmSet$contentType(newObject.realmGet$contentType());
    
    // A null hero clears the link; otherwise a hero already copied in this pass is reused from the
    // cache, and only an unseen one goes to ArticleHeroRealmProxy.copyOrUpdate.
    ArticleHero heroObj = newObject.realmGet$hero();
    if (heroObj == null)
    {
      realmObject.realmSet$hero(null);
    }
    else
    {
      ArticleHero cachehero = (ArticleHero)cache.get(heroObj);
      if (cachehero != null)
      {
        realmObject.realmSet$hero(cachehero);
      }
      else
      {
        realmObject.realmSet$hero(ArticleHeroRealmProxy.copyOrUpdate(realm, heroObj, update, cache));
      }
    }
    // A null source list leaves the new row's list as it was created. A non-null one is replayed
    // item by item, in order, through the cache or ArticleAtomRealmProxy.copyOrUpdate.
    RealmList<ArticleAtom> bodyList = newObject.realmGet$body();
    if (bodyList != null)
    {
      RealmList<ArticleAtom> bodyRealmList = realmObject.realmGet$body();
      // Cleared before refilling so the list ends with exactly the source items in source order,
      // whatever it held before.
      bodyRealmList.clear();
      for (int i = 0; i < bodyList.size(); i++)
      {
        ArticleAtom bodyItem = (ArticleAtom)bodyList.get(i);
        ArticleAtom cachebody = (ArticleAtom)cache.get(bodyItem);
        if (cachebody != null)
        {
          bodyRealmList.add(cachebody);
        }
        else
        {
          bodyRealmList.add(ArticleAtomRealmProxy.copyOrUpdate(realm, bodyItem, update, cache));
        }
      }
    }
    // Same scheme as body, with items passed through ArticleTagRealmProxy.
    RealmList<ArticleTag> articleTagsList = newObject.realmGet$articleTags();
    if (articleTagsList != null)
    {
      RealmList<ArticleTag> articleTagsRealmList = realmObject.realmGet$articleTags();
      articleTagsRealmList.clear();
      for (int i = 0; i < articleTagsList.size(); i++)
      {
        ArticleTag articleTagsItem = (ArticleTag)articleTagsList.get(i);
        ArticleTag cachearticleTags = (ArticleTag)cache.get(articleTagsItem);
        if (cachearticleTags != null)
        {
          articleTagsRealmList.add(cachearticleTags);
        }
        else
        {
          articleTagsRealmList.add(ArticleTagRealmProxy.copyOrUpdate(realm, articleTagsItem, update, cache));
        }
      }
    }
    // checksum and lastUpdated are non-nullable. If either is null in newObject, its setter throws
    // IllegalArgumentException after the row and its links have already been written.
    realmObject.realmSet$cannonicalUrl(newObject.realmGet$cannonicalUrl());
    realmObject.realmSet$checksum(newObject.realmGet$checksum());
    realmObject.realmSet$lastUpdated(newObject.realmGet$lastUpdated());
    return realmObject;
  }
  
  /**
   * Turns any Article into one managed by realm. A managed object from the same thread and the
   * same file is returned unchanged. With update true and a stored row whose id matches, that row
   * is overwritten through update; otherwise copy makes a new row. Example: update true and id
   * "a1" already stored leads to update on that row; update false, or no row with "a1", leads to
   * copy.
   */
  public static Article copyOrUpdate(Realm realm, Article object, boolean update, Map<RealmModel, RealmObjectProxy> cache)
  {
    // An object already managed by this Realm is returned as it is
    if ((object instanceof RealmObjectProxy) && 
      (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null))
    {
      BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      // Objects held by a Realm on another thread are rejected, even if the same file is open
      // here.
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      // Only the same file counts as the same Realm. A managed object from a different file on
      // this thread falls through and is copied like an unmanaged one.
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A source already handled in this pass returns its earlier result, which keeps shared and
    // cyclic references pointing to one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Article)cachedRealmObject;
    }
    ArticleRealmProxy realmObject = null;
    // canUpdate starts as the caller's flag and drops to false when no row has the same primary
    // key.
    boolean canUpdate = update;
    if (canUpdate)
    {
      Table table = realm.getTable(Article.class);
      
      long pkColumnIndex = ((ArticleColumnInfo)realm.getSchema().getColumnInfo(Article.class)).idIndex;
      String value = object.realmGet$id();
      
      long rowIndex = Table.NO_MATCH;
      // The id column is nullable, so a null id is matched against the row whose id is null rather
      // than looked up as a string.
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, value);
      }
      if (rowIndex == Table.NO_MATCH)
      {
        canUpdate = false;
      }
      else
      {
        try
        {
          // The context carries realm, existing row, column info, no default values and no
          // excluded fields. The proxy created next takes these in realm$injectObjectContext,
          // which binds it to the row that was found.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Article.class), false, Collections.emptyList());
          
          realmObject = new ArticleRealmProxy();
          // Cached before update follows links, for the same cycle reason as in copy.
          cache.put(object, realmObject);
        }
        finally
        {
          // Cleared even if construction throws, so a later proxy on this thread is not bound to
          // this row from a stale context.
          objectContext.clear();
        }
      }
    }
    // copy still receives the caller's update flag, so linked objects may be updated by key even
    // when this Article gets a new row.
    return canUpdate ? 
    
      update(realm, realmObject, object, cache) : 
      copy(realm, object, update, cache);
  }
  
  /**
   * Builds plain Article objects from a managed graph. currentDepth counts links followed from the
   * root, and the cache maps each managed object to its copy and the shallowest depth it was built
   * at. Example with maxDepth 1: the root at depth 0 passes depth 1 to its hero and list items. An
   * Article reached at depth 1 copies its scalars, gets null lists, and requests its hero at depth
   * 2. Any call here with depth 2 returns null.
   */
  public static Article createDetachedCopy(Article realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache)
  {
    if ((currentDepth > maxDepth) || (realmObject == null)) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Article unmanagedObject;
    if (cachedObject == null)
    {
      unmanagedObject = new Article();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    else
    {
      // An object met again at the same or a deeper depth reuses its copy as is. Met at a
      // shallower depth, the same copy is refilled below with the lower depth, so its links reach
      // further. Example: first built at depth 2 with maxDepth 2, then reached at depth 1, it is
      // refilled and its lists are copied instead of left null.
      if (currentDepth >= cachedObject.minDepth) {
        return (Article)cachedObject.object;
      }
      unmanagedObject = (Article)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    // Scalars are always copied, even at maxDepth; only links and lists are cut off by depth.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
    unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
    unmanagedObject.realmSet$locale(realmObject.realmGet$locale());
    unmanagedObject.realmSet$title(realmObject.realmGet$title());
    unmanagedObject.realmSet$articleType(realmObject.realmGet$articleType());
    unmanagedObject.realmSet$contentType(realmObject.realmGet$contentType());
    
    // Requested with depth + 1, so at maxDepth the call receives a depth above the limit.
    unmanagedObject.realmSet$hero(ArticleHeroRealmProxy.createDetachedCopy(realmObject.realmGet$hero(), currentDepth + 1, maxDepth, cache));
    // At maxDepth the lists are set to null rather than empty, so a cut-off list differs from one
    // that is really empty.
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$body(null);
    } else {
      RealmList<ArticleAtom> managedbodyList = realmObject.realmGet$body();
      RealmList<ArticleAtom> unmanagedbodyList = new RealmList<ArticleAtom>();
      unmanagedObject.realmSet$body(unmanagedbodyList);
      int nextDepth = currentDepth + 1;
      int size = managedbodyList.size();
      for (int i = 0; i < size; i++) {
        ArticleAtom item = ArticleAtomRealmProxy.createDetachedCopy((ArticleAtom)managedbodyList.get(i), nextDepth, maxDepth, cache);
        unmanagedbodyList.add(item);
      }
    }
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$articleTags(null);
    } else {
      RealmList<ArticleTag> managedarticleTagsList = realmObject.realmGet$articleTags();
      RealmList<ArticleTag> unmanagedarticleTagsList = new RealmList<ArticleTag>();
      unmanagedObject.realmSet$articleTags(unmanagedarticleTagsList);
      int nextDepth = currentDepth + 1;
      int size = managedarticleTagsList.size();
      for (int i = 0; i < size; i++) {
        ArticleTag item = ArticleTagRealmProxy.createDetachedCopy((ArticleTag)managedarticleTagsList.get(i), nextDepth, maxDepth, cache);
        unmanagedarticleTagsList.add(item);
      }
    }
    unmanagedObject.realmSet$cannonicalUrl(realmObject.realmGet$cannonicalUrl());
    unmanagedObject.realmSet$checksum(realmObject.realmGet$checksum());
    unmanagedObject.realmSet$lastUpdated(realmObject.realmGet$lastUpdated());
    
    return unmanagedObject;
  }
  
  /**
   * Describes the table that holds Article: 13 persisted properties and no computed ones, in the
   * same order as the column lookups in ArticleColumnInfo. The three flags after each type are
   * primary key, indexed and required. Each link property names the class it points to, with
   * OBJECT for a single link and LIST for a list.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Article", 13, 0);
    
    // id is the primary key and indexed but not required, so it may be null; copyOrUpdate handles
    // that case with findFirstNull.
    builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
    builder.addPersistedProperty("createdAt", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("locale", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("articleType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("contentType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("hero", RealmFieldType.OBJECT, "ArticleHero");
    builder.addPersistedLinkProperty("body", RealmFieldType.LIST, "ArticleAtom");
    builder.addPersistedLinkProperty("articleTags", RealmFieldType.LIST, "ArticleTag");
    builder.addPersistedProperty("cannonicalUrl", RealmFieldType.STRING, false, false, false);
    // checksum and lastUpdated are the only required properties, which is why their setters throw
    // on null.
    builder.addPersistedProperty("checksum", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("lastUpdated", RealmFieldType.DATE, false, false, true);
    
    return builder.build();
  }
  
  /**
   * Each call builds a new info from the given schema, so the indices come from that schema, not
   * from fixed numbers.
   */
  public static ArticleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo)
  {
    return new ArticleColumnInfo(schemaInfo);
  }
  
  /**
   * Same name as the schema entry built in createExpectedObjectSchemaInfo and looked up in
   * ArticleColumnInfo.
   */
  public static String getSimpleClassName()
  {
    return "Article";
  }
  
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return schemaInfo;
  }
  
  /**
   * Overwrites every property of the managed realmObject except id with newObject's values. Linked
   * objects go through copyOrUpdate with update fixed to true, so rows they match by key are
   * overwritten as well. Unlike copy, a null body or articleTags list in newObject empties the
   * stored list.
   */
  static Article update(Realm realm, Article realmObject, Article newObject, Map<RealmModel, RealmObjectProxy> cache)
  {
    realmObject.realmSet$createdAt(newObject.realmGet$createdAt());
    realmObject.realmSet$updatedAt(newObject.realmGet$updatedAt());
    realmObject.realmSet$locale(newObject.realmGet$locale());
    realmObject.realmSet$title(newObject.realmGet$title());
    realmObject.realmSet$articleType(newObject.realmGet$articleType());
    realmObject.realmSet$contentType(newObject.realmGet$contentType());
    
    ArticleHero heroObj = newObject.realmGet$hero();
    if (heroObj == null)
    {
      realmObject.realmSet$hero(null);
    }
    else
    {
      ArticleHero cachehero = (ArticleHero)cache.get(heroObj);
      if (cachehero != null)
      {
        realmObject.realmSet$hero(cachehero);
      }
      else
      {
        realmObject.realmSet$hero(ArticleHeroRealmProxy.copyOrUpdate(realm, heroObj, true, cache));
      }
    }
    RealmList<ArticleAtom> bodyList = newObject.realmGet$body();
    RealmList<ArticleAtom> bodyRealmList = realmObject.realmGet$body();
    // Lists of equal size are updated in place, others are rebuilt
    if ((bodyList != null) && (bodyList.size() == bodyRealmList.size()))
    {
      // Example: 3 stored atoms and 3 new ones replace slots 0 to 2 with set; 3 stored and 2 new
      // clear the list and rebuild it with 2.
      int numBodyItems = bodyList.size();
      for (int j = 0; j < numBodyItems; j++)
      {
        ArticleAtom bodyItem = (ArticleAtom)bodyList.get(j);
        ArticleAtom cachebody = (ArticleAtom)cache.get(bodyItem);
        if (cachebody != null)
        {
          bodyRealmList.set(j, cachebody);
        }
        else
        {
          bodyRealmList.set(j, ArticleAtomRealmProxy.copyOrUpdate(realm, bodyItem, true, cache));
        }
      }
    }
    else
    {
      // Also reached when bodyList is null, which leaves the stored list empty.
      bodyRealmList.clear();
      if (bodyList != null) {
        for (int j = 0; j < bodyList.size(); j++)
        {
          ArticleAtom bodyItem = (ArticleAtom)bodyList.get(j);
          ArticleAtom cachebody = (ArticleAtom)cache.get(bodyItem);
          if (cachebody != null)
          {
            bodyRealmList.add(cachebody);
          }
          else
          {
            bodyRealmList.add(ArticleAtomRealmProxy.copyOrUpdate(realm, bodyItem, true, cache));
          }
        }
      }
    }
    RealmList<ArticleTag> articleTagsList = newObject.realmGet$articleTags();
    RealmList<ArticleTag> articleTagsRealmList = realmObject.realmGet$articleTags();
    // Same in-place or rebuild rule as body, applied to the tags list.
    if ((articleTagsList != null) && (articleTagsList.size() == articleTagsRealmList.size()))
    {
      int numArticleTagsItems = articleTagsList.size();
      for (int i = 0; i < numArticleTagsItems; i++)
      {
        ArticleTag articleTagsItem = (ArticleTag)articleTagsList.get(i);
        ArticleTag cachearticleTags = (ArticleTag)cache.get(articleTagsItem);
        if (cachearticleTags != null)
        {
          articleTagsRealmList.set(i, cachearticleTags);
        }
        else
        {
          articleTagsRealmList.set(i, ArticleTagRealmProxy.copyOrUpdate(realm, articleTagsItem, true, cache));
        }
      }
    }
    else
    {
      articleTagsRealmList.clear();
      if (articleTagsList != null) {
        for (int i = 0; i < articleTagsList.size(); i++)
        {
          ArticleTag articleTagsItem = (ArticleTag)articleTagsList.get(i);
          ArticleTag cachearticleTags = (ArticleTag)cache.get(articleTagsItem);
          if (cachearticleTags != null)
          {
            articleTagsRealmList.add(cachearticleTags);
          }
          else
          {
            articleTagsRealmList.add(ArticleTagRealmProxy.copyOrUpdate(realm, articleTagsItem, true, cache));
          }
        }
      }
    }
    realmObject.realmSet$cannonicalUrl(newObject.realmGet$cannonicalUrl());
    realmObject.realmSet$checksum(newObject.realmGet$checksum());
    realmObject.realmSet$lastUpdated(newObject.realmGet$lastUpdated());
    return realmObject;
  }
  
  @Override
  public ProxyState<?> realmGet$proxyState()
  {
    return this.proxyState;
  }
  
  @Override
  public RealmList<ArticleTag> realmGet$articleTags()
  {
    // Each getter first checks that the Realm is still valid, then reads the column at the index
    // held in columnInfo.
    this.proxyState.getRealm$realm().checkIfValid();
    // Built on first call and kept in the field, so every later call returns this same RealmList.
    if (this.articleTagsList != null) {
      return this.articleTagsList;
    }
    OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.articleTagsIndex);
    this.articleTagsList = new RealmList<ArticleTag>(ArticleTag.class, osList, this.proxyState.getRealm$realm());
    return this.articleTagsList;
  }
  
  @Override
  public String realmGet$articleType()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.articleTypeIndex);
  }
  
  @Override
  public RealmList<ArticleAtom> realmGet$body()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    if (this.bodyList != null) {
      return this.bodyList;
    }
    OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.bodyIndex);
    this.bodyList = new RealmList<ArticleAtom>(ArticleAtom.class, osList, this.proxyState.getRealm$realm());
    return this.bodyList;
  }
  
  @Override
  public String realmGet$cannonicalUrl()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.cannonicalUrlIndex);
  }
  
  @Override
  public String realmGet$checksum()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.checksumIndex);
  }
  
  @Override
  public String realmGet$contentType()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.contentTypeIndex);
  }
  
  @Override
  public String realmGet$createdAt()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.createdAtIndex);
  }
  
  @Override
  public ArticleHero realmGet$hero()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    // An unset link returns null; otherwise the linked row index is turned into a managed
    // ArticleHero through the Realm, with no excluded fields.
    if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.heroIndex)) {
      return null;
    }
    return 
    
      (ArticleHero)this.proxyState.getRealm$realm().get(ArticleHero.class, this.proxyState.getRow$realm().getLink(this.columnInfo.heroIndex), false, 
      
      Collections.emptyList());
  }
  
  @Override
  public String realmGet$id()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    // Read like any other string column, though it cannot be set after construction.
    return this.proxyState.getRow$realm().getString(this.columnInfo.idIndex);
  }
  
  @Override
  public Date realmGet$lastUpdated()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getDate(this.columnInfo.lastUpdatedIndex);
  }
  
  @Override
  public String realmGet$locale()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.localeIndex);
  }
  
  @Override
  public String realmGet$title()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.titleIndex);
  }
  
  @Override
  public String realmGet$updatedAt()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.updatedAtIndex);
  }
  
  @Override
  public void realmSet$articleTags(RealmList<ArticleTag> value)
  {
    // While the proxy is under construction, writes are dropped unless the context accepts default
    // values. copyOrUpdate passes false, so a proxy it binds to an existing row keeps the stored
    // values.
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // A field named in the excluded list is left untouched during construction.
      if (this.proxyState.getExcludeFields$realm().contains("articleTags")) {
        return;
      }
      // Links store row indices, which only managed items have, so each unmanaged item is first
      // copied into the Realm with copyToRealm; nulls and managed items are kept as they are.
      if ((value != null) && (!value.isManaged()))
      {
        Realm realm = (Realm)this.proxyState.getRealm$realm();
        RealmList<ArticleTag> unmanagedList = new RealmList<ArticleTag>();
        for (ArticleTag item : value) {
          if ((item == null) || (RealmObject.isManaged(item))) {
            unmanagedList.add(item);
          } else {
            unmanagedList.add(realm.copyToRealm(item));
          }
        }
        value = unmanagedList;
      }
    }
    // Both branches meet here: the row's link list is fetched and rewritten from value.
    this.proxyState.getRealm$realm().checkIfValid();
    OsList links = this.proxyState.getRow$realm().getModelList(this.columnInfo.articleTagsIndex);
    
    // Equal sizes: each slot is pointed at the new item's row in place. Example: 2 stored tags and
    // 2 new ones give two setRow calls and no removal.
    if ((value != null) && (value.size() == links.size()))
    {
      int objects = value.size();
      for (int i = 0; i < objects; i++)
      {
        RealmModel linkedObject = (RealmModel)value.get(i);
        // Each item goes through proxyState.checkValidObject before its row index is read, and the
        // cast that follows expects a managed item.
        this.proxyState.checkValidObject(linkedObject);
        links.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
    else
    {
      // Any other size, or null: all links are removed first, so null leaves an empty list and a
      // new list of 4 gives exactly 4 links.
      links.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++)
      {
        RealmModel linkedObject = (RealmModel)value.get(i);
        this.proxyState.checkValidObject(linkedObject);
        links.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }
  
  @Override
  public void realmSet$articleType(String value)
  {
    // Nullable string setter: null writes a null cell, anything else writes the string. During
    // construction it writes through the table; afterwards it checks validity and writes through
    // the row.
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(this.columnInfo.articleTypeIndex, row.getIndex(), true);
      } else {
        // The final true is the isDefault flag of Table.setString, used only for writes made under
        // construction.
        row.getTable().setString(this.columnInfo.articleTypeIndex, row.getIndex(), value, true);
      }
    }
    else
    {
      this.proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.articleTypeIndex);
      } else {
        this.proxyState.getRow$realm().setString(this.columnInfo.articleTypeIndex, value);
      }
    }
  }
  
  @Override
  public void realmSet$body(RealmList<ArticleAtom> value)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Same construction rules as articleTags, applied to the body list.
      if (this.proxyState.getExcludeFields$realm().contains("body")) {
        return;
      }
      if ((value != null) && (!value.isManaged()))
      {
        Realm realm = (Realm)this.proxyState.getRealm$realm();
        RealmList<ArticleAtom> unmanagedList = new RealmList<ArticleAtom>();
        for (ArticleAtom item : value) {
          if ((item == null) || (RealmObject.isManaged(item))) {
            unmanagedList.add(item);
          } else {
            unmanagedList.add(realm.copyToRealm(item));
          }
        }
        value = unmanagedList;
      }
    }
    this.proxyState.getRealm$realm().checkIfValid();
    OsList links = this.proxyState.getRow$realm().getModelList(this.columnInfo.bodyIndex);
    
    if ((value != null) && (value.size() == links.size()))
    {
      int objects = value.size();
      for (int i = 0; i < objects; i++)
      {
        RealmModel linkedObject = (RealmModel)value.get(i);
        this.proxyState.checkValidObject(linkedObject);
        links.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
    else
    {
      links.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++)
      {
        RealmModel linkedObject = (RealmModel)value.get(i);
        this.proxyState.checkValidObject(linkedObject);
        links.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }
  
  @Override
  public void realmSet$cannonicalUrl(String value)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(this.columnInfo.cannonicalUrlIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(this.columnInfo.cannonicalUrlIndex, row.getIndex(), value, true);
      }
    }
    else
    {
      this.proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.cannonicalUrlIndex);
      } else {
        this.proxyState.getRow$realm().setString(this.columnInfo.cannonicalUrlIndex, value);
      }
    }
  }
  
  @Override
  public void realmSet$checksum(String value)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      // checksum is required: null is rejected with IllegalArgumentException in both branches,
      // before anything is written.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'checksum' to null.");
      }
      row.getTable().setString(this.columnInfo.checksumIndex, row.getIndex(), value, true);
    }
    else
    {
      this.proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'checksum' to null.");
      }
      this.proxyState.getRow$realm().setString(this.columnInfo.checksumIndex, value);
    }
  }
  
  @Override
  public void realmSet$contentType(String value)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(this.columnInfo.contentTypeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(this.columnInfo.contentTypeIndex, row.getIndex(), value, true);
      }
    }
    else
    {
      this.proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.contentTypeIndex);
      } else {
        this.proxyState.getRow$realm().setString(this.columnInfo.contentTypeIndex, value);
      }
    }
  }
  
  @Override
  public void realmSet$createdAt(String value)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(this.columnInfo.createdAtIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(this.columnInfo.createdAtIndex, row.getIndex(), value, true);
      }
    }
    else
    {
      this.proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.createdAtIndex);
      } else {
        this.proxyState.getRow$realm().setString(this.columnInfo.createdAtIndex, value);
      }
    }
  }
  
  @Override
  public void realmSet$hero(ArticleHero value)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (this.proxyState.getExcludeFields$realm().contains("hero")) {
        return;
      }
      // Under construction an unmanaged hero is copied into the Realm first, so the link has a row
      // to point to.
      if ((value != null) && (!RealmObject.isManaged(value))) {
        value = ((Realm)this.proxyState.getRealm$realm()).copyToRealm(value);
      }
      Row row = this.proxyState.getRow$realm();
      if (value == null)
      {
        // null clears the link instead of storing a row index.
        row.nullifyLink(this.columnInfo.heroIndex);
      }
      else
      {
        this.proxyState.checkValidObject(value);
        row.getTable().setLink(this.columnInfo.heroIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
    }
    else
    {
      this.proxyState.getRealm$realm().checkIfValid();
      if (value == null)
      {
        this.proxyState.getRow$realm().nullifyLink(this.columnInfo.heroIndex);
      }
      else
      {
        // After construction no copy is made; checkValidObject is applied before the hero's row
        // index is read.
        this.proxyState.checkValidObject(value);
        this.proxyState.getRow$realm().setLink(this.columnInfo.heroIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }
  
  @Override
  public void realmSet$id(String value)
  {
    // The primary key is fixed at row creation by createObjectInternal, so during construction
    // this call does nothing. Afterwards any call throws RealmException whatever the value, even
    // one equal to the stored id.
    if (this.proxyState.isUnderConstruction()) {
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }
  
  @Override
  public void realmSet$lastUpdated(Date value)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      // lastUpdated is required: null throws in both branches, the same rule as checksum.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdated' to null.");
      }
      row.getTable().setDate(this.columnInfo.lastUpdatedIndex, row.getIndex(), value, true);
    }
    else
    {
      this.proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdated' to null.");
      }
      this.proxyState.getRow$realm().setDate(this.columnInfo.lastUpdatedIndex, value);
    }
  }
  
  @Override
  public void realmSet$locale(String value)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(this.columnInfo.localeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(this.columnInfo.localeIndex, row.getIndex(), value, true);
      }
    }
    else
    {
      this.proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.localeIndex);
      } else {
        this.proxyState.getRow$realm().setString(this.columnInfo.localeIndex, value);
      }
    }
  }
  
  @Override
  public void realmSet$title(String value)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(this.columnInfo.titleIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(this.columnInfo.titleIndex, row.getIndex(), value, true);
      }
    }
    else
    {
      this.proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.titleIndex);
      } else {
        this.proxyState.getRow$realm().setString(this.columnInfo.titleIndex, value);
      }
    }
  }
  
  @Override
  public void realmSet$updatedAt(String value)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(this.columnInfo.updatedAtIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(this.columnInfo.updatedAtIndex, row.getIndex(), value, true);
      }
    }
    else
    {
      this.proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.updatedAtIndex);
      } else {
        this.proxyState.getRow$realm().setString(this.columnInfo.updatedAtIndex, value);
      }
    }
  }
  
  @Override
  public void realm$injectObjectContext()
  {
    // Runs once per instance; a second call keeps the first binding.
    if (this.proxyState != null) {
      return;
    }
    // Reads realm, row, column info, the default-value flag and the excluded fields from the
    // context set by the caller, such as copyOrUpdate around new ArticleRealmProxy(). These values
    // then drive every accessor.
    BaseRealm.RealmObjectContext context = 
      BaseRealm.objectContext.get();
    this.columnInfo = ((ArticleColumnInfo)context.getColumnInfo());
    this.proxyState = new ProxyState<Article>(this);
    this.proxyState.setRealm$realm(context.getRealm());
    this.proxyState.setRow$realm(context.getRow());
    this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    this.proxyState.setExcludeFields$realm(context.getExcludeFields());
  }
  
  /**
   * Two proxies are equal when they point at the same row of the same table in the same Realm
   * file, whatever their field values; a plain Article never equals a proxy because the classes
   * differ.
   */
  @Override
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    ArticleRealmProxy article = (ArticleRealmProxy)o;
    
    String path = this.proxyState.getRealm$realm().getPath();
    String otherPath = article.proxyState.getRealm$realm().getPath();
    // Null-safe path comparison: two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) {
      return false;
    }
    String tableName = this.proxyState.getRow$realm().getTable().getName();
    String otherTableName = article.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }
    // Row indices are compared last, so two proxies created separately for the same row in one
    // file are equal.
    return this.proxyState.getRow$realm().getIndex() == article.proxyState.getRow$realm().getIndex();
  }
  
  @Override
  public int hashCode()
  {
    // Built from the same path, table name and row index as equals, so equal proxies get the same
    // hash.
    String realmName = this.proxyState.getRealm$realm().getPath();
    String tableName = this.proxyState.getRow$realm().getTable().getName();
    long rowIndex = this.proxyState.getRow$realm().getIndex();
    
    int result = 17;
    result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
    result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits by XOR of its halves. Example: index 5 gives 5, and
    // index 2^32 + 1 gives 0.
    result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
    return result;
  }
  
  @Override
  public String toString()
  {
    // An invalid object, such as a deleted one or one whose Realm is closed, prints a fixed text
    // without touching the row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Article = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{createdAt:");
    stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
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
    stringBuilder.append("{contentType:");
    stringBuilder.append(realmGet$contentType() != null ? realmGet$contentType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{hero:");
    // Linked objects appear only as their type name or null, and lists only by size, e.g.
    // {body:RealmList<ArticleAtom>[2]}, so printing never walks the graph.
    stringBuilder.append(realmGet$hero() != null ? "ArticleHero" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{body:");
    stringBuilder.append("RealmList<ArticleAtom>[").append(realmGet$body().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{articleTags:");
    stringBuilder.append("RealmList<ArticleTag>[").append(realmGet$articleTags().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cannonicalUrl:");
    stringBuilder.append(realmGet$cannonicalUrl() != null ? realmGet$cannonicalUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{checksum:");
    // Required fields are appended without the null test used for the nullable ones.
    stringBuilder.append(realmGet$checksum());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastUpdated:");
    stringBuilder.append(realmGet$lastUpdated());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
  
  static
  {
    List<String> fields = new ArrayList<String>(13);
    fields.add("id");
    fields.add("createdAt");
    fields.add("updatedAt");
    fields.add("locale");
    fields.add("title");
    fields.add("articleType");
    fields.add("contentType");
    fields.add("hero");
    fields.add("body");
    fields.add("articleTags");
    fields.add("cannonicalUrl");
    fields.add("checksum");
    fields.add("lastUpdated");
    fieldNames = Collections.unmodifiableList(fields);
  }
  
  /**
   * Holds the column index of each Article property, looked up by name in the schema's Article
   * entry. The proxy's accessors read these fields for every column access.
   */
  static final class ArticleColumnInfo
    extends ColumnInfo
  {
    long idIndex;
    long createdAtIndex;
    long updatedAtIndex;
    long localeIndex;
    long titleIndex;
    long articleTypeIndex;
    long contentTypeIndex;
    long heroIndex;
    long bodyIndex;
    long articleTagsIndex;
    long cannonicalUrlIndex;
    long checksumIndex;
    long lastUpdatedIndex;
    
    ArticleColumnInfo(OsSchemaInfo schemaInfo)
    {
      // 13 matches the number of columns registered below, one per property in
      // createExpectedObjectSchemaInfo.
      super(13);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Article");
      this.idIndex = addColumnDetails("id", objectSchemaInfo);
      this.createdAtIndex = addColumnDetails("createdAt", objectSchemaInfo);
      this.updatedAtIndex = addColumnDetails("updatedAt", objectSchemaInfo);
      this.localeIndex = addColumnDetails("locale", objectSchemaInfo);
      this.titleIndex = addColumnDetails("title", objectSchemaInfo);
      this.articleTypeIndex = addColumnDetails("articleType", objectSchemaInfo);
      this.contentTypeIndex = addColumnDetails("contentType", objectSchemaInfo);
      this.heroIndex = addColumnDetails("hero", objectSchemaInfo);
      this.bodyIndex = addColumnDetails("body", objectSchemaInfo);
      this.articleTagsIndex = addColumnDetails("articleTags", objectSchemaInfo);
      this.cannonicalUrlIndex = addColumnDetails("cannonicalUrl", objectSchemaInfo);
      this.checksumIndex = addColumnDetails("checksum", objectSchemaInfo);
      this.lastUpdatedIndex = addColumnDetails("lastUpdated", objectSchemaInfo);
    }
    
    /**
     * Copies all 13 indices from src to dst. Both must be ArticleColumnInfo, or the casts throw
     * ClassCastException.
     */
    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst)
    {
      ArticleColumnInfo srcInfo = (ArticleColumnInfo)src;
      ArticleColumnInfo dstInfo = (ArticleColumnInfo)dst;
      
      dstInfo.idIndex = srcInfo.idIndex;
      dstInfo.createdAtIndex = srcInfo.createdAtIndex;
      dstInfo.updatedAtIndex = srcInfo.updatedAtIndex;
      dstInfo.localeIndex = srcInfo.localeIndex;
      dstInfo.titleIndex = srcInfo.titleIndex;
      dstInfo.articleTypeIndex = srcInfo.articleTypeIndex;
      dstInfo.contentTypeIndex = srcInfo.contentTypeIndex;
      dstInfo.heroIndex = srcInfo.heroIndex;
      dstInfo.bodyIndex = srcInfo.bodyIndex;
      dstInfo.articleTagsIndex = srcInfo.articleTagsIndex;
      dstInfo.cannonicalUrlIndex = srcInfo.cannonicalUrlIndex;
      dstInfo.checksumIndex = srcInfo.checksumIndex;
      dstInfo.lastUpdatedIndex = srcInfo.lastUpdatedIndex;
    }
  }
}
