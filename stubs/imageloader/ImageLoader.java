// Stand-in for the image loader's ImageLoader type (Coil's coil.ImageLoader) under the name some
// callers import; coil.ImageLoader is the one implementation.
package imageloader;

import java.util.concurrent.Future;

import request.ImageRequest;

public abstract class ImageLoader {
    public abstract Future<?> enqueue(ImageRequest request);
}
