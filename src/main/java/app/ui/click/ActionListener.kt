package app.ui.click

/**
 * Listener for a play view's actions (PlayViewGuide takes and returns one).
 */
interface ActionListener
