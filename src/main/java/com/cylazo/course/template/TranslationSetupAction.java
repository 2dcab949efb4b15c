/*
 * Fills a ChoiceTemplate's translation views once the data is at hand. It first sets the exercise
 * button to state 2, then binds up to three layouts: original audio text, subject and answers.
 * Each is bound only when its ConfigTranslation flag is exactly 1. Each bind gets a
 * TranslationVisibilityCallback with its own variant (3, 4, 5), and of these only 5 later
 * schedules the analysis reveal.
 */
package com.cylazo.course.template;

import com.cylazo.course.view.TranslationLayout;
import com.cylazo.model.ConfigTranslation;
import com.cylazo.model.Translation;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.binding2.LayoutXztBinding;

public final class TranslationSetupAction implements Function0 {
    public final ArrayList audioSource;
    public final ArrayList audioTargets;
    public final ArrayList subjectSource;
    public final ArrayList subjectTargets;
    public final ConfigTranslation config;
    public final TranslationLayout answerLayout;
    public final ChoiceTemplate template;

    public TranslationSetupAction(ChoiceTemplate choiceTemplate, ConfigTranslation configTranslation, ArrayList audioSource, ArrayList audioTargets, ArrayList subjectSource, ArrayList subjectTargets, TranslationLayout translationLayout) {
        this.template = choiceTemplate;
        this.config = configTranslation;
        this.audioSource = audioSource;
        this.audioTargets = audioTargets;
        this.subjectSource = subjectSource;
        this.subjectTargets = subjectTargets;
        this.answerLayout = translationLayout;
    }

    @Override
    public final Object invoke() {
        ChoiceTemplate choiceTemplate = this.template;
        ((LayoutXztBinding) choiceTemplate.getBinding()).exerciseBtnLayout.setState(2);
        ConfigTranslation config = this.config;
        Integer audioText = config.getAudioText();
        // A null flag counts as off; only the exact value 1 enables the section, and the three
        // checks are independent.
        if (audioText != null && audioText.intValue() == 1) {
            ((LayoutXztBinding) choiceTemplate.getBinding()).originalTranslation.setTrContentGravity(1);
            ((LayoutXztBinding) choiceTemplate.getBinding()).originalTranslation.bind(this.audioSource, this.audioTargets, new TranslationVisibilityCallback(choiceTemplate, 3));
        }
        Integer subject = config.getSubject();
        if (subject != null && subject.intValue() == 1) {
            ((LayoutXztBinding) choiceTemplate.getBinding()).subjectTranslation.bind(this.subjectSource, this.subjectTargets, new TranslationVisibilityCallback(choiceTemplate, 4));
        }
        Integer answers = config.getAnswers();
        if (answers != null && answers.intValue() == 1) {
            // The answer source list holds a single entry, the template's history, which bind
            // pairs with the model's answer translations.
            ArrayList sources = new ArrayList();
            sources.add(choiceTemplate.history);
            TranslationLayout translationLayout = this.answerLayout;
            // With no answer layout, answers are skipped even when enabled. A model without a
            // Translation passes null targets to bind.
            if (translationLayout != null) {
                Translation translation = choiceTemplate.getModel().getTranslation();
                ArrayList<String> answerTranslations = null;
                if (translation != null) {
                    answerTranslations = translation.getAnswers();
                }
                translationLayout.bind(sources, answerTranslations, new TranslationVisibilityCallback(choiceTemplate, 5));
            }
        }
        return Unit.INSTANCE;
    }
}
