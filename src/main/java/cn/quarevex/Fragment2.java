/*
 * Shows a page of tool entries and opens a separate tool activity for each of eight layout
 * containers. ButterKnife.bind wires the clicks through the generated Fragment2_ViewBinding, which
 * forwards the clicked view to startMyActivity. That method then picks the activity by the view's
 * id.
 */
package cn.quarevex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welnonex.ManageMusicActivity;
import cn.welnonex.MetronomeActivity;
import cn.welnonex.PianoActivity;
import cn.welnonex.analyzer.AnalyzerActivity;
import cn.welnonex.audiorecord.AudioRecorderActivity;
import cn.welnonex.exctractor.ExtractorActivity;
import cn.welnonex.simpletuner.GuitarTunerActivity;
import cn.welnonex.tunner.TunerActivity;
import cn.zhiyin.R;

public class Fragment2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment2, container, false);
        // Binding must come after inflation because the generated binder looks up each listed id
        // in rootView and throws if any of the eight is absent from the layout.
        ButterKnife.bind(this,rootView);

        return rootView;
    }

    /**
     * The id list here and the cases below must agree. The binder attaches listeners only to the
     * listed views, so a case without a listed id is never reached, and a listed id without a case
     * would start nothing.
     */
    @OnClick({R.id.fragment2_linear1, R.id.fragment2_linear2, R.id.fragment2_linear3, R.id.fragment2_linear4, R.id.fragment2_linear5, R.id.fragment2_linear6, R.id.fragment2_linear7,R.id.fragment2_linear8})
    public void startMyActivity(View v) {
        switch (v.getId()){
            case R.id.fragment2_linear1:
                // linear1 opens GuitarTunerActivity, while linear8 opens the separate
                // TunerActivity.
                startActivity(new Intent(getActivity(), GuitarTunerActivity.class));
                break;
            case R.id.fragment2_linear2:
                startActivity(new Intent(getActivity(), PianoActivity.class));

                break;
            case R.id.fragment2_linear3:
                //class MetronomeActivity cn.welnonex
                startActivity(new Intent(getActivity(), MetronomeActivity.class));
                break;
            case R.id.fragment2_linear4:
                //class AnalyzerActivity cn.welnonex.analyzer
                startActivity(new Intent(getActivity(), AnalyzerActivity.class));
                break;
            case R.id.fragment2_linear5:
                //class AudioRecorderActivity cn.welnonex.audiorecord
                startActivity(new Intent(getActivity(), AudioRecorderActivity.class));
                break;
            case R.id.fragment2_linear6:
                //class ManageMusicActivity cn.welnonex
                startActivity(new Intent(getActivity(), ManageMusicActivity.class));
                break;
            case R.id.fragment2_linear7:
                //class ExtractorActivity cn.welnonex.exctractor
                startActivity(new Intent(getActivity(), ExtractorActivity.class));
                break;
            case R.id.fragment2_linear8:
                //class TunerActivity cn.welnonex.tunner
                startActivity(new Intent(getActivity(), TunerActivity.class));
                break;
        }
    }

    /**
     * Only delegates to the superclass; the click listeners belong to the binding object, not to
     * this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
