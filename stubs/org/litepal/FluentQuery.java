// Stand-in for LitePal (not the real library), written from the app's callers.
package org.litepal;

import java.util.List;

public class FluentQuery {
    private String[] where = new String[0];
    private String order;

    /** conditions[0] is the where clause with ?, the rest are its arguments. */
    public FluentQuery where(String... conditions) {
        where = conditions;
        return this;
    }

    FluentQuery order(String order) {
        this.order = order;
        return this;
    }

    public <T> List<T> find(Class<T> type) {
        return Store.find(type, where, order);
    }
}
