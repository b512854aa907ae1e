package app.async.tasks;

import landatro.device.manager.activity.Frequent_Ask_Question_Activity;

/**
 * One-method hook that receives a Frequent_Ask_Question_Activity once it is ready.
 */
public interface FaqInjector {
   void injectFaq(Frequent_Ask_Question_Activity activity);
}
