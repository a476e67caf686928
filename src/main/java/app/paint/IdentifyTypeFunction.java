package app.paint;

import app.match.ViewMatcher;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Function reference to {@code identifyFragmentType}: returns the first type that one of
 * {@link ViewExtractor#extraMatchers} reports for a view class, or null if none does.
 */
public final class IdentifyTypeFunction extends FunctionReferenceImpl implements Function1 {
    public IdentifyTypeFunction(Object receiver) {
        super(1, receiver, ViewExtractor.class, "identifyFragmentType", "identifyFragmentType(Lkotlin/reflect/KClass;)Lcom/cyvazo/sdk/wireframe/model/Wireframe$Frame$Scene$Window$View$Type;", 0);
    }

    @Override
    public Object invoke(Object viewClassArg) {
        // The receiver passed at construction is not used. The lookup reads the static
        // extraMatchers list.
        KClass<?> viewClass = (KClass<?>) viewClassArg;
        SnapshotNode.ViewRole role;
        // Matchers are asked in list order, and the first non-null role is returned. An empty list
        // gives null.
        for (ViewMatcher matcher : ViewExtractor.extraMatchers) {
            role = matcher.identifyType(viewClass);
            if (role != null) {
                return role;
            }
        }

        return null;
    }
}
