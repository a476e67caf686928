package app.snapshot.model;

import java.util.ArrayList;

/**
 * What the extractor notes once per view class: its name, its superclass names nearest first,
 * and whether it lies in the app's own package.
 */
public final class ViewClassInfo {
    public final String name;
    public final ArrayList<String> superNames;
    public final boolean inAppPackage;

    public ViewClassInfo(String name, ArrayList<String> superNames, boolean inAppPackage) {
        this.name = name;
        this.superNames = superNames;
        this.inAppPackage = inAppPackage;
    }
}
