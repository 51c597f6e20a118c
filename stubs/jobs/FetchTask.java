// Stand-in for the Realtime Database (not served; its server cannot be had): a one-off read on the repository's
// thread, completing the task source with the snapshot or failing it with the error.
package jobs;

import com.google.android.gms.tasks.TaskCompletionSource;

import db.DataRef;

import repo.Repository;

public final class FetchTask implements Runnable {
    public final Repository repository;
    public final DataRef ref;
    public final TaskCompletionSource source;
    public final int mode;

    public FetchTask(Repository repository, DataRef ref, TaskCompletionSource source, Repository owner, int mode) {
        this.repository = repository;
        this.ref = ref;
        this.source = source;
        this.mode = mode;
    }

    @Override
    public void run() {
        a3.a_2 snapshot;
        try {
            snapshot = repository.read(ref.path);
        } catch (Exception e) {
            source.setException(e);
            return;
        }
        source.setResult(snapshot);
    }
}
