/*
 * Sets up the dashboard screen. It wires nine card buttons to one shared click listener class by
 * an integer code, starts ads with an interstitial load, checks for an app update, and builds a
 * banner carousel. The carousel's ViewPager2 is fed by a HomeAdapter over bannerList and paired
 * with a TabLayout indicator. Its content comes from a one-time Firestore read of the banner
 * collection, whose success and failure callbacks run on the main thread. View lookups must
 * precede listener wiring, and the adapter must be set before the tab mediator attaches; onResume
 * repeats the update check.
 */
package com.torvarix.classsixguide;

import adapters.SuccessAdapter;

import ads.AdOptions;

import app.guide.AutoScrollToggle;
import app.guide.CallbackHolder;
import app.guide.DashCallback;
import app.guide.DashClickListener;
import app.guide.HomeAdapter;
import app.guide.InterstitialLoadCallback;
import app.guide.ViewEventHandler;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import base.BaseActivity;

import callbacks.ViewCallback;

import checks.NullChecks;

import client.ClientProvider;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.F1_2;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;

import core.AppInstance;

import dispatch.CallbackExecutors;

import events.EventCallback;

import executors.CallbackExecutor;

import insets.InsetsHelper;
import insets.ViewRegistry;

import interstitial.InterstitialLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import model.CollectionPath;

import scroll.ScrollTask;

import store.ListenerHandle;
import store.QueryListener;
import store.QueryRef;
import store.StoreComponent;

import sync.AsyncListener;
import sync.ListenTask;
import sync.QueryRegistration;
import sync.StoreClient;
import sync.StoreQuery;

import com.google.android.material.tabs.TabLayoutMediator;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.play.core.appupdate.AppUpdateManager;

import util.Ordinals;

public final class DashActivity extends BaseActivity {

    public static final int STATIC_INIT = 0;

    /**
     * Card buttons found by id in onCreate; the click wiring there reads these fields, so it has
     * to stay after the lookups.
     */
    public CardView qnaButton, booksButton, notesButton, wpButton, aboutButton, contactButton, rateButton, syllbusBtn, shareButton;

    public final int REQUEST_CODE_UPDATE = 1234;

    public ViewPager2 bannerViewPager;

    public TabLayout tabIndicator;

    /**
     * Raw list passed to the HomeAdapter in onCreate as its item source; it starts empty.
     */
    public final ArrayList bannerList = new ArrayList();

    public HomeAdapter bannerAdapter;

    /**
     * Handler bound to the main looper, so anything posted through it runs on the UI thread, where
     * views may be touched.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ScrollTask autoScrollRunnable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-edge drawing is enabled before the layout is set; the insets listener on
        // mainLayout then receives window insets through ViewCallback(24).
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_dash);

        View mainLayout = findViewById(R.id.mainLayout);
        ViewCallback insetsCallback = new ViewCallback(24);
        WeakHashMap weakHashMap = ViewRegistry.views;
        InsetsHelper.setInsetsListener(mainLayout, insetsCallback);

        // Back presses go to a CallbackHolder built with code 0 and this activity; registering
        // with the activity as lifecycle owner removes the callback when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new CallbackHolder(0, this));

        // Each view is looked up by id and cast to CardView; the cast throws ClassCastException if
        // the layout uses another view type for that id.
        View findViewById = findViewById(R.id.qnaBtn);
        NullChecks.checkExpression(findViewById, "findViewById(...)");
        qnaButton = (CardView) findViewById;
        View findViewById2 = findViewById(R.id.booksBtn);
        NullChecks.checkExpression(findViewById2, "findViewById(...)");
        booksButton = (CardView) findViewById2;
        View findViewById3 = findViewById(R.id.notesBtn);
        NullChecks.checkExpression(findViewById3, "findViewById(...)");
        notesButton = (CardView) findViewById3;
        View findViewById4 = findViewById(R.id.syllabusBtn);
        NullChecks.checkExpression(findViewById4, "findViewById(...)");
        syllbusBtn = (CardView) findViewById4;
        View findViewById5 = findViewById(R.id.rateBtn);
        NullChecks.checkExpression(findViewById5, "findViewById(...)");
        rateButton = (CardView) findViewById5;

        View findViewById6 = findViewById(R.id.aboutInfoBtn);
        NullChecks.checkExpression(findViewById6, "findViewById(...)");
        aboutButton = (CardView) findViewById6;
        View findViewById7 = findViewById(R.id.contactBtn);
        NullChecks.checkExpression(findViewById7, "findViewById(...)");
        contactButton = (CardView) findViewById7;
        View findViewById8 = findViewById(R.id.whtspBtn);
        NullChecks.checkExpression(findViewById8, "findViewById(...)");
        wpButton = (CardView) findViewById8;
        View findViewById9 = findViewById(R.id.shareBtn);
        NullChecks.checkExpression(findViewById9, "findViewById(...)");
        shareButton = (CardView) findViewById9;
        // Click wiring runs only after all nine lookups above, since each listener is attached to
        // a field assigned there.
        CardView cardView = qnaButton;
        if (cardView == null) {
            NullChecks.throwUninitialized("qnaButton");
            throw null;
        }
        // Every button shares DashClickListener; the second argument (0 to 4 and 6 to 9 here)
        // selects that button's action, so changing a code changes what the button does.
        cardView.setOnClickListener(new DashClickListener(this, 6));
        CardView cardView2 = booksButton;
        if (cardView2 == null) {
            NullChecks.throwUninitialized("booksButton");
            throw null;
        }
        cardView2.setOnClickListener(new DashClickListener(this, 7));
        CardView cardView3 = notesButton;
        if (cardView3 == null) {
            NullChecks.throwUninitialized("notesButton");
            throw null;
        }
        cardView3.setOnClickListener(new DashClickListener(this, 8));
        CardView cardView4 = syllbusBtn;
        if (cardView4 == null) {
            NullChecks.throwUninitialized("syllbusBtn");
            throw null;
        }
        cardView4.setOnClickListener(new DashClickListener(this, 9));
        CardView cardView5 = rateButton;
        if (cardView5 == null) {
            NullChecks.throwUninitialized("rateButton");
            throw null;
        }
        cardView5.setOnClickListener(new DashClickListener(this, 0));
        CardView cardView6 = shareButton;
        if (cardView6 == null) {
            NullChecks.throwUninitialized("shareButton");
            throw null;
        }
        cardView6.setOnClickListener(new DashClickListener(this, 1));
        CardView cardView7 = contactButton;
        if (cardView7 == null) {
            NullChecks.throwUninitialized("contactButton");
            throw null;
        }
        cardView7.setOnClickListener(new DashClickListener(this, 2));
        CardView cardView8 = aboutButton;
        if (cardView8 == null) {
            NullChecks.throwUninitialized("aboutButton");
            throw null;
        }
        cardView8.setOnClickListener(new DashClickListener(this, 3));
        CardView cardView9 = wpButton;
        if (cardView9 == null) {
            NullChecks.throwUninitialized("wpButton");
            throw null;
        }
        cardView9.setOnClickListener(new DashClickListener(this, 4));

        // Mobile Ads is initialized before the first ad request below; ViewEventHandler(0)
        // receives the initialization status.
        MobileAds.initialize(this, new ViewEventHandler(0));

        EventCallback requestCallback = new EventCallback(18);
        // Starts loading one interstitial with request options built from EventCallback(18);
        // InterstitialLoadCallback receives the load result.
        InterstitialLoader.load(this, "ca-app-pub-0000000000000000/0000000000", new AdOptions(requestCallback), new InterstitialLoadCallback());

        // Asks Play for update availability; the success listener runs on the main thread and is
        // given both the manager and this activity.
        AppUpdateManager updateManager = AppUpdateManagerFactory.create(this);
        NullChecks.checkExpression(updateManager, "create(...)");
        Task updateInfo = updateManager.getAppUpdateInfo();
        NullChecks.checkExpression(updateInfo, "getAppUpdateInfo(...)");
        updateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SuccessAdapter(15, new DashCallback(updateManager, this)));

        // The pager and tab indicator are looked up before the adapter is built, since the adapter
        // assignment and the mediator below both read these fields.
        View findViewById10 = findViewById(R.id.bannerViewPager);
        NullChecks.checkExpression(findViewById10, "findViewById(...)");
        this.bannerViewPager = (ViewPager2) findViewById10;
        View findViewById11 = findViewById(R.id.tabIndicator);
        NullChecks.checkExpression(findViewById11, "findViewById(...)");
        this.tabIndicator = (TabLayout) findViewById11;

        // The adapter takes bannerList, this activity and two AutoScrollToggle instances that
        // differ only by code 0 and 1.
        HomeAdapter homeAdapter = new HomeAdapter(this.bannerList, this, new AutoScrollToggle(this, 0), new AutoScrollToggle(this, 1));
        this.bannerAdapter = homeAdapter;

        ViewPager2 viewPager2 = this.bannerViewPager;
        if (viewPager2 == null) {
            NullChecks.throwUninitialized("bannerViewPager");
            throw null;
        }
        viewPager2.setAdapter(homeAdapter);

        // Get or create the default Firestore instance
        StoreComponent component = (StoreComponent) AppInstance.getDefault().getComponent(StoreComponent.class);
        // Fails with NullPointerException and this message if the app has no Firestore component
        // registered.
        Objects.requireNonNull(component, "Firestore component is not present.");
        FirebaseFirestore firestore;
        // Locking on the component makes the look-up-or-create step atomic, so concurrent callers
        // share the one instance stored under the key (default) instead of each creating their
        // own.
        synchronized (component) {
            firestore = (FirebaseFirestore) component.instances.get("(default)");
            if (firestore == null) {
                firestore = FirebaseFirestore.a(component.context, component.app, component.authProvider, component.appCheckProvider, component.metadataProvider);
                component.instances.put("(default)", firestore);
            }
        }
        // The client provider is configured before any query is built on this instance.
        firestore.h.ensureConfigured();

        // Fetch the "banner" collection once
        CollectionPath bannerPath = CollectionPath.fromString("banner");
        List orderBy = Collections.EMPTY_LIST;
        StoreQuery query = new StoreQuery(bannerPath);
        QueryRef bannerQuery = new QueryRef(query, firestore);
        List segments = bannerPath.segments;
        // Collection paths need an odd segment count; banner is one segment, so 1 % 2 == 1 and no
        // exception is thrown.
        if (segments.size() % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                    + bannerPath.canonical() + " has " + segments.size());
        }
        // orderBy is always the empty list here, so whether this throws depends only on
        // Ordinals.same(1, 2).
        if (Ordinals.same(1, 2) && orderBy.isEmpty()) {
            throw new IllegalStateException("limitToLast() queries require specifying at least one orderBy() clause");
        }
        // The banner callbacks below listen to resultSource's task, while registrationSource is
        // completed with the listener handle once registration is done; snapshotListener is given
        // both.
        TaskCompletionSource resultSource = new TaskCompletionSource();
        TaskCompletionSource registrationSource = new TaskCompletionSource();
        F1_2 listenOptions = new F1_2();
        listenOptions.a = true;
        listenOptions.b = true;
        listenOptions.c = true;
        CallbackExecutor callbackExecutor = CallbackExecutors.defaultExecutor;
        QueryListener snapshotListener = new QueryListener(0, resultSource, registrationSource);
        if (Ordinals.same(1, 2) && orderBy.isEmpty()) {
            throw new IllegalStateException("limitToLast() queries require specifying at least one orderBy() clause");
        }
        // Wraps the query together with the snapshot listener; AsyncListener delivers its events
        // through the default callback executor.
        QueryListener queryListener = new QueryListener(1, bannerQuery, snapshotListener);
        AsyncListener asyncListener = new AsyncListener(callbackExecutor, queryListener);
        ClientProvider clientProvider = firestore.h;
        ListenerHandle registration;
        // Holding the client provider lock while configuring, reading the client and enqueueing
        // keeps the client from changing between those steps.
        synchronized (clientProvider) {
            clientProvider.ensureConfigured();
            StoreClient client = (StoreClient) clientProvider.client;
            StoreQuery coreQuery = bannerQuery.query;
            synchronized (client.queue.lock) {
            }
            QueryRegistration queryRegistration = new QueryRegistration(coreQuery, listenOptions, asyncListener);
            // The listen is queued on the client's queue rather than run inline, so snapshot
            // events arrive through the queue.
            client.queue.enqueue(new ListenTask(client, queryRegistration, 1));
            registration = new ListenerHandle(asyncListener, client, queryRegistration);
        }
        // The handle is published once the lock is released; snapshotListener can reach it through
        // registrationSource.
        registrationSource.setResult(registration);
        Task bannerTask = resultSource.getTask();
        DashCallback dashCallback = new DashCallback(this, 1);
        // Both handlers run on the main thread: DashCallback code 1 handles the loaded result and
        // code 2 the failure.
        bannerTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SuccessAdapter(13, dashCallback));
        bannerTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new DashCallback(this, 2));

        TabLayout tabLayout = this.tabIndicator;
        if (tabLayout == null) {
            NullChecks.throwUninitialized("tabIndicator");
            throw null;
        }
        ViewPager2 viewPager22 = this.bannerViewPager;
        if (viewPager22 == null) {
            NullChecks.throwUninitialized("bannerViewPager");
            throw null;
        }
        // TabLayoutMediator.attach throws if the ViewPager2 has no adapter yet, so this must stay
        // after setAdapter; ViewCallback(25) configures each tab.
        new TabLayoutMediator(tabLayout, viewPager22, new ViewCallback(25)).attach();
    }

    @Override
    public final void onResume() {
        // Runs the update check again each time the activity comes to the foreground, with
        // DashCallback code 0 handling the result.
        super.onResume();

        AppUpdateManager updateManager = AppUpdateManagerFactory.create(this);
        NullChecks.checkExpression(updateManager, "create(...)");
        Task updateInfo = updateManager.getAppUpdateInfo();
        DashCallback dashCallback = new DashCallback(this, 0);
        updateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SuccessAdapter(14, dashCallback));
    }

    /**
     * Opens this app's store listing through the market scheme first, which needs a store app to
     * handle it. If no activity can, the ActivityNotFoundException switches to the web listing
     * address with the same id parameter. For package com.torvarix.classsixguide both forms end
     * with id=com.torvarix.classsixguide.
     */
    public final void openPlayStore() {
        String packageName = getPackageName();
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException unused) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
