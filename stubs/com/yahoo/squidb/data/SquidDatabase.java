// Stand-in for SquiDB's SquidDatabase (SquiDB is not served by Maven Central): the app's SQLite
// database over android.database.sqlite, with tables and indexes made from the models' schema,
// model reads and writes, transactions and change notifiers. Method and field names follow the
// shipped build:
//   hooks a subclass gives: z tables, u indexes, H(old, new) upgrade, G created, A configure,
//     v opened, F(message, error) error, i(name, delegate, version) the open helper;
//   c begin / R successful / n end transaction; t the open database; w the open helper; d close;
//   a / N exclusive lock (t takes its shared side); P(class, model) the model as that class; e(delete) close (and delete the file); f(dir) copy the file;
//   K query, q fetch by query, o fetch by id, k delete by id, p fetch by condition, h count, m delete where,
//   j delete statement, J persist, a0 update a saved model, Y update where, S one long value,
//   L raw query, T add column, V create table, W run SQL, U create index, M add notifier;
//   fields c lock, h in migration, i in failure handling, j open transactions.
package com.yahoo.squidb.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import md0.a0_2;
import md0.b0_2;
import md0.f0_2;
import md0.m_2;
import md0.o_2;
import md0.p_2;
import md0.s_2;

public abstract class SquidDatabase {
    /** Thrown when the database is to be recreated while it is being upgraded. */
    public static class d_2 extends RuntimeException {
        public d_2() {
            super("Database recreated during migration");
        }
    }

    /** Receives the open helper's events. */
    public static final class c_2 {
        private final SquidDatabase database;

        c_2(SquidDatabase database) {
            this.database = database;
        }

        public void onConfigure(SQLiteDatabase db) {
            database.A();
        }

        public void onCreate(SQLiteDatabase db) {
            database.onCreate(db);
        }

        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            database.onUpgrade(db, oldVersion, newVersion);
        }

        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            throw new IllegalStateException("Cannot downgrade the database from " + oldVersion + " to " + newVersion);
        }

        public void onOpen(SQLiteDatabase db) {
            database.v();
        }
    }

    public final Object c = new Object();
    public boolean h;
    public boolean i;
    public int j;

    private final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    private final List<b_2<?>> notifiers = new ArrayList<>();
    private final Map<Class<?>, f0_2> tablesByClass = new HashMap<>();
    private final ThreadLocal<boolean[]> transactionFailed = ThreadLocal.withInitial(() -> new boolean[1]);
    private e_2 helper;
    private SQLiteDatabase db;
    private boolean recreateAfterUpgrade;

    protected SquidDatabase() {
    }

    // Hooks

    /** The file name of the database. */
    public String getName() {
        // SquiDB declares this abstract, so a subclass must give it in order to compile. Here a
        // missing name fails only when the database is first opened or its helper is made.
        throw new UnsupportedOperationException(getClass().getName() + " must give the database name (getName)");
    }

    /** The schema version of the database. */
    public int getVersion() {
        // Also abstract in SquiDB; here a missing version, like a missing name, fails only at
        // first open.
        throw new UnsupportedOperationException(getClass().getName() + " must give the database version (getVersion)");
    }

    public abstract f0_2[] z();

    public s_2[] u() {
        return new s_2[0];
    }

    public abstract void H(int oldVersion, int newVersion);

    public void G() {
    }

    public void A() {
    }

    public void v() {
    }

    public void F(String message, RuntimeException error) {
        android.util.Log.e("SquidDatabase", message, error);
    }

    public abstract e_2 i(String name, c_2 delegate, int version);

    // Opening and closing

    void onCreate(SQLiteDatabase database) {
        db = database;
        // SquiDB also creates the views that its view hook lists; this stub has no view hook, so
        // only tables and indexes are made.
        for (f0_2 table : z()) {
            V(table);
        }
        for (s_2 index : u()) {
            U(index);
        }
        G();
    }

    void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        db = database;
        h = true;
        try {
            // SquiDB's upgrade hook returns whether the migration worked and treats false as a
            // failed migration. This hook returns nothing, and any exception other than a recreate
            // request leaves onUpgrade.
            H(oldVersion, newVersion);
        } catch (d_2 e) {
            recreateAfterUpgrade = true;
        } finally {
            h = false;
        }
    }

    public SQLiteDatabase t() {
        // The shared side of the lock a() holds exclusively: while a caller closes, copies or
        // replaces the file under it, no one else gets (or opens) the database.
        readWriteLock.readLock().lock();
        try {
            return open();
        } finally {
            readWriteLock.readLock().unlock();
        }
    }

    private SQLiteDatabase open() {
        synchronized (c) {
            if (db == null || !db.isOpen()) {
                if (helper == null) {
                    helper = i(getName(), new c_2(this), getVersion());
                }
                db = helper.openForWriting();
                if (recreateAfterUpgrade) {
                    recreateAfterUpgrade = false;
                    e(true);
                    return t();
                }
            }
            return db;
        }
    }

    public SQLiteDatabase getDatabase() {
        return t();
    }

    public e_2 w() {
        synchronized (c) {
            if (helper == null) {
                helper = i(getName(), new c_2(this), getVersion());
            }
            return helper;
        }
    }

    public void e(boolean deleteFile) {
        synchronized (c) {
            if (helper != null) {
                helper.close();
                if (deleteFile) {
                    helper.deleteDatabase();
                }
            } else if (deleteFile) {
                w().deleteDatabase();
            }
            helper = null;
            db = null;
        }
    }

    public void d() {
        a();
        try {
            e(false);
        } finally {
            N();
        }
    }

    public void close() {
        d();
    }

    public void recreate() {
        if (h) {
            throw new d_2();
        }
        a();
        try {
            e(true);
            t();
        } finally {
            N();
        }
    }

    public void a() {
        readWriteLock.writeLock().lock();
    }

    public void N() {
        readWriteLock.writeLock().unlock();
    }

    /** Copies the database file into the given folder. */
    public boolean f(File toDir) {
        File from = new File(w().d());
        if (!from.exists()) {
            return false;
        }
        if (!toDir.exists() && !toDir.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(from);
             OutputStream out = new FileOutputStream(new File(toDir, from.getName()))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            F("Cannot copy the database to " + toDir, new RuntimeException(e));
            return false;
        }
    }

    // Transactions

    public void c() {
        t().beginTransaction();
        j++;
        if (t().inTransaction() && j == 1) {
            transactionFailed.get()[0] = false;
        }
    }

    public void beginTransaction() {
        c();
    }

    public void R() {
        t().setTransactionSuccessful();
    }

    public void setTransactionSuccessful() {
        R();
    }

    public void n() {
        SQLiteDatabase database = t();
        boolean failed = false;
        try {
            database.endTransaction();
        } catch (RuntimeException e) {
            failed = true;
            throw e;
        } finally {
            j = Math.max(0, j - 1);
            if (!database.inTransaction()) {
                flushNotifiers(!failed && !transactionFailed.get()[0]);
            }
        }
    }

    public void endTransaction() {
        n();
    }

    public boolean inTransaction() {
        return t().inTransaction();
    }

    // Schema

    public boolean V(f0_2 table) {
        return W(table.createTableSql());
    }

    public boolean U(s_2 index) {
        return W(index.createIndexSql());
    }

    public boolean T(a0_2<?> property) {
        f0_2 table = property.tableModelName == null ? null : tableFor(property.tableModelName.modelClass);
        String tableName = table != null ? table.e : property.tableModelName == null ? null
                : property.tableModelName.tableName;
        if (tableName == null) {
            return false;
        }
        StringBuilder sql = new StringBuilder("ALTER TABLE ").append(tableName).append(" ADD COLUMN ")
                .append(property.f());
        String definition = columnType(property);
        sql.append(' ').append(definition);
        if (property.constraints != null && !property.constraints.isEmpty()) {
            sql.append(' ').append(property.constraints);
        }
        return W(sql.toString());
    }

    private static String columnType(a0_2<?> property) {
        return property instanceof a0_2.g_2 || property instanceof a0_2.b_2 ? "TEXT" : "INTEGER";
    }

    public boolean W(String sql) {
        try {
            t().execSQL(sql);
            return true;
        } catch (RuntimeException e) {
            F("Failed to execute statement: " + sql, e);
            return false;
        }
    }

    public boolean tryExecSql(String sql) {
        return W(sql);
    }

    // Queries

    public Cursor L(String sql, Object[] args) {
        // Numbers (and booleans, stored as 1 and 0) are bound as numbers, as SquiDB binds them, so
        // an expression such as (repeatsOn & ?)>? compares numbers; the rest is bound as text.
        return t().rawQueryWithFactory((db, driver, editTable, query) -> {
            for (int k = 0; args != null && k < args.length; k++) {
                if (args[k] instanceof Double || args[k] instanceof Float) {
                    query.bindDouble(k + 1, ((Number) args[k]).doubleValue());
                } else if (args[k] instanceof Number) {
                    query.bindLong(k + 1, ((Number) args[k]).longValue());
                } else if (args[k] instanceof Boolean) {
                    query.bindLong(k + 1, (Boolean) args[k] ? 1 : 0);
                }
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, toStrings(args), null);
    }

    public Cursor rawQuery(String sql, Object[] args) {
        return L(sql, args);
    }

    public <T extends a_2> SquidCursor<T> K(Class<T> modelClass, b0_2 query) {
        if (query.getTable() == null) {
            query.e(tableFor(modelClass));
        }
        StringBuilder sql = new StringBuilder();
        List<Object> args = new ArrayList<>();
        query.appendSql(sql, args);
        return new SquidCursor<>(L(sql.toString(), args.toArray()));
    }

    public <T extends a_2> SquidCursor<T> query(Class<T> modelClass, b0_2 query) {
        return K(modelClass, query);
    }

    /** The given columns of the rows of a model's table that match a criterion. */
    public <T extends a_2> SquidCursor<T> query(Class<T> modelClass, m_2 criterion, p_2<?>... properties) {
        return K(modelClass, new b0_2(properties).k(criterion));
    }

    public <T extends a_2> T q(Class<T> modelClass, b0_2 query) {
        query.h(1);
        SquidCursor<T> cursor = K(modelClass, query);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = newModel(modelClass);
            model.readPropertiesFromCursor(cursor);
            return model;
        } finally {
            cursor.close();
        }
    }

    public <T extends a_2> T select(Class<T> modelClass, b0_2 query) {
        return q(modelClass, query);
    }

    public <T extends a_2> T fetchByQuery(Class<T> modelClass, b0_2 query) {
        return q(modelClass, query);
    }

    public boolean k(Class<? extends l_2> modelClass, long id) {
        return delete(modelClass, id);
    }

    public <T extends l_2> T fetch(Class<T> modelClass, long id) {
        return o(modelClass, id, tableFor(modelClass).getProperties());
    }

    public <T extends l_2> T fetch(Class<T> modelClass, long id, p_2<?>... properties) {
        return o(modelClass, id, properties);
    }

    public <T extends l_2> T o(Class<T> modelClass, long id, p_2<?>... properties) {
        f0_2 table = tableFor(modelClass);
        return p(modelClass, idProperty(modelClass, table).i(id), properties);
    }

    public <T extends l_2> T find(Class<T> modelClass, long id, p_2<?>... properties) {
        return o(modelClass, id, properties);
    }

    public <T extends a_2> T p(Class<T> modelClass, m_2 criterion, p_2<?>... properties) {
        f0_2 table = tableFor(modelClass);
        b0_2 query = new b0_2(properties == null || properties.length == 0 ? table.getProperties() : properties)
                .e(table).k(criterion);
        return q(modelClass, query);
    }

    public <T extends a_2> T fetchByCriterion(Class<T> modelClass, m_2 criterion, p_2<?>... properties) {
        return p(modelClass, criterion, properties);
    }

    public int h(Class<? extends a_2> modelClass, m_2 criterion) {
        f0_2 table = tableFor(modelClass);
        StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM ").append(table.e);
        List<Object> args = new ArrayList<>();
        if (criterion != null) {
            sql.append(" WHERE ");
            criterion.appendSql(sql, args);
        }
        try (Cursor cursor = L(sql.toString(), args.toArray())) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public int count(Class<? extends a_2> modelClass, m_2 criterion) {
        return h(modelClass, criterion);
    }

    public long S(b0_2 query) {
        StringBuilder sql = new StringBuilder();
        List<Object> args = new ArrayList<>();
        query.appendSql(sql, args);
        try (Cursor cursor = L(sql.toString(), args.toArray())) {
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                throw new android.database.sqlite.SQLiteDoneException("No rows for " + sql);
            }
            return cursor.getLong(0);
        }
    }

    // Writes

    public int m(Class<? extends l_2> modelClass, m_2 criterion) {
        return j(new o_2(tableFor(modelClass)).e(criterion));
    }

    public int deleteWhere(Class<? extends l_2> modelClass, m_2 criterion) {
        return m(modelClass, criterion);
    }

    public boolean delete(Class<? extends l_2> modelClass, long id) {
        f0_2 table = tableFor(modelClass);
        return m(modelClass, idProperty(modelClass, table).i(id)) > 0;
    }

    public int j(o_2 delete) {
        StringBuilder where = new StringBuilder();
        List<Object> args = new ArrayList<>();
        StringBuilder full = new StringBuilder();
        delete.appendSql(full, args);
        String sql = full.toString();
        int at = sql.indexOf(" WHERE ");
        if (at >= 0) {
            where.append(sql.substring(at + " WHERE ".length()));
        }
        int count = t().delete(delete.getTable().e, where.length() == 0 ? "1" : where.toString(), toStrings(args.toArray()));
        if (count > 0) {
            notifyWrite(delete.getTable().e, b_2.b_3.DELETE, null, 0);
        }
        return count;
    }

    public int execute(o_2 delete) {
        return j(delete);
    }

    public boolean J(l_2 model, int conflict) {
        return model.isSaved() ? a0(model, conflict) : insertNew(model, conflict);
    }

    public boolean persist(l_2 model) {
        return J(model, 0);
    }

    public boolean persist(l_2 model, int conflict) {
        return J(model, conflict);
    }

    public boolean persistWithOnConflict(l_2 model, int conflict) {
        return J(model, conflict);
    }

    public boolean save(l_2 model, int conflict) {
        return J(model, conflict);
    }

    /** createNew with a conflict algorithm, as the shipped build names it. */
    public boolean B(l_2 model, int conflict) {
        return insertNew(model, conflict);
    }

    public boolean insert(l_2 model, int conflict) {
        return insertNew(model, conflict);
    }

    /** The fetched model as the given class (null stays null). */
    public static <T> T P(Class<T> modelClass, Object model) {
        return modelClass.cast(model);
    }

    public boolean createNew(l_2 model) {
        return insertNew(model, 0);
    }

    public boolean saveExisting(l_2 model) {
        return a0(model, 0);
    }

    private boolean insertNew(l_2 model, int conflict) {
        f0_2 table = tableFor(model.getClass());
        ValuesStorage merged = new ValuesStorage();
        merged.putAll(model.getDefaultValues());
        merged.putAll(model.getSetValues());
        String idName = idProperty(model.getClass(), table).f();
        if (!model.isSaved()) {
            merged.remove("rowid");
            Object id = merged.get(idName);
            if (id instanceof Number && ((Number) id).longValue() == l_2.NO_ID) {
                merged.remove(idName);
            }
        }
        long rowId = t().insertWithOnConflict(table.e, null, toContentValues(merged), sqliteConflict(conflict));
        if (rowId == -1) {
            return false;
        }
        model.setRowId(rowId);
        if (model.setValues == null) {
            model.setValues = model.newValuesStorage();
        }
        for (Map.Entry<String, Object> e : merged.valueSet()) {
            if (!model.setValues.containsKey(e.getKey())) {
                model.setValues.put(e.getKey(), e.getValue());
            }
        }
        if (!"rowid".equals(idName) && (!merged.containsKey(idName) || merged.get(idName) == null)
                && !(idProperty(model.getClass(), table) instanceof a0_2.g_2)) {
            model.setValues.put(idName, rowId);
        }
        model.markSaved();
        notifyWrite(table.e, b_2.b_3.INSERT, model, rowId);
        return true;
    }

    public boolean a0(l_2 model, int conflict) {
        if (!model.isModified()) {
            return true;
        }
        f0_2 table = tableFor(model.getClass());
        a0_2<?> id = idProperty(model.getClass(), table);
        int count = t().updateWithOnConflict(table.e, toContentValues(model.getSetValues()), id.f() + " = ?",
                new String[]{String.valueOf(model.getRowId())}, sqliteConflict(conflict));
        if (count > 0) {
            model.markSaved();
            notifyWrite(table.e, b_2.b_3.UPDATE, model, model.getRowId());
        }
        return count > 0;
    }

    public int Y(m_2 criterion, l_2 template) {
        f0_2 table = tableFor(template.getClass());
        StringBuilder where = new StringBuilder();
        List<Object> args = new ArrayList<>();
        if (criterion != null) {
            criterion.appendSql(where, args);
        }
        int count = t().update(table.e, toContentValues(template.getSetValues()),
                where.length() == 0 ? null : where.toString(), toStrings(args.toArray()));
        if (count > 0) {
            notifyWrite(table.e, b_2.b_3.UPDATE, template, 0);
        }
        return count;
    }

    public int update(m_2 criterion, l_2 template) {
        return Y(criterion, template);
    }

    // Notifiers

    public void M(b_2<?> notifier) {
        synchronized (notifiers) {
            notifiers.add(notifier);
        }
    }

    public void registerDataChangedNotifier(b_2<?> notifier) {
        M(notifier);
    }

    public void unregisterDataChangedNotifier(b_2<?> notifier) {
        synchronized (notifiers) {
            notifiers.remove(notifier);
        }
    }

    private void notifyWrite(String tableName, b_2.b_3 operation, a_2 model, long rowId) {
        List<b_2<?>> current;
        synchronized (notifiers) {
            current = new ArrayList<>(notifiers);
        }
        for (b_2<?> notifier : current) {
            notifier.onWrite(tableName, operation, model, rowId);
        }
        if (!t().inTransaction()) {
            flushNotifiers(true);
        }
    }

    private void flushNotifiers(boolean send) {
        List<b_2<?>> current;
        synchronized (notifiers) {
            current = new ArrayList<>(notifiers);
        }
        for (b_2<?> notifier : current) {
            notifier.flush(send);
        }
    }

    // Helpers

    private static int sqliteConflict(int conflict) {
        // The shipped build passes the conflict algorithm's position plus one; 0 means none.
        return conflict <= 0 ? SQLiteDatabase.CONFLICT_NONE : conflict - 1;
    }

    private static String[] toStrings(Object[] args) {
        if (args == null) {
            return null;
        }
        String[] out = new String[args.length];
        for (int k = 0; k < args.length; k++) {
            out[k] = args[k] == null ? null : String.valueOf(args[k]);
        }
        return out;
    }

    private static ContentValues toContentValues(ValuesStorage storage) {
        ContentValues values = new ContentValues();
        if (storage == null) {
            return values;
        }
        for (Map.Entry<String, Object> e : storage.valueSet()) {
            Object v = e.getValue();
            String key = e.getKey();
            if (v == null) {
                values.putNull(key);
            } else if (v instanceof Boolean) {
                values.put(key, ((Boolean) v) ? 1 : 0);
            } else if (v instanceof Integer) {
                values.put(key, (Integer) v);
            } else if (v instanceof Long) {
                values.put(key, (Long) v);
            } else if (v instanceof Double) {
                values.put(key, (Double) v);
            } else if (v instanceof Float) {
                values.put(key, (Float) v);
            } else if (v instanceof byte[]) {
                values.put(key, (byte[]) v);
            } else if (v instanceof Enum) {
                values.put(key, ((Enum<?>) v).name());
            } else {
                values.put(key, v.toString());
            }
        }
        return values;
    }

    private static <T> T newModel(Class<T> modelClass) {
        try {
            java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create a " + modelClass.getName(), e);
        }
    }

    private a0_2<?> idProperty(Class<?> modelClass, f0_2 table) {
        if (table.getRowIdProperty() != null) {
            return table.getRowIdProperty();
        }
        Object model = newModel(modelClass);
        return ((l_2) model).getRowIdProperty();
    }

    /** The table of a model class: the static field of its class that holds one. */
    public f0_2 tableFor(Class<?> modelClass) {
        synchronized (tablesByClass) {
            f0_2 table = tablesByClass.get(modelClass);
            if (table != null) {
                return table;
            }
            // SquiDB looks the table up among those its table hook lists and rejects an unlisted
            // class. This stub instead takes the first non-null static table field of the class or
            // a superclass, so the hook's list plays no part here.
            for (Class<?> cls = modelClass; cls != null && table == null; cls = cls.getSuperclass()) {
                for (Field field : cls.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && f0_2.class.isAssignableFrom(field.getType())) {
                        try {
                            field.setAccessible(true);
                            table = (f0_2) field.get(null);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                        if (table != null) {
                            break;
                        }
                    }
                }
            }
            if (table == null) {
                throw new IllegalArgumentException("No table for " + modelClass.getName());
            }
            tablesByClass.put(modelClass, table);
            return table;
        }
    }
}
