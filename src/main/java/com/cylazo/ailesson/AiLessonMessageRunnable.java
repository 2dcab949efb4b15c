/*
 * Delivers recognised speech text to an AiLessonActivity2. Index 0 passes the text as-is with
 * false. Any other index passes it through formatSentenceEnd with true and then sets the record
 * state.
 */
package com.cylazo.ailesson;

public final class AiLessonMessageRunnable implements Runnable {
    public final int index;
    public final String tag;
    public final AiLessonActivity2 target;
    public final String text;

    public AiLessonMessageRunnable(AiLessonActivity2 aiLessonActivity2, String text, String tag, int index) {
        this.index = index;
        this.target = aiLessonActivity2;
        this.text = text;
        this.tag = tag;
    }

    @Override
    public final void run() {
        String tag = this.tag;
        String text = this.text;
        AiLessonActivity2 aiLessonActivity2 = this.target;
        switch (this.index) {
            case 0:
                aiLessonActivity2.onSpeechInput(text, tag, false);
                return;
            default:
                aiLessonActivity2.onSpeechInput(aiLessonActivity2.formatSentenceEnd(text), tag, true);
                // The empty check runs on the raw text, not the formatted text. State 12 is chosen
                // only for empty text on a target that is not an AiLessonActivity, so an
                // AiLessonActivity always gets 13.
                if (text.length() == 0 && !(aiLessonActivity2 instanceof AiLessonActivity)) {
                    aiLessonActivity2.setRecordState(12, 0, false, false, false);
                    return;
                } else {
                    aiLessonActivity2.setRecordState(13, 2, false, false, false);
                    return;
                }
        }
    }
}
