package app.bridge;

public abstract class TypedCallback<T>
        extends MigrationCallback {

    /**
     * kind is accepted but neither stored nor passed to super.
     */
    public TypedCallback(Migrations migrations, int kind) {
        super(migrations);
    }

    public abstract void onMigrate(sqlite.Query statement, T value);
}
