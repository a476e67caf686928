/*
 * Holds two objects whose roles depend on the method called. invoke treats them as query arguments
 * and a statement block. accept treats them as two value callbacks, and describe treats them as
 * two strings for a log line. invoke compiles the SQL on the database it is given, binds each
 * argument by its runtime type, and then returns what the block produces from the bound statement.
 */
package app.bridge;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import providers.LazyValue;
import providers.ValueHolder;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.functions.Function1;
import resources.Resource;

public final class PairTask implements Function1<Object, Object>, LazyValue.ValueCallback {

    public final Object first;
    public final Object second;

    public PairTask(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object t) {
        DelegatingOpenHelper.QueryArgs config = (DelegatingOpenHelper.QueryArgs) first;
        Function1 block = (Function1) second;
        SupportSQLiteStatement target = ((SupportSQLiteDatabase) t).compileStatement(config.sql);
        // SQLite parameters are 1-based, hence i + 1. For example, bindArgs [5L, null, "x"]
        // becomes bindLong(1, 5), bindNull(2) and bindString(3, "x"). A value of any other type,
        // such as an Integer, is not bound at all.
        for (int i = 0; i < config.bindArgs.size(); i++) {
            Object arg = config.bindArgs.get(i);
            int index = i + 1;
            if (arg == null) {
                target.bindNull(index);
            } else if (arg instanceof Long) {
                target.bindLong(index, (Long) arg);
            } else if (arg instanceof Double) {
                target.bindDouble(index, (Double) arg);
            } else if (arg instanceof String) {
                target.bindString(index, (String) arg);
            } else if (arg instanceof byte[]) {
                target.bindBlob(index, (byte[]) arg);
            }
        }
        // The block receives the compiled and bound statement, and its result is returned
        // unchanged.
        return block.invoke(target);
    }

    @Override
    public void accept(ValueHolder t) {
        LazyValue.ValueCallback firstHandler = (LazyValue.ValueCallback) first;
        LazyValue.ValueCallback secondHandler = (LazyValue.ValueCallback) second;
        // The first callback always receives the holder before the second; if the first throws,
        // the second is not called.
        firstHandler.accept(t);
        secondHandler.accept(t);
    }

    public PairTask(LazyValue.ValueCallback first, LazyValue.ValueCallback second) {
        this.first = first;
        this.second = second;
    }

    public PairTask(Resource first, ScheduledExecutorService second) {
        this.first = first;
        this.second = second;
    }

    public String describe() {
        String encoderName = (String) first;
        String encoderToString = (String) second;
        // Both fields must be Strings here, or the casts above throw ClassCastException.
        return "Find avc encoder returning: encoderName = " + encoderName + ", encoderToString = " + encoderToString;
    }
}
