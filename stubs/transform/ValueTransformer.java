// Stand-in for Glide 3's ResourceDecoder.decode(source, width, height), which DynamicValueHolder implements; Glide 4 (built here) takes options too.
package transform;

import com.bumptech.glide.load.engine.Resource;

public interface ValueTransformer {
    Resource decode(Object source, int width, int height);
}
