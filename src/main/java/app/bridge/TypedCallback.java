/*
 * Abstract base over Room's SharedSQLiteStatement, whose subclasses bind a value of type T into a
 * compiled statement through onMigrate.
 */
package app.bridge;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class TypedCallback<T>
        extends SharedSQLiteStatement {

    public TypedCallback(RoomDatabase migrations, int kind) {
        super(migrations);
    }

    public abstract void onMigrate(SupportSQLiteStatement statement, T value);
}
