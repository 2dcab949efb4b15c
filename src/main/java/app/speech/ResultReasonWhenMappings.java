/*
 * Builds a table indexed by ResultReason ordinal that maps SynthesizingAudioCompleted to 1,
 * Canceled to 2 and every other reason to 0. A constant absent at runtime leaves its slot at 0.
 */
package app.speech;

import com.microsoft.cognitiveservices.speech.ResultReason;

public abstract class ResultReasonWhenMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
       int[] mapping = new int[ResultReason.values().length];
       try {
           mapping[ResultReason.SynthesizingAudioCompleted.ordinal()] = 1;
       } catch (NoSuchFieldError e) {}
       try {
           mapping[ResultReason.Canceled.ordinal()] = 2;
       } catch (NoSuchFieldError e) {}
       $EnumSwitchMapping$0 = mapping;
   }
}
