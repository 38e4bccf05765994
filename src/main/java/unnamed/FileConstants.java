/*
 * Holds one static, mutable extension shared by every save task.
 */
package unnamed;

public class FileConstants {

    // Extension of saved pictures; StartCropActivity sets it from the picture it opens
    public static String extension = ".jpg";
}
