// Stand-in for LitePal (not the real library), written from the app's callers.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;

public final class LitePal {
    private LitePal() {
    }

    /** Drops any database opened before; the next use opens litepal.db in this context. */
    public static void initialize(Context context) {
        Store.initialize(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String order) {
        return new FluentQuery().order(order);
    }

    public static int update(Class<?> type, ContentValues values, long id) {
        return Store.db(type).update(Store.table(type), values, "id=?", new String[]{String.valueOf(id)});
    }

    public static int delete(Class<?> type, long id) {
        return Store.db(type).delete(Store.table(type), "id=?", new String[]{String.valueOf(id)});
    }
}
