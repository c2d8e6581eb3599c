/* Stand-in for the mediation host (see README): its view helper, here for the close button. */
package w0;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

public class MkiMu {
    private static final MkiMu instance = new MkiMu();

    public static MkiMu getInstance() {
        return instance;
    }

    /** A close button: a plain dark grey disc as its placeholder art. */
    public ImageView getGoogleBt(Context context, boolean flag) {
        ImageView button = new ImageView(context);
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(Color.DKGRAY);
        button.setImageDrawable(disc);
        button.setContentDescription("Close");
        return button;
    }
}
