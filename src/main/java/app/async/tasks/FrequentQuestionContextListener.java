/*
 * Context-available listener for FrequentQuestionActivityBase. It calls the owner's injectActivity
 * on that event and leaves the Context parameter unread.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class FrequentQuestionContextListener implements OnContextAvailableListener {
    public final FrequentQuestionActivityBase owner;

    public FrequentQuestionContextListener(FrequentQuestionActivityBase frequentQuestionActivityBase) {
        this.owner = frequentQuestionActivityBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
