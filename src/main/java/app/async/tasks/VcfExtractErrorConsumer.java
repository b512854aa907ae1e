/*
 * RxJava error consumer that only prints the received Throwable's stack trace; the constructor
 * does not store its activity argument.
 */
package app.async.tasks;

import landatro.device.manager.activity.ExtractVcfActivity;

import io.reactivex.functions.Consumer;

public class VcfExtractErrorConsumer implements Consumer {
   public VcfExtractErrorConsumer(ExtractVcfActivity activity) {
   }

   @Override
   public void accept(Object error) throws Exception {
      ((Throwable)error).printStackTrace();
   }
}
