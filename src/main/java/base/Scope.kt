package base

/**
 * A scope that screens and hosts belong to; NavigationHost is one that can also route.
 */
interface Scope
