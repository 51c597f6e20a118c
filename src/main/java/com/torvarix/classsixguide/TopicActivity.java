/*
 * Shows the topics of one subject. It reads class, subject and type from intent extras, titles the
 * toolbar with the subject, and lists topics through a TopicAdapter over topicList. The topics are
 * read once from the database path type/class_name/subject, and TopicLoadCallback handles success
 * and failure on the main thread; another TopicLoadCallback sits behind the back-press callback.
 * extractNumber turns the digits inside a text into an int. The toolbar's home item either hands
 * control to a stored interstitial with an AdCloseListener or finishes at once.
 */
package com.torvarix.classsixguide;

import adapters.SuccessAdapter;

import ads.AdHolder;

import app.guide.AdCloseListener;
import app.guide.CallbackHolder;
import app.guide.TopicAdapter;
import app.guide.TopicLoadCallback;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bar.TitleBar;

import base.BaseActivity;

import checks.NullChecks;

import com.google.android.gms.internal.ads.ya;

import db.DataRef;
import db.Database;

import java.util.ArrayList;
import java.util.Locale;

import jobs.FetchTask;

import repo.Repository;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import text.StringOps;

public final class TopicActivity extends BaseActivity {

    public static final int DEFAULT_ZERO = 0;

    /**
     * Database root; the subject reference is derived from it in onCreate.
     */
    public DataRef myRef;

    public TopicAdapter topicAdapter;

    public RecyclerView recyclerView;

    public ProgressBar progressBar;

    public String subjectName;

    public String type;

    public String className;

    /**
     * Item source handed to TopicAdapter; it starts empty.
     */
    public final ArrayList topicList = new ArrayList();

    // Reads the digits in the text as a number; Integer.MAX_VALUE when there is none or it does not fit
    public static final int extractNumber(TopicActivity activity, String text) {
        // All digits anywhere in the text are joined, so "Unit 1 Lesson 3" gives "13", not 1 or 3.
        StringBuilder digits = new StringBuilder();
        int length = text.length();
        for (int index = 0; index < length; index++) {
            char ch = text.charAt(index);
            if (Character.isDigit(ch)) {
                digits.append(ch);
            }
        }
        String digitText = digits.toString();
        NullChecks.checkParameter(digitText, "<this>");
        Integer number = null;
        int count = digitText.length();
        // An empty digit string leaves number null, so the method returns Integer.MAX_VALUE.
        if (count != 0) {
            char first = digitText.charAt(0);
            int limit = -Integer.MAX_VALUE;
            int start = 0;
            boolean negative = false;
            boolean signValid = true;
            // A leading minus or plus is taken as a sign, and a lone sign is rejected.
            if (first < '0') {
                start = 1;
                if (count == 1) {
                    signValid = false;
                } else if (first == '-') {
                    limit = Integer.MIN_VALUE;
                    negative = true;
                } else if (first != '+') {
                    signValid = false;
                }
            }
            if (signValid) {
                // The value is built up negatively so that Integer.MIN_VALUE fits
                int result = 0;
                // Coarse first bound: once result drops below it, the exact bound limit / 10 is
                // computed, and falling below that too means the next multiply by 10 would
                // overflow.
                int limitBeforeMultiply = -59652323;
                boolean failed = false;
                for (int index = start; index < count; index++) {
                    int digit = Character.digit((int) digitText.charAt(index), 10);
                    if (digit < 0) {
                        failed = true;
                        break;
                    }
                    if (result < limitBeforeMultiply) {
                        if (limitBeforeMultiply != -59652323) {
                            failed = true;
                            break;
                        }
                        limitBeforeMultiply = limit / 10;
                        if (result < limitBeforeMultiply) {
                            failed = true;
                            break;
                        }
                    }
                    // Comparing scaled with limit + digit before subtracting keeps result from
                    // passing the limit. For "12", 0 becomes -1, then -10 becomes -12, and the
                    // sign flip gives 12; "99999999999" fails and yields Integer.MAX_VALUE.
                    int scaled = result * 10;
                    if (scaled < limit + digit) {
                        failed = true;
                        break;
                    }
                    result = scaled - digit;
                }
                if (!failed) {
                    // result holds the negated value, so it is flipped back for non-negative
                    // input.
                    number = negative ? result : -result;
                }
            }
        }
        if (number != null) {
            return number;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_topic);

        // The back-press callback wraps TopicLoadCallback code 0 and is bound to this activity's
        // lifecycle.
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        TopicLoadCallback topicLoadCallback = new TopicLoadCallback(this, 0);
        NullChecks.checkParameter(dispatcher, "<this>");
        dispatcher.addCallback(this, new CallbackHolder(1, topicLoadCallback));

        setToolbar((Toolbar) findViewById(R.id.topicLayoutToolbar));
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setHomeAsUp(true);
        }
        TitleBar titleBar2 = getTitleBar();
        if (titleBar2 != null) {
            titleBar2.enableHome();
        }

        // Missing extras become empty strings, so the path segments below are never null.
        String stringExtra = getIntent().getStringExtra("class");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.className = stringExtra;
        String stringExtra2 = getIntent().getStringExtra("subject");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        this.subjectName = stringExtra2;
        String stringExtra3 = getIntent().getStringExtra("type");
        if (stringExtra3 == null) {
            stringExtra3 = "";
        }
        this.type = stringExtra3;
        TitleBar titleBar3 = getTitleBar();
        if (titleBar3 != null) {
            String str = this.subjectName;
            if (str == null) {
                NullChecks.throwUninitialized("subjectName");
                throw null;
            }
            titleBar3.setTitleText(str);
        }

        View findViewById = findViewById(R.id.scrollView);
        NullChecks.checkExpression(findViewById, "findViewById(...)");
        NestedScrollView nestedScrollView = (NestedScrollView) findViewById;
        // The scroll view is made focusable itself, including in touch mode.
        nestedScrollView.setDescendantFocusability(131072);
        nestedScrollView.setFocusable(true);
        nestedScrollView.setFocusableInTouchMode(true);

        View findViewById2 = findViewById(R.id.bar);
        NullChecks.checkExpression(findViewById2, "findViewById(...)");
        ProgressBar progressBar = (ProgressBar) findViewById2;
        this.progressBar = progressBar;
        // 0 shows the progress bar during the read.
        progressBar.setVisibility(0);

        this.myRef = Database.getInstance().getRoot();
        View findViewById3 = findViewById(R.id.topicRecyclerView);
        NullChecks.checkExpression(findViewById3, "findViewById(...)");
        RecyclerView topicRecyclerView = (RecyclerView) findViewById3;
        this.recyclerView = topicRecyclerView;
        topicRecyclerView.setHasFixedSize(true);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            NullChecks.throwUninitialized("recyclerView");
            throw null;
        }
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        TopicAdapter adapter = new TopicAdapter(this, this.topicList);
        this.topicAdapter = adapter;
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            NullChecks.throwUninitialized("recyclerView");
            throw null;
        }
        recyclerView3.setAdapter(adapter);
        String str2 = this.className;
        if (str2 == null) {
            NullChecks.throwUninitialized("className");
            throw null;
        }
        // Only spaces become underscores and nothing is trimmed here, so " Class 6" maps to
        // "_class_6"; the subject name is used as given, case included.
        String lowerCase = StringOps.replaceAll(str2, " ", "_").toLowerCase(Locale.ROOT);
        NullChecks.checkExpression(lowerCase, "toLowerCase(...)");

        DataRef dVar = this.myRef;
        if (dVar == null) {
            NullChecks.throwUninitialized("myRef");
            throw null;
        }
        String str3 = this.type;
        if (str3 == null) {
            NullChecks.throwUninitialized("type");
            throw null;
        }
        // The path is type, then the normalized class, then the subject: with type "notes", class
        // "Class 6" and subject "Maths", the ref points at notes/class_6/Maths.
        DataRef classRef = dVar.child(str3).child(lowerCase);
        String str4 = this.subjectName;
        if (str4 == null) {
            NullChecks.throwUninitialized("subjectName");
            throw null;
        }
        DataRef subjectRef = classRef.child(str4);

        // Read the subject's topics once
        Repository repository = subjectRef.repository;
        TaskCompletionSource taskSource = new TaskCompletionSource();
        // The read is scheduled on the repository rather than run inline, and its outcome reaches
        // taskSource's task.
        repository.schedule(new FetchTask(repository, subjectRef, taskSource, repository, 18));

        TopicLoadCallback topicLoadCallback2 = new TopicLoadCallback(this, 1);
        SuccessAdapter successAdapter = new SuccessAdapter(16, topicLoadCallback2);
        Task result = taskSource.getTask();
        // Both listeners run on the main thread: TopicLoadCallback code 1 handles the loaded data
        // and code 2 the failure.
        result.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successAdapter);
        result.addOnFailureListener(TaskExecutors.MAIN_THREAD, new TopicLoadCallback(this, 2));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        NullChecks.checkParameter(menuItem, "item");
        // Item id 16908332 is handled here; any other id goes to the superclass.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        // With an interstitial stored in AdHolder, an AdCloseListener for this activity is
        // attached and finish is not called here; without one, the activity finishes directly.
        // Either way the event is consumed.
        ya interstitial = AdHolder.interstitialAd;
        if (interstitial != null) {
            interstitial.b(new AdCloseListener(this));
            // The static field is read again before the second call, so it is checked for null
            // once more.
            ya interstitial2 = AdHolder.interstitialAd;
            if (interstitial2 != null) {
                interstitial2.c(this);
            }
        } else {
            finish();
        }
        return true;
    }
}
