// Stands in for Realm Java's io.realm.Realm (4.x, under the names this app's code calls): one
// in-memory store for the whole process, needing no init. It keeps deep copies of what
// is saved and hands out deep copies; a save upserts by primary key where the model has one.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.internal.Table;

public class Realm extends BaseRealm {
    private static final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    // Saves come from the main thread and from background fetches alike.
    static final ReentrantLock lock = new ReentrantLock();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /**
     * Ignores the configuration, unlike Realm, which opens the file it names.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm();
    }

    /**
     * Does nothing; in Realm, using a closed instance throws.
     */
    @Override
    public void close() {
    }

    /**
     * Only takes the lock: saves made before a failure stay, where Realm rolls them back.
     */
    public void executeTransaction(Transaction transaction) {
        lock.lock();
        try {
            transaction.execute(this);
        } finally {
            lock.unlock();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public RealmSchema getSchema() {
        return new RealmSchema();
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copy(object);
    }

    // Replaces the stored object that has the same primary key.
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // With no primary key this throws NullPointerException; Realm throws
        // IllegalArgumentException.
        String primaryKey = getSchema().get(object.getClass().getSimpleName()).getPrimaryKey();
        E copy = copy(object);
        lock.lock();
        try {
            List<RealmModel> table = table(object.getClass());
            for (int i = 0; i < table.size(); i++) {
                if (Objects.equals(read(table.get(i), primaryKey), read(copy, primaryKey))) {
                    table.set(i, copy);
                    return copy(copy);
                }
            }
            table.add(copy);
            return copy(copy);
        } finally {
            lock.unlock();
        }
    }

    /**
     * A primary key that is already taken gives a duplicate here; Realm throws.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        E copy = copy(object);
        lock.lock();
        try {
            table(object.getClass()).add(copy);
            return copy(copy);
        } finally {
            lock.unlock();
        }
    }

    // createObjectInternal, getTable: only the proxies name them; the stand-in makes no managed objects.
    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("no managed objects");
    }

    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("no managed objects");
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("no managed objects");
    }

    // The stored objects of one class; callers hold the lock.
    static List<RealmModel> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, key -> new ArrayList<>());
    }

    static Object read(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // declared further up, if at all
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field '" + fieldName + "' in " + object.getClass().getSimpleName());
    }

    // A deep copy: models through their no-argument constructor and every field, lists item by item.
    @SuppressWarnings("unchecked")
    static <T> T copy(T value) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(copy(item));
            }
            return (T) list;
        }
        if (value instanceof Date) {
            return (T) new Date(((Date) value).getTime());
        }
        if (!(value instanceof RealmModel)) {
            return value;
        }
        try {
            T copy = (T) value.getClass().getDeclaredConstructor().newInstance();
            for (Class<?> c = value.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, copy(field.get(value)));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
