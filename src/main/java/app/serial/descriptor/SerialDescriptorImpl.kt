/*
 * Descriptor built from a SerialDescriptorBuilder. The constructor copies the builder's lists into
 * arrays, converts element and type-parameter descriptors with DescriptorArrays.fromList and maps
 * each name to its position. The index getters read those arrays directly, while getElementIndex
 * uses the map. Equality compares the serial name, the type parameters and each element
 * descriptor's name and kind, and the hash code is computed lazily once.
 */
package app.serial.descriptor

import imaging.ImageLoader
import lazyinit.HashCodeInitializer
import serialcore.DescriptorArrays
import ti.SerialDescriptorAware

class SerialDescriptorImpl(
    serialName: String,
    kind: ImageLoader,
    elementCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: SerialDescriptorBuilder,
) : SerialDescriptor, SerialDescriptorAware {
    override val serialName: String
    override val kind: ImageLoader
    /**
     * Taken from the constructor, not from the builder's list sizes. equals and toString loop up
     * to it, so it must not exceed the number of added elements.
     */
    private val elementCount: Int
    override val isNullable: Boolean
        get() {
            return false
        }
    override val annotations: List<Annotation>
    private val elementNameSet: HashSet<String>
    private val elementNames: Array<String>
    private val elementDescriptors: Array<SerialDescriptor>
    private val elementAnnotations: Array<List<Annotation>>
    private val elementOptionals: BooleanArray
    private val elementIndices: Map<String, Int>
    private val typeParameterDescriptors: Array<SerialDescriptor>
    private val hashCodeValue: Lazy<Int>

    init {
        this.serialName = serialName
        this.kind = kind
        this.elementCount = elementCount
        annotations = builder.annotations
        elementNameSet = builder.elementNames.toHashSet()
        elementNames = builder.elementNames.toTypedArray<String>()
        elementDescriptors = DescriptorArrays.fromList(builder.elementDescriptors)
        elementAnnotations = builder.elementAnnotations.toTypedArray()
        elementOptionals = builder.elementOptionals.toBooleanArray()
        // Names [id, title] give {id=0, title=1}. Keys are unique because the builder rejects
        // duplicate names.
        elementIndices = elementNames.withIndex().associate { (k, v) -> v to k }
        typeParameterDescriptors = DescriptorArrays.fromList(typeParameters)
        hashCodeValue = lazy<Int>(HashCodeInitializer(this, 1))
    }

    override fun getElementNames(): Set<String> {
        return elementNameSet
    }

    override fun getElementsCount(): Int {
        return elementCount
    }

    /**
     * The index getters do no bounds check, so an index outside the added elements throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun getElementName(index: Int): String {
        return elementNames[index]
    }

    override fun getElementIndex(name: String): Int {
        // An unknown name yields -3 instead of an exception.
        return elementIndices[name] ?: -3
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        return elementAnnotations[index]
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return elementDescriptors[index]
    }

    override fun isElementOptional(index: Int): Boolean {
        return elementOptionals[index]
    }

    override val isInline: Boolean
        get() {
            return false
        }

    /**
     * Element names, annotations and optional flags are not compared, and element descriptors are
     * compared only by serialName and kind. Two descriptors that differ only in those parts are
     * therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SerialDescriptorImpl) return false
        if (this.serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (getElementsCount() != other.getElementsCount()) return false

        for (index in 0 until getElementsCount()) {
            if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName ||
                getElementDescriptor(index).kind != other.getElementDescriptor(index).kind
            ) return false
        }

        return true
    }

    override fun hashCode(): Int = hashCodeValue.value

    /**
     * Produces the serial name and "(", then one entry per element joined with ", ", then ")".
     * With no elements, a descriptor named Point gives "Point()".
     */
    override fun toString(): String = (0 until elementCount).joinToString(
        transform = kotlinx.coroutines.sync.b(this@SerialDescriptorImpl, 12),
        prefix = "$serialName(",
        separator = ", ",
        postfix = ")",
    )
}
