/*
 * Opens a URL in a Custom Tab pinned to one browser package, or hands it to BrowserFallback when
 * no package qualifies. The chosen package is cached in the static CustomTabsCache.packageName, so
 * the package-manager scan runs only while that cache is null. A null result is not remembered, so
 * the scan repeats on the next call. Before launch, a user-agent header from appInfo is attached
 * to the tab intent.
 */
package app.animation;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import browser.BrowserFallback;
import app.cache.CustomTabsCache;
import androidx.browser.customtabs.CustomTabsIntent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helper class for CustomTabs open. It handled the fallback to browser and add browser package
 * when possible and pass in headers.
 */
public final class CustomTabsHelper {
    /**
     * Source of the user agent sent as a request header with each launched tab.
     */
    public final AppInfo appInfo;

    public CustomTabsHelper(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public final void openCustomTab(Activity activity, CustomTabsIntent customTabIntent, Uri uri, BrowserFallback browserFallback) {
        String packageName = CustomTabsCache.packageName;
        if (packageName == null) {
            PackageManager packageManager = activity.getPackageManager();
            // A generic web VIEW intent, used both to find the default browser and to list every
            // app able to show web pages.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
            ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 0);
            String defaultPackageName;
            if (resolveActivity != null) {
                defaultPackageName = resolveActivity.activityInfo.packageName;
            } else {
                defaultPackageName = null;
            }
            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
            ArrayList supportingPackages = new ArrayList();
            for (ResolveInfo resolveInfo : queryIntentActivities) {
                Intent serviceIntent = new Intent();
                serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                serviceIntent.setPackage(resolveInfo.activityInfo.packageName);
                // Only apps that also expose a Custom Tabs service in their own package are kept
                // as candidates.
                if (packageManager.resolveService(serviceIntent, 0) != null) {
                    supportingPackages.add(resolveInfo.activityInfo.packageName);
                }
            }
            // With no candidate the cache stays null and the URL goes to the fallback. With
            // exactly one candidate, that package is used directly.
            if (supportingPackages.isEmpty()) {
                CustomTabsCache.packageName = null;
            } else if (supportingPackages.size() == 1) {
                CustomTabsCache.packageName = (String) supportingPackages.get(0);
            } else {
                boolean defaultSelected = false;
                if (!TextUtils.isEmpty(defaultPackageName)) {
                    boolean hasSpecializedHandler = false;
                    try {
                        // Flag 64 is GET_RESOLVED_FILTER, which fills handler.filter so each
                        // matching intent filter can be inspected.
                        List<ResolveInfo> handlers = activity.getPackageManager().queryIntentActivities(intent, 64);
                        if (handlers != null && handlers.size() != 0) {
                            Iterator<ResolveInfo> iterator = handlers.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                ResolveInfo handler = iterator.next();
                                IntentFilter intentFilter = handler.filter;
                                // A handler whose filter lists both data authorities and data
                                // paths counts as specialized. One such handler is enough to stop
                                // the default browser from being picked.
                                if (intentFilter != null && intentFilter.countDataAuthorities() != 0 && handler.filter.countDataPaths() != 0 && handler.activityInfo != null) {
                                    hasSpecializedHandler = true;
                                    break;
                                }
                            }
                        }
                    } catch (RuntimeException e) {
                        // A failed lookup counts as having no specialized handler.
                    }
                    // The default browser is used only when no specialized handler exists and it
                    // is itself a candidate. For example, with candidates A and B, default B and
                    // no specialized filter, B is chosen.
                    if (!hasSpecializedHandler && supportingPackages.contains(defaultPackageName)) {
                        CustomTabsCache.packageName = defaultPackageName;
                        defaultSelected = true;
                    }
                }
                // Otherwise the first match in this fixed package order is taken. If none matches,
                // the cache stays null and the fallback opens the URL.
                if (!defaultSelected) {
                    if (supportingPackages.contains("com.android.chrome")) {
                        CustomTabsCache.packageName = "com.android.chrome";
                    } else if (supportingPackages.contains("com.chrome.beta")) {
                        CustomTabsCache.packageName = "com.chrome.beta";
                    } else if (supportingPackages.contains("com.chrome.dev")) {
                        CustomTabsCache.packageName = "com.chrome.dev";
                    } else if (supportingPackages.contains("com.google.android.apps.chrome")) {
                        CustomTabsCache.packageName = "com.google.android.apps.chrome";
                    }
                }
            }
            // Re-read from the cache, so the launch below uses what the selection stored,
            // including null.
            packageName = CustomTabsCache.packageName;
        }
        if (packageName == null) {
            browserFallback.openInBrowser(activity, uri);
            return;
        }
        AppInfo appInfo = this.appInfo;
        appInfo.getClass();
        // Headers are collected in a map and then copied entry by entry into a Bundle of string
        // values.
        Bundle bundle = new Bundle();
        HashMap hashMap = new HashMap();
        String userAgent = appInfo.userAgentProvider.getUserAgent();
        hashMap.put("Fabulous-User-Agent", userAgent);
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            bundle.putString((String) entry.getKey(), (String) entry.getValue());
        }
        Intent tabIntent = customTabIntent.intent;
        tabIntent.putExtra("com.android.browser.headers", bundle);
        // Pins the tab to the selected package instead of letting the system pick a browser.
        tabIntent.setPackage(packageName);
        customTabIntent.launchUrl(activity, uri);
    }
}
