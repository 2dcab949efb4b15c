/*
 * Finishes a RecognitionSession in one of two ways after waiting on an optional pending Future. In
 * mode 0, after a clean wait, the task sets the session's cancelled flag, and only the call that
 * flips it posts a ViewTaskRunnable built with code 15 to the session executor. Any other mode
 * closes the session's resources, deletes its temp file and notifies the observer. A wait failure
 * counts only while cancelled is still false.
 */
package app.speech;

import speech.provider.SpeechError;

import com.cylazo.me.ViewTaskRunnable;
import com.cylazo.sparring.speech.model.SpeechErrorCode;

import java.io.File;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StopRecognitionTask implements Runnable {

   public final int mode;

   public final RecognitionSession session;

   public final Future pending;

   public StopRecognitionTask(RecognitionSession session, Future future, int mode) {
       this.mode = mode;
       this.session = session;
       this.pending = future;
   }

   @Override
    public final void run() {
       switch (mode) {
           case 0:
               RecognitionSession session = this.session;
               AtomicBoolean cancelled = session.cancelled;
               try {
                   Future future = pending;
                   if (future != null) {
                       try {
                           future.get();
                       } catch (Throwable e) {
                           // failures after cancellation are expected
                           if (!cancelled.get()) {
                               // Rethrown so the outer catch reports it as RECOGNITION_FAILED
                               // through the session, instead of letting it leave run.
                               throw e;
                           }
                       }
                   }
                   // compareAndSet posts the follow-up task at most once, even when several stop
                   // tasks race; if the flag was already set, nothing more happens.
                   if (cancelled.compareAndSet(false, true)) {
                       session.executor.execute(new ViewTaskRunnable(session, 15));
                       return;
                   }
                   return;
               } catch (Throwable e) {
                   session.reportError(new SpeechError(SpeechErrorCode.RECOGNITION_FAILED,
                       "等待微软语音识别停止失败", e));
                   return;
               }
           default:
               RecognitionSession target = this.session;
               Future task = pending;
               Throwable failure = null;
               if (task != null) {
                   try {
                       task.get();
                   } catch (Throwable e) {
                       if (!target.cancelled.get()) {
                           // Unless cancelled, the failure escapes run after the cleanup
                           // below.
                           failure = e;
                       }
                   }
               }
               target.closeResources();
               String tempPath = target.tempPath;
               // An empty path means there is no temp file; anything thrown while deleting is
               // printed and does not skip the observer call.
               if (tempPath.length() != 0) {
                   try {
                       new File(tempPath).delete();
                   } catch (Throwable e) {
                       e.printStackTrace();
                   }
               }
               target.observer.onSessionClosed(target.requestId);
               if (failure != null) {
                   // sneakyThrow lets a checked exception from Future.get leave run, which cannot
                   // declare it; the call throws itself, so this outer throw is never reached.
                   throw sneakyThrow(failure);
               }
               return;
       }
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
       throw (T) thrown;
   }
 }
