/*
 * Filters files by name suffix, choosing its test by which constructor ran: a single suffix, or
 * any file name taken from a list of video frame records. Both tests are case-sensitive.
 */
package app.core;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final
class FileNameFilter implements FileFilter {
    /**
     * 0 selects the single-suffix test and 1 the video-list test; argument holds a String or a
     * List to match.
     */
    public final int mode;
    public final Object argument;

    @Override
    public final boolean accept(File pathname) {
        int index = this.mode;
        boolean bl = false;
        switch (index) {
            case 0: {
                String suffix = (String)this.argument;
                Intrinsics.checkNotNullParameter(suffix, "$suffix");
                String string = pathname.getName();
                Intrinsics.checkNotNullExpressionValue(string, "pathname.name");
                return StringsKt.endsWith(string, suffix, false);
            }
            default: {
                List setup = (List)this.argument;
                Intrinsics.checkNotNullParameter(setup, "$videoSetup");
                String name = pathname.getName();
                // An empty list accepts nothing; otherwise the first matching record stops the
                // scan. Matching is by suffix, so "3.jpg" in the list accepts both "3.jpg" and
                // "13.jpg".
                if (!(setup.isEmpty())) {

                    for (Object element : setup) {
                        VideoFileInfo fileInfo = (VideoFileInfo) element;
                        Intrinsics.checkNotNullExpressionValue(name, "name");
                        if (!StringsKt.endsWith(name, fileInfo.fileName, false)) continue;
                        bl = true;
                        break;
                    }
                }
                return bl;
            }
        }
    }

    public FileNameFilter(String suffix) {
        this.mode = 0;
        this.argument = suffix;
    }

    public FileNameFilter(List<VideoFileInfo> setup) {
        super();
        this.mode = 1;
        this.argument = setup;
    }
}
