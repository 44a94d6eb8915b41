package unnamed;

/**
 * Another name for Images.
 */
public class ImageCache extends Images
{
}
