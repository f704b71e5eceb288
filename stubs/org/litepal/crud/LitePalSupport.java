// Stand-in for LitePal (not the real library), written from the app's callers.
package org.litepal.crud;

import org.litepal.Store;

public abstract class LitePalSupport {
    /** Inserts this object (or updates it when its id is > 0) and sets the new id back. */
    public boolean save() {
        return Store.save(this);
    }
}
