// Stand-in: the image loader's Target under the name some callers import.
package imagetarget;

public interface Target extends target.Target {
}
