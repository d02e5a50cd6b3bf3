package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in for Room's EntityDeletionOrUpdateAdapter (androidx.room): binds an entity with bind()
 * to the update or delete statement its caller acquires.
 */
public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {
    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * The library's handle and handleMultiple methods are absent.
     */
    protected abstract void bind(SupportSQLiteStatement statement, T entity);
}
