// Stand-in for LitePal (not the real library), written from the app's callers.
// Holds the one database and maps model classes to tables by reflection.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class Store {
    /**
     * Only fields of these types become columns in this stub; LitePal also maps fields such as
     * Date and byte[] to columns, so such fields are neither stored nor read here.
     */
    private static final Set<Class<?>> TYPES = Set.of(String.class, int.class, Integer.class,
            long.class, Long.class, double.class, Double.class, float.class, Float.class,
            boolean.class, Boolean.class);
    private static final Set<Class<?>> created = new HashSet<>();
    private static Context context;
    private static SQLiteDatabase db;

    private Store() {
    }

    static synchronized void initialize(Context c) {
        if (db != null) {
            db.close();
        }
        db = null;
        created.clear();
        context = c;
    }

    static synchronized SQLiteDatabase db(Class<?> type) {
        if (db == null) {
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        // In this stub a table is made on its class's first use in this run, and an existing table
        // keeps its columns. LitePal instead builds tables from its mapping in litepal.xml and
        // adds new columns when the version there goes up.
        if (created.add(type)) {
            StringBuilder sql = new StringBuilder("create table if not exists " + table(type)
                    + " (id integer primary key autoincrement");
            for (Field f : fields(type)) {
                if (!column(f).equals("id")) {
                    sql.append(", ").append(column(f)).append(' ').append(sqlType(f.getType()));
                }
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static String column(Field f) {
        return f.getName().toLowerCase(Locale.ROOT);
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "text";
        }
        boolean real = t == double.class || t == Double.class || t == float.class || t == Float.class;
        return real ? "real" : "integer";
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            int m = f.getModifiers();
            if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && TYPES.contains(f.getType())) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    /** Inserts the model, or updates its row when its id field is already > 0. */
    public static boolean save(Object model) {
        Class<?> type = model.getClass();
        try {
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field f : fields(type)) {
                Object v = f.get(model);
                String k = column(f);
                if (k.equals("id")) {
                    idField = f;
                } else if (v == null) {
                    values.putNull(k);
                } else if (v instanceof String s) {
                    values.put(k, s);
                } else if (v instanceof Boolean b) {
                    values.put(k, b ? 1 : 0);
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(k, ((Number) v).doubleValue());
                } else {
                    values.put(k, ((Number) v).longValue());
                }
            }
            Object old = idField == null ? null : idField.get(model);
            long id = old == null ? 0 : ((Number) old).longValue();
            if (id > 0) {
                return LitePal.update(type, values, id) > 0;
            }
            id = db(type).insert(table(type), null, values);
            if (id != -1 && idField != null) {
                idField.set(model, id);
            }
            return id != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> List<T> find(Class<T> type, String[] where, String order) {
        String selection = where.length > 0 ? where[0] : null;
        String[] args = where.length > 1 ? Arrays.copyOfRange(where, 1, where.length) : null;
        List<T> list = new ArrayList<>();
        try (Cursor c = db(type).query(table(type), null, selection, args, null, null, order)) {
            Constructor<T> make = type.getDeclaredConstructor();
            make.setAccessible(true);
            while (c.moveToNext()) {
                T o = make.newInstance();
                for (Field f : fields(type)) {
                    int i = c.getColumnIndex(column(f));
                    if (i < 0 || c.isNull(i)) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (t == String.class) {
                        f.set(o, c.getString(i));
                    } else if (t == int.class || t == Integer.class) {
                        f.set(o, c.getInt(i));
                    } else if (t == long.class || t == Long.class) {
                        f.set(o, c.getLong(i));
                    } else if (t == double.class || t == Double.class) {
                        f.set(o, c.getDouble(i));
                    } else if (t == float.class || t == Float.class) {
                        f.set(o, c.getFloat(i));
                    } else {
                        f.set(o, c.getInt(i) != 0);
                    }
                }
                list.add(o);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
