/*
 * Copies a throwable, choosing a copying function per class and caching it. ErrorFactory
 * throwables build their own copy. Others use a function from a weak, lock-guarded cache keyed by
 * class, which is built on first use from the widest matching public constructor. Classes with
 * instance fields beyond Throwable's, or with no usable constructor, are cached with a function
 * that returns null, so callers must accept a null result.
 */
package app.core;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Comparator;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ThrowableCopier {

    /**
     * Instance field count of Throwable and its superclasses, or -1 if reflection fails. The -1
     * differs from the 0 fallback used for checked classes, so two failures never count as a
     * match.
     */
    public static final int baseFieldCount = countInstanceFields(Throwable.class, -1);

    /**
     * Guards copierCache: lookups take the read lock and inserts take the write lock.
     */
    public static final ReentrantReadWriteLock cacheLock = new ReentrantReadWriteLock();

    /**
     * Maps a throwable class to its copier or to a null-returning function; the weak keys do not
     * keep classes alive.
     */
    public static final WeakHashMap<Class<? extends Throwable>, kotlin.jvm.functions.Function1<Throwable, Throwable>> copierCache = new WeakHashMap<>();

    public static final <E extends Throwable> E copyThrowable(E throwable) {

        Object obj;
        // An ErrorFactory builds its own copy, and if create() throws, the result is null.
        if (throwable instanceof ErrorFactory) {
            try {
                obj = ((ErrorFactory) throwable).create();
            } catch (Throwable th) {
                obj = kotlin.ResultKt.createFailure(th);
            }
            return (E) (obj instanceof kotlin.Result.Failure ? null : obj);
        }

        ReentrantReadWriteLock.ReadLock readLock = cacheLock.readLock();
        readLock.lock();
        kotlin.jvm.functions.Function1<Throwable, Throwable> action;
        try {
            action = copierCache.get(throwable.getClass());
        } finally {
            readLock.unlock();
        }

        // A cached function, including a null-returning one, decides the result without any
        // reflection.
        if (action != null) {
            return (E) action.invoke(throwable);
        }

        // Throwables that add instance fields are not copied.
        if (baseFieldCount != countInstanceFields(throwable.getClass(), 0)) {
            // A read lock cannot be upgraded to a write lock, so this thread's read holds are
            // released first and taken back before the write lock is dropped. readCount is 0 when
            // the thread already holds the write lock.
            ReentrantReadWriteLock.ReadLock unlockCount = cacheLock.readLock();
            int readCount = cacheLock.getWriteHoldCount() == 0 ? cacheLock.getReadHoldCount() : 0;
            for (int i = 0; i < readCount; i++) {
                unlockCount.unlock();
            }

            ReentrantReadWriteLock.WriteLock lockReacquire = cacheLock.writeLock();
            lockReacquire.lock();
            try {
                copierCache.put(throwable.getClass(), NullCopyOne.INSTANCE);
            } finally {
                for (int j = 0; j < readCount; j++) {
                    unlockCount.lock();
                }

                lockReacquire.unlock();
            }
            return null;
        }

        kotlin.jvm.functions.Function1<Throwable, Throwable> copier = null;
        // Prefer constructors with the most parameters.
        for (Iterator iterator = kotlin.collections.ArraysKt.sortedWith(throwable.getClass().getConstructors(), new Comparator() {
            // Sorts constructors by falling parameter count, so for example (String, Throwable),
            // then (String), then () are tried in that order.
            @Override
            public final int compare(Object first, Object second) {
                return kotlin.comparisons.ComparisonsKt.compareValues(((Constructor) second).getParameterTypes().length,
                        ((Constructor) first).getParameterTypes().length);
            }
        }).iterator(); iterator.hasNext();) {
            Constructor constructor = (Constructor) iterator.next();
            Class[] parameterTypes = constructor.getParameterTypes();
            int length = parameterTypes.length;
            // Only (), (Throwable), (String) and (String, Throwable) constructors are accepted;
            // the first accepted one in sorted order wins and ends the loop.
            if (length != 0) {
                if (length != 1) {
                    if (length == 2 && kotlin.jvm.internal.Intrinsics.areEqual(parameterTypes[0], String.class)
                            && kotlin.jvm.internal.Intrinsics.areEqual(parameterTypes[1], Throwable.class)) {
                        copier = new MessageCauseCopier(constructor);
                    } else {
                        copier = null;
                    }
                } else {
                    Class parameterType = parameterTypes[0];
                    if (kotlin.jvm.internal.Intrinsics.areEqual(parameterType, Throwable.class)) {
                        copier = new CauseCopier(constructor);
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(parameterType, String.class)) {
                        copier = new MessageCopier(constructor);
                    } else {
                        copier = null;
                    }
                }
            } else {
                copier = new NoArgCopier(constructor);
            }
            if (copier != null) {
                break;
            }
        }

        // Releases and later retakes read holds as above, since caching needs the write lock.
        ReentrantReadWriteLock.ReadLock unlockCount = cacheLock.readLock();
        int readCount = cacheLock.getWriteHoldCount() == 0 ? cacheLock.getReadHoldCount() : 0;
        for (int i = 0; i < readCount; i++) {
            unlockCount.unlock();
        }

        ReentrantReadWriteLock.WriteLock lockReacquire = cacheLock.writeLock();
        lockReacquire.lock();
        try {
            // NullCopyTwo is cached when no constructor matched, so later calls for this class
            // return null at once.
            copierCache.put(throwable.getClass(), copier != null ? copier : NullCopyTwo.INSTANCE);
        } finally {
            for (int j = 0; j < readCount; j++) {
                unlockCount.lock();
            }

            lockReacquire.unlock();
        }

        Throwable copy = null;
        if (copier != null) {
            // The chosen copier runs after every lock has been released.
            copy = copier.invoke(throwable);
        }
        return (E) copy;
    }

    /**
     * Adds up the non-static declared fields of clazz and of every superclass, and returns
     * returnValue if reflection throws.
     */
    public static final int countInstanceFields(Class<?> clazz, int returnValue) {
        Object count;
        try {
            int result = 0;
            Class<?> current = clazz;
            do {
                int instanceFieldCount = 0;
                for (Field field : current.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        instanceFieldCount++;
                    }
                }
                result += instanceFieldCount;
                current = current.getSuperclass();
            } while (current != null);
            count = result;
        } catch (Throwable th) {
            count = kotlin.ResultKt.createFailure(th);
        }

        // A failure holds a Result.Failure in place of a count, so the caller's fallback value is
        // returned instead.
        return ((Number) (count instanceof kotlin.Result.Failure ? Integer.valueOf(returnValue) : count)).intValue();
    }
}
