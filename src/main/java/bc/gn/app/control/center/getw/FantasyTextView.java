/*
 * Shows text in a font loaded from the app's assets. The one- and two-argument constructors chain
 * into the three-argument one, which loads the font and applies it. Each construction reloads the
 * font into the shared static field.
 */
package bc.gn.app.control.center.getw;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FantasyTextView extends TextView {
    public static Typeface medievalFont;
    private static final String FONT_PATH = "fonts/MedievalSharp.ttf";

    public FantasyTextView(Context context) {
        // By the time this chain returns, the typeface is already applied. The extra load after it
        // only replaces the static value.
        this(context, null);
        medievalFont = Typeface.createFromAsset(context.getAssets(), FONT_PATH);
    }

    public FantasyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        medievalFont = Typeface.createFromAsset(context.getAssets(), FONT_PATH);
    }

    public FantasyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        medievalFont = Typeface.createFromAsset(context.getAssets(), FONT_PATH);
        setTypeface(medievalFont);
    }
}
