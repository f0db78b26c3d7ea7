/*
 * Builds the keyboard at runtime from PKMap.PKM: each entity becomes a TextView tagged with it.
 * White keys are placed side by side in a LinearLayout, and black keys are positioned by left
 * margin in a FrameLayout. A single touch listener reads the tag on finger down and plays it
 * through the MyAudioUtils instance fetched in onCreate before the keys are added.
 */
package cn.welnonex;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldanix.MyAudioUtils;
import cn.raldanix.PKMap;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano;

/**
 * Tools row 2: a keyboard of the 88 keys of PKMap.PKM. Touching a key plays its sound.
 */
public class PianoActivity extends BaseActivity1 {

    private static final int WHITE_KEY_WIDTH_DP = 56;
    private static final int BLACK_KEY_WIDTH_DP = 36;

    @BindView(R.id.piano_white_keys)
    LinearLayout piano_white_keys;
    @BindView(R.id.piano_black_keys)
    FrameLayout  piano_black_keys;

    /**
     * Assigned in onCreate before addKeys, so no key exists while it is still null.
     */
    private MyAudioUtils audioUtils = null;

    /**
     * Each key carries its AutoPlayEntity as its tag. Returning false lets the key show its
     * pressed state.
     */
    private final View.OnTouchListener keyTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the first finger down plays; moves and the release add no sound.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                AutoPlayEntity entity = (AutoPlayEntity) v.getTag();
                audioUtils.playMusic(entity.getType(), entity.getGroup(), entity.getPosition());
            }
            // Not consuming the event lets the clickable TextView track the gesture and show its
            // pressed drawable.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piano);
        ButterKnife.bind(this);
        setTopNvgBar2Title(getString(R.string.piano_title));
        setTopNvgBar2RightViewVisible(false, false);

        audioUtils = MyAudioUtils.getInstance(this);
        addKeys();
    }

    /**
     * White keys go side by side; each black key sits over the border between the white keys
     * before and after it.
     */
    private void addKeys() {
        int whiteWidth = dp(WHITE_KEY_WIDTH_DP);
        int blackWidth = dp(BLACK_KEY_WIDTH_DP);
        // Counts the white keys placed so far; a black key's position follows from it, so the
        // order of PKM matters.
        int whiteCount = 0;
        for (AutoPlayEntity entity : PKMap.PKM) {
            TextView key = new TextView(this);
            key.setTag(entity);
            key.setText(PKMap.getPianoTypeString(this, entity));
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            key.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            key.setPadding(0, 0, 0, dp(8));
            key.setClickable(true);
            key.setOnTouchListener(keyTouchListener);
            if (entity.getType() == Piano.PianoKeyType.WHITE) {
                key.setBackgroundResource(R.drawable.piano_white_key);
                key.setTextColor(0xFF000000);
                piano_white_keys.addView(key, new LinearLayout.LayoutParams(whiteWidth,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                whiteCount++;
            } else {
                key.setBackgroundResource(R.drawable.piano_black_key);
                key.setTextColor(0xFFFFFFFF);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(blackWidth,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                // Centres the black key on the right edge of the last white key: at density 1,
                // after one white key the margin is 1 × 56 − 36 / 2 = 38 px.
                params.leftMargin = whiteCount * whiteWidth - blackWidth / 2;
                piano_black_keys.addView(key, params);
            }
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 36 dp at density 2.625 is 94.5, and adding 0.5 gives 95.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
