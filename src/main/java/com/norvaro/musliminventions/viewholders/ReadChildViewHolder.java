/*
 * Renders a read section's HTML text in the WebView of an expandable list's child row.
 */
package com.norvaro.musliminventions.viewholders;

import android.view.View;
import android.webkit.WebView;

import com.norvaro.musliminventions.R;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

/**
 * Text of a read section, shown as HTML.
 */
public class ReadChildViewHolder extends ChildViewHolder {
    private final WebView readWebView;

    public ReadChildViewHolder(View itemView) {
        super(itemView);
        readWebView = itemView.findViewById(R.id.read_webview);
    }

    public void setReadWebViewContent(String html) {
        // With null base and history URLs, the string is loaded as inline UTF-8 text/html markup
        // and is not fetched.
        readWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
