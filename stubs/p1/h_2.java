package p1;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

/**
 * Stand-in for Room's DatabaseConfiguration under the names the code uses: a the context, b the
 * database name, c the open-helper factory.
 */
public final class h_2 {
    public final DatabaseConfiguration config;
    public final Context a;
    public final String b;
    public final Factory c;

    public h_2(DatabaseConfiguration config) {
        this.config = config;
        this.a = config.context;
        this.b = config.name;
        this.c = new Factory();
    }

    /** The configured SupportSQLiteOpenHelper factory; b creates a helper. */
    public final class Factory {
        public t1.f_2 b(t1.d_2 configuration) {
            return new t1.f_2(config.sqliteOpenHelperFactory.create(configuration.configuration));
        }
    }
}
