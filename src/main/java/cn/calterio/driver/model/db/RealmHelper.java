/*
 * Implements DBHelper on a single Realm named driver.realm, opened on the first call and then
 * reused by every later call on the same instance. Query methods return Realm results tied to that
 * open Realm, and each write runs inside executeTransaction, so it commits as a whole or is
 * cancelled if the lambda throws.
 */
package cn.calterio.driver.model.db;

import android.support.annotation.NonNull;

import cn.calterio.driver.app.App;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.Sort;

import java.util.List;

import javax.inject.Inject;

/**
 * Realm实现的数据库帮助类。Realm在第一次调用数据库方法时才打开
 */
public class RealmHelper implements DBHelper {

    private static final String DB_NAME = "driver.realm";

    private Realm mRealm;

    @Inject
    public RealmHelper() {
    }

    /**
     * Realm.init must run before getInstance. The configuration fixes schema version 1 with
     * MyRealmMigration to upgrade older files, and allows writes on the UI thread so the
     * synchronous executeTransaction calls below may run on the main thread.
     */
    private Realm getRealm() {
        if (mRealm == null) {
            Realm.init(App.getInstance());
            mRealm = Realm.getInstance(new RealmConfiguration.Builder()
                    .name(DB_NAME)
                    .schemaVersion(1)
                    .migration(new MyRealmMigration())
                    .allowWritesOnUiThread(true)
                    .build());
        }
        return mRealm;
    }

    @Override
    public List<? extends RealmObject> dbQueryList(@NonNull Class<? extends RealmObject> model, String field, Sort value) {
        return getRealm().where(model).sort(field, value).findAll();
    }

    @Override
    public List<? extends RealmObject> dbQueryEqualList(@NonNull Class<? extends RealmObject> model, @NonNull String field, @NonNull String query, Sort value) {
        // Binds query as the $0 argument of field == $0 and then sorts by the same field; for
        // example, field name with query Tom keeps only rows whose name is Tom.
        return getRealm().where(model).rawPredicate(field + " == $0", query).sort(field, value).findAll();
    }

    @Override
    public void dbDeleteTable(Class<? extends RealmObject> clazz) {
        getRealm().executeTransaction(realm -> realm.delete(clazz));
    }

    @Override
    public void dbDeleteData(Class<? extends RealmObject> thisClazz, String field, Object value) {
        // Deletes every matching row, not just the first; if nothing matches, the transaction
        // commits with no change.
        getRealm().executeTransaction(realm -> realm.where(thisClazz).rawPredicate(field + " == $0", value)
                .findAll().deleteAllFromRealm());
    }

    @Override
    public void dbInsertData(RealmObject realmObject) {
        // insertOrUpdate replaces an existing row that has the same primary key instead of adding
        // a duplicate.
        getRealm().executeTransaction(realm -> realm.insertOrUpdate(realmObject));
    }

    @Override
    public RealmObject dbQueryDataByField(Class<? extends RealmObject> clazz, @NonNull String field, @NonNull String query) {
        // Returns only the first match, or null when no row matches.
        return getRealm().where(clazz).rawPredicate(field + " == $0", query).findFirst();
    }
}
