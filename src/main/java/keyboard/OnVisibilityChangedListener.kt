package keyboard

/** Interface to provide keyboard visibility state information.  */
interface OnVisibilityChangedListener {
    /**
     * Receives the new keyboard visibility state; true means visible.
     */
    fun onVisibilityChanged(visible: Boolean)
}
