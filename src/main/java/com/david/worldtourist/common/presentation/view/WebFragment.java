/*
 * Shows the page at the URL stored under Navigator.ARG_URL in the fragment's arguments, in a web
 * view built in code.
 */
package com.david.worldtourist.common.presentation.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.david.worldtourist.common.presentation.navigation.Navigator;

public class WebFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // Without a client, followed links would open outside the app; this keeps them inside this
        // view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString(Navigator.ARG_URL));
        return webView;
    }
}
