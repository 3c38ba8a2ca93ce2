package app.web;

import strings.StringBuilders;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import browser.BrowserListener;

import com.galvator.libs.AppUtils;
import com.galvator.libs.FrameworkApplication;
import com.galvator.libs.network.MiniWebBrowser;
import com.galvator.libs.network.webview.HWebView;
import com.galvator.tipcalculator.R;

import tasks.BrowserProgressRunnable;

/**
 * Drives an optional progress bar and an optional listener from WebView events. Every use of
 * either is null-checked.
 */
public final class BrowserWebClient extends WebViewClient {

	public ProgressBar progressBar = null;

	public final BrowserListener listener;

	public BrowserWebClient(ProgressBar bar, BrowserListener listener) {
		super();
		this.progressBar = bar;
		// The bar is shown from construction, before any page has started.
		if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
		this.listener = listener;
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		super.doUpdateVisitedHistory(view, url, isReload);

		if (listener != null) listener.onUrlChanged(url);
	}


	/**
	 * Advance the progress indicator as resources load
	 */
	@Override
	public final void onLoadResource(WebView browserView, String url) {
		super.onLoadResource(browserView, url);

		// Posted to the bar's message queue rather than run inline, so it runs after this callback
		// returns.
		if (progressBar != null) progressBar.post(new BrowserProgressRunnable(this, 80, 3));
	}

	/**
	 * Complete and hide the progress indicator, then show the page title
	 */
	@Override
	public final void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);

		if (progressBar != null) progressBar.post(new BrowserProgressRunnable(this, 100, 3));

		// Hides the bar at once. The runnable posted just above still runs afterwards, on the
		// hidden bar.
		if (progressBar != null) progressBar.setVisibility(View.GONE);

		if (listener != null) {
			// listener.host must be a MiniWebBrowser, or this cast throws ClassCastException.
			MiniWebBrowser host = (MiniWebBrowser) listener.host;
			((TextView) host.binding.septenary).setText(((HWebView) host.binding.paint).getTitle());
		}
	}

	/**
	 * Show the progress indicator and report the new URL
	 */
	@Override
	public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
		super.onPageStarted(webView, url, favicon);

		if (progressBar != null) progressBar.setVisibility(View.VISIBLE);

		if (progressBar != null) progressBar.post(new BrowserProgressRunnable(this, 10, 3));

		if (listener != null) listener.onUrlChanged(url);
	}

	@Override
	public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		super.onReceivedError(view, request, error);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			new StringBuilder(String.valueOf(request.getUrl())).append("<br>")
					.append(request.getRequestHeaders().toString()).append("<br>")
					.append(error.getErrorCode()).append("<br>")
					.append(error.getDescription()).append("<br>");
		}

		// The request-based onReceivedError fires for subresources as well as the main page; only
		// the main page's counts.
		if (!request.isForMainFrame()) return;
		AppUtils.getString(R.string.network_server_error);
		if (progressBar != null) progressBar.setVisibility(View.GONE);
	}

	@Override
	public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
		super.onReceivedHttpError(view, request, errorResponse);

		new StringBuilder("").append(request.getUrl()).append("/?<br>")
				.append(errorResponse.getStatusCode()).append("<br>")
				.append(errorResponse.getReasonPhrase()).append("<br>")
				.append(errorResponse.getResponseHeaders().toString()).append("<br>");

		// Also fires for any resource answered with an HTTP error status; only the main page's counts.
		if (!request.isForMainFrame()) return;
		AppUtils.getString(R.string.network_server_error);
		if (progressBar != null) progressBar.setVisibility(View.GONE);
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// The default WebViewClient implementation cancels the load, so the page with the
		// certificate error is not shown.
		super.onReceivedSslError(view, handler, error);
		AppUtils.getString(R.string.network_server_error);
		if (progressBar != null) progressBar.setVisibility(View.GONE);
	}

	/**
	 * Sometime site redirect to third party application link
	 * We'll redirect this request to suitable application
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning false lets the WebView load http and https itself, but a page with JavaScript
		// (the app's own) hands other sites to the OS below, as every other scheme is.
		if ((url.startsWith("http://") || url.startsWith("https://")) && (!view.getSettings().getJavaScriptEnabled() || MiniWebBrowser.isOwnPage(url))) return false;

		// Otherwise allow the OS to handle it; an intent:// link becomes its web address
		String fallbackUrl = !url.startsWith("intent://") ? url : StringBuilders.of(url.contains("scheme=https") ? "https://" : "http://").append(url.replaceAll(".*://", "").replaceAll(";.*", "")).toString();
		if (url.startsWith("intent://")) fallbackUrl = Uri.decode(fallbackUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
		try {
			FrameworkApplication.getAppContext().startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();

			// Fallback code by trying to call new task intent flag
			if (e.getMessage().contains("FLAG_ACTIVITY_NEW_TASK")) {
				try {
					// This retry happens only when the first failure's message names
					// FLAG_ACTIVITY_NEW_TASK.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					FrameworkApplication.getAppContext().startActivity(intent);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		// Returns true even when no activity could be started, so the WebView never loads a
		// non-http URL.
		return true;
	}
}
