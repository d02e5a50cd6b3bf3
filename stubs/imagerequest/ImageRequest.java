// Stand-in: the image loader's ImageRequest under the name some callers import (its Builder is
// inherited).
package imagerequest;

public class ImageRequest extends request.ImageRequest {
    private ImageRequest(Builder builder) {
        super(builder);
    }
}
