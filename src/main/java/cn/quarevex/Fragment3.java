/*
 * Shows a settings-style page. It fills in the app version text and, through ButterKnife bindings,
 * sends six clickable entries to handleButtonClick. The score record, suggestion and about entries
 * open their own activities. The update check and share entries first require a network connection
 * and then pass a message type to the hosting MainActivity.
 */
package cn.quarevex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welnonex.AboutUsActivity;
import cn.welnonex.MainActivity;
import cn.welnonex.fragment3.ScoreRecordActivity;
import cn.welnonex.fragment3.SuggestActivity;
import cn.sellebex.MsgType;
import cn.utils.NetworkUtil;
import cn.utils.ScreenInfo;
import cn.zhiyin.R;

public class Fragment3 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment3, container, false);
        ButterKnife.bind(this,rootView);

        TextView frg3_version_tv = rootView.findViewById(R.id.frg3_version_tv);
        // This text is set directly with findViewById, because the TextView is not among the ids
        // ButterKnife binds here.
        frg3_version_tv.setText(ScreenInfo.getVersion(getActivity()));

        return rootView;
    }

    @OnClick({R.id.frg3_score_record,R.id.frg3_check_update,R.id.frg3_share,R.id.frg3_suggestion,R.id.frg3_about_me,R.id.frg3_version_number})
    public void handleButtonClick(View view) {
        switch (view.getId()){
            case R.id.frg3_score_record:
                startActivity(new Intent(getActivity(), ScoreRecordActivity.class));
                break;
            case R.id.frg3_check_update:
                // When offline, checkNetWork has already shown a toast, so returning here skips
                // the request entirely.
                if(!checkNetWork()){
                    return;
                }
                checkUpdate(MsgType.USER_CHECK_APP_UPDATE);//手动
                break;
            case R.id.frg3_share:
                if(!checkNetWork()){
                    return;
                }
                checkUpdate(MsgType.USER_SHARE_APP);//分享
                break;
            case R.id.frg3_suggestion:
                startActivity(new Intent(getActivity(), SuggestActivity.class));
                break;
            case R.id.frg3_about_me:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            // The version entry is bound and clickable, but a click on it falls through without
            // any action.
            case R.id.frg3_version_number:
                break;
        }
    }

    /**
     * Returns false and shows the no-network toast when offline; callers must stop when it returns
     * false.
     */
    private boolean checkNetWork() {
        if(!NetworkUtil.isNetworkOnline(getActivity())) {
            Toast.makeText(getActivity(), this.getString(R.string.com_no_network), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * Casts the host to MainActivity, so update and share work only when this fragment is hosted
     * there; any other host throws ClassCastException.
     */
    private void checkUpdate(int msgType) {
        ((MainActivity)getActivity()).checkAppUpdate(msgType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
