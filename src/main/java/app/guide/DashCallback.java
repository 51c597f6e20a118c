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

import com.google.android.gms.internal.ads.zd;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.protobuf.p0_2;
import com.torvarix.classsixguide.BannerItem;
import com.torvarix.classsixguide.DashActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Behavior depends on mode: 0 shows a restart prompt, 1 rebuilds the banner list from a snapshot,
 * and every other value, including 3, checks update info and may launch its flow.
 */
public final class DashCallback implements e2.d, v4.l_2 {
    public final int mode;
    public final DashActivity activity;

    /**
     * Always sets mode 3, so c always takes the default branch.
     */
    public DashCallback(H2.d updateManager, DashActivity dashActivity) {
        this.mode = 3;
        this.activity = dashActivity;
    }

    @Override
    public void F(Exception exception) {
        // On failure, bannerList and the pager stay as they were.
        Toast.makeText(activity, "Failed to load banners", Toast.LENGTH_LONG).show();
        exception.printStackTrace();
    }

    @Override
    public Object c(Object obj) {
        switch (this.mode) {
            case 0: {
                H2.a_2 appUpdateInfo = (H2.a_2) obj;
                // The prompt is shown only when b is 11; any other value returns without showing
                // anything.
                if (appUpdateInfo.b == 11) {
                    View findViewById = this.activity.findViewById(android.R.id.content);
                    int[] iArr = C2.l_2.C;
                    ViewGroup viewGroupFindSuitableParent = null;
                    // Walks up from the content view and stops at the first CoordinatorLayout or
                    // at the FrameLayout with the content id. Other FrameLayouts are remembered as
                    // a fallback, so the outermost one seen wins.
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
                        if (findViewById == null) {
                            break;
                        }
                        ViewParent parent = findViewById.getParent();
                        findViewById = parent instanceof View ? (View) parent : null;
                        if (findViewById == null) {
                            break;
                        }
                    }
                    // Reached when the walk finds neither kind of layout, including when the
                    // content view is null.
                    if (viewGroupFindSuitableParent == null) {
                        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                    }
                    Context context = viewGroupFindSuitableParent.getContext();
                    LayoutInflater from = LayoutInflater.from(context);
                    TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(C2.l_2.C);
                    int resourceId = typedArrayObtainStyledAttributes.getResourceId(0, -1);
                    int resourceId2 = typedArrayObtainStyledAttributes.getResourceId(1, -1);
                    // Both attributes are read before recycle. The first layout is chosen only
                    // when both ids are set, -1 meaning absent.
                    typedArrayObtainStyledAttributes.recycle();
                    int layoutId = resourceId != -1 && resourceId2 != -1 ? 2131427420 : 2131427369;
                    SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) from.inflate(layoutId, viewGroupFindSuitableParent, false);
                    C2.l_2 snackbar = new C2.l_2(context, viewGroupFindSuitableParent, snackbarContentLayout, snackbarContentLayout);
                    ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText("An update has just been downloaded.");
                    int timeout = -2;
                    // With k at -2, the timeout adjustment below is skipped and timeout stays -2.
                    snackbar.k = -2;
                    String string = "RESTART";
                    DashClickListener dashClickListener = new DashClickListener(this.activity, 5);
                    Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
                    // An empty action text hides the button and clears B, which changes the
                    // accessibility flags and the touch-exploration rule below.
                    if (TextUtils.isEmpty(string)) {
                        actionView.setVisibility(8);
                        actionView.setOnClickListener(null);
                        snackbar.B = false;
                    } else {
                        snackbar.B = true;
                        actionView.setVisibility(0);
                        actionView.setText(string);
                        actionView.setOnClickListener(new C2.k_2(0, snackbar, dashClickListener));
                    }
                    zd snackbarManager = zd.d();
                    AccessibilityManager accessibilityManager = snackbar.A;
                    int duration = snackbar.k;
                    // Accessibility services may ask for a longer display time
                    if (duration != -2) {
                        // With an action present the flags are 7 instead of 3. Below API 29, an
                        // action plus touch exploration keeps timeout at -2.
                        if (Build.VERSION.SDK_INT >= 29) {
                            timeout = accessibilityManager.getRecommendedTimeoutMillis(duration, (snackbar.B ? 4 : 0) | 3);
                        } else if (!snackbar.B || !accessibilityManager.isTouchExplorationEnabled()) {
                            timeout = duration;
                        }
                    }
                    C2.f_2 callback = snackbar.t;
                    synchronized (snackbarManager.x) {
                        // If callback is already current, only its timeout changes, and messages
                        // queued for it are dropped before j runs.
                        if (snackbarManager.f(callback)) {
                            C2.n_2 current = (C2.n_2) snackbarManager.z;
                            current.b = timeout;
                            ((Handler) snackbarManager.y).removeCallbacksAndMessages(current);
                            snackbarManager.j((C2.n_2) snackbarManager.z);
                        } else {
                            C2.n_2 next = (C2.n_2) snackbarManager.A;
                            // A queued record for the same callback is updated rather than
                            // replaced, so the callback is queued only once.
                            if (next != null && next.a.get() == callback) {
                                ((C2.n_2) snackbarManager.A).b = timeout;
                            } else {
                                snackbarManager.A = new C2.n_2(timeout, callback);
                            }
                            C2.n_2 current = (C2.n_2) snackbarManager.z;
                            // k runs only when there is no current record or b(current, 4) returns
                            // false; otherwise the queued record waits.
                            if (current == null || !snackbarManager.b(current, 4)) {
                                snackbarManager.z = null;
                                snackbarManager.k();
                            }
                        }
                    }
                }
                return m4.f_2.c;
            }
            case 1: {
                x3.n_2 snapshot = (x3.n_2) obj;
                ArrayList bannerList = this.activity.bannerList;
                // Cleared first so each snapshot replaces the banners instead of adding to them.
                bannerList.clear();
                Iterator iterator = snapshot.iterator();
                while (true) {
                    p0_2 documentIterator = (p0_2) iterator;
                    if (!((Z1.t_2) documentIterator.x).x.hasNext()) {
                        break;
                    }
                    x3.m_2 document = (x3.m_2) documentIterator.next();
                    String bannerUrl = document.a("bannerUrl");
                    // Missing fields become empty strings. A banner without bannerUrl is skipped,
                    // while an empty linkUrl is kept.
                    if (bannerUrl == null) {
                        bannerUrl = "";
                    }
                    String linkUrl = document.a("linkUrl");
                    if (linkUrl == null) {
                        linkUrl = "";
                    }
                    if (bannerUrl.length() > 0) {
                        bannerList.add(new BannerItem(bannerUrl, linkUrl));
                    }
                }
                j0.y_2 bannerAdapter = this.activity.bannerAdapter;
                bannerAdapter.a.b();
                TabLayout tabIndicator = this.activity.tabIndicator;
                ViewPager2 bannerViewPager = this.activity.bannerViewPager;
                C4.g tabConfiguration = new C4.g(25);
                new D2.m_2(tabIndicator, bannerViewPager, tabConfiguration).d();
                // The runnable is stored on the activity so AutoScrollToggle and
                // PageChangeDispatcher remove and re-post this same instance.
                A0.t_2 autoScrollRunnable = this.activity.autoScrollRunnable = new A0.t_2(19, this.activity);
                this.activity.mainHandler.postDelayed(autoScrollRunnable, 3000L);
                ViewPager2 pager = this.activity.bannerViewPager;
                PageChangeDispatcher pageChangeDispatcher = new PageChangeDispatcher(this.activity, 0);
                ((ArrayList) pager.y.b).add(pageChangeDispatcher);
                return m4.f_2.c;
            }
            default: {
                H2.a_2 appUpdateInfo = (H2.a_2) obj;
                int updateAvailability = appUpdateInfo.a;
                PendingIntent updateIntent = appUpdateInfo.c;
                // Launches only when availability is 2 and the info carries an intent.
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
                    if (updateIntent != null) {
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
                            int requestCode = this.activity.REQUEST_CODE_UPDATE;
                            // d is set before launching, so the same info object starts the flow
                            // at most once; a send failure is only printed.
                            if (updateIntent != null && !appUpdateInfo.d) {
                                appUpdateInfo.d = true;
                                this.activity.startIntentSenderForResult(updateIntent.getIntentSender(), requestCode, null, 0, 0, 0, null);
                            }
                        } catch (IntentSender.SendIntentException th2) {
                            th2.printStackTrace();
                        }
                    }
                }
                return m4.f_2.c;
            }
        }
    }

    public DashCallback(DashActivity dashActivity, int i5) {
        this.mode = i5;
        this.activity = dashActivity;
    }
}
