/*
 * Handles three outcomes for a TopicActivity. As a failure listener it shows a toast and hides the
 * progress bar. In mode 0, given a CallbackHolder, it shows the shared interstitial with an
 * AdCloseListener attached, or finishes the activity when none is held. In other modes it takes a
 * snapshot and rebuilds the activity's topicList from the snapshot's children. It then sorts the
 * list by chapter number, refreshes the TopicAdapter and hides the progress bar. An empty snapshot
 * instead shows "No data found." and finishes the activity.
 */
package app.guide;

import android.view.View;
import android.widget.Toast;

import ads.AdHolder;

import checks.NullChecks;

import com.google.android.gms.internal.ads.ya;
import com.google.android.gms.tasks.OnFailureListener;
import com.torvarix.classsixguide.TopicActivity;
import com.torvarix.classsixguide.TopicModel;

import java.util.ArrayList;
import java.util.Collections;

public final class TopicLoadCallback implements kotlin.jvm.functions.Function1, OnFailureListener {
    public final int mode;
    public final TopicActivity activity;

    /**
     * mode only picks the invoke branch; onFailure behaves the same in every mode.
     */
    public TopicLoadCallback(TopicActivity topicActivity, int i) {
        this.mode = i;
        this.activity = topicActivity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception error) {
        // Duration 0 is Toast.LENGTH_SHORT, and visibility 8 below is View.GONE.
        Toast.makeText(this.activity, "Failed to load data.", 0).show();
        View view = this.activity.progressBar;
        if (view != null) {
            view.setVisibility(8);
        } else {
            NullChecks.throwUninitialized("topicBar");
            throw null;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                CallbackHolder addCallback = (CallbackHolder) obj;
                NullChecks.checkParameter(addCallback, "$this$addCallback");
                ya interstitialAd = AdHolder.interstitialAd;
                TopicActivity topicActivity = this.activity;
                if (interstitialAd != null) {
                    // The listener is set before c runs. In mode 0 it reloads an interstitial and
                    // finishes the activity itself, so this branch does not finish it here.
                    interstitialAd.b(new AdCloseListener(topicActivity));
                    // The shared field is read again rather than reusing the earlier value, so a
                    // value cleared in between is not shown.
                    ya currentAd = AdHolder.interstitialAd;
                    if (currentAd != null) {
                        currentAd.c(topicActivity);
                    }
                } else {
                    topicActivity.finish();
                }
                return kotlin.Unit.INSTANCE;
            default:
                a3.a_2 snapshot = (a3.a_2) obj;
                TopicActivity hostActivity = this.activity;
                ArrayList topicList = hostActivity.topicList;
                // Cleared before the empty check, so an empty snapshot also leaves an empty list
                // behind.
                topicList.clear();
                if (snapshot.a.w.isEmpty()) {
                    Toast.makeText(hostActivity, "No data found.", 0).show();
                    View view = hostActivity.progressBar;
                    if (view == null) {
                        NullChecks.throwUninitialized("topicBar");
                        throw null;
                    }
                    view.setVisibility(8);
                    hostActivity.finish();
                } else {
                    // A child becomes a TopicModel only when its key is non-null. Each field is
                    // read from the child node as a String. A missing title becomes Untitled, and
                    // a missing url or altUrl becomes an empty string.
                    for (n3.q_2 namedNode : (Iterable<n3.q_2>) snapshot.a) {
                        a3.d child = snapshot.b.a(namedNode.a.w);
                        n3.s_2 node = n3.m_2.c(namedNode.b).w;
                        String key = child.b();
                        if (key != null) {
                            child.a("title");
                            String title = (String) j3.b_2.b(n3.m_2.c(node.w(new f3.f_2("title"))).w.getValue(), String.class);
                            if (title == null) {
                                title = "Untitled";
                            }
                            child.a("url");
                            String url = (String) j3.b_2.b(n3.m_2.c(node.w(new f3.f_2("url"))).w.getValue(), String.class);
                            if (url == null) {
                                url = "";
                            }
                            child.a("altUrl");
                            String altUrlValue = (String) j3.b_2.b(n3.m_2.c(node.w(new f3.f_2("altUrl"))).w.getValue(), String.class);
                            String altUrl = altUrlValue != null ? altUrlValue : "";
                            topicList.add(new TopicModel(key, title, url, altUrl));
                        }
                    }
                    // Sorting needs at least two topics. TopicComparator mode 0 orders them by the
                    // number taken from each chapter name, so a chapter yielding 3 comes before
                    // one yielding 12.
                    if (topicList.size() > 1) {
                        TopicComparator comparator = new TopicComparator(0, hostActivity);
                        if (topicList.size() > 1) {
                            Collections.sort(topicList, comparator);
                        }
                    }
                    TopicAdapter adapter = hostActivity.topicAdapter;
                    if (adapter == null) {
                        NullChecks.throwUninitialized("topicAdapter");
                        throw null;
                    }
                    // The adapter holds this same list, so a full refresh is enough to show the
                    // rebuilt rows.
                    adapter.notifyDataSetChanged();
                    View loadedView = hostActivity.progressBar;
                    if (loadedView == null) {
                        NullChecks.throwUninitialized("topicBar");
                        throw null;
                    }
                    loadedView.setVisibility(8);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
