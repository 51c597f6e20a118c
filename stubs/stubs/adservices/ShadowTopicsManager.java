// Stand-in for the platform's ad-services TopicsManager, which Robolectric does not serve: a Robolectric
// shadow that answers each getTopics with the topics, or the error, a test has handed it, and keeps
// the last request it was given.
package stubs.adservices;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.adservices.topics.TopicsManager;
import android.os.OutcomeReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(TopicsManager.class)
public class ShadowTopicsManager {

    public List<Topic> topics = new ArrayList<>();
    public Exception error;
    public GetTopicsRequest request;

    @Implementation
    protected void getTopics(GetTopicsRequest request, Executor executor,
            OutcomeReceiver<GetTopicsResponse, Exception> callback) {
        this.request = request;
        executor.execute(() -> {
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onResult(new GetTopicsResponse.Builder(topics).build());
            }
        });
    }
}
