/*
 * Greys the text of a clicked view when it is a TextView and leaves any other view as it is.
 */
package app.cloud.core.click;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.drabetro.cloud.entities.NewItem;

public class ItemClickHelper {
    public static void handleClick(Activity activity, View view, NewItem item) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(Color.GRAY);
        }
    }
}
