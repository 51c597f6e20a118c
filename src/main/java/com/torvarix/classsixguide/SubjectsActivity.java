/*
 * Shows the subject list for one class and content type, both read from intent extras. onCreate
 * sets up the toolbar and a RecyclerView whose HomeAdapter shares categoryModelArrayList. It then
 * registers a value listener on the database path type/class_name, where the class name is
 * trimmed, spaces become underscores and the result is lowercased. When either extra is empty, it
 * shows a single placeholder entry and hides the progress bar instead. The toolbar's home item
 * finishes the activity.
 */
package com.torvarix.classsixguide;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.guide.HomeAdapter;

import asserts.Assertions;

import bar.TitleBar;

import base.BaseActivity;

import callbacks.ViewCallback;

import checks.NullChecks;

import db.DataRef;
import db.Database;
import db.RegistrationTask;

import events.EventCallback;

import insets.InsetsHelper;
import insets.ViewRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;


import query.QueryDefinition;

import registrations.Registration;
import registrations.RegistrationManager;
import registrations.ValueRegistration;

import text.StringOps;

import wrappers.ListenerWrapper;

public final class SubjectsActivity extends BaseActivity {

    public static final int STATIC_INIT = 0;

    /**
     * Item source shared with the adapter; created in onCreate, and holds a single placeholder
     * when the extras are unusable.
     */
    public ArrayList categoryModelArrayList;

    public RecyclerView catRecyclerView;

    /**
     * Raw class extra, empty when absent; the adapter gets it as is, and only the database path
     * uses a normalized form.
     */
    public String className;

    public String type;

    /**
     * Database root reference obtained in onCreate; the listened path is resolved as its child.
     */
    public DataRef database;

    /**
     * Shown while loading; in this class it is hidden only on the invalid-input branch.
     */
    public ProgressBar subjectsBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_subjects);

        // The toolbar becomes the title bar before getTitleBar is used; each use is guarded
        // against a null title bar.
        setToolbar((Toolbar) findViewById(R.id.subjectsLayoutToolbar));
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setHomeAsUp(true);
        }
        TitleBar titleBar2 = getTitleBar();
        if (titleBar2 != null) {
            titleBar2.enableHome();
        }
        // A missing toolbarText extra gives an empty title rather than null.
        String stringExtra = getIntent().getStringExtra("toolbarText");
        if (stringExtra == null) {
            stringExtra = "";
        }
        TitleBar titleBar3 = getTitleBar();
        if (titleBar3 != null) {
            titleBar3.setTitleText(stringExtra);
        }

        View mainLayout = findViewById(R.id.mainLayout);
        ViewCallback insetsCallback = new ViewCallback(26);
        WeakHashMap weakHashMap = ViewRegistry.views;
        InsetsHelper.setInsetsListener(mainLayout, insetsCallback);

        // Missing type or class extras become empty strings, which later route to the placeholder
        // branch.
        String stringExtra2 = getIntent().getStringExtra("type");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        this.type = stringExtra2;
        String stringExtra3 = getIntent().getStringExtra("class");
        if (stringExtra3 == null) {
            stringExtra3 = "";
        }
        this.className = stringExtra3;
        View findViewById = findViewById(R.id.subBar);
        NullChecks.checkExpression(findViewById, "findViewById(...)");
        ProgressBar progressBar = (ProgressBar) findViewById;
        this.subjectsBar = progressBar;
        // 0 makes the progress bar visible while the subjects load.
        progressBar.setVisibility(0);
        View findViewById2 = findViewById(R.id.subRecyclerview);
        NullChecks.checkExpression(findViewById2, "findViewById(...)");
        this.catRecyclerView = (RecyclerView) findViewById2;
        this.categoryModelArrayList = new ArrayList();
        RecyclerView recyclerView = this.catRecyclerView;
        if (recyclerView == null) {
            NullChecks.throwUninitialized("catRecyclerView");
            throw null;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView2 = this.catRecyclerView;
        if (recyclerView2 == null) {
            NullChecks.throwUninitialized("catRecyclerView");
            throw null;
        }
        // Fixed size tells RecyclerView that item changes do not resize the list view itself, so
        // it can skip relayout of its parent.
        recyclerView2.setHasFixedSize(true);
        RecyclerView recyclerView3 = this.catRecyclerView;
        if (recyclerView3 == null) {
            NullChecks.throwUninitialized("catRecyclerView");
            throw null;
        }
        ArrayList arrayList = this.categoryModelArrayList;
        if (arrayList == null) {
            NullChecks.throwUninitialized("categoryModelArrayList");
            throw null;
        }
        String valueOf = String.valueOf(this.className);
        String str = this.type;
        if (str == null) {
            NullChecks.throwUninitialized("type");
            throw null;
        }
        // The adapter receives the shared list together with the raw class name and type.
        recyclerView3.setAdapter(new HomeAdapter(this, arrayList, this, valueOf, str));
        this.database = Database.getInstance().getRoot();
        ArrayList arrayList2 = this.categoryModelArrayList;
        if (arrayList2 == null) {
            NullChecks.throwUninitialized("categoryModelArrayList");
            throw null;
        }
        arrayList2.clear();
        String str2 = this.type;
        if (str2 == null) {
            NullChecks.throwUninitialized("type");
            throw null;
        }
        // Loading happens only when both type and className are non-empty; otherwise control falls
        // through to the placeholder branch.
        if (str2.length() != 0) {
            String str3 = this.className;
            if (str3 != null && str3.length() != 0) {
                CharSequence sequence = this.className;
                NullChecks.checkNotNull(sequence);
                NullChecks.checkParameter(sequence, "<this>");
                // Strip leading and trailing whitespace from the class name
                int end = sequence.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    char ch = sequence.charAt(!startFound ? start : end);
                    boolean blank = Character.isWhitespace(ch) || Character.isSpaceChar(ch);
                    if (!startFound) {
                        if (!blank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else {
                        if (!blank) {
                            break;
                        }
                        end--;
                    }
                }
                // Only the plain space is replaced, so "Class 6" becomes "Class_6" and then
                // "class_6"; Locale.ROOT keeps the lowercasing independent of the device language,
                // for example Turkish dotted and dotless i.
                String replaced = StringOps.replaceAll(sequence.subSequence(start, end + 1).toString(), " ", "_");
                Locale locale = Locale.ROOT;
                String lowerCase = replaced.toLowerCase(locale);
                NullChecks.checkExpression(lowerCase, "toLowerCase(...)");
                String str4 = this.type;
                if (str4 == null) {
                    NullChecks.throwUninitialized("type");
                    throw null;
                }
                // With type "notes", the path is "notes/class_6", resolved as a child of the root.
                String path = str4 + "/" + lowerCase;
                DataRef dVar = this.database;
                if (dVar == null) {
                    NullChecks.throwUninitialized("database");
                    throw null;
                }
                DataRef ref = dVar.child(path);
                // EventCallback code 14, given this activity, receives the value events; the
                // wrapper and registration tie it to this ref's repository and query spec.
                EventCallback eventCallback = new EventCallback(14, this);
                ListenerWrapper wrapper = new ListenerWrapper(6, ref, eventCallback, false);
                QueryDefinition spec = ref.querySpec();
                ValueRegistration registration = new ValueRegistration(ref.repository, wrapper, spec);
                // The registry is a single shared INSTANCE, and this access holds its map's lock
                // for the whole bookkeeping step.
                final RegistrationManager manager = RegistrationManager.INSTANCE;
                // Track the registration, also under the path's default query
                synchronized (manager.registrations) {
                    List list = (List) manager.registrations.get(registration);
                    if (list == null) {
                        list = new ArrayList();
                        manager.registrations.put(registration, list);
                    }
                    list.add(registration);
                    // A filtered query is also listed under the plain query at the same path, so a
                    // lookup by either key finds this registration.
                    if (!registration.spec.isDefault()) {
                        Registration defaultRegistration = registration.copyFor(QueryDefinition.atPath(registration.spec.path));
                        List list2 = (List) manager.registrations.get(defaultRegistration);
                        if (list2 == null) {
                            list2 = new ArrayList();
                            manager.registrations.put(defaultRegistration, list2);
                        }
                        list2.add(registration);
                    }
                    // The assertions require that the registration is not already zombied and has
                    // no zombie listener; the manager then becomes that listener.
                    registration.userInitiated = true;
                    Assertions.check(!registration.zombied.get());
                    Assertions.check(registration.zombieListener == null);
                    registration.zombieListener = manager;
                }
                // Attaching the listener is scheduled on the repository, and the return skips the
                // placeholder branch below.
                ref.repository.schedule(new RegistrationTask(ref, registration, 1));
                return;
            }
        }
        ArrayList arrayList3 = this.categoryModelArrayList;
        if (arrayList3 == null) {
            NullChecks.throwUninitialized("categoryModelArrayList");
            throw null;
        }
        // Placeholder shown as the only entry when either extra was empty; notifyDataSetChanged
        // refreshes the whole list because no single changed position is reported.
        arrayList3.add(new CategoryModel("Invalid type or class name"));
        RecyclerView recyclerView4 = this.catRecyclerView;
        if (recyclerView4 == null) {
            NullChecks.throwUninitialized("catRecyclerView");
            throw null;
        }
        RecyclerView.Adapter adapter = recyclerView4.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ProgressBar progressBar2 = this.subjectsBar;
        if (progressBar2 != null) {
            // 8 hides the progress bar, since no load will follow on this branch.
            progressBar2.setVisibility(8);
        } else {
            NullChecks.throwUninitialized("subjectsBar");
            throw null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        NullChecks.checkParameter(menuItem, "item");
        // Item id 16908332 finishes the activity and consumes the event; any other id goes to the
        // superclass.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
