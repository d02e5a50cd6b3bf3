// Stand-in: the image loader's singleton access under the name some callers import.
package images;

public class ImageLoaders extends loaders.ImageLoaders {
}
