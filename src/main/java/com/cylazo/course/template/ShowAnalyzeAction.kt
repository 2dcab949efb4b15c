/*
 * Action that, when invoked, expands the analyze section of the word's sort-exercise layout.
 */
package com.cylazo.course.template

import app.binding2.LayoutSortTktBinding

private class ShowAnalyzeAction(
    private val word: LayoutSortTKTWord
) : () -> Unit {
    override fun invoke() {
        val binding = word.binding as LayoutSortTktBinding
        binding.analyzeLayout.setExpanded(true)
    }
}
