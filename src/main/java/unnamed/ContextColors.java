/*
 * Resolves a colour resource id to its ARGB int through Context.getColor.
 */
package unnamed;

import android.content.Context;

public class ContextColors {

    public static int get(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
