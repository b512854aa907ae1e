/*
 * Base for the FAQ screen. When its context becomes available it runs injection once, casting the
 * component to the FAQ injector and this object to the concrete activity.
 */
package app.async.tasks;

import landatro.device.manager.activity.Frequent_Ask_Question_Activity;

public abstract class FrequentQuestionActivityBase extends BaseActivity {
    public boolean injected = false;

    public FrequentQuestionActivityBase() {
        addOnContextAvailableListener(new FrequentQuestionContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!this.injected) {
            // The flag turns every call after the first into a no-op, so the injector runs once.
            this.injected = true;
            ((FaqInjector) generatedComponent()).injectFaq((Frequent_Ask_Question_Activity) this);
        }
    }
}
