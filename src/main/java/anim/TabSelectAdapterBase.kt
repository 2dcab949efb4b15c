package anim

/** A tab row's selection handler: [onTabSelected] gets the index of the tab tapped. */
abstract class TabSelectAdapterBase {
    open fun onTabSelected(i: Int) {}
}
