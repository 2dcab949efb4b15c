/*
 * Collects a serial descriptor's elements in four parallel lists, one entry per addElement call,
 * so index i refers to the same element in each. annotations starts as an empty list.
 * SerialDescriptorImpl copies these lists into arrays.
 */
package app.serial.descriptor

import serialblocks.DescriptorBlockFunction

class SerialDescriptorBuilder(val serialName: String) {
    lateinit var annotations: List<Annotation>
    val elementNames: ArrayList<String> = ArrayList<String>()
    val elementNameSet: HashSet<String> = hashSetOf<String>()
    val elementDescriptors: ArrayList<DescriptorBlockFunction> =
        ArrayList<DescriptorBlockFunction>()
    val elementAnnotations: ArrayList<List<Annotation>> = ArrayList<List<Annotation>>()
    val elementOptionals: ArrayList<Boolean> = ArrayList<Boolean>()

    init {
        annotations = emptyList<Annotation>()
    }

    fun addElement(
        elementName: String,
        descriptor: DescriptorBlockFunction,
        annotations: List<Annotation> = emptyList<Annotation>(),
        isOptional: Boolean = false,
    ) {
        // A repeated name throws IllegalArgumentException before any list changes, so the lists
        // keep equal lengths and names stay unique.
        if (!(elementNameSet.add(elementName))) {
            throw IllegalArgumentException(
                "Element with name '$elementName' is already registered in $serialName"
            )
        } else {
            elementNames.add(elementName)
            elementDescriptors.add(descriptor)
            elementAnnotations.add(annotations)
            elementOptionals.add(isOptional)
        }
    }
}
