/*
 * Template web container activity. onCreate inflates a fixed layout and then calls the subclass
 * hooks in a fixed order: params, view, listeners, data, title bar. Subclasses call
 * setupWebContent to place a WebViewFragment in web_content and setupTitle to place a
 * CommonTitleFragment in web_title. Both methods reuse a fragment already registered under its
 * tag, so a recreated activity does not stack duplicates, and the webFragment and titleFragment
 * fields expose them to subclasses.
 */
package com.dorvarex.velsanor.webview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.aivacom.tcduiai.R;
import com.dorvarex.velsanor.framework.platform.BaseActivity;
import com.dorvarex.velsanor.webview.fragment.WebViewFragment;
import com.dorvarex.velsanor.webview.title.CommonTitleFragment;

/**
 * 基础web容器封装，处理通用回调逻辑，可以根据自己需求
 * 继承本类并进行拓展
 * 使用注意：
 * 必须在activity在布局添加R.id.web_title和R.id.web_content两个container
 */
public abstract class BaseWebActivity extends BaseActivity {
    protected WebViewFragment webFragment;
    protected CommonTitleFragment titleFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is given as a raw resource integer. The findViewById lookups for web_title,
        // web_content and web_back return null unless this layout contains them.
        setContentView(2131428264);
        // Each hook runs once per onCreate in this order, so a subclass can rely on initParams
        // having run before initView.
        initParams(savedInstanceState);
        initView(savedInstanceState);
        initListeners();
        initData();
        initTitleBar();
        bindBackButton();
    }

    private void bindBackButton() {
        ImageView backButton = findViewById(R.id.web_back);

    }

    protected abstract void initParams(@Nullable Bundle savedInstanceState);

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract void initListeners();

    protected abstract void initData();

    protected abstract void initTitleBar();

    protected void setupWebContent(@Nullable Bundle savedInstanceState, String webUrl, String userAgent) {
        // After recreation the fragment manager restores the tagged fragment, so lookup by tag
        // reuses it instead of building a second instance.
        webFragment = (WebViewFragment) getSupportFragmentManager().findFragmentByTag("web_content");
        if (webFragment == null) {
            webFragment = WebViewFragment.newInstance(webUrl, userAgent);
        }
        // Only a first creation commits the replace; after a restore the restored fragment is
        // already attached. commitAllowingStateLoss also permits the commit after state has been
        // saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.web_content, webFragment, "web_content")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * backResId is forwarded as the title text color, and backIcon adds a left image button only
     * when it is positive.
     */
    protected void setupTitle(boolean showDivider, boolean positionCenter, View.OnClickListener backListener, String title, int backResId, int backIcon) {
        setupTitleFragment(showDivider,positionCenter, backListener, backResId, backIcon);
        if (titleFragment != null) {
            titleFragment.setTitleText(title);
        }
    }

    private void setupTitleFragment(boolean showDivider, boolean positionCenter, View.OnClickListener backListener, int backResId, int backIcon) {
        adjustContentLayout(showDivider);
        titleFragment = (CommonTitleFragment) getSupportFragmentManager().findFragmentByTag("web_title");
        if (titleFragment == null) {
            titleFragment = CommonTitleFragment.newInstance(positionCenter);
        }
        // Unlike setupWebContent, this replace is committed on every call, including after a
        // restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.web_title, titleFragment, "web_title")
                .commitAllowingStateLoss();
        // Divider visibility is the inverse of showDivider. Passing true hides the divider and
        // also releases the content from sitting below the title; passing false shows the divider
        // and places the content under the title.
        titleFragment.setDividerVisibility(!showDivider);
        titleFragment.setBackListener(backListener);
        titleFragment.setMyBackground(0);
        titleFragment.setTitleTextColor(backResId);
        if (backIcon > 0) {
            titleFragment.addLeftButtonWithImageRes(backIcon);
        }
    }

    /**
     * Returns without changes unless both containers exist and the content's layout params are
     * RelativeLayout params.
     */
    private void adjustContentLayout(boolean showDivider) {
        View content = findViewById(R.id.web_content);
        View title = findViewById(R.id.web_title);
        if (content == null || title == null) {
            return;
        }
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (params == null || !(params instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        // Using NO_ID as the anchor clears the BELOW rule, so the content is no longer positioned
        // under the title.
        if (showDivider) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.BELOW, RelativeLayout.NO_ID);
        } else {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.BELOW, R.id.web_title);
        }
    }
}
