/*
 * Shows the site root in a WebView with JavaScript enabled, reloads it when a NetWorkChange event
 * reports a connection, and shares the page currently on screen through the host activity. The
 * instance stays registered on EventBus from its first onCreateView until onDestroy. The host can
 * call try2GoBack to walk back through the WebView history before it handles the back press
 * itself.
 */
package cn.quarevex;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welnonex.MainActivity;
import cn.sellebex.Constant;
import cn.velmetia.NetWorkChange;
import cn.zhiyin.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment0 extends Fragment {
    @BindView(cn.zhiyin.R.id.frg0_webview)
    WebView frg0_webview;
    @BindView(cn.zhiyin.R.id.frg0_fab_share)
    FloatingActionButton frg0_fab_share;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(cn.zhiyin.R.layout.fragment0, container, false);
        ButterKnife.bind(this, v);
        // 视图可能重建而本实例仍在(只在onDestroy注销), 已注册就不再注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        frg0_webview.setWebViewClient(new WebViewClient());//防止加载网页时调起系统浏览器
        frg0_webview.getSettings().setJavaScriptEnabled(true);
        frg0_webview.loadUrl(Constant.ROOT_URL);
        frg0_fab_share.setImageResource(R.drawable.com_svg_share);
        return v;
    }

    /**
     * Delivered on the main thread, which the WebView needs. A disconnect event changes nothing,
     * so the current page stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkChange(NetWorkChange event) {
        if (event.isNetConnected()) {
            frg0_webview.loadUrl(Constant.ROOT_URL);
        }
    }

    @OnClick(cn.zhiyin.R.id.frg0_fab_share)
    public void onShareButtonClicked() {
        String shareUrl = frg0_webview.getUrl();//之所以不用Constant.ROOT_URL是因为用户点击分享时，webview加载的可能是详情页面，而不是首页
        // Requires the host activity to be a MainActivity; any other host throws
        // ClassCastException here.
        MainActivity mainHost = (MainActivity) getActivity();
        mainHost.openSharePanel(shareUrl, frg0_webview.getTitle(), "星河电台");
    }

    /**
     * Returns true when it stepped back a page, so the caller should treat the back press as
     * handled. It returns false when the WebView has no earlier page.
     */
    public boolean try2GoBack() {
        boolean result;
        if (frg0_webview.canGoBack()) {
            frg0_webview.goBack();
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView. Unregistering here rather than when the
        // view is destroyed is why that registration is guarded.
        EventBus.getDefault().unregister(this);
    }
}
