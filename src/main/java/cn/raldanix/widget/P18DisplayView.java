/*
 * A display that reads note, transpose and frequency from the shared AudioRunnable and writes them
 * as text into four views from p18_display_view. Nothing updates by itself: a caller must assign
 * audioRunnable and then call invalidateView whenever those values change.
 */
package cn.raldanix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldanix.p18_genchang.P18Activity;
import cn.zhiyin.R;

import java.util.Locale;

//Shows the current note name, accidental, octave index and frequency
public class P18DisplayView extends RelativeLayout{

    /**
     * Indexed by pitch class 0 to 11 together with sharps, so each index gives a name such as C
     * with ♯ at 1 or E with ♭ at 3.
     */
    private static final String[] notes = {"C", "C", "D", "E", "E", "F", "F", "G", "A", "A", "B", "B"};
    private static final String[] sharps = {"", "♯", "", "♭", "", "", "♯", "", "♭", "", "♭", ""};
    private static final int OCTAVE = 12;
    private TextView p18_disv_note,p18_disv_up,p18_disv_index,p18_disv_frequency;
    /**
     * Source of the displayed values; while it is null, invalidateView leaves the texts unchanged.
     */
    public P18Activity.AudioRunnable audioRunnable;


    public P18DisplayView(Context context) {
        this(context, null);
    }

    public P18DisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = inflater.inflate(R.layout.p18_display_view, this, true);
        p18_disv_note=inflate.findViewById(R.id.p18_disv_note);
        p18_disv_up=inflate.findViewById(R.id.p18_disv_up);
        p18_disv_index=inflate.findViewById(R.id.p18_disv_index);
        p18_disv_frequency=inflate.findViewById(R.id.p18_disv_frequency);
    }


    public void invalidateView(){
        if(audioRunnable!=null) {
            // The pitch class is (note - transpose + 12) % 12; adding OCTAVE keeps the index
            // non-negative for differences down to -12. Example: note 61 with transpose 0 gives 1,
            // shown as C with ♯, and an octave index of 61 / 12 = 5.
            String sNote=String.format(Locale.getDefault(), "%s", notes[(audioRunnable.note - audioRunnable.transpose + OCTAVE) % OCTAVE]);
            String sUp=String.format(Locale.getDefault(), "%s", sharps[(audioRunnable.note - audioRunnable.transpose + OCTAVE) % OCTAVE]);
            String sIndex=String.format(Locale.getDefault(), "%d", (audioRunnable.note - audioRunnable.transpose) / OCTAVE);
            // Two decimals and an Hz suffix, formatted in the device locale, so the decimal
            // separator follows that locale.
            String sFrequency=String.format(Locale.getDefault(), "%4.2fHz", audioRunnable.frequency);
            p18_disv_note.setText(sNote);
            p18_disv_up.setText(sUp);
            p18_disv_index.setText(sIndex);
            p18_disv_frequency.setText(sFrequency);
        }
    }


}
