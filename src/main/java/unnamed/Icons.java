package unnamed;

/**
 * Another name for Images.
 */
public class Icons extends Images
{
}
