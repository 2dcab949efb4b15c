package widget

/**
 * The list host that asks its listener for the next page.
 */
interface RefreshLayout
