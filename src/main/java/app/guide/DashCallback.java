/*
 * Handles three asynchronous results for the dashboard, chosen by mode. Mode 0 checks a downloaded
 * update's install status and shows a restart snackbar. Mode 1 rebuilds the banner carousel from a
 * query snapshot. Any other mode, including 3 from the update-manager constructor, starts a
 * flexible in-app update flow. As an OnFailureListener it reports a failed banner load with a long
 * toast and a printed stack trace. Mode 1 writes the activity's bannerList, bannerAdapter,
 * autoScrollRunnable and mainHandler state, which AutoScrollToggle and PageChangeDispatcher later
 * read.
 */
package app.guide;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import callbacks.ViewCallback;
import scroll.ScrollTask;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.protobuf.p0_2;
import com.torvarix.classsixguide.BannerItem;
import com.torvarix.classsixguide.DashActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class DashCallback implements OnFailureListener, kotlin.jvm.functions.Function1 {
    public final int mode;
    public final DashActivity activity;
    /**
     * Set only by the constructor that takes a manager; the mode-based constructor leaves it null,
     * and only the default branch of invoke reads it.
     */
    public AppUpdateManager updateManager;

    /**
     * Fixes mode 3, which matches neither case 0 nor case 1, so this form always takes the
     * update-flow path.
     */
    public DashCallback(AppUpdateManager updateManager, DashActivity dashActivity) {
        this.mode = 3;
        this.updateManager = updateManager;
        this.activity = dashActivity;
    }

    @Override
    public void onFailure(Exception exception) {
        Toast.makeText(activity, "Failed to load banners", Toast.LENGTH_LONG).show();
        exception.printStackTrace();
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                // The snackbar appears only when installStatus() returns 11; any other status just
                // returns Unit with no UI change.
                if (appUpdateInfo.installStatus() == 11) {
                    View findViewById = this.activity.findViewById(android.R.id.content);
                    ViewGroup viewGroupFindSuitableParent = null;
                    // Walks up from the content view to find a snackbar host. A CoordinatorLayout
                    // is taken at once, and a FrameLayout with the content id ends the search. Any
                    // other FrameLayout is kept as a fallback while the climb goes on. Example: if
                    // the content view is itself a FrameLayout with that id, the first pass picks
                    // it.
                    while (true) {
                        if (findViewById instanceof CoordinatorLayout) {
                            viewGroupFindSuitableParent = (ViewGroup) findViewById;
                            break;
                        }
                        if ((findViewById instanceof FrameLayout)) {
                            if (findViewById.getId() == android.R.id.content) {
                                viewGroupFindSuitableParent = (ViewGroup) findViewById;
                                break;
                            }
                            viewGroupFindSuitableParent = (ViewGroup) findViewById;
                        }
                        // Stops on a null view or when the parent is not a View, as at the root,
                        // keeping the last FrameLayout fallback if one was seen.
                        if (findViewById == null) {
                            break;
                        }
                        ViewParent parent = findViewById.getParent();
                        findViewById = parent instanceof View ? (View) parent : null;
                        if (findViewById == null) {
                            break;
                        }
                    }
                    // Reached only when no CoordinatorLayout or FrameLayout was found on the way
                    // up, for example when there is no content view at all.
                    if (viewGroupFindSuitableParent == null) {
                        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                    }
                    // Indefinite: the prompt stays until RESTART is pressed.
                    Snackbar snackbar = Snackbar.make(viewGroupFindSuitableParent, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
                    String string = "RESTART";
                    // Mode 5 of DashClickListener completes the downloaded update when RESTART is
                    // tapped.
                    DashClickListener dashClickListener = new DashClickListener(this.activity, 5);
                    snackbar.setAction(string, dashClickListener);
                    snackbar.show();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                x3.n_2 snapshot = (x3.n_2) obj;
                ArrayList bannerList = this.activity.bannerList;
                // Cleared first so that a later snapshot replaces the old banners instead of
                // adding to them.
                bannerList.clear();
                Iterator iterator = snapshot.iterator();
                while (true) {
                    p0_2 documentIterator = (p0_2) iterator;
                    // The loop ends when the iterator wrapped inside documentIterator has no more
                    // elements; each document is then taken from documentIterator.next().
                    if (!((Z1.t_2) documentIterator.x).x.hasNext()) {
                        break;
                    }
                    x3.m_2 document = (x3.m_2) documentIterator.next();
                    // Missing fields become empty strings, so BannerItem never receives null.
                    String bannerUrl = document.a("bannerUrl");
                    if (bannerUrl == null) {
                        bannerUrl = "";
                    }
                    String linkUrl = document.a("linkUrl");
                    if (linkUrl == null) {
                        linkUrl = "";
                    }
                    // A document with an empty bannerUrl is skipped, while an empty linkUrl is
                    // kept. Example: a bannerUrl with no linkUrl gives BannerItem(bannerUrl, "").
                    if (bannerUrl.length() > 0) {
                        bannerList.add(new BannerItem(bannerUrl, linkUrl));
                    }
                }
                HomeAdapter bannerAdapter = this.activity.bannerAdapter;
                // The adapter is refreshed before the mediator attaches, so the tabs are built
                // from the new banner count.
                bannerAdapter.notifyDataSetChanged();
                TabLayout tabIndicator = this.activity.tabIndicator;
                ViewPager2 bannerViewPager = this.activity.bannerViewPager;
                ViewCallback tabConfiguration = new ViewCallback(25);
                new TabLayoutMediator(tabIndicator, bannerViewPager, tabConfiguration).attach();
                // A new ScrollTask replaces the field, so AutoScrollToggle and the page-change
                // callback post and remove this same instance; its first run comes 3000 ms later.
                ScrollTask autoScrollRunnable = this.activity.autoScrollRunnable = new ScrollTask(this.activity);
                this.activity.mainHandler.postDelayed(autoScrollRunnable, 3000L);
                ViewPager2 pager = this.activity.bannerViewPager;
                // Mode 0 restarts the 3000 ms delay whenever a page is selected, so a manual swipe
                // puts off the next automatic one.
                PageChangeDispatcher pageChangeDispatcher = new PageChangeDispatcher(this.activity, 0);
                pager.registerOnPageChangeCallback(pageChangeDispatcher);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                // The flow starts only when updateAvailability() returns 2 and the flexible type
                // is allowed; in every other case the method just returns Unit.
                int updateAvailability = appUpdateInfo.updateAvailability();
                boolean updateIntent = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE);
                if (updateAvailability == 2) {
                    // Both required update options are set
                    byte optionFlags = (byte) ((byte) (0 | 1) | 2);
                    if (optionFlags != 3) {
                        StringBuilder builder = new StringBuilder();
                        if ((optionFlags & 1) == 0) {
                            builder.append(" appUpdateType");
                        }
                        if ((optionFlags & 2) == 0) {
                            builder.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
                    }
                    if (updateIntent) {
                        byte flowFlags = (byte) ((byte) (0 | 1) | 2);
                        try {
                            if (flowFlags != 3) {
                                StringBuilder builder = new StringBuilder();
                                if ((flowFlags & 1) == 0) {
                                    builder.append(" appUpdateType");
                                }
                                if ((flowFlags & 2) == 0) {
                                    builder.append(" allowAssetPackDeletion");
                                }
                                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
                            }
                            // The request code goes with the flow, and the flow's result comes
                            // back tagged with it.
                            int requestCode = this.activity.REQUEST_CODE_UPDATE;
                            // The manager starts the flow at most once for the same info object;
                            // a send failure is only printed.
                            this.updateManager.startUpdateFlowForResult(appUpdateInfo, this.activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), requestCode);
                        } catch (IntentSender.SendIntentException th2) {
                            th2.printStackTrace();
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Suits modes 0 and 1, which never read updateManager.
     */
    public DashCallback(DashActivity dashActivity, int i5) {
        this.mode = i5;
        this.activity = dashActivity;
    }
}
