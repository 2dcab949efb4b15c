package loader

/** The marker the AI-config request passes to pick SparringCallback's config constructor (kind 8). */
class DescriptorInitializer(@JvmField val kind: Int)
