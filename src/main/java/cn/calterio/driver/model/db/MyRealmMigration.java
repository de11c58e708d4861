/*
 * Realm migration callback whose migrate body is empty, so no schema step runs.
 */
package cn.calterio.driver.model.db;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class MyRealmMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }
}
