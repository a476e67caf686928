/*
 * Comparator that orders session files by an integer index that the stored SessionFileParser
 * parses from each file name. Sorting a list of session files with it gives them in index order,
 * not in name order.
 */
package app.core;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SessionFileComparator<T> implements Comparator {
    public final SessionFileParser parser;

    public SessionFileComparator(SessionFileParser sessionFileParser) {
        this.parser = sessionFileParser;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        SessionFileParser sessionFileParser = this.parser;
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "it.name");
        // compareValues places a null index before any non-null one, so a file whose name yields
        // no index sorts first.
        Integer numB = SessionFileParser.parseIndex(sessionFileParser, name);
        File file2 = (File) obj2;
        SessionFileParser sessionFileParser2 = this.parser;
        String name2 = file2.getName();
        Intrinsics.checkNotNullExpressionValue(name2, "it.name");
        // Example: indexes 3 and 10 give a negative result because they are compared as numbers. A
        // plain text comparison of the names would put "10" first.
        return ComparisonsKt.compareValues(numB, SessionFileParser.parseIndex(sessionFileParser2, name2));
    }
}
