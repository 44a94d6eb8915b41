package unnamed;

/**
 * Another name for Images.
 */
public class ImageLoader extends Images
{
}
