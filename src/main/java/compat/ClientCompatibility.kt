package compat

// A reference WebViewActivity drops when it is destroyed; nothing sets it yet.
object ClientCompatibility {
    var stackWalker: Any? = null
}
