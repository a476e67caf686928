/*
 * Holds named callbacks and runs a handler over them in an order set by ListPriorityComparator,
 * which receives the canonical class names from a priority list and a postpone list. The key set
 * and the resulting callback list are both copied before any handler runs, so changes a handler
 * makes to the map do not alter the current pass.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class CallbackRegistry<CALLBACK, HANDLER extends Labeled> {

    /**
     * LinkedHashMap keeps insertion order, and the stable sort in notifyOrdered keeps that order
     * among keys the comparator ranks equal.
     */
    public final Map<String, CALLBACK> callbacks = new LinkedHashMap<>();

    // Bit 0 of mask replaces prioritize and bit 1 replaces postpone with an empty list.
    public static void notifyOrdered(CallbackRegistry callbackRegistry, List prioritize, List postpone, Function1 handlePayload, int mask, Object marker) {
        if ((mask & 1) != 0) {
            prioritize = EmptyList.INSTANCE;
        }

        if ((mask & 2) != 0) {
            postpone = EmptyList.INSTANCE;
        }

        Objects.requireNonNull(callbackRegistry);
        Intrinsics.checkNotNullParameter(prioritize, "prioritize");
        Intrinsics.checkNotNullParameter(postpone, "postpone");
        ArrayList prioritizedNames = new ArrayList<>();
        Iterator iterator = prioritize.iterator();

        while (iterator.hasNext()) {
            // Classes without a canonical name, such as anonymous or local classes, yield null and
            // are left out.
            String name = JvmClassMappingKt.getJavaClass((KClass) iterator.next()).getCanonicalName();
            if (name != null) {
                prioritizedNames.add(name);
            }
        }

        ArrayList postponedNames = new ArrayList<>();
        Iterator postponeIterator = postpone.iterator();

        while (postponeIterator.hasNext()) {
            String name = JvmClassMappingKt.getJavaClass((KClass) postponeIterator.next()).getCanonicalName();
            if (name != null) {
                postponedNames.add(name);
            }
        }

        Iterable sortedKeys = CollectionsKt.sortedWith(kotlin.collections.CollectionsKt.toList(callbackRegistry.callbacks.keySet()), new ListPriorityComparator<>(prioritizedNames, postponedNames));
        ArrayList orderedCallbacks = new ArrayList<>();
        for (String key : (Iterable<String>) sortedKeys) {
            Object callback = callbackRegistry.callbacks.get(key);
            // Keys mapped to null are skipped, so the handler never receives null.
            if (callback != null) {
                orderedCallbacks.add(callback);
            }
        }

        for (Object callback : orderedCallbacks) {
            handlePayload.invoke(callback);
        }

    }
}
