/*
 * Implements SupportSQLiteProgram in two ways selected by mode. In mode 0 every bind call is
 * recorded into a List held in statement. Every other mode forwards the call to an SQLiteProgram
 * held in the same field. The shown constructor sets mode 1 with an SQLiteProgram, so its binds
 * reach the platform program directly. close does nothing in mode 0.
 */
package app.bridge;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.List;

public class StatementBinder implements SupportSQLiteProgram {
    /**
     * Decides which type statement must have: 0 needs a List, and any other value needs an
     * SQLiteProgram. A mismatch throws ClassCastException on the first call.
     */
    public final int mode;
    public Object statement;

    public StatementBinder(SQLiteProgram pendingAction) {
        this.mode = 1;
        this.statement = pendingAction;
    }

    /**
     * Turns the 1-based SQL index into a list position and pads the list with nulls up to that
     * position. For example, setValue(3, "a") on an empty list adds three nulls, then sets
     * position 2, giving [null, null, "a"]. An index of 0 or less gives a negative position and
     * throws from List.set.
     */
    public void setValue(int index, Object value) {
        int position = index - 1;
        if (position >= ((List) this.statement).size()) {
            for (int size = ((List) this.statement).size(); size <= position; size++) {
                ((List) this.statement).add(null);
            }
        }
        ((List) this.statement).set(position, value);
    }

    @Override
    public void bindLong(int i, long j) {
        switch (this.mode) {
            case 0:
                setValue(i, Long.valueOf(j));
                return;
            default:
                ((SQLiteProgram) this.statement).bindLong(i, j);
                return;
        }
    }

    @Override
    public void bindString(int i, String str) {
        switch (this.mode) {
            case 0:
                setValue(i, str);
                return;
            default:
                ((SQLiteProgram) this.statement).bindString(i, str);
                return;
        }
    }

    @Override
    public void bindBlob(int i, byte[] bArr) {
        switch (this.mode) {
            case 0:
                setValue(i, bArr);
                return;
            default:
                ((SQLiteProgram) this.statement).bindBlob(i, bArr);
                return;
        }
    }

    @Override
    public void bindNull(int i) {
        switch (this.mode) {
            case 0:
                setValue(i, null);
                return;
            default:
                ((SQLiteProgram) this.statement).bindNull(i);
                return;
        }
    }

    @Override
    public void bindDouble(int i, double d) {
        switch (this.mode) {
            case 0:
                setValue(i, Double.valueOf(d));
                return;
            default:
                ((SQLiteProgram) this.statement).bindDouble(i, d);
                return;
        }
    }

    @Override
    public void clearBindings() {
        switch (this.mode) {
            case 0:
                ((List) this.statement).clear();
                return;
            default:
                ((SQLiteProgram) this.statement).clearBindings();
                return;
        }
    }

    @Override
    public void close() {
        switch (this.mode) {
            case 0:
                return;
            default:
                ((SQLiteProgram) this.statement).close();
                return;
        }
    }
}
