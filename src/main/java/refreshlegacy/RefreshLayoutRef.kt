package refreshlegacy

/** The refresh container a pull listener is told about: SmartRefreshLayout v1's RefreshLayout (its stand-in in stubs/). */
typealias RefreshLayoutRef = com.scwang.smartrefresh.layout.api.RefreshLayout
