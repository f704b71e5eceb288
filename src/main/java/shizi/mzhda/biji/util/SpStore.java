/*
 * Wraps one named private SharedPreferences file for reading and writing strings. Each call gets
 * the preferences from the context again instead of keeping them in a field.
 */
package shizi.mzhda.biji.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpStore {

    private final Context context;
    private final String name;

    public SpStore(final Context context, final String name) {
        this.context = context;
        this.name = name;
    }

    private SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(final String key, final String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }


    /**
     * apply writes to disk asynchronously; a read made right after it sees the new value in
     * memory.
     */
    public void putString(final String key, final String value) {
        getEditor().putString(key, value).apply();
    }
}
