/*
 * Subclasses the library button without changes. The three constructors let it be built in code,
 * inflated from XML, or inflated with a default style attribute.
 */
package cn.raldanix.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's flat button: the fbutton library's FButton under the app's own name.
 */
public class FButton extends info.hoang8f.widget.FButton {

    public FButton(Context context) {
        super(context);
    }

    public FButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
