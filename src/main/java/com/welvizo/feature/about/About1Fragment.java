package com.welvizo.feature.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welvizo.R;
import com.welvizo.app.BaseFragment;

/**
 * Shows the "title" argument in the action bar and loads the "url" argument in the WebView.
 */
public class About1Fragment extends BaseFragment {

	@InjectView(R.id.webView)
	WebView mWebView;

	public static About1Fragment newInstance(String title, String url) {
		About1Fragment fragment = new About1Fragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("url", url);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onResume() {
		super.onResume();
		setTitle(getArguments().getString("title"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.about_thor_fragment, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Links on the page open in this WebView rather than in a browser.
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.loadUrl(getArguments().getString("url"));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ButterKnife.reset(this);
	}
}
