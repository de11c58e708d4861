/*
 * Declares the local storage operations over Realm model classes: sorted reads of a whole table or
 * of the rows whose field equals a string, deletion of a table or of matching rows,
 * insert-or-update of one object, and lookup of the first match by field. RealmHelper implements
 * every method.
 */
package cn.calterio.driver.model.db;

import android.support.annotation.NonNull;

import io.realm.RealmObject;
import io.realm.Sort;

import java.util.List;

/**
 * 数据库帮助类
 */
public interface DBHelper {

    List<? extends RealmObject> dbQueryList(@NonNull Class<? extends RealmObject> model, String field, Sort value);

    List<? extends RealmObject> dbQueryEqualList(@NonNull Class<? extends RealmObject> model, @NonNull String field, @NonNull String query, Sort value);

    void dbDeleteTable(Class<? extends RealmObject> clazz);

    void dbDeleteData(Class<? extends RealmObject> thisClazz, String field, Object value);

    void dbInsertData(RealmObject realmObject);

    RealmObject dbQueryDataByField(Class<? extends RealmObject> clazz, @NonNull String field, @NonNull String query);
}
