/*
 * Builds a menu screen of text buttons and starts a different exercise activity for each one.
 * onCreateView inflates the fragment1 layout, looks up every button and attaches one shared click
 * listener that picks its action from the clicked view's id. Most buttons start their own activity
 * with nothing else passed. Some buttons share one target activity and differ only in the values
 * they hand to IntentHelper under string keys just before the start. All wiring happens in a
 * single pass each time the view is created.
 */
package cn.quarevex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.raldanix.p10_7hexian.P10Activity;
import cn.raldanix.p11_7hexian.P11Activity;
import cn.raldanix.p12_dahexian.P12Activity;
import cn.raldanix.p13_dahexian.P13Activity;
import cn.raldanix.p15_tingxie.P15Activity;
import cn.raldanix.p17_tingxie.P17Activity;
import cn.raldanix.p19_diaoshi.P19Activity;
import cn.raldanix.p1yincheng.P1Activity;
import cn.raldanix.p20_mindiao.P20Activity;
import cn.raldanix.p21_mindiao.P21Activity;
import cn.raldanix.p22_mindiao.P22Activity;
import cn.raldanix.p23_danyinshipu.P23Activity;
import cn.raldanix.p24_jihao.P24Activity;
import cn.raldanix.p2yincheng.P2Activity;
import cn.raldanix.p3yincheng.P3Activity;
import cn.raldanix.p4yincheng.P4Activity;
import cn.raldanix.p5yincheng.P5Activity;
import cn.raldanix.p6_3hexian.P6Activity;
import cn.raldanix.p7_3hexian.P7Activity;
import cn.raldanix.p8_3hexian.P8Activity;
import cn.raldanix.p9_7hexian.P9Activity;
import cn.utils.IntentHelper;
import cn.zhiyin.R;

public class Fragment1 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself; passing the container still lets the layout's root parameters be
        // resolved against it.
        View rootView = inflater.inflate(R.layout.fragment1, container, false);
        // Lookups go through rootView rather than the activity because the view is not attached
        // yet; an id absent from the layout gives null here, and the matching setOnClickListener
        // call below would then throw.
        TextView fragment1_btn_empty1 = rootView.findViewById(R.id.fragment1_btn_empty1);
        TextView fragment1_btn_empty2 = rootView.findViewById(R.id.fragment1_btn_empty2);
        TextView fragment1_btn_empty3 = rootView.findViewById(R.id.fragment1_btn_empty3);
        TextView fragment1_btn_1 = rootView.findViewById(R.id.fragment1_btn_1);
        TextView fragment1_btn_2 = rootView.findViewById(R.id.fragment1_btn_2);
        TextView fragment1_btn_3 = rootView.findViewById(R.id.fragment1_btn_3);
        TextView fragment1_btn_4 = rootView.findViewById(R.id.fragment1_btn_4);
        TextView fragment1_btn_5 = rootView.findViewById(R.id.fragment1_btn_5);
        TextView fragment1_btn_6 = rootView.findViewById(R.id.fragment1_btn_6);
        TextView fragment1_btn_7 = rootView.findViewById(R.id.fragment1_btn_7);
        TextView fragment1_btn_8 = rootView.findViewById(R.id.fragment1_btn_8);
        TextView fragment1_btn_9 = rootView.findViewById(R.id.fragment1_btn_9);
        TextView fragment1_btn_10 = rootView.findViewById(R.id.fragment1_btn_10);
        TextView fragment1_btn_11 = rootView.findViewById(R.id.fragment1_btn_11);
        TextView fragment1_btn_12 = rootView.findViewById(R.id.fragment1_btn_12);
        TextView fragment1_btn_13 = rootView.findViewById(R.id.fragment1_btn_13);
        TextView fragment1_btn_15 = rootView.findViewById(R.id.fragment1_btn_15);
        TextView fragment1_btn_16 = rootView.findViewById(R.id.fragment1_btn_16);
        TextView fragment1_btn_17 = rootView.findViewById(R.id.fragment1_btn_17);
        TextView fragment1_btn_18 = rootView.findViewById(R.id.fragment1_btn_18);
        TextView fragment1_btn_19 = rootView.findViewById(R.id.fragment1_btn_19);
        TextView fragment1_btn_20 = rootView.findViewById(R.id.fragment1_btn_20);
        TextView fragment1_btn_21 = rootView.findViewById(R.id.fragment1_btn_21);
        TextView fragment1_btn_22 = rootView.findViewById(R.id.fragment1_btn_22);
        TextView fragment1_btn_23 = rootView.findViewById(R.id.fragment1_btn_23);
        TextView fragment1_btn_24 = rootView.findViewById(R.id.fragment1_btn_24);
        TextView fragment1_btn_25 = rootView.findViewById(R.id.fragment1_btn_25);
        TextView fragment1_btn_26 = rootView.findViewById(R.id.fragment1_btn_26);
        TextView fragment1_btn_27 = rootView.findViewById(R.id.fragment1_btn_27);
        // One listener instance serves every button. Adding a button therefore takes a lookup
        // above, a registration below and a case in this switch; a view that is registered but has
        // no case does nothing when clicked.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Java case labels must be compile-time constants, so this switch relies on the
                // R.id values being final, as they are in an application module.
                switch (view.getId()) {
                    // Buttons 1 to 13 and 19 to 23 each map one-to-one to an activity and pass no
                    // extra data.
                    case R.id.fragment1_btn_1:
                        startActivity(new Intent(getActivity(), P1Activity.class));
                        break;
                    case R.id.fragment1_btn_2:
                        startActivity(new Intent(getActivity(), P2Activity.class));
                        break;
                    case R.id.fragment1_btn_3:
                        startActivity(new Intent(getActivity(), P3Activity.class));
                        break;
                    case R.id.fragment1_btn_4:
                        startActivity(new Intent(getActivity(), P4Activity.class));
                        break;
                    case R.id.fragment1_btn_5:
                        startActivity(new Intent(getActivity(), P5Activity.class));
                        break;
                    case R.id.fragment1_btn_6:
                        startActivity(new Intent(getActivity(), P6Activity.class));
                        break;
                    case R.id.fragment1_btn_7:
                        startActivity(new Intent(getActivity(), P7Activity.class));
                        break;
                    case R.id.fragment1_btn_8:
                        startActivity(new Intent(getActivity(), P8Activity.class));
                        break;
                    case R.id.fragment1_btn_9:
                        startActivity(new Intent(getActivity(), P9Activity.class));
                        break;
                    case R.id.fragment1_btn_10:
                        startActivity(new Intent(getActivity(), P10Activity.class));
                        break;
                    case R.id.fragment1_btn_11:
                        startActivity(new Intent(getActivity(), P11Activity.class));
                        break;
                    case R.id.fragment1_btn_12:
                        startActivity(new Intent(getActivity(), P12Activity.class));
                        break;
                    case R.id.fragment1_btn_13:
                        startActivity(new Intent(getActivity(), P13Activity.class));
                        break;
                    // Buttons 15 and 16 open the same P15Activity. Only the KEY4_1 value ("15" or
                    // "16") and, for 16, the extra KEY4 value "hide0" set them apart.
                    case R.id.fragment1_btn_15:
                        // KEY4_1 carries the button number as a String, not an int.
                        IntentHelper.addObjectForKey("KEY4_1", "15");
                        startActivity(new Intent(getActivity(), P15Activity.class));
                        break;
                    case R.id.fragment1_btn_16:
                        IntentHelper.addObjectForKey("KEY4_1", "16");
                        IntentHelper.addObjectForKey("KEY4", "hide0");
                        startActivity(new Intent(getActivity(), P15Activity.class));
                        break;
                    // Button 17 reuses the KEY4_1 key but opens its own P17Activity, so that key
                    // is written before launches of both P15Activity and P17Activity.
                    case R.id.fragment1_btn_17:
                        IntentHelper.addObjectForKey("KEY4_1", "17");
                        startActivity(new Intent(getActivity(), P17Activity.class));
                        break;
                    case R.id.fragment1_btn_19:
                        startActivity(new Intent(getActivity(), P19Activity.class));
                        break;
                    case R.id.fragment1_btn_20:
                        startActivity(new Intent(getActivity(), P20Activity.class));
                        break;
                    case R.id.fragment1_btn_21:
                        startActivity(new Intent(getActivity(), P21Activity.class));
                        break;
                    case R.id.fragment1_btn_22:
                        startActivity(new Intent(getActivity(), P22Activity.class));
                        break;
                    case R.id.fragment1_btn_23:
                        startActivity(new Intent(getActivity(), P23Activity.class));
                        break;
                    // Buttons 24 to 27 all open P24Activity and follow one pattern: KEY5_2 gets a
                    // localized string resource, KEY5_1 the button number as text, and KEY5 a
                    // boxed index counting from 1. For example, button 26 passes frg1_jihao_3,
                    // "26" and 3. All three calls come before startActivity, so the values are
                    // handed over before the intent is sent.
                    case R.id.fragment1_btn_24:
                        IntentHelper.addObjectForKey("KEY5_2", getString(R.string.frg1_jihao_1));
                        IntentHelper.addObjectForKey("KEY5_1", "24");
                        // KEY5 holds an Integer while KEY5_1 holds a String, so anything reading
                        // these keys must cast each value to its own type.
                        IntentHelper.addObjectForKey("KEY5", new Integer(1));
                        startActivity(new Intent(getActivity(), P24Activity.class));
                        break;
                    case R.id.fragment1_btn_25:
                        IntentHelper.addObjectForKey("KEY5_2", getString(R.string.frg1_jihao_2));
                        IntentHelper.addObjectForKey("KEY5_1", "25");
                        IntentHelper.addObjectForKey("KEY5", new Integer(2));
                        startActivity(new Intent(getActivity(), P24Activity.class));
                        break;
                    case R.id.fragment1_btn_26:
                        IntentHelper.addObjectForKey("KEY5_2", getString(R.string.frg1_jihao_3));
                        IntentHelper.addObjectForKey("KEY5_1", "26");
                        IntentHelper.addObjectForKey("KEY5", new Integer(3));
                        startActivity(new Intent(getActivity(), P24Activity.class));
                        break;
                    case R.id.fragment1_btn_27:
                        IntentHelper.addObjectForKey("KEY5_2", getString(R.string.frg1_jihao_4));
                        IntentHelper.addObjectForKey("KEY5_1", "27");
                        IntentHelper.addObjectForKey("KEY5", new Integer(4));
                        startActivity(new Intent(getActivity(), P24Activity.class));
                        break;
                }
            }
        };
        // Registration comes after the listener is built. Every view shares the same instance,
        // which is why the listener keeps no per-button state and relies only on the id.
        fragment1_btn_empty1.setOnClickListener(onClickListener);
        fragment1_btn_empty2.setOnClickListener(onClickListener);
        fragment1_btn_empty3.setOnClickListener(onClickListener);
        fragment1_btn_1.setOnClickListener(onClickListener);
        fragment1_btn_2.setOnClickListener(onClickListener);
        fragment1_btn_3.setOnClickListener(onClickListener);
        fragment1_btn_4.setOnClickListener(onClickListener);
        fragment1_btn_5.setOnClickListener(onClickListener);
        fragment1_btn_6.setOnClickListener(onClickListener);
        fragment1_btn_7.setOnClickListener(onClickListener);
        fragment1_btn_8.setOnClickListener(onClickListener);
        fragment1_btn_9.setOnClickListener(onClickListener);
        fragment1_btn_10.setOnClickListener(onClickListener);
        fragment1_btn_11.setOnClickListener(onClickListener);
        fragment1_btn_12.setOnClickListener(onClickListener);
        fragment1_btn_13.setOnClickListener(onClickListener);
        fragment1_btn_15.setOnClickListener(onClickListener);
        fragment1_btn_16.setOnClickListener(onClickListener);
        fragment1_btn_17.setOnClickListener(onClickListener);
        fragment1_btn_18.setOnClickListener(onClickListener);
        fragment1_btn_19.setOnClickListener(onClickListener);
        fragment1_btn_20.setOnClickListener(onClickListener);
        fragment1_btn_21.setOnClickListener(onClickListener);
        fragment1_btn_22.setOnClickListener(onClickListener);
        fragment1_btn_23.setOnClickListener(onClickListener);
        fragment1_btn_24.setOnClickListener(onClickListener);
        fragment1_btn_25.setOnClickListener(onClickListener);
        fragment1_btn_26.setOnClickListener(onClickListener);
        fragment1_btn_27.setOnClickListener(onClickListener);
        // The returned view becomes the fragment's view; the local button variables go out of
        // scope, and the buttons stay reachable only through this hierarchy.
        return rootView;
    }

    /**
     * Only delegates to the superclass; the click listener needs no separate teardown because only
     * the views hold it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
